/*
 * Describes the PxProject business object as fixed static data: its names, the table projectx in
 * data source PMDB, a single key field ProjectId, and 43 fields, each with an int ID, a logical
 * name and a column expression on projectx. Static initializers run in textual order. The field
 * array is built first, then two maps are built from it by fieldIndexByName and
 * fieldIndexByIntegrationName, and only then the singleton, whose private constructor hands all of
 * these to StaticBusinessObjectDef. Callers reach it through getInstance or PXPROJECT_DEF. The
 * overrides report that instances cannot be created and that no search indices, display field or
 * stored fields are set.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Business Object definition for PxProject.
 */
public class PxProjectDef extends StaticBusinessObjectDef
{
    // Names of related business objects
    public static final String PXPROJECT_BO_NAME = "PxProject";
    public static final String PXPROJECT_INTEGRATION_BO_NAME = "";
    /**
     * The server-side name is the same string as PXPROJECT_BO_NAME, "PxProject"; both, along with
     * the integration name, are passed as the first three constructor arguments in the order BO
     * name, server name, integration name.
     */
    public static final String PXPROJECT_SERVER_BO_NAME = "PxProject";

    // Schema mapping info
    private static final String tableName = "projectx";
    /**
     * Passed to the superclass as the data source, right after tableName; every column expression
     * in fieldDefs is qualified with the same table, projectx.
     */
    private static final String dataSourceName = "PMDB";
    /**
     * Both aux values are null and go in as the last two constructor arguments, aux table name
     * before aux data source name, the reverse of their declaration order here.
     */
    private static final String auxDataSourceName = null;
    private static final String auxTableName = null;

    // IDs of fields
    public static final int ID_ProjectId = 0;
    /**
     * IDs run without gaps from ProjectId at 0 to LastUpdateDate at 42, and fieldDefs lists its
     * entries in the same order, so each ID equals the index of its FieldDef. The list keeps that
     * match, so a new field needs the next ID and an entry at the matching position.
     */
    public static final int ID_ObsId = 1;
    public static final int ID_ParentWbsId = 2;
    public static final int ID_AnticipatedStart = 3;
    public static final int ID_AnticipatedFinish = 4;
    public static final int ID_SummaryDataFlag = 5;
    public static final int ID_CurrentBudget = 6;
    public static final int ID_ProjectRiskLevel = 7;
    public static final int ID_ProjectRiskScore = 8;
    public static final int ID_ProjectRiskExposure = 9;
    public static final int ID_StatusCode = 10;
    public static final int ID_ProjectDataDate = 11;
    public static final int ID_ProposedBudget = 12;
    public static final int ID_TotalBenefitPlanTally = 13;
    public static final int ID_UnallocatedBudget = 14;
    public static final int ID_IndependentETCLaborUnits = 15;
    public static final int ID_ForecastStartDate = 16;
    public static final int ID_ProjectScore = 17;
    public static final int ID_DiscountApplicationPeriod = 18;
    public static final int ID_IndependentETCTotalCost = 19;
    /**
     * ObsName reads column projectx.obsname directly; no joined object supplies it, since
     * joinedObjects is empty.
     */
    public static final int ID_ObsName = 20;
    public static final int ID_EarnedValueComputeType = 21;
    public static final int ID_UndistributedCurrentVariance = 22;
    public static final int ID_AnnualDiscountRate = 23;
    public static final int ID_StartDate = 24;
    public static final int ID_EarnedValueETCUserValue = 25;
    public static final int ID_TotalSpendingPlanTally = 26;
    public static final int ID_EarnedValueUserPercent = 27;
    public static final int ID_TotalFunding = 28;
    public static final int ID_FinishDate = 29;
    public static final int ID_EarnedValueETCComputeType = 30;
    public static final int ID_CurrentVariance = 31;
    /**
     * Name maps to projectx.name but is not a key; keyFieldIds holds only ID_ProjectId, and
     * alternateKeyIds is empty.
     */
    public static final int ID_Name = 32;
    public static final int ID_TotalSpendingPlan = 33;
    public static final int ID_OriginalBudget = 34;
    public static final int ID_DistributedCurrentBudget = 35;
    public static final int ID_ForecastFinishDate = 36;
    public static final int ID_TotalBenefitPlan = 37;
    public static final int ID_NetPresentValue = 38;
    public static final int ID_ReturnOnInvestment = 39;
    public static final int ID_PaybackPeriod = 40;
    /**
     * CreateDate and LastUpdateDate, mapped to create_date and update_date, are the only fields
     * given FieldAccess.ReadOnly; every other field uses FieldAccess.None.
     */
    public static final int ID_CreateDate = 41;
    public static final int ID_LastUpdateDate = 42;


