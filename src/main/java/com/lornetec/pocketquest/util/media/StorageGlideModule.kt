/*
 * Registers the app-wide Glide module, from which Glide's annotation processor generates the app's
 * Glide API.
 */
package com.lornetec.pocketquest.util.media

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule class StorageGlideModule : AppGlideModule()
