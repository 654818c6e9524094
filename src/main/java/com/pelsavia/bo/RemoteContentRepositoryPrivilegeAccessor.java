/*
 * Answers content-repository privilege questions for a user and wbs by forwarding each call to a
 * new qproxy ContentRepositoryPrivilegeAccessor and returning its boolean unchanged. No state is
 * kept between calls, because every method builds its own proxy instance, so the methods need no
 * call order.
 */
package com.pelsavia.bo;

import com.pelsavia.bo.common.PRequest;

public class RemoteContentRepositoryPrivilegeAccessor implements
    ContentRepositoryPrivilegeAccessor {
    public RemoteContentRepositoryPrivilegeAccessor() {
        super();
    }

    @Override
    public boolean isUserInvitedToWbs(PRequest request, String userId,
                                      String wbsId) {
        // Each call creates its own proxy, so no proxy instance is shared between calls.
        com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor q = new com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor();
        return q.isUserInvitedToWbs(request, userId, wbsId);
    }
    
    @Override
    public boolean isUserTeamMemberofWbs(PRequest request, String userId,
                                         String wbsId) {
        com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor q = new com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor();
        return q.isUserTeamMemberofWbs(request, userId, wbsId);
    }

    @Override
    public boolean userHasObsAccess(PRequest request, String userId,
                                    String wbsId) {
        com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor q = new com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor();
        return q.userHasObsAccess(request, userId, wbsId);
    }

    @Override
    public boolean userHasPrivOnProject(PRequest request, String userId,
                                        String wbsId, String priv) {
        // Same one-proxy-per-call pattern as the other methods; the priv string reaches the proxy
        // as given, with no checks here.
        com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor q = new com.pelsavia.bo.remotable.qproxy.ContentRepositoryPrivilegeAccessor();
        return q.userHasPrivOnProject(request, userId, wbsId, priv);
    }
}
