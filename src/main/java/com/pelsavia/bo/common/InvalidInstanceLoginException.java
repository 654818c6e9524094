package com.pelsavia.bo.common;

/**
 * Login exception signalling an invalid instance.
 */

public class InvalidInstanceLoginException extends LoginException {

    private static final long serialVersionUID = 5818026462041804438L;

    public InvalidInstanceLoginException(String strMessage){
        super(strMessage);
    }
}
