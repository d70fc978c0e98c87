package app.push.dispatch;

import dispatch.PushDetails;

/** The push channel's options: the details of the link that the server sent (payload). */
public class PushOptions {

    private final PushDetails payload;

    public PushOptions(PushDetails payload) {
        this.payload = payload;
    }

    public PushDetails getPayload() {
        return payload;
    }
}
