/*
 * Abstract base for fragment-operation errors that adds nothing to FragmentRuntimeException.
 */
package fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentOperationException(fragment: Fragment, message: String?) :
    FragmentRuntimeException(fragment, message)
