package app.splitinstall;

import java.util.Set;

/**
 * Provides split names.
 */
public interface SplitNameProvider {

    /**
     * Returns a raw Set; callers handle the element type themselves.
     */
    Set getSplitNames();
}
