package com.pelsavia.common.importtemplate;

import com.pelsavia.common.importtemplate.enm.Scope;

/** Import template line for an activity code type, which also has a scope. */
public class ActivityCodeCustomization extends CodeTypeCustomization
{
    private Scope scope;

    /**
     * The activity code name is the inherited name field; both accessors read and write it.
     */
    public String getActivityCodeName() { return getName(); }
    public void setActivityCodeName(String name) { setName(name); }
    public Scope getScope() { return scope; }
    public void setScope(Scope scope) { this.scope = scope; }
}
