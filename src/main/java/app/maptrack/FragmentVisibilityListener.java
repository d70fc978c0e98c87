/*
 * Callback contract notified when a given fragment is hidden or shown.
 */
package app.maptrack;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {
    void onFragmentHide(Fragment fragment);

    void onFragmentShow(Fragment fragment);
}
