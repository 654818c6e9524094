package com.pelsavia.guisupport.pvapplets.widgets.treetable.columns;

/**
 * Base for a column bound to a named field. The field name and header label are stored exactly as
 * given, without checks, so either may be null.
 */
public abstract class AbstractFieldColumn implements FieldColumn 
{
    public AbstractFieldColumn(String fieldName, String headerValue)
    {
        m_fieldName = fieldName;
        m_headerValue = headerValue;
    }

    /**
     *  Method to get the column class of this column.
     *  @return column class of this column.
     */
    public abstract Class<?> getColumnClass();

    /**
     *  Method to get the field name of this column.
     *  @return name of the field that maps to this column.
     */
    public String getFieldName()
    {
        return m_fieldName;
    }
    
    /**
     *  Method to get the label of this column.
     *  @return label to use for this column.
     */
    public String getHeaderValue()
    {
        return m_headerValue;
    }

    protected String m_fieldName;
    protected String m_headerValue;
}
