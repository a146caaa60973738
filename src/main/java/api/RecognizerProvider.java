/*
 * Exposes one accessor that returns the TaskResult serving as delegate.
 */
package api;

import tasks.TaskResult;

public interface RecognizerProvider {
    TaskResult getDelegate();
}
