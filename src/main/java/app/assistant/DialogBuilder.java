/*
 * Collects an optional content view and dismiss listener through chained setters. build then
 * creates a new AssistantDialog for the given context and applies only what was set. The builder
 * keeps its values, so each later build call makes another dialog with the same view and listener.
 */
package app.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {
    public View contentView;
    public DialogInterface.OnDismissListener onDismissListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public DialogBuilder setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        // Null fields are skipped, so the dialog keeps its own defaults.
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }
}
