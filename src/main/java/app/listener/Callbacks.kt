package app.listener

public interface Callbacks {

    /**
     * Convenience implementation of Callbacks that does nothing.
     */
    public object Noop : Callbacks
}
