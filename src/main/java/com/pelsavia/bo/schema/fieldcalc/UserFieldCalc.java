package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UserCE;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Routes a named user field to its calc_ method on UserCE, keyed by the field id from
 * UserDef.USER_DEF.
 */
public class UserFieldCalc
{
  public static void calculateField(UserCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    // The case labels below must equal the ids that UserDef.USER_DEF assigns, so renumbering
    // fields there means updating every label here in step.
    final int fieldId = UserDef.USER_DEF.getFieldId(fieldName);


    // Only the listed ids are computed; any other field name, including one the definition does
    // not know, leaves the switch with no work done and no error.
    switch (fieldId)
    {
      // Each case passes the same row set and column map straight through, so the called method
      // reads its inputs from the current row of prs.
      case 16: {
        ce.calc_OldUserPassword(prs, fieldColMap);
        break;
      }

      case 25: {
        ce.calc_PMSettings(prs, fieldColMap);
        break;
      }

      case 26: {
        ce.calc_UserSet(prs, fieldColMap);
        break;
      }

      case 28: {
        ce.calc_NOTIFICATION_IssueAddedWithPriority(prs, fieldColMap);
        break;
      }

      case 29: {
        ce.calc_NOTIFICATION_IssueAddPriority(prs, fieldColMap);
        break;
      }

      case 30: {
        ce.calc_NOTIFICATION_IssueAssignedIssueCode(prs, fieldColMap);
        break;
      }

      case 33: {
        ce.calc_NOTIFICATION_IssueModified(prs, fieldColMap);
        break;
      }

      case 34: {
        ce.calc_NOTIFICATION_IssueHaveProjectAccessRights(prs, fieldColMap);
        break;
      }

      case 35: {
        ce.calc_NOTIFICATION_IssueHaveIssueAccessRights(prs, fieldColMap);
        break;
      }

      case 36: {
        ce.calc_NOTIFICATION_IssueAmProjectOwner(prs, fieldColMap);
        break;
      }

      case 37: {
        ce.calc_NOTIFICATION_IssueAmIssueOwner(prs, fieldColMap);
        break;
      }

      case 38: {
        ce.calc_NOTIFICATION_IssueAmAssignedRsrcToActivity(prs, fieldColMap);
        break;
      }

      case 39: {
        ce.calc_NOTIFICATION_IssuesBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case 40: {
        ce.calc_NOTIFICATION_EventsEventAdded(prs, fieldColMap);
        break;
      }

      case 41: {
        ce.calc_NOTIFICATION_EventsEventModified(prs, fieldColMap);
        break;
      }

      case 42: {
        ce.calc_NOTIFICATION_EventsHaveProjectAccessRights(prs, fieldColMap);
        break;
      }

      case 43: {
        ce.calc_NOTIFICATION_EventsAmProjectOwner(prs, fieldColMap);
        break;
      }

      case 44: {
        ce.calc_NOTIFICATION_EventsAmAssignedAsProjectRsrc(prs, fieldColMap);
        break;
      }

      case 45: {
        ce.calc_NOTIFICATION_EventsBeenInvitedToProject(prs, fieldColMap);
        break;
      }

      case 46: {
        ce.calc_NOTIFICATION_EventsAmAssignedAsActivityRsrc(prs, fieldColMap);
        break;
      }

      case 47: {
        ce.calc_NOTIFICATION_EventsBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case 48: {
        ce.calc_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case 49: {
        ce.calc_NOTIFICATION_InitiationProjectInitiation(prs, fieldColMap);
        break;
      }

      case 50: {
        ce.calc_NOTIFICATION_InvitationInvitedToProject(prs, fieldColMap);
        break;
      }

      case 51: {
        ce.calc_NOTIFICATION_InvitationInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case 52: {
        ce.calc_PhoenixWebSettings(prs, fieldColMap);
        break;
      }

      case 90: {
        ce.calc_HomePortfolioId(prs, fieldColMap);
        break;
      }

      case 91: {
        ce.calc_PortfolioOrganizeBy(prs, fieldColMap);
        break;
      }

      case 153: {
        ce.calc_ActivityCodeNames(prs, fieldColMap);
        break;
      }

      case 179: {
        ce.calc_CurrentRoleTeamId(prs, fieldColMap);
        break;
      }

      case 180: {
        ce.calc_CurrentRoleTeamName(prs, fieldColMap);
        break;
      }

      case 182: {
        ce.calc_CurrentProjectPortfolioIdRM(prs, fieldColMap);
        break;
      }

      case 183: {
        ce.calc_CurrentProjectPortfolioNameRM(prs, fieldColMap);
        break;
      }

      case 187: {
        ce.calc_CurrentProjectCodeIdRM(prs, fieldColMap);
        break;
      }

      case 188: {
        ce.calc_CurrentProjectCodeNameRM(prs, fieldColMap);
        break;
      }

      case 193: {
        ce.calc_ResourceTeamNames(prs, fieldColMap);
        break;
      }

      case 195: {
        ce.calc_RoleTeamNames(prs, fieldColMap);
        break;
      }

      case 198: {
        ce.calc_ResourceCodeNames(prs, fieldColMap);
        break;
      }

      case 208: {
        ce.calc_ProjectPortfolios(prs, fieldColMap);
        break;
      }

      case 209: {
        ce.calc_ProjectPortfolioNames(prs, fieldColMap);
        break;
      }

      case 211: {
        ce.calc_ProjectCodeNames(prs, fieldColMap);
        break;
      }

      case 213: {
        ce.calc_EPSNodeNames(prs, fieldColMap);
        break;
      }

      case 215: {
        ce.calc_PortfolioNotebookTopicNames(prs, fieldColMap);
        break;
      }

      case 219: {
        ce.calc_FavoriteResourceCodeNames(prs, fieldColMap);
        break;
      }

      case 220: {
        ce.calc_FavoriteResourceTeamNames(prs, fieldColMap);
        break;
      }

      case 221: {
        ce.calc_FavoriteResourceRoleNames(prs, fieldColMap);
        break;
      }

      case 298: {
        ce.calc_HasTSApprovalPermission(prs, fieldColMap);
        break;
      }

      case 300: {
        ce.calc_IsProjectManager(prs, fieldColMap);
        break;
      }

      case 301: {
        ce.calc_PMProjectIds(prs, fieldColMap);
        break;
      }

      case 302: {
        ce.calc_IsWbsLevelPM(prs, fieldColMap);
        break;
      }

      case 303: {
        ce.calc_PMWbsIds(prs, fieldColMap);
        break;
      }

      case 304: {
        ce.calc_IsSuperAdmin(prs, fieldColMap);
        break;
      }

      case 445: {
        ce.calc_ProfileName(prs, fieldColMap);
        break;
      }

      case 446: {
        ce.calc_ResourceId(prs, fieldColMap);
        break;
      }

      case 449: {
        ce.calc_ResourceAccessId(prs, fieldColMap);
        break;
      }

      case 451: {
        ce.calc_ObsNames(prs, fieldColMap);
        break;
      }

      case 452: {
        ce.calc_UserLicenses(prs, fieldColMap);
        break;
      }

    }
  }
}
