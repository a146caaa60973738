// Stand-in for the Firebase Kotlin entry point (the SDK is not served here): the object that the
// analytics and storage accessors hang on.
package com.google.firebase.ktx

object Firebase
