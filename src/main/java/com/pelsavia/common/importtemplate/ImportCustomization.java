package com.pelsavia.common.importtemplate;

import com.pelsavia.common.importtemplate.enm.ImportCustomAction;

/** One line of an import template: the object's name, the action, and an optional new name. */
public abstract class ImportCustomization
{
    /**
     * The code name accessors of the subclasses read and write this same field.
     */
    private String name;
    private ImportCustomAction action;
    private String renameTo;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ImportCustomAction getAction() { return action; }
    public void setAction(ImportCustomAction action) { this.action = action; }
    public String getRenameTo() { return renameTo; }
    public void setRenameTo(String renameTo) { this.renameTo = renameTo; }
}
