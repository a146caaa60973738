/*
 * Checks whether the active network offers internet access.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** True when the active network can reach the internet; false without a manager or a network. */
fun ConnectivityManager?.isConnected(): Boolean {
    // The receiver may be null, and then the result is false.
    val manager = this ?: return false
    // With no active network there are no capabilities, so the result is false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // Only NET_CAPABILITY_INTERNET is checked.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
