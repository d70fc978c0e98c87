/*
 * Declares the contract for a recording service. A provider is set up through init, whose listener
 * receives a RecordServiceProvider in onSuccess. It then hands out a handle, a controller, a
 * launcher, a reporter, a serving state and a config. RecordHandle runs the recording and fans out
 * lifecycle and error-code callbacks. RecordLauncher opens or finishes recording UI on an
 * Activity, placed by a WindowPosition that only its builder can create. AudioRecordConfig comes
 * either from Gson parsing, which refuses to run on the main thread, or from createDefault; it
 * stores durations in seconds and its time getters return milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.state.ServingState;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.init.audiorecorder.FoundationAudioRecorder;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@ServiceInterface
public interface RecordServiceProvider {

    /**
     * STATUS_n constants equal their own suffix numbers. They are twenty distinct ints covering 1
     * through 20, declared out of order, so a new code needs a value that is not already taken.
     */
    interface ResultCodes {
        /**
         * Values repeat across names, for example several Strings equal "1" and several equal "2".
         * A received value therefore cannot be mapped back to one constant, and callers should
         * compare against the named constant they mean.
         */
        interface DefaultValues {
            String OPTION_1 = "5";
            String OPTION_2 = "6";
            String OPTION_3 = "1";

            /**
             * These five ints take the values 1 to 4 plus 0, so 0 is a valid member of this group
             * and cannot serve as an unset marker.
             */
            int OPTION_4 = 1;
            int OPTION_5 = 2;
            int OPTION_6 = 3;
            int OPTION_7 = 4;
            int OPTION_8 = 0;

            /**
             * OPTION_9 through OPTION_15 run consecutively from 1 to 7.
             */
            int OPTION_9 = 1;
            int OPTION_10 = 2;
            int OPTION_11 = 3;
            int OPTION_12 = 4;
            int OPTION_13 = 5;
            int OPTION_14 = 6;
            int OPTION_15 = 7;
            String OPTION_16 = "2";
            String OPTION_17 = "1";
            String OPTION_18 = "4";
            String OPTION_19 = "2";
            String OPTION_20 = "2";
            String OPTION_21 = "5";
            String OPTION_22 = "3";
            String OPTION_23 = "2";
            String OPTION_24 = "2";
            String OPTION_25 = "1";
            String OPTION_26 = "3";
            String OPTION_27 = "1";
            String OPTION_28 = "0";
            String OPTION_29 = "2";
            String OPTION_30 = "4";
            String OPTION_31 = "4";
            String OPTION_32 = "8";
            String OPTION_33 = "3";
            String OPTION_34 = "0";
            String OPTION_35 = "6";
            String OPTION_36 = "1";
            String OPTION_37 = "1";
            String OPTION_38 = "0";
            String OPTION_39 = "0";
            String OPTION_40 = "1";
            String OPTION_41 = "7";
            String OPTION_42 = "1";
            String OPTION_43 = "0";
            String OPTION_44 = "0";
            String OPTION_45 = "7";
            String OPTION_46 = "1";
            /**
             * OPTION_47 is the only negative constant in this group, and one of its few ints among
             * the Strings.
             */
            int OPTION_47 = -1;
            String OPTION_48 = "0";
            String OPTION_49 = "1";
            String OPTION_50 = "3";
            String OPTION_51 = "1";
            String OPTION_52 = "2";
            String OPTION_53 = "11";
            String OPTION_54 = "10";
            String OPTION_55 = "4";
            String OPTION_56 = "1";
            String OPTION_57 = "3";
            String OPTION_58 = "9";
            String OPTION_59 = "6";
            String OPTION_60 = "5";
            String OPTION_61 = "2";
            String OPTION_62 = "4";
            String OPTION_63 = "3";
            String OPTION_64 = "1";
            int OPTION_65 = 1;
        }

        int STATUS_4 = 4;
        int STATUS_9 = 9;
        int STATUS_5 = 5;
        int STATUS_19 = 19;
        int STATUS_14 = 14;
        int STATUS_3 = 3;
        int STATUS_18 = 18;
        int STATUS_11 = 11;
        int STATUS_8 = 8;
        int STATUS_2 = 2;
        int STATUS_10 = 10;
        int STATUS_7 = 7;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_13 = 13;
        int STATUS_6 = 6;
        int STATUS_12 = 12;
        int STATUS_20 = 20;
        int STATUS_1 = 1;
        int STATUS_15 = 15;
    }

    /**
     * Implementors must supply all four callbacks, since the interface has no default methods.
     */
    interface RecordListener {
        void onStart();
        void onStop();
        void onPause();
        void onResume();
    }

    /**
     * Adds no methods, so any RecordEventListener can be passed wherever a RecordListener is
     * taken, such as addListener.
     */
    interface RecordEventListener extends RecordListener {}

    /**
     * Lifecycle listeners and error-code listeners are registered separately. The handle offers
     * start, stop and resume, plus isPaused to query the paused state.
     */
    interface RecordHandle {
        void addListener(RecordListener listener);

        void removeListener(RecordListener listener);

        void addErrorListener(OnErrorCodeListener listener);

        void removeErrorListener(OnErrorCodeListener listener);

        void start();

        void stop();

        void resume();

        boolean isPaused();
    }

    interface RecordLauncher {

        void launch(Activity activity);

        /**
         * Unlike launch, this variant takes a WindowPosition describing where the recording window
         * is placed.
         */
        void launchWithErrorCallback(Activity activity, WindowPosition windowPosition);

        void finish(Activity activity);

        /**
         * The constructor is private, so instances come only from WindowPositionBuilder.build, and
         * no setter changes any value afterwards.
         */
        final class WindowPosition {

            /**
             * These are sentinel mode values. setPosition always passes ANCHOR_DEFAULT (-1), while
             * ANCHOR_NONE (-2) is only reached by passing it to setPositionWithMode.
             */
            public static final int ANCHOR_NONE = -2;
            public static final int ANCHOR_DEFAULT = -1;
            private final int gravity;
            private final int x;
            private final int y;
            private int mode;
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the stored Rect itself. After setFullScreen this is the builder's shared
             * FULL_SCREEN_REGION, so mutating it changes every full-screen position built later.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("LocationProvider{");
                sb.append("mGravity=").append(gravity);
                sb.append(", mX=").append(x);
                sb.append(", mY=").append(y);
                sb.append(", mMode=").append(mode);
                sb.append(", mActiveRegion=").append(activeRegion);
                sb.append('}');
                return sb.toString();
            }

            private WindowPosition(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            /**
             * Builder defaults are gravity BOTTOM|END, x = y = 0, and mode 0, which is neither
             * anchor sentinel unless a position setter runs. activeRegion starts null, so a region
             * must be set before build.
             */
            public static class WindowPositionBuilder {
                /**
                 * Computed once, when the builder class is loaded. On a 1080x2340 display it is
                 * Rect(0, 0, 1080, 2340), and it is not recomputed if the display metrics change
                 * later.
                 */
                private static final Rect FULL_SCREEN_REGION;
                private int gravity = Gravity.BOTTOM | Gravity.END;
                private int x;
                private int y;
                private int mode;
                private Rect activeRegion;

                /**
                 * Still stored and passed through build even though it is deprecated.
                 */
                @Deprecated
                public WindowPositionBuilder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Delegates with ANCHOR_DEFAULT. A later setPositionWithMode call overwrites x, y
                 * and mode together.
                 */
                public WindowPositionBuilder setPosition(int x, int y) {
                    return setPositionWithMode(x, y, WindowPosition.ANCHOR_DEFAULT);
                }

                public WindowPositionBuilder setPositionWithMode(int x, int y, int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                public WindowPositionBuilder setActiveRegion(Rect activeRegion) {
                    this.activeRegion = activeRegion;
                    return this;
                }

                /**
                 * Shares the single static Rect instead of creating a new one per call.
                 */
                public WindowPositionBuilder setFullScreen() {
                    return setActiveRegion(FULL_SCREEN_REGION);
                }

                /**
                 * The null check is a Java assert, so it only fires when assertions are enabled.
                 * Otherwise a null region is passed through into the WindowPosition.
                 */
                public WindowPosition build() {
                    assert activeRegion != null;
                    return new WindowPosition(gravity, x, y, mode, activeRegion);
                }

                static {
                    // Resources.getSystem reports system-wide display metrics, independent of any
                    // Activity's configuration.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    FULL_SCREEN_REGION = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }

            }

            /**
             * Source retention means this annotation leaves nothing in the compiled class and has
             * no runtime effect.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface PositionMode {
            }

        }

    }

    /**
     * Subclasses define the recording state behind pause, resume, reset and release. The no-arg
     * constructor leaves launcher null, so getLauncher can return null.
     */
    abstract class RecordController {

        protected RecordHelper.Launcher launcher;

        public RecordController() {
            //Nothing to do
        }

        public RecordController(RecordHelper.Launcher launcher) {
            this.launcher = launcher;
        }

        public RecordHelper.Launcher getLauncher() {
            return launcher;
        }

        public abstract void pause();

        public abstract void release();

        public abstract boolean isRecording();

        public abstract void reset();

        public abstract void resume();

        public abstract boolean isReady();

    }

    //Audio configuration
    class AudioRecordConfig implements FoundationAudioRecorder.BizAudioRecordConfig {
        /**
         * 1800 seconds is 30 minutes.
         */
        public static final int MAX_RECORD_SECONDS = 1800;

        /**
         * Used by createDefault as the segment length: 180 seconds, or 3 minutes per file.
         */
        public static final int DEFAULT_SEGMENT_SECONDS = 180;
        private static final int DEFAULT_EXPIRED_DAY = 14;
        /**
         * Default upload retry
         */
        public static final int DEFAULT_RETRY_COUNT = 5;
        private static final int DEFAULT_GUARD_TRAVEL_SPLIT_SECONDS = 30;
        private static final int DEFAULT_GUARD_SPLIT_SECONDS = 5;
        /**
         * 600 seconds. After createDefault, getProlongedRecordTime returns 600 * 1000 = 600000 ms.
         */
        public static final int DEFAULT_PROLONGED_RECORD_SECONDS = 600;
        public static final int MILLIS_PER_SECOND = 1000;

        /**
         * Recording upload interface
         *
         * */
        @SerializedName("upload_url")
        private String mUploadUrl;

        /**
         * Max upload retry count
         *
         * */
        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        /**
         * Recording log save days
         *
         * */
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        /**
         * Recording file segmentation length
         *
         * */
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        /**
         * Sensitive words reporting interface
         *
         * */
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Record timeout detection
         *
         * */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /**
         * Travel time interval to segment delicate recording files
         *
         * */
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        /**
         * Continuous recording time
         *
         * */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * Continuous recording time
         *
         * */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Stays null when the JSON has no microphone_block key and after createDefault, so callers
         * must null-check getMicrophoneBlock.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Serializable, so an instance can travel in Java serialization. Its fields map to the
         * JSON keys text, tts, time_arr and flag.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            /**
             * Returns the array itself, not a copy, and it is null when time_arr was absent.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        /**
         * The main-thread check runs first, so even an empty string throws IllegalStateException
         * on the main thread. Off the main thread, null or empty input throws
         * NullPointerException. Malformed JSON is logged, and null is returned instead of
         * throwing. Keys missing from the JSON leave fields at 0 or null rather than the DEFAULT_
         * constants: without max_retry, getMaxUploadRetry returns 0, not 5.
         */
        public static AudioRecordConfig fromJson2(String jsonStr) throws NullPointerException, JsonParseException {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig config = null;
            try {
                Gson gson = new Gson();
                config = gson.fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException jpe) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", jpe);
            }

            return config;
        }

        /**
         * mProlongedRecordTime2 and mMicrophoneBlock are not set here, so getProlongedRecordTime2
         * returns 0 and getMicrophoneBlock returns null.
         */
        public static AudioRecordConfig createDefault() {
            final AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_SEGMENT_SECONDS);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT_SECONDS);
            config.setMaxUploadRetry(DEFAULT_RETRY_COUNT);
            // Stored as 5 seconds; getGrantPermisTimeout then returns 5 * 1000 = 5000 ms.
            config.setGrantPermisTimeout(DEFAULT_GUARD_SPLIT_SECONDS);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_SECONDS);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * The setter takes seconds and this getter returns milliseconds. A stored value of 10
         * yields 10000. Above 2147483 seconds the int product overflows.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Milliseconds from stored seconds, just like getGrantPermisTimeout.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Reads prolonged_duration2. Because createDefault never sets it, it stays 0 unless parsed
         * from JSON.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Prints the raw stored seconds rather than the millisecond getter values.
         * mGuardTravelTimeSplit and mProlongedRecordTime2 are not included.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

    }

    interface OnProviderReadyListener {
        void onSuccess(RecordServiceProvider provider);
    }

    /**
     * Delivers an int error code, for example one of the ResultCodes statuses, through a single
     * callback.
     */
    interface OnErrorCodeListener {
        void onError(int errorCode);
    }

    /**
     * The overloads add detail step by step: code only, then a message, an action, and finally a
     * request id.
     */
    interface Reporter {
        void report(int code);
        void report(int code, String msg);
        void report(int code, String msg, String action);
        void report(int code, String msg, String action, String requestId);
    }

    /**
     * Setup is asynchronous through the listener, which receives a RecordServiceProvider in
     * onSuccess.
     */
    void init(OnProviderReadyListener listener);

    void prepare();

    /**
     * Takes the Activity to start from and a source String identifying the caller.
     */
    void startRecording(Activity activity, String source);

    /**
     * The RecordController returned here may carry a null launcher if it was built with the no-arg
     * constructor.
     */
    RecordController getController();

    boolean isAvailable();

    Reporter getReporter();

    RecordHandle getHandle();

    RecordLauncher getRecordLauncher();

    ServingState getServingState();

    AudioRecordConfig getConfig();
}
