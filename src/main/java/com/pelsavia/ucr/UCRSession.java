/*
 * Carries a caller's identity and credentials, plus a property map that repository code can read
 * and write by name. setProperties and clone each copy the map, so neither shares it with its
 * source. getProperties, however, hands out the live map.
 */
package com.pelsavia.ucr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The caller of a repository request: identity, credentials and repository-specific properties. */
public class UCRSession implements Cloneable, Serializable
{
    private String userId;
    private String userName;
    private String loginName;
    private String password;
    /**
     * Java serialization of a session also serializes this map, so every stored value has to be
     * serializable for that to succeed.
     */
    private Map<String, Object> properties = new HashMap<String, Object>();

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public Object getProperty(String name) { return properties.get(name); }
    public void setProperty(String name, Object value) { properties.put(name, value); }
    /**
     * Returns the live map; a caller's changes to it go straight into this session.
     */
    public Map<String, Object> getProperties() { return properties; }
    /**
     * Copies the given map, so later changes to the caller's map don't reach this session; passing
     * null fails in the HashMap copy constructor.
     */
    public void setProperties(Map<String, Object> properties) { this.properties = new HashMap<String, Object>(properties); }

    /** A copy whose properties can be changed without touching this session's. */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies fields shallowly, so at this point the copy still shares this
        // session's properties map.
        UCRSession copy = (UCRSession)super.clone();
        // Giving the copy its own map keeps setProperty on one session from showing up in the
        // other; the strings are immutable and can stay shared.
        copy.properties = new HashMap<String, Object>(properties);
        return copy;
    }
}
