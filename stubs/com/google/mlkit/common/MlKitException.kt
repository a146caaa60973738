// Stand-in for ML Kit's exception type (ML Kit is not served here).
package com.google.mlkit.common

class MlKitException(message: String, val errorCode: Int) : Exception(message)
