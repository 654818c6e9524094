package com.pelsavia.pvapplets.actvcodes;

/**
 * Interface to define methods to be implemented by an UI interface.
 * 
 */
public interface Application {
    /**
     * Refreshes the interface to get the recent data from the database.
     */
    void reinit();
}
