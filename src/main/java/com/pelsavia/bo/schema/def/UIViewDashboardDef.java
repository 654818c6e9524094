/*
 * Describes the vwprefdash table of PMDB as the UIViewDashboard business object, whose rows pair a
 * dashboard ID with a view ID and carry a sequence number. The constructor hands the static names,
 * key IDs and field definitions to StaticBusinessObjectDef and then registers a unique constraint
 * over the two key fields. The one instance is UIVIEWDASHBOARD_DEF, created after all other
 * statics.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Provides basic type information for the UIViewDashboard business object.
 */
public class UIViewDashboardDef extends StaticBusinessObjectDef
{
    public static final String UIVIEWDASHBOARD_BO_NAME = "UIViewDashboard";
    public static final String UIVIEWDASHBOARD_SERVER_BO_NAME = UIVIEWDASHBOARD_BO_NAME;
    /**
     * Unlike the server name, the integration name is the empty string rather than the business
     * object name.
     */
    public static final String UIVIEWDASHBOARD_INTEGRATION_BO_NAME = "";
    private static final String tableName = "vwprefdash";
    private static final String dbName = "PMDB";
    
    public static final int ID_DashboardId = 0;
    public static final String FLD_DashboardId = "DashboardId";
    public static final int ID_UIViewId = 1;
    public static final String FLD_UIViewId = "UIViewId";
    public static final int ID_SequenceNum = 2;
    public static final String FLD_SequenceNum = "SequenceNum";
    
    /**
     * The key is composite, ID 0 DashboardId plus ID 1 UIViewId, and the same pair serves as the
     * sort fields below.
     */
    private static final int[] primaryKeyIds = new int[] { 0, 1 };
    private static final int[] relatedIds = new int[] { };
    private static final String[] sortFieldNames = new String[] { FLD_DashboardId, FLD_UIViewId };
    private static final String defaultSort = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] { };
    /**
     * Entries sit in ID order, so each ID constant equals its index; these three pass null as the
     * final settings string instead of a key,value list.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_DashboardId, FLD_DashboardId, "=vwprefdash.dashboard_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_UIViewId, FLD_UIViewId, "=vwprefdash.view_pref_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_SequenceNum, FLD_SequenceNum, "=vwprefdash.seq_num", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null)
    };
    private static String[] searchIndices = new String[] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] { };
    /**
     * Built from fieldDefs, so these must stay below its declaration to avoid indexing a null
     * array.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    private UIViewDashboardDef()
    {
        super(UIVIEWDASHBOARD_BO_NAME, UIVIEWDASHBOARD_SERVER_BO_NAME, UIVIEWDASHBOARD_INTEGRATION_BO_NAME, 
              tableName, dbName, false, false, primaryKeyIds, relatedIds, 
              -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, 
              joinedObjects, sortFieldNames, defaultSort, false);
        // Assigned after super returns because this cannot be passed before the superclass
        // constructor has run; the constraint covers field IDs 0 and 1, the same pair as the
        // primary key.
        uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 0, 1 }, "null") };
    }
    public String toString() { return "BusinessObjectDef[UIViewDashboard]"; }
    public boolean canCreate() { return true; }
    public String[] getSearchIndices() { return searchIndices; }
    public String getSearchDisplayField() { return searchDisplayField; }
    public String[] getSearchStoredFields() { return searchStoredFields; }
    
    /**
     * Declared after all other statics so the constructor receives initialized arrays and maps
     * rather than nulls.
     */
    public static final UIViewDashboardDef UIVIEWDASHBOARD_DEF = new UIViewDashboardDef();
}
