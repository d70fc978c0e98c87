/*
 * Shows a centered custom toast with an icon and a message. The inflated view, its child views and
 * the Toast live in public static fields; initToast creates them once, and each later
 * showSuccessToast call reuses them, replacing only the text, hiding the sub content line and
 * setting the complete icon.
 */
package com.sdk.address.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.address.R;

public class ToastUtil {

    public enum IconType {INFO, COMPLETE, ERROR}

    public static View toastView;
    public static Toast toast;
    public static ImageView backupIconView;
    public static ImageView iconView;
    public static TextView contentText;
    public static TextView subContentView;
    public static Toast backupToast;
    public static View placeholderView;
    public static TextView extraTextView;
    public static TextView hintTextView;

    public static void setToastIcon(Context ctx, IconType iconName, ImageView icon) {
        // A null type falls back to the info icon; the other branches compare enum names, so each
        // constant picks its matching drawable.
        if (iconName == null) {
            icon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        }
        else if (IconType.INFO.toString().equals(iconName.name())) {
            icon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.COMPLETE.toString().equals(iconName.name())) {
            icon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_complete));
        } else if (IconType.ERROR.toString().equals(iconName.name())) {
            icon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_error));
        }
    }

    public static void initToast(Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Must run before any of the static views are used; with a null parent, the layout root's
        // own layout params are not applied.
        toastView = inflater.inflate(R.layout.poi_one_addrss_report_common_toast, null);
        iconView = (ImageView) toastView.findViewById(R.id.imgViewIcon);
        contentText = (TextView) toastView.findViewById(R.id.txtViewContent);
        subContentView = (TextView) toastView.findViewById(R.id.subContent);
        toast = new Toast(ctx);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showSuccessToast(Context ctx, String content) {
        // Setup happens only while toast is null, so the application context from the first call
        // builds the shared views and later contexts are used only for icon drawables.
        Context app = ctx.getApplicationContext();
        if (toast == null) {
            initToast(app);
        }
        contentText.setText(content);
        subContentView.setVisibility(View.GONE);
        setToastIcon(app, IconType.COMPLETE, iconView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
