/*
 * View model whose only member is the alert report interactor.
 */
package app.settings

import app.alert.AlertReportInteractor
import app.ui2.BaseViewModel

class ReportViewModel(
  @JvmField val reportInteractor: AlertReportInteractor
) : BaseViewModel()
