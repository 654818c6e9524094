package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.base.ProjectExporterBase;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Project exporter. Write out Project data to XML.
 */
public class ProjectExporter extends ProjectExporterBase
{
  /** Project type name. */
  private static final String typeName = "Project";
 
  /** The field names. */
  private static final String[] fieldNames = new String[] {
    "ActivityDefaultActivityType",
    "ActivityDefaultCalendarObjectId",
    "ActivityDefaultCostAccountObjectId",
    "ActivityDefaultDurationType",
    "ActivityDefaultPercentCompleteType",
    "ActivityDefaultPricePerUnit",
    "ActivityIdBasedOnSelectedActivity",
    "ActivityIdIncrement",
    "ActivityIdPrefix",
    "ActivityIdSuffix",
    "ActivityPercentCompleteBasedOnActivitySteps",
    "AddActualToRemaining",
    "AddedBy",
    "AllowNegativeActualUnitsFlag",
    "AnnualDiscountRate",
    "AnticipatedFinishDate",
    "AnticipatedStartDate",
    "AssignmentDefaultDrivingFlag",
    "AssignmentDefaultRateType",
    "CheckOutDate",
    "CheckOutStatus",
    "CheckOutUserObjectId",
    "ContainsSummaryData",
    "ContainsSummaryDataOnly",
    "CostQuantityRecalculateFlag",
    "CreateDate",
    "CreateUser",
    "CriticalActivityFloatLimit",
    "CriticalActivityPathType",
    "CurrentBaselineProjectObjectId",
    "CurrentBudget",
    "CurrentVariance",
    "DataDate",
    "DateAdded",
    "DefaultPriceTimeUnits",
    "DiscountApplicationPeriod",
    "DistributedCurrentBudget",
    "EarnedValueComputeType",
    "EarnedValueETCComputeType",
    "EarnedValueETCUserValue",
    "EarnedValueUserPercent",
    "EnableSummarization",
    "EstimatedWeight",
    "FinishDate",
    "FiscalYearStartMonth",
    "ForecastFinishDate",
    "ForecastStartDate",
    "GUID",
    "HasFutureBucketData",
    "Id",
    "IndependentETCLaborUnits",
    "IndependentETCTotalCost",
    "LastFinancialPeriodObjectId",
    "LastSummarizedDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "LevelingPriority",
    "LinkActualToActualThisPeriod",
    "LinkPercentCompleteWithActual",
    "LinkPlannedAndAtCompletionFlag",
    "MSProjectManagedFlag",
    "MustFinishByDate",
    "Name",
    "OBSName",
    "OBSObjectId",
    "ObjectId",
    "OriginalBudget",
    "OverallProjectScore",
    "OwnerResourceObjectId",
    "ParentEPSObjectId",
    "PlannedStartDate",
    "PrimaryResourcesCanMarkActivitiesAsCompleted",
    "ProjectForecastStartDate",
    "ProposedBudget",
    "ResetPlannedToRemainingFlag",
    "ResourceCanBeAssignedToSameActivityMoreThanOnce",
    "ResourcesCanAssignThemselvesToActivities",
    "ResourcesCanEditAssignmentPercentComplete",
    "ResourcesCanMarkAssignmentAsCompleted",
    "ResourcesCanViewInactiveActivities",
    "RiskLevel",
    "ScheduledFinishDate",
    "SourceProjectObjectId",
    "StartDate",
    "Status",
    "StrategicPriority",
    "SummarizeToWBSLevel",
    "SummarizedDataDate",
    "SummaryAccountingVarianceByCost",
    "SummaryAccountingVarianceByLaborUnits",
    "SummaryActivityCount",
    "SummaryActualDuration",
    "SummaryActualExpenseCost",
    "SummaryActualFinishDate",
    "SummaryActualLaborCost",
    "SummaryActualLaborUnits",
    "SummaryActualMaterialCost",
    "SummaryActualNonLaborCost",
    "SummaryActualNonLaborUnits",
    "SummaryActualStartDate",
    "SummaryActualThisPeriodCost",
    "SummaryActualThisPeriodLaborCost",
    "SummaryActualThisPeriodLaborUnits",
    "SummaryActualThisPeriodMaterialCost",
    "SummaryActualThisPeriodNonLaborCost",
    "SummaryActualThisPeriodNonLaborUnits",
    "SummaryActualTotalCost",
    "SummaryActualValueByCost",
    "SummaryActualValueByLaborUnits",
    "SummaryAtCompletionDuration",
    "SummaryAtCompletionExpenseCost",
    "SummaryAtCompletionLaborCost",
    "SummaryAtCompletionLaborUnits",
    "SummaryAtCompletionMaterialCost",
    "SummaryAtCompletionNonLaborCost",
    "SummaryAtCompletionNonLaborUnits",
    "SummaryAtCompletionTotalCost",
    "SummaryAtCompletionTotalCostVariance",
    "SummaryBaselineCompletedActivityCount",
    "SummaryBaselineDuration",
    "SummaryBaselineExpenseCost",
    "SummaryBaselineFinishDate",
    "SummaryBaselineInProgressActivityCount",
    "SummaryBaselineLaborCost",
    "SummaryBaselineLaborUnits",
    "SummaryBaselineMaterialCost",
    "SummaryBaselineNonLaborCost",
    "SummaryBaselineNonLaborUnits",
    "SummaryBaselineNotStartedActivityCount",
    "SummaryBaselineStartDate",
    "SummaryBaselineTotalCost",
    "SummaryBudgetAtCompletionByCost",
    "SummaryBudgetAtCompletionByLaborUnits",
    "SummaryCompletedActivityCount",
    "SummaryCostPercentComplete",
    "SummaryCostPercentOfPlanned",
    "SummaryCostPerformanceIndexByCost",
    "SummaryCostPerformanceIndexByLaborUnits",
    "SummaryCostVarianceByCost",
    "SummaryCostVarianceByLaborUnits",
    "SummaryCostVarianceIndex",
    "SummaryCostVarianceIndexByCost",
    "SummaryCostVarianceIndexByLaborUnits",
    "SummaryDurationPercentComplete",
    "SummaryDurationPercentOfPlanned",
    "SummaryDurationVariance",
    "SummaryEarnedValueByCost",
    "SummaryEarnedValueByLaborUnits",
    "SummaryEstimateAtCompletionByCost",
    "SummaryEstimateAtCompletionByLaborUnits",
    "SummaryEstimateAtCompletionHighPercentByLaborUnits",
    "SummaryEstimateAtCompletionLowPercentByLaborUnits",
    "SummaryEstimateToCompleteByCost",
    "SummaryEstimateToCompleteByLaborUnits",
    "SummaryExpenseCostPercentComplete",
    "SummaryExpenseCostVariance",
    "SummaryFinishDateVariance",
    "SummaryInProgressActivityCount",
    "SummaryLaborCostPercentComplete",
    "SummaryLaborCostVariance",
    "SummaryLaborUnitsPercentComplete",
    "SummaryLaborUnitsVariance",
    "SummaryLevel",
    "SummaryMaterialCostPercentComplete",
    "SummaryMaterialCostVariance",
    "SummaryNonLaborCostPercentComplete",
    "SummaryNonLaborCostVariance",
    "SummaryNonLaborUnitsPercentComplete",
    "SummaryNonLaborUnitsVariance",
    "SummaryNotStartedActivityCount",
    "SummaryPerformancePercentCompleteByCost",
    "SummaryPerformancePercentCompleteByLaborUnits",
    "SummaryPlannedValueByCost",
    "SummaryPlannedValueByLaborUnits",
    "SummaryProgressFinishDate",
    "SummaryRemainingDuration",
    "SummaryRemainingExpenseCost",
    "SummaryRemainingFinishDate",
    "SummaryRemainingLaborCost",
    "SummaryRemainingLaborUnits",
    "SummaryRemainingMaterialCost",
    "SummaryRemainingNonLaborCost",
    "SummaryRemainingNonLaborUnits",
    "SummaryRemainingStartDate",
    "SummaryRemainingTotalCost",
    "SummarySchedulePercentComplete",
    "SummarySchedulePercentCompleteByCost",
    "SummarySchedulePercentCompleteByLaborUnits",
    "SummarySchedulePerformanceIndexByCost",
    "SummarySchedulePerformanceIndexByLaborUnits",
    "SummaryScheduleVarianceByCost",
    "SummaryScheduleVarianceByLaborUnits",
    "SummaryScheduleVarianceIndex",
    "SummaryScheduleVarianceIndexByCost",
    "SummaryScheduleVarianceIndexByLaborUnits",
    "SummaryStartDateVariance",
    "SummaryToCompletePerformanceIndexByCost",
    "SummaryTotalCostVariance",
    "SummaryTotalFloat",
    "SummaryUnitsPercentComplete",
    "SummaryVarianceAtCompletionByLaborUnits",
    "TotalBenefitPlan",
    "TotalBenefitPlanTally",
    "TotalFunding",
    "TotalSpendingPlan",
    "TotalSpendingPlanTally",
    "UnallocatedBudget",
    "UndistributedCurrentVariance",
    "UseProjectBaselineForEarnedValue",
    "WBSCodeSeparator",
    "WBSObjectId",
    "WebSiteRootDirectory",
    "WebSiteURL",
  };
 
