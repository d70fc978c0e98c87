package dispatch;

/** What the server tells of the push link: the texts of its notification. */
public class PushDetails {

    private Content content;

    public PushDetails(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /** The notification's texts for each link state; an empty one leaves the app's own text. */
    public static class Content {
        public String connectingText;
        public String connectedText;
        public String offlineText;
    }
}
