// Stand-in for the PDF viewer library's load listener (android-pdfview, not served by any
// registry): told the page count once a document is shown.
package pdf;

public interface PdfLoadListener {
    void onLoadComplete(int nbPages);
}
