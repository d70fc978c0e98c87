package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the voice-assistant SDK's dialog: a plain dialog that shows the view it is given. */
public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context);
    }
}