  /**
   * These are the assigned-type group names reported through getAssignedTypeNames. Unlike
   * fieldNames, this array is per instance, though nothing in the class changes its contents after
   * construction.
   */
  private final String[] assignedTypeNames = new String[] {
    "ActivityCodeTypesAssigned",
    "ActivityUDFTypesAssigned",
    "ProjectCodeTypesAssigned",
    "UDFTypesAssigned",
  };

  /**
   * Construct a project exporter.
   *
   * @param      session The session.
   * @param      exportContext The export context.
   */
  public ProjectExporter(Session session, ExportContext exportContext)
  {
    // This constructor calls neither setAssignedTypeMap nor setProjectCodeAssignments. Only the
    // four-argument constructor does.
    super(session, exportContext);
  }

  /**
   * Construct a Project exporter.
   *
   * @param      session The session.
   * @param      exportContext The export context.
   * @param      assignedTypeMap Map of assigned types.
   * @param      projectCodeAssignments Project code assignments.
   */
  public ProjectExporter(
      Session session, ExportContext exportContext, 
      Map assignedTypeMap, Map projectCodeAssignments)
  {
    // Delegation must come first in a Java constructor, so the base exporter is fully built before
    // either setter below runs.
    this(session, exportContext);
    // The map is passed on as given, including null, and is set before the project code
    // assignments.
    this.setAssignedTypeMap(assignedTypeMap);
    // This is set last, after the assigned-type map.
    this.setProjectCodeAssignments(projectCodeAssignments);
  }

  @Override
  protected ObjectId getObjectId(
    BusinessObject obj)
    throws BusinessObjectException
  {
    // This is the same cast as in writeFields. A non-Project argument throws ClassCastException
    // instead of returning an id.
    return ((Project)obj).getObjectId();
  }

  @Override
  protected String getTypeName()
  {
    // This returns the shared constant "Project", the same for every instance of this exporter.
    return typeName;
  }
  
  /**
   * Write out the fields of a Project object whose names are in a field set.
   *
   * @param      out The output writer.
   * @param      obj The object.
   * @param      fieldSet The set of fields to write out.
   * @param      indent Indentation.
   *
   * @throws     ServerException - on server error.
   * @throws     NetworkException. - on network errors between client and server
   * @throws     BusinessObjectException. - on error in bo data manipulation.
   */
  @Override
  protected void writeFields(
    PrintStream out,
    BusinessObject obj,
    Set<String> fieldSet,
    String indent)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The cast throws ClassCastException for anything that is not a Project, and it does so before
    // any element is written. Elements come out in the fixed order of the blocks below, which
    // follow the alphabetical order of fieldNames. The iteration order of fieldSet has no effect
    // on the output. A name in fieldSet that no block tests is skipped without output, and an
    // empty fieldSet writes nothing. A null fieldSet fails at the first contains call. If any
    // getter or write throws, the method stops at that field and no later field is tried.
    Project project = (Project)obj;

