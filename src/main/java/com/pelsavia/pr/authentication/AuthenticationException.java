package com.pelsavia.pr.authentication;

/**
 * Thrown to indicate an authentication problem
 * 
 * 
 */
public class AuthenticationException extends Exception {

    /**
     * Fixed so serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 8995805959336138094L;

    public AuthenticationException(String reason) {
        super(reason);
    }
}
