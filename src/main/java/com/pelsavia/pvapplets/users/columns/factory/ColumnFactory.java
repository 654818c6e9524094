package com.pelsavia.pvapplets.users.columns.factory;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.users.columns.ColumnOptions;
import com.pelsavia.pvapplets.users.columns.ColumnType;

public abstract class ColumnFactory
{
    /**
     * Only stored by the setter; nothing shown reads it.
     */
    protected ColumnFactory m_factoryInstance;
    
    /**
     * 
     * <br>Description:<br>
     *  Creates a column with the appropriate renderer/editor factory instance. 
     * 
     * @param columntype - type of the column to be created. e.g tree, string, boolean, combo box
     * @param colOptions - options of the column to be created
     * @return the created column, or null for an unsupported type
     */
    public abstract FieldColumn createColumn(ColumnType columntype, ColumnOptions colOptions);
    
    /**
     * Factory Method Setter
     * @param instance
     */
    public void setFactoryInstance(ColumnFactory instance)
    {
        m_factoryInstance = instance;
    }
    
}
