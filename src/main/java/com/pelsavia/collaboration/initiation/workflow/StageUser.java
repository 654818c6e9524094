package com.pelsavia.collaboration.initiation.workflow;

import org.w3c.dom.Element;

/**
 * Represents a user for an associated workflow stage 
 * 
 * A workflow stage is associated with a set of users.
 * 
 */
public class StageUser 
{
    private String uid;
    private String domain;
    
    /**
     * Sets the uid for this stage user
     */
    public void setUid(String uid)
    {
        this.uid = uid;
    }
    
    /**
     * Gets the uid for this stage user
     */
    public String getUid()
    {
        return uid;
    }
    
    /**
     * Sets the domain for this stage user
     */
    public void setDomain(String domain)
    {
        this.domain = domain;
    }
    
    /**
     * Gets the domain for this stage user
     */
    public String getDomain()
    {
        return domain;
    }

    /**
     * Creates an xml representation of this object
     */
    public Element toXml(org.w3c.dom.Document doc) {
        if (doc == null)
            return null;
        
        Element user = doc.createElement("user");
        Element uid = doc.createElement("uid");
        
        // A null uid or domain is passed straight to createTextNode.
        uid.appendChild(doc.createTextNode(this.uid));
        
        Element domain = doc.createElement("domain");
        domain.appendChild(doc.createTextNode(this.domain));
        
        user.appendChild(uid);
        user.appendChild(domain);
        
        return user;
    }
    
    /**
     * The domain is shown in brackets only when it is not null.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(32);
        sb.append(uid);
        if ( domain!=null ) {
            sb.append(" [");
            sb.append(domain);
            sb.append("]");
        }

        return sb.toString();
    }
    public boolean equals(Object obj)
    {
        boolean ret = false;
        if ( obj instanceof StageUser ) {
            StageUser u = (StageUser)obj;
            // Throws NullPointerException if either user has a null uid or domain, so users
            // compared or hashed need both set.
            ret = u.uid.equals(uid) && u.domain.equals(domain);
        }
        return ret;
    }
    public int hashCode()
    {
        // XOR of the two hashes gives the same value when uid and domain are swapped, which equals
        // still tells apart.
        return uid.hashCode()^domain.hashCode();
    }
}
