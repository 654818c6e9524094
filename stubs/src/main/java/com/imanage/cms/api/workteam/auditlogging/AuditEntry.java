// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam.auditlogging;

import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Workspace;
import java.util.Date;

/** One line of a library's audit trail: who did what, where, with which application. */
public class AuditEntry {
    final Workspace workspace;
    ActivityType activityType;
    User actor;
    String application, comment, location;
    Item subject;
    Date date;

    public AuditEntry(Workspace workspace) { this.workspace = workspace; }

    public void setActivityType(ActivityType t) { activityType = t; }
    public void setActor(User u) { actor = u; }
    public void setApplication(String a) { application = a; }
    public void setComment(String c) { comment = c; }
    public void setLocation(String l) { location = l; }
    public Date getDate() { return date; }

    /** Adds this entry, about the given item, to the library's audit trail. */
    public void record(Item item) {
        subject = item;
        date = new Date();
        item.addAuditEntry(this);
    }
}
