/*
 * Wraps a WbsResourceDef.WBSRESOURCE_DEF record holding project, Wbs, resource, role and category
 * ids, plus start and end dates, allocation, commitment and search-criteria fields. Setters hand
 * String input, and one SearchTemplate, to typed inherited setters named by ID_ constants. Getters
 * read FLD_ constants through inherited formatters. getResourceType and getStatusCode take the
 * default-formatted value and map it to an enum. They return that enum's description from the
 * inherited sessionCommands' string localizer. ResourceName, ProjectShortName, WbsShortName,
 * category name, type, status and the audit fields can be read but not set here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

import java.io.Serializable;

/**
 * Business object backed by {@link WbsResourceDef}.
 */
public class WbsResource extends BusinessObject implements Serializable
{
  /**
   * No ObjectId is given, so the superclass gets null in its place with the same definition.
   */
  public WbsResource(PSessionCommands sessionInfo)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceDef.WBSRESOURCE_DEF, null);
  }

  /**
   * Binds objID to the same definition as the one-argument constructor.
   */
  public WbsResource(PSessionCommands sessionInfo, ObjectId objID)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceDef.WBSRESOURCE_DEF, objID);
  }

  /**
   * Static helper fixed to WBSRESOURCE_DEF; it returns what BusinessObject.addIconFieldNames
   * builds from resultsFieldNames.
   */
  public static String addIconFieldNames(
                       String resultsFieldNames)
                throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(
             WbsResourceDef.WBSRESOURCE_DEF, resultsFieldNames);
  }

  public void setWbsResourceId(String wbsResourceId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceDef.ID_WbsResourceId, wbsResourceId);
  }

  public void setWbsResourceCatgId(String wbsResourceCatgId)
                   throws PhoenixException
  {
    // WbsResourceCatg exposes an id field under this same name. Here it is written with
    // setObjectId and read as integer text.
    setObjectId(WbsResourceDef.ID_WbsResourceCatgId, wbsResourceCatgId);
  }

  public void setProjectId(String projectId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceDef.ID_ProjectId, projectId);
  }

  public void setWbsId(String wbsId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceDef.ID_WbsId, wbsId);
  }

  public void setResourceId(String resourceId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceDef.ID_ResourceId, resourceId);
  }

  public void setRoleId(String roleId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceDef.ID_RoleId, roleId);
  }

  public void setRoleName(String roleName)
                   throws PhoenixException
  {
    setStringValue(WbsResourceDef.ID_RoleName, 
                   roleName);
  }

  /**
   * Start and end dates are parsed by setDate and read back through formatDate.
   */
  public void setStartDate(String startDate)
                   throws PhoenixException
  {
    setDate(WbsResourceDef.ID_StartDate,
            startDate);
  }

  public void setEndDate(String endDate)
                   throws PhoenixException
  {
    setDate(WbsResourceDef.ID_EndDate,
            endDate);
  }

  public void setCommitted(String committed)
                   throws PhoenixException
  {
    // Committed is stored as a plain string while CommittedFlag is a boolean. Their getters read
    // them with getStringArray and formatEnum respectively.
    setStringValue(WbsResourceDef.ID_Committed, 
                   committed);
  }

  public void setCommittedFlag(String committedFlag)
                   throws PhoenixException
  {
    setBoolean(WbsResourceDef.ID_CommittedFlag,
               committedFlag);
  }

  public void setLifeOfProject(String lifeOfProject)
                   throws PhoenixException
  {
    // Same split as Committed: LifeOfProject is a string and LifeOfProjectFlag a boolean read
    // through formatEnum.
    setStringValue(WbsResourceDef.ID_LifeOfProject, 
                   lifeOfProject);
  }

  public void setLifeOfProjectFlag(String lifeOfProjectFlag)
                   throws PhoenixException
  {
    setBoolean(WbsResourceDef.ID_LifeOfProjectFlag,
               lifeOfProjectFlag);
  }

  public void setPercentAllocation(String percentAllocation)
                   throws PhoenixException
  {
    // Goes through setNonNegativeValue rather than a unit or cost setter. getPercentAllocation
    // returns the stored value unformatted via getRawString.
    setNonNegativeValue(WbsResourceDef.ID_PercentAllocation, 
                   percentAllocation);
  }

  public void setResourceRequestData(String resourceRequestData)
                   throws PhoenixException
  {
    setStringValue(WbsResourceDef.ID_ResourceRequestData, 
                   resourceRequestData);
  }

  public void setSearchCriteria(SearchTemplate searchCriteria)
                   throws PhoenixException
  {
    // The only setter taking a typed object rather than a String. getSearchCriteria reads the
    // value back as a SearchTemplate through getSearchTemplate2.
    setSearchTemplate(WbsResourceDef.ID_SearchCriteria,
                      searchCriteria);
  }

  public void setIsBaseline(String isBaseline)
                   throws PhoenixException
  {
    setYesNo(WbsResourceDef.ID_IsBaseline,
            isBaseline);
  }


  // GET Methods
  public String getWbsResourceId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_WbsResourceId);
  }

  public String getWbsResourceCatgId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_WbsResourceCatgId);
  }

  public String getProjectId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_ProjectId);
  }

  public String getProjectShortName()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_ProjectShortName);
  }

  public String getWbsId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_WbsId);
  }

  public String getWbsShortName()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_WbsShortName);
  }

  public String getResourceId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_ResourceId);
  }

  public String getRoleId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceDef.FLD_RoleId);
  }

  public String getRoleName()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_RoleName);
  }

  public String getResourceName()
                throws PhoenixException
  {
    // ResourceName and WbsResourceCatgName have getters only; nothing in this class writes them.
    return getStringArray(WbsResourceDef.FLD_ResourceName);
  }

  public String getWbsResourceCatgName()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_WbsResourceCatgName);
  }

  public String getResourceType()
                throws PhoenixException
  {
    String   sType;
    ResourceType type;

    // Reads by the ID_ constant, the form the setters use, rather than an FLD_ constant. The
    // resulting string is handed to ResourceType.getResourceType.
    sType = formatDefault(WbsResourceDef.ID_ResourceType);
    type = ResourceType.getResourceType(sType);
    // Returns the enum's description from the session's string localizer, not the stored value, so
    // the text follows that localizer.
    return (type.getDescription(sessionCommands.getStringLocalizer()));
  }

  public String getStatusCode()
                throws PhoenixException
  {
    String   sType;
    StatusCode type;

    // Same three-step lookup as getResourceType: formatDefault on the ID_ constant,
    // StatusCode.getStatusCode, then the localized description.
    sType = formatDefault(WbsResourceDef.ID_StatusCode);
    type = StatusCode.getStatusCode(sType);
    return (type.getDescription(sessionCommands.getStringLocalizer()));
  }

  public String getStartDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceDef.FLD_StartDate);
  }

  public String getEndDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceDef.FLD_EndDate);
  }

  public String getCommitted()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_Committed);
  }

  public String getCommittedFlag()
                throws PhoenixException
  {
    return formatEnum(WbsResourceDef.FLD_CommittedFlag);
  }

  public String getLifeOfProject()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_LifeOfProject);
  }

  public String getLifeOfProjectFlag()
                throws PhoenixException
  {
    return formatEnum(WbsResourceDef.FLD_LifeOfProjectFlag);
  }

  public String getPercentAllocation()
                throws PhoenixException
  {
    // getRawString bypasses the formatters the other getters use, so the caller receives the
    // stored text as is.
    return getRawString(WbsResourceDef.FLD_PercentAllocation);
  }

  public String getResourceRequestData()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_ResourceRequestData);
  }

  public SearchTemplate getSearchCriteria()
                throws PhoenixException
  {
    // Returned as a SearchTemplate rather than a String, matching the type setSearchCriteria
    // accepts.
    return getSearchTemplate2(WbsResourceDef.FLD_SearchCriteria);
  }

  public String getIsBaseline()
                throws PhoenixException
  {
    return formatYesNo(WbsResourceDef.FLD_IsBaseline);
  }

  public String getCreateDate()
                throws PhoenixException
  {
    // The audit getters read the create and update fields: dates through formatDate and users
    // through getStringArray. No setters exist for them here.
    return formatDate(WbsResourceDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceDef.FLD_LastUpdateUser);
  }
}
