package com.pelsavia.guisupport.pvapplets.widgets.treetable.columns;

/**
 * The column class is set after construction. Until setColumnClass is called, getColumnClass
 * returns null.
 */
public class GenericFieldColumn extends AbstractFieldColumn
{
    /**
     * Constructor for class
     * 
     * @param fieldName field name associated with this column 
     * @param headerValue label of the column
     */
    public GenericFieldColumn(String fieldName, String headerValue) 
    {
        super(fieldName, headerValue);
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.AbstractFieldColumn#getColumnClass()
     */
    public Class<?> getColumnClass()
    {
        return columnClass;
    }

    /**
     * Setter for the column class
     */
    public void setColumnClass(Class columnClass)
    {
        this.columnClass = columnClass;
    }

    private Class columnClass;
}
