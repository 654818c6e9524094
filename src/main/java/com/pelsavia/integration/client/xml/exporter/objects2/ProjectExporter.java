/*
 * Writes a Project business object to a PrintStream as XML elements, one element per requested
 * field, and reports which field names it supports. writeBusinessObject casts the object once,
 * then walks a fixed sequence of blocks; each block runs only when its exact name is in
 * fieldsToExport, so the output order is set by the code and never by the order of that set.
 * Nullable fields ask isNull first and emit a nil element, while the rest go straight to a typed
 * writer. The typed writers, lineSeparator and formatDateTime all come from the superclass.
 * getSupportedFields and getIgnoredFields hand out fresh copies of two name arrays, so callers can
 * change the results freely.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Project exporter built on the superclass of the same simple name from the objects package, which
 * is why that superclass is written with its full package name here. The superclass owns the
 * helpers used below (writeIntElement, writeNilElement, writeCostElement, formatDateTime and the
 * rest) and the lineSeparator field passed to each of them. This class adds only the
 * Project-specific pieces: the element name, the object id lookup, the field-by-field writer and
 * the two name lists.
 */
public class ProjectExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectExporter
{
  /**************************************************************************
   * Constructor with a session and exporter cache. 
   *************************************************************************/
  public ProjectExporter(Session session,
                         SpacingCache exporterCache)
  {
    // Forwards both arguments to the superclass and does nothing else. The only state this class
    // declares per instance is the assignedTypeFieldNames array, and Java sets that field
    // initialiser after this super call returns, so it is ready before the constructor body ends.
    super(session, exporterCache);
  }
  
  /**************************************************************************
   * Constructor with session, exporter cache and maps of UDF values and
   * project code assignments keyed by object ID. 
   *************************************************************************/
  public ProjectExporter(Session session,
                         SpacingCache exporterCache,
                         Map<ObjectId, List<UDFValue>> udfValueMap,
                         Map<ObjectId, List<ProjectCodeAssignment>> codeAssignmentMap)
  {
    // Chaining to the two-argument constructor first means the superclass and this class's field
    // initialiser are fully set up before either map is stored. Java requires this(...) to be the
    // first statement anyway, so the two setters below cannot run any earlier than this.
    this(session, exporterCache);
    // The UDF value map goes to an inherited setter. It is keyed by ObjectId, the same type that
    // getObjectId returns for a project; what a null map leads to is decided by that setter, not
    // by this constructor.
    setUdfValues(udfValueMap);
    // The code-assignment map, keyed the same way as the UDF values, is handed to a second
    // inherited setter after the first.
    setCodeAssignments(codeAssignmentMap);
  }

