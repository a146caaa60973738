/*
 * Declares a nested callback that receives a Kotlin Result of T.
 */
package callback;

import kotlin.Result;

public interface ResultHolder<T> {
    interface ResultConsumer<T> {
        void accept(Result<T> result);
    }
}
