// Stand-in for Firebase Storage (the SDK is not served here). There is no storage server: the
// bucket is the local folder that the system property "firebase.storage.dir" names; with none set
// the bucket is empty.
package com.google.firebase.storage

import java.io.File

class FirebaseStorage private constructor() {
    val reference: StorageReference
        get() = StorageReference(this, "")

    internal val bucket: File?
        get() = System.getProperty(DIR_PROPERTY)?.let(::File)

    companion object {
        const val DIR_PROPERTY = "firebase.storage.dir"
        private val defaultInstance by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = defaultInstance
    }
}
