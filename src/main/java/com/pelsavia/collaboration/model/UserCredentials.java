package com.pelsavia.collaboration.model;

import java.io.Serializable;

/**
 * Login credentials of a user.
 *
 */
public interface UserCredentials extends Serializable
{
    /**
     * Sets the login name of this user.
     *
     * @param name the login name of this user.
     * @throws CollaborationException if an error occurs.
     */
    public void setLoginName(String name) throws CollaborationException;

    /**
     * Gets the login name of this user.
     *
     * @return the login name of this user.
     * @throws CollaborationException if an error occurs.
     */
    public String getLoginName() throws CollaborationException;

    /**
     * Sets the password used to verify this user.
     *
     * @param password the password.
     * @throws CollaborationException if an error occurs.
     */
    public void setPassword(String password) throws CollaborationException;

    /**
     * Gets the password used to verify this user.
     *
     * @return the password.
     * @throws CollaborationException if an error occurs.
     */
    public String getPassword() throws CollaborationException;

    /**
     * The integration domain in which this user exists.
     *
     * @return The domain in which this user exists.
     * @throws CollaborationException if an error occurs.
     */
    public String getDomain() throws CollaborationException;

    /**
     * @param id the id of this user in the current system.
     * @throws CollaborationException if an error occurs.
     */
    public void setUserId(String id) throws CollaborationException;

    /**
     * @return the user id of this user as it is stored in the current system.
     * @throws CollaborationException if an error occurs.
     */
    public String getUserId() throws CollaborationException;
}
