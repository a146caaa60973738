// Stand-in for the consent SDK's request parameters (no consent server is reachable here).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
