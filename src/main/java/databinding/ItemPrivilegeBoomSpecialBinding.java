/*
 * Binds one item_privilege_boom_special card of the home module. inflate builds the layout, and
 * bind locates five children inside its LinearLayout root: two text views, a network image view, a
 * tag flow layout and an inner LinearLayout. A failed lookup aborts with the resource name of the
 * missing view, so a layout edit that drops or renames one of these ids shows up on the first
 * bind.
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
import com.didi.sdk.tools.widgets.NetImageView;
import tag.TagFlowLayout;

import com.didi.sdk.business.core.home.R;

/** Binding for one special order-boom privilege card: icon, texts, tags and features. */
public final class ItemPrivilegeBoomSpecialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NetImageView nivOrderCategoryIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TagFlowLayout tflTags;

  @NonNull
  public final LinearLayout llFeatures;

  public ItemPrivilegeBoomSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull NetImageView nivOrderCategoryIcon, @NonNull TextView tvDesc, @NonNull TagFlowLayout tflTags, @NonNull LinearLayout llFeatures) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.nivOrderCategoryIcon = nivOrderCategoryIcon;
    this.tvDesc = tvDesc;
    this.tflTags = tflTags;
    this.llFeatures = llFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBoomSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privilege_boom_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBoomSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBoomSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, icon, description, tags, features, and id is reassigned
    // before each. The thrown message names the first one the layout lacks, for example tfl_tags
    // when both tags and features are gone.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.niv_order_category_icon;
      // findChildViewById is generic, so the NetImageView type comes from this variable. A view
      // with this id but of another type would fail here with ClassCastException.
      NetImageView nivOrderCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (nivOrderCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tfl_tags;
      TagFlowLayout tflTags = ViewBindings.findChildViewById(rootView, id);
      if (tflTags == null) {
        break missingId;
      }

      id = R.id.ll_features;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      return new ItemPrivilegeBoomSpecialBinding((LinearLayout) rootView, tvTitle, nivOrderCategoryIcon, tvDesc, tflTags, llFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
