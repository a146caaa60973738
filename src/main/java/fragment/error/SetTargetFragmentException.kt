/*
 * Operation error for setting a target fragment, where the target and a fixed request code 0
 * appear only in the message.
 */
package fragment.error

import androidx.fragment.app.Fragment

class SetTargetFragmentException(fragment: Fragment, targetFragment: Fragment) :
    FragmentOperationException(
        fragment,
        "Attempting to set target fragment $targetFragment with request code 0 for fragment $fragment"
    )
