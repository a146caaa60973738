/*
 * Opens the system screen described by AccessibilitySettingsContract when the activity is first
 * created, and hands the outcome to AccessibilityResultCallback, which is given this activity.
 */
package com.lornetec.pocketquest.view.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.accessibility.contract.AccessibilitySettingsContract
import app.args.AccessibilityResultCallback

class AccessibilityActivity : AppCompatActivity() {
    /**
     * Registered in a field initializer so that registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(
            AccessibilitySettingsContract(),
            AccessibilityResultCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching only on a fresh start keeps a recreation, such as a rotation, from opening the
        // settings screen a second time.
        if (savedInstanceState == null) {
            permissionLauncher.launch(Unit)
        }
    }

    companion object {
        const val NONE = 0
    }
}
