package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

/** The online-state (start off / end off) service's model and listener types. */
public interface OnlineStateBusinessServiceProvider {

    /** Told how going online (start off) or offline (end off) went. */
    interface OnlineStateListener2 {
        void onStartOff(boolean triggeredBySetOnline, Bundle bundle);

        void onEndOff(boolean triggeredBySetOnline, Bundle bundle);

        void onStartOffFailed(boolean triggeredBySetOnline);

        void onEndOffFailed(boolean triggeredBySetOnline);
    }

    /** How an end off is asked for. */
    class EndOffParams {
        public static EndOffParams create() {
            return new EndOffParams();
        }
    }

    /** The server's answer to a change of online state. */
    class SetOnlineStatusResponse {

        /** Why a change was stopped: its type decides what confirming does. */
        public static class InterceptData {
            public int type;
        }

        /** A stopped change's two links, one per button. */
        public static class SetOnlineStatusData {
            public String left_url = "";
            public String right_url = "";
        }
    }
}
