package app.splitinstall;

import listeners.StateListener;

/**
 * Listener for split install session state updates.
 */
public interface SplitInstallStateListener extends StateListener<PurchaseIntentFactory> {

}
