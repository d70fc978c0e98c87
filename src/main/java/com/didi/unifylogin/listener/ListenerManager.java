/*
 * Keeps process-wide login callbacks in static state, so login screens and business code can reach
 * them without passing references around. Five callback kinds are held in ConcurrentLinkedQueue
 * collections that any number of subscribers can join through the add, remove and get methods.
 * Every other kind has a single static slot that its setter replaces and its getter reads. A
 * getter called before the matching setter returns null, so readers must handle a missing
 * callback. The fields are public, so code can also read or assign them directly without these
 * methods.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * There is no instance state; every member is static, so the whole class loader shares one set of
 * registrations.
 */
public class ListenerManager {
    /**
     * These queues allow concurrent add and remove from any thread, and iterating one never throws
     * ConcurrentModificationException. An iteration already under way may or may not see a
     * listener added meanwhile. Entries keep insertion order, so listeners are visited in the
     * order they were registered.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();
    /**
     * Each single-slot field holds at most one implementation. It is null until its setter runs,
     * and a later set replaces the earlier value without notice.
     */
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.GetParamsListener paramsListener;
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;
    public static LoginListeners.LoginInterceptor loginInterceptor;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.MultiFactorListener multiFactorListener;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;
    public static LoginListeners.GlobalizationListener globalizationListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.LoadingViewListener loadingViewListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.CustomStateFragment customStateFragment;


    /**
     * Returns null until setExtraInfoListener has stored a non-null value, so callers check for
     * null before calling into it.
     */
    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }


    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }


    public static LoginListeners.GetParamsListener getParamsListener() {
        return paramsListener;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * Overwrites any interceptor set earlier; passing null clears the slot, and
     * getLoginInterceptor then returns null.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor listener) {
        ListenerManager.loginInterceptor = listener;
    }

    public static void setParamsListener(LoginListeners.GetParamsListener listener) {
        ListenerManager.paramsListener = listener;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener listener) {
        ListenerManager.extraInfoListener = listener;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }


    public static void setGlobalizationListener(LoginListeners.GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }


    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    /**
     * Unlike the other setters, this name leaves out the word Set from the type name, but it fills
     * the same slot that getSetCellListener reads.
     */
    public static void setCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    /**
     * ConcurrentLinkedQueue rejects null, so a null argument throws NullPointerException. Adding
     * the same listener twice stores two entries, and anyone iterating the queue visits both.
     */
    public static void addTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.add(tokenListener);
    }

    /**
     * Returns the live queue, not a copy, so a caller that adds to it or clears it changes what
     * every later reader sees.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    /**
     * Removes only the first entry equal to the argument, so a listener added twice needs two
     * removals. A null or unregistered argument leaves the queue unchanged.
     */
    public static void removeTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);
    }

    /**
     * Follows the same rules as addTokenListener: null throws NullPointerException and duplicates
     * are stored twice.
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    /**
     * Returns the shared live queue, which notifying code can iterate while other threads add or
     * remove listeners.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);
    }

    /**
     * Removes only the first equal entry, as removeTokenListener does.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    /**
     * Null throws NullPointerException and a repeated add creates a second entry, the same as for
     * the other queues.
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.add(loginOutListener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);
    }

    /**
     * Returns the live queue itself, so changes made through it are visible to every later caller.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }
}
