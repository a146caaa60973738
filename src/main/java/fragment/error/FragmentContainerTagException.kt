/*
 * Error for a fragment added through a <fragment> tag, keeping the possibly null container.
 */
package fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerTagException(
    fragment: Fragment,
    val container: ViewGroup?,
) : FragmentRuntimeException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
