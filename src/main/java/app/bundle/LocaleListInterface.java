/*
 * Index access runs from 0 to size() - 1; getList returns the untyped platform list.
 */
package app.bundle;

import java.util.Locale;

/**
 * The locale list that LocaleListCompat wraps: its locales by index, their count and the platform
 * list behind them.
 */
public interface LocaleListInterface {

	Locale get(int index);

	int size();

	Object getList();
}
