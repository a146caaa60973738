/*
 * Root of these fragment errors: a RuntimeException that holds the offending fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentRuntimeException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