    /**
     * Each FLD string equals its constant's suffix and becomes the field's logical name in its
     * FieldDef. Column names often differ, so the column cannot be derived from the name: ObsId
     * reads obsobjectid, ParentWbsId reads parentepsobjectid, StatusCode reads status and
     * ProjectScore reads overallprojectscore.
     */
    public static final String FLD_ProjectId = "ProjectId";
    public static final String FLD_ObsId = "ObsId";
    public static final String FLD_ParentWbsId = "ParentWbsId";
    public static final String FLD_AnticipatedStart = "AnticipatedStart";
    public static final String FLD_AnticipatedFinish = "AnticipatedFinish";
    public static final String FLD_SummaryDataFlag = "SummaryDataFlag";
    public static final String FLD_CurrentBudget = "CurrentBudget";
    public static final String FLD_ProjectRiskLevel = "ProjectRiskLevel";
    public static final String FLD_ProjectRiskScore = "ProjectRiskScore";
    public static final String FLD_ProjectRiskExposure = "ProjectRiskExposure";
    public static final String FLD_StatusCode = "StatusCode";
    public static final String FLD_ProjectDataDate = "ProjectDataDate";
    public static final String FLD_ProposedBudget = "ProposedBudget";
    public static final String FLD_TotalBenefitPlanTally = "TotalBenefitPlanTally";
    public static final String FLD_UnallocatedBudget = "UnallocatedBudget";
    public static final String FLD_IndependentETCLaborUnits = "IndependentETCLaborUnits";
    public static final String FLD_ForecastStartDate = "ForecastStartDate";
    public static final String FLD_ProjectScore = "ProjectScore";
    public static final String FLD_DiscountApplicationPeriod = "DiscountApplicationPeriod";
    public static final String FLD_IndependentETCTotalCost = "IndependentETCTotalCost";
    public static final String FLD_ObsName = "ObsName";
    public static final String FLD_EarnedValueComputeType = "EarnedValueComputeType";
    public static final String FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";
    public static final String FLD_AnnualDiscountRate = "AnnualDiscountRate";
    public static final String FLD_StartDate = "StartDate";
    public static final String FLD_EarnedValueETCUserValue = "EarnedValueETCUserValue";
    public static final String FLD_TotalSpendingPlanTally = "TotalSpendingPlanTally";
    public static final String FLD_EarnedValueUserPercent = "EarnedValueUserPercent";
    public static final String FLD_TotalFunding = "TotalFunding";
    public static final String FLD_FinishDate = "FinishDate";
    public static final String FLD_EarnedValueETCComputeType = "EarnedValueETCComputeType";
    public static final String FLD_CurrentVariance = "CurrentVariance";
    public static final String FLD_Name = "Name";
    public static final String FLD_TotalSpendingPlan = "TotalSpendingPlan";
    public static final String FLD_OriginalBudget = "OriginalBudget";
    public static final String FLD_DistributedCurrentBudget = "DistributedCurrentBudget";
    public static final String FLD_ForecastFinishDate = "ForecastFinishDate";
    public static final String FLD_TotalBenefitPlan = "TotalBenefitPlan";
    public static final String FLD_NetPresentValue = "NetPresentValue";
    public static final String FLD_ReturnOnInvestment = "ReturnOnInvestment";
    public static final String FLD_PaybackPeriod = "PaybackPeriod";
    public static final String FLD_CreateDate = "CreateDate";
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    // Key field IDs
    private static final int[] keyFieldIds = { ID_ProjectId };

    // Alternate key field IDs
    private static final int[] alternateKeyIds = { };

