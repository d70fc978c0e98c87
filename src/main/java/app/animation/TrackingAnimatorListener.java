/*
 * Tracks whether an animator is running and whether it was canceled, through Animator callbacks.
 * Subclasses that override start or cancel must call super, or the flags stop updating. isActive
 * is true only between start and end when no cancel occurred.
 */
package app.animation;

import android.animation.Animator;

import androidx.annotation.CallSuper;

public abstract class TrackingAnimatorListener implements Animator.AnimatorListener {

    public boolean running = false;
    public boolean canceled = false;


    @CallSuper
    @Override
    public void onAnimationStart(Animator animation) {
        canceled = false;
        running = true;
    }

    @CallSuper
    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    /**
     * 注：本方法为 final，子类请重写 onFinished。
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // onFinished runs before running is cleared, so inside it running is still true and
        // canceled tells whether the end came from a cancel.
        onFinished(animation);
        running = false;
    }

    public void onFinished(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public boolean isActive() {
        return running && !canceled;
    }
}
