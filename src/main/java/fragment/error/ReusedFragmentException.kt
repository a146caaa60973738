/*
 * Error for reusing a fragment instance, where the previous ID appears only in the message.
 */
package fragment.error

import androidx.fragment.app.Fragment

class ReusedFragmentException(fragment: Fragment, previousFragmentId: String) :
    FragmentRuntimeException(
        fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
    )
