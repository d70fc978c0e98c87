/*
 * View binding for the order list footer layout. inflate creates the tree and passes it to bind,
 * which finds the tv_footer_text TextView inside the root FrameLayout and wraps both. When that
 * child is missing, bind resolves the id to its resource name and throws a NullPointerException
 * carrying it.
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

public final class LayoutOrderListFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvFooterText;

  public LayoutOrderListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the caller gets the footer root back; attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_sfc_layout_order_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListFooterBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    // After a break, id still equals the footer text id, which is the only lookup performed.
    missingId: {
      id = R.id.tv_footer_text;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the field type, or the cast throws.
      return new LayoutOrderListFooterBinding((FrameLayout) rootView, tvFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
