/*
 * Builds the groups of project fields that a caller shows, such as for picking columns. Fixed
 * groups come from lists of ProjwbsDef fields, and further groups are built from project UDF types
 * and project code types loaded through the DAO. Each group goes into a caller-supplied map keyed
 * by the localized group label, and its inner map is keyed by field label. Every field added this
 * way is also recorded by internal name in two maps, one for translations and one for data types.
 * psession must be set, through the public constructor or setPsession, before any method that
 * localizes labels or loads rows.
 */
package com.pelsavia.guisupport.fieldproviders;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.CaseInsensitiveStringComparator;
import com.pelsavia.infr.log.LogFactory;
import java.sql.Types;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An instance gathers registrations across calls: the translation and data type maps grow with
 * every group added and are never cleared in this class, so one instance can serve as the lookup
 * for all the groups a caller built with it.
 */
public class BaseProjectFieldProvider{

    /**
     * Both queryUserDefinedFields and loadProjectCodes read and fill the session cache of this
     * name; their keys begin with the respective business object name followed by the selected
     * columns and the query text.
     */
    public static final String   SESSION_CACHE_NAME             = "ProjectFieldProviderCache";

    /**
     * getFieldDefArray accepts these group names, and the group-building methods append a group
     * name to the prefix grouplbl.Projwbs. to get the localized label that keys the outer map.
     */
    public static final String   ACTIVITY_COUNT                 = "ActivityCount";
    public static final String   BASELINE                       = "Baseline";
    public static final String   BUDGET                         = "Budget";
    public static final String   COST                           = "Cost";
    public static final String   DATES                          = "Dates";
    public static final String   DURATIONS                      = "Durations";
    public static final String   EARNED_VALUE                   = "EarnedValue";
    public static final String   GENERAL                        = "General";
    public static final String   PERCENT_COMPLETE               = "PercentComplete";
    public static final String   SUMMARY                        = "Summary";
    public static final String   UNITS                          = "Units";
    /**
     * getFieldDefArray has no case for these two names; their groups are filled from database rows
     * by addUDFsToFieldMap and addProjectCodesFieldGroup.
     */
    public static final String   USER_DEFINED_FIELDS            = "User_Defined";
    public static final String   PROJECT_CODES                    = "ProjectCodes";

    /**
     * The connection used to communicate with the Phoenix business objects and
     * Cache.
     */
    private PSessionCommands     psession;

    /**
     * Map containing field translations. Key is the fields internal name, value
     * is the fields localized name.
     * 
     */
    private final Map<String, String> fieldTranslations = new HashMap<String, String>();

    /**
     * Map containing the data types of the fields.
     * 
     */
    private final Map<String, Integer> fieldDataTypes   = new HashMap<String, Integer>();

    /**
     * Constructor
     * 
     * @param psession -
     *            the connection used to communicate with the Phoenix business
     *            objects and Cache.
     */
    public BaseProjectFieldProvider(PSessionCommands psession) {
        this();
        this.psession = psession;
    }
    
    /**
     * Leaves psession null, so code using this constructor must call setPsession before
     * addFieldGroup, the UDF and project code methods or getFieldGroup, since each of them
     * dereferences the session.
     */
    protected BaseProjectFieldProvider() {
        
    }

