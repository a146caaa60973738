/*
 * Error for adding a fragment to a container that is not a FragmentContainerView, keeping the
 * possibly null container.
 */
package fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InvalidContainerException(
    fragment: Fragment,
    val container: ViewGroup?,
) : FragmentRuntimeException(
    fragment,
    "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView"
)
