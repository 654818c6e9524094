package com.pelsavia.common.importtemplate;

/** Import template line for a resource code type. */
public class ResourceCodeCustomization extends CodeTypeCustomization
{
    /**
     * Aliases the inherited name field.
     */
    public String getResourceCodeName() { return getName(); }
    public void setResourceCodeName(String name) { setName(name); }
}
