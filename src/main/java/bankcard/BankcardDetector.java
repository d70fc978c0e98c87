/*
 * Judges bank-card detection frames for a capture flow built on BaseDetector. isInvalidResult
 * rejects frames lacking a bank-card result or with a result_flag other than 0 or 1, and for the
 * rest calls updateState, which records one of six states in the shared state field.
 * isDetectPassed, getTipText and getStateCode only read that field, so they reflect whichever
 * frame last went through updateState. The remaining overrides keep the highest-quality frame,
 * crop it to the detected box, and play sounds or show tips through the controller's manager.
 */
package bankcard;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.R;
import com.didichuxing.security.ocr.BaseDetector;
import com.didichuxing.security.ocr.DetectListener;

import util.ResUtils;

import image.BitmapUtils;

public class BankcardDetector extends BaseDetector {

    /**
     * Written only by updateState; it starts at 0, which equals stateOk, until the first update
     * runs.
     */
    public int state;
    public final int stateOk = 0;
    public final int stateRetry = 1;
    public final int stateFailed = 2;
    public final int stateIncomplete = 3;
    public final int stateTooFar = 4;
    public final int stateTooClose = 5;

    public BankcardDetector(DetectListener onDetectListener) {
        super(onDetectListener);
    }

    @Override
    public String getTipText(DetectResultBean detectResultBean, int width, int height) {
        // Failed and incomplete share the adjust tip, too far and too close also play a sound on
        // every call, and stateOk or stateRetry fall through to null.
        switch (state) {
            case stateFailed:
            case stateIncomplete:
                return ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard);
            case stateTooFar:
                controller.getManager().playSound("safety_god_sound_too_far.mp3");
                return ResUtils.getString(R.string.safety_onesdk_too_far);
            case stateTooClose:
                controller.getManager().playSound("safety_god_sound_too_close.mp3");
                return ResUtils.getString(R.string.safety_onesdk_too_close);
        }

        return null;
    }

    @Override
    public boolean isDetectPassed(DetectResultBean detectResultBean, int width, int height) {
        return state == stateOk;
    }

    @Override
    public boolean isInvalidResult(DetectResultBean detectResultBean, int width, int height, boolean singleScreen) {
        //检查检测结果
        if (detectResultBean == null) {

            return true;
        }

        //检查检测结果
        if (detectResultBean.bankcardResultBean == null) {
            return true;
        }

        // Flags 1 and 0 both count as valid input and refresh state; any other flag is reported
        // invalid without touching state.
        if (1 == detectResultBean.bankcardResultBean.result_flag) {
            updateState(detectResultBean, width, height);
            return false;
        } else  if (0 == detectResultBean.bankcardResultBean.result_flag) {
            updateState(detectResultBean, width, height);
            return false;
        }

        return true;
    }

    /**
     * Starts from stateRetry, so a missing result or a flag other than 0 or 1 leaves the frame as
     * retry, while flag 0 ends as stateFailed.
     */
    public final void updateState(DetectResultBean detectResultBean, int width, int height) {
        state = stateRetry;
        if (detectResultBean == null) {
            return;
        }
        if (detectResultBean.bankcardResultBean == null) {
            return;
        }
        if (1 == detectResultBean.bankcardResultBean.result_flag) {//检测成功
            // Only the first entry of detection_result is examined.
            BankcardDetectBean bankcardDetectBean = detectResultBean.bankcardResultBean.detection_result[0];
            if (1.0f == detectResultBean.bankcardResultBean.complete) {//信息完全

                // A null first box skips the bounds check; isInBounds receives height before
                // width, then the box corners.
                if (bankcardDetectBean == null ||
                        controller.getManager().isInBounds(height, width,
                                bankcardDetectBean.x1, bankcardDetectBean.y1,
                                bankcardDetectBean.x2, bankcardDetectBean.y2)) {//边界合规

                    // Both ratio bounds are exclusive: 0.10 gives stateTooFar, 0.60 gives
                    // stateTooClose, while 0.16, 0.30 and 0.53 all give stateOk.
                    if (detectResultBean.bankcardResultBean.ratio < 0.16f) {//太远
                        state = stateTooFar;
                    } else  if (detectResultBean.bankcardResultBean.ratio > 0.53f) {//太近
                        state = stateTooClose;
                    } else {//OK
                        state = stateOk;
                    }

                } else {//边界不合规
                    state = stateIncomplete;
                }

            } else  {//信息残缺
                state = stateIncomplete;
            }
        } else if (0 == detectResultBean.bankcardResultBean.result_flag){//检测失败
            state = stateFailed;
        }
    }

    @Override
    public void playRecognizeSound() {
        controller.getManager().playSound("safety_god_sound_step_recognize.mp3");
    }

    @Override
    public void playUploadSound() {
        controller.getManager().playSound("safety_god_sound_step_upload.mp3");
    }

    @Override
    public boolean isAlgoModelDisabled() {

        // True when the config's algoModelSwitch is off.
        return  !controller.getManager().getConfig().algoModelSwitch;

    }

    @Override
    public void showAdjustTip() {

        controller.showToast(ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard), Toast.LENGTH_SHORT);

    }



    @Override
    public  int getStateCode(DetectResultBean detectResultBean, int width, int height) {
        // stateFailed has no case and, like stateRetry, yields 1; codes differ from field values,
        // e.g. stateTooFar (4) returns 3 and stateTooClose (5) returns 2.
        switch (state) {
            case stateOk:
                return 0;
            case stateRetry:
                return 1;
            case stateIncomplete:
                return 4;
            case stateTooFar:
                return 3;
            case stateTooClose:
                return 2;

        }

        return 1;

    }


    @Override
    public boolean isBetterResult(DetectResultBean lastDetectResultBean, DetectResultBean newDetectResultBean) {

        // A null new result never wins and a null last one always loses; otherwise quality must be
        // strictly higher, so a tie keeps the earlier frame.
        if (newDetectResultBean == null) {
            return false;
        }

        if (lastDetectResultBean != null) {

            if (lastDetectResultBean.bankcardResultBean.quality >= newDetectResultBean.bankcardResultBean.quality) {
                return false;
            }
        }
        return true;

    }

    @Override
    public Bitmap cropResultBitmap(Bitmap detectBitmap, Bitmap originBitmap, DetectResultBean detectResultBean) {

        // Crops detectBitmap, not originBitmap, to the first box's corners; without a box array
        // the detection bitmap comes back uncropped.
        if (detectResultBean != null && detectResultBean.bankcardResultBean != null
                && detectResultBean.bankcardResultBean.detection_result != null) {

            return BitmapUtils.crop(detectBitmap,
                    detectResultBean.bankcardResultBean.detection_result[0].x1,
                    detectResultBean.bankcardResultBean.detection_result[0].y1,
                    detectResultBean.bankcardResultBean.detection_result[0].x2,
                    detectResultBean.bankcardResultBean.detection_result[0].y2);
        }

        return detectBitmap;
    }





}
