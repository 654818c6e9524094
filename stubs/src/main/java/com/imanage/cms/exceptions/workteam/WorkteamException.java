// Stands in for the iManage WorkSite API (not served by any registry).
package com.imanage.cms.exceptions.workteam;

/** A failure reported by the document server; unchecked, so callers catch or declare it as they choose. */
public class WorkteamException extends RuntimeException {
    public WorkteamException(String m) { super(m); }
}
