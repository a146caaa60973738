/*
 * Registers the tracing and analytics objects for a Koin scope, and each is created once per scope
 * instance. Most take one unqualified get() whose type Koin infers from the constructor parameter.
 * AnalyticsScope instead receives the binding registered under ioQualifier.
 */
package app.di6

import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsCache
import app.analytics.AnalyticsScope
import app.analytics.ClickAnalytics
import app.analytics.FirebaseAnalyticsProvider
import app.analytics.TextRecognizerAnalytics
import app.analytics.TranslatorAnalytics
import app.di5.DispatcherQualifiers
import org.koin.dsl.ScopeDSL
import com.lornetec.analytics.DurationAnalytics
import logging.EventLogger
import tracing.FirebaseTraceFactory
import tracing.TraceFactory

@Suppress("LongMethod")
internal fun ScopeDSL.registerRepositories() {
    scoped<TraceFactory> {
        FirebaseTraceFactory()
    }
    scoped<TextRecognizerAnalytics> {
        TextRecognizerAnalytics(get())
    }
    scoped<FirebaseAnalyticsProvider> {
        FirebaseAnalyticsProvider(get())
    }
    // Bound to the EventLogger type, so a lookup for ClickAnalytics by its own type finds no
    // binding here.
    scoped<EventLogger> {
        ClickAnalytics(get())
    }
    scoped<TranslatorAnalytics> {
        TranslatorAnalytics(get())
    }
    scoped<DurationAnalytics> {
        DurationAnalytics(get())
    }
    scoped<AnalyticsScope> {
        AnalyticsScope(get(qualifier = DispatcherQualifiers.ioQualifier))
    }
    scoped<AnalyticsCache> {
        AnalyticsCache(get())
    }
    scoped<AnalyticsHolder> {
        AnalyticsHolder(get())
    }
}
