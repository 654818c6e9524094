package com.pelsavia.pvapplets.common.widgets.login;

import java.util.EventListener;

/**
 * This interface is intended to track the status of login happening through the panel
 * @see com.pelsavia.pvapplets.common.widgets.login.LoginEvent
 */
public interface LoginListener extends EventListener {

    /**
     * This method will be called on a failure during login
     * @param evt causing of the failure
     */
    void loginFailed(LoginEvent evt);

    /**
     * This will be called on successful login
     */
    void loginSucceeded();

    /**
     * This will be called when the login was cancelled
     */
    void loginCancelled();
}
