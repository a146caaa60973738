// Stand-in for the Firebase Storage error (the SDK is not served here), with the SDK's code for a
// missing file.
package com.google.firebase.storage

class StorageException internal constructor(val errorCode: Int, message: String) : Exception(message) {
    companion object {
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
