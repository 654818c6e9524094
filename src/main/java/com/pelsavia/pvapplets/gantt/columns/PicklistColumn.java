/*
 * Column whose cells are edited by choosing from a picklist. It keeps the remote data store and
 * the Gantt properties it is given, plus an empty-value flag, and exposes them through getters.
 * Its PicklistEditor is built with this column, so that editor can reach these values.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.PicklistEditor;
import com.pelsavia.pvapplets.gantt.renderers.PicklistRenderer;

import java.util.Properties;

public class PicklistColumn extends CustomColumn
{
    Properties ganttProperties;
    RemoteDataStore dataStore;
    /**
     * Defaults to true and changes only through setAllowEmptyValue.
     */
    boolean allowEmptyValue = true;

    public PicklistColumn(RemoteDataStore dataStore, Properties ganttProperties, StringLocalizer localizer,
        String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(localizer, displayName, fieldName, width, fieldType, context);
        this.ganttProperties = ganttProperties;
        this.dataStore = dataStore;
        // Repeats the assignment the superclass constructor has already made; getStringLocalizer
        // and getLocalizer return the same object.
        m_localizer = localizer;
        getColumn().setCellEditor(new PicklistEditor(m_context, this));
        getColumn().setCellRenderer(new PicklistRenderer(m_context));
    }

    public RemoteDataStore getDataStore()
    {
        return this.dataStore;
    }

    public Properties getGanttProperties()
    {
        return this.ganttProperties;
    }

    public boolean isAllowEmptyValue()
    {
        return allowEmptyValue;
    }

    public void setAllowEmptyValue(boolean allowEmptyValue)
    {
        this.allowEmptyValue = allowEmptyValue;
    }
    
    public StringLocalizer getStringLocalizer()
    {
        return m_localizer;
    }
    
    
    @Override
    public String toString()
    {
        return "PicklistColumn[" + m_displayName + "]";
    }
    
}
