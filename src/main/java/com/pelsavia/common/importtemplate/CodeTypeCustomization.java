package com.pelsavia.common.importtemplate;

import java.util.ArrayList;
import java.util.List;

/** A code type line of an import template with the renames of its values. */
public abstract class CodeTypeCustomization extends ImportCustomization
{
    /**
     * Starts as an empty list. The setter keeps the list it is given, including null.
     */
    private List<ActivityCodeValueCustomization> codeValueActions = new ArrayList<ActivityCodeValueCustomization>();

    public List<ActivityCodeValueCustomization> getCodeValueActions() { return codeValueActions; }
    public void setCodeValueActions(List<ActivityCodeValueCustomization> codeValueActions) { this.codeValueActions = codeValueActions; }
}
