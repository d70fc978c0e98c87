package dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogManager;

/** Shows one dialog and tells how it was answered or that it was closed without a button. */
public interface DialogHost {
    void setOnResultListener(DialogManager.OnResultListener listener);

    void setOnCancelListener(DialogInterface.OnCancelListener listener);

    void show(FragmentActivity activity);
}
