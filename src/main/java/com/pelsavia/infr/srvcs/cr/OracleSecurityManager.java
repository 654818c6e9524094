/*
 * Derives a security key string from a content item's properties, with the same precedence that
 * PVSchema uses for folder paths: review attachments share one key, then a user key, then a
 * project key.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.ucr.UCRContent;
import com.pelsavia.ucr.UCRSecurityManager;

public class OracleSecurityManager implements UCRSecurityManager
{
    public Object getSecurityData(final UCRContent ucrContent) {
        // Starts empty, so content with no review flag, no user id and no project id yields an
        // empty string, never null.
        final StringBuilder userId = new StringBuilder(0);
        final String id = ucrContent.getProperty("UserId");
        final String projectId = ucrContent.getProperty("ProjectId");
        final boolean reviewAttachment = Boolean.parseBoolean(ucrContent.getProperty("IsReviewAttachment"));
        // The review flag is checked first and overrides both ids; otherwise a non-empty UserId
        // wins, e.g. UserId 7 gives "user7", and ProjectId 12 with no user gives "project12".
        if (reviewAttachment) {
            userId.append("reviewattachment");
        }
        else if (id == null || "".equals(id)) {
            if (projectId != null && !"".equals(projectId)) {
                userId.append("project").append(projectId);
            }
        }
        else {
            userId.append("user").append(id);
        }
        return userId.toString();
    }
}
