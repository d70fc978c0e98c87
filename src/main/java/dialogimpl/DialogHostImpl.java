/*
 * Adapts a DialogInfo to DialogHost. The two setters only store listeners, and show hands the
 * info, plus whatever listeners are stored at that moment, to the DialogManager singleton.
 */
package dialogimpl;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.DialogServiceProvider;

import dialog.DialogHost;

/** A DialogHost that shows its DialogInfo through the DialogManager. */
public class DialogHostImpl implements DialogHost {
    private final DialogServiceProvider.DialogInfo info;
    /**
     * Both listeners are read only when show runs, so a listener set after show does not reach
     * that dialog. Unset ones are passed on as null.
     */
    private DialogManager.OnResultListener resultListener;
    private DialogInterface.OnCancelListener cancelListener;

    public DialogHostImpl(DialogServiceProvider.DialogInfo info) {
        this.info = info;
    }

    @Override
    public void setOnResultListener(DialogManager.OnResultListener listener) {
        resultListener = listener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void show(FragmentActivity activity) {
        DialogManager.getInstance().showDialog(activity, info, resultListener, cancelListener);
    }
}
