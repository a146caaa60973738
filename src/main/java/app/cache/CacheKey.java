package app.cache;

import com.bumptech.glide.load.Key;

/**
 * A Glide cache key of the app; CHARSET and updateDigest come from Glide's Key.
 */
public interface CacheKey extends Key {
}
