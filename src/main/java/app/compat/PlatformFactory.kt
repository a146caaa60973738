package app.compat

import qi.BaseFactory
import app.random.RandomGenerator
import app.random.ThreadLocalRandomImpl
import zi.LegacyRandom

/**
 * Chooses the random generator implementation based on the Android SDK version.
 */
open class PlatformFactory : BaseFactory() {

  final override fun createPlatform(): RandomGenerator {
    return if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 24)
      ThreadLocalRandomImpl() else LegacyRandom()
  }

  /**
   * Provides access to the Android SDK version if available and positive, null otherwise.
   */
  object SdkVersion {
    @JvmField
    val sdkInt: Int? = try {
      val buildVersionClass = Class.forName("android.os.Build\$VERSION")
      val sdkIntField = buildVersionClass.getField("SDK_INT")
      val sdkIntObj = sdkIntField.get(null)
      sdkIntObj as? Int
    } catch (ignore: Throwable) {
      null
    }.takeIf { it != null && it > 0 }
  }
}
