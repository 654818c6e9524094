/*
 * Extends the Gantt Excel export-to-import helper with activity-specific rules for which column
 * fields count as editable, so that an exported sheet can be imported again.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.rules.ActivityRules;
import com.pelsavia.pvapplets.gantt.ExcelExportToImportHelper;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivitiesExportToImportHelper extends ExcelExportToImportHelper
{
    private static final Set<String> EDITABLE_FIELDS = new HashSet<String>();
    static
    {
        EDITABLE_FIELDS.add(ActivityDef.FLD_WbsName);
        EDITABLE_FIELDS.add(ActivityDef.FLD_CalendarName);
        EDITABLE_FIELDS.add(ActivityDef.FLD_PrimaryResourceName);
    }
    
    /**
     * Column fields here put ':' before the number, as in "UDF:7", whereas the import saver's
     * names use '_'; any matching activity code or UDF column is treated as editable.
     */
    private static final String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+";
    private static final String UDF_PATTERN = "((UDF)|(UDFTypeId)):[0-9]+";
    
    public ActivitiesExportToImportHelper(List<GanttTreeNode> nodeList, String[] columnFields, boolean invisibleColumnsRegardedAsHidden, RemoteDataStore customizationDataStore)
    {
        super(nodeList, columnFields, invisibleColumnsRegardedAsHidden, customizationDataStore);
    }
    
    /**
     * The checks run in order: code and UDF columns pass first, then the three name fields pass
     * even if they are listed as disabled fill columns. Any other field passes only if it is in
     * ACTIVITY_EDITABLE_FIELDS and not disabled; for example, a field absent from
     * ACTIVITY_EDITABLE_FIELDS returns false.
     */
    protected boolean isFieldEditable(String columnFieldToCheck)
    {
        if(columnFieldToCheck.matches(ACTIVITY_CODE_FIELD_PATTERN))
        {
            return true;
        }
        
        if(columnFieldToCheck.matches(UDF_PATTERN))
        {
            return true;
        }
        
        if(ActivitiesExportToImportHelper.EDITABLE_FIELDS.contains(columnFieldToCheck) == false)
        {
            if(ActivitiesContainer.DISABLED_FILL_COLUMNS.contains(columnFieldToCheck) || ActivityRules.ACTIVITY_EDITABLE_FIELDS.contains(columnFieldToCheck) == false)
            {
                return false;
            }
        }
        
        return true;
    }
}
