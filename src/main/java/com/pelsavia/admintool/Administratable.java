package com.pelsavia.admintool;

/**
 * Services of the hosting admin application used by the configurators.
 */

public interface Administratable {
    /**
     * Return T/F for whether this tool is a standalone application
     *
     * @return T/F for whether this tool is a standalone application
     */
    boolean isStandalone();

    /**
     * Handle an exception.
     */
    void handleException(java.lang.Exception excep);
}
