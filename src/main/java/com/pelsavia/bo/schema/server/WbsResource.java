/*
 * Wraps one WbsResource record as a BusinessObject, reading and writing each value through
 * inherited typed accessors keyed by constants from WbsResourceDef. Every setter and getter is a
 * single delegation, so storage, conversion and persistence happen in BusinessObject and the
 * definition. This class only adds typed signatures. Two getters turn stored strings into
 * ResourceType and StatusCode through those enums' lookup methods. Project and WBS short names,
 * resource and category names, type, status and the create and update stamps can be read but have
 * no setter here.
 */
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
    public WbsResource()
        throws PhoenixException
    {
        // Binds to WBSRESOURCE_DEF with a null object id. The other constructor passes the
        // caller's id to the same definition.
        super(WbsResourceDef.WBSRESOURCE_DEF, null);
    }

    public WbsResource(ObjectId objID)
        throws PhoenixException
    {
        // Every accessor below works on the definition and id handed to the super constructor
        // here.
        super(WbsResourceDef.WBSRESOURCE_DEF, objID);
    }

    /* Setters */
    public void setWbsResourceId(ObjectId wbsResourceId)
        throws PhoenixException
    {
        // Id values go through setIdField, so the ObjectId is passed to the base class as is and
        // not turned into a string here.
        setIdField(WbsResourceDef.ID_WbsResourceId, wbsResourceId);
    }

    public void setWbsResourceCatgId(ObjectId wbsResourceCatgId)
        throws PhoenixException
    {
        setIdField(WbsResourceDef.ID_WbsResourceCatgId, wbsResourceCatgId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(WbsResourceDef.ID_ProjectId, projectId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(WbsResourceDef.ID_WbsId, wbsId);
    }

    public void setResourceId(ObjectId resourceId)
        throws PhoenixException
    {
        setIdField(WbsResourceDef.ID_ResourceId, resourceId);
    }

    public void setRoleId(ObjectId roleId)
        throws PhoenixException
    {
        setIdField(WbsResourceDef.ID_RoleId, roleId);
    }

    public void setRoleName(String roleName)
        throws PhoenixException
    {
        setStringField(WbsResourceDef.ID_RoleName, roleName);
    }

    public void setStartDate(java.sql.Date startDate)
        throws PhoenixException
    {
        // Takes java.sql.Date rather than java.util.Date, matching what getStartDate returns. This
        // method does not compare it with the end date.
        setDate(WbsResourceDef.ID_StartDate, startDate);
    }

    public void setEndDate(java.sql.Date endDate)
        throws PhoenixException
    {
        setDate(WbsResourceDef.ID_EndDate, endDate);
    }

    public void setCommitted(String committed)
        throws PhoenixException
    {
        // Committed is kept as a String, and CommittedFlag below as a boolean, under separate
        // field ids. This class writes the two independently, so setting one does not update the
        // other here.
        setStringField(WbsResourceDef.ID_Committed, committed);
    }

    public void setCommittedFlag(boolean committedFlag)
        throws PhoenixException
    {
        setBooleanField(WbsResourceDef.ID_CommittedFlag, committedFlag);
    }

    public void setLifeOfProject(String lifeOfProject)
        throws PhoenixException
    {
        setStringField(WbsResourceDef.ID_LifeOfProject, lifeOfProject);
    }

    public void setLifeOfProjectFlag(boolean lifeOfProjectFlag)
        throws PhoenixException
    {
        setBooleanField(WbsResourceDef.ID_LifeOfProjectFlag, lifeOfProjectFlag);
    }

    public void setPercentAllocation(double percentAllocation)
        throws PhoenixException
    {
        // The double is passed through unchanged, so its scale (for example 50 or 0.5 for half) is
        // whatever writers and readers of this field agree on.
        setDouble(WbsResourceDef.ID_PercentAllocation, percentAllocation);
    }

    public void setResourceRequestData(String resourceRequestData)
        throws PhoenixException
    {
        setStringField(WbsResourceDef.ID_ResourceRequestData, resourceRequestData);
    }

    public void setSearchCriteria(SearchTemplate searchCriteria)
        throws PhoenixException
    {
        // A whole SearchTemplate value is stored in one field through the base class's template
        // accessor.
        setSearchTemplate(WbsResourceDef.ID_SearchCriteria, searchCriteria);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        // Baseline state uses the YesNo value type rather than a boolean, unlike the two flag
        // fields above.
        setYesNo(WbsResourceDef.ID_IsBaseline, isBaseline);
    }

    /* Getters */
    public ObjectId getWbsResourceId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_WbsResourceId);
    }

    public ObjectId getWbsResourceCatgId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_WbsResourceCatgId);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_ProjectId);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        // Read-only through this class. No matching setter exists, so the value can only come from
        // the base object's own loading.
        return getString(WbsResourceDef.ID_ProjectShortName);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_WbsId);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_WbsShortName);
    }

    public ObjectId getResourceId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_ResourceId);
    }

    public ObjectId getRoleId()
        throws PhoenixException
    {
        return getIdField(WbsResourceDef.ID_RoleId);
    }

    public String getRoleName()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_RoleName);
    }

    public String getResourceName()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_ResourceName);
    }

    public String getWbsResourceCatgName()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_WbsResourceCatgName);
    }

    public ResourceType getResourceType()
        throws PhoenixException
    {
        // The raw string is read first and then mapped by ResourceType.getResourceType. What comes
        // back for a missing or unknown string depends on that lookup.
        String sType = getString(WbsResourceDef.ID_ResourceType);
        return ResourceType.getResourceType(sType);
    }

    public StatusCode getStatusCode()
        throws PhoenixException
    {
        // Same two-step pattern as getResourceType: read the stored string, then map it through
        // StatusCode.getStatusCode.
        String sType = getString(WbsResourceDef.ID_StatusCode);
        return StatusCode.getStatusCode(sType);
    }

    public java.sql.Date getStartDate()
        throws PhoenixException
    {
        return getDate(WbsResourceDef.ID_StartDate);
    }

    public java.sql.Date getEndDate()
        throws PhoenixException
    {
        return getDate(WbsResourceDef.ID_EndDate);
    }

    public String getCommitted()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_Committed);
    }

    public boolean getCommittedFlag()
        throws PhoenixException
    {
        return getBooleanField(WbsResourceDef.ID_CommittedFlag);
    }

    public String getLifeOfProject()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_LifeOfProject);
    }

    public boolean getLifeOfProjectFlag()
        throws PhoenixException
    {
        return getBooleanField(WbsResourceDef.ID_LifeOfProjectFlag);
    }

    public double getPercentAllocation()
        throws PhoenixException
    {
        return getDouble(WbsResourceDef.ID_PercentAllocation);
    }

    public String getResourceRequestData()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_ResourceRequestData);
    }

    public SearchTemplate getSearchCriteria()
        throws PhoenixException
    {
        return getSearchTemplate(WbsResourceDef.ID_SearchCriteria);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(WbsResourceDef.ID_IsBaseline);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        // The create and update dates and users have getters only, so this class never writes
        // them.
        return getDate(WbsResourceDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(WbsResourceDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(WbsResourceDef.ID_LastUpdateUser);
    }
}
