/*
 * Hands out one shared LazyHolder, created on the first call; synchronization keeps concurrent
 * first calls from creating two.
 */
package app.media;

public final class LazyHolder {

    public static LazyHolder instance;

    public static synchronized LazyHolder getInstance() {
        if (instance == null) {
            instance = new LazyHolder();
        }
        return instance;
    }

}
