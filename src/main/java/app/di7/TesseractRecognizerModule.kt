package app.di7

import android.content.Context
import com.lornetec.pocketquest.R
import app.ocr2.MenuOwner
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import org.koin.core.definition.Definition

// The Tesseract recognizer lives in a dynamic feature module, so it is created
// by reflection and only when that module is installed.
val tesseractWrapper: Definition<Lazy<MenuOwner?>> = {
    val context = get<Context>()
    val splitInstallManager = SplitInstallManagerFactory.create(context)

    val moduleName = context.getString(R.string.ocr_tesseract)

    lazy {
        // Checked on first access only; lazy caches the result, including null, so later installs
        // go unseen.
        if (splitInstallManager.installedModules.any { it == moduleName })
            // Reached by name only; its constructor must take exactly one Context.
            Class.forName("com.lornetec.tesseract.TesseractRecognizerInteractor")
                .getConstructor(Context::class.java)
                .newInstance(context) as MenuOwner
        else null
    }
}
