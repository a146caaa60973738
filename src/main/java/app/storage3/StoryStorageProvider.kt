/*
 * Hands out the default Firebase Storage bucket's root reference as a function, used as a lazy
 * initializer.
 */
package app.storage3

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage

internal object StoryStorageProvider : () -> StorageReference {
    override fun invoke(): StorageReference {
        return Firebase.storage.reference
    }
}
