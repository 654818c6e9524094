package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.ExporterCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Project exporter that writes the full Project field list. It extends the base
 * objects.ProjectExporter, which has the same simple name, and inherits from it writeElement,
 * writeNilElement, writeIntegerElement, formatDate, exportOptions and the UDF and code-assignment
 * setters.
 */
public class ProjectExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectExporter
{
  /**************************************************************************
   * Constructor with a session and exporter cache. 
   *************************************************************************/
  public ProjectExporter(Session session,
                         ExporterCache exporterCache)
  {
    // All state set up here belongs to the base class. This subclass adds only the two name
    // arrays.
    super(session, exporterCache);
  }
  
  /**************************************************************************
   * Constructor with session, exporter cache and maps of UDF values and
   * project code assignments keyed by object ID. 
   *************************************************************************/
  public ProjectExporter(Session session,
                         ExporterCache exporterCache,
                         Map<ObjectId, List<UDFValue>> udfValueMap,
                         Map<ObjectId, List<ProjectCodeAssignment>> codeAssignmentMap)
  {
    // Java requires this(...) to be the first statement, so the base gets its session and cache
    // before either map is attached.
    this(session, exporterCache);
    // The map keys are ObjectId values, the same type objectIdOf returns for a Project.
    setUdfValues(udfValueMap);
    // Code assignments are set after the UDF values; each setter receives its map unchanged.
    setCodeAssignments(codeAssignmentMap);
  }

  /**************************************************************************
   * Returns the object ID of the given bo.
   *************************************************************************/
  @Override
  protected ObjectId objectIdOf(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast has no type check, so any BusinessObject other than a Project throws
    // ClassCastException. Callers must pass only projects to this exporter.
    return ((Project)bo).getObjectId();
  }

  /**************************************************************************
   * Returns the business object type "Project". 
   *************************************************************************/
  @Override
  protected String getObjectTypeName()
  {
    // The same constant is returned on every call.
    return "Project";
  }
  
