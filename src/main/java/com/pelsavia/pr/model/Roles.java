/*
 * Describes a role by numeric id, full name and short name. TaskResource points to it through its
 * role field, and nothing here validates any field.
 */
package com.pelsavia.pr.model;

public class Roles implements java.io.Serializable {
    private Integer roleId;
    private String roleName;
    private String roleShortName;
    public Integer getRoleId() { return roleId; }
    public void setRoleId(Integer v) { roleId = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleShortName() { return roleShortName; }
    public void setRoleShortName(String v) { roleShortName = v; }
}
