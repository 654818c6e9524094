// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam.auditlogging;

import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.VersionProfileCopy;
import com.imanage.cms.api.workteam.Workspace;
import com.imanage.cms.exceptions.workteam.WorkteamException;

/** An audit entry about a document version. */
public class DocumentAuditEntry extends AuditEntry {
    private Integer versionNumber;

    public DocumentAuditEntry(Workspace workspace) { super(workspace); }

    public Integer getVersionNumber() { return versionNumber; }

    public void record(Item item) {
        if (item instanceof VersionProfileCopy)
            try {
                versionNumber = ((VersionProfileCopy) item).getVersionNumber();
            } catch (WorkteamException e) {
                versionNumber = null;
            }
        super.record(item);
    }
}
