/*
 * Turns a DialogInfo into an AlertDialog hosted in an InfoDialogFragment. showDialog creates the
 * fragment, attaches the result listener and shows it; the dialog itself is built only when the
 * fragment asks for it in onCreateDialog. That step calls buildDialog, which maps the info's
 * buttons onto the dialog's positive, negative and neutral slots. A pressed button reports its
 * action, its index in the info's list and its link; closing the dialog without a button reaches
 * only the optional cancel listener.
 */
package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Shows the app's dialogs from their {@link DialogServiceProvider.DialogInfo}: the title, the icon
 * and up to three buttons (the primary one as the positive button); a pressed button answers the
 * caller's listener with its action, its position and its link.
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    /** Told how a dialog was answered: the button's action, its position and its link (extra). */
    public interface OnResultListener {
        void onResult(int action, int code, String extra);
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves listener and cancelListener unset, so presses on a fragment made here and shown
     * directly report to no one.
     */
    public DialogFragment createDialogFragment(Context context, DialogServiceProvider.DialogInfo info) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        return fragment;
    }

    public DialogFragment showDialog(FragmentActivity activity, DialogServiceProvider.DialogInfo info,
                                     OnResultListener listener) {
        // The cast holds because createDialogFragment always makes an InfoDialogFragment.
        InfoDialogFragment fragment = (InfoDialogFragment) createDialogFragment(activity, info);
        fragment.listener = listener;
        // Every dialog uses the same tag.
        fragment.show(activity.getSupportFragmentManager(), "DialogManager");
        return fragment;
    }

    /** As showDialog; cancelListener is told when the dialog is closed without a button. */
    public DialogFragment showDialog(FragmentActivity activity, DialogServiceProvider.DialogInfo info,
                                     OnResultListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Setting cancelListener after show is enough, because the dialog is created later, when
        // the fragment transaction runs.
        InfoDialogFragment fragment = (InfoDialogFragment) showDialog(activity, info, listener);
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    static Dialog buildDialog(Context context, DialogServiceProvider.DialogInfo info, OnResultListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.getTitle())
                .setMessage(info.getMessage());
        // 0 means no icon.
        if (info.getIconRes() != 0) {
            builder.setIcon(info.getIconRes());
        }
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.getButtons();
        boolean positive = false;
        boolean negative = false;
        for (int i = 0; i < buttons.size(); i++) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo button = buttons.get(i);
            // The index in the info's list, not the slot: for buttons [A, B primary, C], A goes to
            // negative with code 0, B to positive with code 1, and C to neutral with code 2.
            int code = i;
            android.content.DialogInterface.OnClickListener click = (dialog, which) -> {
                if (listener != null) {
                    listener.onResult(button.getAction(), code, button.getUrl());
                }
            };
            // The first primary button takes the positive slot, and the first other button takes
            // the negative slot. A second primary button is treated like any other, and each
            // button after the negative one is set on the neutral slot.
            if (button.isPrimary() && !positive) {
                builder.setPositiveButton(button.getText(), click);
                positive = true;
            } else if (!negative) {
                builder.setNegativeButton(button.getText(), click);
                negative = true;
            } else {
                builder.setNeutralButton(button.getText(), click);
            }
        }
        return builder.create();
    }

    /** Shows one DialogInfo; a fragment restored without it closes itself. */
    public static class InfoDialogFragment extends DialogFragment {
        /**
         * These fields are not saved in any Bundle, so they are null in a fragment the system
         * recreates.
         */
        DialogServiceProvider.DialogInfo info;
        OnResultListener listener;
        DialogInterface.OnCancelListener cancelListener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A restored fragment has no info, so it turns off its dialog, removes itself even
            // after state is saved, and returns the base dialog to meet the non-null contract.
            if (info == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            // Fragment-level cancelable decides whether back or an outside touch can cancel the
            // dialog.
            setCancelable(info.isCancelable());
            return buildDialog(requireContext(), info, listener);
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            // Reached only on cancellation; a button press dismisses the dialog without calling
            // this.
            super.onCancel(dialog);
            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        }
    }
}
