/*
 * Callback handed a possibly null Rect whenever a watched rectangle changes.
 */
package callback;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectListener {

    void onRectChanged(@Nullable Rect rect);

}
