/*
 * Abstract Application base whose onCreate runs the platform setup first, then AppInitializer.
 */
package app.core

import android.app.Application

import app.startup.AppInitializer

abstract class BaseApplication : Application() {
  override fun onCreate() {
    super.onCreate()

    AppInitializer.initialize(this)
  }
}
