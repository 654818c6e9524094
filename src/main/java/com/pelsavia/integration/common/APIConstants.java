package com.pelsavia.integration.common;

/**
 * Holder for misc API-wide constants.
 */
public interface APIConstants
{

    /** Generic error message for remote method signatures */
    public static final String REMOTE_ERROR_MSG = "Communication Exception";

} // end APIConstants interface
