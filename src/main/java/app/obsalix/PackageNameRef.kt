/*
 * Maps an InputMethodInfo to its package name, for use as a function value.
 */
package app.obsalix

import android.view.inputmethod.InputMethodInfo

object PackageNameRef : Function1<InputMethodInfo, String> {
    override fun invoke(p1: InputMethodInfo): String = p1.packageName
}
