/*
 * Defines the PxActivityStep business object as a fixed schema of eight fields, each bound to a
 * column of the taskprocx table in PMDB, with ActivityStepId as the only primary key field. Java
 * runs static initializers in textual order, so fieldDefs is built first, then the two lookup maps
 * derived from it, and last the singleton, whose constructor passes all of them to
 * StaticBusinessObjectDef. Callers use getInstance or PXACTIVITYSTEP_DEF; canCreate answers false
 * and the search settings are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityStepDef
extends StaticBusinessObjectDef
{
    public static final String PXACTIVITYSTEP_BO_NAME = "PxActivityStep";
    public static final String PXACTIVITYSTEP_INTEGRATION_BO_NAME = "";
    public static final String PXACTIVITYSTEP_SERVER_BO_NAME = "PxActivityStep";

    private static final String tableName = "taskprocx";
    private static final String databaseName = "PMDB";
    private static final String auxiliaryTableName = null;
    private static final String auxiliaryDatabaseName = null;

    /**
     * Each ID value equals the position of that field's entry in fieldDefs, and the FLD string is
     * the name the entry is built with; a new field needs an ID, a name and an entry at that same
     * position.
     */
    public static final int ID_ActivityStepId = 0;
    public static final String FLD_ActivityStepId = "ActivityStepId";
    public static final int ID_ActivityCode = 1;
    public static final String FLD_ActivityCode = "ActivityCode";
    public static final int ID_ProjectShortName = 2;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    public static final int ID_WbsId = 3;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_ActivityName = 4;
    public static final String FLD_ActivityName = "ActivityName";
    public static final int ID_StepPercent = 5;
    public static final String FLD_StepPercent = "StepPercent";
    public static final int ID_CreateDate = 6;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 7;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * Refers to the key by ID, so it depends on the ActivityStepId entry staying at index 0 of
     * fieldDefs.
     */
    private static final int[] primaryKeyIndices = new int[] { ID_ActivityStepId };
    private static final int[] secondaryKeyIndices = new int[] { };
    private static final String[] keyFieldNames = null;
    private static final String sequenceName = null;
    private static final JoinedObjectDef joinedObjects[] = new JoinedObjectDef [] { };

    /**
     * Entries run in ID order 0 to 7, so an entry's ID is its array index; only CreateDate and
     * LastUpdateDate are marked FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef [] {
		new FieldDef (ID_ActivityStepId, FLD_ActivityStepId, "=taskprocx.proc_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActivityCode, FLD_ActivityCode, "=taskprocx.activityid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ProjectShortName, FLD_ProjectShortName, "=taskprocx.projectid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_WbsId, FLD_WbsId, "=taskprocx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActivityName, FLD_ActivityName, "=taskprocx.activityname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_StepPercent, FLD_StepPercent, "=taskprocx.weightpercent", 4012, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CreateDate, FLD_CreateDate, "=taskprocx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef (ID_LastUpdateDate, FLD_LastUpdateDate, "=taskprocx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)};
    private static String[] searchIndices = new String [] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [] { };

    /**
     * Must stay below fieldDefs: declared above it, these calls would receive null during class
     * initialization.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Must stay below every array and map the constructor reads, or it would pass nulls for those
     * not yet assigned.
     */
    public static final PxActivityStepDef PXACTIVITYSTEP_DEF = new PxActivityStepDef();
    public static PxActivityStepDef getInstance()
    { return PXACTIVITYSTEP_DEF; }

    /**
     * Arguments reach the superclass by position, so their order must match its constructor.
     */
    private PxActivityStepDef()
    {
        super(PXACTIVITYSTEP_BO_NAME, 
              PXACTIVITYSTEP_SERVER_BO_NAME,
              PXACTIVITYSTEP_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIndices, 
              secondaryKeyIndices, 
              -1,
              -1,
              fieldDefs, 
              fieldIndexByName,
              fieldIndexByColumn,
              joinedObjects, 
              keyFieldNames, 
              sequenceName,
              false,
              auxiliaryDatabaseName,
              auxiliaryTableName);
    }
    /**
     * Yields "BusinessObjectDef[PxActivityStep]".
     */
    public String toString()
    { return "BusinessObjectDef[" + PXACTIVITYSTEP_BO_NAME + "]"; }

    public boolean canCreate()
    { return false; }

    /**
     * Returns the empty array; the display field below is null.
     */
    public String[] getSearchIndices()
    { return searchIndices; }

    public String getSearchDisplayField()
    { return searchDisplayField; }

    public String[] getSearchStoredFields()
    { return searchStoredFields; }
}
