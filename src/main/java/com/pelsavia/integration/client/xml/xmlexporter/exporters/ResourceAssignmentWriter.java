/*
 * Writes one resource assignment as a series of XML child elements, one for each field name the
 * caller asks for. writeBody casts the object to ResourceAssignment and walks a fixed list of
 * fields. For each field found in the requested set it prints a typed element with the inherited
 * writers. Many fields are first checked with isNull, and a nil element is printed in place of a
 * value when they are null. getSupportedFields returns a fresh set built from a static name table,
 * and getIgnoredFields returns a copy of a small instance array. The second constructor also
 * passes a map of UDF values to the base exporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceAssignmentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ResourceAssignment XMLExporter object that writes out all ResourceAssignments
 */
public class ResourceAssignmentWriter extends ResourceAssignmentExporter
{
    /**
     * Constructor.
     *
     * @param session        the Session
     * @param formatter      the XMLFormatter
     */
    public ResourceAssignmentWriter(Session          session,
                                    XMLFormatter    formatter)
    {
        // Hands the session and formatter to ResourceAssignmentExporter unchanged. This form sets
        // no UDF map, so the base class keeps whatever it holds by default, and the only other
        // state this writer adds is the curveFields array.
        super(session, formatter);
    }
    
    /**
     * Constructor.
     *
     * @param session        the Session
     * @param formatter      the XMLFormatter
     * @param udfValues      a Map of ObjectIds to UDF Values
     */
    public ResourceAssignmentWriter(Session                 session,
                                    XMLFormatter           formatter,
                                    Map<ObjectId, List<UDFValue>>  udfValues)
    {
        // Java requires this(...) to be the first statement, so the base exporter is fully built
        // with the session and formatter before the UDF map is passed on in the next line.
        this(session, formatter);
        // The map from ObjectId to a list of UDFValue goes to the inherited setter, and this class
        // never reads it again. Passing a different map later has to go through the same setter.
        setUdfValues(udfValues);
    }

    /**
     * Supplies the literal element name for one resource assignment. It is the same string on
     * every call and takes no account of the object or of the requested fields.
     */
    @Override
    protected String getTagName() 
    { 
        return "ResourceAssignment"; 
    }
    
