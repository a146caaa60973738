/*
 * Object pooling helpers. ResetPool wraps a backing ObjectPool, calls the factory when the pool
 * has nothing to give, and runs a resetter before handing objects back. For Poolable objects it
 * also sets the helper's released flag to false on acquire and true on release. createPool builds
 * one over a MenuOwner of the given maximum size with a resetter that does nothing.
 */
package util.pool;

import android.util.Log;

import pooling.MenuOwner;
import pooling.ObjectPool;

public final class FactoryPools {
    private static final String TAG = "FactoryPools";

    public static final class ResetPool<T> implements ObjectPool<T> {
        public final ObjectPool<T> pool;
        public final Resetter<T> resetter;
        public final Factory<T> factory;

        public ResetPool(ObjectPool<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            T t = pool.acquire();
            // A null from the backing pool means it had nothing to give, so the factory makes a
            // fresh instance.
            if (t == null) {
                t = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    t.getClass().toString();
                }
            }
            // getPoolHelper must return a PoolHelper.Default, or this cast and the one in release
            // throw ClassCastException.
            if (t instanceof Poolable) {
                ((PoolHelper.Default) ((Poolable) t).getPoolHelper()).released = false;
            }
            return t;
        }

        @Override
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((PoolHelper.Default) ((Poolable) t).getPoolHelper()).released = true;
            }
            // The reset runs before the object goes back to the backing pool. The backing pool's
            // boolean result is returned unchanged.
            resetter.reset(t);
            return pool.release(t);
        }
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object element) {

        }
    };

    public static <T extends Poolable> ObjectPool<T> createPool(int maxPoolSize,
            Factory<T> factory) {
        // The cast from Resetter of Object to Resetter of T is unchecked. It works for any T
        // because reset does nothing with its argument.
        return new ResetPool<T>(new MenuOwner<T>(maxPoolSize), factory,
                (Resetter<T>) NO_OP_RESETTER);
    }

    public interface Factory<T> {
        T create();
    }
    public interface Poolable {
        PoolHelper getPoolHelper();
    }
    public interface Resetter<T> {
        void reset(T element);
    }
}
