/*
 * View binding for the unavailable-state fragment layout. inflate creates the tree and passes its
 * root to bind. bind looks up four required children in a fixed order: the included error layout,
 * tv_tip, v_background and v_gradient_header. The error layout is wrapped in its own
 * LayoutErrorBinding, and the binding keeps that nested object rather than the raw view. The first
 * child that is missing stops the sequence with a NullPointerException naming that id, so later
 * children are never checked.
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

public final class LayoutUnavailableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vGradientHeader;

  public LayoutUnavailableBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutErrorBinding errorLayout, @NonNull TextView tvTip, @NonNull View vBackground,
      @NonNull View vGradientHeader) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tvTip = tvTip;
    this.vBackground = vBackground;
    this.vGradientHeader = vGradientHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this fragment's own root; addView attaches it only when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnavailableBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    // Each step sets id before its lookup, so on a break the message names the first missing child
    // in order. For example, if tv_tip and v_background are both absent, only tv_tip is reported.
    missingId: {
      id = R.id.layout_error;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // LayoutErrorBinding.bind runs on the found child before the remaining lookups continue, so
      // anything it throws comes ahead of the tv_tip check.
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_background;
      // The background and gradient header are held as plain View because only their presence is
      // required here, not a specific widget type.
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_gradient_header;
      View vGradientHeader = ViewBindings.findChildViewById(rootView, id);
      if (vGradientHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. The constructor receives the nested error
      // binding rather than the raw view.
      return new LayoutUnavailableBinding((FrameLayout) rootView, binding_errorLayout, tvTip,
          vBackground, vGradientHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
