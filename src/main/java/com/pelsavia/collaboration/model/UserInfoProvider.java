package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

/**
 * Interface which provides user information.
 * 
 */
public interface UserInfoProvider
{
    /**
     * @return the user information.
     * @throws PhoenixException when an error occurs.
     */
    public UserDetails getUserInfo() throws PhoenixException;
}
