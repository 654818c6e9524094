/*
 * Serializes Project business objects as XML, one child element per requested field, as a subclass
 * of AbstractXMLExporter. writeBusinessObject walks a fixed, alphabetically ordered chain of
 * blocks; each block checks the requested field set, then either calls the nil writer when the
 * project reports the field unset or calls a typed writer (int, boolean, string, cost, unit,
 * percent, double, duration, object id, or a date formatted to a string). writeChildFields then
 * adds Code elements for the project's code assignments, followed by UDF values. getFieldNames and
 * getSupportedFields both read the same static name array, and getIgnoredFields returns a copy of
 * the assigned-type names. Code assignments come in through the four-argument constructor, and
 * every code value written is gathered into a map that getProjectCodeMap hands back to the caller.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Project exporter. Write out Project data to XML.
 */
public class ProjectExporter extends AbstractXMLExporter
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
   * Names of the assigned-type lists, copied out by getIgnoredFields. None of these names is in
   * fieldNames, and writeBusinessObject has no block for any of them, so they never appear among
   * the written fields even if a caller puts them in the field set. The array is an instance field
   * rather than static, so each exporter owns its array. Nothing here changes its contents, and
   * handing out copies keeps callers from changing it.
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
  public ProjectExporter(Session session, SpacingCache exportContext)
  {
    // All setup is left to the base class. With this constructor, codeAssignments stays null, so
    // writeChildFields finds no list for any project and writes only UDF values. The code-value
    // map starts empty and is only filled when code assignments are set.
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
      Session session, SpacingCache exportContext, 
      Map assignedTypeMap, Map projectCodeAssignments)
  {
    // Chaining to the two-argument constructor must come first in Java, so the base class is fully
    // set up before either setter runs. This matters because both setters store state that the
    // write methods later read.
    this(session, exportContext);
    // The assigned-type map goes straight to the inherited setUdfValues unchanged. Its expected
    // shape is defined by that method, not by anything in this class.
    this.setUdfValues(assignedTypeMap);
    // The raw Map is passed into a typed setter by unchecked conversion, so nothing checks its
    // contents here. Keys must be ObjectId values equal to Project.getObjectId for lookup in
    // writeChildFields to match. Values must be lists of ProjectCodeAssignment; any other element
    // type only fails, with a ClassCastException, when that project's list is iterated during
    // export.
    this.setCodeAssignments(projectCodeAssignments);
  }

  /**
   * The BusinessObject is cast to Project, so passing any other business object type throws
   * ClassCastException. The value returned is the same id that writeChildFields uses as the key
   * into the code-assignment map, so both methods agree on which record an object is.
   */
  @Override
  protected ObjectId getObjectId(
    BusinessObject obj)
    throws BusinessObjectException
  {
    return ((Project)obj).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    // Returns the constant "Project", which is also the only name this exporter supplies for the
    // enclosing element of each record.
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
  protected void writeBusinessObject(
    PrintStream out,
    BusinessObject obj,
    Set<String> fieldSet,
    String indent)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // A single cast serves every block below, with the same ClassCastException rule as
    // getObjectId. Each following block stands alone, and membership is tested by exact,
    // case-sensitive string match. Output order follows the order of the blocks, which is
    // alphabetical like fieldNames, not the iteration order of fieldSet, so a HashSet from
    // getSupportedFields still gives a stable element order. Names in fieldSet that match no block
    // are ignored without error, and an empty set writes no field elements at all.
    Project project = (Project)obj;

    // Unconditional form: when requested, the element is written with no isNull test.
    if (fieldSet.contains("ActivityDefaultActivityType")) {

      // The typed value is converted with intValue() with no null guard, so the getter must return
      // a non-null object here. A null would throw NullPointerException partway through the
      // record, after the earlier elements had already been printed.
      writeIntElement(out, indent, "ActivityDefaultActivityType", project.getActivityDefaultActivityType().intValue(), lineSeparator);

    } 
    // Nullable form, used by most fields below. The field name string passed to isNull must match
    // the element name and the getter exactly. A block copied for a new field must change all
    // three names together, or the guard will test one field while writing another.
    if (fieldSet.contains("ActivityDefaultCalendarObjectId")) {
      // Because isNull is asked before the getter, the getter is never read for an unset field. A
      // requested field still produces output either way, through the nil writer or through the
      // typed writer.
      if (project.isNull("ActivityDefaultCalendarObjectId")) {

        // The nil writer gets the same indent, element name and separator as the typed writer.
        // This keeps a nil element at the same nesting and spacing as a real value.
        writeNilElement(out, indent, "ActivityDefaultCalendarObjectId", lineSeparator);

      } else {

        // The ObjectId is passed as an object to the id writer. Turning it into text is left to
        // that inherited helper.
        writeObjectIdElement(out, indent, "ActivityDefaultCalendarObjectId", project.getActivityDefaultCalendarObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityDefaultCostAccountObjectId")) {
      if (project.isNull("ActivityDefaultCostAccountObjectId")) {

        writeNilElement(out, indent, "ActivityDefaultCostAccountObjectId", lineSeparator);

      } else {

        // Same object-id form as the calendar id above, guarded by its own isNull test on the
        // cost-account field.
        writeObjectIdElement(out, indent, "ActivityDefaultCostAccountObjectId", project.getActivityDefaultCostAccountObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityDefaultDurationType")) {

      // Unconditional, like the activity type. The getter result is unwrapped with intValue()
      // without a guard, so a null here would stop the record with NullPointerException.
      writeIntElement(out, indent, "ActivityDefaultDurationType", project.getActivityDefaultDurationType().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("ActivityDefaultPercentCompleteType")) {

      // Same unguarded intValue() form, so this getter too must return a non-null object whenever
      // the field is requested.
      writeIntElement(out, indent, "ActivityDefaultPercentCompleteType", project.getActivityDefaultPercentCompleteType().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("ActivityDefaultPricePerUnit")) {
      if (project.isNull("ActivityDefaultPricePerUnit")) {

        writeNilElement(out, indent, "ActivityDefaultPricePerUnit", lineSeparator);

      } else {

        // Money values go through the cost writer rather than the double writer. How the value is
        // formatted is decided by that inherited helper.
        writeCostElement(out, indent, "ActivityDefaultPricePerUnit", project.getActivityDefaultPricePerUnit(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityIdBasedOnSelectedActivity")) {

      // Booleans are written with no isNull test. Whatever the getter returns is written, so an
      // unset flag in the object is never written as nil.
      writeBooleanElement(out, indent, "ActivityIdBasedOnSelectedActivity", project.getActivityIdBasedOnSelectedActivity(), lineSeparator);

    } 
    if (fieldSet.contains("ActivityIdIncrement")) {
      if (project.isNull("ActivityIdIncrement")) {

        writeNilElement(out, indent, "ActivityIdIncrement", lineSeparator);

      } else {

        // Unlike the type fields, this integer getter is passed to writeIntElement without
        // intValue(). The isNull guard above is what keeps the getter from being read when the
        // field is unset.
        writeIntElement(out, indent, "ActivityIdIncrement", project.getActivityIdIncrement(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityIdPrefix")) {
      if (project.isNull("ActivityIdPrefix")) {

        writeNilElement(out, indent, "ActivityIdPrefix", lineSeparator);

      } else {

        // Strings are written as returned. Any escaping of XML special characters is up to
        // writeStringElement.
        writeStringElement(out, indent, "ActivityIdPrefix", project.getActivityIdPrefix(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityIdSuffix")) {
      if (project.isNull("ActivityIdSuffix")) {

        writeNilElement(out, indent, "ActivityIdSuffix", lineSeparator);

      } else {

        // The suffix is written as an integer, while the prefix above is written as a string. This
        // follows the getter types and is not a formatting choice made here.
        writeIntElement(out, indent, "ActivityIdSuffix", project.getActivityIdSuffix(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ActivityPercentCompleteBasedOnActivitySteps")) {

      writeBooleanElement(out, indent, "ActivityPercentCompleteBasedOnActivitySteps", project.getActivityPercentCompleteBasedOnActivitySteps(), lineSeparator);

    } 
    if (fieldSet.contains("AddActualToRemaining")) {

      // Another unconditional boolean. It has the same rule as the other flags: no nil form is
      // ever written for it.
      writeBooleanElement(out, indent, "AddActualToRemaining", project.getAddActualToRemaining(), lineSeparator);

    } 
    if (fieldSet.contains("AddedBy")) {
      if (project.isNull("AddedBy")) {

        writeNilElement(out, indent, "AddedBy", lineSeparator);

      } else {

        // Nullable string, guarded by isNull like the prefix. Only when the field is set is the
        // getter read and written.
        writeStringElement(out, indent, "AddedBy", project.getAddedBy(), lineSeparator);

      }
    } 
    if (fieldSet.contains("AllowNegativeActualUnitsFlag")) {

      writeBooleanElement(out, indent, "AllowNegativeActualUnitsFlag", project.getAllowNegativeActualUnitsFlag(), lineSeparator);

    } 
    if (fieldSet.contains("AnnualDiscountRate")) {
      if (project.isNull("AnnualDiscountRate")) {

        writeNilElement(out, indent, "AnnualDiscountRate", lineSeparator);

      } else {

        // Written with the generic double writer, not the cost or percent writers. The rate's text
        // form is therefore whatever that helper produces for a plain double.
        writeDoubleElement(out, indent, "AnnualDiscountRate", project.getAnnualDiscountRate(), lineSeparator);

      }
    } 
    if (fieldSet.contains("AnticipatedFinishDate")) {
      if (project.isNull("AnticipatedFinishDate")) {

        writeNilElement(out, indent, "AnticipatedFinishDate", lineSeparator);

      } else {

        // Date form: the getter is read only in the non-null branch and turned into text by
        // formatDateTime, and that text goes through the string writer. So formatDateTime is never
        // handed an unset date from a guarded block, and every date element shares one text
        // format.
        writeStringElement(out, indent, "AnticipatedFinishDate", formatDateTime(project.getAnticipatedFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("AnticipatedStartDate")) {
      if (project.isNull("AnticipatedStartDate")) {

        writeNilElement(out, indent, "AnticipatedStartDate", lineSeparator);

      } else {

        writeStringElement(out, indent, "AnticipatedStartDate", formatDateTime(project.getAnticipatedStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("AssignmentDefaultDrivingFlag")) {

      writeBooleanElement(out, indent, "AssignmentDefaultDrivingFlag", project.getAssignmentDefaultDrivingFlag(), lineSeparator);

    } 
    if (fieldSet.contains("AssignmentDefaultRateType")) {

      // Unguarded intValue() again. Requesting this field assumes the rate type is always present
      // on the object.
      writeIntElement(out, indent, "AssignmentDefaultRateType", project.getAssignmentDefaultRateType().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("CheckOutDate")) {
      if (project.isNull("CheckOutDate")) {

        writeNilElement(out, indent, "CheckOutDate", lineSeparator);

      } else {

        // Guarded date, written through formatDateTime and the string writer like every other
        // guarded date in this method.
        writeStringElement(out, indent, "CheckOutDate", formatDateTime(project.getCheckOutDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("CheckOutStatus")) {

      // The status is a boolean flag written unconditionally, while the checkout date and user id
      // beside it are nullable. A project can therefore produce a value for this flag alongside
      // nil date and user elements.
      writeBooleanElement(out, indent, "CheckOutStatus", project.getCheckOutStatus(), lineSeparator);

    } 
    if (fieldSet.contains("CheckOutUserObjectId")) {
      if (project.isNull("CheckOutUserObjectId")) {

        writeNilElement(out, indent, "CheckOutUserObjectId", lineSeparator);

      } else {

        // Nullable object id for the user, following the same guard-then-write pattern as the
        // other id references.
        writeObjectIdElement(out, indent, "CheckOutUserObjectId", project.getCheckOutUserObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ContainsSummaryData")) {

      // This flag and the summary-only flag below are plain booleans with no nil form. They are
      // written regardless of whether any Summary fields further down are set.
      writeBooleanElement(out, indent, "ContainsSummaryData", project.getContainsSummaryData(), lineSeparator);

    } 
    if (fieldSet.contains("ContainsSummaryDataOnly")) {

      writeBooleanElement(out, indent, "ContainsSummaryDataOnly", project.getContainsSummaryDataOnly(), lineSeparator);

    } 
    if (fieldSet.contains("CostQuantityRecalculateFlag")) {

      writeBooleanElement(out, indent, "CostQuantityRecalculateFlag", project.getCostQuantityRecalculateFlag(), lineSeparator);

    } 
    if (fieldSet.contains("CreateDate")) {
      if (project.isNull("CreateDate")) {

        writeNilElement(out, indent, "CreateDate", lineSeparator);

      } else {

        // Guarded creation date. It is formatted only when set, like the other guarded dates.
        writeStringElement(out, indent, "CreateDate", formatDateTime(project.getCreateDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("CreateUser")) {
      if (project.isNull("CreateUser")) {

        writeNilElement(out, indent, "CreateUser", lineSeparator);

      } else {

        // Guarded user-name string, written as returned when set.
        writeStringElement(out, indent, "CreateUser", project.getCreateUser(), lineSeparator);

      }
    } 
    if (fieldSet.contains("CriticalActivityFloatLimit")) {
      if (project.isNull("CriticalActivityFloatLimit")) {

        writeNilElement(out, indent, "CriticalActivityFloatLimit", lineSeparator);

      } else {

        // Written through the duration writer, so the value is treated as a time span rather than
        // a plain number or a date.
        writeDurationElement(out, indent, "CriticalActivityFloatLimit", project.getCriticalActivityFloatLimit(), lineSeparator);

      }
    } 
    if (fieldSet.contains("CriticalActivityPathType")) {

      // Unguarded intValue() on the path type. The getter must return a non-null value whenever
      // this field is requested.
      writeIntElement(out, indent, "CriticalActivityPathType", project.getCriticalActivityPathType().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("CurrentBaselineProjectObjectId")) {
      if (project.isNull("CurrentBaselineProjectObjectId")) {

        writeNilElement(out, indent, "CurrentBaselineProjectObjectId", lineSeparator);

      } else {

        // Nullable id of another project; when set it is written as a plain ObjectId element, not
        // as a nested record.
        writeObjectIdElement(out, indent, "CurrentBaselineProjectObjectId", project.getCurrentBaselineProjectObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("CurrentBudget")) {
      if (project.isNull("CurrentBudget")) {

        writeNilElement(out, indent, "CurrentBudget", lineSeparator);

      } else {

        // Guarded cost value; this and the next several budget fields share the same cost-writer
        // form.
        writeCostElement(out, indent, "CurrentBudget", project.getCurrentBudget(), lineSeparator);

      }
    } 
    if (fieldSet.contains("CurrentVariance")) {
      if (project.isNull("CurrentVariance")) {

        writeNilElement(out, indent, "CurrentVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "CurrentVariance", project.getCurrentVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("DataDate")) {
      if (project.isNull("DataDate")) {

        writeNilElement(out, indent, "DataDate", lineSeparator);

      } else {

        // Guarded date, formatted through formatDateTime only when set.
        writeStringElement(out, indent, "DataDate", formatDateTime(project.getDataDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("DateAdded")) {

      // This date has no isNull guard, so formatDateTime is always called on the getter result
      // when the field is requested. The date must be present for this element to be written
      // without error.
      writeStringElement(out, indent, "DateAdded", formatDateTime(project.getDateAdded()), lineSeparator);

    } 
    if (fieldSet.contains("DefaultPriceTimeUnits")) {
      if (project.isNull("DefaultPriceTimeUnits")) {

        writeNilElement(out, indent, "DefaultPriceTimeUnits", lineSeparator);

      } else {

        // Unlike the unguarded type fields, here intValue() sits inside the non-null branch. The
        // isNull check is what stops a missing value from reaching the intValue call.
        writeIntElement(out, indent, "DefaultPriceTimeUnits", project.getDefaultPriceTimeUnits().intValue(), lineSeparator);

      }
    } 
    if (fieldSet.contains("DiscountApplicationPeriod")) {

      // Back to the unguarded form. The period type is unwrapped whenever it is requested.
      writeIntElement(out, indent, "DiscountApplicationPeriod", project.getDiscountApplicationPeriod().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("DistributedCurrentBudget")) {
      if (project.isNull("DistributedCurrentBudget")) {

        writeNilElement(out, indent, "DistributedCurrentBudget", lineSeparator);

      } else {

        // Guarded cost value, written through the same cost writer as the other budget fields.
        writeCostElement(out, indent, "DistributedCurrentBudget", project.getDistributedCurrentBudget(), lineSeparator);

      }
    } 
    if (fieldSet.contains("EarnedValueComputeType")) {
      if (project.isNull("EarnedValueComputeType")) {

        writeNilElement(out, indent, "EarnedValueComputeType", lineSeparator);

      } else {

        // Guarded typed value: intValue() is reached only after isNull reports the field set.
        writeIntElement(out, indent, "EarnedValueComputeType", project.getEarnedValueComputeType().intValue(), lineSeparator);

      }
    } 
    if (fieldSet.contains("EarnedValueETCComputeType")) {
      if (project.isNull("EarnedValueETCComputeType")) {

        writeNilElement(out, indent, "EarnedValueETCComputeType", lineSeparator);

      } else {

        // Same guarded intValue() form as the compute type just above.
        writeIntElement(out, indent, "EarnedValueETCComputeType", project.getEarnedValueETCComputeType().intValue(), lineSeparator);

      }
    } 
    if (fieldSet.contains("EarnedValueETCUserValue")) {
      if (project.isNull("EarnedValueETCUserValue")) {

        writeNilElement(out, indent, "EarnedValueETCUserValue", lineSeparator);

      } else {

        // Written through the unit writer, so this user value is output as a quantity, not as
        // money or a percentage.
        writeUnitElement(out, indent, "EarnedValueETCUserValue", project.getEarnedValueETCUserValue(), lineSeparator);

      }
    } 
    if (fieldSet.contains("EarnedValueUserPercent")) {
      if (project.isNull("EarnedValueUserPercent")) {

        writeNilElement(out, indent, "EarnedValueUserPercent", lineSeparator);

      } else {

        // Written through the percent writer. Whatever scaling percentages get is applied inside
        // that helper, not here.
        writePercentElement(out, indent, "EarnedValueUserPercent", project.getEarnedValueUserPercent(), lineSeparator);

      }
    } 
    if (fieldSet.contains("EnableSummarization")) {

      // Plain boolean, written unconditionally like the other flags.
      writeBooleanElement(out, indent, "EnableSummarization", project.getEnableSummarization(), lineSeparator);

    } 
    if (fieldSet.contains("EstimatedWeight")) {

      // An unguarded unit value. The weight is written whenever requested, with no nil form.
      writeUnitElement(out, indent, "EstimatedWeight", project.getEstimatedWeight(), lineSeparator);

    } 
    if (fieldSet.contains("FinishDate")) {
      if (project.isNull("FinishDate")) {

        writeNilElement(out, indent, "FinishDate", lineSeparator);

      } else {

        // Guarded finish date. The guarded date blocks from here on all follow the pattern
        // described at AnticipatedFinishDate.
        writeStringElement(out, indent, "FinishDate", formatDateTime(project.getFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("FiscalYearStartMonth")) {

      // Unguarded integer written as returned, with no intValue() call and no nil form.
      writeIntElement(out, indent, "FiscalYearStartMonth", project.getFiscalYearStartMonth(), lineSeparator);

    } 
    if (fieldSet.contains("ForecastFinishDate")) {
      if (project.isNull("ForecastFinishDate")) {

        writeNilElement(out, indent, "ForecastFinishDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "ForecastFinishDate", formatDateTime(project.getForecastFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("ForecastStartDate")) {
      if (project.isNull("ForecastStartDate")) {

        writeNilElement(out, indent, "ForecastStartDate", lineSeparator);

      } else {

        // Guarded date, written through formatDateTime and the string writer when set.
        writeStringElement(out, indent, "ForecastStartDate", formatDateTime(project.getForecastStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("GUID")) {
      // The GUID is the one field whose guard is not isNull. The string is fetched first and
      // tested directly.
      String guidstring = project.getGUID();
      // A null and an empty string are both treated as absent and written as nil. For example, ""
      // takes the nil branch, and any string of one or more characters takes the string branch.
      if ((guidstring == null) || (guidstring.length() == 0)) {

        writeNilElement(out, indent, "GUID", lineSeparator);

      } else {

        // The getter is called a second time rather than reusing guidstring. Both calls must
        // return the same text for the emptiness test above to describe what is written.
        writeStringElement(out, indent, "GUID", project.getGUID(), lineSeparator);
      }
    }

    if (fieldSet.contains("HasFutureBucketData")) {
      if (project.isNull("HasFutureBucketData")) {

        writeNilElement(out, indent, "HasFutureBucketData", lineSeparator);

      } else {

        // A boolean that, unlike every other flag here, has an isNull guard and can therefore be
        // written as nil.
        writeBooleanElement(out, indent, "HasFutureBucketData", project.getHasFutureBucketData(), lineSeparator);

      }
    } 
    if (fieldSet.contains("Id")) {

      // The id string is written unconditionally, so this element never takes a nil form.
      writeStringElement(out, indent, "Id", project.getId(), lineSeparator);

    } 
    if (fieldSet.contains("IndependentETCLaborUnits")) {
      if (project.isNull("IndependentETCLaborUnits")) {

        writeNilElement(out, indent, "IndependentETCLaborUnits", lineSeparator);

      } else {

        // Guarded unit quantity, written through the unit writer when set.
        writeUnitElement(out, indent, "IndependentETCLaborUnits", project.getIndependentETCLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("IndependentETCTotalCost")) {
      if (project.isNull("IndependentETCTotalCost")) {

        writeNilElement(out, indent, "IndependentETCTotalCost", lineSeparator);

      } else {

        // Guarded cost, the money counterpart of the labor-units field above.
        writeCostElement(out, indent, "IndependentETCTotalCost", project.getIndependentETCTotalCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("LastFinancialPeriodObjectId")) {
      if (project.isNull("LastFinancialPeriodObjectId")) {

        writeNilElement(out, indent, "LastFinancialPeriodObjectId", lineSeparator);

      } else {

        // Guarded object id referencing a financial period.
        writeObjectIdElement(out, indent, "LastFinancialPeriodObjectId", project.getLastFinancialPeriodObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("LastSummarizedDate")) {
      if (project.isNull("LastSummarizedDate")) {

        writeNilElement(out, indent, "LastSummarizedDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "LastSummarizedDate", formatDateTime(project.getLastSummarizedDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("LastUpdateDate")) {
      if (project.isNull("LastUpdateDate")) {

        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);

      } else {

        // Guarded date; when set it is formatted and written like the other dates.
        writeStringElement(out, indent, "LastUpdateDate", formatDateTime(project.getLastUpdateDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("LastUpdateUser")) {
      if (project.isNull("LastUpdateUser")) {

        writeNilElement(out, indent, "LastUpdateUser", lineSeparator);

      } else {

        // Guarded string, written as returned when set.
        writeStringElement(out, indent, "LastUpdateUser", project.getLastUpdateUser(), lineSeparator);

      }
    } 
    if (fieldSet.contains("LevelingPriority")) {

      // Unguarded integer, written without intValue() and without a nil form.
      writeIntElement(out, indent, "LevelingPriority", project.getLevelingPriority(), lineSeparator);

    } 
    if (fieldSet.contains("LinkActualToActualThisPeriod")) {

      writeBooleanElement(out, indent, "LinkActualToActualThisPeriod", project.getLinkActualToActualThisPeriod(), lineSeparator);

    } 
    if (fieldSet.contains("LinkPercentCompleteWithActual")) {

      writeBooleanElement(out, indent, "LinkPercentCompleteWithActual", project.getLinkPercentCompleteWithActual(), lineSeparator);

    } 
    if (fieldSet.contains("LinkPlannedAndAtCompletionFlag")) {

      writeBooleanElement(out, indent, "LinkPlannedAndAtCompletionFlag", project.getLinkPlannedAndAtCompletionFlag(), lineSeparator);

    } 
    if (fieldSet.contains("MSProjectManagedFlag")) {

      // Unconditional boolean, like the three link flags before it.
      writeBooleanElement(out, indent, "MSProjectManagedFlag", project.getMSProjectManagedFlag(), lineSeparator);

    } 
    if (fieldSet.contains("MustFinishByDate")) {
      if (project.isNull("MustFinishByDate")) {

        writeNilElement(out, indent, "MustFinishByDate", lineSeparator);

      } else {

        // Guarded date, formatted only when the project has it set.
        writeStringElement(out, indent, "MustFinishByDate", formatDateTime(project.getMustFinishByDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("Name")) {

      // Name is written unconditionally. A null from the getter is handed straight to
      // writeStringElement, with no nil element chosen here.
      writeStringElement(out, indent, "Name", project.getName(), lineSeparator);

    } 
    if (fieldSet.contains("OBSName")) {
      if (project.isNull("OBSName")) {

        writeNilElement(out, indent, "OBSName", lineSeparator);

      } else {

        // The OBS name is nullable, while the OBS object id just below is written unconditionally.
        // Their guards differ on purpose of the code as written.
        writeStringElement(out, indent, "OBSName", project.getOBSName(), lineSeparator);

      }
    } 
    if (fieldSet.contains("OBSObjectId")) {

      // Unconditional object id, passed to the id writer with no isNull check.
      writeObjectIdElement(out, indent, "OBSObjectId", project.getOBSObjectId(), lineSeparator);

    } 
    if (fieldSet.contains("ObjectId")) {

      // The record's own id, written unconditionally. It is the same value returned by getObjectId
      // and used to key code assignments.
      writeObjectIdElement(out, indent, "ObjectId", project.getObjectId(), lineSeparator);

    } 
    if (fieldSet.contains("OriginalBudget")) {
      if (project.isNull("OriginalBudget")) {

        writeNilElement(out, indent, "OriginalBudget", lineSeparator);

      } else {

        // Guarded cost, written through the cost writer when set.
        writeCostElement(out, indent, "OriginalBudget", project.getOriginalBudget(), lineSeparator);

      }
    } 
    if (fieldSet.contains("OverallProjectScore")) {
      if (project.isNull("OverallProjectScore")) {

        writeNilElement(out, indent, "OverallProjectScore", lineSeparator);

      } else {

        // Guarded integer score, written without intValue() when set.
        writeIntElement(out, indent, "OverallProjectScore", project.getOverallProjectScore(), lineSeparator);

      }
    } 
    if (fieldSet.contains("OwnerResourceObjectId")) {
      if (project.isNull("OwnerResourceObjectId")) {

        writeNilElement(out, indent, "OwnerResourceObjectId", lineSeparator);

      } else {

        // Guarded object id for the owning resource.
        writeObjectIdElement(out, indent, "OwnerResourceObjectId", project.getOwnerResourceObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ParentEPSObjectId")) {

      // Unconditional object id for the parent, so this field never takes a nil form.
      writeObjectIdElement(out, indent, "ParentEPSObjectId", project.getParentEPSObjectId(), lineSeparator);

    } 
    if (fieldSet.contains("PlannedStartDate")) {

      // An unguarded date: formatDateTime runs on whatever the getter returns whenever this field
      // is requested.
      writeStringElement(out, indent, "PlannedStartDate", formatDateTime(project.getPlannedStartDate()), lineSeparator);

    } 
    if (fieldSet.contains("PrimaryResourcesCanMarkActivitiesAsCompleted")) {

      // Unconditional boolean.
      writeBooleanElement(out, indent, "PrimaryResourcesCanMarkActivitiesAsCompleted", project.getPrimaryResourcesCanMarkActivitiesAsCompleted(), lineSeparator);

    } 
    if (fieldSet.contains("ProjectForecastStartDate")) {
      if (project.isNull("ProjectForecastStartDate")) {

        writeNilElement(out, indent, "ProjectForecastStartDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "ProjectForecastStartDate", formatDateTime(project.getProjectForecastStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("ProposedBudget")) {
      if (project.isNull("ProposedBudget")) {

        writeNilElement(out, indent, "ProposedBudget", lineSeparator);

      } else {

        // Guarded cost, written through the cost writer when set.
        writeCostElement(out, indent, "ProposedBudget", project.getProposedBudget(), lineSeparator);

      }
    } 
    if (fieldSet.contains("ResetPlannedToRemainingFlag")) {

      writeBooleanElement(out, indent, "ResetPlannedToRemainingFlag", project.getResetPlannedToRemainingFlag(), lineSeparator);

    } 
    if (fieldSet.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce")) {

      // This and the following resource permission flags are all unconditional booleans.
      writeBooleanElement(out, indent, "ResourceCanBeAssignedToSameActivityMoreThanOnce", project.getResourceCanBeAssignedToSameActivityMoreThanOnce(), lineSeparator);

    } 
    if (fieldSet.contains("ResourcesCanAssignThemselvesToActivities")) {

      writeBooleanElement(out, indent, "ResourcesCanAssignThemselvesToActivities", project.getResourcesCanAssignThemselvesToActivities(), lineSeparator);

    } 
    if (fieldSet.contains("ResourcesCanEditAssignmentPercentComplete")) {

      writeBooleanElement(out, indent, "ResourcesCanEditAssignmentPercentComplete", project.getResourcesCanEditAssignmentPercentComplete(), lineSeparator);

    } 
    if (fieldSet.contains("ResourcesCanMarkAssignmentAsCompleted")) {

      writeBooleanElement(out, indent, "ResourcesCanMarkAssignmentAsCompleted", project.getResourcesCanMarkAssignmentAsCompleted(), lineSeparator);

    } 
    if (fieldSet.contains("ResourcesCanViewInactiveActivities")) {

      writeBooleanElement(out, indent, "ResourcesCanViewInactiveActivities", project.getResourcesCanViewInactiveActivities(), lineSeparator);

    } 
    if (fieldSet.contains("RiskLevel")) {

      // Unguarded intValue() on the risk level. The value must be present whenever this field is
      // requested.
      writeIntElement(out, indent, "RiskLevel", project.getRiskLevel().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("ScheduledFinishDate")) {
      if (project.isNull("ScheduledFinishDate")) {

        writeNilElement(out, indent, "ScheduledFinishDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "ScheduledFinishDate", formatDateTime(project.getScheduledFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SourceProjectObjectId")) {
      if (project.isNull("SourceProjectObjectId")) {

        writeNilElement(out, indent, "SourceProjectObjectId", lineSeparator);

      } else {

        // Guarded object id for the source project.
        writeObjectIdElement(out, indent, "SourceProjectObjectId", project.getSourceProjectObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("StartDate")) {
      if (project.isNull("StartDate")) {

        writeNilElement(out, indent, "StartDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "StartDate", formatDateTime(project.getStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("Status")) {

      // Unguarded intValue() on the status. Requesting this field assumes a status object is
      // always present.
      writeIntElement(out, indent, "Status", project.getStatus().intValue(), lineSeparator);

    } 
    if (fieldSet.contains("StrategicPriority")) {
      if (project.isNull("StrategicPriority")) {

        writeNilElement(out, indent, "StrategicPriority", lineSeparator);

      } else {

        // Guarded integer priority, written without intValue() when set.
        writeIntElement(out, indent, "StrategicPriority", project.getStrategicPriority(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarizeToWBSLevel")) {
      if (project.isNull("SummarizeToWBSLevel")) {

        writeNilElement(out, indent, "SummarizeToWBSLevel", lineSeparator);

      } else {

        // Guarded integer level, written without intValue() when set.
        writeIntElement(out, indent, "SummarizeToWBSLevel", project.getSummarizeToWBSLevel(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarizedDataDate")) {
      if (project.isNull("SummarizedDataDate")) {

        writeNilElement(out, indent, "SummarizedDataDate", lineSeparator);

      } else {

        // Guarded date, formatted only when set.
        writeStringElement(out, indent, "SummarizedDataDate", formatDateTime(project.getSummarizedDataDate()), lineSeparator);

      }
    } 
    // From here the Summary fields all use the isNull guard, but the typed writer changes from
    // field to field (cost, unit, int, duration, percent, double or formatted date). Match the
    // writer to the getter's type when adding or changing a block, rather than copying a
    // neighbour's writer.
    if (fieldSet.contains("SummaryAccountingVarianceByCost")) {
      if (project.isNull("SummaryAccountingVarianceByCost")) {

        writeNilElement(out, indent, "SummaryAccountingVarianceByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAccountingVarianceByCost", project.getSummaryAccountingVarianceByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAccountingVarianceByLaborUnits")) {
      if (project.isNull("SummaryAccountingVarianceByLaborUnits")) {

        writeNilElement(out, indent, "SummaryAccountingVarianceByLaborUnits", lineSeparator);

      } else {

        // A labor-units variance goes through the unit writer, while its by-cost twin above goes
        // through the cost writer.
        writeUnitElement(out, indent, "SummaryAccountingVarianceByLaborUnits", project.getSummaryAccountingVarianceByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActivityCount")) {
      if (project.isNull("SummaryActivityCount")) {

        writeNilElement(out, indent, "SummaryActivityCount", lineSeparator);

      } else {

        // The count is an integer written without intValue(), guarded so an unset count comes out
        // as nil rather than zero.
        writeIntElement(out, indent, "SummaryActivityCount", project.getSummaryActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualDuration")) {
      if (project.isNull("SummaryActualDuration")) {

        writeNilElement(out, indent, "SummaryActualDuration", lineSeparator);

      } else {

        // Actual duration uses the duration writer, like the other Summary durations further down.
        writeDurationElement(out, indent, "SummaryActualDuration", project.getSummaryActualDuration(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualExpenseCost")) {
      if (project.isNull("SummaryActualExpenseCost")) {

        writeNilElement(out, indent, "SummaryActualExpenseCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualExpenseCost", project.getSummaryActualExpenseCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualFinishDate")) {
      if (project.isNull("SummaryActualFinishDate")) {

        writeNilElement(out, indent, "SummaryActualFinishDate", lineSeparator);

      } else {

        // A Summary date follows the same format-then-string path as the top-level dates.
        writeStringElement(out, indent, "SummaryActualFinishDate", formatDateTime(project.getSummaryActualFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualLaborCost")) {
      if (project.isNull("SummaryActualLaborCost")) {

        writeNilElement(out, indent, "SummaryActualLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualLaborCost", project.getSummaryActualLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualLaborUnits")) {
      if (project.isNull("SummaryActualLaborUnits")) {

        writeNilElement(out, indent, "SummaryActualLaborUnits", lineSeparator);

      } else {

        // Labor units go through the unit writer, and the matching labor cost above goes through
        // the cost writer.
        writeUnitElement(out, indent, "SummaryActualLaborUnits", project.getSummaryActualLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualMaterialCost")) {
      if (project.isNull("SummaryActualMaterialCost")) {

        writeNilElement(out, indent, "SummaryActualMaterialCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualMaterialCost", project.getSummaryActualMaterialCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualNonLaborCost")) {
      if (project.isNull("SummaryActualNonLaborCost")) {

        writeNilElement(out, indent, "SummaryActualNonLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualNonLaborCost", project.getSummaryActualNonLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualNonLaborUnits")) {
      if (project.isNull("SummaryActualNonLaborUnits")) {

        writeNilElement(out, indent, "SummaryActualNonLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryActualNonLaborUnits", project.getSummaryActualNonLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualStartDate")) {
      if (project.isNull("SummaryActualStartDate")) {

        writeNilElement(out, indent, "SummaryActualStartDate", lineSeparator);

      } else {

        // Guarded Summary start date, formatted only when set.
        writeStringElement(out, indent, "SummaryActualStartDate", formatDateTime(project.getSummaryActualStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodCost")) {
      if (project.isNull("SummaryActualThisPeriodCost")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualThisPeriodCost", project.getSummaryActualThisPeriodCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodLaborCost")) {
      if (project.isNull("SummaryActualThisPeriodLaborCost")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualThisPeriodLaborCost", project.getSummaryActualThisPeriodLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodLaborUnits")) {
      if (project.isNull("SummaryActualThisPeriodLaborUnits")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodLaborUnits", lineSeparator);

      } else {

        // The this-period units go through the unit writer, like the other labor and non-labor
        // unit fields.
        writeUnitElement(out, indent, "SummaryActualThisPeriodLaborUnits", project.getSummaryActualThisPeriodLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodMaterialCost")) {
      if (project.isNull("SummaryActualThisPeriodMaterialCost")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodMaterialCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualThisPeriodMaterialCost", project.getSummaryActualThisPeriodMaterialCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodNonLaborCost")) {
      if (project.isNull("SummaryActualThisPeriodNonLaborCost")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodNonLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualThisPeriodNonLaborCost", project.getSummaryActualThisPeriodNonLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualThisPeriodNonLaborUnits")) {
      if (project.isNull("SummaryActualThisPeriodNonLaborUnits")) {

        writeNilElement(out, indent, "SummaryActualThisPeriodNonLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryActualThisPeriodNonLaborUnits", project.getSummaryActualThisPeriodNonLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualTotalCost")) {
      if (project.isNull("SummaryActualTotalCost")) {

        writeNilElement(out, indent, "SummaryActualTotalCost", lineSeparator);

      } else {

        // Guarded Summary total cost, written through the cost writer when set.
        writeCostElement(out, indent, "SummaryActualTotalCost", project.getSummaryActualTotalCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualValueByCost")) {
      if (project.isNull("SummaryActualValueByCost")) {

        writeNilElement(out, indent, "SummaryActualValueByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryActualValueByCost", project.getSummaryActualValueByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryActualValueByLaborUnits")) {
      if (project.isNull("SummaryActualValueByLaborUnits")) {

        writeNilElement(out, indent, "SummaryActualValueByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryActualValueByLaborUnits", project.getSummaryActualValueByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionDuration")) {
      if (project.isNull("SummaryAtCompletionDuration")) {

        writeNilElement(out, indent, "SummaryAtCompletionDuration", lineSeparator);

      } else {

        // Guarded Summary duration, written through the duration writer when set.
        writeDurationElement(out, indent, "SummaryAtCompletionDuration", project.getSummaryAtCompletionDuration(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionExpenseCost")) {
      if (project.isNull("SummaryAtCompletionExpenseCost")) {

        writeNilElement(out, indent, "SummaryAtCompletionExpenseCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAtCompletionExpenseCost", project.getSummaryAtCompletionExpenseCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionLaborCost")) {
      if (project.isNull("SummaryAtCompletionLaborCost")) {

        writeNilElement(out, indent, "SummaryAtCompletionLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAtCompletionLaborCost", project.getSummaryAtCompletionLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionLaborUnits")) {
      if (project.isNull("SummaryAtCompletionLaborUnits")) {

        writeNilElement(out, indent, "SummaryAtCompletionLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryAtCompletionLaborUnits", project.getSummaryAtCompletionLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionMaterialCost")) {
      if (project.isNull("SummaryAtCompletionMaterialCost")) {

        writeNilElement(out, indent, "SummaryAtCompletionMaterialCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAtCompletionMaterialCost", project.getSummaryAtCompletionMaterialCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionNonLaborCost")) {
      if (project.isNull("SummaryAtCompletionNonLaborCost")) {

        writeNilElement(out, indent, "SummaryAtCompletionNonLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAtCompletionNonLaborCost", project.getSummaryAtCompletionNonLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionNonLaborUnits")) {
      if (project.isNull("SummaryAtCompletionNonLaborUnits")) {

        writeNilElement(out, indent, "SummaryAtCompletionNonLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryAtCompletionNonLaborUnits", project.getSummaryAtCompletionNonLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionTotalCost")) {
      if (project.isNull("SummaryAtCompletionTotalCost")) {

        writeNilElement(out, indent, "SummaryAtCompletionTotalCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryAtCompletionTotalCost", project.getSummaryAtCompletionTotalCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryAtCompletionTotalCostVariance")) {
      if (project.isNull("SummaryAtCompletionTotalCostVariance")) {

        writeNilElement(out, indent, "SummaryAtCompletionTotalCostVariance", lineSeparator);

      } else {

        // A cost variance is still written through the cost writer, so negative values are handled
        // by that helper in the same way as positive costs.
        writeCostElement(out, indent, "SummaryAtCompletionTotalCostVariance", project.getSummaryAtCompletionTotalCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineCompletedActivityCount")) {
      if (project.isNull("SummaryBaselineCompletedActivityCount")) {

        writeNilElement(out, indent, "SummaryBaselineCompletedActivityCount", lineSeparator);

      } else {

        // Baseline activity counts are integers guarded by isNull, so a baseline without counts
        // writes nil elements.
        writeIntElement(out, indent, "SummaryBaselineCompletedActivityCount", project.getSummaryBaselineCompletedActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineDuration")) {
      if (project.isNull("SummaryBaselineDuration")) {

        writeNilElement(out, indent, "SummaryBaselineDuration", lineSeparator);

      } else {

        writeDurationElement(out, indent, "SummaryBaselineDuration", project.getSummaryBaselineDuration(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineExpenseCost")) {
      if (project.isNull("SummaryBaselineExpenseCost")) {

        writeNilElement(out, indent, "SummaryBaselineExpenseCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryBaselineExpenseCost", project.getSummaryBaselineExpenseCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineFinishDate")) {
      if (project.isNull("SummaryBaselineFinishDate")) {

        writeNilElement(out, indent, "SummaryBaselineFinishDate", lineSeparator);

      } else {

        // Guarded baseline date, formatted only when set.
        writeStringElement(out, indent, "SummaryBaselineFinishDate", formatDateTime(project.getSummaryBaselineFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineInProgressActivityCount")) {
      if (project.isNull("SummaryBaselineInProgressActivityCount")) {

        writeNilElement(out, indent, "SummaryBaselineInProgressActivityCount", lineSeparator);

      } else {

        writeIntElement(out, indent, "SummaryBaselineInProgressActivityCount", project.getSummaryBaselineInProgressActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineLaborCost")) {
      if (project.isNull("SummaryBaselineLaborCost")) {

        writeNilElement(out, indent, "SummaryBaselineLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryBaselineLaborCost", project.getSummaryBaselineLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineLaborUnits")) {
      if (project.isNull("SummaryBaselineLaborUnits")) {

        writeNilElement(out, indent, "SummaryBaselineLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryBaselineLaborUnits", project.getSummaryBaselineLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineMaterialCost")) {
      if (project.isNull("SummaryBaselineMaterialCost")) {

        writeNilElement(out, indent, "SummaryBaselineMaterialCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryBaselineMaterialCost", project.getSummaryBaselineMaterialCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNonLaborCost")) {
      if (project.isNull("SummaryBaselineNonLaborCost")) {

        writeNilElement(out, indent, "SummaryBaselineNonLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryBaselineNonLaborCost", project.getSummaryBaselineNonLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNonLaborUnits")) {
      if (project.isNull("SummaryBaselineNonLaborUnits")) {

        writeNilElement(out, indent, "SummaryBaselineNonLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryBaselineNonLaborUnits", project.getSummaryBaselineNonLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineNotStartedActivityCount")) {
      if (project.isNull("SummaryBaselineNotStartedActivityCount")) {

        writeNilElement(out, indent, "SummaryBaselineNotStartedActivityCount", lineSeparator);

      } else {

        writeIntElement(out, indent, "SummaryBaselineNotStartedActivityCount", project.getSummaryBaselineNotStartedActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineStartDate")) {
      if (project.isNull("SummaryBaselineStartDate")) {

        writeNilElement(out, indent, "SummaryBaselineStartDate", lineSeparator);

      } else {

        writeStringElement(out, indent, "SummaryBaselineStartDate", formatDateTime(project.getSummaryBaselineStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBaselineTotalCost")) {
      if (project.isNull("SummaryBaselineTotalCost")) {

        writeNilElement(out, indent, "SummaryBaselineTotalCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryBaselineTotalCost", project.getSummaryBaselineTotalCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBudgetAtCompletionByCost")) {
      if (project.isNull("SummaryBudgetAtCompletionByCost")) {

        writeNilElement(out, indent, "SummaryBudgetAtCompletionByCost", lineSeparator);

      } else {

        // Guarded budget-at-completion cost, written through the cost writer when set.
        writeCostElement(out, indent, "SummaryBudgetAtCompletionByCost", project.getSummaryBudgetAtCompletionByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryBudgetAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryBudgetAtCompletionByLaborUnits")) {

        writeNilElement(out, indent, "SummaryBudgetAtCompletionByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryBudgetAtCompletionByLaborUnits", project.getSummaryBudgetAtCompletionByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCompletedActivityCount")) {
      if (project.isNull("SummaryCompletedActivityCount")) {

        writeNilElement(out, indent, "SummaryCompletedActivityCount", lineSeparator);

      } else {

        writeIntElement(out, indent, "SummaryCompletedActivityCount", project.getSummaryCompletedActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostPercentComplete")) {
      if (project.isNull("SummaryCostPercentComplete")) {

        writeNilElement(out, indent, "SummaryCostPercentComplete", lineSeparator);

      } else {

        // Guarded percentage, written through the percent writer when set.
        writePercentElement(out, indent, "SummaryCostPercentComplete", project.getSummaryCostPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostPercentOfPlanned")) {
      if (project.isNull("SummaryCostPercentOfPlanned")) {

        writeNilElement(out, indent, "SummaryCostPercentOfPlanned", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryCostPercentOfPlanned", project.getSummaryCostPercentOfPlanned(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostPerformanceIndexByCost")) {
      if (project.isNull("SummaryCostPerformanceIndexByCost")) {

        writeNilElement(out, indent, "SummaryCostPerformanceIndexByCost", lineSeparator);

      } else {

        // Performance indexes use the plain double writer, not the percent writer, so they are
        // written without any percent handling.
        writeDoubleElement(out, indent, "SummaryCostPerformanceIndexByCost", project.getSummaryCostPerformanceIndexByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostPerformanceIndexByLaborUnits")) {
      if (project.isNull("SummaryCostPerformanceIndexByLaborUnits")) {

        writeNilElement(out, indent, "SummaryCostPerformanceIndexByLaborUnits", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryCostPerformanceIndexByLaborUnits", project.getSummaryCostPerformanceIndexByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceByCost")) {
      if (project.isNull("SummaryCostVarianceByCost")) {

        writeNilElement(out, indent, "SummaryCostVarianceByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryCostVarianceByCost", project.getSummaryCostVarianceByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceByLaborUnits")) {
      if (project.isNull("SummaryCostVarianceByLaborUnits")) {

        writeNilElement(out, indent, "SummaryCostVarianceByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryCostVarianceByLaborUnits", project.getSummaryCostVarianceByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndex")) {
      if (project.isNull("SummaryCostVarianceIndex")) {

        writeNilElement(out, indent, "SummaryCostVarianceIndex", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryCostVarianceIndex", project.getSummaryCostVarianceIndex(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndexByCost")) {
      if (project.isNull("SummaryCostVarianceIndexByCost")) {

        writeNilElement(out, indent, "SummaryCostVarianceIndexByCost", lineSeparator);

      } else {

        // This index by cost uses the percent writer, while the index by labor units just below
        // uses the double writer. Their output forms therefore differ.
        writePercentElement(out, indent, "SummaryCostVarianceIndexByCost", project.getSummaryCostVarianceIndexByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryCostVarianceIndexByLaborUnits")) {
      if (project.isNull("SummaryCostVarianceIndexByLaborUnits")) {

        writeNilElement(out, indent, "SummaryCostVarianceIndexByLaborUnits", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryCostVarianceIndexByLaborUnits", project.getSummaryCostVarianceIndexByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryDurationPercentComplete")) {
      if (project.isNull("SummaryDurationPercentComplete")) {

        writeNilElement(out, indent, "SummaryDurationPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryDurationPercentComplete", project.getSummaryDurationPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryDurationPercentOfPlanned")) {
      if (project.isNull("SummaryDurationPercentOfPlanned")) {

        writeNilElement(out, indent, "SummaryDurationPercentOfPlanned", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryDurationPercentOfPlanned", project.getSummaryDurationPercentOfPlanned(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryDurationVariance")) {
      if (project.isNull("SummaryDurationVariance")) {

        writeNilElement(out, indent, "SummaryDurationVariance", lineSeparator);

      } else {

        // A duration variance is written through the duration writer, not as a number of units.
        writeDurationElement(out, indent, "SummaryDurationVariance", project.getSummaryDurationVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEarnedValueByCost")) {
      if (project.isNull("SummaryEarnedValueByCost")) {

        writeNilElement(out, indent, "SummaryEarnedValueByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryEarnedValueByCost", project.getSummaryEarnedValueByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEarnedValueByLaborUnits")) {
      if (project.isNull("SummaryEarnedValueByLaborUnits")) {

        writeNilElement(out, indent, "SummaryEarnedValueByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryEarnedValueByLaborUnits", project.getSummaryEarnedValueByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionByCost")) {
      if (project.isNull("SummaryEstimateAtCompletionByCost")) {

        writeNilElement(out, indent, "SummaryEstimateAtCompletionByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryEstimateAtCompletionByCost", project.getSummaryEstimateAtCompletionByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionByLaborUnits")) {

        writeNilElement(out, indent, "SummaryEstimateAtCompletionByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryEstimateAtCompletionByLaborUnits", project.getSummaryEstimateAtCompletionByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {

        writeNilElement(out, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", lineSeparator);

      } else {

        // Guarded high and low percentages, each written through the percent writer when set.
        writePercentElement(out, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", project.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
      if (project.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {

        writeNilElement(out, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", project.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateToCompleteByCost")) {
      if (project.isNull("SummaryEstimateToCompleteByCost")) {

        writeNilElement(out, indent, "SummaryEstimateToCompleteByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryEstimateToCompleteByCost", project.getSummaryEstimateToCompleteByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryEstimateToCompleteByLaborUnits")) {
      if (project.isNull("SummaryEstimateToCompleteByLaborUnits")) {

        writeNilElement(out, indent, "SummaryEstimateToCompleteByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryEstimateToCompleteByLaborUnits", project.getSummaryEstimateToCompleteByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryExpenseCostPercentComplete")) {
      if (project.isNull("SummaryExpenseCostPercentComplete")) {

        writeNilElement(out, indent, "SummaryExpenseCostPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryExpenseCostPercentComplete", project.getSummaryExpenseCostPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryExpenseCostVariance")) {
      if (project.isNull("SummaryExpenseCostVariance")) {

        writeNilElement(out, indent, "SummaryExpenseCostVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryExpenseCostVariance", project.getSummaryExpenseCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryFinishDateVariance")) {
      if (project.isNull("SummaryFinishDateVariance")) {

        writeNilElement(out, indent, "SummaryFinishDateVariance", lineSeparator);

      } else {

        // A date variance is written as a duration, not as a formatted date.
        writeDurationElement(out, indent, "SummaryFinishDateVariance", project.getSummaryFinishDateVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryInProgressActivityCount")) {
      if (project.isNull("SummaryInProgressActivityCount")) {

        writeNilElement(out, indent, "SummaryInProgressActivityCount", lineSeparator);

      } else {

        writeIntElement(out, indent, "SummaryInProgressActivityCount", project.getSummaryInProgressActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryLaborCostPercentComplete")) {
      if (project.isNull("SummaryLaborCostPercentComplete")) {

        writeNilElement(out, indent, "SummaryLaborCostPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryLaborCostPercentComplete", project.getSummaryLaborCostPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryLaborCostVariance")) {
      if (project.isNull("SummaryLaborCostVariance")) {

        writeNilElement(out, indent, "SummaryLaborCostVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryLaborCostVariance", project.getSummaryLaborCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryLaborUnitsPercentComplete")) {
      if (project.isNull("SummaryLaborUnitsPercentComplete")) {

        writeNilElement(out, indent, "SummaryLaborUnitsPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryLaborUnitsPercentComplete", project.getSummaryLaborUnitsPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryLaborUnitsVariance")) {
      if (project.isNull("SummaryLaborUnitsVariance")) {

        writeNilElement(out, indent, "SummaryLaborUnitsVariance", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryLaborUnitsVariance", project.getSummaryLaborUnitsVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryLevel")) {
      if (project.isNull("SummaryLevel")) {

        writeNilElement(out, indent, "SummaryLevel", lineSeparator);

      } else {

        // Guarded, with intValue() inside the non-null branch. The isNull check shields the unwrap
        // from a missing level.
        writeIntElement(out, indent, "SummaryLevel", project.getSummaryLevel().intValue(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryMaterialCostPercentComplete")) {
      if (project.isNull("SummaryMaterialCostPercentComplete")) {

        writeNilElement(out, indent, "SummaryMaterialCostPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryMaterialCostPercentComplete", project.getSummaryMaterialCostPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryMaterialCostVariance")) {
      if (project.isNull("SummaryMaterialCostVariance")) {

        writeNilElement(out, indent, "SummaryMaterialCostVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryMaterialCostVariance", project.getSummaryMaterialCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborCostPercentComplete")) {
      if (project.isNull("SummaryNonLaborCostPercentComplete")) {

        writeNilElement(out, indent, "SummaryNonLaborCostPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryNonLaborCostPercentComplete", project.getSummaryNonLaborCostPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborCostVariance")) {
      if (project.isNull("SummaryNonLaborCostVariance")) {

        writeNilElement(out, indent, "SummaryNonLaborCostVariance", lineSeparator);

      } else {

        // This variance is written through the unit writer, unlike the cost-writer form of the
        // labor cost variance above.
        writeUnitElement(out, indent, "SummaryNonLaborCostVariance", project.getSummaryNonLaborCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborUnitsPercentComplete")) {
      if (project.isNull("SummaryNonLaborUnitsPercentComplete")) {

        writeNilElement(out, indent, "SummaryNonLaborUnitsPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryNonLaborUnitsPercentComplete", project.getSummaryNonLaborUnitsPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryNonLaborUnitsVariance")) {
      if (project.isNull("SummaryNonLaborUnitsVariance")) {

        writeNilElement(out, indent, "SummaryNonLaborUnitsVariance", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryNonLaborUnitsVariance", project.getSummaryNonLaborUnitsVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryNotStartedActivityCount")) {
      if (project.isNull("SummaryNotStartedActivityCount")) {

        writeNilElement(out, indent, "SummaryNotStartedActivityCount", lineSeparator);

      } else {

        writeIntElement(out, indent, "SummaryNotStartedActivityCount", project.getSummaryNotStartedActivityCount(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryPerformancePercentCompleteByCost")) {
      if (project.isNull("SummaryPerformancePercentCompleteByCost")) {

        writeNilElement(out, indent, "SummaryPerformancePercentCompleteByCost", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryPerformancePercentCompleteByCost", project.getSummaryPerformancePercentCompleteByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryPerformancePercentCompleteByLaborUnits")) {
      if (project.isNull("SummaryPerformancePercentCompleteByLaborUnits")) {

        writeNilElement(out, indent, "SummaryPerformancePercentCompleteByLaborUnits", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryPerformancePercentCompleteByLaborUnits", project.getSummaryPerformancePercentCompleteByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryPlannedValueByCost")) {
      if (project.isNull("SummaryPlannedValueByCost")) {

        writeNilElement(out, indent, "SummaryPlannedValueByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryPlannedValueByCost", project.getSummaryPlannedValueByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryPlannedValueByLaborUnits")) {
      if (project.isNull("SummaryPlannedValueByLaborUnits")) {

        writeNilElement(out, indent, "SummaryPlannedValueByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryPlannedValueByLaborUnits", project.getSummaryPlannedValueByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryProgressFinishDate")) {
      if (project.isNull("SummaryProgressFinishDate")) {

        writeNilElement(out, indent, "SummaryProgressFinishDate", lineSeparator);

      } else {

        // Guarded Summary date, formatted only when set.
        writeStringElement(out, indent, "SummaryProgressFinishDate", formatDateTime(project.getSummaryProgressFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingDuration")) {
      if (project.isNull("SummaryRemainingDuration")) {

        writeNilElement(out, indent, "SummaryRemainingDuration", lineSeparator);

      } else {

        writeDurationElement(out, indent, "SummaryRemainingDuration", project.getSummaryRemainingDuration(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingExpenseCost")) {
      if (project.isNull("SummaryRemainingExpenseCost")) {

        writeNilElement(out, indent, "SummaryRemainingExpenseCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryRemainingExpenseCost", project.getSummaryRemainingExpenseCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingFinishDate")) {
      if (project.isNull("SummaryRemainingFinishDate")) {

        writeNilElement(out, indent, "SummaryRemainingFinishDate", lineSeparator);

      } else {

        writeStringElement(out, indent, "SummaryRemainingFinishDate", formatDateTime(project.getSummaryRemainingFinishDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingLaborCost")) {
      if (project.isNull("SummaryRemainingLaborCost")) {

        writeNilElement(out, indent, "SummaryRemainingLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryRemainingLaborCost", project.getSummaryRemainingLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingLaborUnits")) {
      if (project.isNull("SummaryRemainingLaborUnits")) {

        writeNilElement(out, indent, "SummaryRemainingLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryRemainingLaborUnits", project.getSummaryRemainingLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingMaterialCost")) {
      if (project.isNull("SummaryRemainingMaterialCost")) {

        writeNilElement(out, indent, "SummaryRemainingMaterialCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryRemainingMaterialCost", project.getSummaryRemainingMaterialCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingNonLaborCost")) {
      if (project.isNull("SummaryRemainingNonLaborCost")) {

        writeNilElement(out, indent, "SummaryRemainingNonLaborCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryRemainingNonLaborCost", project.getSummaryRemainingNonLaborCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingNonLaborUnits")) {
      if (project.isNull("SummaryRemainingNonLaborUnits")) {

        writeNilElement(out, indent, "SummaryRemainingNonLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryRemainingNonLaborUnits", project.getSummaryRemainingNonLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingStartDate")) {
      if (project.isNull("SummaryRemainingStartDate")) {

        writeNilElement(out, indent, "SummaryRemainingStartDate", lineSeparator);

      } else {

        writeStringElement(out, indent, "SummaryRemainingStartDate", formatDateTime(project.getSummaryRemainingStartDate()), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryRemainingTotalCost")) {
      if (project.isNull("SummaryRemainingTotalCost")) {

        writeNilElement(out, indent, "SummaryRemainingTotalCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryRemainingTotalCost", project.getSummaryRemainingTotalCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentComplete")) {
      if (project.isNull("SummarySchedulePercentComplete")) {

        writeNilElement(out, indent, "SummarySchedulePercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummarySchedulePercentComplete", project.getSummarySchedulePercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentCompleteByCost")) {
      if (project.isNull("SummarySchedulePercentCompleteByCost")) {

        writeNilElement(out, indent, "SummarySchedulePercentCompleteByCost", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummarySchedulePercentCompleteByCost", project.getSummarySchedulePercentCompleteByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarySchedulePercentCompleteByLaborUnits")) {
      if (project.isNull("SummarySchedulePercentCompleteByLaborUnits")) {

        writeNilElement(out, indent, "SummarySchedulePercentCompleteByLaborUnits", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummarySchedulePercentCompleteByLaborUnits", project.getSummarySchedulePercentCompleteByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarySchedulePerformanceIndexByCost")) {
      if (project.isNull("SummarySchedulePerformanceIndexByCost")) {

        writeNilElement(out, indent, "SummarySchedulePerformanceIndexByCost", lineSeparator);

      } else {

        // Schedule performance indexes are written with the double writer, like the cost
        // performance indexes.
        writeDoubleElement(out, indent, "SummarySchedulePerformanceIndexByCost", project.getSummarySchedulePerformanceIndexByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummarySchedulePerformanceIndexByLaborUnits")) {
      if (project.isNull("SummarySchedulePerformanceIndexByLaborUnits")) {

        writeNilElement(out, indent, "SummarySchedulePerformanceIndexByLaborUnits", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummarySchedulePerformanceIndexByLaborUnits", project.getSummarySchedulePerformanceIndexByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceByCost")) {
      if (project.isNull("SummaryScheduleVarianceByCost")) {

        writeNilElement(out, indent, "SummaryScheduleVarianceByCost", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryScheduleVarianceByCost", project.getSummaryScheduleVarianceByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceByLaborUnits")) {
      if (project.isNull("SummaryScheduleVarianceByLaborUnits")) {

        writeNilElement(out, indent, "SummaryScheduleVarianceByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryScheduleVarianceByLaborUnits", project.getSummaryScheduleVarianceByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndex")) {
      if (project.isNull("SummaryScheduleVarianceIndex")) {

        writeNilElement(out, indent, "SummaryScheduleVarianceIndex", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryScheduleVarianceIndex", project.getSummaryScheduleVarianceIndex(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndexByCost")) {
      if (project.isNull("SummaryScheduleVarianceIndexByCost")) {

        writeNilElement(out, indent, "SummaryScheduleVarianceIndexByCost", lineSeparator);

      } else {

        // The schedule variance index by cost uses the percent writer, while its labor-units twin
        // below uses the double writer, mirroring the cost variance indexes.
        writePercentElement(out, indent, "SummaryScheduleVarianceIndexByCost", project.getSummaryScheduleVarianceIndexByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryScheduleVarianceIndexByLaborUnits")) {
      if (project.isNull("SummaryScheduleVarianceIndexByLaborUnits")) {

        writeNilElement(out, indent, "SummaryScheduleVarianceIndexByLaborUnits", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryScheduleVarianceIndexByLaborUnits", project.getSummaryScheduleVarianceIndexByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryStartDateVariance")) {
      if (project.isNull("SummaryStartDateVariance")) {

        writeNilElement(out, indent, "SummaryStartDateVariance", lineSeparator);

      } else {

        writeDurationElement(out, indent, "SummaryStartDateVariance", project.getSummaryStartDateVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryToCompletePerformanceIndexByCost")) {
      if (project.isNull("SummaryToCompletePerformanceIndexByCost")) {

        writeNilElement(out, indent, "SummaryToCompletePerformanceIndexByCost", lineSeparator);

      } else {

        writeDoubleElement(out, indent, "SummaryToCompletePerformanceIndexByCost", project.getSummaryToCompletePerformanceIndexByCost(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryTotalCostVariance")) {
      if (project.isNull("SummaryTotalCostVariance")) {

        writeNilElement(out, indent, "SummaryTotalCostVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "SummaryTotalCostVariance", project.getSummaryTotalCostVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryTotalFloat")) {
      if (project.isNull("SummaryTotalFloat")) {

        writeNilElement(out, indent, "SummaryTotalFloat", lineSeparator);

      } else {

        // Total float is a time span and goes through the duration writer.
        writeDurationElement(out, indent, "SummaryTotalFloat", project.getSummaryTotalFloat(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryUnitsPercentComplete")) {
      if (project.isNull("SummaryUnitsPercentComplete")) {

        writeNilElement(out, indent, "SummaryUnitsPercentComplete", lineSeparator);

      } else {

        writePercentElement(out, indent, "SummaryUnitsPercentComplete", project.getSummaryUnitsPercentComplete(), lineSeparator);

      }
    } 
    if (fieldSet.contains("SummaryVarianceAtCompletionByLaborUnits")) {
      if (project.isNull("SummaryVarianceAtCompletionByLaborUnits")) {

        writeNilElement(out, indent, "SummaryVarianceAtCompletionByLaborUnits", lineSeparator);

      } else {

        writeUnitElement(out, indent, "SummaryVarianceAtCompletionByLaborUnits", project.getSummaryVarianceAtCompletionByLaborUnits(), lineSeparator);

      }
    } 
    if (fieldSet.contains("TotalBenefitPlan")) {
      if (project.isNull("TotalBenefitPlan")) {

        writeNilElement(out, indent, "TotalBenefitPlan", lineSeparator);

      } else {

        // The benefit, funding and spending totals from here are all guarded costs.
        writeCostElement(out, indent, "TotalBenefitPlan", project.getTotalBenefitPlan(), lineSeparator);

      }
    } 
    if (fieldSet.contains("TotalBenefitPlanTally")) {
      if (project.isNull("TotalBenefitPlanTally")) {

        writeNilElement(out, indent, "TotalBenefitPlanTally", lineSeparator);

      } else {

        writeCostElement(out, indent, "TotalBenefitPlanTally", project.getTotalBenefitPlanTally(), lineSeparator);

      }
    } 
    if (fieldSet.contains("TotalFunding")) {
      if (project.isNull("TotalFunding")) {

        writeNilElement(out, indent, "TotalFunding", lineSeparator);

      } else {

        writeCostElement(out, indent, "TotalFunding", project.getTotalFunding(), lineSeparator);

      }
    } 
    if (fieldSet.contains("TotalSpendingPlan")) {
      if (project.isNull("TotalSpendingPlan")) {

        writeNilElement(out, indent, "TotalSpendingPlan", lineSeparator);

      } else {

        writeCostElement(out, indent, "TotalSpendingPlan", project.getTotalSpendingPlan(), lineSeparator);

      }
    } 
    if (fieldSet.contains("TotalSpendingPlanTally")) {
      if (project.isNull("TotalSpendingPlanTally")) {

        writeNilElement(out, indent, "TotalSpendingPlanTally", lineSeparator);

      } else {

        writeCostElement(out, indent, "TotalSpendingPlanTally", project.getTotalSpendingPlanTally(), lineSeparator);

      }
    } 
    if (fieldSet.contains("UnallocatedBudget")) {
      if (project.isNull("UnallocatedBudget")) {

        writeNilElement(out, indent, "UnallocatedBudget", lineSeparator);

      } else {

        writeCostElement(out, indent, "UnallocatedBudget", project.getUnallocatedBudget(), lineSeparator);

      }
    } 
    if (fieldSet.contains("UndistributedCurrentVariance")) {
      if (project.isNull("UndistributedCurrentVariance")) {

        writeNilElement(out, indent, "UndistributedCurrentVariance", lineSeparator);

      } else {

        writeCostElement(out, indent, "UndistributedCurrentVariance", project.getUndistributedCurrentVariance(), lineSeparator);

      }
    } 
    if (fieldSet.contains("UseProjectBaselineForEarnedValue")) {

      // Unconditional boolean, outside the Summary run.
      writeBooleanElement(out, indent, "UseProjectBaselineForEarnedValue", project.getUseProjectBaselineForEarnedValue(), lineSeparator);

    } 
    if (fieldSet.contains("WBSCodeSeparator")) {

      // The separator string is written unconditionally, with no nil form.
      writeStringElement(out, indent, "WBSCodeSeparator", project.getWBSCodeSeparator(), lineSeparator);

    } 
    if (fieldSet.contains("WBSObjectId")) {
      if (project.isNull("WBSObjectId")) {

        writeNilElement(out, indent, "WBSObjectId", lineSeparator);

      } else {

        // Guarded object id for the WBS reference.
        writeObjectIdElement(out, indent, "WBSObjectId", project.getWBSObjectId(), lineSeparator);

      }
    } 
    if (fieldSet.contains("WebSiteRootDirectory")) {
      if (project.isNull("WebSiteRootDirectory")) {

        writeNilElement(out, indent, "WebSiteRootDirectory", lineSeparator);

      } else {

        writeStringElement(out, indent, "WebSiteRootDirectory", project.getWebSiteRootDirectory(), lineSeparator);

      }
    } 
    if (fieldSet.contains("WebSiteURL")) {
      if (project.isNull("WebSiteURL")) {

        writeNilElement(out, indent, "WebSiteURL", lineSeparator);

      } else {

        // Last field block; after it the method returns with nothing else written. Child content
        // is left to writeChildFields.
        writeStringElement(out, indent, "WebSiteURL", project.getWebSiteURL(), lineSeparator);

      }
    } 

  }
  
  /**
   * Get all field names of object type in this exporter.
   *
   * @return     A String array of all field names supported by this
   *             exporter.
   */
  public String[] getFieldNames()
  {
    // fieldNames is static and shared by every exporter, so a copy is handed out instead of the
    // array itself. For example, a caller that sets result[0] to null still gets
    // "ActivityDefaultActivityType" first on the next call. The copy keeps the alphabetical order,
    // unlike the set from getSupportedFields.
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
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new raw HashSet is built on each call, so the caller may change it freely without
    // affecting later calls or other exporters. Iteration order is whatever HashSet gives.
    // writeBusinessObject does not depend on it, since it writes in block order.
    Set nameSet = new HashSet();
    // Each name in the static array is added once per call; the set lookup is what
    // writeBusinessObject's contains tests work against.
    for (int i = 0; i < fieldNames.length; i++) {
      nameSet.add(fieldNames[i]);
    }
    return nameSet;
  }
  
  protected String[] getIgnoredFields()
  {
    // Same defensive copy as getFieldNames, but over the per-instance assigned-type names.
    int len = assignedTypeNames.length;
    String [] result = new String[len];
    System.arraycopy(assignedTypeNames, 0,
        result, 0, len);
    return result;
  }

  // Project code assignments by project ObjectId, written as Code elements; null writes none.
  private Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments;
  // Code value ids written so far, by code type id.
  private Map<ObjectId, Set<ObjectId>> codeValueIdsByType = new HashMap<ObjectId, Set<ObjectId>>();

  protected void setCodeAssignments(Map<ObjectId, List<ProjectCodeAssignment>> map)
  {
    // Stores the caller's map by reference, not as a copy. Entries the caller adds or removes
    // before export are seen by writeChildFields. A null map is allowed and leads to no Code
    // elements for any project.
    codeAssignments = map;
  }

  public Map<ObjectId, Set<ObjectId>> getProjectCodeMap()
  {
    // Returns the live accumulator, not a copy, so changes made by the caller change this
    // exporter's state. Nothing in this class clears it. Reusing one exporter for a second export
    // keeps the ids gathered during the first.
    return codeValueIdsByType;
  }

  // Codes first, then UDF values, as for activities.
  @Override
  protected void writeChildFields(PrintStream ps, BusinessObject bo, Set<String> fields, int level)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null map and a project with no entry both give a null list, so both cases skip code output
    // the same way. The key is the project's ObjectId, matching the keys supplied through the
    // constructor.
    List<ProjectCodeAssignment> list =
      codeAssignments == null ? null : codeAssignments.get(((Project)bo).getObjectId());
    // An empty list passes this test but the loop writes nothing, so an empty list and a null list
    // produce the same output.
    if (list != null)
    {
      // The padding is computed once per project and is one level deeper than the Code tags. For
      // example, at level 2 the open and close tags use level 2, and the three child elements use
      // padding(3).
      String pad = padding(level + 1);
      for (ProjectCodeAssignment pca : list)
      {
        // The type and value ids are recorded before any output for this assignment. If a write
        // below throws, the value has already been counted in the map that getProjectCodeMap
        // returns.
        addCodeValue(codeValueIdsByType, pca.getProjectCodeTypeObjectId(), pca.getProjectCodeObjectId());
        // The tag writers take the numeric level, while the element writers below take the
        // precomputed pad string. A change to nesting must keep these two in step.
        writeOpenTag(ps, level, "Code");
        // The type id and value id are written without isNull guards. Each assignment is expected
        // to carry both.
        writeObjectIdElement(ps, pad, "TypeObjectId", pca.getProjectCodeTypeObjectId(), lineSeparator);
        writeObjectIdElement(ps, pad, "ValueObjectId", pca.getProjectCodeObjectId(), lineSeparator);
        // The value name goes straight to the string writer. Unlike GUID, there is no null or
        // empty check, so no nil form is chosen here.
        writeStringElement(ps, pad, "ValueName", pca.getProjectCodeValue(), lineSeparator);
        // The close tag uses the same level as the open tag, so each assignment forms one balanced
        // Code element.
        writeCloseTag(ps, level, "Code");
      }
    }
    // UDF values are written for every project, whether or not it had any code assignments. The
    // Code elements, when present, always come before them.
    writeUdfValues(ps, bo, level);
  }
}