    // Enum-valued fields are written as their intValue() code, not as a name. This field and the
    // others without an isNull test never produce a null element. The value must be present
    // whenever the field is requested, because the getter result is used directly.
    if (fieldSet.contains("ActivityDefaultActivityType")) {

      writeElement(out, indent, "ActivityDefaultActivityType", project.getActivityDefaultActivityType().intValue(), elementOptions);

    } 
    // Nullable fields all follow this pattern: isNull is asked by the field name before the typed
    // getter runs, so a missing value becomes a null element and never reaches the write call. The
    // same literal is passed to contains, isNull and the write call. Changing one of them without
    // the others separates the test from the output for that field.
    if (fieldSet.contains("ActivityDefaultCalendarObjectId")) {
      if (project.isNull("ActivityDefaultCalendarObjectId")) {

        writeNullElement(out, indent, "ActivityDefaultCalendarObjectId", elementOptions);

      } else {

        // Object-id references such as this one are passed to writeElement as returned, without
        // the intValue() or formatDate conversion used for enum and date fields.
        writeElement(out, indent, "ActivityDefaultCalendarObjectId", project.getActivityDefaultCalendarObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("ActivityDefaultCostAccountObjectId")) {
      if (project.isNull("ActivityDefaultCostAccountObjectId")) {

        writeNullElement(out, indent, "ActivityDefaultCostAccountObjectId", elementOptions);

      } else {

        writeElement(out, indent, "ActivityDefaultCostAccountObjectId", project.getActivityDefaultCostAccountObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("ActivityDefaultDurationType")) {

      writeElement(out, indent, "ActivityDefaultDurationType", project.getActivityDefaultDurationType().intValue(), elementOptions);

    } 
    if (fieldSet.contains("ActivityDefaultPercentCompleteType")) {

      writeElement(out, indent, "ActivityDefaultPercentCompleteType", project.getActivityDefaultPercentCompleteType().intValue(), elementOptions);

    } 
    if (fieldSet.contains("ActivityDefaultPricePerUnit")) {
      if (project.isNull("ActivityDefaultPricePerUnit")) {

        writeNullElement(out, indent, "ActivityDefaultPricePerUnit", elementOptions);

      } else {

        writeElement(out, indent, "ActivityDefaultPricePerUnit", project.getActivityDefaultPricePerUnit(), elementOptions);

      }
    } 
    if (fieldSet.contains("ActivityIdBasedOnSelectedActivity")) {

      writeElement(out, indent, "ActivityIdBasedOnSelectedActivity", project.getActivityIdBasedOnSelectedActivity(), elementOptions);

    } 
    // Integer-valued fields such as ActivityIdIncrement are written through writeIntegerElement,
    // not writeElement. The null test still comes first, as for the other nullable fields.
    if (fieldSet.contains("ActivityIdIncrement")) {
      if (project.isNull("ActivityIdIncrement")) {

        writeNullElement(out, indent, "ActivityIdIncrement", elementOptions);

      } else {

        writeIntegerElement(out, indent, "ActivityIdIncrement", project.getActivityIdIncrement(), elementOptions);

      }
    } 
    if (fieldSet.contains("ActivityIdPrefix")) {
      if (project.isNull("ActivityIdPrefix")) {

        writeNullElement(out, indent, "ActivityIdPrefix", elementOptions);

      } else {

        writeElement(out, indent, "ActivityIdPrefix", project.getActivityIdPrefix(), elementOptions);

      }
    } 
    // ActivityIdSuffix is handled as an integer through writeIntegerElement, while
    // ActivityIdPrefix just above is written with writeElement. The two neighbouring fields do not
    // share a type.
    if (fieldSet.contains("ActivityIdSuffix")) {
      if (project.isNull("ActivityIdSuffix")) {

        writeNullElement(out, indent, "ActivityIdSuffix", elementOptions);

      } else {

        writeIntegerElement(out, indent, "ActivityIdSuffix", project.getActivityIdSuffix(), elementOptions);

      }
    } 
    if (fieldSet.contains("ActivityPercentCompleteBasedOnActivitySteps")) {

      writeElement(out, indent, "ActivityPercentCompleteBasedOnActivitySteps", project.getActivityPercentCompleteBasedOnActivitySteps(), elementOptions);

    } 
    if (fieldSet.contains("AddActualToRemaining")) {

      writeElement(out, indent, "AddActualToRemaining", project.getAddActualToRemaining(), elementOptions);

    } 
    if (fieldSet.contains("AddedBy")) {
      if (project.isNull("AddedBy")) {

        writeNullElement(out, indent, "AddedBy", elementOptions);

      } else {

        writeElement(out, indent, "AddedBy", project.getAddedBy(), elementOptions);

      }
    } 
    if (fieldSet.contains("AllowNegativeActualUnitsFlag")) {

      writeElement(out, indent, "AllowNegativeActualUnitsFlag", project.getAllowNegativeActualUnitsFlag(), elementOptions);

    } 
    if (fieldSet.contains("AnnualDiscountRate")) {
      if (project.isNull("AnnualDiscountRate")) {

        writeNullElement(out, indent, "AnnualDiscountRate", elementOptions);

      } else {

        writeElement(out, indent, "AnnualDiscountRate", project.getAnnualDiscountRate(), elementOptions);

      }
    } 
    // Date fields are passed through formatDate before writing. The isNull test comes first, so
    // formatDate is only called for a value that isNull reported present.
    if (fieldSet.contains("AnticipatedFinishDate")) {
      if (project.isNull("AnticipatedFinishDate")) {

        writeNullElement(out, indent, "AnticipatedFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "AnticipatedFinishDate", formatDate(project.getAnticipatedFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("AnticipatedStartDate")) {
      if (project.isNull("AnticipatedStartDate")) {

        writeNullElement(out, indent, "AnticipatedStartDate", elementOptions);

      } else {

        writeElement(out, indent, "AnticipatedStartDate", formatDate(project.getAnticipatedStartDate()), elementOptions);

      }
    } 
    // The assignment defaults differ: the driving flag is written as is, and the rate type is
    // written as its intValue() code. Neither is tested with isNull.
    if (fieldSet.contains("AssignmentDefaultDrivingFlag")) {

      writeElement(out, indent, "AssignmentDefaultDrivingFlag", project.getAssignmentDefaultDrivingFlag(), elementOptions);

    } 
    if (fieldSet.contains("AssignmentDefaultRateType")) {

      writeElement(out, indent, "AssignmentDefaultRateType", project.getAssignmentDefaultRateType().intValue(), elementOptions);

    } 
    if (fieldSet.contains("CheckOutDate")) {
      if (project.isNull("CheckOutDate")) {

        writeNullElement(out, indent, "CheckOutDate", elementOptions);

      } else {

        writeElement(out, indent, "CheckOutDate", formatDate(project.getCheckOutDate()), elementOptions);

      }
    } 
    // CheckOutStatus is written without a null test, while CheckOutDate and CheckOutUserObjectId
    // around it are nullable. A checked-in project still produces this element.
    if (fieldSet.contains("CheckOutStatus")) {

      writeElement(out, indent, "CheckOutStatus", project.getCheckOutStatus(), elementOptions);

    } 
    if (fieldSet.contains("CheckOutUserObjectId")) {
      if (project.isNull("CheckOutUserObjectId")) {

        writeNullElement(out, indent, "CheckOutUserObjectId", elementOptions);

      } else {

        writeElement(out, indent, "CheckOutUserObjectId", project.getCheckOutUserObjectId(), elementOptions);

      }
    } 
    // ContainsSummaryData and ContainsSummaryDataOnly are flags without null tests, so each always
    // yields a value element when requested.
    if (fieldSet.contains("ContainsSummaryData")) {

      writeElement(out, indent, "ContainsSummaryData", project.getContainsSummaryData(), elementOptions);

    } 
    if (fieldSet.contains("ContainsSummaryDataOnly")) {

      writeElement(out, indent, "ContainsSummaryDataOnly", project.getContainsSummaryDataOnly(), elementOptions);

    } 
    if (fieldSet.contains("CostQuantityRecalculateFlag")) {

      writeElement(out, indent, "CostQuantityRecalculateFlag", project.getCostQuantityRecalculateFlag(), elementOptions);

    } 
    if (fieldSet.contains("CreateDate")) {
      if (project.isNull("CreateDate")) {

        writeNullElement(out, indent, "CreateDate", elementOptions);

      } else {

        writeElement(out, indent, "CreateDate", formatDate(project.getCreateDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("CreateUser")) {
      if (project.isNull("CreateUser")) {

        writeNullElement(out, indent, "CreateUser", elementOptions);

      } else {

        writeElement(out, indent, "CreateUser", project.getCreateUser(), elementOptions);

      }
    } 
    if (fieldSet.contains("CriticalActivityFloatLimit")) {
      if (project.isNull("CriticalActivityFloatLimit")) {

        writeNullElement(out, indent, "CriticalActivityFloatLimit", elementOptions);

      } else {

        writeElement(out, indent, "CriticalActivityFloatLimit", project.getCriticalActivityFloatLimit(), elementOptions);

      }
    } 
    if (fieldSet.contains("CriticalActivityPathType")) {

      writeElement(out, indent, "CriticalActivityPathType", project.getCriticalActivityPathType().intValue(), elementOptions);

    } 
    if (fieldSet.contains("CurrentBaselineProjectObjectId")) {
      if (project.isNull("CurrentBaselineProjectObjectId")) {

        writeNullElement(out, indent, "CurrentBaselineProjectObjectId", elementOptions);

      } else {

        writeElement(out, indent, "CurrentBaselineProjectObjectId", project.getCurrentBaselineProjectObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("CurrentBudget")) {
      if (project.isNull("CurrentBudget")) {

        writeNullElement(out, indent, "CurrentBudget", elementOptions);

      } else {

        writeElement(out, indent, "CurrentBudget", project.getCurrentBudget(), elementOptions);

      }
    } 
    if (fieldSet.contains("CurrentVariance")) {
      if (project.isNull("CurrentVariance")) {

        writeNullElement(out, indent, "CurrentVariance", elementOptions);

      } else {

        writeElement(out, indent, "CurrentVariance", project.getCurrentVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("DataDate")) {
      if (project.isNull("DataDate")) {

        writeNullElement(out, indent, "DataDate", elementOptions);

      } else {

        writeElement(out, indent, "DataDate", formatDate(project.getDataDate()), elementOptions);

      }
    } 
    // DateAdded has no isNull test, so it never takes the null-element path. Only it and
    // PlannedStartDate are dates written this way. Its value goes straight to formatDate, so the
    // date must be present whenever this field is requested.
    if (fieldSet.contains("DateAdded")) {

      writeElement(out, indent, "DateAdded", formatDate(project.getDateAdded()), elementOptions);

    } 
    if (fieldSet.contains("DefaultPriceTimeUnits")) {
      if (project.isNull("DefaultPriceTimeUnits")) {

        writeNullElement(out, indent, "DefaultPriceTimeUnits", elementOptions);

      } else {

        // The isNull test has to come before intValue(), because that call dereferences the getter
        // result. A field reported null never reaches it. DefaultPriceTimeUnits is one of the few
        // enum-valued fields that can take the null-element path.
        writeElement(out, indent, "DefaultPriceTimeUnits", project.getDefaultPriceTimeUnits().intValue(), elementOptions);

      }
    } 
    if (fieldSet.contains("DiscountApplicationPeriod")) {

      writeElement(out, indent, "DiscountApplicationPeriod", project.getDiscountApplicationPeriod().intValue(), elementOptions);

    } 
    if (fieldSet.contains("DistributedCurrentBudget")) {
      if (project.isNull("DistributedCurrentBudget")) {

        writeNullElement(out, indent, "DistributedCurrentBudget", elementOptions);

      } else {

        writeElement(out, indent, "DistributedCurrentBudget", project.getDistributedCurrentBudget(), elementOptions);

      }
    } 
    if (fieldSet.contains("EarnedValueComputeType")) {
      if (project.isNull("EarnedValueComputeType")) {

        writeNullElement(out, indent, "EarnedValueComputeType", elementOptions);

      } else {

        // As with DefaultPriceTimeUnits, the null test guards the intValue() call on this
        // enum-valued field.
        writeElement(out, indent, "EarnedValueComputeType", project.getEarnedValueComputeType().intValue(), elementOptions);

      }
    } 
    if (fieldSet.contains("EarnedValueETCComputeType")) {
      if (project.isNull("EarnedValueETCComputeType")) {

        writeNullElement(out, indent, "EarnedValueETCComputeType", elementOptions);

      } else {

        // As with DefaultPriceTimeUnits, the null test guards the intValue() call on this
        // enum-valued field.
        writeElement(out, indent, "EarnedValueETCComputeType", project.getEarnedValueETCComputeType().intValue(), elementOptions);

      }
    } 
    if (fieldSet.contains("EarnedValueETCUserValue")) {
      if (project.isNull("EarnedValueETCUserValue")) {

        writeNullElement(out, indent, "EarnedValueETCUserValue", elementOptions);

      } else {

        writeElement(out, indent, "EarnedValueETCUserValue", project.getEarnedValueETCUserValue(), elementOptions);

      }
    } 
    if (fieldSet.contains("EarnedValueUserPercent")) {
      if (project.isNull("EarnedValueUserPercent")) {

        writeNullElement(out, indent, "EarnedValueUserPercent", elementOptions);

      } else {

        writeElement(out, indent, "EarnedValueUserPercent", project.getEarnedValueUserPercent(), elementOptions);

      }
    } 
    if (fieldSet.contains("EnableSummarization")) {

      writeElement(out, indent, "EnableSummarization", project.getEnableSummarization(), elementOptions);

    } 
    if (fieldSet.contains("EstimatedWeight")) {

      writeElement(out, indent, "EstimatedWeight", project.getEstimatedWeight(), elementOptions);

    } 
    if (fieldSet.contains("FinishDate")) {
      if (project.isNull("FinishDate")) {

        writeNullElement(out, indent, "FinishDate", elementOptions);

      } else {

        writeElement(out, indent, "FinishDate", formatDate(project.getFinishDate()), elementOptions);

      }
    } 
    // FiscalYearStartMonth is an integer with no isNull test, so a requested value always yields
    // an integer element and never a null one.
    if (fieldSet.contains("FiscalYearStartMonth")) {

      writeIntegerElement(out, indent, "FiscalYearStartMonth", project.getFiscalYearStartMonth(), elementOptions);

    } 
    if (fieldSet.contains("ForecastFinishDate")) {
      if (project.isNull("ForecastFinishDate")) {

        writeNullElement(out, indent, "ForecastFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "ForecastFinishDate", formatDate(project.getForecastFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("ForecastStartDate")) {
      if (project.isNull("ForecastStartDate")) {

        writeNullElement(out, indent, "ForecastStartDate", elementOptions);

      } else {

        writeElement(out, indent, "ForecastStartDate", formatDate(project.getForecastStartDate()), elementOptions);

      }
    } 
    // The GUID is tested on the returned string, not with isNull. Both a null and a zero-length
    // GUID come out as a null element, so an empty GUID never appears as an empty element. This is
    // the only field in the method whose null test looks at the value itself.
    if (fieldSet.contains("GUID")) {
      String guidstring = project.getGUID();
      if ((guidstring == null) || (guidstring.length() == 0)) {

        writeNullElement(out, indent, "GUID", elementOptions);

      } else {

        // Only a GUID that is neither null nor zero-length reaches this call.
        writeElement(out, indent, "GUID", project.getGUID(), elementOptions);
      }
    }

    // HasFutureBucketData is the only true/false field here that is tested with isNull. Every
    // other flag is written without a null check and never yields a null element.
    if (fieldSet.contains("HasFutureBucketData")) {
      if (project.isNull("HasFutureBucketData")) {

        writeNullElement(out, indent, "HasFutureBucketData", elementOptions);

      } else {

        writeElement(out, indent, "HasFutureBucketData", project.getHasFutureBucketData(), elementOptions);

      }
    } 
    // Id is written without a null test and always produces a value element when requested.
    if (fieldSet.contains("Id")) {

      writeElement(out, indent, "Id", project.getId(), elementOptions);

    } 
    if (fieldSet.contains("IndependentETCLaborUnits")) {
      if (project.isNull("IndependentETCLaborUnits")) {

        writeNullElement(out, indent, "IndependentETCLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "IndependentETCLaborUnits", project.getIndependentETCLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("IndependentETCTotalCost")) {
      if (project.isNull("IndependentETCTotalCost")) {

        writeNullElement(out, indent, "IndependentETCTotalCost", elementOptions);

      } else {

        writeElement(out, indent, "IndependentETCTotalCost", project.getIndependentETCTotalCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("LastFinancialPeriodObjectId")) {
      if (project.isNull("LastFinancialPeriodObjectId")) {

        writeNullElement(out, indent, "LastFinancialPeriodObjectId", elementOptions);

      } else {

        writeElement(out, indent, "LastFinancialPeriodObjectId", project.getLastFinancialPeriodObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("LastSummarizedDate")) {
      if (project.isNull("LastSummarizedDate")) {

        writeNullElement(out, indent, "LastSummarizedDate", elementOptions);

      } else {

        writeElement(out, indent, "LastSummarizedDate", formatDate(project.getLastSummarizedDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("LastUpdateDate")) {
      if (project.isNull("LastUpdateDate")) {

        writeNullElement(out, indent, "LastUpdateDate", elementOptions);

      } else {

        writeElement(out, indent, "LastUpdateDate", formatDate(project.getLastUpdateDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("LastUpdateUser")) {
      if (project.isNull("LastUpdateUser")) {

        writeNullElement(out, indent, "LastUpdateUser", elementOptions);

      } else {

        writeElement(out, indent, "LastUpdateUser", project.getLastUpdateUser(), elementOptions);

      }
    } 
    // LevelingPriority is written through writeIntegerElement without a null test, unlike
    // StrategicPriority, which is nullable.
    if (fieldSet.contains("LevelingPriority")) {

      writeIntegerElement(out, indent, "LevelingPriority", project.getLevelingPriority(), elementOptions);

    } 
    if (fieldSet.contains("LinkActualToActualThisPeriod")) {

      writeElement(out, indent, "LinkActualToActualThisPeriod", project.getLinkActualToActualThisPeriod(), elementOptions);

    } 
    if (fieldSet.contains("LinkPercentCompleteWithActual")) {

      writeElement(out, indent, "LinkPercentCompleteWithActual", project.getLinkPercentCompleteWithActual(), elementOptions);

    } 
    if (fieldSet.contains("LinkPlannedAndAtCompletionFlag")) {

      writeElement(out, indent, "LinkPlannedAndAtCompletionFlag", project.getLinkPlannedAndAtCompletionFlag(), elementOptions);

    } 
    if (fieldSet.contains("MSProjectManagedFlag")) {

      writeElement(out, indent, "MSProjectManagedFlag", project.getMSProjectManagedFlag(), elementOptions);

    } 
    if (fieldSet.contains("MustFinishByDate")) {
      if (project.isNull("MustFinishByDate")) {

        writeNullElement(out, indent, "MustFinishByDate", elementOptions);

      } else {

        writeElement(out, indent, "MustFinishByDate", formatDate(project.getMustFinishByDate()), elementOptions);

      }
    } 
    // Name, like Id, has no null test and never yields a null element.
    if (fieldSet.contains("Name")) {

      writeElement(out, indent, "Name", project.getName(), elementOptions);

    } 
    // OBSName is nullable, while OBSObjectId just below is written without a null test.
    if (fieldSet.contains("OBSName")) {
      if (project.isNull("OBSName")) {

        writeNullElement(out, indent, "OBSName", elementOptions);

      } else {

        writeElement(out, indent, "OBSName", project.getOBSName(), elementOptions);

      }
    } 
    // OBSObjectId is never written as a null element, unlike the other object-id references that
    // carry an isNull test.
    if (fieldSet.contains("OBSObjectId")) {

      writeElement(out, indent, "OBSObjectId", project.getOBSObjectId(), elementOptions);

    } 
    // This writes the same value that getObjectId(BusinessObject) returns for a Project.
    if (fieldSet.contains("ObjectId")) {

      writeElement(out, indent, "ObjectId", project.getObjectId(), elementOptions);

    } 
    if (fieldSet.contains("OriginalBudget")) {
      if (project.isNull("OriginalBudget")) {

        writeNullElement(out, indent, "OriginalBudget", elementOptions);

      } else {

        writeElement(out, indent, "OriginalBudget", project.getOriginalBudget(), elementOptions);

      }
    } 
    if (fieldSet.contains("OverallProjectScore")) {
      // OverallProjectScore is an integer that may be null. It follows the same null-first pattern
      // as the other integer fields written with writeIntegerElement.
      if (project.isNull("OverallProjectScore")) {

        writeNullElement(out, indent, "OverallProjectScore", elementOptions);

      } else {

        writeIntegerElement(out, indent, "OverallProjectScore", project.getOverallProjectScore(), elementOptions);

      }
    } 
    if (fieldSet.contains("OwnerResourceObjectId")) {
      if (project.isNull("OwnerResourceObjectId")) {

        writeNullElement(out, indent, "OwnerResourceObjectId", elementOptions);

      } else {

        writeElement(out, indent, "OwnerResourceObjectId", project.getOwnerResourceObjectId(), elementOptions);

      }
    } 
    // ParentEPSObjectId has no null test, unlike WBSObjectId and the other optional references.
    if (fieldSet.contains("ParentEPSObjectId")) {

      writeElement(out, indent, "ParentEPSObjectId", project.getParentEPSObjectId(), elementOptions);

    } 
    // PlannedStartDate is the other date without an isNull test. It always produces a formatted
    // element and never a null one.
    if (fieldSet.contains("PlannedStartDate")) {

      writeElement(out, indent, "PlannedStartDate", formatDate(project.getPlannedStartDate()), elementOptions);

    } 
    if (fieldSet.contains("PrimaryResourcesCanMarkActivitiesAsCompleted")) {

      writeElement(out, indent, "PrimaryResourcesCanMarkActivitiesAsCompleted", project.getPrimaryResourcesCanMarkActivitiesAsCompleted(), elementOptions);

    } 
    if (fieldSet.contains("ProjectForecastStartDate")) {
      if (project.isNull("ProjectForecastStartDate")) {

        writeNullElement(out, indent, "ProjectForecastStartDate", elementOptions);

      } else {

        writeElement(out, indent, "ProjectForecastStartDate", formatDate(project.getProjectForecastStartDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("ProposedBudget")) {
      if (project.isNull("ProposedBudget")) {

        writeNullElement(out, indent, "ProposedBudget", elementOptions);

      } else {

        writeElement(out, indent, "ProposedBudget", project.getProposedBudget(), elementOptions);

      }
    } 
    if (fieldSet.contains("ResetPlannedToRemainingFlag")) {

      writeElement(out, indent, "ResetPlannedToRemainingFlag", project.getResetPlannedToRemainingFlag(), elementOptions);

    } 
    if (fieldSet.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce")) {

      writeElement(out, indent, "ResourceCanBeAssignedToSameActivityMoreThanOnce", project.getResourceCanBeAssignedToSameActivityMoreThanOnce(), elementOptions);

    } 
    if (fieldSet.contains("ResourcesCanAssignThemselvesToActivities")) {

      writeElement(out, indent, "ResourcesCanAssignThemselvesToActivities", project.getResourcesCanAssignThemselvesToActivities(), elementOptions);

    } 
    if (fieldSet.contains("ResourcesCanEditAssignmentPercentComplete")) {

      writeElement(out, indent, "ResourcesCanEditAssignmentPercentComplete", project.getResourcesCanEditAssignmentPercentComplete(), elementOptions);

    } 
    if (fieldSet.contains("ResourcesCanMarkAssignmentAsCompleted")) {

      writeElement(out, indent, "ResourcesCanMarkAssignmentAsCompleted", project.getResourcesCanMarkAssignmentAsCompleted(), elementOptions);

    } 
    if (fieldSet.contains("ResourcesCanViewInactiveActivities")) {

      writeElement(out, indent, "ResourcesCanViewInactiveActivities", project.getResourcesCanViewInactiveActivities(), elementOptions);

    } 
    if (fieldSet.contains("RiskLevel")) {

      // RiskLevel is an enum written as its intValue() code without a null test. It must therefore
      // be present when requested.
      writeElement(out, indent, "RiskLevel", project.getRiskLevel().intValue(), elementOptions);

    } 
    if (fieldSet.contains("ScheduledFinishDate")) {
      if (project.isNull("ScheduledFinishDate")) {

        writeNullElement(out, indent, "ScheduledFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "ScheduledFinishDate", formatDate(project.getScheduledFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SourceProjectObjectId")) {
      if (project.isNull("SourceProjectObjectId")) {

        writeNullElement(out, indent, "SourceProjectObjectId", elementOptions);

      } else {

        writeElement(out, indent, "SourceProjectObjectId", project.getSourceProjectObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("StartDate")) {
      if (project.isNull("StartDate")) {

        writeNullElement(out, indent, "StartDate", elementOptions);

      } else {

        writeElement(out, indent, "StartDate", formatDate(project.getStartDate()), elementOptions);

      }
    } 
    // Status is an enum written as its intValue() code without a null test, the same as RiskLevel.
    if (fieldSet.contains("Status")) {

      writeElement(out, indent, "Status", project.getStatus().intValue(), elementOptions);

    } 
    // StrategicPriority is nullable and integer-valued. Both conditions are handled: the null test
    // first, then writeIntegerElement.
    if (fieldSet.contains("StrategicPriority")) {
      if (project.isNull("StrategicPriority")) {

        writeNullElement(out, indent, "StrategicPriority", elementOptions);

      } else {

        writeIntegerElement(out, indent, "StrategicPriority", project.getStrategicPriority(), elementOptions);

      }
    } 
    // SummarizeToWBSLevel is a nullable integer, written through writeIntegerElement only when
    // present.
    if (fieldSet.contains("SummarizeToWBSLevel")) {
      if (project.isNull("SummarizeToWBSLevel")) {

        writeNullElement(out, indent, "SummarizeToWBSLevel", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummarizeToWBSLevel", project.getSummarizeToWBSLevel(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarizedDataDate")) {
      if (project.isNull("SummarizedDataDate")) {

        writeNullElement(out, indent, "SummarizedDataDate", elementOptions);

      } else {

        writeElement(out, indent, "SummarizedDataDate", formatDate(project.getSummarizedDataDate()), elementOptions);

      }
    } 
    // Every summary field from here to SummaryVarianceAtCompletionByLaborUnits follows the
    // nullable pattern. Counts go through writeIntegerElement, dates through formatDate, and all
    // other values through writeElement.
    if (fieldSet.contains("SummaryAccountingVarianceByCost")) {
      if (project.isNull("SummaryAccountingVarianceByCost")) {

        writeNullElement(out, indent, "SummaryAccountingVarianceByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAccountingVarianceByCost", project.getSummaryAccountingVarianceByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAccountingVarianceByLaborUnits")) {
      if (project.isNull("SummaryAccountingVarianceByLaborUnits")) {

        writeNullElement(out, indent, "SummaryAccountingVarianceByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAccountingVarianceByLaborUnits", project.getSummaryAccountingVarianceByLaborUnits(), elementOptions);

      }
    } 
    // Activity counts are integer-valued and are written with writeIntegerElement once the null
    // test passes.
    if (fieldSet.contains("SummaryActivityCount")) {
      if (project.isNull("SummaryActivityCount")) {

        writeNullElement(out, indent, "SummaryActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryActivityCount", project.getSummaryActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualDuration")) {
      if (project.isNull("SummaryActualDuration")) {

        writeNullElement(out, indent, "SummaryActualDuration", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualDuration", project.getSummaryActualDuration(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualExpenseCost")) {
      if (project.isNull("SummaryActualExpenseCost")) {

        writeNullElement(out, indent, "SummaryActualExpenseCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualExpenseCost", project.getSummaryActualExpenseCost(), elementOptions);

      }
    } 
    // Summary dates are passed through formatDate only after isNull reports a value.
    if (fieldSet.contains("SummaryActualFinishDate")) {
      if (project.isNull("SummaryActualFinishDate")) {

        writeNullElement(out, indent, "SummaryActualFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualFinishDate", formatDate(project.getSummaryActualFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualLaborCost")) {
      if (project.isNull("SummaryActualLaborCost")) {

        writeNullElement(out, indent, "SummaryActualLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualLaborCost", project.getSummaryActualLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualLaborUnits")) {
      if (project.isNull("SummaryActualLaborUnits")) {

        writeNullElement(out, indent, "SummaryActualLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualLaborUnits", project.getSummaryActualLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualMaterialCost")) {
      if (project.isNull("SummaryActualMaterialCost")) {

        writeNullElement(out, indent, "SummaryActualMaterialCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualMaterialCost", project.getSummaryActualMaterialCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualNonLaborCost")) {
      if (project.isNull("SummaryActualNonLaborCost")) {

        writeNullElement(out, indent, "SummaryActualNonLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualNonLaborCost", project.getSummaryActualNonLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualNonLaborUnits")) {
      if (project.isNull("SummaryActualNonLaborUnits")) {

        writeNullElement(out, indent, "SummaryActualNonLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualNonLaborUnits", project.getSummaryActualNonLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualStartDate")) {
      if (project.isNull("SummaryActualStartDate")) {

        writeNullElement(out, indent, "SummaryActualStartDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualStartDate", formatDate(project.getSummaryActualStartDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodCost")) {
      if (project.isNull("SummaryActualThisPeriodCost")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodCost", project.getSummaryActualThisPeriodCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodLaborCost")) {
      if (project.isNull("SummaryActualThisPeriodLaborCost")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodLaborCost", project.getSummaryActualThisPeriodLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodLaborUnits")) {
      if (project.isNull("SummaryActualThisPeriodLaborUnits")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodLaborUnits", project.getSummaryActualThisPeriodLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodMaterialCost")) {
      if (project.isNull("SummaryActualThisPeriodMaterialCost")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodMaterialCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodMaterialCost", project.getSummaryActualThisPeriodMaterialCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodNonLaborCost")) {
      if (project.isNull("SummaryActualThisPeriodNonLaborCost")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodNonLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodNonLaborCost", project.getSummaryActualThisPeriodNonLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodNonLaborUnits")) {
      if (project.isNull("SummaryActualThisPeriodNonLaborUnits")) {

        writeNullElement(out, indent, "SummaryActualThisPeriodNonLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualThisPeriodNonLaborUnits", project.getSummaryActualThisPeriodNonLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualTotalCost")) {
      if (project.isNull("SummaryActualTotalCost")) {

        writeNullElement(out, indent, "SummaryActualTotalCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualTotalCost", project.getSummaryActualTotalCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualValueByCost")) {
      if (project.isNull("SummaryActualValueByCost")) {

        writeNullElement(out, indent, "SummaryActualValueByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualValueByCost", project.getSummaryActualValueByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryActualValueByLaborUnits")) {
      if (project.isNull("SummaryActualValueByLaborUnits")) {

        writeNullElement(out, indent, "SummaryActualValueByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryActualValueByLaborUnits", project.getSummaryActualValueByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionDuration")) {
      if (project.isNull("SummaryAtCompletionDuration")) {

        writeNullElement(out, indent, "SummaryAtCompletionDuration", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionDuration", project.getSummaryAtCompletionDuration(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionExpenseCost")) {
      if (project.isNull("SummaryAtCompletionExpenseCost")) {

        writeNullElement(out, indent, "SummaryAtCompletionExpenseCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionExpenseCost", project.getSummaryAtCompletionExpenseCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionLaborCost")) {
      if (project.isNull("SummaryAtCompletionLaborCost")) {

        writeNullElement(out, indent, "SummaryAtCompletionLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionLaborCost", project.getSummaryAtCompletionLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionLaborUnits")) {
      if (project.isNull("SummaryAtCompletionLaborUnits")) {

        writeNullElement(out, indent, "SummaryAtCompletionLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionLaborUnits", project.getSummaryAtCompletionLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionMaterialCost")) {
      if (project.isNull("SummaryAtCompletionMaterialCost")) {

        writeNullElement(out, indent, "SummaryAtCompletionMaterialCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionMaterialCost", project.getSummaryAtCompletionMaterialCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionNonLaborCost")) {
      if (project.isNull("SummaryAtCompletionNonLaborCost")) {

        writeNullElement(out, indent, "SummaryAtCompletionNonLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionNonLaborCost", project.getSummaryAtCompletionNonLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionNonLaborUnits")) {
      if (project.isNull("SummaryAtCompletionNonLaborUnits")) {

        writeNullElement(out, indent, "SummaryAtCompletionNonLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionNonLaborUnits", project.getSummaryAtCompletionNonLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionTotalCost")) {
      if (project.isNull("SummaryAtCompletionTotalCost")) {

        writeNullElement(out, indent, "SummaryAtCompletionTotalCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionTotalCost", project.getSummaryAtCompletionTotalCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionTotalCostVariance")) {
      if (project.isNull("SummaryAtCompletionTotalCostVariance")) {

        writeNullElement(out, indent, "SummaryAtCompletionTotalCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryAtCompletionTotalCostVariance", project.getSummaryAtCompletionTotalCostVariance(), elementOptions);

      }
    } 
    // Baseline activity counts, like the other counts, use writeIntegerElement and can be null.
    if (fieldSet.contains("SummaryBaselineCompletedActivityCount")) {
      if (project.isNull("SummaryBaselineCompletedActivityCount")) {

        writeNullElement(out, indent, "SummaryBaselineCompletedActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryBaselineCompletedActivityCount", project.getSummaryBaselineCompletedActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineDuration")) {
      if (project.isNull("SummaryBaselineDuration")) {

        writeNullElement(out, indent, "SummaryBaselineDuration", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineDuration", project.getSummaryBaselineDuration(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineExpenseCost")) {
      if (project.isNull("SummaryBaselineExpenseCost")) {

        writeNullElement(out, indent, "SummaryBaselineExpenseCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineExpenseCost", project.getSummaryBaselineExpenseCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineFinishDate")) {
      if (project.isNull("SummaryBaselineFinishDate")) {

        writeNullElement(out, indent, "SummaryBaselineFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineFinishDate", formatDate(project.getSummaryBaselineFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineInProgressActivityCount")) {
      if (project.isNull("SummaryBaselineInProgressActivityCount")) {

        writeNullElement(out, indent, "SummaryBaselineInProgressActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryBaselineInProgressActivityCount", project.getSummaryBaselineInProgressActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineLaborCost")) {
      if (project.isNull("SummaryBaselineLaborCost")) {

        writeNullElement(out, indent, "SummaryBaselineLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineLaborCost", project.getSummaryBaselineLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineLaborUnits")) {
      if (project.isNull("SummaryBaselineLaborUnits")) {

        writeNullElement(out, indent, "SummaryBaselineLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineLaborUnits", project.getSummaryBaselineLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineMaterialCost")) {
      if (project.isNull("SummaryBaselineMaterialCost")) {

        writeNullElement(out, indent, "SummaryBaselineMaterialCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineMaterialCost", project.getSummaryBaselineMaterialCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNonLaborCost")) {
      if (project.isNull("SummaryBaselineNonLaborCost")) {

        writeNullElement(out, indent, "SummaryBaselineNonLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineNonLaborCost", project.getSummaryBaselineNonLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNonLaborUnits")) {
      if (project.isNull("SummaryBaselineNonLaborUnits")) {

        writeNullElement(out, indent, "SummaryBaselineNonLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineNonLaborUnits", project.getSummaryBaselineNonLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNotStartedActivityCount")) {
      if (project.isNull("SummaryBaselineNotStartedActivityCount")) {

        writeNullElement(out, indent, "SummaryBaselineNotStartedActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryBaselineNotStartedActivityCount", project.getSummaryBaselineNotStartedActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineStartDate")) {
      if (project.isNull("SummaryBaselineStartDate")) {

        writeNullElement(out, indent, "SummaryBaselineStartDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineStartDate", formatDate(project.getSummaryBaselineStartDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBaselineTotalCost")) {
      if (project.isNull("SummaryBaselineTotalCost")) {

        writeNullElement(out, indent, "SummaryBaselineTotalCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBaselineTotalCost", project.getSummaryBaselineTotalCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBudgetAtCompletionByCost")) {
      if (project.isNull("SummaryBudgetAtCompletionByCost")) {

        writeNullElement(out, indent, "SummaryBudgetAtCompletionByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBudgetAtCompletionByCost", project.getSummaryBudgetAtCompletionByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryBudgetAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryBudgetAtCompletionByLaborUnits")) {

        writeNullElement(out, indent, "SummaryBudgetAtCompletionByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryBudgetAtCompletionByLaborUnits", project.getSummaryBudgetAtCompletionByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCompletedActivityCount")) {
      if (project.isNull("SummaryCompletedActivityCount")) {

        writeNullElement(out, indent, "SummaryCompletedActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryCompletedActivityCount", project.getSummaryCompletedActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostPercentComplete")) {
      if (project.isNull("SummaryCostPercentComplete")) {

        writeNullElement(out, indent, "SummaryCostPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostPercentComplete", project.getSummaryCostPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostPercentOfPlanned")) {
      if (project.isNull("SummaryCostPercentOfPlanned")) {

        writeNullElement(out, indent, "SummaryCostPercentOfPlanned", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostPercentOfPlanned", project.getSummaryCostPercentOfPlanned(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostPerformanceIndexByCost")) {
      if (project.isNull("SummaryCostPerformanceIndexByCost")) {

        writeNullElement(out, indent, "SummaryCostPerformanceIndexByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostPerformanceIndexByCost", project.getSummaryCostPerformanceIndexByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostPerformanceIndexByLaborUnits")) {
      if (project.isNull("SummaryCostPerformanceIndexByLaborUnits")) {

        writeNullElement(out, indent, "SummaryCostPerformanceIndexByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostPerformanceIndexByLaborUnits", project.getSummaryCostPerformanceIndexByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceByCost")) {
      if (project.isNull("SummaryCostVarianceByCost")) {

        writeNullElement(out, indent, "SummaryCostVarianceByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostVarianceByCost", project.getSummaryCostVarianceByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceByLaborUnits")) {
      if (project.isNull("SummaryCostVarianceByLaborUnits")) {

        writeNullElement(out, indent, "SummaryCostVarianceByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostVarianceByLaborUnits", project.getSummaryCostVarianceByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndex")) {
      if (project.isNull("SummaryCostVarianceIndex")) {

        writeNullElement(out, indent, "SummaryCostVarianceIndex", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostVarianceIndex", project.getSummaryCostVarianceIndex(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndexByCost")) {
      if (project.isNull("SummaryCostVarianceIndexByCost")) {

        writeNullElement(out, indent, "SummaryCostVarianceIndexByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostVarianceIndexByCost", project.getSummaryCostVarianceIndexByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndexByLaborUnits")) {
      if (project.isNull("SummaryCostVarianceIndexByLaborUnits")) {

        writeNullElement(out, indent, "SummaryCostVarianceIndexByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryCostVarianceIndexByLaborUnits", project.getSummaryCostVarianceIndexByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryDurationPercentComplete")) {
      if (project.isNull("SummaryDurationPercentComplete")) {

        writeNullElement(out, indent, "SummaryDurationPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryDurationPercentComplete", project.getSummaryDurationPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryDurationPercentOfPlanned")) {
      if (project.isNull("SummaryDurationPercentOfPlanned")) {

        writeNullElement(out, indent, "SummaryDurationPercentOfPlanned", elementOptions);

      } else {

        writeElement(out, indent, "SummaryDurationPercentOfPlanned", project.getSummaryDurationPercentOfPlanned(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryDurationVariance")) {
      if (project.isNull("SummaryDurationVariance")) {

        writeNullElement(out, indent, "SummaryDurationVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryDurationVariance", project.getSummaryDurationVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEarnedValueByCost")) {
      if (project.isNull("SummaryEarnedValueByCost")) {

        writeNullElement(out, indent, "SummaryEarnedValueByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEarnedValueByCost", project.getSummaryEarnedValueByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEarnedValueByLaborUnits")) {
      if (project.isNull("SummaryEarnedValueByLaborUnits")) {

        writeNullElement(out, indent, "SummaryEarnedValueByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEarnedValueByLaborUnits", project.getSummaryEarnedValueByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionByCost")) {
      if (project.isNull("SummaryEstimateAtCompletionByCost")) {

        writeNullElement(out, indent, "SummaryEstimateAtCompletionByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateAtCompletionByCost", project.getSummaryEstimateAtCompletionByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionByLaborUnits")) {

        writeNullElement(out, indent, "SummaryEstimateAtCompletionByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateAtCompletionByLaborUnits", project.getSummaryEstimateAtCompletionByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {

        writeNullElement(out, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", project.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {

        writeNullElement(out, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", project.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateToCompleteByCost")) {
      if (project.isNull("SummaryEstimateToCompleteByCost")) {

        writeNullElement(out, indent, "SummaryEstimateToCompleteByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateToCompleteByCost", project.getSummaryEstimateToCompleteByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryEstimateToCompleteByLaborUnits")) {
      if (project.isNull("SummaryEstimateToCompleteByLaborUnits")) {

        writeNullElement(out, indent, "SummaryEstimateToCompleteByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryEstimateToCompleteByLaborUnits", project.getSummaryEstimateToCompleteByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryExpenseCostPercentComplete")) {
      if (project.isNull("SummaryExpenseCostPercentComplete")) {

        writeNullElement(out, indent, "SummaryExpenseCostPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryExpenseCostPercentComplete", project.getSummaryExpenseCostPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryExpenseCostVariance")) {
      if (project.isNull("SummaryExpenseCostVariance")) {

        writeNullElement(out, indent, "SummaryExpenseCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryExpenseCostVariance", project.getSummaryExpenseCostVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryFinishDateVariance")) {
      if (project.isNull("SummaryFinishDateVariance")) {

        writeNullElement(out, indent, "SummaryFinishDateVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryFinishDateVariance", project.getSummaryFinishDateVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryInProgressActivityCount")) {
      if (project.isNull("SummaryInProgressActivityCount")) {

        writeNullElement(out, indent, "SummaryInProgressActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryInProgressActivityCount", project.getSummaryInProgressActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryLaborCostPercentComplete")) {
      if (project.isNull("SummaryLaborCostPercentComplete")) {

        writeNullElement(out, indent, "SummaryLaborCostPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryLaborCostPercentComplete", project.getSummaryLaborCostPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryLaborCostVariance")) {
      if (project.isNull("SummaryLaborCostVariance")) {

        writeNullElement(out, indent, "SummaryLaborCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryLaborCostVariance", project.getSummaryLaborCostVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryLaborUnitsPercentComplete")) {
      if (project.isNull("SummaryLaborUnitsPercentComplete")) {

        writeNullElement(out, indent, "SummaryLaborUnitsPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryLaborUnitsPercentComplete", project.getSummaryLaborUnitsPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryLaborUnitsVariance")) {
      if (project.isNull("SummaryLaborUnitsVariance")) {

        writeNullElement(out, indent, "SummaryLaborUnitsVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryLaborUnitsVariance", project.getSummaryLaborUnitsVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryLevel")) {
      if (project.isNull("SummaryLevel")) {

        writeNullElement(out, indent, "SummaryLevel", elementOptions);

      } else {

        // SummaryLevel is the only enum-valued field among the summary fields. Like the other
        // nullable enums, it is tested before intValue() dereferences the getter result.
        writeElement(out, indent, "SummaryLevel", project.getSummaryLevel().intValue(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryMaterialCostPercentComplete")) {
      if (project.isNull("SummaryMaterialCostPercentComplete")) {

        writeNullElement(out, indent, "SummaryMaterialCostPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryMaterialCostPercentComplete", project.getSummaryMaterialCostPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryMaterialCostVariance")) {
      if (project.isNull("SummaryMaterialCostVariance")) {

        writeNullElement(out, indent, "SummaryMaterialCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryMaterialCostVariance", project.getSummaryMaterialCostVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborCostPercentComplete")) {
      if (project.isNull("SummaryNonLaborCostPercentComplete")) {

        writeNullElement(out, indent, "SummaryNonLaborCostPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryNonLaborCostPercentComplete", project.getSummaryNonLaborCostPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborCostVariance")) {
      if (project.isNull("SummaryNonLaborCostVariance")) {

        writeNullElement(out, indent, "SummaryNonLaborCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryNonLaborCostVariance", project.getSummaryNonLaborCostVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborUnitsPercentComplete")) {
      if (project.isNull("SummaryNonLaborUnitsPercentComplete")) {

        writeNullElement(out, indent, "SummaryNonLaborUnitsPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryNonLaborUnitsPercentComplete", project.getSummaryNonLaborUnitsPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborUnitsVariance")) {
      if (project.isNull("SummaryNonLaborUnitsVariance")) {

        writeNullElement(out, indent, "SummaryNonLaborUnitsVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryNonLaborUnitsVariance", project.getSummaryNonLaborUnitsVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryNotStartedActivityCount")) {
      if (project.isNull("SummaryNotStartedActivityCount")) {

        writeNullElement(out, indent, "SummaryNotStartedActivityCount", elementOptions);

      } else {

        writeIntegerElement(out, indent, "SummaryNotStartedActivityCount", project.getSummaryNotStartedActivityCount(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryPerformancePercentCompleteByCost")) {
      if (project.isNull("SummaryPerformancePercentCompleteByCost")) {

        writeNullElement(out, indent, "SummaryPerformancePercentCompleteByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryPerformancePercentCompleteByCost", project.getSummaryPerformancePercentCompleteByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryPerformancePercentCompleteByLaborUnits")) {
      if (project.isNull("SummaryPerformancePercentCompleteByLaborUnits")) {

        writeNullElement(out, indent, "SummaryPerformancePercentCompleteByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryPerformancePercentCompleteByLaborUnits", project.getSummaryPerformancePercentCompleteByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryPlannedValueByCost")) {
      if (project.isNull("SummaryPlannedValueByCost")) {

        writeNullElement(out, indent, "SummaryPlannedValueByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryPlannedValueByCost", project.getSummaryPlannedValueByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryPlannedValueByLaborUnits")) {
      if (project.isNull("SummaryPlannedValueByLaborUnits")) {

        writeNullElement(out, indent, "SummaryPlannedValueByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryPlannedValueByLaborUnits", project.getSummaryPlannedValueByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryProgressFinishDate")) {
      if (project.isNull("SummaryProgressFinishDate")) {

        writeNullElement(out, indent, "SummaryProgressFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryProgressFinishDate", formatDate(project.getSummaryProgressFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingDuration")) {
      if (project.isNull("SummaryRemainingDuration")) {

        writeNullElement(out, indent, "SummaryRemainingDuration", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingDuration", project.getSummaryRemainingDuration(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingExpenseCost")) {
      if (project.isNull("SummaryRemainingExpenseCost")) {

        writeNullElement(out, indent, "SummaryRemainingExpenseCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingExpenseCost", project.getSummaryRemainingExpenseCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingFinishDate")) {
      if (project.isNull("SummaryRemainingFinishDate")) {

        writeNullElement(out, indent, "SummaryRemainingFinishDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingFinishDate", formatDate(project.getSummaryRemainingFinishDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingLaborCost")) {
      if (project.isNull("SummaryRemainingLaborCost")) {

        writeNullElement(out, indent, "SummaryRemainingLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingLaborCost", project.getSummaryRemainingLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingLaborUnits")) {
      if (project.isNull("SummaryRemainingLaborUnits")) {

        writeNullElement(out, indent, "SummaryRemainingLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingLaborUnits", project.getSummaryRemainingLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingMaterialCost")) {
      if (project.isNull("SummaryRemainingMaterialCost")) {

        writeNullElement(out, indent, "SummaryRemainingMaterialCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingMaterialCost", project.getSummaryRemainingMaterialCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingNonLaborCost")) {
      if (project.isNull("SummaryRemainingNonLaborCost")) {

        writeNullElement(out, indent, "SummaryRemainingNonLaborCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingNonLaborCost", project.getSummaryRemainingNonLaborCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingNonLaborUnits")) {
      if (project.isNull("SummaryRemainingNonLaborUnits")) {

        writeNullElement(out, indent, "SummaryRemainingNonLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingNonLaborUnits", project.getSummaryRemainingNonLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingStartDate")) {
      if (project.isNull("SummaryRemainingStartDate")) {

        writeNullElement(out, indent, "SummaryRemainingStartDate", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingStartDate", formatDate(project.getSummaryRemainingStartDate()), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryRemainingTotalCost")) {
      if (project.isNull("SummaryRemainingTotalCost")) {

        writeNullElement(out, indent, "SummaryRemainingTotalCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryRemainingTotalCost", project.getSummaryRemainingTotalCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentComplete")) {
      if (project.isNull("SummarySchedulePercentComplete")) {

        writeNullElement(out, indent, "SummarySchedulePercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummarySchedulePercentComplete", project.getSummarySchedulePercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentCompleteByCost")) {
      if (project.isNull("SummarySchedulePercentCompleteByCost")) {

        writeNullElement(out, indent, "SummarySchedulePercentCompleteByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummarySchedulePercentCompleteByCost", project.getSummarySchedulePercentCompleteByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentCompleteByLaborUnits")) {
      if (project.isNull("SummarySchedulePercentCompleteByLaborUnits")) {

        writeNullElement(out, indent, "SummarySchedulePercentCompleteByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummarySchedulePercentCompleteByLaborUnits", project.getSummarySchedulePercentCompleteByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarySchedulePerformanceIndexByCost")) {
      if (project.isNull("SummarySchedulePerformanceIndexByCost")) {

        writeNullElement(out, indent, "SummarySchedulePerformanceIndexByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummarySchedulePerformanceIndexByCost", project.getSummarySchedulePerformanceIndexByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummarySchedulePerformanceIndexByLaborUnits")) {
      if (project.isNull("SummarySchedulePerformanceIndexByLaborUnits")) {

        writeNullElement(out, indent, "SummarySchedulePerformanceIndexByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummarySchedulePerformanceIndexByLaborUnits", project.getSummarySchedulePerformanceIndexByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceByCost")) {
      if (project.isNull("SummaryScheduleVarianceByCost")) {

        writeNullElement(out, indent, "SummaryScheduleVarianceByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryScheduleVarianceByCost", project.getSummaryScheduleVarianceByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceByLaborUnits")) {
      if (project.isNull("SummaryScheduleVarianceByLaborUnits")) {

        writeNullElement(out, indent, "SummaryScheduleVarianceByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryScheduleVarianceByLaborUnits", project.getSummaryScheduleVarianceByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndex")) {
      if (project.isNull("SummaryScheduleVarianceIndex")) {

        writeNullElement(out, indent, "SummaryScheduleVarianceIndex", elementOptions);

      } else {

        writeElement(out, indent, "SummaryScheduleVarianceIndex", project.getSummaryScheduleVarianceIndex(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndexByCost")) {
      if (project.isNull("SummaryScheduleVarianceIndexByCost")) {

        writeNullElement(out, indent, "SummaryScheduleVarianceIndexByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryScheduleVarianceIndexByCost", project.getSummaryScheduleVarianceIndexByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndexByLaborUnits")) {
      if (project.isNull("SummaryScheduleVarianceIndexByLaborUnits")) {

        writeNullElement(out, indent, "SummaryScheduleVarianceIndexByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryScheduleVarianceIndexByLaborUnits", project.getSummaryScheduleVarianceIndexByLaborUnits(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryStartDateVariance")) {
      if (project.isNull("SummaryStartDateVariance")) {

        writeNullElement(out, indent, "SummaryStartDateVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryStartDateVariance", project.getSummaryStartDateVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryToCompletePerformanceIndexByCost")) {
      if (project.isNull("SummaryToCompletePerformanceIndexByCost")) {

        writeNullElement(out, indent, "SummaryToCompletePerformanceIndexByCost", elementOptions);

      } else {

        writeElement(out, indent, "SummaryToCompletePerformanceIndexByCost", project.getSummaryToCompletePerformanceIndexByCost(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryTotalCostVariance")) {
      if (project.isNull("SummaryTotalCostVariance")) {

        writeNullElement(out, indent, "SummaryTotalCostVariance", elementOptions);

      } else {

        writeElement(out, indent, "SummaryTotalCostVariance", project.getSummaryTotalCostVariance(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryTotalFloat")) {
      if (project.isNull("SummaryTotalFloat")) {

        writeNullElement(out, indent, "SummaryTotalFloat", elementOptions);

      } else {

        writeElement(out, indent, "SummaryTotalFloat", project.getSummaryTotalFloat(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryUnitsPercentComplete")) {
      if (project.isNull("SummaryUnitsPercentComplete")) {

        writeNullElement(out, indent, "SummaryUnitsPercentComplete", elementOptions);

      } else {

        writeElement(out, indent, "SummaryUnitsPercentComplete", project.getSummaryUnitsPercentComplete(), elementOptions);

      }
    } 
    if (fieldSet.contains("SummaryVarianceAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryVarianceAtCompletionByLaborUnits")) {

        writeNullElement(out, indent, "SummaryVarianceAtCompletionByLaborUnits", elementOptions);

      } else {

        writeElement(out, indent, "SummaryVarianceAtCompletionByLaborUnits", project.getSummaryVarianceAtCompletionByLaborUnits(), elementOptions);

      }
    } 
    // The plan, funding and tally totals at the end of the list are all nullable and are written
    // through writeElement when present.
    if (fieldSet.contains("TotalBenefitPlan")) {
      if (project.isNull("TotalBenefitPlan")) {

        writeNullElement(out, indent, "TotalBenefitPlan", elementOptions);

      } else {

        writeElement(out, indent, "TotalBenefitPlan", project.getTotalBenefitPlan(), elementOptions);

      }
    } 
    if (fieldSet.contains("TotalBenefitPlanTally")) {
      if (project.isNull("TotalBenefitPlanTally")) {

        writeNullElement(out, indent, "TotalBenefitPlanTally", elementOptions);

      } else {

        writeElement(out, indent, "TotalBenefitPlanTally", project.getTotalBenefitPlanTally(), elementOptions);

      }
    } 
    if (fieldSet.contains("TotalFunding")) {
      if (project.isNull("TotalFunding")) {

        writeNullElement(out, indent, "TotalFunding", elementOptions);

      } else {

        writeElement(out, indent, "TotalFunding", project.getTotalFunding(), elementOptions);

      }
    } 
    if (fieldSet.contains("TotalSpendingPlan")) {
      if (project.isNull("TotalSpendingPlan")) {

        writeNullElement(out, indent, "TotalSpendingPlan", elementOptions);

      } else {

        writeElement(out, indent, "TotalSpendingPlan", project.getTotalSpendingPlan(), elementOptions);

      }
    } 
    if (fieldSet.contains("TotalSpendingPlanTally")) {
      if (project.isNull("TotalSpendingPlanTally")) {

        writeNullElement(out, indent, "TotalSpendingPlanTally", elementOptions);

      } else {

        writeElement(out, indent, "TotalSpendingPlanTally", project.getTotalSpendingPlanTally(), elementOptions);

      }
    } 
    if (fieldSet.contains("UnallocatedBudget")) {
      if (project.isNull("UnallocatedBudget")) {

        writeNullElement(out, indent, "UnallocatedBudget", elementOptions);

      } else {

        writeElement(out, indent, "UnallocatedBudget", project.getUnallocatedBudget(), elementOptions);

      }
    } 
    if (fieldSet.contains("UndistributedCurrentVariance")) {
      if (project.isNull("UndistributedCurrentVariance")) {

        writeNullElement(out, indent, "UndistributedCurrentVariance", elementOptions);

      } else {

        writeElement(out, indent, "UndistributedCurrentVariance", project.getUndistributedCurrentVariance(), elementOptions);

      }
    } 
    // UseProjectBaselineForEarnedValue is a flag written without a null test, like most flags in
    // this method.
    if (fieldSet.contains("UseProjectBaselineForEarnedValue")) {

      writeElement(out, indent, "UseProjectBaselineForEarnedValue", project.getUseProjectBaselineForEarnedValue(), elementOptions);

    } 
    // WBSCodeSeparator is written without a null test and always yields a value element.
    if (fieldSet.contains("WBSCodeSeparator")) {

      writeElement(out, indent, "WBSCodeSeparator", project.getWBSCodeSeparator(), elementOptions);

    } 
    // WBSObjectId is nullable, unlike WBSCodeSeparator just above.
    if (fieldSet.contains("WBSObjectId")) {
      if (project.isNull("WBSObjectId")) {

        writeNullElement(out, indent, "WBSObjectId", elementOptions);

      } else {

        writeElement(out, indent, "WBSObjectId", project.getWBSObjectId(), elementOptions);

      }
    } 
    if (fieldSet.contains("WebSiteRootDirectory")) {
      if (project.isNull("WebSiteRootDirectory")) {

        writeNullElement(out, indent, "WebSiteRootDirectory", elementOptions);

      } else {

        writeElement(out, indent, "WebSiteRootDirectory", project.getWebSiteRootDirectory(), elementOptions);

      }
    } 
    if (fieldSet.contains("WebSiteURL")) {
      if (project.isNull("WebSiteURL")) {

        writeNullElement(out, indent, "WebSiteURL", elementOptions);

      } else {

        writeElement(out, indent, "WebSiteURL", project.getWebSiteURL(), elementOptions);

      }
    } 

  }
  
  /**
   * Get all field names of object type in this exporter.
   *
   * @return     A String array of all field names supported by this
   *             exporter.
   */
  @Override
  public String[] getFieldNames()
  {
    // This returns a copy, so a caller can change the returned array without altering the shared
    // static list. The copy holds every name in declaration order, which is alphabetical. A name
    // added to fieldNames without a matching block in writeFields is reported here but never
    // written.
    int len = fieldNames.length;
    String [] result = new String[len];
    System.arraycopy(fieldNames, 0,
        result, 0, len);
    return result;
  }
  
  /**
   * Get all field names of object type in this exporter in a set.
   *
   * @return     A set of all field names supported by this
   *             exporter in no specific order.
   */
  @Override
  public Set<String> getFieldNameSet()
    throws BusinessObjectException
  {
    // A new set is built on every call, so changes to it do not affect fieldNames. Iteration order
    // is unspecified, which does not matter for the output, because writeFields fixes the element
    // order itself. The names are distinct, so the set has as many entries as fieldNames.
    Set nameSet = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      nameSet.add(fieldNames[i]);
    }
    return nameSet;
  }
  
  /**
   * This returns a copy of the per-instance assignedTypeNames, so callers cannot change the list
   * this exporter reports on later calls.
   */
  @Override
  protected String[] getAssignedTypeNames()
  {
    int len = assignedTypeNames.length;
    String [] result = new String[len];
    System.arraycopy(assignedTypeNames, 0,
        result, 0, len);
    return result;
  }
}
