/*
 * Binds one item_privilege_boom card of the home module. inflate builds the layout, and bind looks
 * up the title, highlight and price text views inside the root and wraps all four views. Holders
 * then fill the three texts through these fields, with no further view searches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.home.R;

/** Binding for one order-boom privilege card. */
public final class ItemPrivilegeBoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvPrice;

  public ItemPrivilegeBoomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvHighlight, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvHighlight = tvHighlight;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privilege_boom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBoomBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order title, highlight, price, and id is set before each search. A
    // layout lacking both highlight and price therefore reports only tv_highlight.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_highlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ItemPrivilegeBoomBinding((LinearLayout) rootView, tvTitle, tvHighlight, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
