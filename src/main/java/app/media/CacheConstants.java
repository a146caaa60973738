/*
 * Exposes one integer constant, set to zero when the class initializes.
 */
package app.media;

import java.util.HashMap;

public final class CacheConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
