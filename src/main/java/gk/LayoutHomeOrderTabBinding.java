/*
 * View binding for the home order tab layout. inflate creates the view tree and hands its root to
 * bind, which checks for the required tv_text TextView and builds the holder. The contentLayout
 * field is not a separate child: it is the root FrameLayout itself, so both fields refer to the
 * same view. If tv_text is absent, bind throws a NullPointerException naming the missing id.
 */
package gk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.sfc.R;

public final class LayoutHomeOrderTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView tvText;

  public LayoutHomeOrderTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the result is the tab view itself; addView
    // then attaches it only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.hh_sfc_layout_home_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOrderTabBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    missingId: {
      // The root doubles as the content container, so a non-FrameLayout root fails here with
      // ClassCastException before any child lookup.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // tv_text is the only child looked up, so it is the only id that can appear in the
      // missing-view message.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutHomeOrderTabBinding((FrameLayout) rootView, contentLayout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