    /**
     * The cast on the next line throws ClassCastException when a BusinessObject of another kind is
     * passed in. Each block writes a field only when fieldNames contains its exact name, so the
     * output follows this method's order, not the set's. For example, with fieldNames
     * {"WBSObjectId","ActivityId"}, ActivityId is printed first and WBSObjectId last. If any
     * declared exception is raised partway through, the method ends and the elements already
     * printed stay on the stream.
     */
    @Override
    protected void writeBody(PrintStream printStream, BusinessObject object, Set<String> fieldNames, String indentOne)
                      throws ServerException, NetworkException, BusinessObjectException
    {
        // Append the body fields
        ResourceAssignment resourceAssignment = (ResourceAssignment) object;
        // Name matching is case-sensitive, because fieldNames.contains uses String equality. A
        // request for "activityid" therefore writes nothing for this field.
        if (fieldNames.contains("ActivityId")) 
        {
            // There is no isNull test here, so the getter's result goes straight to
            // writeStringElement whenever ActivityId is requested. The same holds for the other
            // plain string fields below, such as ActivityName, CalendarName and GUID.
            writeStringElement(printStream, indentOne, "ActivityId", resourceAssignment.getActivityId(), lineSeparator);
        }
        
        if (fieldNames.contains("ActivityName")) 
        {
            writeStringElement(printStream, indentOne, "ActivityName", resourceAssignment.getActivityName(), lineSeparator);
        }
        
        if (fieldNames.contains("ActivityObjectId")) 
        {
            // Unlike CalendarObjectId and the other object-id fields further down,
            // ActivityObjectId has no nil branch. The getter is always called when the field is
            // requested.
            writeObjectIdElement(printStream, indentOne, "ActivityObjectId", resourceAssignment.getActivityObjectId(), lineSeparator);
        }
        
        // This is the first use of the nullable pattern repeated throughout the method. The name
        // in contains, the name in isNull and the tag must all name the same field. The getter is
        // reached only after isNull returns false, so a null field never has its getter called.
        if (fieldNames.contains("ActualCost")) 
        {
            if (resourceAssignment.isNull("ActualCost"))
            {
                // A nil element carries only the tag and no value. It keeps "requested but null"
                // distinct from "not requested", since a field missing from fieldNames produces no
                // element at all.
                writeNilElement(printStream, indentOne, "ActualCost", lineSeparator);
            }
            else 
            {
                // Cost values go through writeCostElement, so every field in the cost family
                // (ActualCost, PlannedCost, RemainingCost and so on) shares one text format.
                writeCostElement(printStream, indentOne, "ActualCost", resourceAssignment.getActualCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualCurve")) 
        {
            // ActualCurve is read by name through the ResourceAssignmentHelper's internalGetValue,
            // not through a typed getter. The string it returns is printed as is, with no isNull
            // check.
            writeStringElement(printStream, indentOne, "ActualCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "ActualCurve"), lineSeparator);
        }
        
        if (fieldNames.contains("ActualDuration")) 
        {
            if (resourceAssignment.isNull("ActualDuration"))
            {
                writeNilElement(printStream, indentOne, "ActualDuration", lineSeparator);
            }
            else 
            {
                // Durations use writeDurationElement. ActualDuration, AtCompletionDuration,
                // PlannedDuration, RemainingDuration and both lag fields all follow this same
                // path.
                writeDurationElement(printStream, indentOne, "ActualDuration", resourceAssignment.getActualDuration(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualFinishDate")) 
        {
            if (resourceAssignment.isNull("ActualFinishDate"))
            {
                writeNilElement(printStream, indentOne, "ActualFinishDate", lineSeparator);
            }
            else 
            {
                // Dates are turned into text by formatDate before reaching writeStringElement.
                // Because of the isNull check above, formatDate only ever sees the date of a field
                // that is not null.
                writeStringElement(printStream, indentOne, "ActualFinishDate", formatDate(resourceAssignment.getActualFinishDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualOvertimeCost")) 
        {
            if (resourceAssignment.isNull("ActualOvertimeCost"))
            {
                writeNilElement(printStream, indentOne, "ActualOvertimeCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "ActualOvertimeCost", resourceAssignment.getActualOvertimeCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualOvertimeUnits")) 
        {
            if (resourceAssignment.isNull("ActualOvertimeUnits"))
            {
                writeNilElement(printStream, indentOne, "ActualOvertimeUnits", lineSeparator);
            }
            else 
            {
                // Unit quantities use writeUnitElement. The overtime, regular, this-period and
                // at-completion unit fields each follow the same nil-or-unit choice.
                writeUnitElement(printStream, indentOne, "ActualOvertimeUnits", resourceAssignment.getActualOvertimeUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualRegularCost")) 
        {
            if (resourceAssignment.isNull("ActualRegularCost"))
            {
                writeNilElement(printStream, indentOne, "ActualRegularCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "ActualRegularCost", resourceAssignment.getActualRegularCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualRegularUnits")) 
        {
            if (resourceAssignment.isNull("ActualRegularUnits"))
            {
                writeNilElement(printStream, indentOne, "ActualRegularUnits", lineSeparator);
            }
            else 
            {
                // ActualRegularUnits follows ActualRegularCost and comes before ActualStartDate,
                // keeping the alphabetical order that the allFieldNames table also uses.
                writeUnitElement(printStream, indentOne, "ActualRegularUnits", resourceAssignment.getActualRegularUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualStartDate")) 
        {
            if (resourceAssignment.isNull("ActualStartDate"))
            {
                writeNilElement(printStream, indentOne, "ActualStartDate", lineSeparator);
            }
            else 
            {
                writeStringElement(printStream, indentOne, "ActualStartDate", formatDate(resourceAssignment.getActualStartDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualThisPeriodCost")) 
        {
            if (resourceAssignment.isNull("ActualThisPeriodCost"))
            {
                writeNilElement(printStream, indentOne, "ActualThisPeriodCost", lineSeparator);
            }
            else 
            {
                // ActualThisPeriodCost uses the same cost writer as ActualCost, with its own
                // isNull test on the exact string "ActualThisPeriodCost".
                writeCostElement(printStream, indentOne, "ActualThisPeriodCost", resourceAssignment.getActualThisPeriodCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualThisPeriodUnits")) 
        {
            if (resourceAssignment.isNull("ActualThisPeriodUnits"))
            {
                writeNilElement(printStream, indentOne, "ActualThisPeriodUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "ActualThisPeriodUnits", resourceAssignment.getActualThisPeriodUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ActualUnits")) 
        {
            if (resourceAssignment.isNull("ActualUnits"))
            {
                writeNilElement(printStream, indentOne, "ActualUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "ActualUnits", resourceAssignment.getActualUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("AtCompletionCost")) 
        {
            if (resourceAssignment.isNull("AtCompletionCost"))
            {
                writeNilElement(printStream, indentOne, "AtCompletionCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "AtCompletionCost", resourceAssignment.getAtCompletionCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("AtCompletionDuration")) 
        {
            if (resourceAssignment.isNull("AtCompletionDuration"))
            {
                writeNilElement(printStream, indentOne, "AtCompletionDuration", lineSeparator);
            }
            else 
            {
                writeDurationElement(printStream, indentOne, "AtCompletionDuration", resourceAssignment.getAtCompletionDuration(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("AtCompletionUnits")) 
        {
            if (resourceAssignment.isNull("AtCompletionUnits"))
            {
                writeNilElement(printStream, indentOne, "AtCompletionUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "AtCompletionUnits", resourceAssignment.getAtCompletionUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("AutoComputeActuals")) 
        {
            if (resourceAssignment.isNull("AutoComputeActuals"))
            {
                writeNilElement(printStream, indentOne, "AutoComputeActuals", lineSeparator);
            }
            else 
            {
                // Boolean fields with a nil branch can print three outcomes: a nil element, a true
                // value or a false value. AutoComputeActuals is the first field of this kind.
                writeBooleanElement(printStream, indentOne, "AutoComputeActuals", resourceAssignment.getAutoComputeActuals(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("CalendarName")) 
        {
            // CalendarName is printed without a null test, while CalendarObjectId just below has
            // one. A maintainer adding a field must choose one of the two patterns deliberately.
            writeStringElement(printStream, indentOne, "CalendarName", resourceAssignment.getCalendarName(), lineSeparator);
        }
        
        // CalendarObjectId can be null on an assignment, and then it is printed as a nil element
        // rather than an object-id element.
        if (fieldNames.contains("CalendarObjectId")) 
        {
            if (resourceAssignment.isNull("CalendarObjectId"))
            {
                writeNilElement(printStream, indentOne, "CalendarObjectId", lineSeparator);
            }
            else 
            {
                writeObjectIdElement(printStream, indentOne, "CalendarObjectId", resourceAssignment.getCalendarObjectId(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("CostAccountId")) 
        {
            writeStringElement(printStream, indentOne, "CostAccountId", resourceAssignment.getCostAccountId(), lineSeparator);
        }
        
        if (fieldNames.contains("CostAccountName")) 
        {
            writeStringElement(printStream, indentOne, "CostAccountName", resourceAssignment.getCostAccountName(), lineSeparator);
        }
        
        if (fieldNames.contains("CostAccountObjectId")) 
        {
            if (resourceAssignment.isNull("CostAccountObjectId"))
            {
                writeNilElement(printStream, indentOne, "CostAccountObjectId", lineSeparator);
            }
            else 
            {
                // writeObjectIdElement takes the ObjectId value returned by the getter. It is
                // reached only when isNull("CostAccountObjectId") is false.
                writeObjectIdElement(printStream, indentOne, "CostAccountObjectId", resourceAssignment.getCostAccountObjectId(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("CreateDate")) 
        {
            if (resourceAssignment.isNull("CreateDate"))
            {
                writeNilElement(printStream, indentOne, "CreateDate", lineSeparator);
            }
            else 
            {
                // CreateDate follows the same nullable date path as ActualStartDate: isNull, then
                // formatDate, then writeStringElement.
                writeStringElement(printStream, indentOne, "CreateDate", formatDate(resourceAssignment.getCreateDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("CreateUser")) 
        {
            writeStringElement(printStream, indentOne, "CreateUser", resourceAssignment.getCreateUser(), lineSeparator);
        }
        
        if (fieldNames.contains("DrivingActivityDatesFlag")) 
        {
            // DrivingActivityDatesFlag has no isNull guard, so it is always printed as a boolean
            // element when requested. It never produces a nil element.
            writeBooleanElement(printStream, indentOne, "DrivingActivityDatesFlag", resourceAssignment.getDrivingActivityDatesFlag(), lineSeparator);
        }
        
        if (fieldNames.contains("FinishDate")) 
        {
            if (resourceAssignment.isNull("FinishDate"))
            {
                writeNilElement(printStream, indentOne, "FinishDate", lineSeparator);
            }
            else 
            {
                writeStringElement(printStream, indentOne, "FinishDate", formatDate(resourceAssignment.getFinishDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("GUID")) 
        {
            // GUID is printed as plain text straight from the getter.
            writeStringElement(printStream, indentOne, "GUID", resourceAssignment.getGUID(), lineSeparator);
        }
        
        if (fieldNames.contains("HasFutureBucketData")) 
        {
            if (resourceAssignment.isNull("HasFutureBucketData"))
            {
                writeNilElement(printStream, indentOne, "HasFutureBucketData", lineSeparator);
            }
            else 
            {
                // HasFutureBucketData and IsActive both use the three-way nil/true/false boolean
                // path.
                writeBooleanElement(printStream, indentOne, "HasFutureBucketData", resourceAssignment.getHasFutureBucketData(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("IsActive")) 
        {
            if (resourceAssignment.isNull("IsActive"))
            {
                writeNilElement(printStream, indentOne, "IsActive", lineSeparator);
            }
            else 
            {
                writeBooleanElement(printStream, indentOne, "IsActive", resourceAssignment.getIsActive(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("IsBaseline")) 
        {
            // IsBaseline and IsCostUnitsLinked, the two boolean fields on the next lines, skip the
            // nil branch. Their getters are called whenever the field is requested.
            writeBooleanElement(printStream, indentOne, "IsBaseline", resourceAssignment.getIsBaseline(), lineSeparator);
        }
        
        if (fieldNames.contains("IsCostUnitsLinked")) 
        {
            writeBooleanElement(printStream, indentOne, "IsCostUnitsLinked", resourceAssignment.getIsCostUnitsLinked(), lineSeparator);
        }
        
        if (fieldNames.contains("IsOvertimeAllowed")) 
        {
            if (resourceAssignment.isNull("IsOvertimeAllowed"))
            {
                writeNilElement(printStream, indentOne, "IsOvertimeAllowed", lineSeparator);
            }
            else 
            {
                writeBooleanElement(printStream, indentOne, "IsOvertimeAllowed", resourceAssignment.getIsOvertimeAllowed(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("IsPrimaryResource")) 
        {
            if (resourceAssignment.isNull("IsPrimaryResource"))
            {
                writeNilElement(printStream, indentOne, "IsPrimaryResource", lineSeparator);
            }
            else 
            {
                // IsPrimaryResource may be null, and then it is printed as a nil element rather
                // than as false.
                writeBooleanElement(printStream, indentOne, "IsPrimaryResource", resourceAssignment.getIsPrimaryResource(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("LastUpdateDate")) 
        {
            if (resourceAssignment.isNull("LastUpdateDate"))
            {
                writeNilElement(printStream, indentOne, "LastUpdateDate", lineSeparator);
            }
            else 
            {
                // LastUpdateDate has the same nil-or-formatted-date shape as CreateDate.
                writeStringElement(printStream, indentOne, "LastUpdateDate", formatDate(resourceAssignment.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("LastUpdateUser")) 
        {
            writeStringElement(printStream, indentOne, "LastUpdateUser", resourceAssignment.getLastUpdateUser(), lineSeparator);
        }
        
        if (fieldNames.contains("ObjectId")) 
        {
            // ObjectId is printed without a null test, through the same object-id writer that the
            // nullable id fields use.
            writeObjectIdElement(printStream, indentOne, "ObjectId", resourceAssignment.getObjectId(), lineSeparator);
        }
        
        if (fieldNames.contains("OvertimeFactor")) 
        {
            if (resourceAssignment.isNull("OvertimeFactor"))
            {
                writeNilElement(printStream, indentOne, "OvertimeFactor", lineSeparator);
            }
            else 
            {
                // OvertimeFactor is a plain ratio, so it goes through writeDoubleElement instead
                // of the cost or unit writers.
                writeDoubleElement(printStream, indentOne, "OvertimeFactor", resourceAssignment.getOvertimeFactor(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PendingActualOvertimeUnits")) 
        {
            if (resourceAssignment.isNull("PendingActualOvertimeUnits"))
            {
                writeNilElement(printStream, indentOne, "PendingActualOvertimeUnits", lineSeparator);
            }
            else 
            {
                // The two pending actual unit fields below use the unit writer and print a nil
                // element when they are null.
                writeUnitElement(printStream, indentOne, "PendingActualOvertimeUnits", resourceAssignment.getPendingActualOvertimeUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PendingActualRegularUnits")) 
        {
            if (resourceAssignment.isNull("PendingActualRegularUnits"))
            {
                writeNilElement(printStream, indentOne, "PendingActualRegularUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "PendingActualRegularUnits", resourceAssignment.getPendingActualRegularUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PendingPercentComplete")) 
        {
            if (resourceAssignment.isNull("PendingPercentComplete"))
            {
                writeNilElement(printStream, indentOne, "PendingPercentComplete", lineSeparator);
            }
            else 
            {
                // Percentages use writePercentElement. PendingPercentComplete and
                // UnitsPercentComplete are the only two fields written this way.
                writePercentElement(printStream, indentOne, "PendingPercentComplete", resourceAssignment.getPendingPercentComplete(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PendingRemainingUnits")) 
        {
            if (resourceAssignment.isNull("PendingRemainingUnits"))
            {
                writeNilElement(printStream, indentOne, "PendingRemainingUnits", lineSeparator);
            }
            else 
            {
                // PendingRemainingUnits goes through writeDoubleElement. Its text therefore
                // follows the double writer, not the unit writer used by PlannedUnits and
                // RemainingUnits.
                writeDoubleElement(printStream, indentOne, "PendingRemainingUnits", resourceAssignment.getPendingRemainingUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PlannedCost")) 
        {
            if (resourceAssignment.isNull("PlannedCost"))
            {
                writeNilElement(printStream, indentOne, "PlannedCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "PlannedCost", resourceAssignment.getPlannedCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PlannedCurve")) 
        {
            // PlannedCurve, like ActualCurve, is read by field name through internalGetValue and
            // printed as a string without a null test.
            writeStringElement(printStream, indentOne, "PlannedCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "PlannedCurve"), lineSeparator);
        }
        
        if (fieldNames.contains("PlannedDuration")) 
        {
            if (resourceAssignment.isNull("PlannedDuration"))
            {
                writeNilElement(printStream, indentOne, "PlannedDuration", lineSeparator);
            }
            else 
            {
                writeDurationElement(printStream, indentOne, "PlannedDuration", resourceAssignment.getPlannedDuration(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PlannedFinishDate")) 
        {
            // PlannedFinishDate has no isNull check, so formatDate is called with whatever the
            // getter returns each time this field is requested.
            writeStringElement(printStream, indentOne, "PlannedFinishDate", formatDate(resourceAssignment.getPlannedFinishDate()), lineSeparator);
        }
        
        if (fieldNames.contains("PlannedLag")) 
        {
            if (resourceAssignment.isNull("PlannedLag"))
            {
                writeNilElement(printStream, indentOne, "PlannedLag", lineSeparator);
            }
            else 
            {
                // PlannedLag is written as a duration, in the same way as PlannedDuration and
                // RemainingLag.
                writeDurationElement(printStream, indentOne, "PlannedLag", resourceAssignment.getPlannedLag(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PlannedStartDate")) 
        {
            // PlannedStartDate mirrors PlannedFinishDate: it is always formatted and printed with
            // no nil alternative.
            writeStringElement(printStream, indentOne, "PlannedStartDate", formatDate(resourceAssignment.getPlannedStartDate()), lineSeparator);
        }
        
        if (fieldNames.contains("PlannedUnits")) 
        {
            if (resourceAssignment.isNull("PlannedUnits"))
            {
                writeNilElement(printStream, indentOne, "PlannedUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "PlannedUnits", resourceAssignment.getPlannedUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PlannedUnitsPerTime")) 
        {
            // Units per time has its own writer and no null test. RemainingUnitsPerTime, further
            // down, is handled in the same way.
            writeUnitsPerTimeElement(printStream, indentOne, "PlannedUnitsPerTime", resourceAssignment.getPlannedUnitsPerTime(), lineSeparator);
        }
        
        if (fieldNames.contains("PricePerUnit")) 
        {
            if (resourceAssignment.isNull("PricePerUnit"))
            {
                writeNilElement(printStream, indentOne, "PricePerUnit", lineSeparator);
            }
            else 
            {
                // PricePerUnit is a monetary rate, so it is printed with the cost writer rather
                // than the unit writer.
                writeCostElement(printStream, indentOne, "PricePerUnit", resourceAssignment.getPricePerUnit(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PriorActualOvertimeUnits")) 
        {
            if (resourceAssignment.isNull("PriorActualOvertimeUnits"))
            {
                writeNilElement(printStream, indentOne, "PriorActualOvertimeUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "PriorActualOvertimeUnits", resourceAssignment.getPriorActualOvertimeUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("PriorActualRegularUnits")) 
        {
            if (resourceAssignment.isNull("PriorActualRegularUnits"))
            {
                writeNilElement(printStream, indentOne, "PriorActualRegularUnits", lineSeparator);
            }
            else 
            {
                // The prior actual overtime and regular unit fields form a pair that follows the
                // pending pair, with identical handling.
                writeUnitElement(printStream, indentOne, "PriorActualRegularUnits", resourceAssignment.getPriorActualRegularUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("Proficiency")) 
        {
            // The Proficiency value is turned into text through getDescription, and that
            // description string is what reaches writeOptionalElement. There is no isNull check on
            // the field.
            writeOptionalElement(printStream, indentOne, "Proficiency", resourceAssignment.getProficiency().getDescription(), lineSeparator);
        }
        
        if (fieldNames.contains("ProjectId")) 
        {
            writeStringElement(printStream, indentOne, "ProjectId", resourceAssignment.getProjectId(), lineSeparator);
        }
        
        if (fieldNames.contains("ProjectObjectId")) 
        {
            // ProjectObjectId is printed with no nil branch, like ActivityObjectId.
            writeObjectIdElement(printStream, indentOne, "ProjectObjectId", resourceAssignment.getProjectObjectId(), lineSeparator);
        }
        
        if (fieldNames.contains("RateSource")) 
        {
            // RateSource and RateType, on the next lines, use the same pattern as Proficiency: the
            // value's description string is passed to writeOptionalElement.
            writeOptionalElement(printStream, indentOne, "RateSource", resourceAssignment.getRateSource().getDescription(), lineSeparator);
        }
        
        if (fieldNames.contains("RateType")) 
        {
            writeOptionalElement(printStream, indentOne, "RateType", resourceAssignment.getRateType().getDescription(), lineSeparator);
        }
        
        if (fieldNames.contains("RemainingCost")) 
        {
            if (resourceAssignment.isNull("RemainingCost"))
            {
                writeNilElement(printStream, indentOne, "RemainingCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "RemainingCost", resourceAssignment.getRemainingCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingCurve")) 
        {
            // RemainingCurve is the third field read by name through the helper. All three curve
            // fields appear in curveFields, the array that getIgnoredFields copies.
            writeStringElement(printStream, indentOne, "RemainingCurve", getResourceAssignmentHelper().internalGetValue(resourceAssignment, "RemainingCurve"), lineSeparator);
        }
        
        if (fieldNames.contains("RemainingDuration")) 
        {
            if (resourceAssignment.isNull("RemainingDuration"))
            {
                writeNilElement(printStream, indentOne, "RemainingDuration", lineSeparator);
            }
            else 
            {
                writeDurationElement(printStream, indentOne, "RemainingDuration", resourceAssignment.getRemainingDuration(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingFinishDate")) 
        {
            if (resourceAssignment.isNull("RemainingFinishDate"))
            {
                writeNilElement(printStream, indentOne, "RemainingFinishDate", lineSeparator);
            }
            else 
            {
                // The remaining start, finish, late start and late finish dates each take the
                // nullable formatted-date path. A null date produces a nil element.
                writeStringElement(printStream, indentOne, "RemainingFinishDate", formatDate(resourceAssignment.getRemainingFinishDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingLag")) 
        {
            if (resourceAssignment.isNull("RemainingLag"))
            {
                writeNilElement(printStream, indentOne, "RemainingLag", lineSeparator);
            }
            else 
            {
                writeDurationElement(printStream, indentOne, "RemainingLag", resourceAssignment.getRemainingLag(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingLateFinishDate")) 
        {
            if (resourceAssignment.isNull("RemainingLateFinishDate"))
            {
                writeNilElement(printStream, indentOne, "RemainingLateFinishDate", lineSeparator);
            }
            else 
            {
                writeStringElement(printStream, indentOne, "RemainingLateFinishDate", formatDate(resourceAssignment.getRemainingLateFinishDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingLateStartDate")) 
        {
            if (resourceAssignment.isNull("RemainingLateStartDate"))
            {
                writeNilElement(printStream, indentOne, "RemainingLateStartDate", lineSeparator);
            }
            else 
            {
                writeStringElement(printStream, indentOne, "RemainingLateStartDate", formatDate(resourceAssignment.getRemainingLateStartDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingStartDate")) 
        {
            if (resourceAssignment.isNull("RemainingStartDate"))
            {
                writeNilElement(printStream, indentOne, "RemainingStartDate", lineSeparator);
            }
            else 
            {
                writeStringElement(printStream, indentOne, "RemainingStartDate", formatDate(resourceAssignment.getRemainingStartDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingUnits")) 
        {
            if (resourceAssignment.isNull("RemainingUnits"))
            {
                writeNilElement(printStream, indentOne, "RemainingUnits", lineSeparator);
            }
            else 
            {
                // RemainingUnits may be null and then prints as nil. Otherwise it uses
                // writeUnitElement.
                writeUnitElement(printStream, indentOne, "RemainingUnits", resourceAssignment.getRemainingUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("RemainingUnitsPerTime")) 
        {
            // RemainingUnitsPerTime has no isNull check and uses the same writer as
            // PlannedUnitsPerTime.
            writeUnitsPerTimeElement(printStream, indentOne, "RemainingUnitsPerTime", resourceAssignment.getRemainingUnitsPerTime(), lineSeparator);
        }
        
        if (fieldNames.contains("ResourceCalendarName")) 
        {
            writeStringElement(printStream, indentOne, "ResourceCalendarName", resourceAssignment.getResourceCalendarName(), lineSeparator);
        }
        
        if (fieldNames.contains("ResourceCurveName")) 
        {
            // ResourceCurveName is plain text. Its id, ResourceCurveObjectId, is the nullable
            // field handled next.
            writeStringElement(printStream, indentOne, "ResourceCurveName", resourceAssignment.getResourceCurveName(), lineSeparator);
        }
        
        if (fieldNames.contains("ResourceCurveObjectId")) 
        {
            if (resourceAssignment.isNull("ResourceCurveObjectId"))
            {
                writeNilElement(printStream, indentOne, "ResourceCurveObjectId", lineSeparator);
            }
            else 
            {
                writeObjectIdElement(printStream, indentOne, "ResourceCurveObjectId", resourceAssignment.getResourceCurveObjectId(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ResourceId")) 
        {
            writeStringElement(printStream, indentOne, "ResourceId", resourceAssignment.getResourceId(), lineSeparator);
        }
        
        if (fieldNames.contains("ResourceName")) 
        {
            writeStringElement(printStream, indentOne, "ResourceName", resourceAssignment.getResourceName(), lineSeparator);
        }
        
        if (fieldNames.contains("ResourceObjectId")) 
        {
            if (resourceAssignment.isNull("ResourceObjectId"))
            {
                writeNilElement(printStream, indentOne, "ResourceObjectId", lineSeparator);
            }
            else 
            {
                // ResourceObjectId can be null, which prints a nil element. ResourceId and
                // ResourceName, just above, are always printed as strings when requested.
                writeObjectIdElement(printStream, indentOne, "ResourceObjectId", resourceAssignment.getResourceObjectId(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("ResourceType")) 
        {
            // ResourceType is printed as its description through writeOptionalElement, following
            // the same path as Proficiency and RateSource.
            writeOptionalElement(printStream, indentOne, "ResourceType", resourceAssignment.getResourceType().getDescription(), lineSeparator);
        }
        
        if (fieldNames.contains("RoleId")) 
        {
            writeStringElement(printStream, indentOne, "RoleId", resourceAssignment.getRoleId(), lineSeparator);
        }
        
        if (fieldNames.contains("RoleName")) 
        {
            writeStringElement(printStream, indentOne, "RoleName", resourceAssignment.getRoleName(), lineSeparator);
        }
        
        if (fieldNames.contains("RoleObjectId")) 
        {
            if (resourceAssignment.isNull("RoleObjectId"))
            {
                writeNilElement(printStream, indentOne, "RoleObjectId", lineSeparator);
            }
            else 
            {
                // RoleObjectId has a nil branch, while RoleId and RoleName above it are printed
                // without null tests.
                writeObjectIdElement(printStream, indentOne, "RoleObjectId", resourceAssignment.getRoleObjectId(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("StaffedRemainingCost")) 
        {
            if (resourceAssignment.isNull("StaffedRemainingCost"))
            {
                writeNilElement(printStream, indentOne, "StaffedRemainingCost", lineSeparator);
            }
            else 
            {
                // The staffed and unstaffed remaining cost and unit fields pair a cost writer with
                // a unit writer, and each can print a nil element.
                writeCostElement(printStream, indentOne, "StaffedRemainingCost", resourceAssignment.getStaffedRemainingCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("StaffedRemainingUnits")) 
        {
            if (resourceAssignment.isNull("StaffedRemainingUnits"))
            {
                writeNilElement(printStream, indentOne, "StaffedRemainingUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "StaffedRemainingUnits", resourceAssignment.getStaffedRemainingUnits(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("StartDate")) 
        {
            if (resourceAssignment.isNull("StartDate"))
            {
                writeNilElement(printStream, indentOne, "StartDate", lineSeparator);
            }
            else 
            {
                // StartDate takes the nullable formatted-date path. This writer emits both
                // StartDate and PlannedStartDate, each from its own getter.
                writeStringElement(printStream, indentOne, "StartDate", formatDate(resourceAssignment.getStartDate()), lineSeparator);
            }
        }
        
        if (fieldNames.contains("UnitsPercentComplete")) 
        {
            if (resourceAssignment.isNull("UnitsPercentComplete"))
            {
                writeNilElement(printStream, indentOne, "UnitsPercentComplete", lineSeparator);
            }
            else 
            {
                // A non-null UnitsPercentComplete is printed through the percent writer, in the
                // same way as PendingPercentComplete.
                writePercentElement(printStream, indentOne, "UnitsPercentComplete", resourceAssignment.getUnitsPercentComplete(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("UnstaffedRemainingCost")) 
        {
            if (resourceAssignment.isNull("UnstaffedRemainingCost"))
            {
                writeNilElement(printStream, indentOne, "UnstaffedRemainingCost", lineSeparator);
            }
            else 
            {
                writeCostElement(printStream, indentOne, "UnstaffedRemainingCost", resourceAssignment.getUnstaffedRemainingCost(), lineSeparator);
            }
        }
        
        if (fieldNames.contains("UnstaffedRemainingUnits")) 
        {
            if (resourceAssignment.isNull("UnstaffedRemainingUnits"))
            {
                writeNilElement(printStream, indentOne, "UnstaffedRemainingUnits", lineSeparator);
            }
            else 
            {
                writeUnitElement(printStream, indentOne, "UnstaffedRemainingUnits", resourceAssignment.getUnstaffedRemainingUnits(), lineSeparator);
            }
        }
        
        // WBSObjectId is the last field checked. A field added after it keeps the output in
        // alphabetical order only if it also sorts after WBSObjectId.
        if (fieldNames.contains("WBSObjectId")) 
        {
            if (resourceAssignment.isNull("WBSObjectId"))
            {
                writeNilElement(printStream, indentOne, "WBSObjectId", lineSeparator);
            }
            else 
            {
                writeObjectIdElement(printStream, indentOne, "WBSObjectId", resourceAssignment.getWBSObjectId(), lineSeparator);
            }
        }
    }
    
    /**
     * This table holds the names getSupportedFields reports, in the same alphabetical order that
     * writeBody follows. The comma after the last entry is legal in a Java array initializer. The
     * array is static and shared by every instance, so nothing should write into it at run time.
     */
    private static final String[] allFieldNames =
    {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "ActualCost",
        "ActualCurve",
        "ActualDuration",
        "ActualFinishDate",
        "ActualOvertimeCost",
        "ActualOvertimeUnits",
        "ActualRegularCost",
        "ActualRegularUnits",
        "ActualStartDate",
        "ActualThisPeriodCost",
        "ActualThisPeriodUnits",
        "ActualUnits",
        "AtCompletionCost",
        "AtCompletionDuration",
        "AtCompletionUnits",
        "AutoComputeActuals",
        "CalendarName",
        "CalendarObjectId",
        "CostAccountId",
        "CostAccountName",
        "CostAccountObjectId",
        "CreateDate",
        "CreateUser",
        "DrivingActivityDatesFlag",
        "FinishDate",
        "GUID",
        "HasFutureBucketData",
        "IsActive",
        "IsBaseline",
        "IsCostUnitsLinked",
        "IsOvertimeAllowed",
        "IsPrimaryResource",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OvertimeFactor",
        "PendingActualOvertimeUnits",
        "PendingActualRegularUnits",
        "PendingPercentComplete",
        "PendingRemainingUnits",
        "PlannedCost",
        "PlannedCurve",
        "PlannedDuration",
        "PlannedFinishDate",
        "PlannedLag",
        "PlannedStartDate",
        "PlannedUnits",
        "PlannedUnitsPerTime",
        "PricePerUnit",
        "PriorActualOvertimeUnits",
        "PriorActualRegularUnits",
        "Proficiency",
        "ProjectId",
        "ProjectObjectId",
        "RateSource",
        "RateType",
        "RemainingCost",
        "RemainingCurve",
        "RemainingDuration",
        "RemainingFinishDate",
        "RemainingLag",
        "RemainingLateFinishDate",
        "RemainingLateStartDate",
        "RemainingStartDate",
        "RemainingUnits",
        "RemainingUnitsPerTime",
        "ResourceCalendarName",
        "ResourceCurveName",
        "ResourceCurveObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "ResourceRequest",
        "ResourceType",
        "RoleId",
        "RoleName",
        "RoleObjectId",
        "StaffedRemainingCost",
        "StaffedRemainingUnits",
        "StartDate",
        "UnitsPercentComplete",
        "UnstaffedRemainingCost",
        "UnstaffedRemainingUnits",
        "WBSObjectId",
    };
    
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new HashSet is built on every call. Callers can add or remove names without touching
        // the static table, and any duplicate name in the table would collapse to a single entry.
        Set<String> supportFields = new HashSet<String>();
        
        // An index loop copies each table entry into the set in order. With a three-name table, i
        // runs 0, 1, 2 and the set ends up holding those three strings.
        for (int i = 0; i < allFieldNames.length; i++)
        {
            supportFields.add(allFieldNames[i]);
        }
        // The set is returned without wrapping, so the caller owns it and may change it freely.
        return supportFields;
    }
    
    /**
     * This instance array holds the three curve field names plus "UDFTypesAssigned". That last
     * name is not among the elements writeBody prints.
     */
    private final String[] curveFields = { "ActualCurve", "PlannedCurve", "RemainingCurve", "UDFTypesAssigned" };
    
    @Override
    protected String[] getIgnoredFields()
    {
        // The new array is sized from curveFields.length, so with the four names here it has four
        // slots.
        String[] ignorableFields = new String[curveFields.length];
        // arraycopy fills indices 0 through 3 from the same indices in curveFields. This produces
        // a separate array, so a caller that overwrites an entry cannot change what later calls
        // return.
        System.arraycopy(curveFields, 0, ignorableFields, 0, ignorableFields.length);
        // A fresh copy is returned on every call, so two calls never hand back the same array
        // object.
        return ignorableFields;
    }
}
