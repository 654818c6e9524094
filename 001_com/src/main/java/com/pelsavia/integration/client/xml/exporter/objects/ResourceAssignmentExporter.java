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
 * Exporter for resource assignments. It extends the like-named class in objects2 and adds the
 * per-column field writing, the column list and the curve column list used by the base exporter.
 */
public class ResourceAssignmentExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentExporter
{
  private static final String typeName = "ResourceAssignment";

  /**
   * Master list of exportable columns, kept in alphabetical order. getColumnNames and
   * getColumnNameSet are built from it, so a column added to writeFields without an entry here
   * will never be requested. ResourceRequest is listed here but has no branch in writeFields, so
   * requesting it writes nothing.
   */
  private static final String[] columnNames = {"ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId"};

  /**
   * Columns reported through getCurveColumnNames. Three are curve fields, which writeFields reads
   * through the helper's internalGetValue and not through a typed getter. UDFTypesAssigned is in
   * this list but not in columnNames.
   */
  private final String[] curveColumnNames = {
    "ActualCurve",
    "PlannedCurve",
    "RemainingCurve",
    "UDFTypesAssigned"
  };


  public ResourceAssignmentExporter(Session session, 
                                    ExportContext context)
  {
    super(session, context);
  }



  /**
   * Builds the exporter through the two-argument constructor first, so the base state exists
   * before applyOptions reads the option map.
   */
  public ResourceAssignmentExporter(Session session, 
                                    ExportContext context, 
                                    Map exportContextInternal)
  {
    this(session, context);
    applyOptions(exportContextInternal);
  }



  /**
   * The cast assumes only ResourceAssignment objects reach this exporter. Any other BusinessObject
   * fails here with a ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceAssignment)bo).getObjectId();
  }



  /**
   * Type name the base exporter uses for this object type.
   */
  @Override
  protected String getTypeName()
  {
    return typeName;
  }



