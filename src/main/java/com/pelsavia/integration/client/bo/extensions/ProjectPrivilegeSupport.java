package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

/**
 * The <code>ProjectPrivilegeSupport</code> object provides extensions to business objects that support privileges.
 */
public class ProjectPrivilegeSupport extends BusinessObject
{
  /**
   * Each row lists privileges from weakest to strongest; setPrivilege relies on this order to turn
   * on the earlier entries or turn off the later ones. A privilege listed in no row affects only
   * itself.
   */
  ProjectPrivilege[][] privilegeGroups =
  {
    { ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS,
      ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS },
    { ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES,
      ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES,
      ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES },
    { ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES,
      ProjectPrivilege.ADD_EPS_ACTIVITY_CODES,
      ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES },
    { ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS,
      ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS }
  };
  
  /**
   * @exclude
   */
  protected ProjectPrivilegeSupport(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  /**
   * @exclude
   */
  protected ProjectPrivilegeSupport(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, boDef, objId);
  }

  /**
   * @exclude
   */
  protected ProjectPrivilegeSupport(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }
  
  /**
   * Determines whether the user is granted the specified privilege.
   * Returns <code>false</code> if the privileges field is not loaded.
   * 
   * @exception BusinessObjectException Thrown if the privilege is <code>null</code> or invalid.
   * @param priv The privilege type in question.
   * @return <code>true</code> if the user is granted the privilege; <code>false</code> otherwise.
   */
  protected boolean hasPrivilege(ProjectPrivilege priv)
    throws BusinessObjectException
  {
    if (priv == null)
      throw new BusinessObjectException("Privilege parameter may not be null.");
    
    if (priv.equals(ProjectPrivilege.NULL))
      throw new BusinessObjectException("Privilege parameter is invalid.");
    
    // An unloaded field gives false rather than an exception, so callers cannot tell "not granted"
    // apart from "not loaded".
    if (!isFieldLoaded(ProjectProfileDef.ID_Privileges))
      return false;
    
    String sPriv = PrivilegeHelper.getProjectPrivilegePrivnum(priv);
    if (sPriv == null)
      throw new BusinessObjectException("Invalid privilege.");
    
    return containsId(ProjectProfileDef.ID_Privileges, sPriv);
  }

  /**
   * Turns the specified privilege on or off.
   * 
   * @param priv The privilege type in question.
   * @param bOn <code>true</code> to turn the privilege on; <code>false</code> to turn it off.
   * @exception BusinessObjectException Thrown if the privilege is <code>null</code> or invalid.
   */
  protected void setPrivilege(ProjectPrivilege priv, boolean bOn)
    throws BusinessObjectException
  {
    if (priv == null)
      throw new BusinessObjectException("Privilege parameter may not be null.");
    
    if (priv.equals(ProjectPrivilege.NULL))
      throw new BusinessObjectException("Privilege parameter is invalid.");
    
    String sPriv = PrivilegeHelper.getProjectPrivilegePrivnum(priv);
    if (sPriv == null)
      throw new BusinessObjectException("Invalid privilege.");
    
    if (bOn)
    {
      // PrivilegesToAdd and PrivilegesToRemove hold the pending grants and revokes. Each change adds the privilege to one
      // list and removes it from the other, so a privilege is never in both at once.
      addId(ProjectProfileDef.ID_PrivilegesToAdd, sPriv);
      removeId(ProjectProfileDef.ID_PrivilegesToRemove, sPriv);
    }
    else
    {
      addId(ProjectProfileDef.ID_PrivilegesToRemove, sPriv);
      removeId(ProjectProfileDef.ID_PrivilegesToAdd, sPriv);
    }
    
    // Turning a privilege on also turns on the ones before it in its group;
    // turning it off also turns off the ones after it.
    for (int i = 0; i < privilegeGroups.length; i++)
      for (int j = 0; j < privilegeGroups[i].length; j++)
      {
        // Only the first row containing priv is applied, because of the return below. A privilege
        // listed in two rows would get only the first row's implications.
        ProjectPrivilege privItem = privilegeGroups[i][j];
        
        if (!priv.equals(privItem))
          continue;
        
        if (bOn)
        {
          // For example, turning on DELETE_PROJECT_ACTIVITY_CODES (j = 2) also turns on EDIT and
          // ADD for project activity codes.
          for (int k = 0; k < j; k++)
          {
            String sPrivImplied = PrivilegeHelper.getProjectPrivilegePrivnum(privilegeGroups[i][k]);
            addId(ProjectProfileDef.ID_PrivilegesToAdd, sPrivImplied);
            removeId(ProjectProfileDef.ID_PrivilegesToRemove, sPrivImplied);
          }
        }
        else
        {
          // For example, turning off EDIT_PROJECT_ACTIVITY_CODES (j = 0) also turns off ADD and
          // DELETE for project activity codes.
          for (int k = privilegeGroups[i].length - 1; k > j; k--)
          {
            String sPrivImplied = PrivilegeHelper.getProjectPrivilegePrivnum(privilegeGroups[i][k]);
            addId(ProjectProfileDef.ID_PrivilegesToRemove, sPrivImplied);
            removeId(ProjectProfileDef.ID_PrivilegesToAdd, sPrivImplied);
          }
        }
        return;
      }
  }
  
  /**
   * Obtains the currently-known project privileges.
   * 
   * @return An array of project privileges; empty if the privileges field is not loaded or has no value.
   */
  protected ProjectPrivilege[] getPrivileges()
    throws BusinessObjectException
  {
    if (!isFieldLoaded(ProjectProfileDef.ID_Privileges))
      return new ProjectPrivilege[0];
      
    String sIds = getFieldStringValue(ProjectProfileDef.ID_Privileges);
    
    if (sIds == null)
      return new ProjectPrivilege[0];
    
    // Privileges holds a comma-separated list of privilege numbers. Empty tokens are skipped by
    // StringTokenizer, so ",," adds no entries.
    StringTokenizer st = new StringTokenizer(sIds, ",");
    ProjectPrivilege[] privs = new ProjectPrivilege[st.countTokens()];
    
    int iIndex = 0;
    while (st.hasMoreTokens())
    {
      String sId = st.nextToken();
      // The token is trimmed so that a list like "1, 2" still matches by number.
      privs[iIndex++] = PrivilegeHelper.getProjectPrivilegeByPrivnum(sId.trim());
    }
    
    return privs;
  }
}
