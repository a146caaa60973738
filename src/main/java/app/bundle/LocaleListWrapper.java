/*
 * Adapts a platform LocaleList to LocaleListInterface by forwarding each call to it, while getList
 * exposes the raw list so wrappers can be compared.
 */
package app.bundle;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
	public final LocaleList list;

	/**
	 * The argument must be a LocaleList or the cast throws.
	 */
	public LocaleListWrapper(Object localeList) {
		list = (LocaleList) localeList;
	}

	@Override
	public final boolean equals(Object other) {
		// other must implement LocaleListInterface; the underlying lists are compared.
		return list.equals(((LocaleListInterface) other).getList());
	}

	@Override
	public final int hashCode() {
		return list.hashCode();
	}

	@Override
	public final String toString() {
		return list.toString();
	}

	@Override
	public final Locale get(int index) {
		return list.get(index);
	}

	@Override
	public final int size() {
		return list.size();
	}

	@Override
	public final Object getList() {
		return list;
	}
}
