/*
 * Chooses the table column class for a gantt field from its type code, and for date and ENUM types
 * also from its logical name. The order of the checks decides the result where type tests could
 * overlap. Any type code that is not matched falls back to StringColumn.
 */
package com.pelsavia.pvapplets.gantt;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.columns.BarDateColumn;
import com.pelsavia.pvapplets.gantt.columns.BooleanColumn;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;
import com.pelsavia.pvapplets.gantt.columns.DateColumn;
import com.pelsavia.pvapplets.gantt.columns.DurationTypeColumn;
import com.pelsavia.pvapplets.gantt.columns.EnumColumn;
import com.pelsavia.pvapplets.gantt.columns.NumberColumn;
import com.pelsavia.pvapplets.gantt.columns.PicklistColumn;
import com.pelsavia.pvapplets.gantt.columns.StringColumn;

import ilog.views.gantt.IlvGanttModel;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class ColumnFactory
{
    /**
     * The six activity date fields drawn as bars. Only these get a BarDateColumn, the one column
     * built with the gantt model.
     */
    private static final Set<String> barDateFields = new HashSet<String>();
    static
    {
        barDateFields.add(ActivityDef.FLD_ActualStart);
        barDateFields.add(ActivityDef.FLD_ActualFinish);
        barDateFields.add(ActivityDef.FLD_RemainingStart);
        barDateFields.add(ActivityDef.FLD_RemainingFinish);
        barDateFields.add(ActivityDef.FLD_StartDate);
        barDateFields.add(ActivityDef.FLD_FinishDate);
    }

    public CustomColumn getColumnForType(IlvGanttModel model, Properties ganttProperties,
            RemoteDataStore dataStore, StringLocalizer localizer, String displayName, String logicalName, int width, int fieldType, GanttContext context)
    {
        // Type STRING always becomes a plain string column, ahead of any date or numeric check.
        if (FieldType.STRING == fieldType)
        {
            return new StringColumn(displayName, logicalName, width, fieldType, context);
        }
        else if (FieldType.isDateType(fieldType))
        {
            // Both tests must hold. StartDate with a date type code gives a BarDateColumn, while
            // any other date field gives a plain DateColumn.
            if (barDateFields.contains(logicalName))
            {
                return new BarDateColumn(model, displayName, logicalName, width, fieldType, context);
            }
            else
            {
                return new DateColumn(displayName, logicalName, width, fieldType, context);
            }
        }
        else if (FieldType.ENUM == fieldType)
        {
            // Among type ENUM fields, duration type has its own column. All the others share
            // EnumColumn.
            if (logicalName.equals(ActivityDef.FLD_DurationType))
            {
                return new DurationTypeColumn(displayName, logicalName, width, fieldType, context);
            }
            else
            {
                return new EnumColumn(displayName, logicalName, width, fieldType, context);
            }
        }
        else if (FieldType.isNumeric(fieldType))
        {
            return new NumberColumn(displayName, logicalName, width, fieldType, context);
        }
        else if (FieldType.BOOLEAN == fieldType)
        {
            return new BooleanColumn(displayName, logicalName, width, fieldType, context);
        }
        else if (FieldType.OBJECTID == fieldType)
        {
            // Object ID fields are the only ones given the data store, gantt properties and
            // localizer.
            return new PicklistColumn(dataStore, ganttProperties, localizer, displayName, logicalName, width, fieldType, context);
        }
        else
        {
            // Any remaining type code is still shown as text.
            return new StringColumn(displayName, logicalName, width, fieldType, context);
        }
    }
}
