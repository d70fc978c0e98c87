package homeside

import androidx.fragment.app.Fragment

/** The home page's side page (the driver's menu); its owner gives its content. */
open class HomeSidePageFragment : Fragment()
