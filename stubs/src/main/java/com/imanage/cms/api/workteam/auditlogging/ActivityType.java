// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam.auditlogging;

/** A kind of audited activity, known by its code. */
public class ActivityType {
    private final String code;

    public ActivityType(String code) { this.code = code; }

    public String getDescription() { return code; }
}
