// Stands in for the iManage WorkSite API (not served by any registry).
package com.imanage.cms.exceptions.workteam;

public class WorkteamException extends Exception {
    public WorkteamException(String m) { super(m); }
}
