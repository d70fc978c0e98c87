/*
 * Receives each camera frame with its DetectResultBean, and separately receives errors, text
 * messages and a OneSdkCameraInfo.
 */
package callbacks;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    @Nullable
    void onDetect(byte[] frame, DetectResultBean result);
    void onError(Throwable error);
    void onMessage(java.lang.String message);
    void onCameraInfo(OneSdkCameraInfo cameraInfo);
}
