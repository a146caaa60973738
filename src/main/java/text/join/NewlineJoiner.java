/*
 * Singleton with two roles. It joins items into one string with a line feed between them. As a
 * SettingsSource, it provides the current remote config value.
 */
package text.join;

import config.RemoteConfig;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import common.SettingsRegistry;
import common.SettingsSource;
import common.SettingsValue;

public final class NewlineJoiner implements SettingsSource {
    
    public static final NewlineJoiner INSTANCE = new NewlineJoiner();
    
    /**
     * The first item is appended, then each later item follows a single "\n", with none at the
     * end. For example, ["a", 2] gives "a\n2" and an empty iterable gives "". A null item throws
     * NullPointerException from requireNonNull, discarding what was built so far.
     */
    public String joinLines(Iterable lines) {
        Iterator iterator = lines.iterator();
        StringBuilder stringBuilder = new StringBuilder();
        // Appending through Appendable declares IOException, but StringBuilder's append does not
        // throw it, so the catch only turns that checked case into an AssertionError.
        try {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
                ((Appendable) stringBuilder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    ((Appendable) stringBuilder).append("\n");
                    next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) stringBuilder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
            return stringBuilder.toString();
        }
        catch (IOException e) {
            throw new AssertionError(e);
        }
    }
    
    @Override
    public Object provide() {
        SettingsValue settingsValue = SettingsRegistry.defaultValue;
        // Calls the supplier's get on every provide call; no value is cached in this class.
        return RemoteConfig.SUPPLIER.get().value();
    }
}
