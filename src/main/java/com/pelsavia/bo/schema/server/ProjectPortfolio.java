package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;

/**
 * Typed accessors over the ProjectPortfolio definition; the integer passed to each base accessor
 * is the field position and must match that definition.
 */
public class ProjectPortfolio extends BusinessObject {
  public ProjectPortfolio() throws PhoenixException
  {
    super(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectPortfolio(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, objID);
  }
  public void setPortfolioId(com.pelsavia.common.value.ObjectId p_portfolioid)
      throws PhoenixException
  {
    setIdField(0, p_portfolioid);
  }
  public void setUserId(com.pelsavia.common.value.ObjectId p_userid)
      throws PhoenixException
  {
    setIdField(1, p_userid);
  }
  public void setPortfolioName(java.lang.String p_portfolioname)
      throws PhoenixException
  {
    setStringField(2, p_portfolioname);
  }
  /**
   * Null and the NULL constant are refused with a PhoenixException, so the type cannot be cleared
   * through this setter.
   */
  public void setPortfolioType(com.pelsavia.enm.PortfolioType p_portfoliotype)
      throws PhoenixException
  {
    if (p_portfoliotype == null || p_portfoliotype == com.pelsavia.enm.PortfolioType.NULL)
    {
      throw new PhoenixException("PortfolioType cannot be null.");
    }
    // Stored as its string form and read back through PortfolioType.getPortfolioType.
    setStringField(3, p_portfoliotype.toString());
  }
  public void setIncludeClosedProjects(boolean p_includeclosedprojects)
      throws PhoenixException
  {
    setBooleanField(4, p_includeclosedprojects);
  }
  public void setIncludeWhatifProjects(boolean p_includewhatifprojects)
      throws PhoenixException
  {
    setBooleanField(5, p_includewhatifprojects);
  }
  public void setPortfolioDescription(java.lang.String p_portfoliodescription)
      throws PhoenixException
  {
    setStringField(6, p_portfoliodescription);
  }
  /**
   * Position 7 (user name) is skipped and is only readable here.
   */
  public void setPortfolioData(com.pelsavia.common.value.LongString p_portfoliodata)
      throws PhoenixException
  {
    setLongString(8, p_portfoliodata);
  }
  public void setProjectList(java.lang.String p_projectlist)
      throws PhoenixException
  {
    setStringField(9, p_projectlist);
  }
  /**
   * Kept alongside the element-wise project id field at position 11; the two are separate fields
   * and nothing here copies one into the other.
   */
  @Deprecated
  public void setProjectIdList(java.lang.String p_projectidlist)
      throws PhoenixException
  {
    setStringField(10, p_projectidlist);
  }
  /**
   * Writes one element of the array field at position 11; the valid index range is decided by the
   * base class.
   */
  public void setProjectIdArray(int index, java.lang.String p_projectidarray)
      throws PhoenixException
  {
    setStringElement(11, index, p_projectidarray);
  }
  public void setProjectFilter(com.pelsavia.common.value.Filter p_projectfilter)
      throws PhoenixException
  {
    setFilter(12, p_projectfilter);
  }
  public void setReapplyProjectFilter(com.pelsavia.common.value.YesNo p_reapplyprojectfilter)
      throws PhoenixException
  {
    setYesNo(13, p_reapplyprojectfilter);
  }
  public void setProjectUnstaffedStaffedData(java.lang.String p_projectunstaffedstaffeddata)
      throws PhoenixException
  {
    setStringField(14, p_projectunstaffedstaffeddata);
  }
  /**
   * Positions 15 to 18 are skipped, so upper portfolio name, scenario flag and create and update
   * dates are read-only; only the refresh date at 19 can be set.
   */
  public void setLastRefreshDate(java.sql.Date p_lastrefreshdate)
      throws PhoenixException
  {
    setDate(19, p_lastrefreshdate);
  }
  public com.pelsavia.common.value.ObjectId getPortfolioId()
      throws PhoenixException
  {
    return getIdField(0);
  }
  public com.pelsavia.common.value.ObjectId getUserId()
      throws PhoenixException
  {
    return getIdField(1);
  }
  public java.lang.String getPortfolioName()
      throws PhoenixException
  {
    return getString(2);
  }
  public com.pelsavia.enm.PortfolioType getPortfolioType()
      throws PhoenixException
  {
    String sType = getString(3);
    return com.pelsavia.enm.PortfolioType.getPortfolioType(sType);
  }
  public boolean getIncludeClosedProjects()
      throws PhoenixException
  {
    return getBooleanField(4);
  }
  public boolean getIncludeWhatifProjects()
      throws PhoenixException
  {
    return getBooleanField(5);
  }
  public java.lang.String getPortfolioDescription()
      throws PhoenixException
  {
    return getString(6);
  }
  public java.lang.String getUserName()
      throws PhoenixException
  {
    return getString(7);
  }
  public com.pelsavia.common.value.LongString getPortfolioData()
      throws PhoenixException
  {
    return getLongString(8);
  }
  public java.lang.String getProjectList()
      throws PhoenixException
  {
    return getString(9);
  }
  @Deprecated
  public java.lang.String getProjectIdList()
      throws PhoenixException
  {
    return getString(10);
  }
  /**
   * Reads a single element; the index follows the same rules as in setProjectIdArray.
   */
  public java.lang.String getProjectIdArray(int index)
      throws PhoenixException
  {
    return getStringElement(11, index);
  }
  public com.pelsavia.common.value.Filter getProjectFilter()
      throws PhoenixException
  {
    return getFilterField(12);
  }
  public com.pelsavia.common.value.YesNo getReapplyProjectFilter()
      throws PhoenixException
  {
    return getYesNo(13);
  }
  public java.lang.String getProjectUnstaffedStaffedData()
      throws PhoenixException
  {
    return getString(14);
  }
  public java.lang.String getUpperPortfolioName()
      throws PhoenixException
  {
    return getString(15);
  }
  public com.pelsavia.common.value.YesNo getHasScenarios()
      throws PhoenixException
  {
    return getYesNo(16);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(17);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(18);
  }
  public java.sql.Date getLastRefreshDate()
      throws PhoenixException
  {
    return getDate(19);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(20);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(21);
  }
}
