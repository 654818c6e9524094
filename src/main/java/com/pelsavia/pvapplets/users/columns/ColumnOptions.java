/*
 * Holds the settings a column is built from: field name, header text, value class and a column
 * type, each readable and replaceable through a getter and setter pair.
 */
package com.pelsavia.pvapplets.users.columns;

public class ColumnOptions
{
    protected String m_fieldName;
    protected String m_headerValue;
    protected Class<?>  m_clz;
    protected Enum<?> colType;

    /**
     * Leaves every field null until the setters run.
     */
    public ColumnOptions()
    {
    }

    /**
     * Does not set colType; it stays null unless setColType is called.
     */
    public ColumnOptions(String fieldname, String headerValue, Class<?> cls)
    {
        this.m_fieldName = fieldname;
        this.m_headerValue = headerValue;
        this.m_clz = cls;
    }

    public String getFieldName() {
        return m_fieldName;
    }

    public void setFieldName(String fieldName) {
        this.m_fieldName = fieldName;
    }

    public String getHeaderValue() {
        return m_headerValue;
    }

    public void setHeaderValue(String headerValue) {
        this.m_headerValue = headerValue;
    }

    public Class<?> getColumnClass() {
        return m_clz;
    }

    public void setColumnClass(Class<?> clz) {
        this.m_clz = clz;
    }

    public Enum<?> getColType()
    {
        return colType;
    }

    public void setColType(Enum<?> colType)
    {
        this.colType = colType;
    }
}
