/*
 * Typed accessor layer for a saved project portfolio record. It holds the owner, name, type, flags
 * for including closed and what-if projects, a description and a LongString payload. Project
 * membership is held three ways, as a list string, an indexed string array and a Filter, alongside
 * refresh and audit dates. Each method forwards to an inherited BusinessObject getter or setter
 * keyed by a ProjectPortfolioDef field id. PortfolioType is the one field converted here: it is
 * stored as enum text after a null check and mapped back on read. UserName, UpperPortfolioName,
 * HasScenarios and the audit fields are read-only through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;

public class ProjectPortfolio extends BusinessObject {
  public ProjectPortfolio() throws PhoenixException
  {
    // The null id is cast to ObjectId so the call binds the same superclass constructor as the
    // id-taking form.
    super(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectPortfolio(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, objID);
  }
  public void setPortfolioId(com.pelsavia.common.value.ObjectId p_portfolioid)
      throws PhoenixException
  {
    setIdField(ProjectPortfolioDef.ID_PortfolioId, p_portfolioid);
  }
  public void setUserId(com.pelsavia.common.value.ObjectId p_userid)
      throws PhoenixException
  {
    setIdField(ProjectPortfolioDef.ID_UserId, p_userid);
  }
  public void setPortfolioName(java.lang.String p_portfolioname)
      throws PhoenixException
  {
    setStringField(ProjectPortfolioDef.ID_PortfolioName, p_portfolioname);
  }
  public void setPortfolioType(com.pelsavia.enm.PortfolioType p_portfoliotype)
      throws PhoenixException
  {
    // Throws before writing when given Java null or PortfolioType.NULL, so this setter never
    // stores either; any other value is saved as its toString() text.
    if (p_portfoliotype == null || p_portfoliotype == com.pelsavia.enm.PortfolioType.NULL)
    {
      throw new PhoenixException("PortfolioType cannot be null.");
    }
    setStringField(ProjectPortfolioDef.ID_PortfolioType, p_portfoliotype.toString());
  }
  public void setIncludeClosedProjects(boolean p_includeclosedprojects)
      throws PhoenixException
  {
    // Primitive boolean, so there is no unset state to pass; setIncludeWhatifProjects below
    // follows the same rule.
    setBooleanField(ProjectPortfolioDef.ID_IncludeClosedProjects, p_includeclosedprojects);
  }
  public void setIncludeWhatifProjects(boolean p_includewhatifprojects)
      throws PhoenixException
  {
    setBooleanField(ProjectPortfolioDef.ID_IncludeWhatifProjects, p_includewhatifprojects);
  }
  public void setPortfolioDescription(java.lang.String p_portfoliodescription)
      throws PhoenixException
  {
    setStringField(ProjectPortfolioDef.ID_PortfolioDescription, p_portfoliodescription);
  }
  public void setPortfolioData(com.pelsavia.common.value.LongString p_portfoliodata)
      throws PhoenixException
  {
    // The LongString payload is stored as given; this class does not parse it.
    setLongString(ProjectPortfolioDef.ID_PortfolioData, p_portfoliodata);
  }
  public void setProjectList(java.lang.String p_projectlist)
      throws PhoenixException
  {
    // ProjectList, ProjectIdList and ProjectIdArray are three separate fields; writing one does
    // not update the others here.
    setStringField(ProjectPortfolioDef.ID_ProjectList, p_projectlist);
  }
  @Deprecated
  public void setProjectIdList(java.lang.String p_projectidlist)
      throws PhoenixException
  {
    // Marked @Deprecated but still writes ID_ProjectIdList directly.
    setStringField(ProjectPortfolioDef.ID_ProjectIdList, p_projectidlist);
  }
  public void setProjectIdArray(int index, java.lang.String p_projectidarray)
      throws PhoenixException
  {
    // Writes one element at the given index of the array field. The index is passed through
    // unchecked, so bounds and growth behavior are up to setStringElement.
    setStringElement(ProjectPortfolioDef.ID_ProjectIdArray, index, p_projectidarray);
  }
  public void setProjectFilter(com.pelsavia.common.value.Filter p_projectfilter)
      throws PhoenixException
  {
    setFilter(ProjectPortfolioDef.ID_ProjectFilter, p_projectfilter);
  }
  public void setReapplyProjectFilter(com.pelsavia.common.value.YesNo p_reapplyprojectfilter)
      throws PhoenixException
  {
    // ReapplyProjectFilter is a YesNo stored separately from ProjectFilter; setting a new filter
    // here does not change it.
    setYesNo(ProjectPortfolioDef.ID_ReapplyProjectFilter, p_reapplyprojectfilter);
  }
  public void setProjectUnstaffedStaffedData(java.lang.String p_projectunstaffedstaffeddata)
      throws PhoenixException
  {
    setStringField(ProjectPortfolioDef.ID_ProjectUnstaffedStaffedData, p_projectunstaffedstaffeddata);
  }
  public void setLastRefreshDate(java.sql.Date p_lastrefreshdate)
      throws PhoenixException
  {
    // LastRefreshDate is the only date with both a setter and a getter in this class.
    setDate(ProjectPortfolioDef.ID_LastRefreshDate, p_lastrefreshdate);
  }
  public com.pelsavia.common.value.ObjectId getPortfolioId()
      throws PhoenixException
  {
    return getIdField(ProjectPortfolioDef.ID_PortfolioId);
  }
  public com.pelsavia.common.value.ObjectId getUserId()
      throws PhoenixException
  {
    return getIdField(ProjectPortfolioDef.ID_UserId);
  }
  public java.lang.String getPortfolioName()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_PortfolioName);
  }
  public com.pelsavia.enm.PortfolioType getPortfolioType()
      throws PhoenixException
  {
    String sType = getString(ProjectPortfolioDef.ID_PortfolioType);
    // Reads the stored text and maps it through PortfolioType.getPortfolioType; handling of text
    // that matches no constant is left to that method.
    return com.pelsavia.enm.PortfolioType.getPortfolioType(sType);
  }
  public boolean getIncludeClosedProjects()
      throws PhoenixException
  {
    return getBooleanField(ProjectPortfolioDef.ID_IncludeClosedProjects);
  }
  public boolean getIncludeWhatifProjects()
      throws PhoenixException
  {
    return getBooleanField(ProjectPortfolioDef.ID_IncludeWhatifProjects);
  }
  public java.lang.String getPortfolioDescription()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_PortfolioDescription);
  }
  public java.lang.String getUserName()
      throws PhoenixException
  {
    // UserName is getter-only, while setUserId writes the owner id; no code here ties the two
    // together.
    return getString(ProjectPortfolioDef.ID_UserName);
  }
  public com.pelsavia.common.value.LongString getPortfolioData()
      throws PhoenixException
  {
    return getLongString(ProjectPortfolioDef.ID_PortfolioData);
  }
  public java.lang.String getProjectList()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_ProjectList);
  }
  @Deprecated
  public java.lang.String getProjectIdList()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_ProjectIdList);
  }
  public java.lang.String getProjectIdArray(int index)
      throws PhoenixException
  {
    // Reads one element by index through getStringElement, with the index passed unchecked as in
    // the setter.
    return getStringElement(ProjectPortfolioDef.ID_ProjectIdArray, index);
  }
  public com.pelsavia.common.value.Filter getProjectFilter()
      throws PhoenixException
  {
    return getFilterField(ProjectPortfolioDef.ID_ProjectFilter);
  }
  public com.pelsavia.common.value.YesNo getReapplyProjectFilter()
      throws PhoenixException
  {
    return getYesNo(ProjectPortfolioDef.ID_ReapplyProjectFilter);
  }
  public java.lang.String getProjectUnstaffedStaffedData()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_ProjectUnstaffedStaffedData);
  }
  public java.lang.String getUpperPortfolioName()
      throws PhoenixException
  {
    // UpperPortfolioName is read-only here, and setPortfolioName does not write it.
    return getString(ProjectPortfolioDef.ID_UpperPortfolioName);
  }
  public com.pelsavia.common.value.YesNo getHasScenarios()
      throws PhoenixException
  {
    return getYesNo(ProjectPortfolioDef.ID_HasScenarios);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(ProjectPortfolioDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(ProjectPortfolioDef.ID_LastUpdateDate);
  }
  public java.sql.Date getLastRefreshDate()
      throws PhoenixException
  {
    return getDate(ProjectPortfolioDef.ID_LastRefreshDate);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_CreateUser);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(ProjectPortfolioDef.ID_LastUpdateUser);
  }
}
