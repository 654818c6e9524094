/*
 * Writes resource assignment business objects as XML child elements on a PrintStream. It also
 * supplies the base exporter with the tag name, the object id and the lists of exported, supported
 * and ignored field names. writeBody casts the object and tests each known field name against the
 * requested set in a fixed order. For each match it picks a typed writer (cost, units, duration,
 * date, boolean, percent, object id or text), or a nil element when isNull reports the value
 * absent. The three curve fields are read as text through the helper registered under the tag name
 * rather than through typed getters. The name lists live in private arrays and leave this class
 * only as fresh copies or a newly built set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class has the same simple name as the class it extends, so the extends clause must name the
 * superclass by its full package path; importing it would clash with this declaration.
 */
public class ResourceAssignmentExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceAssignmentExporter
{
  /**
   * Holds the same literal that getTagName returns; the two are separate constants, so renaming
   * one does not change the other.
   */
  private static final String typeName = "ResourceAssignment";
  /**
   * Every field name this exporter reports, in alphabetical order. The array is static and shared
   * by all instances, so getExportFields hands out a copy and getSupportedFields builds a new set
   * from it rather than exposing the array itself.
   */
  private static final String[] allFieldNames = {"ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId"};
  /**
   * An instance-level array, so each exporter holds its own. It repeats the three curve names from
   * allFieldNames and adds UDFTypesAssigned, which getSupportedFields never reports. It reaches
   * callers only through the copy made in getIgnoredFields.
   */
  private final String[] curveFieldNames = {"ActualCurve", "PlannedCurve", "RemainingCurve", "UDFTypesAssigned"};
  
  public ResourceAssignmentExporter(Session session, ExportContext context)
  {
    // Java requires the superclass constructor as the first statement, so session and context are
    // handed to the base exporter before anything else runs.
    super(session, context);
  }
  
  public ResourceAssignmentExporter(Session session, ExportContext context, Map udfValues)
  {
    // Chains to the two-argument constructor first, so base setup is complete before the inherited
    // setUdfValues stores the map; the raw Map type means no element types are checked here.
    this(session, context);
    
    setUdfValues(udfValues);
  }
  
  protected ObjectId getBusinessObjectId(BusinessObject object)
    throws BusinessObjectException
  {
    // An object that is not a ResourceAssignment fails the cast with ClassCastException before any
    // id is read.
    return ((ResourceAssignment)object).getObjectId();
  }
  
  @Override
  protected String getTagName()
  {
    // This literal is both the XML element name and the key getAssignmentHelper passes to
    // BOHelperMap. Changing it changes which helper the three curve fields are read from.
    return "ResourceAssignment";
  }

  // The helper that reads the curve fields as text.
  private InternalBOHelper getAssignmentHelper()
  {
    // Looked up again on every call, which means once per curve field written for each object. If
    // the helper registered under the tag name is not an InternalBOHelper, the cast throws
    // ClassCastException and the body write stops at that field.
    return (InternalBOHelper) BOHelperMap.getBOHelper(getTagName());
  }
  
