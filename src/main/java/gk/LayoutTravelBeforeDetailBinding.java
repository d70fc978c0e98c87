/*
 * View binding for the travel-before-detail screen layout. Unlike the other bindings it looks up
 * no child views: bind only checks for a null root and casts it, and the root serves as both
 * rootView and contentLayout. inflate creates the tree and returns this wrapper.
 */
package gk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

public final class LayoutTravelBeforeDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public LayoutTravelBeforeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelBeforeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned object wraps the layout root; attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.hh_sfc_activity_travel_before_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelBeforeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelBeforeDetailBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root and a non-FrameLayout root are the only failures
    // bind can raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentLayout = (FrameLayout) rootView;

    return new LayoutTravelBeforeDetailBinding((FrameLayout) rootView, contentLayout);
  }
}
