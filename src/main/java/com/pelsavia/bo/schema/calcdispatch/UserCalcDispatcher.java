/*
 * Routes a named calculation for a user row to one of the many calc_ methods on a UserCE. runCalc
 * hashes the name with first argument 7 and compares the hash with the case labels. It calls the
 * single matching method with the row set and column map as given, and break stops after it. Names
 * whose hash has no label leave the switch with nothing called and no error.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.UserCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Has no fields, and its only behaviour is the static runCalc, so an instance made with the public
 * constructor carries nothing.
 */
public class UserCalcDispatcher {
    public UserCalcDispatcher() {
    }

    /**
     * Every matching call goes to impl, so it must be non-null whenever the hash has a label; rs
     * and colMap are never read here, only forwarded, so their contents concern the called method
     * alone.
     */
    public static void runCalc(UserCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // The labels here run from about minus 1.87 billion to about plus 1.97 billion, so the
        // hash with argument 7 is compared across the signed int range, while every other
        // dispatcher's labels lie between 1362 and 7099.
        switch(AlternativeStringHash.hashCodeOf(7, calc)) {
            // Labels are in ascending signed order, so the negative values come first; a new case
            // may be placed anywhere, but its value must not repeat one already here or the class
            // will not compile.
            case -1867518184:
                impl.calc_NOTIFICATION_EventsAmAssignedAsProjectRsrc(rs, colMap);
                break;
            case -1848662736:
                impl.calc_NOTIFICATION_EventsEventAdded(rs, colMap);
                break;
            case -1527801552:
                impl.calc_NOTIFICATION_EventsAmProjectOwner(rs, colMap);
                break;
            case -1479567312:
                impl.calc_NOTIFICATION_EventsEventModified(rs, colMap);
                break;
            case -1361766352:
                impl.calc_NOTIFICATION_IssueAmProjectOwner(rs, colMap);
                break;
            // calc_CurrentProjectPortfolioIdRM sits among the NOTIFICATION cases only because the
            // labels are sorted by value, not grouped by name.
            case -1127932423:
                impl.calc_CurrentProjectPortfolioIdRM(rs, colMap);
                break;
            case -774560208:
                impl.calc_NOTIFICATION_IssueAmIssueOwner(rs, colMap);
                break;
            case -765650220:
                impl.calc_NOTIFICATION_IssueAddedWithPriority(rs, colMap);
                break;
            case -763026896:
                impl.calc_NOTIFICATION_IssueModified(rs, colMap);
                break;
            case -630794898:
                impl.calc_PortfolioNotebookTopicNames(rs, colMap);
                break;
            case -161735500:
                impl.calc_NOTIFICATION_InitiationProjectInitiation(rs, colMap);
                break;
            case 643:
                impl.calc_UserSet(rs, colMap);
                break;
            case 13946:
                impl.calc_PMWbsIds(rs, colMap);
                break;
            case 14986:
                impl.calc_PMSettings(rs, colMap);
                break;
            case 94367:
                impl.calc_IsWbsLevelPM(rs, colMap);
                break;
            case 100940:
                impl.calc_RoleTeamNames(rs, colMap);
                break;
            case 102191:
                impl.calc_IsSuperAdmin(rs, colMap);
                break;
            case 109498:
                impl.calc_PMProjectIds(rs, colMap);
                break;
            case 112917:
                impl.calc_EPSNodeNames(rs, colMap);
                break;
            case 565398:
                impl.calc_HomePortfolioId(rs, colMap);
                break;
            case 787300:
                impl.calc_ProjectCodeNames(rs, colMap);
                break;
            case 869343:
                impl.calc_IsProjectManager(rs, colMap);
                break;
            case 1027239:
                impl.calc_OldUserPassword(rs, colMap);
                break;
            // PersonalWorkspaceCalcDispatcher reaches a method of the same name through label 4688
            // with first argument 0, so a label from there is not reusable here; each label must
            // equal what hashCodeOf(7, name) returns.
            case 6878176:
                impl.calc_PhoenixWebSettings(rs, colMap);
                break;
            case 6891886:
                impl.calc_PortfolioOrganizeBy(rs, colMap);
                break;
            case 6916857:
                impl.calc_CurrentRoleTeamId(rs, colMap);
                break;
            case 7112953:
                impl.calc_CurrentRoleTeamName(rs, colMap);
                break;
            case 8290376:
                impl.calc_ResourceTeamNames(rs, colMap);
                break;
            case 8295496:
                impl.calc_ResourceCodeNames(rs, colMap);
                break;
            case 8297063:
                impl.calc_ActivityCodeNames(rs, colMap);
                break;
            case 8351716:
                impl.calc_ProjectPortfolios(rs, colMap);
                break;
            case 13737012:
                impl.calc_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(rs, colMap);
                break;
            case 55251193:
                impl.calc_CurrentProjectCodeIdRM(rs, colMap);
                break;
            case 57306084:
                impl.calc_ProjectPortfolioNames(rs, colMap);
                break;
            case 58027804:
                impl.calc_NOTIFICATION_IssueHaveProjectAccessRights(rs, colMap);
                break;
            case 279965460:
                impl.calc_NOTIFICATION_EventsAmAssignedAsActivityRsrc(rs, colMap);
                break;
            case 314907641:
                impl.calc_CurrentProjectPortfolioNameRM(rs, colMap);
                break;
            case 400760569:
                impl.calc_CurrentProjectCodeNameRM(rs, colMap);
                break;
            case 405053476:
                impl.calc_FavoriteResourceCodeNames(rs, colMap);
                break;
            case 406167588:
                impl.calc_FavoriteResourceRoleNames(rs, colMap);
                break;
            case 410230820:
                impl.calc_FavoriteResourceTeamNames(rs, colMap);
                break;
            case 410972858:
                impl.calc_HasTSApprovalPermission(rs, colMap);
                break;
            case 608244460:
                impl.calc_NOTIFICATION_InvitationInvitedToProject(rs, colMap);
                break;
            case 608267960:
                impl.calc_NOTIFICATION_InvitationInvitedToWorkgroup(rs, colMap);
                break;
            case 636317368:
                impl.calc_NOTIFICATION_IssuesBeenInvitedToWorkgroup(rs, colMap);
                break;
            case 636981996:
                impl.calc_NOTIFICATION_EventsBeenInvitedToProject(rs, colMap);
                break;
            case 637005496:
                impl.calc_NOTIFICATION_EventsBeenInvitedToWorkgroup(rs, colMap);
                break;
            case 1261768724:
                impl.calc_NOTIFICATION_IssueHaveIssueAccessRights(rs, colMap);
                break;
            case 1646598820:
                impl.calc_NOTIFICATION_IssueAssignedIssueCode(rs, colMap);
                break;
            case 1674930708:
                impl.calc_NOTIFICATION_IssueAmAssignedRsrcToActivity(rs, colMap);
                break;
            case 1809655088:
                impl.calc_NOTIFICATION_IssueAddPriority(rs, colMap);
                break;
            // The largest label. A name whose hash is above it, or between any two labels, falls
            // out of the switch, and runCalc returns having done nothing.
            case 1969744604:
                impl.calc_NOTIFICATION_EventsHaveProjectAccessRights(rs, colMap);
                break;
        }
    }
}
