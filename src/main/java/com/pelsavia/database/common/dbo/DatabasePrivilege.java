/*
 * Records which of five privileges one grantee holds on a named object, and renders them as a
 * comma-separated list.
 */
package com.pelsavia.database.common.dbo;

public class DatabasePrivilege {

    private String name;
    private String grantee;
    private boolean select;
    private boolean insert;
    private boolean update;
    private boolean delete;
    private boolean execute;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getGrantee() {
        return grantee;
    }

    public void setGrantee(String pGrantee) {
        grantee = pGrantee;
    }

    public void setSelect(boolean b) {
        select = b;
    }

    public void setInsert(boolean b) {
        insert = b;
    }

    public void setUpdate(boolean b) {
        update = b;
    }

    public void setDelete(boolean b) {
        delete = b;
    }

    public void setExecute(boolean b) {
        execute = b;
    }

    /** The granted privileges, comma separated, e.g. "SELECT,INSERT". */
    public String getPrivileges() {
        // Each privilege that is set is appended with a leading comma, and the first comma is then
        // cut off. With select and delete set, ",SELECT,DELETE" becomes "SELECT,DELETE". The order
        // is always SELECT, INSERT, UPDATE, DELETE, EXECUTE, and none set gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (select) sb.append(",SELECT");
        if (insert) sb.append(",INSERT");
        if (update) sb.append(",UPDATE");
        if (delete) sb.append(",DELETE");
        if (execute) sb.append(",EXECUTE");
        return sb.length() == 0 ? "" : sb.substring(1);
    }
}
