/*
 * Serializable value object holding two ints that are set in a constructor, never changed
 * afterwards and read through getters.
 */
package com.pelsavia.bo.common;

import java.io.Serializable;

/**
 * Holds a user id and a session id; equality is by user id only.
 */
public class SessionInfo implements Serializable {
    static final long serialVersionUID = -8751268866622921633L;
    private int m_UserId;
    private int m_SessionId;

    /**
     * The one-argument form sets the session id to 0.
     */
    public SessionInfo(int userId) {
        m_UserId = userId;
        m_SessionId = 0;
    }

    public SessionInfo(int userId, int sessionId) {
        m_UserId = userId;
        m_SessionId = sessionId;
    }

    public int getUserId() {
        return m_UserId;
    }

    public int getSessionId() {
        return m_SessionId;
    }

    /**
     * Hashing on the user id alone keeps hashCode consistent with equals, so sessions of one user
     * act as a single key in a hash set or map.
     */
    @Override
    public int hashCode() {
        return m_UserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof SessionInfo)) {
            return false;
        }

        SessionInfo sc = (SessionInfo) obj;
        if (m_UserId == sc.getUserId()) {
            return true;
        }

        return false;
    }
}
