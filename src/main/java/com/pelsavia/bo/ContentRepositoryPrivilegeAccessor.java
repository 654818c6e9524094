package com.pelsavia.bo;

import com.pelsavia.bo.common.PRequest;

/**
 * Answers the project access questions of the content repository for a user and a WBS node.
 */
public interface ContentRepositoryPrivilegeAccessor
{
    /**
     * Each check names the user separately from the request, so the user checked need not be the
     * one making the request.
     */
    public boolean isUserInvitedToWbs(PRequest request, String userId, String wbsId);

    public boolean isUserTeamMemberofWbs(PRequest request, String userId, String wbsId);

    public boolean userHasObsAccess(PRequest request, String userId, String wbsId);

    public boolean userHasPrivOnProject(PRequest request, String userId, String wbsId, String priv);
}
