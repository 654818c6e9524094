/*
 * Describes the repository layout: a root name with a built-in fallback, a fixed application home
 * name, and a folder path built from a content item's properties. getFolderPath uses the same
 * precedence as OracleSecurityManager: review attachments go to one shared folder, otherwise user
 * folders, otherwise the project, workgroup and activity hierarchy.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.ucr.UCRContent;
import com.pelsavia.ucr.UCRSchema;

import java.util.ArrayList;
import java.util.List;

public class PVSchema implements UCRSchema
{
    private String root;
    
    public String getRoot() {
        // A null root falls back to the built-in default, so setRoot(null) restores it.
        return (this.root == null) ? "OraclePrimavera" : this.root;
    }
    
    public void setRoot(final String root) {
        this.root = root;
    }
    
    public String getApplicationHome() {
        return "PrimaveraP6";
    }
    
    public List<String> getFolderPath(final UCRContent ucrContent) {
        // The path always starts with the application home segment, so content with no ids gives a
        // one-element list.
        final List<String> result = new ArrayList<String>();
        result.add("PrimaveraP6");
        final String userId = ucrContent.getProperty("UserId");
        final String projectId = ucrContent.getProperty("ProjectId");
        final String workgroupId = ucrContent.getProperty("WorkgroupId");
        final String activityId = ucrContent.getProperty("ActivityId");
        final boolean recentDoc = Boolean.parseBoolean(ucrContent.getProperty("IsRecentDocument"));
        final boolean reviewAttachment = Boolean.parseBoolean(ucrContent.getProperty("IsReviewAttachment"));
        if (reviewAttachment) {
            result.add("ReviewAttachments");
        }
        else if (userId == null || "".equals(userId)) {
            // Each level is added only when every level above it is present: ProjectId 5,
            // WorkgroupId 9 and ActivityId 3 give [home, Projects, 5, Workgroups, 9, Activities,
            // 3], and an ActivityId without a WorkgroupId is ignored.
            if (projectId != null && !"".equals(projectId)) {
                result.add("Projects");
                result.add(projectId);
                if (workgroupId != null && !"".equals(workgroupId)) {
                    result.add("Workgroups");
                    result.add(workgroupId);
                    if (activityId != null && !"".equals(activityId)) {
                        result.add("Activities");
                        result.add(activityId);
                    }
                }
            }
        }
        else {
            result.add("Users");
            result.add(userId);
            // RecentDocuments can only appear under a user folder; the flag has no effect on
            // project content.
            if (recentDoc) {
                result.add("RecentDocuments");
            }
        }
        return result;
    }
}
