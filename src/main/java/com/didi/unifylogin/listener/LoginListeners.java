package com.didi.unifylogin.listener;

/**
 * The hooks the login module calls back through ({@link ListenerManager} keeps them): sign-in and
 * sign-out reach the app through LoginListener and LoginOutListener; the other hooks only name
 * ListenerManager's slots, whose members nothing here calls.
 */
public final class LoginListeners {

    private LoginListeners() {
    }

    public interface LoginListener {
        /** A driver signed in: the session's uid and token. */
        void onSuccess(String uid, String token);
    }

    public interface LoginJumpListener {
    }

    public interface LoginOutListener {
        /** The driver signed out. */
        void onSuccess();
    }

    public interface TokenListener {
    }

    public interface BizLoginListener {
    }

    public interface ExtraInfoListener {
    }

    public interface GetParamsListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface LoginInterceptor {
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface LocationListener {
    }

    public interface FaceListener {
    }

    public interface MultiFactorListener {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface GlobalizationListener {
    }

    public interface PrivacyListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface SetCellListener {
    }

    public interface LoadingViewListener {
    }

    public interface WhatsAppListener {
    }

    public interface WebViewListener {
    }

    public interface VerifyCodeListener {
    }

    public interface CustomStateFragment {
    }
}