  // Writes each requested field; nullable fields are written as nil elements when unset.
  @Override
  protected void writeBody(PrintStream stream, BusinessObject object, Set<String> fields, String indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Output order is the order of the checks below, not the iteration order of fields. For
    // example, fields {"WBSObjectId", "ActivityId"} emits ActivityId first and WBSObjectId last.
    // An empty set writes nothing, names outside this list are skipped, and a null set throws
    // NullPointerException at the first contains call.
    ResourceAssignment assignment = (ResourceAssignment)object;
    if (fields.contains("ActivityId")) {
      // Plain text fields have no isNull branch; the getter result goes straight to
      // writeElementOrNil, the same path the existing method comment describes for unset values.
      writeElementOrNil(stream, indent, "ActivityId", assignment.getActivityId(), this.newline);
    }
    if (fields.contains("ActivityName")) {
      writeElementOrNil(stream, indent, "ActivityName", assignment.getActivityName(), this.newline);
    }
    if (fields.contains("ActivityObjectId")) {
      // ActivityObjectId goes straight to writeObjectIdElement with no isNull branch, unlike
      // CalendarObjectId and the other optional object ids below.
      writeObjectIdElement(stream, indent, "ActivityObjectId", assignment.getActivityObjectId(), this.newline);
    }
    if (fields.contains("ActualCost")) {
      // This is the shape most typed fields use. isNull is asked by field name before the typed
      // getter runs, so the typed writer only receives values that are present. The same string
      // must match in three places: the fields check, the isNull argument and the element name.
      if (assignment.isNull("ActualCost")) {
        writeNilElement(stream, indent, "ActualCost", this.newline);
      } else {
        writeCostElement(stream, indent, "ActualCost", assignment.getActualCost(), this.newline);
      }
    }
    if (fields.contains("ActualCurve")) {
      // Curve values are fetched by field name through the helper's internalGetValue, not through
      // a typed getter, and the returned text goes through writeElementOrNil like the other text
      // fields.
      writeElementOrNil(stream, indent, "ActualCurve", getAssignmentHelper().internalGetValue(assignment, "ActualCurve"), this.newline);
    }
    if (fields.contains("ActualDuration")) {
      if (assignment.isNull("ActualDuration")) {
        writeNilElement(stream, indent, "ActualDuration", this.newline);
      } else {
        // Durations use their own writer, separate from the units and cost writers, so each kind
        // of number keeps its own formatting.
        writeDurationElement(stream, indent, "ActualDuration", assignment.getActualDuration(), this.newline);
      }
    }
    // Dates are checked with isNull before formatDate runs, so the formatter only sees present
    // values. The formatted text then still passes through writeElementOrNil.
    if (fields.contains("ActualFinishDate")) {
      if (assignment.isNull("ActualFinishDate")) {
        writeNilElement(stream, indent, "ActualFinishDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "ActualFinishDate", formatDate(assignment.getActualFinishDate()), this.newline);
      }
    }
    if (fields.contains("ActualOvertimeCost")) {
      if (assignment.isNull("ActualOvertimeCost")) {
        writeNilElement(stream, indent, "ActualOvertimeCost", this.newline);
      } else {
        writeCostElement(stream, indent, "ActualOvertimeCost", assignment.getActualOvertimeCost(), this.newline);
      }
    }
    if (fields.contains("ActualOvertimeUnits")) {
      if (assignment.isNull("ActualOvertimeUnits")) {
        writeNilElement(stream, indent, "ActualOvertimeUnits", this.newline);
      } else {
        // Units fields use writeUnitElement while their cost counterparts use writeCostElement;
        // keep each field on the writer that matches its kind when adding new ones.
        writeUnitElement(stream, indent, "ActualOvertimeUnits", assignment.getActualOvertimeUnits(), this.newline);
      }
    }
    if (fields.contains("ActualRegularCost")) {
      if (assignment.isNull("ActualRegularCost")) {
        writeNilElement(stream, indent, "ActualRegularCost", this.newline);
      } else {
        writeCostElement(stream, indent, "ActualRegularCost", assignment.getActualRegularCost(), this.newline);
      }
    }
    if (fields.contains("ActualRegularUnits")) {
      if (assignment.isNull("ActualRegularUnits")) {
        writeNilElement(stream, indent, "ActualRegularUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "ActualRegularUnits", assignment.getActualRegularUnits(), this.newline);
      }
    }
    if (fields.contains("ActualStartDate")) {
      if (assignment.isNull("ActualStartDate")) {
        writeNilElement(stream, indent, "ActualStartDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "ActualStartDate", formatDate(assignment.getActualStartDate()), this.newline);
      }
    }
    if (fields.contains("ActualThisPeriodCost")) {
      if (assignment.isNull("ActualThisPeriodCost")) {
        writeNilElement(stream, indent, "ActualThisPeriodCost", this.newline);
      } else {
        writeCostElement(stream, indent, "ActualThisPeriodCost", assignment.getActualThisPeriodCost(), this.newline);
      }
    }
    if (fields.contains("ActualThisPeriodUnits")) {
      if (assignment.isNull("ActualThisPeriodUnits")) {
        writeNilElement(stream, indent, "ActualThisPeriodUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "ActualThisPeriodUnits", assignment.getActualThisPeriodUnits(), this.newline);
      }
    }
    if (fields.contains("ActualUnits")) {
      if (assignment.isNull("ActualUnits")) {
        writeNilElement(stream, indent, "ActualUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "ActualUnits", assignment.getActualUnits(), this.newline);
      }
    }
    if (fields.contains("AtCompletionCost")) {
      if (assignment.isNull("AtCompletionCost")) {
        writeNilElement(stream, indent, "AtCompletionCost", this.newline);
      } else {
        writeCostElement(stream, indent, "AtCompletionCost", assignment.getAtCompletionCost(), this.newline);
      }
    }
    if (fields.contains("AtCompletionDuration")) {
      if (assignment.isNull("AtCompletionDuration")) {
        writeNilElement(stream, indent, "AtCompletionDuration", this.newline);
      } else {
        writeDurationElement(stream, indent, "AtCompletionDuration", assignment.getAtCompletionDuration(), this.newline);
      }
    }
    if (fields.contains("AtCompletionUnits")) {
      if (assignment.isNull("AtCompletionUnits")) {
        writeNilElement(stream, indent, "AtCompletionUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "AtCompletionUnits", assignment.getAtCompletionUnits(), this.newline);
      }
    }
    if (fields.contains("AutoComputeActuals")) {
      if (assignment.isNull("AutoComputeActuals")) {
        writeNilElement(stream, indent, "AutoComputeActuals", this.newline);
      } else {
        // Optional flags follow the isNull pattern, so an unset flag becomes a nil element rather
        // than true or false.
        writeBooleanElement(stream, indent, "AutoComputeActuals", assignment.getAutoComputeActuals(), this.newline);
      }
    }
    if (fields.contains("CalendarName")) {
      writeElementOrNil(stream, indent, "CalendarName", assignment.getCalendarName(), this.newline);
    }
    if (fields.contains("CalendarObjectId")) {
      if (assignment.isNull("CalendarObjectId")) {
        writeNilElement(stream, indent, "CalendarObjectId", this.newline);
      } else {
        writeObjectIdElement(stream, indent, "CalendarObjectId", assignment.getCalendarObjectId(), this.newline);
      }
    }
    if (fields.contains("CostAccountId")) {
      writeElementOrNil(stream, indent, "CostAccountId", assignment.getCostAccountId(), this.newline);
    }
    if (fields.contains("CostAccountName")) {
      writeElementOrNil(stream, indent, "CostAccountName", assignment.getCostAccountName(), this.newline);
    }
    if (fields.contains("CostAccountObjectId")) {
      if (assignment.isNull("CostAccountObjectId")) {
        writeNilElement(stream, indent, "CostAccountObjectId", this.newline);
      } else {
        writeObjectIdElement(stream, indent, "CostAccountObjectId", assignment.getCostAccountObjectId(), this.newline);
      }
    }
    if (fields.contains("CreateDate")) {
      if (assignment.isNull("CreateDate")) {
        writeNilElement(stream, indent, "CreateDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "CreateDate", formatDate(assignment.getCreateDate()), this.newline);
      }
    }
    if (fields.contains("CreateUser")) {
      writeElementOrNil(stream, indent, "CreateUser", assignment.getCreateUser(), this.newline);
    }
    if (fields.contains("DrivingActivityDatesFlag")) {
      // DrivingActivityDatesFlag has no nil branch; the getter result always goes to
      // writeBooleanElement, unlike AutoComputeActuals above.
      writeBooleanElement(stream, indent, "DrivingActivityDatesFlag", assignment.getDrivingActivityDatesFlag(), this.newline);
    }
    if (fields.contains("FinishDate")) {
      if (assignment.isNull("FinishDate")) {
        writeNilElement(stream, indent, "FinishDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "FinishDate", formatDate(assignment.getFinishDate()), this.newline);
      }
    }
    if (fields.contains("GUID")) {
      writeElementOrNil(stream, indent, "GUID", assignment.getGUID(), this.newline);
    }
    if (fields.contains("HasFutureBucketData")) {
      if (assignment.isNull("HasFutureBucketData")) {
        writeNilElement(stream, indent, "HasFutureBucketData", this.newline);
      } else {
        writeBooleanElement(stream, indent, "HasFutureBucketData", assignment.getHasFutureBucketData(), this.newline);
      }
    }
    if (fields.contains("IsActive")) {
      if (assignment.isNull("IsActive")) {
        writeNilElement(stream, indent, "IsActive", this.newline);
      } else {
        writeBooleanElement(stream, indent, "IsActive", assignment.getIsActive(), this.newline);
      }
    }
    if (fields.contains("IsBaseline")) {
      // IsBaseline and the IsCostUnitsLinked check after it skip isNull as well, so they always
      // emit a boolean element when requested.
      writeBooleanElement(stream, indent, "IsBaseline", assignment.getIsBaseline(), this.newline);
    }
    if (fields.contains("IsCostUnitsLinked")) {
      writeBooleanElement(stream, indent, "IsCostUnitsLinked", assignment.getIsCostUnitsLinked(), this.newline);
    }
    if (fields.contains("IsOvertimeAllowed")) {
      if (assignment.isNull("IsOvertimeAllowed")) {
        writeNilElement(stream, indent, "IsOvertimeAllowed", this.newline);
      } else {
        writeBooleanElement(stream, indent, "IsOvertimeAllowed", assignment.getIsOvertimeAllowed(), this.newline);
      }
    }
    if (fields.contains("IsPrimaryResource")) {
      if (assignment.isNull("IsPrimaryResource")) {
        writeNilElement(stream, indent, "IsPrimaryResource", this.newline);
      } else {
        writeBooleanElement(stream, indent, "IsPrimaryResource", assignment.getIsPrimaryResource(), this.newline);
      }
    }
    if (fields.contains("LastUpdateDate")) {
      if (assignment.isNull("LastUpdateDate")) {
        writeNilElement(stream, indent, "LastUpdateDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "LastUpdateDate", formatDate(assignment.getLastUpdateDate()), this.newline);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeElementOrNil(stream, indent, "LastUpdateUser", assignment.getLastUpdateUser(), this.newline);
    }
    if (fields.contains("ObjectId")) {
      // The assignment's own ObjectId is written directly with no isNull branch, the same value
      // getBusinessObjectId returns.
      writeObjectIdElement(stream, indent, "ObjectId", assignment.getObjectId(), this.newline);
    }
    if (fields.contains("OvertimeFactor")) {
      if (assignment.isNull("OvertimeFactor")) {
        writeNilElement(stream, indent, "OvertimeFactor", this.newline);
      } else {
        // OvertimeFactor is a plain multiplier rather than a cost or a units amount, so it goes
        // through writeDoubleElement.
        writeDoubleElement(stream, indent, "OvertimeFactor", assignment.getOvertimeFactor(), this.newline);
      }
    }
    if (fields.contains("PendingActualOvertimeUnits")) {
      if (assignment.isNull("PendingActualOvertimeUnits")) {
        writeNilElement(stream, indent, "PendingActualOvertimeUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "PendingActualOvertimeUnits", assignment.getPendingActualOvertimeUnits(), this.newline);
      }
    }
    if (fields.contains("PendingActualRegularUnits")) {
      if (assignment.isNull("PendingActualRegularUnits")) {
        writeNilElement(stream, indent, "PendingActualRegularUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "PendingActualRegularUnits", assignment.getPendingActualRegularUnits(), this.newline);
      }
    }
    if (fields.contains("PendingPercentComplete")) {
      if (assignment.isNull("PendingPercentComplete")) {
        writeNilElement(stream, indent, "PendingPercentComplete", this.newline);
      } else {
        // Percent fields use writePercentElement. UnitsPercentComplete further down follows the
        // same isNull pattern.
        writePercentElement(stream, indent, "PendingPercentComplete", assignment.getPendingPercentComplete(), this.newline);
      }
    }
    if (fields.contains("PendingRemainingUnits")) {
      if (assignment.isNull("PendingRemainingUnits")) {
        writeNilElement(stream, indent, "PendingRemainingUnits", this.newline);
      } else {
        // PendingRemainingUnits goes through writeDoubleElement, not writeUnitElement as the other
        // pending units fields do, so its text follows the double writer's format.
        writeDoubleElement(stream, indent, "PendingRemainingUnits", assignment.getPendingRemainingUnits(), this.newline);
      }
    }
    if (fields.contains("PlannedCost")) {
      if (assignment.isNull("PlannedCost")) {
        writeNilElement(stream, indent, "PlannedCost", this.newline);
      } else {
        writeCostElement(stream, indent, "PlannedCost", assignment.getPlannedCost(), this.newline);
      }
    }
    if (fields.contains("PlannedCurve")) {
      writeElementOrNil(stream, indent, "PlannedCurve", getAssignmentHelper().internalGetValue(assignment, "PlannedCurve"), this.newline);
    }
    if (fields.contains("PlannedDuration")) {
      if (assignment.isNull("PlannedDuration")) {
        writeNilElement(stream, indent, "PlannedDuration", this.newline);
      } else {
        writeDurationElement(stream, indent, "PlannedDuration", assignment.getPlannedDuration(), this.newline);
      }
    }
    if (fields.contains("PlannedFinishDate")) {
      // PlannedFinishDate, and PlannedStartDate below, pass the getter result to formatDate with
      // no isNull branch in front; the formatted text then goes through writeElementOrNil.
      writeElementOrNil(stream, indent, "PlannedFinishDate", formatDate(assignment.getPlannedFinishDate()), this.newline);
    }
    if (fields.contains("PlannedLag")) {
      if (assignment.isNull("PlannedLag")) {
        writeNilElement(stream, indent, "PlannedLag", this.newline);
      } else {
        writeDurationElement(stream, indent, "PlannedLag", assignment.getPlannedLag(), this.newline);
      }
    }
    if (fields.contains("PlannedStartDate")) {
      writeElementOrNil(stream, indent, "PlannedStartDate", formatDate(assignment.getPlannedStartDate()), this.newline);
    }
    if (fields.contains("PlannedUnits")) {
      if (assignment.isNull("PlannedUnits")) {
        writeNilElement(stream, indent, "PlannedUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "PlannedUnits", assignment.getPlannedUnits(), this.newline);
      }
    }
    if (fields.contains("PlannedUnitsPerTime")) {
      // Units-per-time values have a dedicated writer and no isNull branch; RemainingUnitsPerTime
      // further down is handled the same way.
      writeUnitsPerTimeElement(stream, indent, "PlannedUnitsPerTime", assignment.getPlannedUnitsPerTime(), this.newline);
    }
    if (fields.contains("PricePerUnit")) {
      if (assignment.isNull("PricePerUnit")) {
        writeNilElement(stream, indent, "PricePerUnit", this.newline);
      } else {
        writeCostElement(stream, indent, "PricePerUnit", assignment.getPricePerUnit(), this.newline);
      }
    }
    if (fields.contains("Proficiency")) {
      // Enumerated fields are exported as their description text through writeStringElement, with
      // no nil branch. RateSource, RateType and ResourceType below use the same pattern.
      writeStringElement(stream, indent, "Proficiency", assignment.getProficiency().getDescription(), this.newline);
    }
    if (fields.contains("ProjectId")) {
      writeElementOrNil(stream, indent, "ProjectId", assignment.getProjectId(), this.newline);
    }
    if (fields.contains("ProjectObjectId")) {
      writeObjectIdElement(stream, indent, "ProjectObjectId", assignment.getProjectObjectId(), this.newline);
    }
    if (fields.contains("RateSource")) {
      writeStringElement(stream, indent, "RateSource", assignment.getRateSource().getDescription(), this.newline);
    }
    if (fields.contains("RateType")) {
      writeStringElement(stream, indent, "RateType", assignment.getRateType().getDescription(), this.newline);
    }
    if (fields.contains("RemainingCost")) {
      if (assignment.isNull("RemainingCost")) {
        writeNilElement(stream, indent, "RemainingCost", this.newline);
      } else {
        writeCostElement(stream, indent, "RemainingCost", assignment.getRemainingCost(), this.newline);
      }
    }
    if (fields.contains("RemainingCurve")) {
      // RemainingCurve is the third curve field read through the helper, the same way as
      // ActualCurve and PlannedCurve.
      writeElementOrNil(stream, indent, "RemainingCurve", getAssignmentHelper().internalGetValue(assignment, "RemainingCurve"), this.newline);
    }
    if (fields.contains("RemainingDuration")) {
      if (assignment.isNull("RemainingDuration")) {
        writeNilElement(stream, indent, "RemainingDuration", this.newline);
      } else {
        writeDurationElement(stream, indent, "RemainingDuration", assignment.getRemainingDuration(), this.newline);
      }
    }
    if (fields.contains("RemainingFinishDate")) {
      if (assignment.isNull("RemainingFinishDate")) {
        writeNilElement(stream, indent, "RemainingFinishDate", this.newline);
      } else {
        // Remaining, late and start dates all follow the date pattern: isNull first, then
        // formatDate, then writeElementOrNil.
        writeElementOrNil(stream, indent, "RemainingFinishDate", formatDate(assignment.getRemainingFinishDate()), this.newline);
      }
    }
    if (fields.contains("RemainingLag")) {
      if (assignment.isNull("RemainingLag")) {
        writeNilElement(stream, indent, "RemainingLag", this.newline);
      } else {
        writeDurationElement(stream, indent, "RemainingLag", assignment.getRemainingLag(), this.newline);
      }
    }
    if (fields.contains("RemainingLateFinishDate")) {
      if (assignment.isNull("RemainingLateFinishDate")) {
        writeNilElement(stream, indent, "RemainingLateFinishDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "RemainingLateFinishDate", formatDate(assignment.getRemainingLateFinishDate()), this.newline);
      }
    }
    if (fields.contains("RemainingLateStartDate")) {
      if (assignment.isNull("RemainingLateStartDate")) {
        writeNilElement(stream, indent, "RemainingLateStartDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "RemainingLateStartDate", formatDate(assignment.getRemainingLateStartDate()), this.newline);
      }
    }
    if (fields.contains("RemainingStartDate")) {
      if (assignment.isNull("RemainingStartDate")) {
        writeNilElement(stream, indent, "RemainingStartDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "RemainingStartDate", formatDate(assignment.getRemainingStartDate()), this.newline);
      }
    }
    if (fields.contains("RemainingUnits")) {
      if (assignment.isNull("RemainingUnits")) {
        writeNilElement(stream, indent, "RemainingUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "RemainingUnits", assignment.getRemainingUnits(), this.newline);
      }
    }
    if (fields.contains("RemainingUnitsPerTime")) {
      writeUnitsPerTimeElement(stream, indent, "RemainingUnitsPerTime", assignment.getRemainingUnitsPerTime(), this.newline);
    }
    if (fields.contains("ResourceCalendarName")) {
      writeElementOrNil(stream, indent, "ResourceCalendarName", assignment.getResourceCalendarName(), this.newline);
    }
    if (fields.contains("ResourceCurveName")) {
      writeElementOrNil(stream, indent, "ResourceCurveName", assignment.getResourceCurveName(), this.newline);
    }
    if (fields.contains("ResourceCurveObjectId")) {
      if (assignment.isNull("ResourceCurveObjectId")) {
        writeNilElement(stream, indent, "ResourceCurveObjectId", this.newline);
      } else {
        writeObjectIdElement(stream, indent, "ResourceCurveObjectId", assignment.getResourceCurveObjectId(), this.newline);
      }
    }
    if (fields.contains("ResourceId")) {
      writeElementOrNil(stream, indent, "ResourceId", assignment.getResourceId(), this.newline);
    }
    if (fields.contains("ResourceName")) {
      writeElementOrNil(stream, indent, "ResourceName", assignment.getResourceName(), this.newline);
    }
    if (fields.contains("ResourceObjectId")) {
      if (assignment.isNull("ResourceObjectId")) {
        writeNilElement(stream, indent, "ResourceObjectId", this.newline);
      } else {
        writeObjectIdElement(stream, indent, "ResourceObjectId", assignment.getResourceObjectId(), this.newline);
      }
    }
    if (fields.contains("ResourceType")) {
      // ResourceType is written as description text, the same as Proficiency, RateSource and
      // RateType.
      writeStringElement(stream, indent, "ResourceType", assignment.getResourceType().getDescription(), this.newline);
    }
    if (fields.contains("RoleId")) {
      writeElementOrNil(stream, indent, "RoleId", assignment.getRoleId(), this.newline);
    }
    if (fields.contains("RoleName")) {
      writeElementOrNil(stream, indent, "RoleName", assignment.getRoleName(), this.newline);
    }
    if (fields.contains("RoleObjectId")) {
      if (assignment.isNull("RoleObjectId")) {
        writeNilElement(stream, indent, "RoleObjectId", this.newline);
      } else {
        writeObjectIdElement(stream, indent, "RoleObjectId", assignment.getRoleObjectId(), this.newline);
      }
    }
    if (fields.contains("StaffedRemainingCost")) {
      if (assignment.isNull("StaffedRemainingCost")) {
        writeNilElement(stream, indent, "StaffedRemainingCost", this.newline);
      } else {
        writeCostElement(stream, indent, "StaffedRemainingCost", assignment.getStaffedRemainingCost(), this.newline);
      }
    }
    if (fields.contains("StaffedRemainingUnits")) {
      if (assignment.isNull("StaffedRemainingUnits")) {
        writeNilElement(stream, indent, "StaffedRemainingUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "StaffedRemainingUnits", assignment.getStaffedRemainingUnits(), this.newline);
      }
    }
    if (fields.contains("StartDate")) {
      if (assignment.isNull("StartDate")) {
        writeNilElement(stream, indent, "StartDate", this.newline);
      } else {
        writeElementOrNil(stream, indent, "StartDate", formatDate(assignment.getStartDate()), this.newline);
      }
    }
    if (fields.contains("UnitsPercentComplete")) {
      if (assignment.isNull("UnitsPercentComplete")) {
        writeNilElement(stream, indent, "UnitsPercentComplete", this.newline);
      } else {
        writePercentElement(stream, indent, "UnitsPercentComplete", assignment.getUnitsPercentComplete(), this.newline);
      }
    }
    if (fields.contains("UnstaffedRemainingCost")) {
      if (assignment.isNull("UnstaffedRemainingCost")) {
        writeNilElement(stream, indent, "UnstaffedRemainingCost", this.newline);
      } else {
        writeCostElement(stream, indent, "UnstaffedRemainingCost", assignment.getUnstaffedRemainingCost(), this.newline);
      }
    }
    if (fields.contains("UnstaffedRemainingUnits")) {
      if (assignment.isNull("UnstaffedRemainingUnits")) {
        writeNilElement(stream, indent, "UnstaffedRemainingUnits", this.newline);
      } else {
        writeUnitElement(stream, indent, "UnstaffedRemainingUnits", assignment.getUnstaffedRemainingUnits(), this.newline);
      }
    }
    if (fields.contains("WBSObjectId")) {
      if (assignment.isNull("WBSObjectId")) {
        writeNilElement(stream, indent, "WBSObjectId", this.newline);
      } else {
        // WBSObjectId is the last check, so it is always the final element written for an object.
        writeObjectIdElement(stream, indent, "WBSObjectId", assignment.getWBSObjectId(), this.newline);
      }
    }
  }
  
  public String[] getExportFields()
  {
    // Each call allocates a new array of the same length, so callers can reorder or overwrite the
    // result without touching the static list the other methods read.
    int length = allFieldNames.length;
    String[] copy = new String[length];
    
    // This is a shallow copy, which is enough here because the elements are immutable Strings.
    System.arraycopy(allFieldNames, 0, copy, 0, length);
    return copy;
  }
  
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new raw HashSet is built on every call, so callers may change it freely. Its iteration
    // order is unspecified, but that does not affect the output, because writeBody emits elements
    // in its own fixed order.
    Set fields = new HashSet();
    for (int i = 0; i < allFieldNames.length; i++) {
      fields.add(allFieldNames[i]);
    }
    return fields;
  }
  
  protected String[] getIgnoredFields()
  {
    // Copies the instance array the same way getExportFields copies the static one, so the array
    // returned to callers and curveFieldNames never share storage.
    int length = this.curveFieldNames.length;
    String[] copy = new String[length];
    
    System.arraycopy(this.curveFieldNames, 0, copy, 0, length);
    return copy;
  }
}
