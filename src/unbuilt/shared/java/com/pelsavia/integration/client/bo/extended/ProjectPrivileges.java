/*
 * Reads and edits privilege lists held in fields 4, 5 and 6 of a BusinessObject, turning each
 * ProjectPrivilege into its privnum string through PrivilegeHelper. hasPrivilege and getPrivileges
 * only read field 4 as a comma-separated list, and give false or an empty array when it is not
 * loaded. setPrivilege writes only to fields 5 and 6, moving a privnum into one and out of the
 * other. It then walks privilegeGroups so that related privileges in the same group follow the
 * change. The three constructors just forward to BusinessObject.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

public class ProjectPrivileges extends BusinessObject
{
  // Groups of related privileges; within a group, each privilege requires
  // the ones listed before it.
  ProjectPrivilege[][] privilegeGroups = 
  { { ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS,
      ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS },

    { ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES,
      ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES,
      ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES },

    { ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES,
      ProjectPrivilege.ADD_EPS_ACTIVITY_CODES,
      ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES },

    { ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS,
      ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS }, };

  
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected ProjectPrivileges(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ProjectPrivileges(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected ProjectPrivileges(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }


  
  /*****************************************************************************/
  /*                           Information Methods                             */
  /*****************************************************************************/

  protected boolean hasPrivilege(ProjectPrivilege priv) throws BusinessObjectException
  {
    // Null and ProjectPrivilege.NULL are rejected before the loaded check, so they throw even when
    // field 4 was never loaded.
    if (priv == null)
      throw new BusinessObjectException("Privilege parameter may not be null.");

    if (priv.equals(ProjectPrivilege.NULL))
      throw new BusinessObjectException("Privilege parameter is invalid.");

    // An unloaded field answers false rather than throwing, so from the result alone a caller
    // cannot tell "not loaded" from "not granted".
    if (!isFieldLoaded(4))
      return false;

    String privnum = PrivilegeHelper.getProjectPrivilegePrivnum(priv);

    if (privnum == null)
      throw new BusinessObjectException("Invalid privilege.");

    return containsListValue(4, privnum);
  }


  
  /*****************************************************************************/
  /*                         Information/Action Methods                        */
  /*****************************************************************************/

  protected void setPrivilege(ProjectPrivilege target, boolean value)
    throws BusinessObjectException
  {
    if (target == null)
      throw new BusinessObjectException("Privilege parameter may not be null.");

    if (target.equals(ProjectPrivilege.NULL))
      throw new BusinessObjectException("Privilege parameter is invalid.");

    String targetPrivnum = PrivilegeHelper.getProjectPrivilegePrivnum(target);

    if (targetPrivnum == null)
      throw new BusinessObjectException("Invalid privilege.");

    // The privnum is added to one of fields 5 and 6 and removed from the other, so after the call
    // it sits only in the list that matches value.
    if (value)
    {
      // Enable the target privilege, then its prerequisites.

      addListValue(5, targetPrivnum);
      removeListValue(6, targetPrivnum);
    }
    else
    {
      // Disable the target privilege, then any descendents.

      addListValue(6, targetPrivnum);
      removeListValue(5, targetPrivnum);
    }

    // Apply the change to the related privileges in the target's group.
    for (int i = 0; i < privilegeGroups.length; i++)
    {
      for (int j = 0; j < privilegeGroups[i].length; j++)
      {
        // Only the first group that holds the target is acted on, since the method returns once a
        // match is handled. A privilege in no group changes only itself.
        if (target.equals(privilegeGroups[i][j]))
        {
          if (value)
          {
            // Granting walks the entries before the target. Example: granting
            // DELETE_PROJECT_ACTIVITY_CODES at position 2 also grants the EDIT and ADD
            // activity-code privileges at positions 0 and 1.
            for (int k = 0; k < j; k++)
            {
              String privnum = PrivilegeHelper
                .getProjectPrivilegePrivnum(privilegeGroups[i][k]);
              addListValue(5, privnum);
              removeListValue(6, privnum);
            }
          }
          else
          {
            // Revoking walks the entries after the target, from the end backwards. Example:
            // revoking VIEW_PROJECT_COSTS_OR_FINANCIALS at position 0 also revokes
            // EDIT_PROJECT_WBS_FINANCIALS, while revoking the last entry of a group touches
            // nothing else.
            for (int k = privilegeGroups[i].length - 1; k > j; k--)
            {
              String privnum = PrivilegeHelper
                .getProjectPrivilegePrivnum(privilegeGroups[i][k]);
              addListValue(6, privnum);
              removeListValue(5, privnum);
            }
          }
          return;
        }
      }
    }
  }


  /**
   * Splits field 4 on commas, trims each token, looks it up by privnum and keeps the text's order.
   * The result is an empty array, not null, when the field is unloaded or null.
   */
  protected ProjectPrivilege[] getPrivileges() throws BusinessObjectException
  {
    if (!isFieldLoaded(4))
      return new ProjectPrivilege[0];

    String allEnabledPrivnums = getStringValue(4);

    if (allEnabledPrivnums == null)
      return new ProjectPrivilege[0];

    StringTokenizer tokenizer = new StringTokenizer(
      allEnabledPrivnums, ",");
    
    // Sized from countTokens before the loop, so there is one slot per token. StringTokenizer
    // skips empty tokens, so "a,,b" yields two slots.
    ProjectPrivilege[] enabledPrivs = new ProjectPrivilege[tokenizer.countTokens()];

    int pos = 0;

    while (tokenizer.hasMoreTokens())
    {
      String privnum = tokenizer.nextToken();
      ProjectPrivilege pp = PrivilegeHelper
        .getProjectPrivilegeByPrivnum(privnum.trim());

      enabledPrivs[pos++] = pp;
    }

    return enabledPrivs;
  }

}