  /**
   * Writes each requested column in the fixed alphabetical order of columnNames, so output field
   * order does not depend on the iteration order of requestedColumns. Columns not in
   * requestedColumns are skipped and produce no element. Most fields check isNull first and write
   * an explicit null field, so an unset value is never passed to its getter.
   */
  @Override
  protected void writeFields(PrintStream ps, 
                             BusinessObject bo, 
                             Set<String> requestedColumns, 
                             String prefix)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // Same cast assumption as toObjectId. A non-ResourceAssignment throws before anything is
    // written to ps.
    ResourceAssignment resourceAssignment = (ResourceAssignment)bo;
    if (requestedColumns.contains("ActivityId"))
    {
      if (resourceAssignment.isNull("ActivityId"))
        writeNullField(ps, prefix, "ActivityId", style);
      else
        writeField(ps, prefix, "ActivityId", resourceAssignment.getActivityId(), style);
    }
    if (requestedColumns.contains("ActivityName"))
    {
      if (resourceAssignment.isNull("ActivityName"))
        writeNullField(ps, prefix, "ActivityName", style);
      else
        writeField(ps, prefix, "ActivityName", resourceAssignment.getActivityName(), style);
    }
    // No isNull check here. Every assignment is expected to belong to an activity, so this value
    // is written as returned.
    if (requestedColumns.contains("ActivityObjectId"))
    {
      writeField(ps, prefix, "ActivityObjectId", resourceAssignment.getActivityObjectId(), style);
    }
    if (requestedColumns.contains("ActualCost"))
    {
      if (resourceAssignment.isNull("ActualCost"))
        writeNullField(ps, prefix, "ActualCost", style);
      else
        writeField(ps, prefix, "ActualCost", resourceAssignment.getActualCost(), style);
    }
    // Curve values are read through the helper's internalGetValue, not a typed getter, and written
    // in that internal form.
    if (requestedColumns.contains("ActualCurve"))
    {
      if (resourceAssignment.isNull("ActualCurve"))
        writeNullField(ps, prefix, "ActualCurve", style);
      else
        writeField(ps, prefix, "ActualCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "ActualCurve"), style);
    }
    if (requestedColumns.contains("ActualDuration"))
    {
      if (resourceAssignment.isNull("ActualDuration"))
        writeNullField(ps, prefix, "ActualDuration", style);
      else
        writeField(ps, prefix, "ActualDuration", resourceAssignment.getActualDuration(), style);
    }
    // Date columns go through formatDate so every date in the output uses one format.
    if (requestedColumns.contains("ActualFinishDate"))
    {
      if (resourceAssignment.isNull("ActualFinishDate"))
        writeNullField(ps, prefix, "ActualFinishDate", style);
      else
        writeField(ps, prefix, "ActualFinishDate", formatDate(resourceAssignment.getActualFinishDate()), style);
    }
    if (requestedColumns.contains("ActualOvertimeCost"))
    {
      if (resourceAssignment.isNull("ActualOvertimeCost"))
        writeNullField(ps, prefix, "ActualOvertimeCost", style);
      else
        writeField(ps, prefix, "ActualOvertimeCost", resourceAssignment.getActualOvertimeCost(), style);
    }
    if (requestedColumns.contains("ActualOvertimeUnits"))
    {
      if (resourceAssignment.isNull("ActualOvertimeUnits"))
        writeNullField(ps, prefix, "ActualOvertimeUnits", style);
      else
        writeField(ps, prefix, "ActualOvertimeUnits", resourceAssignment.getActualOvertimeUnits(), style);
    }
    if (requestedColumns.contains("ActualRegularCost"))
    {
      if (resourceAssignment.isNull("ActualRegularCost"))
        writeNullField(ps, prefix, "ActualRegularCost", style);
      else
        writeField(ps, prefix, "ActualRegularCost", resourceAssignment.getActualRegularCost(), style);
    }
    if (requestedColumns.contains("ActualRegularUnits"))
    {
      if (resourceAssignment.isNull("ActualRegularUnits"))
        writeNullField(ps, prefix, "ActualRegularUnits", style);
      else
        writeField(ps, prefix, "ActualRegularUnits", resourceAssignment.getActualRegularUnits(), style);
    }
    if (requestedColumns.contains("ActualStartDate"))
    {
      if (resourceAssignment.isNull("ActualStartDate"))
        writeNullField(ps, prefix, "ActualStartDate", style);
      else
        writeField(ps, prefix, "ActualStartDate", formatDate(resourceAssignment.getActualStartDate()), style);
    }
    if (requestedColumns.contains("ActualThisPeriodCost"))
    {
      if (resourceAssignment.isNull("ActualThisPeriodCost"))
        writeNullField(ps, prefix, "ActualThisPeriodCost", style);
      else
        writeField(ps, prefix, "ActualThisPeriodCost", resourceAssignment.getActualThisPeriodCost(), style);
    }
    if (requestedColumns.contains("ActualThisPeriodUnits"))
    {
      if (resourceAssignment.isNull("ActualThisPeriodUnits"))
        writeNullField(ps, prefix, "ActualThisPeriodUnits", style);
      else
        writeField(ps, prefix, "ActualThisPeriodUnits", resourceAssignment.getActualThisPeriodUnits(), style);
    }
    if (requestedColumns.contains("ActualUnits"))
    {
      if (resourceAssignment.isNull("ActualUnits"))
        writeNullField(ps, prefix, "ActualUnits", style);
      else
        writeField(ps, prefix, "ActualUnits", resourceAssignment.getActualUnits(), style);
    }
    if (requestedColumns.contains("AtCompletionCost"))
    {
      if (resourceAssignment.isNull("AtCompletionCost"))
        writeNullField(ps, prefix, "AtCompletionCost", style);
      else
        writeField(ps, prefix, "AtCompletionCost", resourceAssignment.getAtCompletionCost(), style);
    }
    if (requestedColumns.contains("AtCompletionDuration"))
    {
      if (resourceAssignment.isNull("AtCompletionDuration"))
        writeNullField(ps, prefix, "AtCompletionDuration", style);
      else
        writeField(ps, prefix, "AtCompletionDuration", resourceAssignment.getAtCompletionDuration(), style);
    }
    if (requestedColumns.contains("AtCompletionUnits"))
    {
      if (resourceAssignment.isNull("AtCompletionUnits"))
        writeNullField(ps, prefix, "AtCompletionUnits", style);
      else
        writeField(ps, prefix, "AtCompletionUnits", resourceAssignment.getAtCompletionUnits(), style);
    }
    if (requestedColumns.contains("AutoComputeActuals"))
    {
      if (resourceAssignment.isNull("AutoComputeActuals"))
        writeNullField(ps, prefix, "AutoComputeActuals", style);
      else
        writeField(ps, prefix, "AutoComputeActuals", resourceAssignment.getAutoComputeActuals(), style);
    }
    if (requestedColumns.contains("CalendarName"))
    {
      if (resourceAssignment.isNull("CalendarName"))
        writeNullField(ps, prefix, "CalendarName", style);
      else
        writeField(ps, prefix, "CalendarName", resourceAssignment.getCalendarName(), style);
    }
    if (requestedColumns.contains("CalendarObjectId"))
    {
      if (resourceAssignment.isNull("CalendarObjectId"))
        writeNullField(ps, prefix, "CalendarObjectId", style);
      else
        writeField(ps, prefix, "CalendarObjectId", resourceAssignment.getCalendarObjectId(), style);
    }
    if (requestedColumns.contains("CostAccountId"))
    {
      if (resourceAssignment.isNull("CostAccountId"))
        writeNullField(ps, prefix, "CostAccountId", style);
      else
        writeField(ps, prefix, "CostAccountId", resourceAssignment.getCostAccountId(), style);
    }
    if (requestedColumns.contains("CostAccountName"))
    {
      if (resourceAssignment.isNull("CostAccountName"))
        writeNullField(ps, prefix, "CostAccountName", style);
      else
        writeField(ps, prefix, "CostAccountName", resourceAssignment.getCostAccountName(), style);
    }
    if (requestedColumns.contains("CostAccountObjectId"))
    {
      if (resourceAssignment.isNull("CostAccountObjectId"))
        writeNullField(ps, prefix, "CostAccountObjectId", style);
      else
        writeField(ps, prefix, "CostAccountObjectId", resourceAssignment.getCostAccountObjectId(), style);
    }
    if (requestedColumns.contains("CreateDate"))
    {
      if (resourceAssignment.isNull("CreateDate"))
        writeNullField(ps, prefix, "CreateDate", style);
      else
        writeField(ps, prefix, "CreateDate", formatDate(resourceAssignment.getCreateDate()), style);
    }
    if (requestedColumns.contains("CreateUser"))
    {
      if (resourceAssignment.isNull("CreateUser"))
        writeNullField(ps, prefix, "CreateUser", style);
      else
        writeField(ps, prefix, "CreateUser", resourceAssignment.getCreateUser(), style);
    }
    // Written without an isNull check, the same way as IsBaseline, IsCostUnitsLinked and the
    // UnitsPerTime fields below.
    if (requestedColumns.contains("DrivingActivityDatesFlag"))
    {
      writeField(ps, prefix, "DrivingActivityDatesFlag", resourceAssignment.getDrivingActivityDatesFlag(), style);
    }
    if (requestedColumns.contains("FinishDate"))
    {
      if (resourceAssignment.isNull("FinishDate"))
        writeNullField(ps, prefix, "FinishDate", style);
      else
        writeField(ps, prefix, "FinishDate", formatDate(resourceAssignment.getFinishDate()), style);
    }
    // GUID is checked by value rather than by isNull. Both null and the empty string are written
    // as a null field, so an empty GUID never shows up as an empty element.
    if (requestedColumns.contains("GUID"))
    {
      String guid = resourceAssignment.getGUID();
      // The getter is called twice, once for the test and once to write. Both calls are expected
      // to return the same value.
      if ((guid == null) || (guid.length() == 0))
        writeNullField(ps, prefix, "GUID", style);
      else
        writeField(ps, prefix, "GUID", resourceAssignment.getGUID(), style);
    }
    if (requestedColumns.contains("HasFutureBucketData"))
    {
      if (resourceAssignment.isNull("HasFutureBucketData"))
        writeNullField(ps, prefix, "HasFutureBucketData", style);
      else
        writeField(ps, prefix, "HasFutureBucketData", resourceAssignment.getHasFutureBucketData(), style);
    }
    if (requestedColumns.contains("IsActive"))
    {
      if (resourceAssignment.isNull("IsActive"))
        writeNullField(ps, prefix, "IsActive", style);
      else
        writeField(ps, prefix, "IsActive", resourceAssignment.getIsActive(), style);
    }
    if (requestedColumns.contains("IsBaseline"))
    {
      writeField(ps, prefix, "IsBaseline", resourceAssignment.getIsBaseline(), style);
    }
    if (requestedColumns.contains("IsCostUnitsLinked"))
    {
      writeField(ps, prefix, "IsCostUnitsLinked", resourceAssignment.getIsCostUnitsLinked(), style);
    }
    if (requestedColumns.contains("IsOvertimeAllowed"))
    {
      if (resourceAssignment.isNull("IsOvertimeAllowed"))
        writeNullField(ps, prefix, "IsOvertimeAllowed", style);
      else
        writeField(ps, prefix, "IsOvertimeAllowed", resourceAssignment.getIsOvertimeAllowed(), style);
    }
    if (requestedColumns.contains("IsPrimaryResource"))
    {
      if (resourceAssignment.isNull("IsPrimaryResource"))
        writeNullField(ps, prefix, "IsPrimaryResource", style);
      else
        writeField(ps, prefix, "IsPrimaryResource", resourceAssignment.getIsPrimaryResource(), style);
    }
    if (requestedColumns.contains("LastUpdateDate"))
    {
      if (resourceAssignment.isNull("LastUpdateDate"))
        writeNullField(ps, prefix, "LastUpdateDate", style);
      else
        writeField(ps, prefix, "LastUpdateDate", formatDate(resourceAssignment.getLastUpdateDate()), style);
    }
    if (requestedColumns.contains("LastUpdateUser"))
    {
      if (resourceAssignment.isNull("LastUpdateUser"))
        writeNullField(ps, prefix, "LastUpdateUser", style);
      else
        writeField(ps, prefix, "LastUpdateUser", resourceAssignment.getLastUpdateUser(), style);
    }
    // ObjectId identifies the record and is always written when requested, with no null branch.
    if (requestedColumns.contains("ObjectId"))
    {
      writeField(ps, prefix, "ObjectId", resourceAssignment.getObjectId(), style);
    }
    if (requestedColumns.contains("OvertimeFactor"))
    {
      if (resourceAssignment.isNull("OvertimeFactor"))
        writeNullField(ps, prefix, "OvertimeFactor", style);
      else
        writeField(ps, prefix, "OvertimeFactor", resourceAssignment.getOvertimeFactor(), style);
    }
    if (requestedColumns.contains("PendingActualOvertimeUnits"))
    {
      if (resourceAssignment.isNull("PendingActualOvertimeUnits"))
        writeNullField(ps, prefix, "PendingActualOvertimeUnits", style);
      else
        writeField(ps, prefix, "PendingActualOvertimeUnits", resourceAssignment.getPendingActualOvertimeUnits(), style);
    }
    if (requestedColumns.contains("PendingActualRegularUnits"))
    {
      if (resourceAssignment.isNull("PendingActualRegularUnits"))
        writeNullField(ps, prefix, "PendingActualRegularUnits", style);
      else
        writeField(ps, prefix, "PendingActualRegularUnits", resourceAssignment.getPendingActualRegularUnits(), style);
    }
    if (requestedColumns.contains("PendingPercentComplete"))
    {
      if (resourceAssignment.isNull("PendingPercentComplete"))
        writeNullField(ps, prefix, "PendingPercentComplete", style);
      else
        writeField(ps, prefix, "PendingPercentComplete", resourceAssignment.getPendingPercentComplete(), style);
    }
    if (requestedColumns.contains("PendingRemainingUnits"))
    {
      if (resourceAssignment.isNull("PendingRemainingUnits"))
        writeNullField(ps, prefix, "PendingRemainingUnits", style);
      else
        writeField(ps, prefix, "PendingRemainingUnits", resourceAssignment.getPendingRemainingUnits(), style);
    }
    if (requestedColumns.contains("PlannedCost"))
    {
      if (resourceAssignment.isNull("PlannedCost"))
        writeNullField(ps, prefix, "PlannedCost", style);
      else
        writeField(ps, prefix, "PlannedCost", resourceAssignment.getPlannedCost(), style);
    }
    if (requestedColumns.contains("PlannedCurve"))
    {
      if (resourceAssignment.isNull("PlannedCurve"))
        writeNullField(ps, prefix, "PlannedCurve", style);
      else
        writeField(ps, prefix, "PlannedCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "PlannedCurve"), style);
    }
    if (requestedColumns.contains("PlannedDuration"))
    {
      if (resourceAssignment.isNull("PlannedDuration"))
        writeNullField(ps, prefix, "PlannedDuration", style);
      else
        writeField(ps, prefix, "PlannedDuration", resourceAssignment.getPlannedDuration(), style);
    }
    // The planned dates have no isNull branch, unlike the other date columns. Whatever
    // getPlannedFinishDate returns goes straight into formatDate.
    if (requestedColumns.contains("PlannedFinishDate"))
    {
      writeField(ps, prefix, "PlannedFinishDate", formatDate(resourceAssignment.getPlannedFinishDate()), style);
    }
    if (requestedColumns.contains("PlannedLag"))
    {
      if (resourceAssignment.isNull("PlannedLag"))
        writeNullField(ps, prefix, "PlannedLag", style);
      else
        writeField(ps, prefix, "PlannedLag", resourceAssignment.getPlannedLag(), style);
    }
    if (requestedColumns.contains("PlannedStartDate"))
    {
      writeField(ps, prefix, "PlannedStartDate", formatDate(resourceAssignment.getPlannedStartDate()), style);
    }
    if (requestedColumns.contains("PlannedUnits"))
    {
      if (resourceAssignment.isNull("PlannedUnits"))
        writeNullField(ps, prefix, "PlannedUnits", style);
      else
        writeField(ps, prefix, "PlannedUnits", resourceAssignment.getPlannedUnits(), style);
    }
    if (requestedColumns.contains("PlannedUnitsPerTime"))
    {
      writeField(ps, prefix, "PlannedUnitsPerTime", resourceAssignment.getPlannedUnitsPerTime(), style);
    }
    if (requestedColumns.contains("PricePerUnit"))
    {
      if (resourceAssignment.isNull("PricePerUnit"))
        writeNullField(ps, prefix, "PricePerUnit", style);
      else
        writeField(ps, prefix, "PricePerUnit", resourceAssignment.getPricePerUnit(), style);
    }
    // Proficiency is exported as its int code through intValue. With no isNull check, a null
    // return from the getter would throw a NullPointerException here.
    if (requestedColumns.contains("Proficiency"))
    {
      writeField(ps, prefix, "Proficiency", resourceAssignment.getProficiency().intValue(), style);
    }
    if (requestedColumns.contains("ProjectId"))
    {
      if (resourceAssignment.isNull("ProjectId"))
        writeNullField(ps, prefix, "ProjectId", style);
      else
        writeField(ps, prefix, "ProjectId", resourceAssignment.getProjectId(), style);
    }
    if (requestedColumns.contains("ProjectObjectId"))
    {
      writeField(ps, prefix, "ProjectObjectId", resourceAssignment.getProjectObjectId(), style);
    }
    // RateSource, RateType and ResourceType are also written as int codes through intValue, with
    // no null branch. A null getter result would throw before the field is written.
    if (requestedColumns.contains("RateSource"))
    {
      writeField(ps, prefix, "RateSource", resourceAssignment.getRateSource().intValue(), style);
    }
    if (requestedColumns.contains("RateType"))
    {
      writeField(ps, prefix, "RateType", resourceAssignment.getRateType().intValue(), style);
    }
    if (requestedColumns.contains("RemainingCost"))
    {
      if (resourceAssignment.isNull("RemainingCost"))
        writeNullField(ps, prefix, "RemainingCost", style);
      else
        writeField(ps, prefix, "RemainingCost", resourceAssignment.getRemainingCost(), style);
    }
    if (requestedColumns.contains("RemainingCurve"))
    {
      if (resourceAssignment.isNull("RemainingCurve"))
        writeNullField(ps, prefix, "RemainingCurve", style);
      else
        writeField(ps, prefix, "RemainingCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "RemainingCurve"), style);
    }
    if (requestedColumns.contains("RemainingDuration"))
    {
      if (resourceAssignment.isNull("RemainingDuration"))
        writeNullField(ps, prefix, "RemainingDuration", style);
      else
        writeField(ps, prefix, "RemainingDuration", resourceAssignment.getRemainingDuration(), style);
    }
    if (requestedColumns.contains("RemainingFinishDate"))
    {
      if (resourceAssignment.isNull("RemainingFinishDate"))
        writeNullField(ps, prefix, "RemainingFinishDate", style);
      else
        writeField(ps, prefix, "RemainingFinishDate", formatDate(resourceAssignment.getRemainingFinishDate()), style);
    }
    if (requestedColumns.contains("RemainingLag"))
    {
      if (resourceAssignment.isNull("RemainingLag"))
        writeNullField(ps, prefix, "RemainingLag", style);
      else
        writeField(ps, prefix, "RemainingLag", resourceAssignment.getRemainingLag(), style);
    }
    if (requestedColumns.contains("RemainingLateFinishDate"))
    {
      if (resourceAssignment.isNull("RemainingLateFinishDate"))
        writeNullField(ps, prefix, "RemainingLateFinishDate", style);
      else
        writeField(ps, prefix, "RemainingLateFinishDate", formatDate(resourceAssignment.getRemainingLateFinishDate()), style);
    }
    if (requestedColumns.contains("RemainingLateStartDate"))
    {
      if (resourceAssignment.isNull("RemainingLateStartDate"))
        writeNullField(ps, prefix, "RemainingLateStartDate", style);
      else
        writeField(ps, prefix, "RemainingLateStartDate", formatDate(resourceAssignment.getRemainingLateStartDate()), style);
    }
    if (requestedColumns.contains("RemainingStartDate"))
    {
      if (resourceAssignment.isNull("RemainingStartDate"))
        writeNullField(ps, prefix, "RemainingStartDate", style);
      else
        writeField(ps, prefix, "RemainingStartDate", formatDate(resourceAssignment.getRemainingStartDate()), style);
    }
    if (requestedColumns.contains("RemainingUnits"))
    {
      if (resourceAssignment.isNull("RemainingUnits"))
        writeNullField(ps, prefix, "RemainingUnits", style);
      else
        writeField(ps, prefix, "RemainingUnits", resourceAssignment.getRemainingUnits(), style);
    }
    if (requestedColumns.contains("RemainingUnitsPerTime"))
    {
      writeField(ps, prefix, "RemainingUnitsPerTime", resourceAssignment.getRemainingUnitsPerTime(), style);
    }
    if (requestedColumns.contains("ResourceCalendarName"))
    {
      if (resourceAssignment.isNull("ResourceCalendarName"))
        writeNullField(ps, prefix, "ResourceCalendarName", style);
      else
        writeField(ps, prefix, "ResourceCalendarName", resourceAssignment.getResourceCalendarName(), style);
    }
    if (requestedColumns.contains("ResourceCurveName"))
    {
      if (resourceAssignment.isNull("ResourceCurveName"))
        writeNullField(ps, prefix, "ResourceCurveName", style);
      else
        writeField(ps, prefix, "ResourceCurveName", resourceAssignment.getResourceCurveName(), style);
    }
    if (requestedColumns.contains("ResourceCurveObjectId"))
    {
      if (resourceAssignment.isNull("ResourceCurveObjectId"))
        writeNullField(ps, prefix, "ResourceCurveObjectId", style);
      else
        writeField(ps, prefix, "ResourceCurveObjectId", resourceAssignment.getResourceCurveObjectId(), style);
    }
    if (requestedColumns.contains("ResourceId"))
    {
      if (resourceAssignment.isNull("ResourceId"))
        writeNullField(ps, prefix, "ResourceId", style);
      else
        writeField(ps, prefix, "ResourceId", resourceAssignment.getResourceId(), style);
    }
    if (requestedColumns.contains("ResourceName"))
    {
      if (resourceAssignment.isNull("ResourceName"))
        writeNullField(ps, prefix, "ResourceName", style);
      else
        writeField(ps, prefix, "ResourceName", resourceAssignment.getResourceName(), style);
    }
    if (requestedColumns.contains("ResourceObjectId"))
    {
      if (resourceAssignment.isNull("ResourceObjectId"))
        writeNullField(ps, prefix, "ResourceObjectId", style);
      else
        writeField(ps, prefix, "ResourceObjectId", resourceAssignment.getResourceObjectId(), style);
    }
    if (requestedColumns.contains("ResourceType"))
    {
      writeField(ps, prefix, "ResourceType", resourceAssignment.getResourceType().intValue(), style);
    }
    if (requestedColumns.contains("RoleId"))
    {
      if (resourceAssignment.isNull("RoleId"))
        writeNullField(ps, prefix, "RoleId", style);
      else
        writeField(ps, prefix, "RoleId", resourceAssignment.getRoleId(), style);
    }
    if (requestedColumns.contains("RoleName"))
    {
      if (resourceAssignment.isNull("RoleName"))
        writeNullField(ps, prefix, "RoleName", style);
      else
        writeField(ps, prefix, "RoleName", resourceAssignment.getRoleName(), style);
    }
    if (requestedColumns.contains("RoleObjectId"))
    {
      if (resourceAssignment.isNull("RoleObjectId"))
        writeNullField(ps, prefix, "RoleObjectId", style);
      else
        writeField(ps, prefix, "RoleObjectId", resourceAssignment.getRoleObjectId(), style);
    }
    if (requestedColumns.contains("StaffedRemainingCost"))
    {
      if (resourceAssignment.isNull("StaffedRemainingCost"))
        writeNullField(ps, prefix, "StaffedRemainingCost", style);
      else
        writeField(ps, prefix, "StaffedRemainingCost", resourceAssignment.getStaffedRemainingCost(), style);
    }
    if (requestedColumns.contains("StaffedRemainingUnits"))
    {
      if (resourceAssignment.isNull("StaffedRemainingUnits"))
        writeNullField(ps, prefix, "StaffedRemainingUnits", style);
      else
        writeField(ps, prefix, "StaffedRemainingUnits", resourceAssignment.getStaffedRemainingUnits(), style);
    }
    if (requestedColumns.contains("StartDate"))
    {
      if (resourceAssignment.isNull("StartDate"))
        writeNullField(ps, prefix, "StartDate", style);
      else
        writeField(ps, prefix, "StartDate", formatDate(resourceAssignment.getStartDate()), style);
    }
    if (requestedColumns.contains("UnitsPercentComplete"))
    {
      if (resourceAssignment.isNull("UnitsPercentComplete"))
        writeNullField(ps, prefix, "UnitsPercentComplete", style);
      else
        writeField(ps, prefix, "UnitsPercentComplete", resourceAssignment.getUnitsPercentComplete(), style);
    }
    if (requestedColumns.contains("UnstaffedRemainingCost"))
    {
      if (resourceAssignment.isNull("UnstaffedRemainingCost"))
        writeNullField(ps, prefix, "UnstaffedRemainingCost", style);
      else
        writeField(ps, prefix, "UnstaffedRemainingCost", resourceAssignment.getUnstaffedRemainingCost(), style);
    }
    if (requestedColumns.contains("UnstaffedRemainingUnits"))
    {
      if (resourceAssignment.isNull("UnstaffedRemainingUnits"))
        writeNullField(ps, prefix, "UnstaffedRemainingUnits", style);
      else
        writeField(ps, prefix, "UnstaffedRemainingUnits", resourceAssignment.getUnstaffedRemainingUnits(), style);
    }
    if (requestedColumns.contains("WBSObjectId"))
    {
      if (resourceAssignment.isNull("WBSObjectId"))
        writeNullField(ps, prefix, "WBSObjectId", style);
      else
        writeField(ps, prefix, "WBSObjectId", resourceAssignment.getWBSObjectId(), style);
    }
  }



  /**
   * Returns a copy on each call, so callers cannot change the shared static columnNames array. A
   * caller that edits the result leaves later calls unaffected.
   */
  public String[] getColumnNames()
  {
    int len = columnNames.length;
    String[] rtnArray = new String[len];
    System.arraycopy(columnNames, 0, rtnArray, 0, len);
    return rtnArray;
  }



  /**
   * Builds a new set from columnNames on every call, so callers may change it freely. The entries
   * are unique, so the set size equals columnNames.length.
   */
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set columnNameSet = new HashSet();
    for (int i = 0; i < columnNames.length; i++)
    {
      columnNameSet.add(columnNames[i]);
    }
    return columnNameSet;
  }



  /**
   * Returns a copy of curveColumnNames, for the same reason as getColumnNames.
   */
  protected String[] getIgnoredFields()
  {
    int len = curveColumnNames.length;
    String[] rtnArray = new String[len];
    System.arraycopy(curveColumnNames, 0, rtnArray, 0, len);
    return rtnArray;
  }
}
