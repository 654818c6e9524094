/*
 * Bundles the filter inputs for one query into a serializable object: a project id list, a user
 * id, a resource id, a type string and three flags choosing which kinds of access to include.
 * Callers either fill it through the setters or build it in one call with the static factory.
 * Getters return their fields unchanged, and nothing here checks or parses the values.
 */
package com.pelsavia.bo.base.util.sql;

import java.io.Serializable;

public class CommCenterQueryParam implements Serializable
{
	/**
	 * String fields start as empty strings and flags as false, so an unset getter returns "" or
	 * false; a setter can still store null.
	 */
	private String projIdList = "";
    private String userId = "";
    private String userRsrcId = "";
    private String strType = "";    
    private boolean includeRsrcAssigned = false;
    private boolean includeOBSAccess = false;
    private boolean includeInvited = false;
    
    public String getProjIdList()
    {
    	return this.projIdList;
    }
    
    public void setProjIdList(String projIdList)
    {
    	this.projIdList = projIdList;
    }    
    
    public String getUserId()
    {
    	return this.userId;
    }
    
    public void setUserId(String userId)
    {
    	this.userId = userId;
    }
    
    public String getUserRsrcId()
    {
    	return this.userRsrcId;
    }
    
    public void setUserRsrcId(String userRsrcId)
    {
    	this.userRsrcId = userRsrcId;
    }
    
    public String getStrType()
    {
    	return this.strType;
    }
    
    public void setStrType(String strType)
    {
    	this.strType = strType;
    }
    
    public boolean getIncludeRsrcAssigned()
    {
    	return this.includeRsrcAssigned;
    }
    
    public void setIncludeRsrcAssigned(boolean includeRsrcAssigned)
    {
    	this.includeRsrcAssigned = includeRsrcAssigned;
    }
    
    public boolean getIncludeOBSAccess()
    {
    	return this.includeOBSAccess;
    }
    
    public void setIncludeOBSAccess(boolean includeOBSAccess)
    {
    	this.includeOBSAccess = includeOBSAccess;
    }
    
    public boolean getIncludeInvited()
    {
    	return this.includeInvited;
    }
    
    public void setIncludeInvited(boolean includeInvited)
    {
    	this.includeInvited = includeInvited;
    }
    
    /**
     * Arguments map by position: contextFilter becomes the project id list, type the type string,
     * and the three booleans the resource-assigned, OBS-access and invited flags in that order.
     */
    public static CommCenterQueryParam createCommCenterQueryParamObject(String contextFilter, String userId, String userRsrcId, String type, 
    																	boolean assginedAsResource, boolean hasAccressRights, boolean isInvited)
    {
    	CommCenterQueryParam ccqp = new CommCenterQueryParam();
    	ccqp.setProjIdList(contextFilter);
    	ccqp.setUserId(userId);
    	ccqp.setUserRsrcId(userRsrcId);
    	ccqp.setStrType(type);
    	ccqp.setIncludeRsrcAssigned(assginedAsResource);
    	ccqp.setIncludeOBSAccess(hasAccressRights);
    	ccqp.setIncludeInvited(isInvited);
    	
    	return ccqp;
    }


}
