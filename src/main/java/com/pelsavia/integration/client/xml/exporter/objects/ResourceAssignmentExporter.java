/*
 * Writes ResourceAssignment business objects as XML-style elements for the client exporter, one
 * child element per requested field. The base exporter in the objects2 package supplies the
 * element writers, lineSeparator, formatDateTime and the helper used for curve values. This class
 * supplies the type-specific pieces that base class calls back for: the element name, the object
 * id, the column list, the ignored list and the per-object body. writeBusinessObject receives a
 * PrintStream, the object, the set of requested column names and a prefix. It writes only columns
 * found in that set, in a fixed order. The three-argument constructor runs the two-argument one
 * before handing its map to setUdfValues.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The subclass has the same simple name as its parent, so the parent is named by its fully
 * qualified name in the extends clause. Inside this file the bare name ResourceAssignmentExporter
 * always means this class.
 */
public class ResourceAssignmentExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentExporter
{
  /**
   * Returned by getElementName, so this is the name the base class receives for every element this
   * exporter produces. Changing it changes that name in every export that goes through this class.
   */
  private static final String typeName = "ResourceAssignment";

  /**
   * Master list of the fields this exporter advertises, in the same alphabetical order that
   * writeBusinessObject checks them. The array is static and shared by every instance, which is
   * why getColumnNames and getSupportedFields hand out copies rather than the array itself. Adding
   * a name here only advertises the field; writeBusinessObject needs a matching branch before
   * anything is written for it.
   */
  private static final String[] columnNames = {"ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId"};

  /**
   * The names getIgnoredFields returns. The three curve names are also in columnNames, and
   * writeBusinessObject writes them through the helper rather than a typed getter.
   * UDFTypesAssigned appears only here. Unlike the other two arrays, this one is an instance
   * field, so each exporter holds its own array.
   */
  private final String[] curveColumnNames = {
    "ActualCurve",
    "PlannedCurve",
    "RemainingCurve",
    "UDFTypesAssigned"
  };


  /**
   * Passes both arguments straight to the base constructor; this path makes no setUdfValues call.
   */
  public ResourceAssignmentExporter(Session session, 
                                    ExportContext context)
  {
    super(session, context);
  }



  /**
   * Builds the exporter through the two-argument constructor first, so the base state exists
   * before setUdfValues stores the UDF value map.
   */
  public ResourceAssignmentExporter(Session session, 
                                    ExportContext context, 
                                    Map exportContextInternal)
  {
    this(session, context);
    // The parameter is a raw Map, so no key or value types are checked here; whatever the caller
    // supplies is passed unchanged to setUdfValues.
    setUdfValues(exportContextInternal);
  }



  /**
   * Gives the base class an object's id by casting to ResourceAssignment and calling getObjectId.
   * Any other BusinessObject subtype fails the cast with a ClassCastException before the getter
   * runs. A BusinessObjectException from the getter propagates unchanged.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceAssignment)bo).getObjectId();
  }



  /**
   * Answers with the typeName constant rather than a literal, so the element name and the constant
   * cannot drift apart.
   */
  @Override
  protected String getElementName()
  {
    return typeName;
  }