    // Default order fields
    private static final String[] aliasNames  = null;
    /**
     * aliasNames and defaultOrder are both null and are passed to the superclass together, alias
     * names first, so this definition supplies no default ordering of its own.
     */
    private static final String defaultOrder  = null;
    /**
     * An empty array, not null, is passed for the joins. Every field's expression starts with
     * "=projectx.", so all 43 fields come from one table.
     */
    private static final JoinedObjectDef[] joinedObjects = { };

    // Field definitions
    private static final FieldDef[] fieldDefs = new FieldDef[]
    {
        new FieldDef(ID_ProjectId, FLD_ProjectId,
                     "=projectx.proj_id",
                     4006, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ObsId, FLD_ObsId,
                     "=projectx.obsobjectid",
                     4006, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ParentWbsId, FLD_ParentWbsId,
                     "=projectx.parentepsobjectid",
                     4006, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_AnticipatedStart, FLD_AnticipatedStart,
                     "=projectx.anticipatedstartdate",
                     4015, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_AnticipatedFinish, FLD_AnticipatedFinish,
                     "=projectx.anticipatedfinishdate",
                     4016, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_SummaryDataFlag, FLD_SummaryDataFlag,
                     "=projectx.containssummarydata",
                     4009, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_CurrentBudget, FLD_CurrentBudget,
                     "=projectx.currentbudget",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectRiskLevel, FLD_ProjectRiskLevel,
                     "=projectx.risklevel",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectRiskScore, FLD_ProjectRiskScore,
                     "=projectx.riskscore",
                     4007, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectRiskExposure, FLD_ProjectRiskExposure,
                     "=projectx.riskexposure",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_StatusCode, FLD_StatusCode,
                     "=projectx.status",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectDataDate, FLD_ProjectDataDate,
                     "=projectx.datadate",
                     4001, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProposedBudget, FLD_ProposedBudget,
                     "=projectx.proposedbudget",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_TotalBenefitPlanTally, FLD_TotalBenefitPlanTally,
                     "=projectx.totalbenefitplantally",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_UnallocatedBudget, FLD_UnallocatedBudget,
                     "=projectx.unallocatedbudget",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_IndependentETCLaborUnits, FLD_IndependentETCLaborUnits,
                     "=projectx.independentetclaborunits",
                     4003, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ForecastStartDate, FLD_ForecastStartDate,
                     "=projectx.forecaststartdate",
                     4015, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectScore, FLD_ProjectScore,
                     "=projectx.overallprojectscore",
                     4007, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_DiscountApplicationPeriod, FLD_DiscountApplicationPeriod,
                     "=projectx.discountapplicationperiod",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_IndependentETCTotalCost, FLD_IndependentETCTotalCost,
                     "=projectx.independentetctotalcost",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ObsName, FLD_ObsName,
                     "=projectx.obsname",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_EarnedValueComputeType, FLD_EarnedValueComputeType,
                     "=projectx.earnedvaluecomputetype",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_UndistributedCurrentVariance, FLD_UndistributedCurrentVariance,
                     "=projectx.undistributedcurrentvariance",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_AnnualDiscountRate, FLD_AnnualDiscountRate,
                     "=projectx.annualdiscountrate",
                     4020, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_StartDate, FLD_StartDate,
                     "=projectx.startdate",
                     4015, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_EarnedValueETCUserValue, FLD_EarnedValueETCUserValue,
                     "=projectx.earnedvalueetcuservalue",
                     4020, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_TotalSpendingPlanTally, FLD_TotalSpendingPlanTally,
                     "=projectx.totalspendingplantally",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_EarnedValueUserPercent, FLD_EarnedValueUserPercent,
                     "=projectx.earnedvalueuserpercent",
                     4012, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_TotalFunding, FLD_TotalFunding,
                     "=projectx.totalfunding",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_FinishDate, FLD_FinishDate,
                     "=projectx.finishdate",
                     4016, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_EarnedValueETCComputeType, FLD_EarnedValueETCComputeType,
                     "=projectx.earnedvalueetccomputetype",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_CurrentVariance, FLD_CurrentVariance,
                     "=projectx.currentvariance",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_Name, FLD_Name,
                     "=projectx.name",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_TotalSpendingPlan, FLD_TotalSpendingPlan,
                     "=projectx.totalspendingplan",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_OriginalBudget, FLD_OriginalBudget,
                     "=projectx.originalbudget",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_DistributedCurrentBudget, FLD_DistributedCurrentBudget,
                     "=projectx.distributedcurrentbudget",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ForecastFinishDate, FLD_ForecastFinishDate,
                     "=projectx.forecastfinishdate",
                     4016, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_TotalBenefitPlan, FLD_TotalBenefitPlan,
                     "=projectx.totalbenefitplan",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_NetPresentValue, FLD_NetPresentValue,
                     "=projectx.netpresentvalue",
                     4002, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ReturnOnInvestment, FLD_ReturnOnInvestment,
                     "=projectx.returnoninvestment",
                     4012, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_PaybackPeriod, FLD_PaybackPeriod,
                     "=projectx.paybackperiod",
                     4007, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_CreateDate, FLD_CreateDate,
                     "=projectx.create_date",
                     4001, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate,
                     "=projectx.update_date",
                     4001, FieldAccess.ReadOnly, false, false, null, null ),
    };

