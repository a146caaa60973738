/*
 * Turns an Android Configuration's locale list into a LocaleListCompat by reading it through
 * ConfigurationApi and wrapping it in a LocaleListWrapper.
 */
package app.bundle;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleHelper {

	public static final class ConfigurationApi {
		public static LocaleList getLocales(Configuration configuration) {
			return configuration.getLocales();
		}
	}

	public static LocaleListCompat fromConfiguration(Configuration configuration) {
		return new LocaleListCompat(new LocaleListWrapper(ConfigurationApi.getLocales(configuration)));
	}
}
