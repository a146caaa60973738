/*
 * Holds a LocaleListInterface and forwards equality, hashing, text and indexed lookup to it, while
 * LocaleListApi passes calls straight to the platform LocaleList.
 */
package app.bundle;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
	public final LocaleListInterface list;

	// Builds an empty LocaleList when the class is loaded; the result is not kept.
	static {
		LocaleListApi.of();
	}

	public static final class LocaleListApi {
		/**
		 * Called with no arguments, as the static block does, this builds an empty list.
		 */
		public static LocaleList of(Locale... locales) {
			return new LocaleList(locales);
		}

		public static LocaleList getAdjustedDefault() {
			return LocaleList.getAdjustedDefault();
		}

		public static LocaleList getDefault() {
			return LocaleList.getDefault();
		}
	}

	public LocaleListCompat(LocaleListInterface list) {
		this.list = list;
	}

	@Override
	public final boolean equals(Object other) {
		// Null or any other type is unequal; otherwise the wrapped lists decide.
		if (!(other instanceof LocaleListCompat)) {
			return false;
		}
		return list.equals(((LocaleListCompat) other).list);
	}

	@Override
	public final int hashCode() {
		return list.hashCode();
	}

	@Override
	public final String toString() {
		return list.toString();
	}

	public final Locale getLocale(int index) {
		return list.get(index);
	}
}
