/*
 * Translates between GlobalPrivilege values and the string codes held in comma-separated token
 * fields of a BusinessObject, and reads or edits those tokens. Two static maps are built once when
 * the class loads: one gives the code for each privilege and the other gives the privilege for
 * each code. hasPrivilege and getPrivileges read field 4. setPrivilege writes a code into field 5
 * or field 6 and removes it from the other. It then walks privilegeGroups, so granting a privilege
 * also grants the ones before it in its group and revoking one also revokes the ones after it.
 */
package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Security setting related to a global privilege.
 *
 * @hidden
 */
public class GlobalPrivilegeSet extends BusinessObject
{
  /**
   * Map of global privileges to their codes
   */
  private static Map<GlobalPrivilege, String> privilegeCodes;

  /**
   * Map of global privilege codes to privileges
   */
  private static Map<String, GlobalPrivilege> codePrivileges;

  /**
   * Fills privilegeCodes first and then derives codePrivileges from it, so a new privilege needs
   * only one entry here. Every code listed is distinct, which keeps the reverse map one-to-one.
   */
  static
  {
    privilegeCodes = new HashMap<GlobalPrivilege, String>();

    privilegeCodes.put(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES, "22");
    privilegeCodes.put(GlobalPrivilege.EDIT_RESOURCES, "26");
    privilegeCodes.put(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS, "27");
    privilegeCodes.put(GlobalPrivilege.EDIT_COST_ACCOUNTS, "28");
    privilegeCodes.put(GlobalPrivilege.IMPORT_GLOBAL_DATA, "29");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_REPORTS, "31");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS, "32");
    privilegeCodes.put(GlobalPrivilege.EDIT_ROLES, "36");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES, "37");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_CALENDARS, "38");
    privilegeCodes.put(GlobalPrivilege.EDIT_SECURITY_PROFILES, "43");
    privilegeCodes.put(GlobalPrivilege.EDIT_USERS, "44");
    privilegeCodes.put(GlobalPrivilege.EDIT_TIMESHEET_DATES, "45");

    privilegeCodes.put(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS, "49");

    privilegeCodes.put(GlobalPrivilege.EDIT_OBS, "51");
    privilegeCodes.put(GlobalPrivilege.EDIT_PROJECT_CODES, "52");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS, "53");
    privilegeCodes.put(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS, "55");
    privilegeCodes.put(GlobalPrivilege.EDIT_FUNDING_SOURCES, "56");
    privilegeCodes.put(GlobalPrivilege.ADMINISTER_JOB_SERVICES, "58");
    privilegeCodes.put(GlobalPrivilege.RUN_PROJECT_ARCHITECT, "61");
    privilegeCodes.put(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS, "62");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS, "68");
    privilegeCodes.put(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK, "69");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS, "70");
    privilegeCodes.put(GlobalPrivilege.EDIT_RESOURCE_CURVES, "71");
    privilegeCodes.put(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS, "72");

    privilegeCodes.put(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR, "100");
    privilegeCodes.put(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES, "101");
    privilegeCodes.put(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES, "102");
    privilegeCodes.put(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES, "103");
    privilegeCodes.put(GlobalPrivilege.EDIT_SECURE_CODES, "104");
    privilegeCodes.put(GlobalPrivilege.ASSIGN_SECURE_CODES, "105");
    privilegeCodes.put(GlobalPrivilege.VIEW_SECURE_CODES, "106");
    privilegeCodes.put(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY, "108");
    privilegeCodes.put(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS, "113");
    privilegeCodes.put(GlobalPrivilege.EDIT_MSP_TEMPLATES, "114");
    privilegeCodes.put(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES, "115");
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES, "116");
    privilegeCodes.put(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES, "117");
    privilegeCodes.put(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES, "118");
    privilegeCodes.put(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES, "119");
    privilegeCodes.put(GlobalPrivilege.EDIT_RESOURCE_CALENDARS, "125");
    privilegeCodes.put(GlobalPrivilege.ADD_RESOURCES, "126");
    privilegeCodes.put(GlobalPrivilege.DELETE_RESOURCES, "127");
    privilegeCodes.put(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES, "129");
    privilegeCodes.put(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES, "130");
    privilegeCodes.put(GlobalPrivilege.ADD_PROJECT_CODES, "134");
    privilegeCodes.put(GlobalPrivilege.DELETE_PROJECT_CODES, "135");
    privilegeCodes.put(GlobalPrivilege.EDIT_RESOURCE_CODES, "136");
    privilegeCodes.put(GlobalPrivilege.ADD_RESOURCE_CODES, "137");
    privilegeCodes.put(GlobalPrivilege.DELETE_RESOURCE_CODES, "138");
    privilegeCodes.put(GlobalPrivilege.EDIT_ISSUE_FORMS, "131");

    //Scenario global privileges
    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS, "149");

    privilegeCodes.put(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS, "150");

    privilegeCodes.put(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS, "152");
    privilegeCodes.put(GlobalPrivilege.IMPORT_XML, "153");
    privilegeCodes.put(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS, "155");

    // Inverts privilegeCodes by walking its keys. HashMap iteration order is unspecified, and that
    // only stays harmless while no two privileges share a code.
    codePrivileges = new HashMap<String, GlobalPrivilege>();
    Iterator<GlobalPrivilege> keys = privilegeCodes.keySet().iterator();
    while (keys.hasNext())
    {
      GlobalPrivilege privilege = (GlobalPrivilege) keys.next();
      codePrivileges.put((String) privilegeCodes.get(privilege), privilege);
    }
  }


  /**
   * Groups of related privileges, each ordered so that a privilege depends on
   * the ones before it in its group.
   */
  GlobalPrivilege[][] privilegeGroups = new GlobalPrivilege[][]
    {   //NOTE: setPrivilege relies on the order within each group
      {
        GlobalPrivilege.VIEW_SECURE_CODES, GlobalPrivilege.ASSIGN_SECURE_CODES, GlobalPrivilege.EDIT_SECURE_CODES,
        GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES
      },
      {
        GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES, GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES,
        GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES
      },
      {
        GlobalPrivilege.EDIT_RESOURCES, GlobalPrivilege.ADD_RESOURCES,
        GlobalPrivilege.DELETE_RESOURCES
      },
      {
        GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES, GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES,
        GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES
      },
      {
        GlobalPrivilege.EDIT_PROJECT_CODES, GlobalPrivilege.ADD_PROJECT_CODES,
        GlobalPrivilege.DELETE_PROJECT_CODES
      },
      {
        GlobalPrivilege.EDIT_RESOURCE_CODES, GlobalPrivilege.ADD_RESOURCE_CODES,
        GlobalPrivilege.DELETE_RESOURCE_CODES
      },
    };


  /**
   * All three constructors pass their arguments to BusinessObject unchanged; the class keeps no
   * per-instance state beyond privilegeGroups.
   */
  protected GlobalPrivilegeSet(Session session, BusinessObjectDef busObjDef)
  {
    super(session, busObjDef);
  }

  protected GlobalPrivilegeSet(Session session, BusinessObjectDef busObjDef,
                               ObjectId key)
    throws BusinessObjectException
  {
    super(session, busObjDef, key);
  }

  /**
   * from PrmRowSet constructor
   */
  protected GlobalPrivilegeSet(Session session, BusinessObjectDef busObjDef,
                               PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, busObjDef, rowSet, rowIndex);
  }

  /**
   * Returns whether this privilege set has the given privilege.
   */
  protected boolean hasPrivilege(GlobalPrivilege privilege)
    throws BusinessObjectException
  {
    // A null privilege throws IllegalArgumentException here, while setPrivilege throws
    // BusinessObjectException for the same input.
    if (privilege == null)
    {
      throw new IllegalArgumentException("Privilege parameter may not be null.");
    }
    if (privilege.equals(GlobalPrivilege.NULL))
    {
      throw new BusinessObjectException("Privilege parameter is invalid.");
    }
    // An unavailable field 4 gives false, and this check runs before the code lookup, so an
    // unmapped privilege returns false here instead of throwing.
    if (!avail(4))
    {
      return false;
    }
    String priv = (String) privilegeCodes.get(privilege);
    if (priv == null)
    {
      throw new BusinessObjectException("Invalid privilege.");
    }
    // Searches the tokens of field 4 for the privilege's code, for example "26" for
    // EDIT_RESOURCES.
    return tokenExists(4, priv);
  }


  /**
   * Sets the privilege value (to true or false) on this privilege set.
   */
  protected void setPrivilege(GlobalPrivilege privilege, boolean value)
    throws BusinessObjectException
  {
    if (privilege == null)
    {
      throw new BusinessObjectException("Privilege parameter may not be null.");
    }
    if (privilege.equals(GlobalPrivilege.NULL))
    {
      throw new BusinessObjectException("Privilege parameter is invalid.");
    }
    String priv = (String) privilegeCodes.get(privilege);
    if (priv == null)
    {
      throw new BusinessObjectException("Invalid privilege.");
    }

    // Granting adds the code to field 5 and removes it from field 6, and revoking does the
    // reverse, so the code is moved between the two fields rather than added to both.
    if (value == true)
    {
      addToken(5, priv);
      removeToken(6, priv);
    }
    else
    {
      addToken(6, priv);
      removeToken(5, priv);
    }

    //If it is part of a group, keep the other privileges of the group consistent with it
    //Note that relies on the array of privileges within the group being in the correct order
    for (int i = 0; i < privilegeGroups.length; i++)
    {
      // Only a privilege listed in some group cascades to others; a privilege in no group, such as
      // EDIT_USERS, gets just the single update above.
      for (int j = 0; j < privilegeGroups[i].length; j++)
      {
        if (privilege.equals(privilegeGroups[i][j]))
        {
          if (value == true)
          {
            //Set all the privileges before it in the group to true as well
            for (int k = 0; k < j; k++)
            {
              // Grants earlier group members by editing their tokens directly, without calling
              // setPrivilege again. For example, granting EDIT_SECURE_CODES (j = 2) also grants
              // VIEW_SECURE_CODES (k = 0) and ASSIGN_SECURE_CODES (k = 1), and leaves
              // ADD_AND_DELETE_SECURE_CODES unchanged.
              String privMatch = privilegeCodes.get(privilegeGroups[i][k]);
              addToken(5, privMatch);
              removeToken(6, privMatch);
            }
          }
          else
          {
            //Set all the privileges after it in the group to false as well
            for (int k = privilegeGroups[i].length - 1; k > j; k--)
            {
              // Walks from the end of the group down to j + 1. For example, revoking
              // ASSIGN_SECURE_CODES (j = 1) revokes ADD_AND_DELETE_SECURE_CODES and then
              // EDIT_SECURE_CODES, while VIEW_SECURE_CODES is untouched.
              String privMatch = privilegeCodes.get(privilegeGroups[i][k]);
              addToken(6, privMatch);
              removeToken(5, privMatch);
            }
          }
          // Stops at the first match. No privilege appears in more than one group, so no later
          // group could apply.
          return;
        }
      }
    }
  }


  /**
   * Gets the array of global privileges granted in this privilege set.
   */
  protected GlobalPrivilege[] getPrivileges()
    throws BusinessObjectException
  {
    // An unavailable field 4 and a null value both yield a zero-length array rather than null.
    if (!avail(4))
    {
      return new GlobalPrivilege[0];
    }
    String privString = getStringValue(4);
    if (privString == null)
    {
      return new GlobalPrivilege[0];
    }
    // Splits on commas, and each code is trimmed before lookup. For example, "22, 26" yields
    // EDIT_ADMIN_PREFERENCES_AND_CATEGORIES and then EDIT_RESOURCES, in stored order. An empty
    // string gives a zero-length array.
    StringTokenizer st = new StringTokenizer(privString, ",");
    GlobalPrivilege[] privs = new GlobalPrivilege[st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens())
    {
      String privCode = st.nextToken();
      // The array size is fixed by countTokens beforehand. A code missing from codePrivileges
      // leaves a null entry, and a repeated code appears twice.
      privs[i++] = codePrivileges.get(privCode.trim());
    }
    return privs;
  }
}
