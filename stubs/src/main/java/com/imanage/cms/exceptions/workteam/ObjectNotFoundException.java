// Stands in for the iManage WorkSite API (not served by any registry).
package com.imanage.cms.exceptions.workteam;

public class ObjectNotFoundException extends WorkteamException {
    public ObjectNotFoundException(String m) { super(m); }
}
