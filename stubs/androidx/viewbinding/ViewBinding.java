package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for androidx ViewBinding (not served): a binding class holds the views of one layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
