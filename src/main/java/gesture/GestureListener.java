package gesture;

import android.graphics.PointF;

/**
 * No method has a default body, so implementations must supply every callback. Each returns a
 * boolean whose meaning is left to the caller that dispatches it.
 */
public interface GestureListener {
    // Long press event
    boolean onLongPress(final float x, final float y);

    // Move event
    boolean onDrag(final float x, final float y);

    /**
     * Receives velocities rather than a position, unlike the tap and drag callbacks.
     */
    boolean onFling(final float velocityX, final float velocityY);

    // Single tap event
    boolean onSingleTap(final float x, final float y);

    // Double tap event
    boolean onDoubleTap(final float x, final float y);

    // Down event
    boolean onDown(final float x, final float y);

    // UP event
    boolean onUp(final float x, final float y);

    // Map scale or zoom in/zoom out event
    boolean onScale(final float factor);

    // double finger tap
    boolean onTwoFingerTap(final float x, final float y);

    // 双指缩放
    boolean onTwoFingerScale(final PointF focusBegin, final PointF focusEnd, double
            distanceBegin, final double distanceEnd);

    // 多手势结束
    boolean onMultiGestureEnd();
    // Reset
    void onMapReset();

    boolean onScroll(float x, float y);
    // Move 触发
    boolean onMove(float x, float y);
    // Zoom 触发
    boolean onZoom(float zoom);

    /**
     * Takes no coordinates, unlike onUp, so implementations cannot rely on a final position here.
     */
    boolean onTouchCancel();

    // 双击拖动缩放
    boolean onDoubleTapMove(float x, float y);

    // 双指滑动倾斜角度
    boolean onTwoFingerTilt(float x, float y);

    // 双指滑动旋转角度
    boolean onTwoFingerRotate(final PointF focusBegin, final PointF focusEnd, float angle);
}
