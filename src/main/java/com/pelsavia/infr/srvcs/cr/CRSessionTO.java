/*
 * Carries a user's repository session details: a count, database and repository ids, user
 * identity, credentials and an authentication token. Equality and hashing rest on userId alone, so
 * two session objects for the same user match in sets and maps whatever their other fields hold.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;

public class CRSessionTO implements Serializable
{
    private int sessionCount;
    private String dbId;
    private String userId;
    private String userName ;
    private String password;
    private String crUuid;
    private String loginName;
    private String authenticationToken;

    public int getSessionCount()
    {
        return sessionCount;
    }
    /**
     * The parameter is named id, but its value is stored as the session count.
     */
    public void setSessionCount(int id)
    {
        this.sessionCount = id;
    }
    public String getDbId()
    {
        return dbId;
    }
    public void setDbId(String dbId)
    {
        this.dbId = dbId;
    }
    public String getUserId()
    {
        return userId;
    }
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    public String getUserName()
    {
        return userName;
    }
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    public String getPassword()
    {
        return password;
    }
    public void setPassword(String password)
    {
        this.password = password;
    }
    public String getCrUuid()
    {
        return crUuid;
    }
    public void setCrUuid(String crUuid)
    {
        this.crUuid = crUuid;
    }

    /**
     * userId must be set before this object is hashed or compared, since both methods call methods
     * on it; equal userIds give equal hashes, as equals requires.
     */
    public int hashCode()         {   return this.userId.hashCode();    }

    public boolean equals(Object o)
    {
        // Compares userId only, so a session for the same user with a different token or count is
        // still equal.
        return (o instanceof CRSessionTO) ? this.userId.equals(((CRSessionTO)o).userId) : false;
    }
    /**
     * @return Returns the loginName.
     */
    public String getLoginName()
    {
        return this.loginName;
    }
    /**
     * @param name The loginName to set.
     */
    public void setLoginName(String name)
    {
        this.loginName = name;
    }
    /**
     * @return Returns the authenticationToken.
     */
    public String getAuthenticationToken()
    {
        return this.authenticationToken;
    }
    /**
     * @param authenticationToken The authenticationToken to set.
     */
    public void setAuthenticationToken(String authenticationToken)
    {
        this.authenticationToken = authenticationToken;
    }
}
