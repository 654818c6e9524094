/*
 * Veto callback that a picklist editor asks before it accepts an object picked in its dialog.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;

import java.io.Serializable;
import java.util.Map;

public interface PicklistActionListener
{
    /**
     * Returning false stops the assignment, and later listeners are then not asked.
     */
    public boolean allowAssignment(PicklistEditorComponent picklistComp, ObjectIdType selectedObjId, Map<String, Serializable> properties);
}
