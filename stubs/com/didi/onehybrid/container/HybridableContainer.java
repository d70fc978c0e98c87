package com.didi.onehybrid.container;

import android.app.Activity;

/** Stand-in for the hybrid web SDK's container, as bridge modules see it: the activity it shows in. */
public interface HybridableContainer {

    Activity getActivity();
}
