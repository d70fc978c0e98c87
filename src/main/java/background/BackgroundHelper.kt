package background

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import shape.Shape

/** Sets a view's background: the drawable resource, or else the given drawable. */
object BackgroundHelper {

    @JvmStatic
    fun setBackground(view: View, @DrawableRes res: Int, useRes: Boolean, drawable: Drawable) {
        if (useRes) view.setBackgroundResource(res) else view.background = drawable
    }
}

/** Sets the drawable resource as background, or else a plain shape with the corner radius (dp). */
fun TextView.applyBackground(@DrawableRes res: Int, useRes: Boolean, cornerRadius: Int) {
    BackgroundHelper.setBackground(this, res, useRes, Shape.Builder().setCornerRadius(cornerRadius).build())
}
