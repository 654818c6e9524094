// Stands in for the iManage WorkSite API (not served by any registry).
package com.imanage.cms.exceptions.security;

import com.imanage.cms.exceptions.workteam.WorkteamException;

public class NoPrivilegeException extends WorkteamException {
    public NoPrivilegeException(String m) { super(m); }
}