    // Search properties
    private static String[]  searchIndices = new String[] {};
    /**
     * Null, like searchIndices and searchStoredFields being empty, means getSearchDisplayField
     * reports no display field; these three are not passed to the superclass and are read only by
     * the three search overrides.
     */
    private static String    searchDisplayField = null;
    /**
     * These search fields are not final, unlike the schema fields above; the getters return
     * whatever each field holds at the time of the call.
     */
    private static String[]  searchStoredFields = new String[] {};

    // Field IDs hashed by name
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    // Second lookup map built from the field definitions
    private static final Map<String, Integer> fieldNamesById = fieldIndexByIntegrationName(fieldDefs);

    // Singleton instance of this definition
    public static final PxProjectDef PXPROJECT_DEF = new PxProjectDef();


    /**
     * Return the singleton definition instance.
     */
    public static PxProjectDef getInstance()
    {
        // Returns the instance created once during class initialization, so every call yields the
        // same object as PXPROJECT_DEF.
        return PXPROJECT_DEF;
    }


    /**
     * Private, so the only instance is the one assigned to PXPROJECT_DEF. That assignment sits
     * after fieldDefs and both maps in the class body. If it moved above them, this constructor
     * would run while those fields were still null and would pass nulls to the superclass.
     */
    private PxProjectDef()
    {
        // Arguments are positional. The literal false, false, -1, -1 and the later false carry no
        // names here, and their meaning is set by the StaticBusinessObjectDef constructor.
        // Reordering any argument silently changes what the superclass receives.
        super (
               PXPROJECT_BO_NAME,
               PXPROJECT_SERVER_BO_NAME,
               PXPROJECT_INTEGRATION_BO_NAME,
               tableName,
               dataSourceName,
               false,
               false,
               keyFieldIds,
               alternateKeyIds,
               -1,
               -1,
               fieldDefs,
               fieldIdsByName,
               fieldNamesById,
               joinedObjects,
               aliasNames,
               defaultOrder,
               false,
               auxTableName,
               auxDataSourceName
        );
    }


    /**
     * Builds the text from the BO name constant only, so PXPROJECT_DEF prints as
     * BusinessObjectDef[PxProject].
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + PXPROJECT_BO_NAME + "]";
    }


    /**
     * Indicates whether instances of this type can be created
     */
    @Override
    public boolean canCreate()
    {
        // Returns false unconditionally; no field or argument affects it.
        return false;
    }


    /**
     * Indicates which Indices are used for free text search.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes what every later caller sees. It holds no entries as declared.
        return searchIndices;
    }


    /**
     * Indicates the field used for displaying result summary text.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null as declared, so callers must handle a missing display field.
        return searchDisplayField;
    }


    /**
     * Indicates which fields are stored for search results.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Like getSearchIndices, this hands out the same empty static array on every call rather
        // than a fresh one.
        return searchStoredFields;
    }

}
