/*
 * Implements AdminSupport from caller-set state: getDBList and getDBLoginLabelText return whatever
 * the setters last stored, and verifyLogin rejects every login.
 */
package com.pelsavia.bo;

import java.util.Collection;
import java.util.Map;

public class MockAdminSupport implements AdminSupport
{
    /**
     * Null until setDBList runs, so getDBList returns null by default.
     */
    private Collection<Map<String,String>> dbList = null;
    /**
     * Also null until its setter runs.
     */
    private String dbLoginLabelText;
    
    public MockAdminSupport()
    {
    }
    
    @Override
    public Collection<Map<String,String>> getDBList()
    {
        return dbList;
    }
    
    @Override
    public String getDBLoginLabelText()
    {
        return dbLoginLabelText;
    }
    
    @Override
    public boolean verifyLogin(String username, String password)
    {
        return false;
    }
    
    public void setDBList(Collection<Map<String,String>> dbList)
    {
        this.dbList = dbList;
    }
    
    public void setDBLoginLabelText(String dbLoginLabelText)
    {
        this.dbLoginLabelText = dbLoginLabelText;
    }
}
