// Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview, not served by any registry): only
// the calls the app makes. Renders every page of a PDF file with the platform's PdfRenderer into a
// vertical, scrollable list of images at the view's width.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

import pdf.PdfLoadListener;

public class PDFView extends FrameLayout {

    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private int load(File file, int defaultPage) throws IOException {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
            return count;
        }
    }

    /** Collects the options of one document, then load() shows it. */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private PdfLoadListener listener;

        Configurator(File file) {
            this.file = file;
        }

        /** 1-based page to start at (pages are all laid out in one scrolling list). */
        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onLoad(PdfLoadListener listener) {
            this.listener = listener;
            return this;
        }

        /** No minimap in this viewer. */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        /** Pages always scroll. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /** Pages are always stacked vertically. */
        public Configurator swipeVertical(boolean vertical) {
            return this;
        }

        public void load() {
            int count;
            try {
                count = PDFView.this.load(file, defaultPage);
            } catch (IOException | RuntimeException e) {
                count = 0;
            }
            if (listener != null) {
                listener.onLoadComplete(count);
            }
        }
    }
}
