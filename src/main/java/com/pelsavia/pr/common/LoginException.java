package com.pelsavia.pr.common;

/** Logging in failed: wrong credentials or no right to log in. */
public class LoginException extends Exception {
    /**
     * Only a message is kept; no cause is chained.
     */
    public LoginException(String message) { super(message); }
}
