// Stand-in for the Google Mobile Ads network adapter class (no ad server is reachable here): it
// only names the network that request extras are for.
package com.google.ads.mediation.admob

/**
 * This class implements none of the mediation adapter interfaces that the SDK's AdMobAdapter does.
 */
class AdMobAdapter private constructor()
