/*
 * Assembles a FlyingScanView for Koin. It first resolves the locally qualified AppPreferences.
 * Next it builds a DrawerPresenter, a dialog factory result and the ad view listener, plus a list
 * of seven collaborators typed as ReleaseRepository. All of these, together with the scope itself,
 * go to the FlyingScanView constructor. ScreenshotRecognizerInteractor and AlertWindowHandler
 * reach the presenter through synchronized lazies, so they are fetched on first use and not during
 * this call.
 */
package app.di.definitions

import android.content.Context
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.drawer.DrawerPresenter
import app.log.Logger
import app.picker.RocketCreatorInteractor
import app.screenshot.ScreenshotInteractor
import app.splitinstall.DialogFactory
import app.ui.ad.TimedAdPresenter
import app.window.AlertWindowHandler
import app.window.DailyWindowHandler
import app.window.StoryWindowHandler
import fly.FlyingScanView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import overlay.MessageOverlayController
import overlay.TextOverlayController
import app.settings.AdViewListener
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.release.ReleaseRepository
import tracing.TraceFactory
import org.koin.core.parameter.ParametersHolder

object GameServicesDefinition : Lambda<FlyingScanView>(2),
        Function2<Scope, ParametersHolder, FlyingScanView> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlyingScanView {
        // Resolved once into a local, so the same AppPreferences reference goes to both
        // DrawerPresenter and FlyingScanView.
        val appPreferences = scope.get<AppPreferences>(
                AppPreferences::class,
                Qualifiers.localDataQualifier,
                null
        )
        // The presenter is constructed here directly and not taken from the container, so each run
        // of this definition makes a new one on the background-qualified CoroutineScope.
        val drawerPresenter = DrawerPresenter(
                scope.get<CoroutineScope>(
                        CoroutineScope::class,
                        DispatcherQualifiers.backgroundQualifier,
                        null
                ),
                scope.get<Logger>(Logger::class, null, null),
                scope.get<ScreenshotInteractor>(ScreenshotInteractor::class, null, null),
                appPreferences,
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScreenshotRecognizerResolver(scope)),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlertWindowHandlerResolver(scope)),
                scope.get<TraceFactory>(
                        TraceFactory::class,
                        null,
                        null
                )
        )
        // DialogFactory.create combines the Context with the locally qualified ThemePreferences,
        // and its result becomes the view's first constructor argument.
        val builder = DialogFactory.create(
                scope.get<Context>(Context::class, null, null),
                scope.get<ThemePreferences>(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        )
        // The AdViewListener must be registered under localDataQualifier, or this lookup fails
        // before the view is built.
        val adViewListener = scope.get<AdViewListener>(
                AdViewListener::class,
                Qualifiers.localDataQualifier,
                null
        )
        // Every element must be a ReleaseRepository for arrayOf to compile. asList then wraps the
        // array as a fixed-size list that keeps this order.
        val repositories = arrayOf<ReleaseRepository>(
                scope.get<StoryWindowHandler>(
                        StoryWindowHandler::class,
                        null,
                        null
                ),
                scope.get<RocketCreatorInteractor>(
                        RocketCreatorInteractor::class,
                        null,
                        null
                ),
                scope.get<TimedAdPresenter>(
                        TimedAdPresenter::class,
                        null,
                        null
                ),
                scope.get<MessageOverlayController>(
                        MessageOverlayController::class,
                        null,
                        null
                ),
                scope.get<TextOverlayController>(
                        TextOverlayController::class,
                        null,
                        null
                ),
                scope.get<DailyWindowHandler>(
                        DailyWindowHandler::class,
                        null,
                        null
                ),
                scope.get<AlertWindowHandler>(
                        AlertWindowHandler::class,
                        null,
                        null
                )
        ).asList()
        // TimedAdPresenter is resolved a second time for the last argument, after its lookup in
        // the list. Whether both are one instance depends on how it is registered, and the same
        // holds for AlertWindowHandler, which is also fetched eagerly in the list and lazily in
        // the presenter.
        return FlyingScanView(
                builder,
                appPreferences,
                scope,
                drawerPresenter,
                repositories,
                adViewListener,
                scope.get<TimedAdPresenter>(
                        TimedAdPresenter::class,
                        null,
                        null
                )
        )
    }
}
