/*
 * Resolves a drawable resource id. It first tries AppCompat with the notification context, themed
 * when a theme is given. It falls back to ResourcesCompat with that context's resources when
 * AppCompat is switched off, missing, or throws NotFoundException.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads drawable resources through AppCompat, falling back to the framework when AppCompat can't be used.
 */
public final class ResourceDrawableLoader {

    /**
     * A process-wide switch: once a NoClassDefFoundError shows AppCompat is absent, it stays
     * false, so later calls go straight to the framework path.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(
            final Context contextOfApp,
            final Context contextForNotification,
            int resId,
            final Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                final Context alertBuilderContext =
                        theme != null
                                ? new androidx.appcompat.view.ContextThemeWrapper(contextForNotification, theme)
                                : contextForNotification;
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(alertBuilderContext, resId);
            }
        } catch (final NoClassDefFoundError ignored) {
            // AppCompat is not available; stop trying it.
            appCompatEnabled = false;
        } catch (final IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts share a package name; for
            // another package's context, ContextCompat loads the drawable instead.
            if (contextOfApp.getPackageName()
                    .equals(contextForNotification.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(contextForNotification, resId);
        } catch (Resources.NotFoundException ignored) {
            // Fall through to the framework loader.
        }
        // Without a theme, the notification context's own theme is used.
        final Resources.Theme safeTheme =
                theme != null ? theme : contextForNotification.getTheme();
        final Resources res = contextForNotification.getResources();
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, resId, safeTheme);
    }
}