  /**************************************************************************
   * Writes the selected fields of the project.
   *************************************************************************/
  @Override
  protected void writeProjectFields(
    PrintStream stream,
    BusinessObject bo,
    Set<String> fieldsToExport,
    String indent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // The cast has the same precondition as in objectIdOf: bo must be a Project or
    // ClassCastException is thrown before any element is written.
    Project obj = (Project)bo;
    
    // Each field is written only when its name is in fieldsToExport; an unselected field writes
    // nothing, not even a nil element. An empty set writes no elements at all, and a null set
    // throws NullPointerException at this first contains call. Names in the set that match no
    // block below are ignored.
    if (fieldsToExport.contains("ActivityDefaultActivityType"))
    {
      // Enumerated values are written as their intValue() code. This field has no isNull branch,
      // so the getter must return an object for intValue() to be called on.
      writeElement(stream, indent, "ActivityDefaultActivityType",
         obj.getActivityDefaultActivityType().intValue(), exportOptions);
    }
    // Element order is the order of these blocks, which is alphabetical by field name, not the
    // iteration order of fieldsToExport. Example: a set holding "Name" and "Id" always writes Id
    // first, then Name.
    if (fieldsToExport.contains("ActivityDefaultCalendarObjectId"))
    {
      // The string passed to isNull must be spelled the same as the element name and the contains
      // key. A mismatch would test one field's nullness while writing another field's value.
      if (obj.isNull("ActivityDefaultCalendarObjectId"))
      {
        // A selected field that is null still yields one element, written through writeNilElement,
        // so every selected field produces exactly one element.
        writeNilElement(stream, indent, "ActivityDefaultCalendarObjectId", exportOptions);
      }
      else
      {
        // Object IDs are passed to writeElement as they are, with no conversion in this method.
        writeElement(stream, indent, "ActivityDefaultCalendarObjectId",
           obj.getActivityDefaultCalendarObjectId(), exportOptions);
      }
    }
    if (fieldsToExport.contains("ActivityDefaultCostAccountObjectId"))
    {
      if (obj.isNull("ActivityDefaultCostAccountObjectId"))
      {
        writeNilElement(stream, indent, "ActivityDefaultCostAccountObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ActivityDefaultCostAccountObjectId",
           obj.getActivityDefaultCostAccountObjectId(), exportOptions);
      }
    }
    // Written as an int code with no nil branch, like ActivityDefaultActivityType.
    if (fieldsToExport.contains("ActivityDefaultDurationType"))
    {
      writeElement(stream, indent, "ActivityDefaultDurationType",
         obj.getActivityDefaultDurationType().intValue(), exportOptions);
    }
    // Written as an int code with no nil branch, so the getter must return an object here.
    if (fieldsToExport.contains("ActivityDefaultPercentCompleteType"))
    {
      writeElement(stream, indent, "ActivityDefaultPercentCompleteType",
         obj.getActivityDefaultPercentCompleteType().intValue(), exportOptions);
    }
    // Price per unit is nullable; the value branch hands the getter's object to writeElement
    // unchanged.
    if (fieldsToExport.contains("ActivityDefaultPricePerUnit"))
    {
      if (obj.isNull("ActivityDefaultPricePerUnit"))
      {
        writeNilElement(stream, indent, "ActivityDefaultPricePerUnit", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ActivityDefaultPricePerUnit",
           obj.getActivityDefaultPricePerUnit(), exportOptions);
      }
    }
    // Boolean flags such as this one have no isNull branch and are always written with the
    // getter's value.
    if (fieldsToExport.contains("ActivityIdBasedOnSelectedActivity"))
    {
      writeElement(stream, indent, "ActivityIdBasedOnSelectedActivity",
         obj.getActivityIdBasedOnSelectedActivity(), exportOptions);
    }
    // The integer getter is reached only after isNull rules out a missing value, so
    // writeIntegerElement never sees the null case for this field.
    if (fieldsToExport.contains("ActivityIdIncrement"))
    {
      if (obj.isNull("ActivityIdIncrement"))
      {
        writeNilElement(stream, indent, "ActivityIdIncrement", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "ActivityIdIncrement", obj.getActivityIdIncrement(), exportOptions);
      }
    }
    // The prefix is a string written through writeElement, while the suffix below goes through
    // writeIntegerElement. Each must keep its own writer, matching its getter's type.
    if (fieldsToExport.contains("ActivityIdPrefix"))
    {
      if (obj.isNull("ActivityIdPrefix"))
      {
        writeNilElement(stream, indent, "ActivityIdPrefix", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ActivityIdPrefix", obj.getActivityIdPrefix(), exportOptions);
      }
    }
    // The suffix is nullable and integer-valued. The nil branch comes first so writeIntegerElement
    // gets only a present value.
    if (fieldsToExport.contains("ActivityIdSuffix"))
    {
      if (obj.isNull("ActivityIdSuffix"))
      {
        writeNilElement(stream, indent, "ActivityIdSuffix", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "ActivityIdSuffix", obj.getActivityIdSuffix(), exportOptions);
      }
    }
    // Flag written unconditionally; no nil element is possible for it.
    if (fieldsToExport.contains("ActivityPercentCompleteBasedOnActivitySteps"))
    {
      writeElement(stream, indent, "ActivityPercentCompleteBasedOnActivitySteps",
         obj.getActivityPercentCompleteBasedOnActivitySteps(), exportOptions);
    }
    // Flag written unconditionally, like the other Boolean settings in this method.
    if (fieldsToExport.contains("AddActualToRemaining"))
    {
      writeElement(stream, indent, "AddActualToRemaining", obj.getAddActualToRemaining(), exportOptions);
    }
    // AddedBy is nullable text. A null value becomes a nil element rather than an empty string
    // element.
    if (fieldsToExport.contains("AddedBy"))
    {
      if (obj.isNull("AddedBy"))
      {
        writeNilElement(stream, indent, "AddedBy", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "AddedBy", obj.getAddedBy(), exportOptions);
      }
    }
    if (fieldsToExport.contains("AllowNegativeActualUnitsFlag"))
    {
      writeElement(stream, indent, "AllowNegativeActualUnitsFlag",
         obj.getAllowNegativeActualUnitsFlag(), exportOptions);
    }
    // Discount rate is nullable; only a present value reaches writeElement.
    if (fieldsToExport.contains("AnnualDiscountRate"))
    {
      if (obj.isNull("AnnualDiscountRate"))
      {
        writeNilElement(stream, indent, "AnnualDiscountRate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "AnnualDiscountRate", obj.getAnnualDiscountRate(), exportOptions);
      }
    }
    // For nullable dates the isNull test comes before formatDate, so formatDate only ever sees a
    // present date on these paths.
    if (fieldsToExport.contains("AnticipatedFinishDate"))
    {
      if (obj.isNull("AnticipatedFinishDate"))
      {
        writeNilElement(stream, indent, "AnticipatedFinishDate", exportOptions);
      }
      else
      {
        // The date is converted by formatDate before writing; writeElement receives its result,
        // not the raw date object.
        writeElement(stream, indent, "AnticipatedFinishDate",
           formatDate(obj.getAnticipatedFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("AnticipatedStartDate"))
    {
      if (obj.isNull("AnticipatedStartDate"))
      {
        writeNilElement(stream, indent, "AnticipatedStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "AnticipatedStartDate",
           formatDate(obj.getAnticipatedStartDate()), exportOptions);
      }
    }
    // Flag written with no nil branch.
    if (fieldsToExport.contains("AssignmentDefaultDrivingFlag"))
    {
      writeElement(stream, indent, "AssignmentDefaultDrivingFlag",
         obj.getAssignmentDefaultDrivingFlag(), exportOptions);
    }
    // Rate type is an enumeration written as its int code with no nil branch.
    if (fieldsToExport.contains("AssignmentDefaultRateType"))
    {
      writeElement(stream, indent, "AssignmentDefaultRateType",
         obj.getAssignmentDefaultRateType().intValue(), exportOptions);
    }
    // Same nil-then-format pattern as the other nullable dates.
    if (fieldsToExport.contains("CheckOutDate"))
    {
      if (obj.isNull("CheckOutDate"))
      {
        writeNilElement(stream, indent, "CheckOutDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CheckOutDate", formatDate(obj.getCheckOutDate()), exportOptions);
      }
    }
    // CheckOutStatus has no isNull branch and is always written with the getter's value.
    if (fieldsToExport.contains("CheckOutStatus"))
    {
      writeElement(stream, indent, "CheckOutStatus", obj.getCheckOutStatus(), exportOptions);
    }
    // The checkout user's object ID is nullable and gets a nil element when absent.
    if (fieldsToExport.contains("CheckOutUserObjectId"))
    {
      if (obj.isNull("CheckOutUserObjectId"))
      {
        writeNilElement(stream, indent, "CheckOutUserObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CheckOutUserObjectId",
           obj.getCheckOutUserObjectId(), exportOptions);
      }
    }
    // Both summary-data flags are written unconditionally.
    if (fieldsToExport.contains("ContainsSummaryData"))
    {
      writeElement(stream, indent, "ContainsSummaryData", obj.getContainsSummaryData(), exportOptions);
    }
    if (fieldsToExport.contains("ContainsSummaryDataOnly"))
    {
      writeElement(stream, indent, "ContainsSummaryDataOnly",
         obj.getContainsSummaryDataOnly(), exportOptions);
    }
    if (fieldsToExport.contains("CostQuantityRecalculateFlag"))
    {
      writeElement(stream, indent, "CostQuantityRecalculateFlag",
         obj.getCostQuantityRecalculateFlag(), exportOptions);
    }
    // Creation date is nullable and formatted only when present.
    if (fieldsToExport.contains("CreateDate"))
    {
      if (obj.isNull("CreateDate"))
      {
        writeNilElement(stream, indent, "CreateDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CreateDate", formatDate(obj.getCreateDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("CreateUser"))
    {
      if (obj.isNull("CreateUser"))
      {
        writeNilElement(stream, indent, "CreateUser", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CreateUser", obj.getCreateUser(), exportOptions);
      }
    }
    // Float limit is nullable. The value is written as the getter returns it, with no conversion
    // here.
    if (fieldsToExport.contains("CriticalActivityFloatLimit"))
    {
      if (obj.isNull("CriticalActivityFloatLimit"))
      {
        writeNilElement(stream, indent, "CriticalActivityFloatLimit", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CriticalActivityFloatLimit",
           obj.getCriticalActivityFloatLimit(), exportOptions);
      }
    }
    // Path type is an enumeration written by intValue() with no nil branch.
    if (fieldsToExport.contains("CriticalActivityPathType"))
    {
      writeElement(stream, indent, "CriticalActivityPathType",
         obj.getCriticalActivityPathType().intValue(), exportOptions);
    }
    // Baseline project reference is nullable; a missing baseline produces a nil element.
    if (fieldsToExport.contains("CurrentBaselineProjectObjectId"))
    {
      if (obj.isNull("CurrentBaselineProjectObjectId"))
      {
        writeNilElement(stream, indent, "CurrentBaselineProjectObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CurrentBaselineProjectObjectId",
           obj.getCurrentBaselineProjectObjectId(), exportOptions);
      }
    }
    // Budget and variance amounts from here on follow the nullable pattern and are written
    // unconverted.
    if (fieldsToExport.contains("CurrentBudget"))
    {
      if (obj.isNull("CurrentBudget"))
      {
        writeNilElement(stream, indent, "CurrentBudget", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CurrentBudget", obj.getCurrentBudget(), exportOptions);
      }
    }
    if (fieldsToExport.contains("CurrentVariance"))
    {
      if (obj.isNull("CurrentVariance"))
      {
        writeNilElement(stream, indent, "CurrentVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "CurrentVariance", obj.getCurrentVariance(), exportOptions);
      }
    }
    // Data date is nullable; only a present date is passed through formatDate.
    if (fieldsToExport.contains("DataDate"))
    {
      if (obj.isNull("DataDate"))
      {
        writeNilElement(stream, indent, "DataDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "DataDate", formatDate(obj.getDataDate()), exportOptions);
      }
    }
    // DateAdded has no isNull branch. Whatever getDateAdded returns goes straight to formatDate,
    // and a nil element is never written for this field.
    if (fieldsToExport.contains("DateAdded"))
    {
      // Unlike the guarded date fields, formatDate here is called without a prior null check on
      // the date.
      writeElement(stream, indent, "DateAdded", formatDate(obj.getDateAdded()), exportOptions);
    }
    // This enumeration has an isNull branch, so intValue() is called only when a value exists.
    if (fieldsToExport.contains("DefaultPriceTimeUnits"))
    {
      if (obj.isNull("DefaultPriceTimeUnits"))
      {
        writeNilElement(stream, indent, "DefaultPriceTimeUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "DefaultPriceTimeUnits",
           obj.getDefaultPriceTimeUnits().intValue(), exportOptions);
      }
    }
    // Unlike DefaultPriceTimeUnits above, this enumeration has no nil branch, so the getter must
    // return an object.
    if (fieldsToExport.contains("DiscountApplicationPeriod"))
    {
      writeElement(stream, indent, "DiscountApplicationPeriod",
         obj.getDiscountApplicationPeriod().intValue(), exportOptions);
    }
    if (fieldsToExport.contains("DistributedCurrentBudget"))
    {
      if (obj.isNull("DistributedCurrentBudget"))
      {
        writeNilElement(stream, indent, "DistributedCurrentBudget", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "DistributedCurrentBudget",
           obj.getDistributedCurrentBudget(), exportOptions);
      }
    }
    // Nullable enumeration: the nil element replaces the int code when no compute type is set.
    if (fieldsToExport.contains("EarnedValueComputeType"))
    {
      if (obj.isNull("EarnedValueComputeType"))
      {
        writeNilElement(stream, indent, "EarnedValueComputeType", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "EarnedValueComputeType",
           obj.getEarnedValueComputeType().intValue(), exportOptions);
      }
    }
    // Same nullable-enumeration pattern as EarnedValueComputeType.
    if (fieldsToExport.contains("EarnedValueETCComputeType"))
    {
      if (obj.isNull("EarnedValueETCComputeType"))
      {
        writeNilElement(stream, indent, "EarnedValueETCComputeType", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "EarnedValueETCComputeType",
           obj.getEarnedValueETCComputeType().intValue(), exportOptions);
      }
    }
    // User-supplied earned value figures are nullable and written unconverted when present.
    if (fieldsToExport.contains("EarnedValueETCUserValue"))
    {
      if (obj.isNull("EarnedValueETCUserValue"))
      {
        writeNilElement(stream, indent, "EarnedValueETCUserValue", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "EarnedValueETCUserValue",
           obj.getEarnedValueETCUserValue(), exportOptions);
      }
    }
    if (fieldsToExport.contains("EarnedValueUserPercent"))
    {
      if (obj.isNull("EarnedValueUserPercent"))
      {
        writeNilElement(stream, indent, "EarnedValueUserPercent", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "EarnedValueUserPercent",
           obj.getEarnedValueUserPercent(), exportOptions);
      }
    }
    // Flag written with no nil branch.
    if (fieldsToExport.contains("EnableSummarization"))
    {
      writeElement(stream, indent, "EnableSummarization", obj.getEnableSummarization(), exportOptions);
    }
    // EstimatedWeight has no isNull branch and is always written with the getter's value.
    if (fieldsToExport.contains("EstimatedWeight"))
    {
      writeElement(stream, indent, "EstimatedWeight", obj.getEstimatedWeight(), exportOptions);
    }
    // Finish date is nullable and formatted only when present.
    if (fieldsToExport.contains("FinishDate"))
    {
      if (obj.isNull("FinishDate"))
      {
        writeNilElement(stream, indent, "FinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "FinishDate", formatDate(obj.getFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("FiscalYearStartMonth"))
    {
      // FiscalYearStartMonth uses writeIntegerElement with no isNull test, so the integer getter's
      // result is always passed on and a nil element is never written.
      writeIntElement(stream, indent, "FiscalYearStartMonth", obj.getFiscalYearStartMonth(), exportOptions);
    }
    if (fieldsToExport.contains("ForecastFinishDate"))
    {
      if (obj.isNull("ForecastFinishDate"))
      {
        writeNilElement(stream, indent, "ForecastFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ForecastFinishDate",
           formatDate(obj.getForecastFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("ForecastStartDate"))
    {
      if (obj.isNull("ForecastStartDate"))
      {
        writeNilElement(stream, indent, "ForecastStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ForecastStartDate",
           formatDate(obj.getForecastStartDate()), exportOptions);
      }
    }
    // GUID is the one field tested on the value itself rather than through isNull. Both a null and
    // a zero-length string take the nil path.
    if (fieldsToExport.contains("GUID"))
    {
      // Only used to decide between nil and value. The element written below reads getGUID a
      // second time instead of reusing ss.
      String ss = obj.getGUID();
      
      // The null test must stay ahead of length(), because the || short-circuits. Reversing the
      // order would call length() on null and throw NullPointerException. Example: getGUID
      // returning "" writes a nil GUID element, not an empty one.
      if (ss == null || ss.length() == 0)
      {
        writeNilElement(stream, indent, "GUID", exportOptions);
      }
      else
      {
        // Reached only when the first read gave a non-empty string. The value written is the
        // result of this second getGUID call.
        writeElement(stream, indent, "GUID", obj.getGUID(), exportOptions);
      }
    }
    // This flag, unlike the other Boolean fields, has an isNull branch and can produce a nil
    // element.
    if (fieldsToExport.contains("HasFutureBucketData"))
    {
      if (obj.isNull("HasFutureBucketData"))
      {
        writeNilElement(stream, indent, "HasFutureBucketData", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "HasFutureBucketData",
           obj.getHasFutureBucketData(), exportOptions);
      }
    }
    // Id has no nil branch and is always written with the getter's value.
    if (fieldsToExport.contains("Id"))
    {
      writeElement(stream, indent, "Id", obj.getId(), exportOptions);
    }
    // Independent estimate-to-complete figures are nullable.
    if (fieldsToExport.contains("IndependentETCLaborUnits"))
    {
      if (obj.isNull("IndependentETCLaborUnits"))
      {
        writeNilElement(stream, indent, "IndependentETCLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "IndependentETCLaborUnits",
           obj.getIndependentETCLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("IndependentETCTotalCost"))
    {
      if (obj.isNull("IndependentETCTotalCost"))
      {
        writeNilElement(stream, indent, "IndependentETCTotalCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "IndependentETCTotalCost",
           obj.getIndependentETCTotalCost(), exportOptions);
      }
    }
    // Nullable enumeration; intValue() is reached only after isNull returns false.
    if (fieldsToExport.contains("IntegratedType"))
    {
      if (obj.isNull("IntegratedType"))
      {
        writeNilElement(stream, indent, "IntegratedType", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "IntegratedType",
           obj.getIntegratedType().intValue(), exportOptions);
      }
    }
    // Nullable date, formatted only when present.
    if (fieldsToExport.contains("LastApplyActualsDate"))
    {
      if (obj.isNull("LastApplyActualsDate"))
      {
        writeNilElement(stream, indent, "LastApplyActualsDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "LastApplyActualsDate",
           formatDate(obj.getLastApplyActualsDate()), exportOptions);
      }
    }
    // Nullable object ID, written through writeNilElement when absent.
    if (fieldsToExport.contains("LastFinancialPeriodObjectId"))
    {
      if (obj.isNull("LastFinancialPeriodObjectId"))
      {
        writeNilElement(stream, indent, "LastFinancialPeriodObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "LastFinancialPeriodObjectId",
           obj.getLastFinancialPeriodObjectId(), exportOptions);
      }
    }
    if (fieldsToExport.contains("LastSummarizedDate"))
    {
      if (obj.isNull("LastSummarizedDate"))
      {
        writeNilElement(stream, indent, "LastSummarizedDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "LastSummarizedDate",
           formatDate(obj.getLastSummarizedDate()), exportOptions);
      }
    }
    // Last-update date and user are each nullable and checked separately. One can be nil while the
    // other holds a value.
    if (fieldsToExport.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
      {
        writeNilElement(stream, indent, "LastUpdateDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("LastUpdateUser"))
    {
      if (obj.isNull("LastUpdateUser"))
      {
        writeNilElement(stream, indent, "LastUpdateUser", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "LastUpdateUser", obj.getLastUpdateUser(), exportOptions);
      }
    }
    // LevelingPriority goes through writeIntegerElement with no isNull test.
    if (fieldsToExport.contains("LevelingPriority"))
    {
      writeIntElement(stream, indent, "LevelingPriority", obj.getLevelingPriority(), exportOptions);
    }
    // The three link flags are written unconditionally.
    if (fieldsToExport.contains("LinkActualToActualThisPeriod"))
    {
      writeElement(stream, indent, "LinkActualToActualThisPeriod",
         obj.getLinkActualToActualThisPeriod(), exportOptions);
    }
    if (fieldsToExport.contains("LinkPercentCompleteWithActual"))
    {
      writeElement(stream, indent, "LinkPercentCompleteWithActual",
         obj.getLinkPercentCompleteWithActual(), exportOptions);
    }
    if (fieldsToExport.contains("LinkPlannedAndAtCompletionFlag"))
    {
      writeElement(stream, indent, "LinkPlannedAndAtCompletionFlag",
         obj.getLinkPlannedAndAtCompletionFlag(), exportOptions);
    }
    // Flag written with no nil branch.
    if (fieldsToExport.contains("MSProjectManagedFlag"))
    {
      writeElement(stream, indent, "MSProjectManagedFlag", obj.getMSProjectManagedFlag(), exportOptions);
    }
    // Nullable date, formatted only when present.
    if (fieldsToExport.contains("MustFinishByDate"))
    {
      if (obj.isNull("MustFinishByDate"))
      {
        writeNilElement(stream, indent, "MustFinishByDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "MustFinishByDate", formatDate(obj.getMustFinishByDate()), exportOptions);
      }
    }
    // Name has no nil branch and is always written with the getter's value.
    if (fieldsToExport.contains("Name"))
    {
      writeElement(stream, indent, "Name", obj.getName(), exportOptions);
    }
    // OBSName can be nil, but OBSObjectId below has no nil branch. The two need not agree on null.
    if (fieldsToExport.contains("OBSName"))
    {
      if (obj.isNull("OBSName"))
      {
        writeNilElement(stream, indent, "OBSName", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "OBSName", obj.getOBSName(), exportOptions);
      }
    }
    // OBSObjectId is always written with the getter's value.
    if (fieldsToExport.contains("OBSObjectId"))
    {
      writeElement(stream, indent, "OBSObjectId", obj.getOBSObjectId(), exportOptions);
    }
    // ObjectId is always written when selected, with the same getter objectIdOf uses.
    if (fieldsToExport.contains("ObjectId"))
    {
      writeElement(stream, indent, "ObjectId", obj.getObjectId(), exportOptions);
    }
    if (fieldsToExport.contains("OriginalBudget"))
    {
      if (obj.isNull("OriginalBudget"))
      {
        writeNilElement(stream, indent, "OriginalBudget", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "OriginalBudget", obj.getOriginalBudget(), exportOptions);
      }
    }
    // The score is nullable and integer-valued, so it uses writeIntegerElement after the nil
    // branch.
    if (fieldsToExport.contains("OverallProjectScore"))
    {
      if (obj.isNull("OverallProjectScore"))
      {
        writeNilElement(stream, indent, "OverallProjectScore", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "OverallProjectScore", obj.getOverallProjectScore(), exportOptions);
      }
    }
    // Owner resource reference is nullable.
    if (fieldsToExport.contains("OwnerResourceObjectId"))
    {
      if (obj.isNull("OwnerResourceObjectId"))
      {
        writeNilElement(stream, indent, "OwnerResourceObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "OwnerResourceObjectId",
           obj.getOwnerResourceObjectId(), exportOptions);
      }
    }
    // The parent reference has no nil branch and is always written with the getter's value.
    if (fieldsToExport.contains("ParentEPSObjectId"))
    {
      writeElement(stream, indent, "ParentEPSObjectId", obj.getParentEPSObjectId(), exportOptions);
    }
    // PlannedStartDate is written like DateAdded, with no nil branch, so formatDate always
    // receives the getter's result.
    if (fieldsToExport.contains("PlannedStartDate"))
    {
      writeElement(stream, indent, "PlannedStartDate", formatDate(obj.getPlannedStartDate()), exportOptions);
    }
    // The resource permission flags from here through ResourcesCanViewInactiveActivities are
    // written unconditionally.
    if (fieldsToExport.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
    {
      writeElement(stream, indent, "PrimaryResourcesCanMarkActivitiesAsCompleted",
         obj.getPrimaryResourcesCanMarkActivitiesAsCompleted(), exportOptions);
    }
    // Nullable date, formatted only when present.
    if (fieldsToExport.contains("ProjectForecastStartDate"))
    {
      if (obj.isNull("ProjectForecastStartDate"))
      {
        writeNilElement(stream, indent, "ProjectForecastStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ProjectForecastStartDate",
           formatDate(obj.getProjectForecastStartDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("ProposedBudget"))
    {
      if (obj.isNull("ProposedBudget"))
      {
        writeNilElement(stream, indent, "ProposedBudget", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ProposedBudget", obj.getProposedBudget(), exportOptions);
      }
    }
    if (fieldsToExport.contains("ResetPlannedToRemainingFlag"))
    {
      writeElement(stream, indent, "ResetPlannedToRemainingFlag",
         obj.getResetPlannedToRemainingFlag(), exportOptions);
    }
    if (fieldsToExport.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
    {
      writeElement(stream, indent, "ResourceCanBeAssignedToSameActivityMoreThanOnce",
         obj.getResourceCanBeAssignedToSameActivityMoreThanOnce(), exportOptions);
    }
    if (fieldsToExport.contains("ResourcesCanAssignThemselvesToActivities"))
    {
      writeElement(stream, indent, "ResourcesCanAssignThemselvesToActivities",
         obj.getResourcesCanAssignThemselvesToActivities(), exportOptions);
    }
    if (fieldsToExport.contains("ResourcesCanEditAssignmentPercentComplete"))
    {
      writeElement(stream, indent, "ResourcesCanEditAssignmentPercentComplete",
         obj.getResourcesCanEditAssignmentPercentComplete(), exportOptions);
    }
    if (fieldsToExport.contains("ResourcesCanMarkAssignmentAsCompleted"))
    {
      writeElement(stream, indent, "ResourcesCanMarkAssignmentAsCompleted",
         obj.getResourcesCanMarkAssignmentAsCompleted(), exportOptions);
    }
    if (fieldsToExport.contains("ResourcesCanViewInactiveActivities"))
    {
      writeElement(stream, indent, "ResourcesCanViewInactiveActivities",
         obj.getResourcesCanViewInactiveActivities(), exportOptions);
    }
    // RiskLevel is an enumeration written by intValue() with no nil branch.
    if (fieldsToExport.contains("RiskLevel"))
    {
      writeElement(stream, indent, "RiskLevel", obj.getRiskLevel().intValue(), exportOptions);
    }
    // Nullable date, formatted only when present.
    if (fieldsToExport.contains("ScheduledFinishDate"))
    {
      if (obj.isNull("ScheduledFinishDate"))
      {
        writeNilElement(stream, indent, "ScheduledFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "ScheduledFinishDate",
           formatDate(obj.getScheduledFinishDate()), exportOptions);
      }
    }
    // Source project reference is nullable.
    if (fieldsToExport.contains("SourceProjectObjectId"))
    {
      if (obj.isNull("SourceProjectObjectId"))
      {
        writeNilElement(stream, indent, "SourceProjectObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SourceProjectObjectId",
           obj.getSourceProjectObjectId(), exportOptions);
      }
    }
    if (fieldsToExport.contains("StartDate"))
    {
      if (obj.isNull("StartDate"))
      {
        writeNilElement(stream, indent, "StartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "StartDate", formatDate(obj.getStartDate()), exportOptions);
      }
    }
    // Status is an enumeration written by intValue() with no nil branch.
    if (fieldsToExport.contains("Status"))
    {
      writeElement(stream, indent, "Status", obj.getStatus().intValue(), exportOptions);
    }
    // Nullable integer, written through writeIntegerElement only when present.
    if (fieldsToExport.contains("StrategicPriority"))
    {
      if (obj.isNull("StrategicPriority"))
      {
        writeNilElement(stream, indent, "StrategicPriority", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "StrategicPriority", obj.getStrategicPriority(), exportOptions);
      }
    }
    // Nullable integer, written through writeIntegerElement only when present.
    if (fieldsToExport.contains("SummarizeToWBSLevel"))
    {
      if (obj.isNull("SummarizeToWBSLevel"))
      {
        writeNilElement(stream, indent, "SummarizeToWBSLevel", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummarizeToWBSLevel", obj.getSummarizeToWBSLevel(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarizedDataDate"))
    {
      if (obj.isNull("SummarizedDataDate"))
      {
        writeNilElement(stream, indent, "SummarizedDataDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarizedDataDate",
           formatDate(obj.getSummarizedDataDate()), exportOptions);
      }
    }
    // Every Summary field below has an isNull branch. Counts go through writeIntegerElement, dates
    // through formatDate, and all other values through writeElement unconverted.
    if (fieldsToExport.contains("SummaryAccountingVarianceByCost"))
    {
      if (obj.isNull("SummaryAccountingVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryAccountingVarianceByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAccountingVarianceByCost",
           obj.getSummaryAccountingVarianceByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAccountingVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryAccountingVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAccountingVarianceByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAccountingVarianceByLaborUnits",
           obj.getSummaryAccountingVarianceByLaborUnits(), exportOptions);
      }
    }
    // Activity counts are the integer-valued summary fields; each is written through
    // writeIntegerElement.
    if (fieldsToExport.contains("SummaryActivityCount"))
    {
      if (obj.isNull("SummaryActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryActivityCount",
           obj.getSummaryActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualDuration"))
    {
      if (obj.isNull("SummaryActualDuration"))
      {
        writeNilElement(stream, indent, "SummaryActualDuration", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualDuration",
           obj.getSummaryActualDuration(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualExpenseCost"))
    {
      if (obj.isNull("SummaryActualExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryActualExpenseCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualExpenseCost",
           obj.getSummaryActualExpenseCost(), exportOptions);
      }
    }
    // Summary dates follow the same nil-then-format order as the other nullable dates.
    if (fieldsToExport.contains("SummaryActualFinishDate"))
    {
      if (obj.isNull("SummaryActualFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryActualFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualFinishDate",
           formatDate(obj.getSummaryActualFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualLaborCost"))
    {
      if (obj.isNull("SummaryActualLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualLaborCost",
           obj.getSummaryActualLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualLaborUnits"))
    {
      if (obj.isNull("SummaryActualLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualLaborUnits",
           obj.getSummaryActualLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualMaterialCost"))
    {
      if (obj.isNull("SummaryActualMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryActualMaterialCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualMaterialCost",
           obj.getSummaryActualMaterialCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualNonLaborCost"))
    {
      if (obj.isNull("SummaryActualNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualNonLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualNonLaborCost",
           obj.getSummaryActualNonLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualNonLaborUnits"))
    {
      if (obj.isNull("SummaryActualNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualNonLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualNonLaborUnits",
           obj.getSummaryActualNonLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualStartDate"))
    {
      if (obj.isNull("SummaryActualStartDate"))
      {
        writeNilElement(stream, indent, "SummaryActualStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualStartDate",
           formatDate(obj.getSummaryActualStartDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodCost",
           obj.getSummaryActualThisPeriodCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodLaborCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodLaborCost",
           obj.getSummaryActualThisPeriodLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodLaborUnits"))
    {
      if (obj.isNull("SummaryActualThisPeriodLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodLaborUnits",
           obj.getSummaryActualThisPeriodLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodMaterialCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodMaterialCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodMaterialCost",
           obj.getSummaryActualThisPeriodMaterialCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodNonLaborCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodNonLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodNonLaborCost",
           obj.getSummaryActualThisPeriodNonLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
      if (obj.isNull("SummaryActualThisPeriodNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodNonLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualThisPeriodNonLaborUnits",
           obj.getSummaryActualThisPeriodNonLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualTotalCost"))
    {
      if (obj.isNull("SummaryActualTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryActualTotalCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualTotalCost",
           obj.getSummaryActualTotalCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualValueByCost"))
    {
      if (obj.isNull("SummaryActualValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryActualValueByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualValueByCost",
           obj.getSummaryActualValueByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryActualValueByLaborUnits"))
    {
      if (obj.isNull("SummaryActualValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualValueByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryActualValueByLaborUnits",
           obj.getSummaryActualValueByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionDuration"))
    {
      if (obj.isNull("SummaryAtCompletionDuration"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionDuration", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionDuration",
           obj.getSummaryAtCompletionDuration(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionExpenseCost"))
    {
      if (obj.isNull("SummaryAtCompletionExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionExpenseCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionExpenseCost",
           obj.getSummaryAtCompletionExpenseCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionLaborCost"))
    {
      if (obj.isNull("SummaryAtCompletionLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionLaborCost",
           obj.getSummaryAtCompletionLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionLaborUnits"))
    {
      if (obj.isNull("SummaryAtCompletionLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionLaborUnits",
           obj.getSummaryAtCompletionLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionMaterialCost"))
    {
      if (obj.isNull("SummaryAtCompletionMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionMaterialCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionMaterialCost",
           obj.getSummaryAtCompletionMaterialCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionNonLaborCost"))
    {
      if (obj.isNull("SummaryAtCompletionNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionNonLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionNonLaborCost",
           obj.getSummaryAtCompletionNonLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionNonLaborUnits"))
    {
      if (obj.isNull("SummaryAtCompletionNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionNonLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionNonLaborUnits",
           obj.getSummaryAtCompletionNonLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionTotalCost"))
    {
      if (obj.isNull("SummaryAtCompletionTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionTotalCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionTotalCost",
           obj.getSummaryAtCompletionTotalCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionTotalCostVariance"))
    {
      if (obj.isNull("SummaryAtCompletionTotalCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionTotalCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryAtCompletionTotalCostVariance",
           obj.getSummaryAtCompletionTotalCostVariance(), exportOptions);
      }
    }
    // Baseline activity counts are integer-valued and use writeIntegerElement after the nil
    // branch.
    if (fieldsToExport.contains("SummaryBaselineCompletedActivityCount"))
    {
      if (obj.isNull("SummaryBaselineCompletedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineCompletedActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryBaselineCompletedActivityCount",
           obj.getSummaryBaselineCompletedActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineDuration"))
    {
      if (obj.isNull("SummaryBaselineDuration"))
      {
        writeNilElement(stream, indent, "SummaryBaselineDuration", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineDuration",
           obj.getSummaryBaselineDuration(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineExpenseCost"))
    {
      if (obj.isNull("SummaryBaselineExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineExpenseCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineExpenseCost",
           obj.getSummaryBaselineExpenseCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineFinishDate"))
    {
      if (obj.isNull("SummaryBaselineFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryBaselineFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineFinishDate",
           formatDate(obj.getSummaryBaselineFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineInProgressActivityCount"))
    {
      if (obj.isNull("SummaryBaselineInProgressActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineInProgressActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryBaselineInProgressActivityCount",
           obj.getSummaryBaselineInProgressActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineLaborCost"))
    {
      if (obj.isNull("SummaryBaselineLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineLaborCost",
           obj.getSummaryBaselineLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineLaborUnits"))
    {
      if (obj.isNull("SummaryBaselineLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBaselineLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineLaborUnits",
           obj.getSummaryBaselineLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineMaterialCost"))
    {
      if (obj.isNull("SummaryBaselineMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineMaterialCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineMaterialCost",
           obj.getSummaryBaselineMaterialCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNonLaborCost"))
    {
      if (obj.isNull("SummaryBaselineNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNonLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineNonLaborCost",
           obj.getSummaryBaselineNonLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNonLaborUnits"))
    {
      if (obj.isNull("SummaryBaselineNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNonLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineNonLaborUnits",
           obj.getSummaryBaselineNonLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNotStartedActivityCount"))
    {
      if (obj.isNull("SummaryBaselineNotStartedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNotStartedActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryBaselineNotStartedActivityCount",
           obj.getSummaryBaselineNotStartedActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineStartDate"))
    {
      if (obj.isNull("SummaryBaselineStartDate"))
      {
        writeNilElement(stream, indent, "SummaryBaselineStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineStartDate",
           formatDate(obj.getSummaryBaselineStartDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineTotalCost"))
    {
      if (obj.isNull("SummaryBaselineTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineTotalCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBaselineTotalCost",
           obj.getSummaryBaselineTotalCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBudgetAtCompletionByCost"))
    {
      if (obj.isNull("SummaryBudgetAtCompletionByCost"))
      {
        writeNilElement(stream, indent, "SummaryBudgetAtCompletionByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBudgetAtCompletionByCost",
           obj.getSummaryBudgetAtCompletionByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryBudgetAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBudgetAtCompletionByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryBudgetAtCompletionByLaborUnits",
           obj.getSummaryBudgetAtCompletionByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCompletedActivityCount"))
    {
      if (obj.isNull("SummaryCompletedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryCompletedActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryCompletedActivityCount",
           obj.getSummaryCompletedActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostPercentComplete"))
    {
      if (obj.isNull("SummaryCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryCostPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostPercentComplete",
           obj.getSummaryCostPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostPercentOfPlanned"))
    {
      if (obj.isNull("SummaryCostPercentOfPlanned"))
      {
        writeNilElement(stream, indent, "SummaryCostPercentOfPlanned", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostPercentOfPlanned",
           obj.getSummaryCostPercentOfPlanned(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostPerformanceIndexByCost"))
    {
      if (obj.isNull("SummaryCostPerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostPerformanceIndexByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostPerformanceIndexByCost",
           obj.getSummaryCostPerformanceIndexByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryCostPerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostPerformanceIndexByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostPerformanceIndexByLaborUnits",
           obj.getSummaryCostPerformanceIndexByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceByCost"))
    {
      if (obj.isNull("SummaryCostVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostVarianceByCost",
           obj.getSummaryCostVarianceByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryCostVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostVarianceByLaborUnits",
           obj.getSummaryCostVarianceByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndex"))
    {
      if (obj.isNull("SummaryCostVarianceIndex"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndex", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostVarianceIndex",
           obj.getSummaryCostVarianceIndex(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndexByCost"))
    {
      if (obj.isNull("SummaryCostVarianceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndexByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostVarianceIndexByCost",
           obj.getSummaryCostVarianceIndexByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryCostVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndexByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryCostVarianceIndexByLaborUnits",
           obj.getSummaryCostVarianceIndexByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryDurationPercentComplete"))
    {
      if (obj.isNull("SummaryDurationPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryDurationPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryDurationPercentComplete",
           obj.getSummaryDurationPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryDurationPercentOfPlanned"))
    {
      if (obj.isNull("SummaryDurationPercentOfPlanned"))
      {
        writeNilElement(stream, indent, "SummaryDurationPercentOfPlanned", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryDurationPercentOfPlanned",
           obj.getSummaryDurationPercentOfPlanned(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryDurationVariance"))
    {
      if (obj.isNull("SummaryDurationVariance"))
      {
        writeNilElement(stream, indent, "SummaryDurationVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryDurationVariance",
           obj.getSummaryDurationVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEarnedValueByCost"))
    {
      if (obj.isNull("SummaryEarnedValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryEarnedValueByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEarnedValueByCost",
           obj.getSummaryEarnedValueByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEarnedValueByLaborUnits"))
    {
      if (obj.isNull("SummaryEarnedValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEarnedValueByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEarnedValueByLaborUnits",
           obj.getSummaryEarnedValueByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionByCost"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionByCost"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateAtCompletionByCost",
           obj.getSummaryEstimateAtCompletionByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateAtCompletionByLaborUnits",
           obj.getSummaryEstimateAtCompletionByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits",
           obj.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits",
           obj.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateToCompleteByCost"))
    {
      if (obj.isNull("SummaryEstimateToCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummaryEstimateToCompleteByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateToCompleteByCost",
           obj.getSummaryEstimateToCompleteByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateToCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateToCompleteByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryEstimateToCompleteByLaborUnits",
           obj.getSummaryEstimateToCompleteByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryExpenseCostPercentComplete"))
    {
      if (obj.isNull("SummaryExpenseCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryExpenseCostPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryExpenseCostPercentComplete",
           obj.getSummaryExpenseCostPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryExpenseCostVariance"))
    {
      if (obj.isNull("SummaryExpenseCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryExpenseCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryExpenseCostVariance",
           obj.getSummaryExpenseCostVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryFinishDateVariance"))
    {
      if (obj.isNull("SummaryFinishDateVariance"))
      {
        writeNilElement(stream, indent, "SummaryFinishDateVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryFinishDateVariance",
           obj.getSummaryFinishDateVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryInProgressActivityCount"))
    {
      if (obj.isNull("SummaryInProgressActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryInProgressActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryInProgressActivityCount",
           obj.getSummaryInProgressActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryLaborCostPercentComplete"))
    {
      if (obj.isNull("SummaryLaborCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryLaborCostPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryLaborCostPercentComplete",
           obj.getSummaryLaborCostPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryLaborCostVariance"))
    {
      if (obj.isNull("SummaryLaborCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryLaborCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryLaborCostVariance",
           obj.getSummaryLaborCostVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryLaborUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryLaborUnitsPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryLaborUnitsPercentComplete",
           obj.getSummaryLaborUnitsPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryLaborUnitsVariance"))
    {
      if (obj.isNull("SummaryLaborUnitsVariance"))
      {
        writeNilElement(stream, indent, "SummaryLaborUnitsVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryLaborUnitsVariance",
           obj.getSummaryLaborUnitsVariance(), exportOptions);
      }
    }
    // SummaryLevel is the only Summary field written as an enumeration int code, and only after
    // isNull returns false.
    if (fieldsToExport.contains("SummaryLevel"))
    {
      if (obj.isNull("SummaryLevel"))
      {
        writeNilElement(stream, indent, "SummaryLevel", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryLevel", obj.getSummaryLevel().intValue(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryMaterialCostPercentComplete"))
    {
      if (obj.isNull("SummaryMaterialCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryMaterialCostPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryMaterialCostPercentComplete",
           obj.getSummaryMaterialCostPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryMaterialCostVariance"))
    {
      if (obj.isNull("SummaryMaterialCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryMaterialCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryMaterialCostVariance",
           obj.getSummaryMaterialCostVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborCostPercentComplete"))
    {
      if (obj.isNull("SummaryNonLaborCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborCostPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryNonLaborCostPercentComplete",
           obj.getSummaryNonLaborCostPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborCostVariance"))
    {
      if (obj.isNull("SummaryNonLaborCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryNonLaborCostVariance",
           obj.getSummaryNonLaborCostVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryNonLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborUnitsPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryNonLaborUnitsPercentComplete",
           obj.getSummaryNonLaborUnitsPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborUnitsVariance"))
    {
      if (obj.isNull("SummaryNonLaborUnitsVariance"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborUnitsVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryNonLaborUnitsVariance",
           obj.getSummaryNonLaborUnitsVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryNotStartedActivityCount"))
    {
      if (obj.isNull("SummaryNotStartedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryNotStartedActivityCount", exportOptions);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryNotStartedActivityCount",
           obj.getSummaryNotStartedActivityCount(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryPerformancePercentCompleteByCost"))
    {
      if (obj.isNull("SummaryPerformancePercentCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummaryPerformancePercentCompleteByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryPerformancePercentCompleteByCost",
           obj.getSummaryPerformancePercentCompleteByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
      if (obj.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryPerformancePercentCompleteByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryPerformancePercentCompleteByLaborUnits",
           obj.getSummaryPerformancePercentCompleteByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryPlannedValueByCost"))
    {
      if (obj.isNull("SummaryPlannedValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryPlannedValueByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryPlannedValueByCost",
           obj.getSummaryPlannedValueByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryPlannedValueByLaborUnits"))
    {
      if (obj.isNull("SummaryPlannedValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryPlannedValueByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryPlannedValueByLaborUnits",
           obj.getSummaryPlannedValueByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryProgressFinishDate"))
    {
      if (obj.isNull("SummaryProgressFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryProgressFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryProgressFinishDate",
           formatDate(obj.getSummaryProgressFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingDuration"))
    {
      if (obj.isNull("SummaryRemainingDuration"))
      {
        writeNilElement(stream, indent, "SummaryRemainingDuration", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingDuration",
           obj.getSummaryRemainingDuration(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingExpenseCost"))
    {
      if (obj.isNull("SummaryRemainingExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingExpenseCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingExpenseCost",
           obj.getSummaryRemainingExpenseCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingFinishDate"))
    {
      if (obj.isNull("SummaryRemainingFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryRemainingFinishDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingFinishDate",
           formatDate(obj.getSummaryRemainingFinishDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingLaborCost"))
    {
      if (obj.isNull("SummaryRemainingLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingLaborCost",
           obj.getSummaryRemainingLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingLaborUnits"))
    {
      if (obj.isNull("SummaryRemainingLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryRemainingLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingLaborUnits",
           obj.getSummaryRemainingLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingMaterialCost"))
    {
      if (obj.isNull("SummaryRemainingMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingMaterialCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingMaterialCost",
           obj.getSummaryRemainingMaterialCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingNonLaborCost"))
    {
      if (obj.isNull("SummaryRemainingNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingNonLaborCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingNonLaborCost",
           obj.getSummaryRemainingNonLaborCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingNonLaborUnits"))
    {
      if (obj.isNull("SummaryRemainingNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryRemainingNonLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingNonLaborUnits",
           obj.getSummaryRemainingNonLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingStartDate"))
    {
      if (obj.isNull("SummaryRemainingStartDate"))
      {
        writeNilElement(stream, indent, "SummaryRemainingStartDate", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingStartDate",
           formatDate(obj.getSummaryRemainingStartDate()), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingTotalCost"))
    {
      if (obj.isNull("SummaryRemainingTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingTotalCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryRemainingTotalCost",
           obj.getSummaryRemainingTotalCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentComplete"))
    {
      if (obj.isNull("SummarySchedulePercentComplete"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarySchedulePercentComplete",
           obj.getSummarySchedulePercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentCompleteByCost"))
    {
      if (obj.isNull("SummarySchedulePercentCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentCompleteByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarySchedulePercentCompleteByCost",
           obj.getSummarySchedulePercentCompleteByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
      if (obj.isNull("SummarySchedulePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentCompleteByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarySchedulePercentCompleteByLaborUnits",
           obj.getSummarySchedulePercentCompleteByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePerformanceIndexByCost"))
    {
      if (obj.isNull("SummarySchedulePerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummarySchedulePerformanceIndexByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarySchedulePerformanceIndexByCost",
           obj.getSummarySchedulePerformanceIndexByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
      if (obj.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummarySchedulePerformanceIndexByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummarySchedulePerformanceIndexByLaborUnits",
           obj.getSummarySchedulePerformanceIndexByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceByCost"))
    {
      if (obj.isNull("SummaryScheduleVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryScheduleVarianceByCost",
           obj.getSummaryScheduleVarianceByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryScheduleVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryScheduleVarianceByLaborUnits",
           obj.getSummaryScheduleVarianceByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndex"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndex"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndex", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryScheduleVarianceIndex",
           obj.getSummaryScheduleVarianceIndex(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndexByCost"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndexByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryScheduleVarianceIndexByCost",
           obj.getSummaryScheduleVarianceIndexByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndexByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryScheduleVarianceIndexByLaborUnits",
           obj.getSummaryScheduleVarianceIndexByLaborUnits(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryStartDateVariance"))
    {
      if (obj.isNull("SummaryStartDateVariance"))
      {
        writeNilElement(stream, indent, "SummaryStartDateVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryStartDateVariance",
           obj.getSummaryStartDateVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryToCompletePerformanceIndexByCost"))
    {
      if (obj.isNull("SummaryToCompletePerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryToCompletePerformanceIndexByCost", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryToCompletePerformanceIndexByCost",
           obj.getSummaryToCompletePerformanceIndexByCost(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryTotalCostVariance"))
    {
      if (obj.isNull("SummaryTotalCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryTotalCostVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryTotalCostVariance",
           obj.getSummaryTotalCostVariance(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryTotalFloat"))
    {
      if (obj.isNull("SummaryTotalFloat"))
      {
        writeNilElement(stream, indent, "SummaryTotalFloat", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryTotalFloat",
           obj.getSummaryTotalFloat(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryUnitsPercentComplete", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryUnitsPercentComplete",
           obj.getSummaryUnitsPercentComplete(), exportOptions);
      }
    }
    if (fieldsToExport.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryVarianceAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryVarianceAtCompletionByLaborUnits", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "SummaryVarianceAtCompletionByLaborUnits",
           obj.getSummaryVarianceAtCompletionByLaborUnits(), exportOptions);
      }
    }
    // Benefit, funding and spending totals are nullable and written unconverted when present.
    if (fieldsToExport.contains("TotalBenefitPlan"))
    {
      if (obj.isNull("TotalBenefitPlan"))
      {
        writeNilElement(stream, indent, "TotalBenefitPlan", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "TotalBenefitPlan", obj.getTotalBenefitPlan(), exportOptions);
      }
    }
    if (fieldsToExport.contains("TotalBenefitPlanTally"))
    {
      if (obj.isNull("TotalBenefitPlanTally"))
      {
        writeNilElement(stream, indent, "TotalBenefitPlanTally", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "TotalBenefitPlanTally",
           obj.getTotalBenefitPlanTally(), exportOptions);
      }
    }
    if (fieldsToExport.contains("TotalFunding"))
    {
      if (obj.isNull("TotalFunding"))
      {
        writeNilElement(stream, indent, "TotalFunding", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "TotalFunding", obj.getTotalFunding(), exportOptions);
      }
    }
    if (fieldsToExport.contains("TotalSpendingPlan"))
    {
      if (obj.isNull("TotalSpendingPlan"))
      {
        writeNilElement(stream, indent, "TotalSpendingPlan", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "TotalSpendingPlan", obj.getTotalSpendingPlan(), exportOptions);
      }
    }
    if (fieldsToExport.contains("TotalSpendingPlanTally"))
    {
      if (obj.isNull("TotalSpendingPlanTally"))
      {
        writeNilElement(stream, indent, "TotalSpendingPlanTally", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "TotalSpendingPlanTally",
           obj.getTotalSpendingPlanTally(), exportOptions);
      }
    }
    if (fieldsToExport.contains("UnallocatedBudget"))
    {
      if (obj.isNull("UnallocatedBudget"))
      {
        writeNilElement(stream, indent, "UnallocatedBudget", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "UnallocatedBudget", obj.getUnallocatedBudget(), exportOptions);
      }
    }
    if (fieldsToExport.contains("UndistributedCurrentVariance"))
    {
      if (obj.isNull("UndistributedCurrentVariance"))
      {
        writeNilElement(stream, indent, "UndistributedCurrentVariance", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "UndistributedCurrentVariance",
           obj.getUndistributedCurrentVariance(), exportOptions);
      }
    }
    // Flag written with no nil branch.
    if (fieldsToExport.contains("UseProjectBaselineForEarnedValue"))
    {
      writeElement(stream, indent, "UseProjectBaselineForEarnedValue",
         obj.getUseProjectBaselineForEarnedValue(), exportOptions);
    }
    // The separator has no nil branch and is always written with the getter's value.
    if (fieldsToExport.contains("WBSCodeSeparator"))
    {
      writeElement(stream, indent, "WBSCodeSeparator", obj.getWBSCodeSeparator(), exportOptions);
    }
    // Nullable WBS reference, written through writeNilElement when absent.
    if (fieldsToExport.contains("WBSObjectId"))
    {
      if (obj.isNull("WBSObjectId"))
      {
        writeNilElement(stream, indent, "WBSObjectId", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "WBSObjectId", obj.getWBSObjectId(), exportOptions);
      }
    }
    // Both web site fields are nullable text and produce nil elements when unset.
    if (fieldsToExport.contains("WebSiteRootDirectory"))
    {
      if (obj.isNull("WebSiteRootDirectory"))
      {
        writeNilElement(stream, indent, "WebSiteRootDirectory", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "WebSiteRootDirectory",
           obj.getWebSiteRootDirectory(), exportOptions);
      }
    }
    if (fieldsToExport.contains("WebSiteURL"))
    {
      if (obj.isNull("WebSiteURL"))
      {
        writeNilElement(stream, indent, "WebSiteURL", exportOptions);
      }
      else
      {
        writeElement(stream, indent, "WebSiteURL", obj.getWebSiteURL(), exportOptions);
      }
    }
  }

  /**************************************************************************
   * List of field names.
   *************************************************************************/
  private static final String[] projectFieldNames = 
  {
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
    "IntegratedType",
    "LastApplyActualsDate",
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
    "WebSiteURL"
  };

  /**
   * Returns every project field name this exporter knows. The list holds the same names, in the
   * same order, as the guarded blocks in writeProjectFields. A name added to the list without a
   * matching block is reported here but never produces an element. A block added without a list
   * entry never appears in this result.
   */
  @Override
  public Set<String> getFieldNames()
    throws BusinessObjectException
  {
    // A new HashSet is built on every call, so a caller may add or remove names without changing
    // the static array or what later calls return.
    Set<String> fieldSet = new HashSet<String>();

    // Copies every entry of the array. A name listed twice would end up once in the set, because
    // HashSet keeps no duplicates.
    for (int i = 0; i < projectFieldNames.length; i++)
    {
      fieldSet.add(projectFieldNames[i]);
    }
    // HashSet keeps no order, so a caller must not infer element order from this set. Output order
    // is fixed only by the sequence of blocks in writeProjectFields.
    return fieldSet;
  }


  /**************************************************************************
   * The names of the child elements containing the assigned field names.
   *************************************************************************/
  private final String[] assignedTypeFieldNames =
  {
    "ActivityCodeTypesAssigned",
    "ActivityUDFTypesAssigned",
    "ProjectCodeTypesAssigned",
    "UDFTypesAssigned"
  };

  /**
   * Returns the names of the child elements listing assigned types: ActivityCodeTypesAssigned,
   * ActivityUDFTypesAssigned, ProjectCodeTypesAssigned and UDFTypesAssigned.
   */
  @Override
  protected String[] getAssignedTypeFieldNames()
  {
    // The count is taken from the instance array, so adding a fifth name to assignedTypeFieldNames
    // makes the copy grow to five with no other change.
    int count = assignedTypeFieldNames.length;
    // The result is a new array on each call, never the field itself. A caller that overwrites or
    // nulls an entry changes only its own copy.
    String[] fields = new String[count];
    // Copies all four names in order, from index 0 to count - 1. With the four names listed, the
    // result has length 4 and the same order as the declaration.
    System.arraycopy(assignedTypeFieldNames, 0, fields, 0, count);
    // Because each call hands out a fresh copy, two calls return arrays that are equal in content
    // but never the same object.
    return fields;
  }
}