  /**************************************************************************
   * Returns the object ID of the given bo.
   *************************************************************************/
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast assumes the caller always passes a Project; any other BusinessObject subtype fails
    // with ClassCastException before getObjectId is reached. A BusinessObjectException raised by
    // the getter is passed on unchanged through the throws clause.
    return ((Project)bo).getObjectId();
  }

  /**************************************************************************
   * Returns the business object type "Project". 
   *************************************************************************/
  @Override
  protected String getElementName()
  {
    // The name is a constant, so every project this exporter handles uses the same element name.
    // It is separate from the field element names written in writeBusinessObject, which are string
    // literals inside each block and are not derived from this value.
    return "Project";
  }
  
  /**************************************************************************
   * Writes the selected fields of the project.
   *************************************************************************/
  protected void writeBusinessObject(
    PrintStream stream,
    BusinessObject bo,
    Set<String> fieldsToExport,
    String indent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Casting once up front lets every block below call Project getters directly. The cast happens
    // before any output, so a non-Project object fails with ClassCastException and this method
    // writes nothing to the stream. The three declared exception types may come from the getters
    // or the writers; none is caught here, so a failure part-way through leaves the elements
    // already written on the stream and skips all later blocks.
    Project obj = (Project)bo;
    
    // Every block in this method has one shape: test one exact field name with
    // fieldsToExport.contains, then write that one element. The set is only queried and never
    // iterated, so element order is fixed by the order of these blocks. Example: with
    // fieldsToExport = {Name, CurrentBudget, Unknown}, the CurrentBudget block runs first because
    // it sits earlier, then the Name block; Unknown matches no block and is skipped without error.
    // An empty set writes nothing at all.
    if (fieldsToExport.contains("ActivityDefaultActivityType"))
    {
      // Enumerated values are written as their integer code by calling intValue() on the getter's
      // result. This field has no isNull check, so whenever its name is requested the getter is
      // called and its code goes straight to writeIntElement; there is no nil path for it.
      writeIntElement(stream, indent, "ActivityDefaultActivityType",
         obj.getActivityDefaultActivityType().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("ActivityDefaultCalendarObjectId"))
    {
      // This is the nullable-field pattern used by most blocks: isNull is asked with the same name
      // string the element uses. When it reports no value, writeNilElement writes an explicit nil
      // element instead of leaving the element out, so the output still shows that the field was
      // requested. Only the else branch calls the getter, so a typed writer is never handed a
      // value that isNull reported as absent.
      if (obj.isNull("ActivityDefaultCalendarObjectId"))
      {
        writeNilElement(stream, indent, "ActivityDefaultCalendarObjectId", lineSeparator);
      }
      else
      {
        // Reached only after isNull reports a value, so writeObjectIdElement receives the ObjectId
        // returned by the getter rather than an absent one.
        writeObjectIdElement(stream, indent, "ActivityDefaultCalendarObjectId",
           obj.getActivityDefaultCalendarObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityDefaultCostAccountObjectId"))
    {
      // The cost-account id uses the same nil-or-ObjectId choice as the calendar id above. The two
      // are tested separately, so a project can export a real calendar id next to a nil
      // cost-account element, or the reverse.
      if (obj.isNull("ActivityDefaultCostAccountObjectId"))
      {
        writeNilElement(stream, indent, "ActivityDefaultCostAccountObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, indent, "ActivityDefaultCostAccountObjectId",
           obj.getActivityDefaultCostAccountObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityDefaultDurationType"))
    {
      // ActivityDefaultDurationType, and ActivityDefaultPercentCompleteType in the next block, are
      // unguarded enumerated values like ActivityDefaultActivityType: each getter's result is
      // reduced to an int with intValue() and written through writeIntElement whenever its own
      // name is requested.
      writeIntElement(stream, indent, "ActivityDefaultDurationType",
         obj.getActivityDefaultDurationType().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("ActivityDefaultPercentCompleteType"))
    {
      writeIntElement(stream, indent, "ActivityDefaultPercentCompleteType",
         obj.getActivityDefaultPercentCompleteType().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("ActivityDefaultPricePerUnit"))
    {
      if (obj.isNull("ActivityDefaultPricePerUnit"))
      {
        writeNilElement(stream, indent, "ActivityDefaultPricePerUnit", lineSeparator);
      }
      else
      {
        // Cost-typed values go through writeCostElement, the writer shared by the budget, cost,
        // funding and cost-variance blocks further down. The isNull guard above means this writer
        // is reached only when a price is stored; otherwise the nil element stands in its place.
        writeCostElement(stream, indent, "ActivityDefaultPricePerUnit",
           obj.getActivityDefaultPricePerUnit(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityIdBasedOnSelectedActivity"))
    {
      // Boolean flags in this method are almost all written without an isNull check, so the
      // getter's result goes directly to writeBooleanElement whenever the name is requested.
      // HasFutureBucketData further down is the guarded exception, and it is the only flag here
      // that can come out as a nil element.
      writeBooleanElement(stream, indent, "ActivityIdBasedOnSelectedActivity",
         obj.getActivityIdBasedOnSelectedActivity(), lineSeparator);
    }
    if (fieldsToExport.contains("ActivityIdIncrement"))
    {
      if (obj.isNull("ActivityIdIncrement"))
      {
        writeNilElement(stream, indent, "ActivityIdIncrement", lineSeparator);
      }
      else
      {
        // Unlike the enumerated fields, the increment getter's result is passed to writeIntElement
        // as it is, with no intValue() call. The isNull guard above decides between this call and
        // a nil element, so an unset increment never reaches the int writer.
        writeIntElement(stream, indent, "ActivityIdIncrement", obj.getActivityIdIncrement(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityIdPrefix"))
    {
      if (obj.isNull("ActivityIdPrefix"))
      {
        writeNilElement(stream, indent, "ActivityIdPrefix", lineSeparator);
      }
      else
      {
        // Strings that may be absent are guarded the same way as numbers: a missing prefix gives a
        // nil element, while a present prefix is written unchanged through writeStringElement.
        // Compare the GUID block further down, which tests the string itself for null or empty
        // instead of asking isNull.
        writeStringElement(stream, indent, "ActivityIdPrefix", obj.getActivityIdPrefix(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityIdSuffix"))
    {
      if (obj.isNull("ActivityIdSuffix"))
      {
        writeNilElement(stream, indent, "ActivityIdSuffix", lineSeparator);
      }
      else
      {
        // The suffix is written as an integer element, not a string, even though the prefix beside
        // it is a string. The two are separate blocks with separate guards and may be requested
        // independently, so either can be nil while the other carries a value.
        writeIntElement(stream, indent, "ActivityIdSuffix", obj.getActivityIdSuffix(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ActivityPercentCompleteBasedOnActivitySteps"))
    {
      writeBooleanElement(stream, indent, "ActivityPercentCompleteBasedOnActivitySteps",
         obj.getActivityPercentCompleteBasedOnActivitySteps(), lineSeparator);
    }
    if (fieldsToExport.contains("AddActualToRemaining"))
    {
      // AddActualToRemaining has no nil branch; requesting it always goes through
      // writeBooleanElement with whatever its getter returns.
      writeBooleanElement(stream, indent, "AddActualToRemaining", obj.getAddActualToRemaining(), lineSeparator);
    }
    if (fieldsToExport.contains("AddedBy"))
    {
      if (obj.isNull("AddedBy"))
      {
        writeNilElement(stream, indent, "AddedBy", lineSeparator);
      }
      else
      {
        // AddedBy is a guarded string: isNull decides between a nil element and the text from
        // getAddedBy, so the string writer is only reached when a value is recorded for the
        // project.
        writeStringElement(stream, indent, "AddedBy", obj.getAddedBy(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("AllowNegativeActualUnitsFlag"))
    {
      writeBooleanElement(stream, indent, "AllowNegativeActualUnitsFlag",
         obj.getAllowNegativeActualUnitsFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("AnnualDiscountRate"))
    {
      if (obj.isNull("AnnualDiscountRate"))
      {
        writeNilElement(stream, indent, "AnnualDiscountRate", lineSeparator);
      }
      else
      {
        // The discount rate is written with writeDoubleElement, so it takes the double writer
        // rather than the cost or percent writers used for other numeric fields. The writer is
        // chosen field by field in this method, so a new numeric field needs the writer that
        // matches its getter's type.
        writeDoubleElement(stream, indent, "AnnualDiscountRate", obj.getAnnualDiscountRate(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("AnticipatedFinishDate"))
    {
      if (obj.isNull("AnticipatedFinishDate"))
      {
        writeNilElement(stream, indent, "AnticipatedFinishDate", lineSeparator);
      }
      else
      {
        // Date-time values are turned into text by formatDateTime and then written as ordinary
        // string elements; this method has no dedicated date writer. formatDateTime is called only
        // on the non-nil branch, so it is never given the value of a date that isNull reported as
        // absent.
        writeStringElement(stream, indent, "AnticipatedFinishDate",
           formatDateTime(obj.getAnticipatedFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("AnticipatedStartDate"))
    {
      if (obj.isNull("AnticipatedStartDate"))
      {
        writeNilElement(stream, indent, "AnticipatedStartDate", lineSeparator);
      }
      else
      {
        // AnticipatedStartDate mirrors the finish-date block above but is requested separately.
        // With both names in the set, the finish element is written first because of block order,
        // and either one may be nil without affecting the other.
        writeStringElement(stream, indent, "AnticipatedStartDate",
           formatDateTime(obj.getAnticipatedStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("AssignmentDefaultDrivingFlag"))
    {
      writeBooleanElement(stream, indent, "AssignmentDefaultDrivingFlag",
         obj.getAssignmentDefaultDrivingFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("AssignmentDefaultRateType"))
    {
      // AssignmentDefaultRateType is unguarded and converted with intValue(), while
      // AssignmentDefaultDrivingFlag just before it is an unguarded boolean; both are written
      // whenever requested, with no nil alternative.
      writeIntElement(stream, indent, "AssignmentDefaultRateType",
         obj.getAssignmentDefaultRateType().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("CheckOutDate"))
    {
      if (obj.isNull("CheckOutDate"))
      {
        writeNilElement(stream, indent, "CheckOutDate", lineSeparator);
      }
      else
      {
        // The checkout date follows the guarded date pattern, but its companion CheckOutStatus in
        // the next block is written unguarded. A request for both can therefore give a nil
        // CheckOutDate element next to a concrete boolean status.
        writeStringElement(stream, indent, "CheckOutDate", formatDateTime(obj.getCheckOutDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CheckOutStatus"))
    {
      writeBooleanElement(stream, indent, "CheckOutStatus", obj.getCheckOutStatus(), lineSeparator);
    }
    if (fieldsToExport.contains("CheckOutUserObjectId"))
    {
      if (obj.isNull("CheckOutUserObjectId"))
      {
        writeNilElement(stream, indent, "CheckOutUserObjectId", lineSeparator);
      }
      else
      {
        // The checkout user id is guarded on its own. Nothing here ties it to CheckOutStatus or
        // CheckOutDate, so any mix of nil and non-nil values among the three can appear in the
        // output.
        writeObjectIdElement(stream, indent, "CheckOutUserObjectId",
           obj.getCheckOutUserObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ContainsSummaryData"))
    {
      // ContainsSummaryData and ContainsSummaryDataOnly, in the next block, are separate unguarded
      // flags. Each is written only if its own name is in the set; requesting one does not pull in
      // the other.
      writeBooleanElement(stream, indent, "ContainsSummaryData", obj.getContainsSummaryData(), lineSeparator);
    }
    if (fieldsToExport.contains("ContainsSummaryDataOnly"))
    {
      writeBooleanElement(stream, indent, "ContainsSummaryDataOnly",
         obj.getContainsSummaryDataOnly(), lineSeparator);
    }
    if (fieldsToExport.contains("CostQuantityRecalculateFlag"))
    {
      writeBooleanElement(stream, indent, "CostQuantityRecalculateFlag",
         obj.getCostQuantityRecalculateFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("CreateDate"))
    {
      if (obj.isNull("CreateDate"))
      {
        writeNilElement(stream, indent, "CreateDate", lineSeparator);
      }
      else
      {
        // CreateDate and CreateUser are guarded independently. Requesting CreateDate alone writes
        // just that element, as formatted text when isNull reports a value and as a nil element
        // otherwise.
        writeStringElement(stream, indent, "CreateDate", formatDateTime(obj.getCreateDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CreateUser"))
    {
      if (obj.isNull("CreateUser"))
      {
        writeNilElement(stream, indent, "CreateUser", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "CreateUser", obj.getCreateUser(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CriticalActivityFloatLimit"))
    {
      if (obj.isNull("CriticalActivityFloatLimit"))
      {
        writeNilElement(stream, indent, "CriticalActivityFloatLimit", lineSeparator);
      }
      else
      {
        // Durations use writeDurationElement. The float limit is guarded, so a project with no
        // stored limit yields a nil element instead of reaching the duration writer, while
        // CriticalActivityPathType in the next block is an unguarded enumerated value.
        writeDurationElement(stream, indent, "CriticalActivityFloatLimit",
           obj.getCriticalActivityFloatLimit(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CriticalActivityPathType"))
    {
      writeIntElement(stream, indent, "CriticalActivityPathType",
         obj.getCriticalActivityPathType().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("CurrentBaselineProjectObjectId"))
    {
      if (obj.isNull("CurrentBaselineProjectObjectId"))
      {
        writeNilElement(stream, indent, "CurrentBaselineProjectObjectId", lineSeparator);
      }
      else
      {
        // The current baseline project's ObjectId is written with the same ObjectId writer as the
        // project's own ObjectId further down; only the element name and the getter differ.
        writeObjectIdElement(stream, indent, "CurrentBaselineProjectObjectId",
           obj.getCurrentBaselineProjectObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CurrentBudget"))
    {
      if (obj.isNull("CurrentBudget"))
      {
        writeNilElement(stream, indent, "CurrentBudget", lineSeparator);
      }
      else
      {
        // CurrentBudget and CurrentVariance are two guarded cost fields. This method writes each
        // value as its getter returns it and does not derive the variance from the budget, so the
        // two can be requested, omitted or nil independently.
        writeCostElement(stream, indent, "CurrentBudget", obj.getCurrentBudget(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("CurrentVariance"))
    {
      if (obj.isNull("CurrentVariance"))
      {
        writeNilElement(stream, indent, "CurrentVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "CurrentVariance", obj.getCurrentVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("DataDate"))
    {
      if (obj.isNull("DataDate"))
      {
        writeNilElement(stream, indent, "DataDate", lineSeparator);
      }
      else
      {
        // DataDate uses the guarded date pattern; compare DateAdded in the next block, which has
        // no isNull check at all.
        writeStringElement(stream, indent, "DataDate", formatDateTime(obj.getDataDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("DateAdded"))
    {
      // DateAdded passes the getter's result to formatDateTime with no nil branch, so requesting
      // it always goes through writeStringElement and never through writeNilElement, unlike the
      // guarded dates around it.
      writeStringElement(stream, indent, "DateAdded", formatDateTime(obj.getDateAdded()), lineSeparator);
    }
    if (fieldsToExport.contains("DefaultPriceTimeUnits"))
    {
      if (obj.isNull("DefaultPriceTimeUnits"))
      {
        writeNilElement(stream, indent, "DefaultPriceTimeUnits", lineSeparator);
      }
      else
      {
        // For this enumerated field the isNull test comes first, so intValue() is called only
        // after isNull reports a value. The unguarded enumerated fields, by contrast, call
        // intValue() every time their name is requested.
        writeIntElement(stream, indent, "DefaultPriceTimeUnits",
           obj.getDefaultPriceTimeUnits().intValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("DiscountApplicationPeriod"))
    {
      // DiscountApplicationPeriod takes the unguarded enumerated path, right beside the guarded
      // DefaultPriceTimeUnits; which fields get a guard is decided block by block, not by type.
      writeIntElement(stream, indent, "DiscountApplicationPeriod",
         obj.getDiscountApplicationPeriod().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("DistributedCurrentBudget"))
    {
      if (obj.isNull("DistributedCurrentBudget"))
      {
        writeNilElement(stream, indent, "DistributedCurrentBudget", lineSeparator);
      }
      else
      {
        // DistributedCurrentBudget is another guarded cost. Worked case: with fieldsToExport =
        // {CurrentBudget, DistributedCurrentBudget} and only CurrentBudget stored, the output is a
        // CurrentBudget cost element followed by a nil DistributedCurrentBudget element.
        writeCostElement(stream, indent, "DistributedCurrentBudget",
           obj.getDistributedCurrentBudget(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("EarnedValueComputeType"))
    {
      if (obj.isNull("EarnedValueComputeType"))
      {
        writeNilElement(stream, indent, "EarnedValueComputeType", lineSeparator);
      }
      else
      {
        // EarnedValueComputeType and EarnedValueETCComputeType are both guarded enumerated values:
        // each checks its own isNull, calls intValue() only on the non-nil branch, and can be nil
        // independently of the other.
        writeIntElement(stream, indent, "EarnedValueComputeType",
           obj.getEarnedValueComputeType().intValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("EarnedValueETCComputeType"))
    {
      if (obj.isNull("EarnedValueETCComputeType"))
      {
        writeNilElement(stream, indent, "EarnedValueETCComputeType", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "EarnedValueETCComputeType",
           obj.getEarnedValueETCComputeType().intValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("EarnedValueETCUserValue"))
    {
      if (obj.isNull("EarnedValueETCUserValue"))
      {
        writeNilElement(stream, indent, "EarnedValueETCUserValue", lineSeparator);
      }
      else
      {
        // writeUnitElement handles unit quantities. This ETC user value is guarded, so the unit
        // writer only ever sees a stored value, and the nil element stands in for a missing one.
        writeUnitElement(stream, indent, "EarnedValueETCUserValue",
           obj.getEarnedValueETCUserValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("EarnedValueUserPercent"))
    {
      if (obj.isNull("EarnedValueUserPercent"))
      {
        writeNilElement(stream, indent, "EarnedValueUserPercent", lineSeparator);
      }
      else
      {
        // Percent values go through writePercentElement, the writer used by the percent-complete
        // and percent-of-planned summary fields below. The guard again routes an absent value to a
        // nil element rather than to the percent writer.
        writePercentElement(stream, indent, "EarnedValueUserPercent",
           obj.getEarnedValueUserPercent(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("EnableSummarization"))
    {
      // EnableSummarization is exported like any other unguarded boolean. Its value does not
      // decide whether the Summary* blocks below run; those depend only on fieldsToExport and
      // their own isNull checks.
      writeBooleanElement(stream, indent, "EnableSummarization", obj.getEnableSummarization(), lineSeparator);
    }
    if (fieldsToExport.contains("EstimatedWeight"))
    {
      // EstimatedWeight uses the unit writer but, unlike the guarded unit fields around it, has no
      // isNull check, so its getter is called and its result written every time the name is
      // requested.
      writeUnitElement(stream, indent, "EstimatedWeight", obj.getEstimatedWeight(), lineSeparator);
    }
    if (fieldsToExport.contains("FinishDate"))
    {
      if (obj.isNull("FinishDate"))
      {
        writeNilElement(stream, indent, "FinishDate", lineSeparator);
      }
      else
      {
        // When both FinishDate and StartDate are requested, FinishDate is written first, because
        // its block comes earlier in this method; the order of names in fieldsToExport has no
        // effect on that.
        writeStringElement(stream, indent, "FinishDate", formatDateTime(obj.getFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("FiscalYearStartMonth"))
    {
      // The fiscal start month goes to writeIntElement unguarded and unchecked. This method does
      // not validate its range, so whatever integer the getter returns is written as it is.
      writeIntElement(stream, indent, "FiscalYearStartMonth", obj.getFiscalYearStartMonth(), lineSeparator);
    }
    if (fieldsToExport.contains("ForecastFinishDate"))
    {
      if (obj.isNull("ForecastFinishDate"))
      {
        writeNilElement(stream, indent, "ForecastFinishDate", lineSeparator);
      }
      else
      {
        // ForecastFinishDate and ForecastStartDate each format their own date only on the non-nil
        // branch. They are separate from ProjectForecastStartDate further down, which has its own
        // name, block and guard.
        writeStringElement(stream, indent, "ForecastFinishDate",
           formatDateTime(obj.getForecastFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ForecastStartDate"))
    {
      if (obj.isNull("ForecastStartDate"))
      {
        writeNilElement(stream, indent, "ForecastStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "ForecastStartDate",
           formatDateTime(obj.getForecastStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("GUID"))
    {
      // The GUID is read into a local and tested as a string instead of through isNull, so both a
      // null reference and an empty string count as absent here.
      String ss = obj.getGUID();
      
      // Worked cases: null or a zero-length string gives a nil GUID element; any string of one or
      // more characters is written as text. The || short-circuits, so length() is never called on
      // a null reference.
      if (ss == null || ss.length() == 0)
      {
        writeNilElement(stream, indent, "GUID", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "GUID", obj.getGUID(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("HasFutureBucketData"))
    {
      if (obj.isNull("HasFutureBucketData"))
      {
        writeNilElement(stream, indent, "HasFutureBucketData", lineSeparator);
      }
      else
      {
        // HasFutureBucketData is the one boolean in this method with an isNull guard, so unlike
        // the unguarded flags above it can come out as a nil element.
        writeBooleanElement(stream, indent, "HasFutureBucketData",
           obj.getHasFutureBucketData(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("Id"))
    {
      // Id is written unguarded through writeStringElement, so no nil element is ever written for
      // it; Name further down is handled the same way.
      writeStringElement(stream, indent, "Id", obj.getId(), lineSeparator);
    }
    if (fieldsToExport.contains("IndependentETCLaborUnits"))
    {
      if (obj.isNull("IndependentETCLaborUnits"))
      {
        writeNilElement(stream, indent, "IndependentETCLaborUnits", lineSeparator);
      }
      else
      {
        // IndependentETCLaborUnits and IndependentETCTotalCost in the next block are guarded
        // separately and use the unit and cost writers respectively. Requesting both can give one
        // nil element and one valued element.
        writeUnitElement(stream, indent, "IndependentETCLaborUnits",
           obj.getIndependentETCLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("IndependentETCTotalCost"))
    {
      if (obj.isNull("IndependentETCTotalCost"))
      {
        writeNilElement(stream, indent, "IndependentETCTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "IndependentETCTotalCost",
           obj.getIndependentETCTotalCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("IntegratedType"))
    {
      if (obj.isNull("IntegratedType"))
      {
        writeNilElement(stream, indent, "IntegratedType", lineSeparator);
      }
      else
      {
        // IntegratedType is an enumerated value with an isNull guard; intValue() runs only in this
        // non-nil branch.
        writeIntElement(stream, indent, "IntegratedType",
           obj.getIntegratedType().intValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LastApplyActualsDate"))
    {
      if (obj.isNull("LastApplyActualsDate"))
      {
        writeNilElement(stream, indent, "LastApplyActualsDate", lineSeparator);
      }
      else
      {
        // LastApplyActualsDate, LastSummarizedDate and LastUpdateDate are separate guarded dates;
        // each is turned into text by formatDateTime only when its own isNull check reports a
        // value.
        writeStringElement(stream, indent, "LastApplyActualsDate",
           formatDateTime(obj.getLastApplyActualsDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LastFinancialPeriodObjectId"))
    {
      if (obj.isNull("LastFinancialPeriodObjectId"))
      {
        writeNilElement(stream, indent, "LastFinancialPeriodObjectId", lineSeparator);
      }
      else
      {
        // LastFinancialPeriodObjectId is a guarded ObjectId, written with the same writer as the
        // other id fields once isNull reports a value.
        writeObjectIdElement(stream, indent, "LastFinancialPeriodObjectId",
           obj.getLastFinancialPeriodObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LastSummarizedDate"))
    {
      if (obj.isNull("LastSummarizedDate"))
      {
        writeNilElement(stream, indent, "LastSummarizedDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "LastSummarizedDate",
           formatDateTime(obj.getLastSummarizedDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
      {
        writeNilElement(stream, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "LastUpdateDate", formatDateTime(obj.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LastUpdateUser"))
    {
      if (obj.isNull("LastUpdateUser"))
      {
        writeNilElement(stream, indent, "LastUpdateUser", lineSeparator);
      }
      else
      {
        // LastUpdateUser is a guarded string. It is often wanted together with LastUpdateDate, but
        // each block checks its own isNull, so one can be nil while the other carries a value.
        writeStringElement(stream, indent, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("LevelingPriority"))
    {
      // LevelingPriority goes to writeIntElement without intValue() and without a guard, so it is
      // written whenever requested.
      writeIntElement(stream, indent, "LevelingPriority", obj.getLevelingPriority(), lineSeparator);
    }
    if (fieldsToExport.contains("LinkActualToActualThisPeriod"))
    {
      writeBooleanElement(stream, indent, "LinkActualToActualThisPeriod",
         obj.getLinkActualToActualThisPeriod(), lineSeparator);
    }
    if (fieldsToExport.contains("LinkPercentCompleteWithActual"))
    {
      writeBooleanElement(stream, indent, "LinkPercentCompleteWithActual",
         obj.getLinkPercentCompleteWithActual(), lineSeparator);
    }
    if (fieldsToExport.contains("LinkPlannedAndAtCompletionFlag"))
    {
      // The three Link... flags are unguarded booleans written one after another in this fixed
      // order; requesting any subset of them writes just those elements, still in this order.
      writeBooleanElement(stream, indent, "LinkPlannedAndAtCompletionFlag",
         obj.getLinkPlannedAndAtCompletionFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("MSProjectManagedFlag"))
    {
      writeBooleanElement(stream, indent, "MSProjectManagedFlag", obj.getMSProjectManagedFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("MustFinishByDate"))
    {
      if (obj.isNull("MustFinishByDate"))
      {
        writeNilElement(stream, indent, "MustFinishByDate", lineSeparator);
      }
      else
      {
        // MustFinishByDate uses the guarded date pattern, so when isNull reports no value the
        // output holds a nil element rather than any formatted text.
        writeStringElement(stream, indent, "MustFinishByDate", formatDateTime(obj.getMustFinishByDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("Name"))
    {
      // Name is unguarded like Id; when both are requested, Id is written first because its block
      // precedes this one.
      writeStringElement(stream, indent, "Name", obj.getName(), lineSeparator);
    }
    if (fieldsToExport.contains("OBSName"))
    {
      if (obj.isNull("OBSName"))
      {
        writeNilElement(stream, indent, "OBSName", lineSeparator);
      }
      else
      {
        // OBSName is a guarded string, while OBSObjectId in the next block is written unguarded,
        // so a request for both can give a nil name next to a concrete id.
        writeStringElement(stream, indent, "OBSName", obj.getOBSName(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("OBSObjectId"))
    {
      // OBSObjectId has no isNull check, whereas most other ObjectId fields in this method, such
      // as OwnerResourceObjectId and WBSObjectId, check isNull first.
      writeObjectIdElement(stream, indent, "OBSObjectId", obj.getOBSObjectId(), lineSeparator);
    }
    if (fieldsToExport.contains("ObjectId"))
    {
      // This writes the same value that getObjectId above returns for the project, through the
      // ObjectId writer shared with the reference fields; it is unguarded, so it is written
      // whenever requested.
      writeObjectIdElement(stream, indent, "ObjectId", obj.getObjectId(), lineSeparator);
    }
    if (fieldsToExport.contains("OriginalBudget"))
    {
      if (obj.isNull("OriginalBudget"))
      {
        writeNilElement(stream, indent, "OriginalBudget", lineSeparator);
      }
      else
      {
        // OriginalBudget, and ProposedBudget further down, are guarded cost fields read from their
        // own getters; nothing in this method relates either of them to CurrentBudget.
        writeCostElement(stream, indent, "OriginalBudget", obj.getOriginalBudget(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("OverallProjectScore"))
    {
      if (obj.isNull("OverallProjectScore"))
      {
        writeNilElement(stream, indent, "OverallProjectScore", lineSeparator);
      }
      else
      {
        // OverallProjectScore is an integer guarded by isNull, so a project with no stored score
        // gives a nil element rather than a number.
        writeIntElement(stream, indent, "OverallProjectScore", obj.getOverallProjectScore(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("OwnerResourceObjectId"))
    {
      if (obj.isNull("OwnerResourceObjectId"))
      {
        writeNilElement(stream, indent, "OwnerResourceObjectId", lineSeparator);
      }
      else
      {
        // OwnerResourceObjectId is guarded, so when isNull reports no owner resource a nil element
        // is written and the ObjectId writer is not called.
        writeObjectIdElement(stream, indent, "OwnerResourceObjectId",
           obj.getOwnerResourceObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ParentEPSObjectId"))
    {
      // ParentEPSObjectId is unguarded, so requesting it always leads to a writeObjectIdElement
      // call with the getter's result.
      writeObjectIdElement(stream, indent, "ParentEPSObjectId", obj.getParentEPSObjectId(), lineSeparator);
    }
    if (fieldsToExport.contains("PlannedStartDate"))
    {
      // PlannedStartDate is formatted without an isNull guard, the same unguarded handling as
      // DateAdded; every other date block in this method has a nil branch.
      writeStringElement(stream, indent, "PlannedStartDate", formatDateTime(obj.getPlannedStartDate()), lineSeparator);
    }
    if (fieldsToExport.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
    {
      writeBooleanElement(stream, indent, "PrimaryResourcesCanMarkActivitiesAsCompleted",
         obj.getPrimaryResourcesCanMarkActivitiesAsCompleted(), lineSeparator);
    }
    if (fieldsToExport.contains("ProjectForecastStartDate"))
    {
      if (obj.isNull("ProjectForecastStartDate"))
      {
        writeNilElement(stream, indent, "ProjectForecastStartDate", lineSeparator);
      }
      else
      {
        // ProjectForecastStartDate is distinct from ForecastStartDate above: it has its own name,
        // getter and guard, and it is written later in the output.
        writeStringElement(stream, indent, "ProjectForecastStartDate",
           formatDateTime(obj.getProjectForecastStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ProposedBudget"))
    {
      if (obj.isNull("ProposedBudget"))
      {
        writeNilElement(stream, indent, "ProposedBudget", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "ProposedBudget", obj.getProposedBudget(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("ResetPlannedToRemainingFlag"))
    {
      // ResetPlannedToRemainingFlag is an unguarded boolean passed straight from its getter to
      // writeBooleanElement.
      writeBooleanElement(stream, indent, "ResetPlannedToRemainingFlag",
         obj.getResetPlannedToRemainingFlag(), lineSeparator);
    }
    if (fieldsToExport.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
    {
      writeBooleanElement(stream, indent, "ResourceCanBeAssignedToSameActivityMoreThanOnce",
         obj.getResourceCanBeAssignedToSameActivityMoreThanOnce(), lineSeparator);
    }
    if (fieldsToExport.contains("ResourcesCanAssignThemselvesToActivities"))
    {
      // The resource-permission flags in this stretch are all unguarded booleans, each tested by
      // its exact name. A misspelt name in fieldsToExport simply matches no block, so it writes
      // nothing instead of raising an error.
      writeBooleanElement(stream, indent, "ResourcesCanAssignThemselvesToActivities",
         obj.getResourcesCanAssignThemselvesToActivities(), lineSeparator);
    }
    if (fieldsToExport.contains("ResourcesCanEditAssignmentPercentComplete"))
    {
      writeBooleanElement(stream, indent, "ResourcesCanEditAssignmentPercentComplete",
         obj.getResourcesCanEditAssignmentPercentComplete(), lineSeparator);
    }
    if (fieldsToExport.contains("ResourcesCanMarkAssignmentAsCompleted"))
    {
      writeBooleanElement(stream, indent, "ResourcesCanMarkAssignmentAsCompleted",
         obj.getResourcesCanMarkAssignmentAsCompleted(), lineSeparator);
    }
    if (fieldsToExport.contains("ResourcesCanViewInactiveActivities"))
    {
      writeBooleanElement(stream, indent, "ResourcesCanViewInactiveActivities",
         obj.getResourcesCanViewInactiveActivities(), lineSeparator);
    }
    if (fieldsToExport.contains("RiskLevel"))
    {
      // RiskLevel, and Status a few blocks below, are enumerated values written through intValue()
      // without a guard.
      writeIntElement(stream, indent, "RiskLevel", obj.getRiskLevel().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("ScheduledFinishDate"))
    {
      if (obj.isNull("ScheduledFinishDate"))
      {
        writeNilElement(stream, indent, "ScheduledFinishDate", lineSeparator);
      }
      else
      {
        // ScheduledFinishDate is guarded and formatted like the other dates; it is written
        // independently of FinishDate and ForecastFinishDate, whose blocks come earlier.
        writeStringElement(stream, indent, "ScheduledFinishDate",
           formatDateTime(obj.getScheduledFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SourceProjectObjectId"))
    {
      if (obj.isNull("SourceProjectObjectId"))
      {
        writeNilElement(stream, indent, "SourceProjectObjectId", lineSeparator);
      }
      else
      {
        // SourceProjectObjectId is guarded; when isNull reports no source project, a nil element
        // is written in its place.
        writeObjectIdElement(stream, indent, "SourceProjectObjectId",
           obj.getSourceProjectObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("StartDate"))
    {
      if (obj.isNull("StartDate"))
      {
        writeNilElement(stream, indent, "StartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "StartDate", formatDateTime(obj.getStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("Status"))
    {
      // Status is unguarded, so when requested the getter's result is always reduced with
      // intValue() and its integer code is written as it is, with no mapping in this method.
      writeIntElement(stream, indent, "Status", obj.getStatus().intValue(), lineSeparator);
    }
    if (fieldsToExport.contains("StrategicPriority"))
    {
      if (obj.isNull("StrategicPriority"))
      {
        writeNilElement(stream, indent, "StrategicPriority", lineSeparator);
      }
      else
      {
        // StrategicPriority is a guarded integer passed to writeIntElement without intValue().
        writeIntElement(stream, indent, "StrategicPriority", obj.getStrategicPriority(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarizeToWBSLevel"))
    {
      if (obj.isNull("SummarizeToWBSLevel"))
      {
        writeNilElement(stream, indent, "SummarizeToWBSLevel", lineSeparator);
      }
      else
      {
        // SummarizeToWBSLevel is likewise a guarded integer handed to writeIntElement directly
        // once isNull reports a value.
        writeIntElement(stream, indent, "SummarizeToWBSLevel", obj.getSummarizeToWBSLevel(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarizedDataDate"))
    {
      if (obj.isNull("SummarizedDataDate"))
      {
        writeNilElement(stream, indent, "SummarizedDataDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummarizedDataDate",
           formatDateTime(obj.getSummarizedDataDate()), lineSeparator);
      }
    }
    // From here on every Summary* block uses the guarded pattern; the blocks differ only in name,
    // getter and the writer chosen (cost, unit, duration, percent, double, int or formatted date).
    // Adding another summary field means copying a block and picking the writer that matches its
    // getter.
    if (fieldsToExport.contains("SummaryAccountingVarianceByCost"))
    {
      if (obj.isNull("SummaryAccountingVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryAccountingVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAccountingVarianceByCost",
           obj.getSummaryAccountingVarianceByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAccountingVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryAccountingVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAccountingVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryAccountingVarianceByLaborUnits",
           obj.getSummaryAccountingVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActivityCount"))
    {
      if (obj.isNull("SummaryActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryActivityCount", lineSeparator);
      }
      else
      {
        // Activity counts are integers written without intValue(). The counts for completed,
        // in-progress and not-started activities are separate guarded blocks, and each is exported
        // only if its own name is requested.
        writeIntElement(stream, indent, "SummaryActivityCount",
           obj.getSummaryActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualDuration"))
    {
      if (obj.isNull("SummaryActualDuration"))
      {
        writeNilElement(stream, indent, "SummaryActualDuration", lineSeparator);
      }
      else
      {
        // SummaryActualDuration uses the duration writer, as do the float limit and the
        // at-completion, baseline, remaining, total-float and date-variance durations.
        writeDurationElement(stream, indent, "SummaryActualDuration",
           obj.getSummaryActualDuration(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualExpenseCost"))
    {
      if (obj.isNull("SummaryActualExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryActualExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualExpenseCost",
           obj.getSummaryActualExpenseCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualFinishDate"))
    {
      if (obj.isNull("SummaryActualFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryActualFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryActualFinishDate",
           formatDateTime(obj.getSummaryActualFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualLaborCost"))
    {
      if (obj.isNull("SummaryActualLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualLaborCost",
           obj.getSummaryActualLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualLaborUnits"))
    {
      if (obj.isNull("SummaryActualLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryActualLaborUnits",
           obj.getSummaryActualLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualMaterialCost"))
    {
      if (obj.isNull("SummaryActualMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryActualMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualMaterialCost",
           obj.getSummaryActualMaterialCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualNonLaborCost"))
    {
      if (obj.isNull("SummaryActualNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualNonLaborCost",
           obj.getSummaryActualNonLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualNonLaborUnits"))
    {
      if (obj.isNull("SummaryActualNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryActualNonLaborUnits",
           obj.getSummaryActualNonLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualStartDate"))
    {
      if (obj.isNull("SummaryActualStartDate"))
      {
        writeNilElement(stream, indent, "SummaryActualStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryActualStartDate",
           formatDateTime(obj.getSummaryActualStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodCost", lineSeparator);
      }
      else
      {
        // SummaryActualThisPeriodCost is written on its own; the labor, material and non-labor
        // this-period blocks that follow are separate requests and are neither summed nor checked
        // against it here.
        writeCostElement(stream, indent, "SummaryActualThisPeriodCost",
           obj.getSummaryActualThisPeriodCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodLaborCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualThisPeriodLaborCost",
           obj.getSummaryActualThisPeriodLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodLaborUnits"))
    {
      if (obj.isNull("SummaryActualThisPeriodLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryActualThisPeriodLaborUnits",
           obj.getSummaryActualThisPeriodLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodMaterialCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualThisPeriodMaterialCost",
           obj.getSummaryActualThisPeriodMaterialCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodNonLaborCost"))
    {
      if (obj.isNull("SummaryActualThisPeriodNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualThisPeriodNonLaborCost",
           obj.getSummaryActualThisPeriodNonLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
      if (obj.isNull("SummaryActualThisPeriodNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualThisPeriodNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryActualThisPeriodNonLaborUnits",
           obj.getSummaryActualThisPeriodNonLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualTotalCost"))
    {
      if (obj.isNull("SummaryActualTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryActualTotalCost", lineSeparator);
      }
      else
      {
        // The actual total cost is taken from its own getter; this method does not add up the
        // labor, material, expense and non-labor figures itself.
        writeCostElement(stream, indent, "SummaryActualTotalCost",
           obj.getSummaryActualTotalCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualValueByCost"))
    {
      if (obj.isNull("SummaryActualValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryActualValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryActualValueByCost",
           obj.getSummaryActualValueByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryActualValueByLaborUnits"))
    {
      if (obj.isNull("SummaryActualValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryActualValueByLaborUnits", lineSeparator);
      }
      else
      {
        // Value-by-labor-units fields pair with their ByCost counterparts but use writeUnitElement
        // instead of writeCostElement, so within this pair the name suffix matches the writer
        // chosen.
        writeUnitElement(stream, indent, "SummaryActualValueByLaborUnits",
           obj.getSummaryActualValueByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionDuration"))
    {
      if (obj.isNull("SummaryAtCompletionDuration"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, indent, "SummaryAtCompletionDuration",
           obj.getSummaryAtCompletionDuration(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionExpenseCost"))
    {
      if (obj.isNull("SummaryAtCompletionExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAtCompletionExpenseCost",
           obj.getSummaryAtCompletionExpenseCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionLaborCost"))
    {
      if (obj.isNull("SummaryAtCompletionLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAtCompletionLaborCost",
           obj.getSummaryAtCompletionLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionLaborUnits"))
    {
      if (obj.isNull("SummaryAtCompletionLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryAtCompletionLaborUnits",
           obj.getSummaryAtCompletionLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionMaterialCost"))
    {
      if (obj.isNull("SummaryAtCompletionMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAtCompletionMaterialCost",
           obj.getSummaryAtCompletionMaterialCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionNonLaborCost"))
    {
      if (obj.isNull("SummaryAtCompletionNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAtCompletionNonLaborCost",
           obj.getSummaryAtCompletionNonLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionNonLaborUnits"))
    {
      if (obj.isNull("SummaryAtCompletionNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryAtCompletionNonLaborUnits",
           obj.getSummaryAtCompletionNonLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionTotalCost"))
    {
      if (obj.isNull("SummaryAtCompletionTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryAtCompletionTotalCost",
           obj.getSummaryAtCompletionTotalCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryAtCompletionTotalCostVariance"))
    {
      if (obj.isNull("SummaryAtCompletionTotalCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryAtCompletionTotalCostVariance", lineSeparator);
      }
      else
      {
        // A cost variance goes through writeCostElement like the plain costs; any sign in the
        // value is left to the writer, since nothing in this block inspects it.
        writeCostElement(stream, indent, "SummaryAtCompletionTotalCostVariance",
           obj.getSummaryAtCompletionTotalCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineCompletedActivityCount"))
    {
      if (obj.isNull("SummaryBaselineCompletedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineCompletedActivityCount", lineSeparator);
      }
      else
      {
        // Baseline activity counts (completed, in progress, not started) are guarded integers
        // written through writeIntElement; each is exported only if its own name is in the set.
        writeIntElement(stream, indent, "SummaryBaselineCompletedActivityCount",
           obj.getSummaryBaselineCompletedActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineDuration"))
    {
      if (obj.isNull("SummaryBaselineDuration"))
      {
        writeNilElement(stream, indent, "SummaryBaselineDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, indent, "SummaryBaselineDuration",
           obj.getSummaryBaselineDuration(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineExpenseCost"))
    {
      if (obj.isNull("SummaryBaselineExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryBaselineExpenseCost",
           obj.getSummaryBaselineExpenseCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineFinishDate"))
    {
      if (obj.isNull("SummaryBaselineFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryBaselineFinishDate", lineSeparator);
      }
      else
      {
        // SummaryBaselineFinishDate appears ahead of SummaryBaselineStartDate in the output when
        // both are requested, because the blocks run in this fixed order whatever the order of the
        // set.
        writeStringElement(stream, indent, "SummaryBaselineFinishDate",
           formatDateTime(obj.getSummaryBaselineFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineInProgressActivityCount"))
    {
      if (obj.isNull("SummaryBaselineInProgressActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineInProgressActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryBaselineInProgressActivityCount",
           obj.getSummaryBaselineInProgressActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineLaborCost"))
    {
      if (obj.isNull("SummaryBaselineLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryBaselineLaborCost",
           obj.getSummaryBaselineLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineLaborUnits"))
    {
      if (obj.isNull("SummaryBaselineLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBaselineLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryBaselineLaborUnits",
           obj.getSummaryBaselineLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineMaterialCost"))
    {
      if (obj.isNull("SummaryBaselineMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryBaselineMaterialCost",
           obj.getSummaryBaselineMaterialCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNonLaborCost"))
    {
      if (obj.isNull("SummaryBaselineNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryBaselineNonLaborCost",
           obj.getSummaryBaselineNonLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNonLaborUnits"))
    {
      if (obj.isNull("SummaryBaselineNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryBaselineNonLaborUnits",
           obj.getSummaryBaselineNonLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineNotStartedActivityCount"))
    {
      if (obj.isNull("SummaryBaselineNotStartedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryBaselineNotStartedActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryBaselineNotStartedActivityCount",
           obj.getSummaryBaselineNotStartedActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineStartDate"))
    {
      if (obj.isNull("SummaryBaselineStartDate"))
      {
        writeNilElement(stream, indent, "SummaryBaselineStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryBaselineStartDate",
           formatDateTime(obj.getSummaryBaselineStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBaselineTotalCost"))
    {
      if (obj.isNull("SummaryBaselineTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryBaselineTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryBaselineTotalCost",
           obj.getSummaryBaselineTotalCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBudgetAtCompletionByCost"))
    {
      if (obj.isNull("SummaryBudgetAtCompletionByCost"))
      {
        writeNilElement(stream, indent, "SummaryBudgetAtCompletionByCost", lineSeparator);
      }
      else
      {
        // The budget-at-completion pair again splits cost and labor units between writeCostElement
        // and writeUnitElement, each behind its own isNull guard.
        writeCostElement(stream, indent, "SummaryBudgetAtCompletionByCost",
           obj.getSummaryBudgetAtCompletionByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryBudgetAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryBudgetAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryBudgetAtCompletionByLaborUnits",
           obj.getSummaryBudgetAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCompletedActivityCount"))
    {
      if (obj.isNull("SummaryCompletedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryCompletedActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryCompletedActivityCount",
           obj.getSummaryCompletedActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostPercentComplete"))
    {
      if (obj.isNull("SummaryCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryCostPercentComplete", lineSeparator);
      }
      else
      {
        // SummaryCostPercentComplete is a percent value; when isNull reports no value, a nil
        // element is written, not a zero.
        writePercentElement(stream, indent, "SummaryCostPercentComplete",
           obj.getSummaryCostPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostPercentOfPlanned"))
    {
      if (obj.isNull("SummaryCostPercentOfPlanned"))
      {
        writeNilElement(stream, indent, "SummaryCostPercentOfPlanned", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryCostPercentOfPlanned",
           obj.getSummaryCostPercentOfPlanned(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostPerformanceIndexByCost"))
    {
      if (obj.isNull("SummaryCostPerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostPerformanceIndexByCost", lineSeparator);
      }
      else
      {
        // Performance indexes are written through writeDoubleElement rather than
        // writePercentElement, on the same guarded path as the other summary fields.
        writeDoubleElement(stream, indent, "SummaryCostPerformanceIndexByCost",
           obj.getSummaryCostPerformanceIndexByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryCostPerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostPerformanceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummaryCostPerformanceIndexByLaborUnits",
           obj.getSummaryCostPerformanceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceByCost"))
    {
      if (obj.isNull("SummaryCostVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryCostVarianceByCost",
           obj.getSummaryCostVarianceByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryCostVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryCostVarianceByLaborUnits",
           obj.getSummaryCostVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndex"))
    {
      if (obj.isNull("SummaryCostVarianceIndex"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndex", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummaryCostVarianceIndex",
           obj.getSummaryCostVarianceIndex(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndexByCost"))
    {
      if (obj.isNull("SummaryCostVarianceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndexByCost", lineSeparator);
      }
      else
      {
        // The writer is picked per field, not by name suffix: this ByCost variance index goes to
        // writePercentElement, while SummaryCostVarianceIndex and the ByLaborUnits form use
        // writeDoubleElement.
        writePercentElement(stream, indent, "SummaryCostVarianceIndexByCost",
           obj.getSummaryCostVarianceIndexByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryCostVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryCostVarianceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummaryCostVarianceIndexByLaborUnits",
           obj.getSummaryCostVarianceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryDurationPercentComplete"))
    {
      if (obj.isNull("SummaryDurationPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryDurationPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryDurationPercentComplete",
           obj.getSummaryDurationPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryDurationPercentOfPlanned"))
    {
      if (obj.isNull("SummaryDurationPercentOfPlanned"))
      {
        writeNilElement(stream, indent, "SummaryDurationPercentOfPlanned", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryDurationPercentOfPlanned",
           obj.getSummaryDurationPercentOfPlanned(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryDurationVariance"))
    {
      if (obj.isNull("SummaryDurationVariance"))
      {
        writeNilElement(stream, indent, "SummaryDurationVariance", lineSeparator);
      }
      else
      {
        // SummaryDurationVariance uses the duration writer, like SummaryFinishDateVariance and
        // SummaryStartDateVariance later, rather than the cost or unit writers used by other
        // variances.
        writeDurationElement(stream, indent, "SummaryDurationVariance",
           obj.getSummaryDurationVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEarnedValueByCost"))
    {
      if (obj.isNull("SummaryEarnedValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryEarnedValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryEarnedValueByCost",
           obj.getSummaryEarnedValueByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEarnedValueByLaborUnits"))
    {
      if (obj.isNull("SummaryEarnedValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEarnedValueByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryEarnedValueByLaborUnits",
           obj.getSummaryEarnedValueByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionByCost"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionByCost"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryEstimateAtCompletionByCost",
           obj.getSummaryEstimateAtCompletionByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryEstimateAtCompletionByLaborUnits",
           obj.getSummaryEstimateAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", lineSeparator);
      }
      else
      {
        // The high and low percentage estimates are separate guarded percent fields; this method
        // does not compare them or require one to be requested with the other.
        writePercentElement(stream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits",
           obj.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits",
           obj.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateToCompleteByCost"))
    {
      if (obj.isNull("SummaryEstimateToCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummaryEstimateToCompleteByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryEstimateToCompleteByCost",
           obj.getSummaryEstimateToCompleteByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
      if (obj.isNull("SummaryEstimateToCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryEstimateToCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryEstimateToCompleteByLaborUnits",
           obj.getSummaryEstimateToCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryExpenseCostPercentComplete"))
    {
      if (obj.isNull("SummaryExpenseCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryExpenseCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryExpenseCostPercentComplete",
           obj.getSummaryExpenseCostPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryExpenseCostVariance"))
    {
      if (obj.isNull("SummaryExpenseCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryExpenseCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryExpenseCostVariance",
           obj.getSummaryExpenseCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryFinishDateVariance"))
    {
      if (obj.isNull("SummaryFinishDateVariance"))
      {
        writeNilElement(stream, indent, "SummaryFinishDateVariance", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, indent, "SummaryFinishDateVariance",
           obj.getSummaryFinishDateVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryInProgressActivityCount"))
    {
      if (obj.isNull("SummaryInProgressActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryInProgressActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryInProgressActivityCount",
           obj.getSummaryInProgressActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryLaborCostPercentComplete"))
    {
      if (obj.isNull("SummaryLaborCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryLaborCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryLaborCostPercentComplete",
           obj.getSummaryLaborCostPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryLaborCostVariance"))
    {
      if (obj.isNull("SummaryLaborCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryLaborCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryLaborCostVariance",
           obj.getSummaryLaborCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryLaborUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryLaborUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryLaborUnitsPercentComplete",
           obj.getSummaryLaborUnitsPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryLaborUnitsVariance"))
    {
      if (obj.isNull("SummaryLaborUnitsVariance"))
      {
        writeNilElement(stream, indent, "SummaryLaborUnitsVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryLaborUnitsVariance",
           obj.getSummaryLaborUnitsVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryLevel"))
    {
      if (obj.isNull("SummaryLevel"))
      {
        writeNilElement(stream, indent, "SummaryLevel", lineSeparator);
      }
      else
      {
        // SummaryLevel is the one Summary* field converted with intValue(); the isNull guard keeps
        // that call off the nil path.
        writeIntElement(stream, indent, "SummaryLevel", obj.getSummaryLevel().intValue(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryMaterialCostPercentComplete"))
    {
      if (obj.isNull("SummaryMaterialCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryMaterialCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryMaterialCostPercentComplete",
           obj.getSummaryMaterialCostPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryMaterialCostVariance"))
    {
      if (obj.isNull("SummaryMaterialCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryMaterialCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryMaterialCostVariance",
           obj.getSummaryMaterialCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborCostPercentComplete"))
    {
      if (obj.isNull("SummaryNonLaborCostPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryNonLaborCostPercentComplete",
           obj.getSummaryNonLaborCostPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborCostVariance"))
    {
      if (obj.isNull("SummaryNonLaborCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborCostVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryNonLaborCostVariance",
           obj.getSummaryNonLaborCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryNonLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryNonLaborUnitsPercentComplete",
           obj.getSummaryNonLaborUnitsPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryNonLaborUnitsVariance"))
    {
      if (obj.isNull("SummaryNonLaborUnitsVariance"))
      {
        writeNilElement(stream, indent, "SummaryNonLaborUnitsVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryNonLaborUnitsVariance",
           obj.getSummaryNonLaborUnitsVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryNotStartedActivityCount"))
    {
      if (obj.isNull("SummaryNotStartedActivityCount"))
      {
        writeNilElement(stream, indent, "SummaryNotStartedActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement(stream, indent, "SummaryNotStartedActivityCount",
           obj.getSummaryNotStartedActivityCount(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryPerformancePercentCompleteByCost"))
    {
      if (obj.isNull("SummaryPerformancePercentCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummaryPerformancePercentCompleteByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryPerformancePercentCompleteByCost",
           obj.getSummaryPerformancePercentCompleteByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
      if (obj.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryPerformancePercentCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryPerformancePercentCompleteByLaborUnits",
           obj.getSummaryPerformancePercentCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryPlannedValueByCost"))
    {
      if (obj.isNull("SummaryPlannedValueByCost"))
      {
        writeNilElement(stream, indent, "SummaryPlannedValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryPlannedValueByCost",
           obj.getSummaryPlannedValueByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryPlannedValueByLaborUnits"))
    {
      if (obj.isNull("SummaryPlannedValueByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryPlannedValueByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryPlannedValueByLaborUnits",
           obj.getSummaryPlannedValueByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryProgressFinishDate"))
    {
      if (obj.isNull("SummaryProgressFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryProgressFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryProgressFinishDate",
           formatDateTime(obj.getSummaryProgressFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingDuration"))
    {
      if (obj.isNull("SummaryRemainingDuration"))
      {
        writeNilElement(stream, indent, "SummaryRemainingDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, indent, "SummaryRemainingDuration",
           obj.getSummaryRemainingDuration(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingExpenseCost"))
    {
      if (obj.isNull("SummaryRemainingExpenseCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingExpenseCost", lineSeparator);
      }
      else
      {
        // The remaining-cost blocks (expense, labor, material, non-labor, total) are independent
        // guarded cost fields; the total is read from its own getter, not summed here.
        writeCostElement(stream, indent, "SummaryRemainingExpenseCost",
           obj.getSummaryRemainingExpenseCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingFinishDate"))
    {
      if (obj.isNull("SummaryRemainingFinishDate"))
      {
        writeNilElement(stream, indent, "SummaryRemainingFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryRemainingFinishDate",
           formatDateTime(obj.getSummaryRemainingFinishDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingLaborCost"))
    {
      if (obj.isNull("SummaryRemainingLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryRemainingLaborCost",
           obj.getSummaryRemainingLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingLaborUnits"))
    {
      if (obj.isNull("SummaryRemainingLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryRemainingLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryRemainingLaborUnits",
           obj.getSummaryRemainingLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingMaterialCost"))
    {
      if (obj.isNull("SummaryRemainingMaterialCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryRemainingMaterialCost",
           obj.getSummaryRemainingMaterialCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingNonLaborCost"))
    {
      if (obj.isNull("SummaryRemainingNonLaborCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryRemainingNonLaborCost",
           obj.getSummaryRemainingNonLaborCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingNonLaborUnits"))
    {
      if (obj.isNull("SummaryRemainingNonLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryRemainingNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryRemainingNonLaborUnits",
           obj.getSummaryRemainingNonLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingStartDate"))
    {
      if (obj.isNull("SummaryRemainingStartDate"))
      {
        writeNilElement(stream, indent, "SummaryRemainingStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, indent, "SummaryRemainingStartDate",
           formatDateTime(obj.getSummaryRemainingStartDate()), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryRemainingTotalCost"))
    {
      if (obj.isNull("SummaryRemainingTotalCost"))
      {
        writeNilElement(stream, indent, "SummaryRemainingTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryRemainingTotalCost",
           obj.getSummaryRemainingTotalCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentComplete"))
    {
      if (obj.isNull("SummarySchedulePercentComplete"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentComplete", lineSeparator);
      }
      else
      {
        // The three schedule percent-complete fields differ only in suffix and getter; all use
        // writePercentElement behind an isNull guard.
        writePercentElement(stream, indent, "SummarySchedulePercentComplete",
           obj.getSummarySchedulePercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentCompleteByCost"))
    {
      if (obj.isNull("SummarySchedulePercentCompleteByCost"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentCompleteByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummarySchedulePercentCompleteByCost",
           obj.getSummarySchedulePercentCompleteByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
      if (obj.isNull("SummarySchedulePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummarySchedulePercentCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummarySchedulePercentCompleteByLaborUnits",
           obj.getSummarySchedulePercentCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePerformanceIndexByCost"))
    {
      if (obj.isNull("SummarySchedulePerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummarySchedulePerformanceIndexByCost", lineSeparator);
      }
      else
      {
        // Schedule performance indexes by cost and by labor units both use writeDoubleElement, so
        // here, unlike the budget-at-completion pair, the suffix does not change the writer.
        writeDoubleElement(stream, indent, "SummarySchedulePerformanceIndexByCost",
           obj.getSummarySchedulePerformanceIndexByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
      if (obj.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummarySchedulePerformanceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummarySchedulePerformanceIndexByLaborUnits",
           obj.getSummarySchedulePerformanceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceByCost"))
    {
      if (obj.isNull("SummaryScheduleVarianceByCost"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryScheduleVarianceByCost",
           obj.getSummaryScheduleVarianceByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceByLaborUnits"))
    {
      if (obj.isNull("SummaryScheduleVarianceByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryScheduleVarianceByLaborUnits",
           obj.getSummaryScheduleVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndex"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndex"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndex", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummaryScheduleVarianceIndex",
           obj.getSummaryScheduleVarianceIndex(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndexByCost"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndexByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryScheduleVarianceIndexByCost",
           obj.getSummaryScheduleVarianceIndexByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
      if (obj.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryScheduleVarianceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, indent, "SummaryScheduleVarianceIndexByLaborUnits",
           obj.getSummaryScheduleVarianceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryStartDateVariance"))
    {
      if (obj.isNull("SummaryStartDateVariance"))
      {
        writeNilElement(stream, indent, "SummaryStartDateVariance", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, indent, "SummaryStartDateVariance",
           obj.getSummaryStartDateVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryToCompletePerformanceIndexByCost"))
    {
      if (obj.isNull("SummaryToCompletePerformanceIndexByCost"))
      {
        writeNilElement(stream, indent, "SummaryToCompletePerformanceIndexByCost", lineSeparator);
      }
      else
      {
        // The to-complete performance index is written as a double on the same guarded path as the
        // other index fields.
        writeDoubleElement(stream, indent, "SummaryToCompletePerformanceIndexByCost",
           obj.getSummaryToCompletePerformanceIndexByCost(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryTotalCostVariance"))
    {
      if (obj.isNull("SummaryTotalCostVariance"))
      {
        writeNilElement(stream, indent, "SummaryTotalCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "SummaryTotalCostVariance",
           obj.getSummaryTotalCostVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryTotalFloat"))
    {
      if (obj.isNull("SummaryTotalFloat"))
      {
        writeNilElement(stream, indent, "SummaryTotalFloat", lineSeparator);
      }
      else
      {
        // SummaryTotalFloat is written as a duration; the nil branch covers a project where isNull
        // reports no float value.
        writeDurationElement(stream, indent, "SummaryTotalFloat",
           obj.getSummaryTotalFloat(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryUnitsPercentComplete"))
    {
      if (obj.isNull("SummaryUnitsPercentComplete"))
      {
        writeNilElement(stream, indent, "SummaryUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, indent, "SummaryUnitsPercentComplete",
           obj.getSummaryUnitsPercentComplete(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
      if (obj.isNull("SummaryVarianceAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, indent, "SummaryVarianceAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, indent, "SummaryVarianceAtCompletionByLaborUnits",
           obj.getSummaryVarianceAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("TotalBenefitPlan"))
    {
      if (obj.isNull("TotalBenefitPlan"))
      {
        writeNilElement(stream, indent, "TotalBenefitPlan", lineSeparator);
      }
      else
      {
        // The benefit, funding and spending plan totals and their Tally counterparts are all
        // guarded cost fields; each plan and its tally are separate requests with separate guards.
        writeCostElement(stream, indent, "TotalBenefitPlan", obj.getTotalBenefitPlan(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("TotalBenefitPlanTally"))
    {
      if (obj.isNull("TotalBenefitPlanTally"))
      {
        writeNilElement(stream, indent, "TotalBenefitPlanTally", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "TotalBenefitPlanTally",
           obj.getTotalBenefitPlanTally(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("TotalFunding"))
    {
      if (obj.isNull("TotalFunding"))
      {
        writeNilElement(stream, indent, "TotalFunding", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "TotalFunding", obj.getTotalFunding(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("TotalSpendingPlan"))
    {
      if (obj.isNull("TotalSpendingPlan"))
      {
        writeNilElement(stream, indent, "TotalSpendingPlan", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "TotalSpendingPlan", obj.getTotalSpendingPlan(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("TotalSpendingPlanTally"))
    {
      if (obj.isNull("TotalSpendingPlanTally"))
      {
        writeNilElement(stream, indent, "TotalSpendingPlanTally", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "TotalSpendingPlanTally",
           obj.getTotalSpendingPlanTally(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("UnallocatedBudget"))
    {
      if (obj.isNull("UnallocatedBudget"))
      {
        writeNilElement(stream, indent, "UnallocatedBudget", lineSeparator);
      }
      else
      {
        // UnallocatedBudget and UndistributedCurrentVariance use the cost writer; neither is
        // derived from the other budgets here, and each comes from its own getter.
        writeCostElement(stream, indent, "UnallocatedBudget", obj.getUnallocatedBudget(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("UndistributedCurrentVariance"))
    {
      if (obj.isNull("UndistributedCurrentVariance"))
      {
        writeNilElement(stream, indent, "UndistributedCurrentVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, indent, "UndistributedCurrentVariance",
           obj.getUndistributedCurrentVariance(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("UseProjectBaselineForEarnedValue"))
    {
      // UseProjectBaselineForEarnedValue is the last unguarded boolean in the sequence.
      writeBooleanElement(stream, indent, "UseProjectBaselineForEarnedValue",
         obj.getUseProjectBaselineForEarnedValue(), lineSeparator);
    }
    if (fieldsToExport.contains("WBSCodeSeparator"))
    {
      // WBSCodeSeparator is an unguarded string, so its getter's result is written even when other
      // WBS fields come out nil.
      writeStringElement(stream, indent, "WBSCodeSeparator", obj.getWBSCodeSeparator(), lineSeparator);
    }
    if (fieldsToExport.contains("WBSObjectId"))
    {
      if (obj.isNull("WBSObjectId"))
      {
        writeNilElement(stream, indent, "WBSObjectId", lineSeparator);
      }
      else
      {
        // WBSObjectId is guarded and sits before the two web-site blocks, so it is written ahead
        // of them when all three are requested.
        writeObjectIdElement(stream, indent, "WBSObjectId", obj.getWBSObjectId(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("WebSiteRootDirectory"))
    {
      if (obj.isNull("WebSiteRootDirectory"))
      {
        writeNilElement(stream, indent, "WebSiteRootDirectory", lineSeparator);
      }
      else
      {
        // WebSiteRootDirectory and WebSiteURL are guarded strings written as text, with no
        // formatting step between getter and writer.
        writeStringElement(stream, indent, "WebSiteRootDirectory",
           obj.getWebSiteRootDirectory(), lineSeparator);
      }
    }
    if (fieldsToExport.contains("WebSiteURL"))
    {
      if (obj.isNull("WebSiteURL"))
      {
        writeNilElement(stream, indent, "WebSiteURL", lineSeparator);
      }
      else
      {
        // This is the last block. The method itself writes no enclosing element and no separator
        // beyond the lineSeparator passed to each writer call.
        writeStringElement(stream, indent, "WebSiteURL", obj.getWebSiteURL(), lineSeparator);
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
   * Builds the set from projectFieldNames. A name listed there but with no matching block in
   * writeBusinessObject would be reported as supported yet produce no element, so the array and
   * the blocks have to be changed together.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new HashSet is created on each call, so callers may add or remove names without touching
    // the shared static array or the sets returned to other callers.
    Set<String> fieldSet = new HashSet<String>();

    // Copies the names one by one; a duplicate entry in the array would collapse to a single set
    // member, and the set's iteration order does not follow the array order.
    for (int i = 0; i < projectFieldNames.length; i++)
    {
      fieldSet.add(projectFieldNames[i]);
    }
    // The returned set is mutable and not cached; each call costs one pass over the array.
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
   * Returns a copy of assignedTypeFieldNames, so a caller that changes the returned array cannot
   * alter what later calls return. Unlike projectFieldNames, the source array is an instance
   * field, created once per exporter.
   */
  protected String[] getIgnoredFields()
  {
    // The count is read from the array on each call, so adding a name to the initialiser extends
    // the result with no other change.
    int count = assignedTypeFieldNames.length;
    String[] fields = new String[count];
    // System.arraycopy copies the String references into the new array; Strings are immutable, so
    // this shallow copy is enough to keep the field's contents unchanged.
    System.arraycopy(assignedTypeFieldNames, 0, fields, 0, count);
    return fields;
  }
}
