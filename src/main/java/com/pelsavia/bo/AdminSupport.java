package com.pelsavia.bo;

import java.util.Collection;
import java.util.Map;

/**
 * Administration support: the databases to log in to and the check of an administrator login.
 */
public interface AdminSupport
{
    /**
     * Each map describes one database as string keys and values.
     */
    public Collection<Map<String,String>> getDBList();

    public String getDBLoginLabelText();

    public boolean verifyLogin(String username, String password);
}
