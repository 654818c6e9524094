/*
 * Routes the computation of a derived User field to UserCE. UserDef turns the field name into an
 * id, and the switch runs the single calc method whose case matches, passing the row set and field
 * map through unchanged. The cases cover stored settings, many notification flags, current role
 * and portfolio selections, name lists, permission checks and, at the end, five fields matched by
 * literal ids. The class holds no state. An id that no case lists makes the call a no-op, and
 * exceptions from the lookup or the calc methods reach the caller uncaught.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UserCE;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserFieldCalc
{
  /**
   * The ce, prs and fieldColMap arguments are only handed on; the method itself reads nothing from
   * them.
   */
  public static void calculateField(UserCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    // The lookup runs once per call, so a caller computing several fields makes one lookup for
    // each field.
    final int fieldId = UserDef.USER_DEF.getFieldId(fieldName);


    // Case labels must be distinct compile-time constants, so each UserDef.ID_ value must be a
    // constant and no two may share a value, or the class will not compile.
    switch (fieldId)
    {
      // Each braced case ends in break, so exactly one calc method runs per call.
      case UserDef.ID_OldUserPassword: {
        ce.calc_OldUserPassword(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PMSettings: {
        ce.calc_PMSettings(prs, fieldColMap);
        break;
      }

      case UserDef.ID_UserSet: {
        ce.calc_UserSet(prs, fieldColMap);
        break;
      }

      // The NOTIFICATION_ cases form one run, each mapping its id to the calc method with the same
      // suffix; a new notification field needs its own case here.
      case UserDef.ID_NOTIFICATION_IssueAddedWithPriority: {
        ce.calc_NOTIFICATION_IssueAddedWithPriority(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueAddPriority: {
        ce.calc_NOTIFICATION_IssueAddPriority(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueAssignedIssueCode: {
        ce.calc_NOTIFICATION_IssueAssignedIssueCode(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueModified: {
        ce.calc_NOTIFICATION_IssueModified(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueHaveProjectAccessRights: {
        ce.calc_NOTIFICATION_IssueHaveProjectAccessRights(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueHaveIssueAccessRights: {
        ce.calc_NOTIFICATION_IssueHaveIssueAccessRights(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueAmProjectOwner: {
        ce.calc_NOTIFICATION_IssueAmProjectOwner(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueAmIssueOwner: {
        ce.calc_NOTIFICATION_IssueAmIssueOwner(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssueAmAssignedRsrcToActivity: {
        ce.calc_NOTIFICATION_IssueAmAssignedRsrcToActivity(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup: {
        ce.calc_NOTIFICATION_IssuesBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsEventAdded: {
        ce.calc_NOTIFICATION_EventsEventAdded(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsEventModified: {
        ce.calc_NOTIFICATION_EventsEventModified(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsHaveProjectAccessRights: {
        ce.calc_NOTIFICATION_EventsHaveProjectAccessRights(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsAmProjectOwner: {
        ce.calc_NOTIFICATION_EventsAmProjectOwner(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc: {
        ce.calc_NOTIFICATION_EventsAmAssignedAsProjectRsrc(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsBeenInvitedToProject: {
        ce.calc_NOTIFICATION_EventsBeenInvitedToProject(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc: {
        ce.calc_NOTIFICATION_EventsAmAssignedAsActivityRsrc(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsBeenInvitedToWorkgroup: {
        ce.calc_NOTIFICATION_EventsBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup: {
        ce.calc_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      // Example: a lookup result equal to ID_NOTIFICATION_InitiationProjectInitiation runs
      // calc_NOTIFICATION_InitiationProjectInitiation, then break exits, and no other case is
      // touched.
      case UserDef.ID_NOTIFICATION_InitiationProjectInitiation: {
        ce.calc_NOTIFICATION_InitiationProjectInitiation(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_InvitationInvitedToProject: {
        ce.calc_NOTIFICATION_InvitationInvitedToProject(prs, fieldColMap);
        break;
      }

      case UserDef.ID_NOTIFICATION_InvitationInvitedToWorkgroup: {
        ce.calc_NOTIFICATION_InvitationInvitedToWorkgroup(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PhoenixWebSettings: {
        ce.calc_PhoenixWebSettings(prs, fieldColMap);
        break;
      }

      case UserDef.ID_HomePortfolioId: {
        ce.calc_HomePortfolioId(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PortfolioOrganizeBy: {
        ce.calc_PortfolioOrganizeBy(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ActivityCodeNames: {
        ce.calc_ActivityCodeNames(prs, fieldColMap);
        break;
      }

      // Each id and name pair is computed by separate calls, so asking for the name does not also
      // compute the id here.
      case UserDef.ID_CurrentRoleTeamId: {
        ce.calc_CurrentRoleTeamId(prs, fieldColMap);
        break;
      }

      case UserDef.ID_CurrentRoleTeamName: {
        ce.calc_CurrentRoleTeamName(prs, fieldColMap);
        break;
      }

      case UserDef.ID_CurrentProjectPortfolioIdRM: {
        ce.calc_CurrentProjectPortfolioIdRM(prs, fieldColMap);
        break;
      }

      case UserDef.ID_CurrentProjectPortfolioNameRM: {
        ce.calc_CurrentProjectPortfolioNameRM(prs, fieldColMap);
        break;
      }

      case UserDef.ID_CurrentProjectCodeIdRM: {
        ce.calc_CurrentProjectCodeIdRM(prs, fieldColMap);
        break;
      }

      case UserDef.ID_CurrentProjectCodeNameRM: {
        ce.calc_CurrentProjectCodeNameRM(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ResourceTeamNames: {
        ce.calc_ResourceTeamNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_RoleTeamNames: {
        ce.calc_RoleTeamNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ResourceCodeNames: {
        ce.calc_ResourceCodeNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ProjectPortfolios: {
        ce.calc_ProjectPortfolios(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ProjectPortfolioNames: {
        ce.calc_ProjectPortfolioNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_ProjectCodeNames: {
        ce.calc_ProjectCodeNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_EPSNodeNames: {
        ce.calc_EPSNodeNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PortfolioNotebookTopicNames: {
        ce.calc_PortfolioNotebookTopicNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_FavoriteResourceCodeNames: {
        ce.calc_FavoriteResourceCodeNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_FavoriteResourceTeamNames: {
        ce.calc_FavoriteResourceTeamNames(prs, fieldColMap);
        break;
      }

      case UserDef.ID_FavoriteResourceRoleNames: {
        ce.calc_FavoriteResourceRoleNames(prs, fieldColMap);
        break;
      }

      // The permission and manager cases delegate in the same way; calculateField is void, so any
      // value the calc method produces is not returned from here.
      case UserDef.ID_HasTSApprovalPermission: {
        ce.calc_HasTSApprovalPermission(prs, fieldColMap);
        break;
      }

      case UserDef.ID_IsProjectManager: {
        ce.calc_IsProjectManager(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PMProjectIds: {
        ce.calc_PMProjectIds(prs, fieldColMap);
        break;
      }

      case UserDef.ID_IsWbsLevelPM: {
        ce.calc_IsWbsLevelPM(prs, fieldColMap);
        break;
      }

      case UserDef.ID_PMWbsIds: {
        ce.calc_PMWbsIds(prs, fieldColMap);
        break;
      }

      case UserDef.ID_IsSuperAdmin: {
        ce.calc_IsSuperAdmin(prs, fieldColMap);
        break;
      }

      // From here the cases match literal integers instead of UserDef constants. Java rejects
      // duplicate labels, so none of the constants above may equal 445, 446, 449, 451 or 452, and
      // a change to the numbering in UserDef is not reflected in these labels.
      case 445: {
        ce.calc_ProfileName(prs, fieldColMap);
        break;
      }

      // calc_ResourceId runs only when getFieldId yields exactly 446, since no named constant
      // links this case to UserDef.
      case 446: {
        ce.calc_ResourceId(prs, fieldColMap);
        break;
      }

      // Because of the gap between 446 and 449, ids 447 and 448 reach no case here and compute
      // nothing.
      case 449: {
        ce.calc_ResourceAccessId(prs, fieldColMap);
        break;
      }

      // Likewise, id 450 has no case, so it leaves the switch without a call.
      case 451: {
        ce.calc_ObsNames(prs, fieldColMap);
        break;
      }

      // This is the last case; its break ends the switch, and ids above 452 that no named case
      // lists also do nothing.
      case 452: {
        ce.calc_UserLicenses(prs, fieldColMap);
        break;
      }

    }
  }
}
