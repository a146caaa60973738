/*
 * View model with no state or behaviour beyond BaseViewModel.
 */
package app.settings

import app.ui2.BaseViewModel

class SettingsRocketViewModel : BaseViewModel()
