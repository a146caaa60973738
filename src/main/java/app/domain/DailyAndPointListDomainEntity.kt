/*
 * Bundles daily-and-point entries with a screenshot bitmap and the scan type.
 */
package app.domain

import android.graphics.Bitmap

import scanning.ScanSite

data class DailyAndPointListDomainEntity(
  val dailyAndPointList: List<DailyAndPointDomainEntity>,
  val screenshot: Bitmap,
  val scanType: ScanSite
)
