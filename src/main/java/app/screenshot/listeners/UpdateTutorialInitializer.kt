package app.screenshot.listeners

import com.lornetec.pocketquest.view.activity.MainActivity
import app.log.Logger
import app.preferences.AppPreferences
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach

/**
 * Listens for app update results and reacts to available and downloaded updates.
 *
 * @param activity An Activity instance
 * @param appPreferences An AppPreferences instance
 * @param logger Logger used for errors raised while collecting update results
 */
class UpdateTutorialInitializer(
    private val activity: MainActivity,
    private val appPreferences: AppPreferences,
    private val logger: Logger
) {

    /**
     * Collect the app update results, handling each one and logging any error.
     */
    suspend operator fun invoke() {
        val applicationContext = activity.applicationContext
        // conflate() keeps only the latest result while a handler is still suspended, so
        // intermediate update results can be skipped.
        val flow = AppUpdateManagerFactory.create(applicationContext)
            .requestUpdateFlow()
            .conflate()

        // catch sits after onEach, so exceptions thrown by the handlers are logged too; after an
        // error, collection ends instead of retrying. collect() suspends until the flow completes
        // or the caller is cancelled.
        flow
            .onEach(
                InstallStateHandler(
                    activity,
                    appPreferences
                )::emit
            )
            .catch(UpdateFlowErrorHandler(logger)::handleError)
            .collect()
    }

    /**
     * Handle different update results.
     *
     * @property activity An Activity instance
     * @property appPreferences An AppPreferences instance
     */
    private class InstallStateHandler(
        private val activity: MainActivity,
        private val appPreferences: AppPreferences
    ) {
        /**
         * A downloaded update is completed right away; results other than Downloaded and Available
         * are ignored.
         */
        suspend fun emit(value: AppUpdateResult) = when (value) {
            is AppUpdateResult.Downloaded -> value.completeUpdate()

            is AppUpdateResult.Available -> activity.onUpdateAvailable(
                value,
                appPreferences
            )

            else -> Unit
        }
    }

    /**
     * Log errors which might occur while collecting update flows.
     *
     * @property logger Logger that receives the collector and the error
     */
    private class UpdateFlowErrorHandler(
        private val logger: Logger
    ) {
        /**
         * collector is the FlowCollector that catch supplies as its receiver.
         */
        suspend fun handleError(
            collector: Any,
            throwable: Throwable
        ) = logger.logObjectThrowable(
            collector,
            throwable,
            3
        )
    }
}
