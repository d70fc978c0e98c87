package com.didi.sdk.business.api;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the app's dialogs are made of and how they answer (shown by {@link DialogManager}). */
public interface DialogServiceProvider {

    /** A dialog that a caller shows and dismisses itself. */
    interface DialogService {
        Dialog getInstance();

        Dialog show();

        Dialog showWithMessage(String message);

        /** Shows the dialog and dismisses it after millis. */
        Dialog showFor(long millis);

        void dismiss();

        boolean isShowing();
    }

    /** Told which way a dialog was closed. */
    interface DialogCallback<T> {
        void onConfirm(String dialogOrderId, T response, String key);

        void onCancel(String dialogOrderId, T response, String key);
    }

    /** A {@link DialogCallback} whose answers do nothing unless overridden. */
    abstract class ServiceCallback<T> implements DialogCallback<T> {
        @Override
        public void onConfirm(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onCancel(String dialogOrderId, T response, String key) {
        }
    }

    /** Told that a button was pressed: its type, the kind of link it carries, and a key. */
    interface ButtonClickListener {
        void onButtonClick(int buttonType, int schemeType, String key);
    }

    /** Told that a button was pressed: its type, the kind of link it carries, and a key. */
    interface ClickListener {
        void onClick(int buttonType, int schemeType, String key);
    }

    /** A dialog's content: its type, style, icon, title, message, whether it can be cancelled, and its buttons. */
    class DialogInfo {
        private final int type;
        private final int style;
        private final int iconRes;
        private final String title;
        private final String message;
        private final boolean cancelable;
        private final List<DialogButtonInfo> buttons;

        private DialogInfo(Builder builder) {
            type = builder.type;
            style = builder.style;
            iconRes = builder.iconRes;
            title = builder.title;
            message = builder.message;
            cancelable = builder.cancelable;
            buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
        }

        public int getType() {
            return type;
        }

        public int getStyle() {
            return style;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public List<DialogButtonInfo> getButtons() {
            return buttons;
        }

        public static class Builder {
            private int type;
            private int style;
            private int iconRes;
            private String title;
            private String message;
            private boolean cancelable;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setStyle(int style) {
                this.style = style;
                return this;
            }

            public Builder setIconRes(int iconRes) {
                this.iconRes = iconRes;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** A button: the action it answers with, whether it is the main one, its text and its link. */
        public static class DialogButtonInfo {
            private final int action;
            private final boolean primary;
            private final String text;
            private final String url;

            private DialogButtonInfo(Builder builder) {
                action = builder.action;
                primary = builder.primary;
                text = builder.text;
                url = builder.url;
            }

            public int getAction() {
                return action;
            }

            public boolean isPrimary() {
                return primary;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public static class Builder {
                private int action;
                private boolean primary;
                private String text;
                private String url;

                public Builder setAction(int action) {
                    this.action = action;
                    return this;
                }

                public Builder setPrimary(boolean primary) {
                    this.primary = primary;
                    return this;
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setUrl(String url) {
                    this.url = url;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
