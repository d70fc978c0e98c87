/*
 * Wraps the inflated hot_map_recommend_label layout, whose root is itself the TextView, so the
 * binding holds that one view and has no child lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/** Binding for one label of a heat-map recommended place: the label's text view itself. */
public final class HotMapRecommendLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private HotMapRecommendLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotMapRecommendLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hot_map_recommend_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HotMapRecommendLabelBinding((TextView) root);
  }
}
