/*
 * Adds to the template line of name, action and rename the UDF's subject area and data type, both
 * used to identify the UDF type.
 */
package com.pelsavia.common.importtemplate;

import com.pelsavia.common.importtemplate.enm.UDFSubjectArea_EE;

/** Import template line for a UDF type. */
public class UDFCustomization extends ImportCustomization
{
    /**
     * The enum's toString gives the SubjectArea text of the XML.
     */
    private UDFSubjectArea_EE subjectArea;
    /**
     * Kept as plain text; nothing here checks its value.
     */
    private String dataType;

    public UDFSubjectArea_EE getSubjectArea() { return subjectArea; }
    public void setSubjectArea(UDFSubjectArea_EE subjectArea) { this.subjectArea = subjectArea; }
    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }
}
