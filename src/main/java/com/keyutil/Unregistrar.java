package com.keyutil;

/**
 * Removes a listener added by KeyboardVisibilityEvent.registerEventListener.
 */
public interface Unregistrar {

    /**
     * After this the listener is not called again.
     */
    void unregister();
}
