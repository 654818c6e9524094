package com.pelsavia.common.importtemplate.enm;

/** UDF subject area of an import template line: its table code and the XML SubjectArea text. */
public enum UDFSubjectArea_EE
{
    ACTIVITY("TASK", "Activity"),
    ACTIVITY_EXPENSE("PROJCOST", "Activity Expense"),
    ACTIVITY_STEP("TASKPROC", "Activity Step"),
    PROJECT("PROJECT", "Project"),
    PROJECT_ISSUE("PROJISSU", "Project Issue"),
    PROJECT_RISK("PROJRISK", "Project Risk"),
    RESOURCE("RSRC", "Resource"),
    RESOURCE_ASSIGNMENT("TASKRSRC", "Resource Assignment"),
    WBS("PROJWBS", "WBS"),
    DOCUMENT("DOCUMENT", "Work Products and Documents"),
    STEP_TEMPLATE_ITEM("PROCITEM", "Activity Step Template Item");

    private final String code;
    private final String xmlValue;

    private UDFSubjectArea_EE(String code, String xmlValue)
    {
        this.code = code;
        this.xmlValue = xmlValue;
    }

    /** Returns the subject area with this table code (or XML text), or null. */
    public static UDFSubjectArea_EE getUDFFromCode(String code)
    {
        // Matches either the table code or the XML text, ignoring case and surrounding spaces. "
        // task " and "activity" both give ACTIVITY. A null code throws.
        for (UDFSubjectArea_EE area : values())
            if (area.code.equalsIgnoreCase(code.trim()) || area.xmlValue.equalsIgnoreCase(code.trim()))
                return area;
        return null;
    }

    @Override
    public String toString()
    {
        // Gives the XML text, not the table code; the table code has no getter.
        return xmlValue;
    }
}
