/*
 * Wraps the inflated hot_map_recommend_item layout, whose root is a LinearLayout, and holds ten
 * child views as fields looked up once, on construction. The constructor is private, so inflate is
 * the only way to build one, and each lookup throws at once if the layout lacks that view.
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

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binding for one heat-map recommended place: name, description, labels, badge, tag and navigate button. */
public final class HotMapRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final LinearLayout llLabels;
  @NonNull
  public final LinearLayout layoutRf;
  @NonNull
  public final NetImageView ivRfIcon;
  @NonNull
  public final TextView tvRfTitle;
  @NonNull
  public final TextView tvRfContent;
  @NonNull
  public final NetImageView ivRfGuideIcon;
  @NonNull
  public final TextView btnNavigate;
  @NonNull
  public final View ivTag;

  private HotMapRecommendItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvName = find(rootView, R.id.tv_name);
    tvDesc = find(rootView, R.id.tv_desc);
    llLabels = find(rootView, R.id.ll_labels);
    layoutRf = find(rootView, R.id.layout_rf);
    ivRfIcon = find(rootView, R.id.iv_rf_icon);
    tvRfTitle = find(rootView, R.id.tv_rf_title);
    tvRfContent = find(rootView, R.id.tv_rf_content);
    ivRfGuideIcon = find(rootView, R.id.iv_rf_guide_icon);
    btnNavigate = find(rootView, R.id.btn_navigate);
    ivTag = find(rootView, R.id.iv_tag);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotMapRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params but returns the
    // layout's own root, so the cast below gets the LinearLayout; attaching is done separately.
    View root = inflater.inflate(R.layout.hot_map_recommend_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return new HotMapRecommendItemBinding((LinearLayout) root);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The error names the missing view by its resource name rather than its numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
