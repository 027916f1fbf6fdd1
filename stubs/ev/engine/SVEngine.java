// Stand-in for the proprietary video-conferencing SDK (ev.engine.SVEngine): only the two value
// types the app passes around (contact lookup result, conference transfer notice).
package ev.engine;

public class SVEngine {

    public static class ContactInfo {
        public String userId = "";
        public String displayName = "";
        public String imageUrl = "";

        @Override
        public String toString() { return "ContactInfo{userId=" + userId + ", displayName=" + displayName + ", imageUrl=" + imageUrl + "}"; }
    }

    public static class EVTransferInfo {
        public String number = "";
        public String displayName = "";

        @Override
        public String toString() { return "EVTransferInfo{number=" + number + ", displayName=" + displayName + "}"; }
    }
}
