/*
 * Bottom-anchored, full-width dialog with an optional title, a detail text, a close icon and one
 * confirm button. Callers set the title, detail and button through the setters before the dialog
 * is shown. When the view is created, initViews looks up the widgets and fillViews copies the
 * stored fields into them. Setters called after that point only change the fields, not the views
 * already on screen.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {

    public View closeView;
    public TextView titleView;
    public TextView detailView;

    public TextView confirmButton;

    public String title;
    public String detail;
    public String buttonText;
    public View.OnClickListener buttonListener;

    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialog, int which);
    }

    /**
     * Looks up the four widgets by id. A missing id in the layout would give null here and fail at
     * the setOnClickListener call below. The close icon only dismisses and never invokes
     * buttonListener.
     */
    private void initViews(View view) {
        closeView = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Reads the fields stored by the setters. It must run after initViews, because it writes into
     * the views that initViews found.
     */
    private void fillViews() {
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(detail);

        // A null or empty title hides the title view with GONE, so it takes no space and the
        // detail moves up.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButton(String buttonText, View.OnClickListener buttonListener) {
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * requestWindowFeature has to run before the dialog gets its content, which is why it sits
     * here and not in onStart.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Touching outside does not dismiss the dialog, so the close icon and the confirm button
        // are the only ways out this class provides.
        dialog.setCanceledOnTouchOutside(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        fillViews();
    }
}
