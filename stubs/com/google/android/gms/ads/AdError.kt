// Stand-in for the Google Mobile Ads errors (no ad server is reachable here).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

/**
 * This error carries no response info, whereas the SDK's LoadAdError has getResponseInfo.
 */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
