/*
 * Holds one shared BREAdministrator, created up front as a BREAdministratorImpl and handed out by
 * getBREAdministrator until setClass replaces it.
 */
package com.pelsavia.infr.admin;

/**
 * Factory providing the BRE Administrator.
 *
 * @see com.pelsavia.infr.admin.BREAdministrator
 * 
 * 
 */

public class BREAdministratorFactory {
    private static BREAdministrator administrator = new BREAdministratorImpl();

    private BREAdministratorFactory() {
    }

    /**
     * Affects only callers that call getBREAdministrator after this; any reference fetched earlier
     * stays the same.
     */
    public static void setClass(BREAdministrator bre) {
        administrator = bre;
    }

    public static BREAdministrator getBREAdministrator() {
        return administrator;
    }
}
