/*
 * Koin definition that builds HmsRecognizerInteractor from the container's Context, its only
 * argument.
 */
package app.di7

import android.content.Context
import com.lornetec.hms.HmsRecognizerInteractor
import org.koin.core.definition.Definition

val hmvService: Definition<HmsRecognizerInteractor> = {
        HmsRecognizerInteractor(
            get<Context>()
        )
}
