/*
 * Serves one shared AdminSupport whose three methods each create a new queue-proxy AdminSupport,
 * call the same method on it and return its result, so nothing is kept here between calls.
 */
package com.pelsavia.bo;

import java.util.Collection;
import java.util.Map;

/**
 * Holds the AdminSupport in use, which hands every call to the queue proxy
 * com.pelsavia.bo.remotable.qproxy.AdminSupport.
 */
public class AdminSupportFactory
{
    /**
     * Package-private and not final, so same-package code can replace it; getInstance returns
     * whatever it holds at that moment.
     */
    static AdminSupport adminSupport = new AdminSupport()
    {
        public Collection<Map<String,String>> getDBList()
        {
            return new com.pelsavia.bo.remotable.qproxy.AdminSupport().getDBList();
        }

        public String getDBLoginLabelText()
        {
            return new com.pelsavia.bo.remotable.qproxy.AdminSupport().getDBLoginLabelText();
        }

        public boolean verifyLogin(String username, String password)
        {
            return new com.pelsavia.bo.remotable.qproxy.AdminSupport().verifyLogin(username, password);
        }
    };

    private AdminSupportFactory()
    {
    }

    public static AdminSupport getInstance()
    {
        return adminSupport;
    }
}
