/*
 * Operation error that records an attempt to read a fragment's target fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

class GetTargetFragmentException(fragment: Fragment) : FragmentOperationException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
