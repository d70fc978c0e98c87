/*
 * Fills the common pay dialog from an ErrorMessage: the message becomes the detail text, and
 * exactly one button is chosen.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    public void showError(ErrorMessage errorMessage){
        setDetail(errorMessage.message);
        // cancelBtn wins when both buttons are present. With neither, a default confirm label from
        // resources is used. getResources() throws if the fragment is not yet attached, so this
        // fallback only works on an attached dialog.
        if (errorMessage.cancelBtn != null) {
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.clickListener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.clickListener);
        } else {
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
