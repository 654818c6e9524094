/*
 * A picklist column for the activity Gantt table that keeps the Gantt model it was given and
 * replaces its cell editor with a ListFieldEditor. The editor receives this column and the
 * easy-edit frame manager, from which it reads the field name, localizer, Gantt configuration and
 * Gantt context.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.columns.PicklistColumn;

import ilog.views.gantt.IlvGanttModel;

import java.util.Properties;

/**
 * This class is a Picklist column, extended to return a new cell editor/viewer
 */
public class ListFieldColumn extends PicklistColumn
{
	IlvGanttModel model;
	
	public ListFieldColumn(RemoteDataStore dataStore,
			Properties ganttProperties,
			StringLocalizer localizer,
			String displayName,
			String fieldName,
			int width,
			int fieldType, IlvGanttModel model, 
			GanttContext context,
			final ActivitiesDockableFrameManager easyEditPanelMgr)
	{
		super(dataStore, ganttProperties, localizer, displayName, fieldName, width, fieldType, context);
        this.model = model;
        
		// The superclass constructor has already run, so getColumn() returns the column it set up
		// and this editor replaces its editor.
		getColumn().setCellEditor( new ListFieldEditor(this, easyEditPanelMgr));
	}
	
	public String toString()
	{
		return "ListFieldColumn[" + m_displayName + "]";
	}
	
    /**
     * Returns the model passed to the constructor; the superclass does not receive it.
     */
    public IlvGanttModel getModel()
    {
    	return model;
    }
}
