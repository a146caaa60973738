/*
 * Singleton function object that inflates the keyword keyboard binding, so a view holder can take
 * inflation as a (LayoutInflater, ViewGroup?, Boolean) value.
 */
package app.keyboard2

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.KeyboardKeywordBinding

object KeyboardKeywordBindingInflater :
  (LayoutInflater, ViewGroup?, Boolean) -> KeyboardKeywordBinding {
  override fun invoke(
    inflater: LayoutInflater,
    root: ViewGroup?,
    attachToRoot: Boolean
  ): KeyboardKeywordBinding {
    return KeyboardKeywordBinding.inflate(inflater, root, attachToRoot)
  }
}
