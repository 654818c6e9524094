/*
 * Typed accessor layer for a record tying a funding source to a project, carrying an expense
 * amount as Cost, a weight as Percent, and WBS and project labels. Each method forwards to an
 * inherited BusinessObject getter or setter keyed by a ProjectFundingDef field id, so a set and a
 * later get on the same id go through the same inherited field store. The funding source name, the
 * WBS id, the scenario flag and the audit fields have getters but no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectFundingDef;

public class ProjectFunding extends BusinessObject {
  public ProjectFunding() throws PhoenixException
  {
    // Passes a null object id, cast to ObjectId so the call resolves to the same superclass
    // constructor as the form taking an id.
    super(ProjectFundingDef.PROJECTFUNDING_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectFunding(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectFundingDef.PROJECTFUNDING_DEF, objID);
  }
  public void setProjectFundingId(com.pelsavia.common.value.ObjectId p_projectfundingid)
      throws PhoenixException
  {
    setIdField(ProjectFundingDef.ID_ProjectFundingId, p_projectfundingid);
  }
  public void setFundingExpense(com.pelsavia.common.value.Cost p_fundingexpense)
      throws PhoenixException
  {
    // The Cost value is passed on as given; this method applies no range or sign check of its own.
    setCost(ProjectFundingDef.ID_FundingExpense, p_fundingexpense);
  }
  public void setFundingWeight(com.pelsavia.common.value.Percent p_fundingweight)
      throws PhoenixException
  {
    // No range check is made here on the Percent value before it is stored under ID_FundingWeight.
    setPercent(ProjectFundingDef.ID_FundingWeight, p_fundingweight);
  }
  public void setFundingId(com.pelsavia.common.value.ObjectId p_fundingid)
      throws PhoenixException
  {
    setIdField(ProjectFundingDef.ID_FundingId, p_fundingid);
  }
  public void setProjectId(com.pelsavia.common.value.ObjectId p_projectid)
      throws PhoenixException
  {
    setIdField(ProjectFundingDef.ID_ProjectId, p_projectid);
  }
  public void setWbsName(java.lang.String p_wbsname)
      throws PhoenixException
  {
    setStringField(ProjectFundingDef.ID_WbsName, p_wbsname);
  }
  public void setProjectName(java.lang.String p_projectname)
      throws PhoenixException
  {
    setStringField(ProjectFundingDef.ID_ProjectName, p_projectname);
  }
  public void setProjectProjectFlag(java.lang.String p_projectprojectflag)
      throws PhoenixException
  {
    // ProjectProjectFlag is a free string; this method checks it against no set of allowed values.
    setStringField(ProjectFundingDef.ID_ProjectProjectFlag, p_projectprojectflag);
  }
  public void setIsBaseline(com.pelsavia.common.value.YesNo p_isbaseline)
      throws PhoenixException
  {
    setYesNo(ProjectFundingDef.ID_IsBaseline, p_isbaseline);
  }
  public com.pelsavia.common.value.ObjectId getProjectFundingId()
      throws PhoenixException
  {
    return getIdField(ProjectFundingDef.ID_ProjectFundingId);
  }
  public com.pelsavia.common.value.Cost getFundingExpense()
      throws PhoenixException
  {
    return getCost(ProjectFundingDef.ID_FundingExpense);
  }
  public com.pelsavia.common.value.Percent getFundingWeight()
      throws PhoenixException
  {
    return getPercent(ProjectFundingDef.ID_FundingWeight);
  }
  public com.pelsavia.common.value.ObjectId getFundingId()
      throws PhoenixException
  {
    return getIdField(ProjectFundingDef.ID_FundingId);
  }
  public java.lang.String getFundingSourceName()
      throws PhoenixException
  {
    // Read-only here: no setter exists for FundingSourceName in this class.
    return getString(ProjectFundingDef.ID_FundingSourceName);
  }
  public com.pelsavia.common.value.ObjectId getProjectId()
      throws PhoenixException
  {
    return getIdField(ProjectFundingDef.ID_ProjectId);
  }
  public com.pelsavia.common.value.ObjectId getWbsId()
      throws PhoenixException
  {
    // WbsId is getter-only, although setWbsName lets a caller write the matching name. Changing
    // the name does not touch this id through any code in this class.
    return getIdField(ProjectFundingDef.ID_WbsId);
  }
  public java.lang.String getWbsName()
      throws PhoenixException
  {
    return getString(ProjectFundingDef.ID_WbsName);
  }
  public java.lang.String getProjectName()
      throws PhoenixException
  {
    return getString(ProjectFundingDef.ID_ProjectName);
  }
  public java.lang.String getProjectProjectFlag()
      throws PhoenixException
  {
    return getString(ProjectFundingDef.ID_ProjectProjectFlag);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(ProjectFundingDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(ProjectFundingDef.ID_LastUpdateDate);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(ProjectFundingDef.ID_CreateUser);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(ProjectFundingDef.ID_LastUpdateUser);
  }
  public com.pelsavia.common.value.YesNo getIsBaseline()
      throws PhoenixException
  {
    return getYesNo(ProjectFundingDef.ID_IsBaseline);
  }
  public com.pelsavia.common.value.YesNo getIsScenario()
      throws PhoenixException
  {
    // IsScenario has no setter, unlike IsBaseline above, so this flag is read-only through this
    // class.
    return getYesNo(ProjectFundingDef.ID_IsScenario);
  }
}
