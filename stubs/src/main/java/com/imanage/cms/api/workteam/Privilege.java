// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

/** Library-wide rights a user may hold. */
public class Privilege {
    public enum PrivilegeTypes { CREATE_MODIFY_OBJECT, DELETE_OBJECT, ADMINISTRATOR }
}
