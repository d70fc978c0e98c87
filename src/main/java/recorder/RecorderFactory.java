/*
 * Each call returns a new DefaultPcmRecorder, typed as PcmRecorder.
 */
package recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

public class RecorderFactory {
    public PcmRecorder createRecorder(vf.RecorderConfig config) {
        return new com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder();
    }
}
