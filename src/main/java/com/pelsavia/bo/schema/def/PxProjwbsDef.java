/*
 * Describes the PxProjwbs business object, which reads its 24 fields from the projwbsx table of
 * the PMDB database, as a single shared instance of StaticBusinessObjectDef. Each ID_ constant is
 * the position of its FieldDef in fieldDefs, and each FLD_ constant is that field's name. During
 * class initialization the two lookup maps are built from fieldDefs, and then the one instance is
 * built from them. Its private constructor passes every static setting to the base class in one
 * call. Callers get the definition through getInstance or PXPROJWBS_DEF, and the search and create
 * methods return fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxProjwbsDef extends StaticBusinessObjectDef {

    /**
     * Passed as the first constructor argument; the server name below holds the same text but is
     * passed separately.
     */
    public static final String PXPROJWBS_BO_NAME = "PxProjwbs";

    public static final String PXPROJWBS_INTEGRATION_BO_NAME = "";

    public static final String PXPROJWBS_SERVER_BO_NAME = "PxProjwbs";

    /**
     * Each column expression in fieldDefs is qualified with this same table name, so renaming the
     * table means editing every entry.
     */
    private static final String tableName = "projwbsx";

    private static final String databaseName = "PMDB";

    private static final String integrationKeyName = null;

    private static final String serverKeyName = null;

    /**
     * Each ID_ value must equal the index of its FieldDef in fieldDefs and is also that FieldDef's
     * first argument; keyFieldIds refers to fields by these numbers, so inserting a field in the
     * middle shifts every later ID and any key that uses it.
     */
    public static final int ID_WbsId = 0;

    public static final String FLD_WbsId = "WbsId";

    public static final int ID_CurrentBudget = 1;

    public static final String FLD_CurrentBudget = "CurrentBudget";

    public static final int ID_ProposedBudget = 2;

    public static final String FLD_ProposedBudget = "ProposedBudget";

    public static final int ID_UnallocatedBudget = 3;

    public static final String FLD_UnallocatedBudget = "UnallocatedBudget";

    public static final int ID_TotalBenefitPlanTally = 4;

    public static final String FLD_TotalBenefitPlanTally = "TotalBenefitPlanTally";

    public static final int ID_TotalFunding = 5;

    public static final String FLD_TotalFunding = "TotalFunding";

    public static final int ID_ForecastStartDate = 6;

    public static final String FLD_ForecastStartDate = "ForecastStartDate";

    public static final int ID_FinishDate = 7;

    public static final String FLD_FinishDate = "FinishDate";

    public static final int ID_ObsName = 8;

    public static final String FLD_ObsName = "ObsName";

    public static final int ID_CurrentVariance = 9;

    public static final String FLD_CurrentVariance = "CurrentVariance";

    public static final int ID_TotalSpendingPlan = 10;

    public static final String FLD_TotalSpendingPlan = "TotalSpendingPlan";

    public static final int ID_ShortName = 11;

    public static final String FLD_ShortName = "ShortName";

    public static final int ID_Name = 12;

    public static final String FLD_Name = "Name";

    public static final int ID_UndistributedCurrentVariance = 13;

    public static final String FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";

    public static final int ID_StartDate = 14;

    public static final String FLD_StartDate = "StartDate";

    public static final int ID_DistributedCurrentBudget = 15;

    public static final String FLD_DistributedCurrentBudget = "DistributedCurrentBudget";

    public static final int ID_TotalSpendingPlanTally = 16;

    public static final String FLD_TotalSpendingPlanTally = "TotalSpendingPlanTally";

    public static final int ID_ForecastFinishDate = 17;

    public static final String FLD_ForecastFinishDate = "ForecastFinishDate";

    public static final int ID_ProjectShortName = 18;

    public static final String FLD_ProjectShortName = "ProjectShortName";

    public static final int ID_TotalBenefitPlan = 19;

    public static final String FLD_TotalBenefitPlan = "TotalBenefitPlan";

    public static final int ID_ProjectLastSummarizedDate = 20;

    public static final String FLD_ProjectLastSummarizedDate = "ProjectLastSummarizedDate";

    public static final int ID_ProjectPlannedStart = 21;

    public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";

    public static final int ID_CreateDate = 22;

    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 23;

    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The only key field is id 0, WbsId; keyFieldNames stays null, so the key is given by id
     * alone.
     */
    private static final int[] keyFieldIds = { 0 };

    private static final int[] optionalFieldIds = new int[0];

    /**
     * Both audit slots hold -1 rather than the ids of CreateDate (22) or LastUpdateDate (23), so
     * those two columns reach the base class only as ordinary read-only fields.
     */
    private static final int atAuditField = -1;

    private static final int byAuditField = -1;

    private static final String[] keyFieldNames = null;

    private static final String defaultOrderName = null;

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

    /**
     * Column expressions take the form '=table.column', and several field names differ from their
     * columns: ShortName reads projwbsx.id, Name reads fullname, ProjectShortName reads projectid,
     * ProjectLastSummarizedDate reads lastsummarizeddate and ProjectPlannedStart reads
     * plannedstartdate. Only the last two entries, CreateDate and LastUpdateDate, use
     * FieldAccess.ReadOnly; all others use FieldAccess.None.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_WbsId, FLD_WbsId, "=projwbsx.wbs_id", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CurrentBudget, FLD_CurrentBudget, "=projwbsx.currentbudget", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ProposedBudget, FLD_ProposedBudget, "=projwbsx.proposedbudget", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UnallocatedBudget, FLD_UnallocatedBudget, "=projwbsx.unallocatedbudget", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_TotalBenefitPlanTally, FLD_TotalBenefitPlanTally, "=projwbsx.totalbenefitplantally", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_TotalFunding, FLD_TotalFunding, "=projwbsx.totalfunding", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ForecastStartDate, FLD_ForecastStartDate, "=projwbsx.forecaststartdate", 0x00000FAF, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_FinishDate, FLD_FinishDate, "=projwbsx.finishdate", 0x00000FB0, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ObsName, FLD_ObsName, "=projwbsx.obsname", 0x00000FAA, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CurrentVariance, FLD_CurrentVariance, "=projwbsx.currentvariance", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_TotalSpendingPlan, FLD_TotalSpendingPlan, "=projwbsx.totalspendingplan", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ShortName, FLD_ShortName, "=projwbsx.id", 0x00000FAA, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_Name, FLD_Name, "=projwbsx.fullname", 0x00000FAA, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UndistributedCurrentVariance, FLD_UndistributedCurrentVariance, "=projwbsx.undistributedcurrentvariance", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StartDate, FLD_StartDate, "=projwbsx.startdate", 0x00000FAF, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_DistributedCurrentBudget, FLD_DistributedCurrentBudget, "=projwbsx.distributedcurrentbudget", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_TotalSpendingPlanTally, FLD_TotalSpendingPlanTally, "=projwbsx.totalspendingplantally", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ForecastFinishDate, FLD_ForecastFinishDate, "=projwbsx.forecastfinishdate", 0x00000FB0, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=projwbsx.projectid", 0x00000FAA, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_TotalBenefitPlan, FLD_TotalBenefitPlan, "=projwbsx.totalbenefitplan", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ProjectLastSummarizedDate, FLD_ProjectLastSummarizedDate, "=projwbsx.lastsummarizeddate", 0x00000FA1, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ProjectPlannedStart, FLD_ProjectPlannedStart, "=projwbsx.plannedstartdate", 0x00000FAF, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=projwbsx.create_date", 0x00000FA1, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=projwbsx.update_date", 0x00000FA1, FieldAccess.ReadOnly, false, false, null, null),
    };

    /**
     * Empty, so no search indices are declared; getSearchIndices returns this array object itself
     * rather than a copy.
     */
    private static String[] searchIndices = {
};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {
};

    /**
     * Must stay below fieldDefs: Java runs static initializers in source order, so moving this
     * line up would hand null to the helper.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);

    /**
     * Built by a base-class helper from the same fieldDefs array; it goes to the constructor as
     * the map keyed for integration lookup.
     */
    private static final Map<String, Integer> fieldIndexByKey = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Must stay below every static it uses, because the constructor reads fieldDefs, both maps and
     * the key and join arrays, and any of those declared later would still be null when it runs.
     */
    public static final PxProjwbsDef PXPROJWBS_DEF = new PxProjwbsDef();

    /**
     * Returns the one instance created at class load; the constructor is private, so this method
     * and PXPROJWBS_DEF are the only ways to reach it.
     */
    public static PxProjwbsDef getInstance() {
        return PXPROJWBS_DEF;
    }

    /**
     * Forwards every static setting to StaticBusinessObjectDef in the order its constructor
     * expects; none of the values depend on arguments, so every instance would be identical.
     */
    private PxProjwbsDef() {
        super(PXPROJWBS_BO_NAME, PXPROJWBS_SERVER_BO_NAME, PXPROJWBS_INTEGRATION_BO_NAME, tableName, databaseName, false, false, keyFieldIds, optionalFieldIds, atAuditField, byAuditField, fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjectDefs, keyFieldNames, defaultOrderName, false, serverKeyName, integrationKeyName);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxProjwbs]";
    }

    /**
     * Always false, so this definition never reports that new PxProjwbs rows can be created
     * through it.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    /**
     * Returns null because no display field is configured, so callers must allow for a null
     * result.
     */
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}