    /**
     * Each group getter builds a new array on every call and resolves every field by name through
     * ProjwbsDef.PROJWBS_DEF.findField. The order within the array does not set the display order,
     * because addFieldGroup re-sorts the fields by localized label.
     */
    public FieldDef[] getActivityCountFields(){
        return new FieldDef[] {
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActivityCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualCompletedActCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualInProgressActCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNotStartedActCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineCompletedActCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineInProgressActCount),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineNotStartedActCount)
        };
    }
    
    /**
     * Holds the two summary baseline fields; getFieldDefArray returns this array for the Baseline
     * group name.
     */
    public FieldDef[] getBaselineFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummaryBaselineProjectName),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummaryBaselineDataDate)    
        };
    }
    
    public FieldDef[] getBudgetFields(){
        return new FieldDef[] {
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnnualDiscountRate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DistributedCurrentBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCTotalCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NetPresentValue),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_OriginalBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PaybackPeriod),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProposedBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ReturnOnInvestment),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlan),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlanTally),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFunding),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlan),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlanTally),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnallocatedBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UndistributedCurrentVariance),
        };
    }
    
    public FieldDef[] getCostFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualExpenseCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualMaterialCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodMaterialCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualTotalCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionExpenseCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionNonlaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionMaterialCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimatedTotalCostAC),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseExpenseCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseNonLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseMaterialCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingExpenseCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonLaborCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingMaterialCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ExpenseCostVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborCostVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_MaterialCostVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonLaborCostVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalCostVariance),
        };
    }
    
    public FieldDef[] getDateFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualFinish),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualStart),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedStart),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedFinish),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLFinish),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLStart),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectDataDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_FinishDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastStartDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastFinishDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectForecastStart),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPlannedFinish),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPlannedStart),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScheduledFinish),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StartDate),
        };
    }
    
    public FieldDef[] getDurationFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualDuration),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionDuration),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLDuration),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingDuration),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFloat),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DurationVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_FinishDateVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StartDateVariance),
        };
    }
    
    public FieldDef[] getEarnedValueFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AccountingVarianceByCost),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AccountingVarianceByLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualCostACWP),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BudgetAtCompletion),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BudgetAtCompletionByLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPerformanceIndex),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPerformanceIndexLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceIndex),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceIndexByLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueCostBCWP),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateAtCompletionLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateAtCompletion),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToCompleteLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueCostBCWS),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedulePerformanceIndex),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedPerfIndexLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVarianceIndex),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SVIByLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVarianceLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ToCompletePerformanceIndex),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastAtCompletionCV),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_VACLaborUnits),
        };
    }
    
    /**
     * Includes FLD_ParentWbsId, which addFieldGroup labels with the key fld.Projwbs.ParentEpsId
     * instead of the key built from the field's own name.
     */
    public FieldDef[] getGeneralFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectAddActualToRemaining),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectAddedBy),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectAllowNegActUnitsFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CheckedOutUserName),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectCostQtyRecalcFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectAddDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectLinkRemainingToPlanned),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CheckedOutDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DriveActivityDatesDefault),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectActualPercentLinkFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectMSPManagedFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ResourceId),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectShortName),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsId),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectRiskLevel),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RateTypeTitle),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectSetPlannedToRemaining),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectWebsiteURL),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_WebsiteRootDirectory),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActivitiesView),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ParentWbsId),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IntegratedProjectType),
        };
    }
    
    public FieldDef[] getPercentCompleteFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPercentOfBudget),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DurationPercentOfPlanned),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ExpenseCostPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborCostPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborUnitsPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_MaterialCostPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonlaborCostPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonLaborUnitsPercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PerformancePercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedulePercentComplete),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnitsPercentComplete),
        };
    }
    
    public FieldDef[] getSummaryFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectSumOnlyFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummaryDataFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectBatchSumFlag),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectLastSummarizedDate),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SummarizedDataDate)
        };
    }
    
    public FieldDef[] getUnitsFields(){
        return new FieldDef[]{
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonlaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionNonlaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLBudgetedNonlaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonlaborUnits),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborUnitsVariance),
            ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonlaborUnitsVariance)
        };
    }

    /**
     * Adds a field group to a Map of field groups.
     * 
     * @param fieldGroupMap -
     *            the Map of field groups to add the local map to
     * @param groupName -
     *            the name of the group to be added.
     * @param fieldDefs -
     *            the array of FieldDefs for the group.
     */
    public void addFieldGroup(Map<String, Map<String, FieldDef>> fieldGroupMap, String groupName,
            FieldDef[] fieldDefs){

        // The TreeMap compares labels case-insensitively for the localizer's locale. The group's
        // fields therefore come out sorted by localized label, and two labels that differ only in
        // case share one entry, where the later FieldDef replaces the earlier one.
        StringLocalizer localizer = psession.getStringLocalizer();
        TreeMap<String, FieldDef> fieldMap = new TreeMap<String, FieldDef>(
                new CaseInsensitiveStringComparator(localizer.getLocale()));

        for (int i = 0; i < fieldDefs.length; i++){
            String name = fieldDefs[i].getName();
            // Each label comes from a key made of the prefix fld.Projwbs. and the field's internal
            // name, so a field named X is looked up under fld.Projwbs.X.
            String localName = localizer.getLocalString("fld.Projwbs." + name);
            // Two fields take their label from another key: the project id uses lbl.Project and
            // the parent WBS id uses fld.Projwbs.ParentEpsId. Both overrides run after the default
            // lookup and replace its result.
            if (ProjwbsDef.FLD_ProjectId.equals(name)){
                localName = localizer.getLocalString("lbl.Project");
            }
            else if (ProjwbsDef.FLD_ParentWbsId.equals(name)) {
                localName = localizer.getLocalString("fld.Projwbs.ParentEpsId");
            }
           
            // Every field is registered under its internal name, even one whose label collides
            // with another in fieldMap. The translation and type maps can therefore hold more
            // entries than the group shows.
            registerField(name, localName, fieldDefs[i].getLogicalType());

            fieldMap.put(localName, fieldDefs[i]);
        }

        // The outer map is keyed by the localized group label, so the Cost group is stored under
        // the text for grouplbl.Projwbs.Cost. Adding the same group again replaces its inner map,
        // and getFieldGroup relies on this same key format.
        fieldGroupMap.put(localizer.getLocalString("grouplbl.Projwbs." + groupName),
                fieldMap);
    }

    /**
     * Registers a field by storing its local name and data type in the maps
     * of this instance.
     * 
     * @param internalName -
     *            the internal name of the field to be added.
     * @param localName -
     *            the local name of field.
     * @param dataType -
     *            the data type of the field.
     */
    protected void registerField(String internalName, String localName, int dataType){
        // Both maps are keyed by internal name, so registering a name twice keeps only the latest
        // label and type. Callers read them through getFieldTranslationMap and getFieldDataTypes.
        fieldTranslations.put(internalName, localName);
        fieldDataTypes.put(internalName, dataType);
    }

    // UDF Methods

    /**
     * Loads the project UDFs defined in the database.
     * 
     * @return - a UserDefinedFieldType[] containing the project UDFs.
     */
    public UserDefinedFieldType[] loadProjectUDFs(){
        // Passing null for both filters skips the exclusion condition and the data type clause in
        // queryUserDefinedFields, so every project UDF type is loaded, in the order set by that
        // query's ORDER BY.
        return loadProjectUDFs(null, null);
    }

    /**
     * Loads the project UDFs defined in the database.
     * 
     * @param udfTypeId -
     *            Exclude the UDF with this ID in the resulting UDF array. Use
     *            null for including all UDFs.
     * @param dataTypesToInclude -
     *            a list of comma separated quoted type names ('FT_INT') for the data types
     *            to include in the resulting UDF array. Use null for including
     *            all data types.
     * @return - a UserDefinedFieldType[] containing the project UDFs.
     */
    public UserDefinedFieldType[] loadProjectUDFs(String udfTypeId, String dataTypesToInclude){
        // Only these three columns are selected, and addUDFsToFieldMap reads exactly the type id,
        // the label and the data type from each returned row.
        String fieldsToSelect = "UDFTypeId, UDFTypeLabel, UDFDataType";

        String whereClause = "UDFBusinessObjectType = 'PROJECT'";

        return queryUserDefinedFields(fieldsToSelect, whereClause, udfTypeId, dataTypesToInclude);
    }

    /**
     * Executes a search for UDF types. Results are cached in the session
     * cache; if there is no session cache, null is returned.
     * 
     * @param fieldsToSelect -
     *            the fields to select from UDFTYPE.
     * @param whereClause -
     *            the where clause.
     * @param udfTypeId -
     *            Exclude the UDF with this ID in the resulting UDF array. Use
     *            null for including all UDFs.
     * @param dataTypesToInclude -
     *            a list of comma separated quoted type names ('FT_INT') for the data types
     *            to include in the resulting UDF array. Use null for including
     *            all data types.
     * @return - a UserDefinedFieldType[] containing the UDFs returned by the
     *         search.
     */
    protected UserDefinedFieldType[] queryUserDefinedFields(String fieldsToSelect,
            String whereClause, String udfTypeId, String dataTypesToInclude){

        // result stays null when the session has no cache, because the DAO is only called inside
        // the cache branch; a PhoenixException instead leaves an empty array.
        UserDefinedFieldType[] result = null;
        try{
            StringBuilder queryConditions = new StringBuilder(whereClause);
            PRequestOptions opts = new PRequestOptions();

            // An empty string counts as absent for both filters. udfTypeId must be numeric:
            // Integer.valueOf throws NumberFormatException otherwise, and the handler below
            // catches only PhoenixException.
            if ((udfTypeId != null) && (udfTypeId.length() > 0)){
                queryConditions.append(" AND UDFTypeId <> ?");

                opts.addBindParam(Types.INTEGER, Integer.valueOf(udfTypeId));
            }

            // Each comma-separated entry becomes one bind placeholder, in the same order as the
            // bind parameters. For example, "'FT_INT', 'FT_MONEY'" gives "UDFDataType IN (?, ?)"
            // with the text binds FT_INT and FT_MONEY: entries are trimmed and lose their quotes.
            if ((dataTypesToInclude != null) && (dataTypesToInclude.length() > 0)){
                queryConditions.append(" AND UDFDataType IN (");
                String[] dataTypes = dataTypesToInclude.split(",");
                for (int i = 0; i < dataTypes.length; i++){
                    if (i > 0){
                        queryConditions.append(", ");
                    }
                    queryConditions.append("?");
                    opts.addBindParam(java.sql.Types.VARCHAR, dataTypes[i].trim().replace("'", ""));
                }
                queryConditions.append(")");
            }

            // The ORDER BY is appended after every condition so that the AND clauses stay inside
            // the where part of the query.
            queryConditions.append(" ORDER BY ").append(
                    UserDefinedFieldTypeDef.FLD_UpperUDFTypeLabel);

            // The key holds the condition text with its ? placeholders, not the bound values, so
            // the id and the data type list are appended below. Without them, calls that exclude
            // id 5 and id 9 would build the same key and share one cached result. With udfTypeId
            // "5" and no type filter, the key ends in :5.
            StringBuilder key = new StringBuilder(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME)
            .append(fieldsToSelect)
            .append(queryConditions);
            if ((udfTypeId != null) && (udfTypeId.length() > 0)){
                key.append(":").append(udfTypeId);
            }
            if ((dataTypesToInclude != null) && (dataTypesToInclude.length() > 0)){
                key.append("|").append(dataTypesToInclude);
            }

            Cache cache = psession.getSessionCache(SESSION_CACHE_NAME);
            if (cache != null){
                // Only a cache miss reaches the DAO. The loaded array, even an empty one, is then
                // stored under the key, and later calls with the same arguments in this session
                // take it from the cache.
                result = (UserDefinedFieldType[]) cache.get(key.toString());
                if (result == null){
                    result = ClientDAOFactory.getInstance().getDAO(
                            UserDefinedFieldType.class).load(psession, fieldsToSelect,
                            queryConditions.toString(), opts);
                    cache.put(key.toString(), result);
                }
            }
        }
        catch (PhoenixException e){
            // On a query failure the stack trace is printed and an empty array is returned, so
            // callers loop over no UDFs. Nothing is put in the cache, so a later call runs the
            // query again.
            e.printStackTrace();
            result = new UserDefinedFieldType[0];
        }

        return result;
    }

    /**
     * Adds UDFs to a field map and registers the UDF fields in the field
     * maps of this instance.
     * 
     * @param fieldGroupMap -
     *            the field map to add the UDFs to.
     * 
     * @param udfs -
     *            the list of UDFs to add.
     * @param columnSeparator -
     *            the string to use to separate "UDF" from the udf type ID on
     *            the columnName field of the FieldDef objects.
     */
    public void addUDFsToFieldMap(Map<String, Map<String, FieldDef>> fieldGroupMap, UserDefinedFieldType[] udfs,
            String columnSeparator){

        // udfs must be non-null, and queryUserDefinedFields returns null when the session has no
        // cache.
        try{
            String udfName;
            int udfDataType;
            // Unlike the TreeMap in addFieldGroup, a LinkedHashMap keeps the UDFs in array order,
            // which is the order of the query. A repeated label keeps its first position but takes
            // the later FieldDef, although both field names are registered.
            Map<String, FieldDef> fieldMap = new LinkedHashMap<String, FieldDef>();

            for (int i = 0; i < udfs.length; i++){
                // The stored data type string is converted to a field type value, which serves as
                // both the FieldDef's logical type and the type registered for the field.
                udfDataType = BaseDataProvider.convertUDFDateTypeStringToFieldType((String) udfs[i].getUDFRawValue(UserDefinedFieldTypeDef.FLD_UDFDataType));

                // A separator of "_" and a UDF type id of 42 give the field name UDF_42, which is
                // also the key in the translation and type maps.
                String fieldName = "UDF" + columnSeparator + udfs[i].getUDFTypeId();
                FieldDef fieldDef = new FieldDef(fieldName, null, udfDataType);

                // The UDF label is used as the key in the inner map and as the registered
                // translation; it is not passed through the localizer.
                udfName = (String) udfs[i].getRawValue(UserDefinedFieldTypeDef.FLD_UDFTypeLabel);

                registerField(fieldName, udfName, udfDataType);
                fieldMap.put(udfName, fieldDef);
            }

            // The group is put only after all UDFs are read. If a PhoenixException stops the loop,
            // the trace is printed, fields already registered stay registered, and no UDF group is
            // added.
            fieldGroupMap.put(psession.getStringLocalizer().getLocalString("grouplbl.Projwbs."
                    + USER_DEFINED_FIELDS), fieldMap);
        }
        catch (PhoenixException e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the project code types and adds them as one group under the label for
     * grouplbl.Projwbs.ProjectCodes, with one field per code type. The session needs a cache:
     * without one, loadProjectCodes returns null, and reading its length throws
     * NullPointerException, which the PhoenixException handler does not catch.
     */
    public void addProjectCodesFieldGroup(Map<String, Map<String, FieldDef>> fieldGroupMap, String columnSeparator){
        try{
            ProjectCodeType[] projectCodeTypes = null;
            ProjectCodeType projectCodeType = null;
            String projectCodeTypeName = null;
            String fieldName = null;
            FieldDef fieldDef = null;

            projectCodeTypes = loadProjectCodes();

            // The LinkedHashMap keeps the code types in the order that loadProjectCodes returns
            // them. A repeated type name keeps its first position and takes the later FieldDef.
            LinkedHashMap fieldMap = new LinkedHashMap();

            for (int i = 0; i < projectCodeTypes.length; i++){
                projectCodeType = projectCodeTypes[i];

                // A separator of "_" and a code type id of 3 give the field name ProjectCodeId_3,
                // which is the key used for the registration below.
                fieldName = "ProjectCodeId" + columnSeparator + projectCodeType.getProjectCodeTypeId();
                // Every project code field is created with the fixed logical type STRING. The same
                // value is registered below so both stay in step.
                fieldDef = new FieldDef(fieldName, null, FieldType.STRING);

                // The code type name becomes both the inner map key and the registered label; like
                // UDF labels, it is not localized.
                projectCodeTypeName = (String) (projectCodeType.getRawValue(ProjectCodeTypeDef.FLD_ProjectCodeType));

                registerField(fieldName, projectCodeTypeName, FieldType.STRING);
                fieldMap.put(projectCodeTypeName, fieldDef);
            }

            fieldGroupMap.put(psession.getStringLocalizer().getLocalString("grouplbl.Projwbs."
                    + PROJECT_CODES), fieldMap);
        }
        catch (PhoenixException e){
            // Failures here are logged rather than printed. As in addUDFsToFieldMap, fields
            // registered before the failure remain, and the group is not added.
            LogFactory.getLogger(BaseProjectFieldProvider.class).error(
                    "Failure adding project code grouping fields", e);
        }
    }

    /**
     * PhoenixException from the DAO passes to the caller. The method returns null when the session
     * has no cache, because the DAO is only reached on a cache miss.
     */
    public ProjectCodeType[] loadProjectCodes() throws PhoenixException{
        ProjectCodeType[] result = null;
        String fieldsToSelect = "ProjectCodeType,ProjectCodeTypeId";

        // The clause carries only an ORDER BY, so every project code type is loaded. Because there
        // are no bind values, the fixed text is enough to make the cache key.
        String whereClause = "ORDER BY " + ProjectCodeTypeDef.FLD_UpperProjectCodeType;

        StringBuilder key = new StringBuilder(ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME).append(
                fieldsToSelect).append(whereClause);

        Cache cache = psession.getSessionCache(SESSION_CACHE_NAME);
        if (cache != null){
            result = (ProjectCodeType[]) cache.get(key.toString());
            if (result == null){
                result = ClientDAOFactory.getInstance().getDAO(
                        ProjectCodeType.class).load(psession, fieldsToSelect, whereClause);
                cache.put(key.toString(), result);
            }
        }

        return result;
    }

    // Getters and Setters

    /**
     * Returns the Phoenix session of this instance.
     * 
     * @return - the Phoenix session.
     */
    public PSessionCommands getPsession(){
        return psession;
    }

    /**
     * Sets the Phoenix session of this instance.
     * 
     * @param psession -
     *            the Phoenix session.
     */
    public void setPsession(PSessionCommands psession){
        // Replacing the session leaves earlier registrations in place. Later label lookups, such
        // as those in getFieldGroup, use the new session's localizer, so they find groups built
        // earlier only if it yields the same labels.
        this.psession = psession;
    }

    /**
     * Retrieves a field group from a Map of field groups. This method assumes
     * the key for the Map of field groups is the local name of the group.
     * 
     * @param groupName -
     *            the name of the group to retrieve. The local name of the group
     *            is obtained by the key grouplbl.Projwbs.<groupName>.
     * @return - the Map containing the field group.
     */
    protected Map<String, FieldDef> getFieldGroup(String groupName, Map<String, Map<String, FieldDef>> fieldGroups){
        // Builds the key the same way the group-building methods do, so an unknown group name, or
        // a group built while the localizer returned a different label, gives null.
        return fieldGroups.get(psession.getStringLocalizer().getLocalString("grouplbl.Projwbs."
                + groupName));
    }

    public Map<String, String> getFieldTranslationMap(){
        // Returns this instance's own map rather than a copy, so later registrations show through
        // it and changes made by callers affect this provider.
        return fieldTranslations;
    }

    protected Map<String, Integer> getFieldDataTypes(){
        // Returns the live map as well, keyed by internal name, with the logical type from each
        // FieldDef or the UDF type conversion as values.
        return fieldDataTypes;
    }
    
    // Returns the fields of the named group, or an empty array for an unknown group.
    public final FieldDef[] getFieldDefArray(String groupName) {

    	// The comparisons are exact and case-sensitive. groupName may be null, since each test
    	// calls equals on the constant rather than on the argument.
    	if (ACTIVITY_COUNT.equals(groupName)){
        	return getActivityCountFields();
        } else if (BASELINE.equals(groupName)){
        	return getBaselineFields();
        } else if (BUDGET.equals(groupName)){
        	return getBudgetFields();
        } else if (COST.equals(groupName)){
        	return getCostFields();
        } else if (DATES.equals(groupName)){
        	return getDateFields();
        } else if (DURATIONS.equals(groupName)){
        	return getDurationFields();
        } else if (EARNED_VALUE.equals(groupName)){
        	return getEarnedValueFields();
        } else if (GENERAL.equals(groupName)){
        	return getGeneralFields();
        } else if (PERCENT_COMPLETE.equals(groupName)){
        	return getPercentCompleteFields();
        } else if (SUMMARY.equals(groupName)){
        	return getSummaryFields();
        } else if (UNITS.equals(groupName)){
        	return getUnitsFields();
        } 
    	// User_Defined, ProjectCodes, null and any other unmatched name reach this line, because
    	// their fields are not fixed lists.
    	return new FieldDef[0];
    }
}
