// Stand-in for the Firebase Storage download result (the SDK is not served here).
package com.google.firebase.storage

class FileDownloadTask private constructor() {
    /**
     * Carries no byte counts, unlike the SDK's snapshot.
     */
    class TaskSnapshot internal constructor()
}
