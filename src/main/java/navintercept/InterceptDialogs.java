package navintercept;

/** Listeners of the dialogs that stand between the driver and navigation. */
public final class InterceptDialogs {
    private InterceptDialogs() {
    }

    /** Told of the destination dialog. */
    public interface DestInterceptDialogListener {
        void onShow();

        void onConfirm();
    }

    /** Told of the dialog about an order on the way. */
    public interface NavInterceptDialogListener {
        void onShow();

        void onConfirm();

        void onCancel();

        /** The dialog was closed without a button. */
        void onIntercept();
    }
}
