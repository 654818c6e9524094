package com.pelsavia.common.importtemplate;

/** Import template line for a project code type. */
public class ProjectCodeCustomization extends CodeTypeCustomization
{
    /**
     * Aliases the inherited name field.
     */
    public String getProjectCodeName() { return getName(); }
    public void setProjectCodeName(String name) { setName(name); }
}
