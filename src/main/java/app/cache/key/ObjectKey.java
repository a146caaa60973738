/*
 * Wraps any non-null object as a cache key whose equals, hashCode and disk-cache digest all come
 * from that object, so two keys match when the wrapped objects are equal.
 */
package app.cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import app.cache.CacheKey;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    Objects.requireNonNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override public final String toString() {
    return "ObjectKey{object=" + this.object + '}';
  }

  @Override public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return this.object.equals(other.object);
    }
    return false;
  }

  @Override public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // The disk digest uses the object's toString bytes rather than equals, so two objects with the
    // same text feed the same bytes.
    messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override public final int hashCode() {
    return this.object.hashCode();
  }
}
