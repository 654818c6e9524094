package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

/**
 * A WBSResource object.
 */
public class WbsResource extends BusinessObject
{
    /**
     * Creates a resource assignment with no object id, bound to WbsResourceDef.WBSRESOURCE_DEF.
     * The other constructor passes objID under the same definition.
     */
    public WbsResource()
        throws PhoenixException
    {
        super(WbsResourceDef.WBSRESOURCE_DEF, null);
    }

    public WbsResource(ObjectId objID)
        throws PhoenixException
    {
        super(WbsResourceDef.WBSRESOURCE_DEF, objID);
    }

    /* Setters */
    public void setWbsResourceId(ObjectId wbsResourceId)
        throws PhoenixException
    {
        // Each setter writes the same index that its getter reads. Changing one index alone would
        // split a property across two slots. Indexes 3, 5, 9 to 12 and 23 to 26 have getters only,
        // so this class never writes them.
        setIdField(0, wbsResourceId);
    }

    public void setWbsResourceCatgId(ObjectId wbsResourceCatgId)
        throws PhoenixException
    {
        setIdField(1, wbsResourceCatgId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(2, projectId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(4, wbsId);
    }

    public void setResourceId(ObjectId resourceId)
        throws PhoenixException
    {
        setIdField(6, resourceId);
    }

    public void setRoleId(ObjectId roleId)
        throws PhoenixException
    {
        setIdField(7, roleId);
    }

    public void setRoleName(String roleName)
        throws PhoenixException
    {
        setStringField(8, roleName);
    }

    public void setStartDate(java.sql.Date startDate)
        throws PhoenixException
    {
        setDate(13, startDate);
    }

    public void setEndDate(java.sql.Date endDate)
        throws PhoenixException
    {
        setDate(14, endDate);
    }

    /**
     * Committed (text, index 15) and CommittedFlag (boolean, index 16) are written through
     * separate indexes, so setting one here leaves the other as it was.
     */
    public void setCommitted(String committed)
        throws PhoenixException
    {
        setStringField(15, committed);
    }

    public void setCommittedFlag(boolean committedFlag)
        throws PhoenixException
    {
        setBooleanField(16, committedFlag);
    }

    /**
     * LifeOfProject is text at 17 and LifeOfProjectFlag is boolean at 18, kept apart like the
     * committed pair.
     */
    public void setLifeOfProject(String lifeOfProject)
        throws PhoenixException
    {
        setStringField(17, lifeOfProject);
    }

    public void setLifeOfProjectFlag(boolean lifeOfProjectFlag)
        throws PhoenixException
    {
        setBooleanField(18, lifeOfProjectFlag);
    }

    /**
     * The value goes to index 19 as given, with no range check in this class.
     */
    public void setPercentAllocation(double percentAllocation)
        throws PhoenixException
    {
        setDouble(19, percentAllocation);
    }

    public void setResourceRequestData(String resourceRequestData)
        throws PhoenixException
    {
        setStringField(20, resourceRequestData);
    }

    /**
     * The search template is stored whole at index 21 through setSearchTemplate, not as a string.
     */
    public void setSearchCriteria(SearchTemplate searchCriteria)
        throws PhoenixException
    {
        setSearchTemplate(21, searchCriteria);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(22, isBaseline);
    }

    /* Getters */
    public ObjectId getWbsResourceId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getWbsResourceCatgId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    /**
     * Project short name at 3 has no setter here; only the id at 2 can be written.
     */
    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(3);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(4);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(5);
    }

    public ObjectId getResourceId()
        throws PhoenixException
    {
        return getIdField(6);
    }

    public ObjectId getRoleId()
        throws PhoenixException
    {
        return getIdField(7);
    }

    public String getRoleName()
        throws PhoenixException
    {
        return getString(8);
    }

    public String getResourceName()
        throws PhoenixException
    {
        return getString(9);
    }

    public String getWbsResourceCatgName()
        throws PhoenixException
    {
        return getString(10);
    }

    public ResourceType getResourceType()
        throws PhoenixException
    {
        // The type is stored as text at index 11 and converted on every call. There is no setter,
        // so it is only read here.
        String sType = getString(11);
        return ResourceType.getResourceType(sType);
    }

    public StatusCode getStatusCode()
        throws PhoenixException
    {
        // The status is stored as text at index 12 and converted on every call. It cannot be set
        // through this class.
        String sType = getString(12);
        return StatusCode.getStatusCode(sType);
    }

    public java.sql.Date getStartDate()
        throws PhoenixException
    {
        return getDate(13);
    }

    public java.sql.Date getEndDate()
        throws PhoenixException
    {
        return getDate(14);
    }

    public String getCommitted()
        throws PhoenixException
    {
        return getString(15);
    }

    public boolean getCommittedFlag()
        throws PhoenixException
    {
        return getBooleanField(16);
    }

    public String getLifeOfProject()
        throws PhoenixException
    {
        return getString(17);
    }

    public boolean getLifeOfProjectFlag()
        throws PhoenixException
    {
        return getBooleanField(18);
    }

    public double getPercentAllocation()
        throws PhoenixException
    {
        return getDouble(19);
    }

    public String getResourceRequestData()
        throws PhoenixException
    {
        return getString(20);
    }

    public SearchTemplate getSearchCriteria()
        throws PhoenixException
    {
        return getSearchTemplate(21);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(22);
    }

    /**
     * Create and update dates and users (23 to 26) have getters only.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(23);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(24);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(25);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(26);
    }
}