  /**
   * Writes the body of one object, with one branch per supported field. A field missing from
   * requestedColumns is skipped entirely, and a requested name with no branch here produces no
   * output. Output order follows the order of these branches, not the iteration order of the set.
   * Most branches ask isNull first and write a nil element instead of the value; some pass the
   * getter's result on without that check. Example: requestedColumns {"GUID","ActualCost"}, with
   * ActualCost null and GUID "", yields two nil elements, ActualCost first and then GUID.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, 
                             BusinessObject bo, 
                             Set<String> requestedColumns, 
                             String prefix)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The object is cast once so every branch can call typed getters. A BusinessObject of another
    // type fails here, before anything has been written to ps.
    ResourceAssignment resourceAssignment = (ResourceAssignment)bo;
    // Set membership is tested first, so a field that was not requested is never read: neither
    // isNull nor its getter is called for it.
    if (requestedColumns.contains("ActivityId"))
    {
      // isNull is queried by field name, and when it returns true the typed getter is not called
      // at all. The same string serves as the isNull key, the element name and, for curves, the
      // helper lookup key. Renaming a field means changing all of these together.
      if (resourceAssignment.isNull("ActivityId"))
        writeNilElement(ps, prefix, "ActivityId", lineSeparator);
      else
        writeStringElement(ps, prefix, "ActivityId", resourceAssignment.getActivityId(), lineSeparator);
    }
    if (requestedColumns.contains("ActivityName"))
    {
      if (resourceAssignment.isNull("ActivityName"))
        writeNilElement(ps, prefix, "ActivityName", lineSeparator);
      else
        writeStringElement(ps, prefix, "ActivityName", resourceAssignment.getActivityName(), lineSeparator);
    }
    // ActivityObjectId has no isNull guard; whatever getActivityObjectId returns goes straight to
    // writeObjectIdElement. ObjectId and ProjectObjectId below follow the same unguarded pattern.
    if (requestedColumns.contains("ActivityObjectId"))
    {
      writeObjectIdElement(ps, prefix, "ActivityObjectId", resourceAssignment.getActivityObjectId(), lineSeparator);
    }
    // The writer a branch calls decides how its value is formatted, not the element name. Money
    // fields go through writeCostElement, quantities through writeUnitElement and durations
    // through writeDurationElement.
    if (requestedColumns.contains("ActualCost"))
    {
      if (resourceAssignment.isNull("ActualCost"))
        writeNilElement(ps, prefix, "ActualCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "ActualCost", resourceAssignment.getActualCost(), lineSeparator);
    }
    // Curve fields are not read through a typed getter. The helper's internalGetValue fetches the
    // value by field name, and the result is written as a plain string element. The same three
    // curve names are also returned by getIgnoredFields.
    if (requestedColumns.contains("ActualCurve"))
    {
      if (resourceAssignment.isNull("ActualCurve"))
        writeNilElement(ps, prefix, "ActualCurve", lineSeparator);
      else
        writeStringElement(ps, prefix, "ActualCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "ActualCurve"), lineSeparator);
    }
    if (requestedColumns.contains("ActualDuration"))
    {
      if (resourceAssignment.isNull("ActualDuration"))
        writeNilElement(ps, prefix, "ActualDuration", lineSeparator);
      else
        writeDurationElement(ps, prefix, "ActualDuration", resourceAssignment.getActualDuration(), lineSeparator);
    }
    // Dates are converted to text by formatDateTime and then written as string elements; this
    // method has no separate date writer.
    if (requestedColumns.contains("ActualFinishDate"))
    {
      if (resourceAssignment.isNull("ActualFinishDate"))
        writeNilElement(ps, prefix, "ActualFinishDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "ActualFinishDate", formatDateTime(resourceAssignment.getActualFinishDate()), lineSeparator);
    }
    if (requestedColumns.contains("ActualOvertimeCost"))
    {
      if (resourceAssignment.isNull("ActualOvertimeCost"))
        writeNilElement(ps, prefix, "ActualOvertimeCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "ActualOvertimeCost", resourceAssignment.getActualOvertimeCost(), lineSeparator);
    }
    if (requestedColumns.contains("ActualOvertimeUnits"))
    {
      if (resourceAssignment.isNull("ActualOvertimeUnits"))
        writeNilElement(ps, prefix, "ActualOvertimeUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "ActualOvertimeUnits", resourceAssignment.getActualOvertimeUnits(), lineSeparator);
    }
    if (requestedColumns.contains("ActualRegularCost"))
    {
      if (resourceAssignment.isNull("ActualRegularCost"))
        writeNilElement(ps, prefix, "ActualRegularCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "ActualRegularCost", resourceAssignment.getActualRegularCost(), lineSeparator);
    }
    if (requestedColumns.contains("ActualRegularUnits"))
    {
      if (resourceAssignment.isNull("ActualRegularUnits"))
        writeNilElement(ps, prefix, "ActualRegularUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "ActualRegularUnits", resourceAssignment.getActualRegularUnits(), lineSeparator);
    }
    if (requestedColumns.contains("ActualStartDate"))
    {
      if (resourceAssignment.isNull("ActualStartDate"))
        writeNilElement(ps, prefix, "ActualStartDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "ActualStartDate", formatDateTime(resourceAssignment.getActualStartDate()), lineSeparator);
    }
    if (requestedColumns.contains("ActualThisPeriodCost"))
    {
      if (resourceAssignment.isNull("ActualThisPeriodCost"))
        writeNilElement(ps, prefix, "ActualThisPeriodCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "ActualThisPeriodCost", resourceAssignment.getActualThisPeriodCost(), lineSeparator);
    }
    if (requestedColumns.contains("ActualThisPeriodUnits"))
    {
      if (resourceAssignment.isNull("ActualThisPeriodUnits"))
        writeNilElement(ps, prefix, "ActualThisPeriodUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "ActualThisPeriodUnits", resourceAssignment.getActualThisPeriodUnits(), lineSeparator);
    }
    if (requestedColumns.contains("ActualUnits"))
    {
      if (resourceAssignment.isNull("ActualUnits"))
        writeNilElement(ps, prefix, "ActualUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "ActualUnits", resourceAssignment.getActualUnits(), lineSeparator);
    }
    if (requestedColumns.contains("AtCompletionCost"))
    {
      if (resourceAssignment.isNull("AtCompletionCost"))
        writeNilElement(ps, prefix, "AtCompletionCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "AtCompletionCost", resourceAssignment.getAtCompletionCost(), lineSeparator);
    }
    if (requestedColumns.contains("AtCompletionDuration"))
    {
      if (resourceAssignment.isNull("AtCompletionDuration"))
        writeNilElement(ps, prefix, "AtCompletionDuration", lineSeparator);
      else
        writeDurationElement(ps, prefix, "AtCompletionDuration", resourceAssignment.getAtCompletionDuration(), lineSeparator);
    }
    if (requestedColumns.contains("AtCompletionUnits"))
    {
      if (resourceAssignment.isNull("AtCompletionUnits"))
        writeNilElement(ps, prefix, "AtCompletionUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "AtCompletionUnits", resourceAssignment.getAtCompletionUnits(), lineSeparator);
    }
    // Boolean fields such as AutoComputeActuals use the isNull guard, so a flag reported null
    // comes out as a nil element rather than a value.
    if (requestedColumns.contains("AutoComputeActuals"))
    {
      if (resourceAssignment.isNull("AutoComputeActuals"))
        writeNilElement(ps, prefix, "AutoComputeActuals", lineSeparator);
      else
        writeBooleanElement(ps, prefix, "AutoComputeActuals", resourceAssignment.getAutoComputeActuals(), lineSeparator);
    }
    if (requestedColumns.contains("CalendarName"))
    {
      if (resourceAssignment.isNull("CalendarName"))
        writeNilElement(ps, prefix, "CalendarName", lineSeparator);
      else
        writeStringElement(ps, prefix, "CalendarName", resourceAssignment.getCalendarName(), lineSeparator);
    }
    // CalendarObjectId is guarded by isNull, unlike ActivityObjectId above. Object-id fields
    // differ on this point branch by branch, so check each branch before assuming how it handles
    // null.
    if (requestedColumns.contains("CalendarObjectId"))
    {
      if (resourceAssignment.isNull("CalendarObjectId"))
        writeNilElement(ps, prefix, "CalendarObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "CalendarObjectId", resourceAssignment.getCalendarObjectId(), lineSeparator);
    }
    if (requestedColumns.contains("CostAccountId"))
    {
      if (resourceAssignment.isNull("CostAccountId"))
        writeNilElement(ps, prefix, "CostAccountId", lineSeparator);
      else
        writeStringElement(ps, prefix, "CostAccountId", resourceAssignment.getCostAccountId(), lineSeparator);
    }
    if (requestedColumns.contains("CostAccountName"))
    {
      if (resourceAssignment.isNull("CostAccountName"))
        writeNilElement(ps, prefix, "CostAccountName", lineSeparator);
      else
        writeStringElement(ps, prefix, "CostAccountName", resourceAssignment.getCostAccountName(), lineSeparator);
    }
    if (requestedColumns.contains("CostAccountObjectId"))
    {
      if (resourceAssignment.isNull("CostAccountObjectId"))
        writeNilElement(ps, prefix, "CostAccountObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "CostAccountObjectId", resourceAssignment.getCostAccountObjectId(), lineSeparator);
    }
    if (requestedColumns.contains("CreateDate"))
    {
      if (resourceAssignment.isNull("CreateDate"))
        writeNilElement(ps, prefix, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "CreateDate", formatDateTime(resourceAssignment.getCreateDate()), lineSeparator);
    }
    if (requestedColumns.contains("CreateUser"))
    {
      if (resourceAssignment.isNull("CreateUser"))
        writeNilElement(ps, prefix, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, prefix, "CreateUser", resourceAssignment.getCreateUser(), lineSeparator);
    }
    // DrivingActivityDatesFlag, like IsBaseline and IsCostUnitsLinked below, has no isNull check;
    // the getter's result goes directly to writeBooleanElement whenever the column is requested.
    if (requestedColumns.contains("DrivingActivityDatesFlag"))
    {
      writeBooleanElement(ps, prefix, "DrivingActivityDatesFlag", resourceAssignment.getDrivingActivityDatesFlag(), lineSeparator);
    }
    if (requestedColumns.contains("FinishDate"))
    {
      if (resourceAssignment.isNull("FinishDate"))
        writeNilElement(ps, prefix, "FinishDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "FinishDate", formatDateTime(resourceAssignment.getFinishDate()), lineSeparator);
    }
    // GUID is the only field whose emptiness is judged here rather than by isNull. The value is
    // read into guid and tested for null and for zero length. Example: "" gives a nil element,
    // while a non-empty string is written as is. The write call reads getGUID a second time
    // instead of reusing guid.
    if (requestedColumns.contains("GUID"))
    {
      String guid = resourceAssignment.getGUID();
      if ((guid == null) || (guid.length() == 0))
        writeNilElement(ps, prefix, "GUID", lineSeparator);
      else
        writeStringElement(ps, prefix, "GUID", resourceAssignment.getGUID(), lineSeparator);
    }
    if (requestedColumns.contains("HasFutureBucketData"))
    {
      if (resourceAssignment.isNull("HasFutureBucketData"))
        writeNilElement(ps, prefix, "HasFutureBucketData", lineSeparator);
      else
        writeBooleanElement(ps, prefix, "HasFutureBucketData", resourceAssignment.getHasFutureBucketData(), lineSeparator);
    }
    if (requestedColumns.contains("IsActive"))
    {
      if (resourceAssignment.isNull("IsActive"))
        writeNilElement(ps, prefix, "IsActive", lineSeparator);
      else
        writeBooleanElement(ps, prefix, "IsActive", resourceAssignment.getIsActive(), lineSeparator);
    }
    if (requestedColumns.contains("IsBaseline"))
    {
      writeBooleanElement(ps, prefix, "IsBaseline", resourceAssignment.getIsBaseline(), lineSeparator);
    }
    if (requestedColumns.contains("IsCostUnitsLinked"))
    {
      writeBooleanElement(ps, prefix, "IsCostUnitsLinked", resourceAssignment.getIsCostUnitsLinked(), lineSeparator);
    }
    if (requestedColumns.contains("IsOvertimeAllowed"))
    {
      if (resourceAssignment.isNull("IsOvertimeAllowed"))
        writeNilElement(ps, prefix, "IsOvertimeAllowed", lineSeparator);
      else
        writeBooleanElement(ps, prefix, "IsOvertimeAllowed", resourceAssignment.getIsOvertimeAllowed(), lineSeparator);
    }
    if (requestedColumns.contains("IsPrimaryResource"))
    {
      if (resourceAssignment.isNull("IsPrimaryResource"))
        writeNilElement(ps, prefix, "IsPrimaryResource", lineSeparator);
      else
        writeBooleanElement(ps, prefix, "IsPrimaryResource", resourceAssignment.getIsPrimaryResource(), lineSeparator);
    }
    if (requestedColumns.contains("LastUpdateDate"))
    {
      if (resourceAssignment.isNull("LastUpdateDate"))
        writeNilElement(ps, prefix, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "LastUpdateDate", formatDateTime(resourceAssignment.getLastUpdateDate()), lineSeparator);
    }
    if (requestedColumns.contains("LastUpdateUser"))
    {
      if (resourceAssignment.isNull("LastUpdateUser"))
        writeNilElement(ps, prefix, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, prefix, "LastUpdateUser", resourceAssignment.getLastUpdateUser(), lineSeparator);
    }
    // ObjectId is written without an isNull check, so requesting it always passes the getter's
    // result to writeObjectIdElement.
    if (requestedColumns.contains("ObjectId"))
    {
      writeObjectIdElement(ps, prefix, "ObjectId", resourceAssignment.getObjectId(), lineSeparator);
    }
    // OvertimeFactor is a plain number, so it goes through writeDoubleElement rather than the cost
    // or unit writers.
    if (requestedColumns.contains("OvertimeFactor"))
    {
      if (resourceAssignment.isNull("OvertimeFactor"))
        writeNilElement(ps, prefix, "OvertimeFactor", lineSeparator);
      else
        writeDoubleElement(ps, prefix, "OvertimeFactor", resourceAssignment.getOvertimeFactor(), lineSeparator);
    }
    if (requestedColumns.contains("PendingActualOvertimeUnits"))
    {
      if (resourceAssignment.isNull("PendingActualOvertimeUnits"))
        writeNilElement(ps, prefix, "PendingActualOvertimeUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "PendingActualOvertimeUnits", resourceAssignment.getPendingActualOvertimeUnits(), lineSeparator);
    }
    if (requestedColumns.contains("PendingActualRegularUnits"))
    {
      if (resourceAssignment.isNull("PendingActualRegularUnits"))
        writeNilElement(ps, prefix, "PendingActualRegularUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "PendingActualRegularUnits", resourceAssignment.getPendingActualRegularUnits(), lineSeparator);
    }
    // Percent fields, this one and UnitsPercentComplete below, go through writePercentElement
    // after the isNull check.
    if (requestedColumns.contains("PendingPercentComplete"))
    {
      if (resourceAssignment.isNull("PendingPercentComplete"))
        writeNilElement(ps, prefix, "PendingPercentComplete", lineSeparator);
      else
        writePercentElement(ps, prefix, "PendingPercentComplete", resourceAssignment.getPendingPercentComplete(), lineSeparator);
    }
    // PendingRemainingUnits is passed to writeDoubleElement, not writeUnitElement as the other
    // units fields are, so its formatting follows the double writer.
    if (requestedColumns.contains("PendingRemainingUnits"))
    {
      if (resourceAssignment.isNull("PendingRemainingUnits"))
        writeNilElement(ps, prefix, "PendingRemainingUnits", lineSeparator);
      else
        writeDoubleElement(ps, prefix, "PendingRemainingUnits", resourceAssignment.getPendingRemainingUnits(), lineSeparator);
    }
    if (requestedColumns.contains("PlannedCost"))
    {
      if (resourceAssignment.isNull("PlannedCost"))
        writeNilElement(ps, prefix, "PlannedCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "PlannedCost", resourceAssignment.getPlannedCost(), lineSeparator);
    }
    if (requestedColumns.contains("PlannedCurve"))
    {
      if (resourceAssignment.isNull("PlannedCurve"))
        writeNilElement(ps, prefix, "PlannedCurve", lineSeparator);
      else
        writeStringElement(ps, prefix, "PlannedCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "PlannedCurve"), lineSeparator);
    }
    if (requestedColumns.contains("PlannedDuration"))
    {
      if (resourceAssignment.isNull("PlannedDuration"))
        writeNilElement(ps, prefix, "PlannedDuration", lineSeparator);
      else
        writeDurationElement(ps, prefix, "PlannedDuration", resourceAssignment.getPlannedDuration(), lineSeparator);
    }
    // PlannedFinishDate and PlannedStartDate skip the isNull check. Whenever the column is
    // requested, the getter's value goes straight into formatDateTime and then into a string
    // element.
    if (requestedColumns.contains("PlannedFinishDate"))
    {
      writeStringElement(ps, prefix, "PlannedFinishDate", formatDateTime(resourceAssignment.getPlannedFinishDate()), lineSeparator);
    }
    if (requestedColumns.contains("PlannedLag"))
    {
      if (resourceAssignment.isNull("PlannedLag"))
        writeNilElement(ps, prefix, "PlannedLag", lineSeparator);
      else
        writeDurationElement(ps, prefix, "PlannedLag", resourceAssignment.getPlannedLag(), lineSeparator);
    }
    if (requestedColumns.contains("PlannedStartDate"))
    {
      writeStringElement(ps, prefix, "PlannedStartDate", formatDateTime(resourceAssignment.getPlannedStartDate()), lineSeparator);
    }
    if (requestedColumns.contains("PlannedUnits"))
    {
      if (resourceAssignment.isNull("PlannedUnits"))
        writeNilElement(ps, prefix, "PlannedUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "PlannedUnits", resourceAssignment.getPlannedUnits(), lineSeparator);
    }
    // PlannedUnitsPerTime and RemainingUnitsPerTime use their own writer,
    // writeUnitsPerTimeElement, and neither is guarded by isNull.
    if (requestedColumns.contains("PlannedUnitsPerTime"))
    {
      writeUnitsPerTimeElement(ps, prefix, "PlannedUnitsPerTime", resourceAssignment.getPlannedUnitsPerTime(), lineSeparator);
    }
    if (requestedColumns.contains("PricePerUnit"))
    {
      if (resourceAssignment.isNull("PricePerUnit"))
        writeNilElement(ps, prefix, "PricePerUnit", lineSeparator);
      else
        writeCostElement(ps, prefix, "PricePerUnit", resourceAssignment.getPricePerUnit(), lineSeparator);
    }
    // Proficiency, RateSource, RateType and ResourceType come back as objects. Each is reduced
    // with intValue() and written through writeIntElement, and none of these four branches checks
    // isNull first.
    if (requestedColumns.contains("Proficiency"))
    {
      writeIntElement(ps, prefix, "Proficiency", resourceAssignment.getProficiency().intValue(), lineSeparator);
    }
    if (requestedColumns.contains("ProjectId"))
    {
      if (resourceAssignment.isNull("ProjectId"))
        writeNilElement(ps, prefix, "ProjectId", lineSeparator);
      else
        writeStringElement(ps, prefix, "ProjectId", resourceAssignment.getProjectId(), lineSeparator);
    }
    if (requestedColumns.contains("ProjectObjectId"))
    {
      writeObjectIdElement(ps, prefix, "ProjectObjectId", resourceAssignment.getProjectObjectId(), lineSeparator);
    }
    if (requestedColumns.contains("RateSource"))
    {
      writeIntElement(ps, prefix, "RateSource", resourceAssignment.getRateSource().intValue(), lineSeparator);
    }
    if (requestedColumns.contains("RateType"))
    {
      writeIntElement(ps, prefix, "RateType", resourceAssignment.getRateType().intValue(), lineSeparator);
    }
    if (requestedColumns.contains("RemainingCost"))
    {
      if (resourceAssignment.isNull("RemainingCost"))
        writeNilElement(ps, prefix, "RemainingCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "RemainingCost", resourceAssignment.getRemainingCost(), lineSeparator);
    }
    // Uses the same helper lookup as ActualCurve. The string passed to internalGetValue must match
    // the field name exactly, because the helper is keyed by it.
    if (requestedColumns.contains("RemainingCurve"))
    {
      if (resourceAssignment.isNull("RemainingCurve"))
        writeNilElement(ps, prefix, "RemainingCurve", lineSeparator);
      else
        writeStringElement(ps, prefix, "RemainingCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "RemainingCurve"), lineSeparator);
    }
    if (requestedColumns.contains("RemainingDuration"))
    {
      if (resourceAssignment.isNull("RemainingDuration"))
        writeNilElement(ps, prefix, "RemainingDuration", lineSeparator);
      else
        writeDurationElement(ps, prefix, "RemainingDuration", resourceAssignment.getRemainingDuration(), lineSeparator);
    }
    if (requestedColumns.contains("RemainingFinishDate"))
    {
      if (resourceAssignment.isNull("RemainingFinishDate"))
        writeNilElement(ps, prefix, "RemainingFinishDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "RemainingFinishDate", formatDateTime(resourceAssignment.getRemainingFinishDate()), lineSeparator);
    }
    if (requestedColumns.contains("RemainingLag"))
    {
      if (resourceAssignment.isNull("RemainingLag"))
        writeNilElement(ps, prefix, "RemainingLag", lineSeparator);
      else
        writeDurationElement(ps, prefix, "RemainingLag", resourceAssignment.getRemainingLag(), lineSeparator);
    }
    if (requestedColumns.contains("RemainingLateFinishDate"))
    {
      if (resourceAssignment.isNull("RemainingLateFinishDate"))
        writeNilElement(ps, prefix, "RemainingLateFinishDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "RemainingLateFinishDate", formatDateTime(resourceAssignment.getRemainingLateFinishDate()), lineSeparator);
    }
    if (requestedColumns.contains("RemainingLateStartDate"))
    {
      if (resourceAssignment.isNull("RemainingLateStartDate"))
        writeNilElement(ps, prefix, "RemainingLateStartDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "RemainingLateStartDate", formatDateTime(resourceAssignment.getRemainingLateStartDate()), lineSeparator);
    }
    if (requestedColumns.contains("RemainingStartDate"))
    {
      if (resourceAssignment.isNull("RemainingStartDate"))
        writeNilElement(ps, prefix, "RemainingStartDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "RemainingStartDate", formatDateTime(resourceAssignment.getRemainingStartDate()), lineSeparator);
    }
    if (requestedColumns.contains("RemainingUnits"))
    {
      if (resourceAssignment.isNull("RemainingUnits"))
        writeNilElement(ps, prefix, "RemainingUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "RemainingUnits", resourceAssignment.getRemainingUnits(), lineSeparator);
    }
    if (requestedColumns.contains("RemainingUnitsPerTime"))
    {
      writeUnitsPerTimeElement(ps, prefix, "RemainingUnitsPerTime", resourceAssignment.getRemainingUnitsPerTime(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceCalendarName"))
    {
      if (resourceAssignment.isNull("ResourceCalendarName"))
        writeNilElement(ps, prefix, "ResourceCalendarName", lineSeparator);
      else
        writeStringElement(ps, prefix, "ResourceCalendarName", resourceAssignment.getResourceCalendarName(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceCurveName"))
    {
      if (resourceAssignment.isNull("ResourceCurveName"))
        writeNilElement(ps, prefix, "ResourceCurveName", lineSeparator);
      else
        writeStringElement(ps, prefix, "ResourceCurveName", resourceAssignment.getResourceCurveName(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceCurveObjectId"))
    {
      if (resourceAssignment.isNull("ResourceCurveObjectId"))
        writeNilElement(ps, prefix, "ResourceCurveObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "ResourceCurveObjectId", resourceAssignment.getResourceCurveObjectId(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceId"))
    {
      if (resourceAssignment.isNull("ResourceId"))
        writeNilElement(ps, prefix, "ResourceId", lineSeparator);
      else
        writeStringElement(ps, prefix, "ResourceId", resourceAssignment.getResourceId(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceName"))
    {
      if (resourceAssignment.isNull("ResourceName"))
        writeNilElement(ps, prefix, "ResourceName", lineSeparator);
      else
        writeStringElement(ps, prefix, "ResourceName", resourceAssignment.getResourceName(), lineSeparator);
    }
    // ResourceObjectId is guarded by isNull, so an unassigned resource gives a nil element instead
    // of calling getResourceObjectId.
    if (requestedColumns.contains("ResourceObjectId"))
    {
      if (resourceAssignment.isNull("ResourceObjectId"))
        writeNilElement(ps, prefix, "ResourceObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "ResourceObjectId", resourceAssignment.getResourceObjectId(), lineSeparator);
    }
    if (requestedColumns.contains("ResourceType"))
    {
      writeIntElement(ps, prefix, "ResourceType", resourceAssignment.getResourceType().intValue(), lineSeparator);
    }
    if (requestedColumns.contains("RoleId"))
    {
      if (resourceAssignment.isNull("RoleId"))
        writeNilElement(ps, prefix, "RoleId", lineSeparator);
      else
        writeStringElement(ps, prefix, "RoleId", resourceAssignment.getRoleId(), lineSeparator);
    }
    if (requestedColumns.contains("RoleName"))
    {
      if (resourceAssignment.isNull("RoleName"))
        writeNilElement(ps, prefix, "RoleName", lineSeparator);
      else
        writeStringElement(ps, prefix, "RoleName", resourceAssignment.getRoleName(), lineSeparator);
    }
    if (requestedColumns.contains("RoleObjectId"))
    {
      if (resourceAssignment.isNull("RoleObjectId"))
        writeNilElement(ps, prefix, "RoleObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "RoleObjectId", resourceAssignment.getRoleObjectId(), lineSeparator);
    }
    // Remaining cost and units are split into staffed and unstaffed elements. Each is checked with
    // isNull and written on its own, so any one of them can be nil while the others carry values.
    if (requestedColumns.contains("StaffedRemainingCost"))
    {
      if (resourceAssignment.isNull("StaffedRemainingCost"))
        writeNilElement(ps, prefix, "StaffedRemainingCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "StaffedRemainingCost", resourceAssignment.getStaffedRemainingCost(), lineSeparator);
    }
    if (requestedColumns.contains("StaffedRemainingUnits"))
    {
      if (resourceAssignment.isNull("StaffedRemainingUnits"))
        writeNilElement(ps, prefix, "StaffedRemainingUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "StaffedRemainingUnits", resourceAssignment.getStaffedRemainingUnits(), lineSeparator);
    }
    // StartDate and FinishDate are guarded by isNull, unlike the planned dates above, so only
    // these pass through formatDateTime once a value is known to be present.
    if (requestedColumns.contains("StartDate"))
    {
      if (resourceAssignment.isNull("StartDate"))
        writeNilElement(ps, prefix, "StartDate", lineSeparator);
      else
        writeStringElement(ps, prefix, "StartDate", formatDateTime(resourceAssignment.getStartDate()), lineSeparator);
    }
    if (requestedColumns.contains("UnitsPercentComplete"))
    {
      if (resourceAssignment.isNull("UnitsPercentComplete"))
        writeNilElement(ps, prefix, "UnitsPercentComplete", lineSeparator);
      else
        writePercentElement(ps, prefix, "UnitsPercentComplete", resourceAssignment.getUnitsPercentComplete(), lineSeparator);
    }
    if (requestedColumns.contains("UnstaffedRemainingCost"))
    {
      if (resourceAssignment.isNull("UnstaffedRemainingCost"))
        writeNilElement(ps, prefix, "UnstaffedRemainingCost", lineSeparator);
      else
        writeCostElement(ps, prefix, "UnstaffedRemainingCost", resourceAssignment.getUnstaffedRemainingCost(), lineSeparator);
    }
    if (requestedColumns.contains("UnstaffedRemainingUnits"))
    {
      if (resourceAssignment.isNull("UnstaffedRemainingUnits"))
        writeNilElement(ps, prefix, "UnstaffedRemainingUnits", lineSeparator);
      else
        writeUnitElement(ps, prefix, "UnstaffedRemainingUnits", resourceAssignment.getUnstaffedRemainingUnits(), lineSeparator);
    }
    // This is the last branch. A name added to columnNames needs its own branch somewhere in this
    // method before it appears in the output.
    if (requestedColumns.contains("WBSObjectId"))
    {
      if (resourceAssignment.isNull("WBSObjectId"))
        writeNilElement(ps, prefix, "WBSObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, prefix, "WBSObjectId", resourceAssignment.getWBSObjectId(), lineSeparator);
    }
  }



  /**
   * Returns a fresh copy of the static columnNames on every call, so a caller that edits the array
   * cannot change the shared list or what later callers see.
   */
  public String[] getColumnNames()
  {
    int len = columnNames.length;
    String[] rtnArray = new String[len];
    // Copies all len elements starting at index 0, so the copy keeps the order of columnNames.
    System.arraycopy(columnNames, 0, rtnArray, 0, len);
    return rtnArray;
  }



  /**
   * Builds a new HashSet from columnNames on every call, so callers may change the result without
   * affecting this class. The set holds the same names as getColumnNames but has no defined order,
   * and a repeated name would collapse into one entry.
   */
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Raw Set and HashSet types are used here. The declared Set<String> return is met through an
    // unchecked conversion, and only String values from columnNames are ever added.
    Set columnNameSet = new HashSet();
    for (int i = 0; i < columnNames.length; i++)
    {
      columnNameSet.add(columnNames[i]);
    }
    return columnNameSet;
  }



  /**
   * Hands the base class the curve and UDFTypesAssigned names as a fresh array on every call, so
   * callers cannot change this instance's curveColumnNames.
   */
  protected String[] getIgnoredFields()
  {
    int len = curveColumnNames.length;
    String[] rtnArray = new String[len];
    // Copies every element from index 0 onward in the original order.
    System.arraycopy(curveColumnNames, 0, rtnArray, 0, len);
    return rtnArray;
  }
}
