/*
 * Defines the PxAssignmentPeriodActual business object as a fixed schema of six fields over the
 * trsrcfinx table in PMDB, keyed by FinancialPeriodId together with AssignmentId. Static fields
 * initialize in textual order: fieldDefs, then the name and column maps built from it, then the
 * singleton passed through the private constructor to StaticBusinessObjectDef. Callers use
 * getInstance or PXASSIGNMENTPERIODACTUAL_DEF; canCreate answers false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxAssignmentPeriodActualDef
extends StaticBusinessObjectDef
{
    public static final String PXASSIGNMENTPERIODACTUAL_BO_NAME = "PxAssignmentPeriodActual";
    public static final String PXASSIGNMENTPERIODACTUAL_INTEGRATION_BO_NAME = "";
    public static final String PXASSIGNMENTPERIODACTUAL_SERVER_BO_NAME = "PxAssignmentPeriodActual";

    private static final String tableName = "trsrcfinx";
    private static final String databaseName = "PMDB";
    private static final String auxiliaryTableName = null;
    private static final String auxiliaryDatabaseName = null;

    /**
     * Each ID equals its entry's index in fieldDefs; the two key fields hold IDs 0 and 1.
     */
    public static final int ID_FinancialPeriodId = 0;
    public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
    public static final int ID_AssignmentId = 1;
    public static final String FLD_AssignmentId = "AssignmentId";
    public static final int ID_ResourceType = 2;
    public static final String FLD_ResourceType = "ResourceType";
    public static final int ID_WbsId = 3;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * A composite key of two fields, listed in the same order as the names in keyFieldNames.
     */
    private static final int[] primaryKeyIndices = new int[] { ID_FinancialPeriodId, ID_AssignmentId };
    private static final int[] secondaryKeyIndices = new int[] { };
    /**
     * Repeats the primary key by name; if a key field is renamed or reordered, update both arrays
     * to keep them in step.
     */
    private static final String[] keyFieldNames = new String [] { FLD_FinancialPeriodId, FLD_AssignmentId };
    private static final String sequenceName = null;
    private static final JoinedObjectDef joinedObjects[] = new JoinedObjectDef [] { };

    /**
     * Entries run in ID order 0 to 5, so IDs double as indices; only CreateDate and LastUpdateDate
     * are marked FieldAccess.ReadOnly, and column names differ from field names, such as
     * fin_dates_id for FinancialPeriodId.
     */
    private static final FieldDef[] fieldDefs = new FieldDef [] {
		new FieldDef (ID_FinancialPeriodId, FLD_FinancialPeriodId, "=trsrcfinx.fin_dates_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AssignmentId, FLD_AssignmentId, "=trsrcfinx.taskrsrc_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ResourceType, FLD_ResourceType, "=trsrcfinx.resourcetype", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_WbsId, FLD_WbsId, "=trsrcfinx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CreateDate, FLD_CreateDate, "=trsrcfinx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef (ID_LastUpdateDate, FLD_LastUpdateDate, "=trsrcfinx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)};
    private static String[] searchIndices = new String [] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [] { };

    /**
     * Must follow fieldDefs, or these calls would receive null during class initialization.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Must follow every array and map the constructor reads, or it would pass nulls for them.
     */
    public static final PxAssignmentPeriodActualDef PXASSIGNMENTPERIODACTUAL_DEF = new PxAssignmentPeriodActualDef();
    public static PxAssignmentPeriodActualDef getInstance()
    { return PXASSIGNMENTPERIODACTUAL_DEF; }

    private PxAssignmentPeriodActualDef()
    {
        super(PXASSIGNMENTPERIODACTUAL_BO_NAME, 
              PXASSIGNMENTPERIODACTUAL_SERVER_BO_NAME,
              PXASSIGNMENTPERIODACTUAL_INTEGRATION_BO_NAME,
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
     * Produces "BusinessObjectDef[PxAssignmentPeriodActual]".
     */
    public String toString()
    { return "BusinessObjectDef[" + PXASSIGNMENTPERIODACTUAL_BO_NAME + "]"; }

    /**
     * Always false for this definition.
     */
    public boolean canCreate()
    { return false; }

    /**
     * Returns the empty array; the display field is null.
     */
    public String[] getSearchIndices()
    { return searchIndices; }

    public String getSearchDisplayField()
    { return searchDisplayField; }

    public String[] getSearchStoredFields()
    { return searchStoredFields; }
}
