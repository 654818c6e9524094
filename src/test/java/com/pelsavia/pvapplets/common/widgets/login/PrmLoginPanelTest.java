/*
 * Checks that PrmLoginPanel shows English labels and maps each failure cause to its own message: a
 * ConnectException, an InvalidLoginException and an InvalidAccessException.
 */
package com.pelsavia.pvapplets.common.widgets.login;

import static org.junit.Assert.*;

import java.net.ConnectException;

import org.junit.Test;

import com.pelsavia.pvapplets.common.InvalidAccessException;
import com.pelsavia.pvapplets.common.InvalidLoginException;

public class PrmLoginPanelTest {
    @Test
    public void loginShowsItsLabelsAndWordsForEachFailure() throws Exception {
        PrmLoginPanel panel = new PrmLoginPanel();
        // The panel gets a login service before the labels are read.
        panel.setLoginService(new PrmLoginService("http://localhost/login"));
        assertEquals("Username", panel.m_usernameLabel.getText());
        assertEquals("Language", panel.m_languageLabel.getText());
        // Each failure replaces the previous error text, so each check sees only the message for
        // its own cause.
        panel.loginFailed(new LoginEvent(new ConnectException()));
        assertEquals("Connection error", panel.m_errorMessage.getText());
        panel.loginFailed(new LoginEvent(new InvalidLoginException()));
        assertEquals("Invalid user name or password", panel.m_errorMessage.getText());
        panel.loginFailed(new LoginEvent(new InvalidAccessException()));
        assertEquals("No license", panel.m_errorMessage.getText());
    }
}
