package com.pelsavia.pvapplets.common.widgets.login;

/**
 * Event carrying the cause of a login failure.
 */
public class LoginEvent {

    private static final long serialVersionUID = 4748445342621596480L;
    /**
     * Constructor
     */
    public LoginEvent(Throwable cause) {
        // The cause is stored as given, so getCause returns null whenever null was passed in.
        m_throwable = cause;
    }

    /**
     * Returns the cause of login failure
     */
    public Throwable getCause() {
        return m_throwable;
    }

    private Throwable m_throwable;

}
