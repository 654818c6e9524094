/*
 * Turns ResourceAssignment business objects into XML, writing one child element for each requested
 * field through write helpers inherited from ResourceAssignmentBaseExporter. The constructors pass
 * the client Session and a SpacingCache to the superclass, and can also supply a map of UDF values
 * keyed by ObjectId. exportFields runs a fixed sequence of checks against the caller's field set.
 * For each field it writes a nil element, a plain value, a date converted by processXMLDate, an
 * enum code or a raw value from the helper. getFields, getFieldsSet and getIgnoredFields each
 * return a new copy, so the arrays held by the class are never handed out.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  Exporter class for the ResourceAssignment BusinessObject. 
 */
public class ResourceAssignmentExporter extends
        ResourceAssignmentBaseExporter
{
    /**
     * Element name returned by getBOName. Because it is a static final literal, every call returns
     * the same String instance.
     */
    private static final String BONAME = "ResourceAssignment";

    /**
     * Builds an exporter with no UDF value map. All setup goes to the superclass constructor with
     * the same session and spacing cache.
     */
    public ResourceAssignmentExporter(Session session,
            SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Variant that also supplies UDF values: each ObjectId key maps to the list of UDFValue
     * entries for that object.
     */
    public ResourceAssignmentExporter(Session session,
            SpacingCache sc, 
            Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Chains to the two-argument constructor first, so the superclass is initialised before
        // the map is stored. Java requires this call to be the first statement, which fixes the
        // order.
        this(session, sc);
        // The map is stored through the inherited setter. This class keeps no field of its own for
        // it.
        this.setUDFValueMap(hmUDFValue);
    }

    /**
     * Gets the identifier by casting to ResourceAssignment, so the argument must be of that type.
     * Any other BusinessObject fails with a ClassCastException before the getter runs, and a null
     * argument fails when the getter is called.
     */
    protected ObjectId getObjectId(BusinessObject bo) 
        throws BusinessObjectException
    {
        return ((ResourceAssignment)bo).getObjectId();
    }
    /**
     * Supplies the element name for this object type by returning the BONAME constant.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes one element for each recognised name found in fields, indented by strPadding and
     * followed by m_sLineSeparator. Output order comes from the order of the checks below, not
     * from the set. For fields = {"ActualCost", "ActivityId"}, the ActivityId element is written
     * first, then ActualCost. Names with no check here are skipped without output, and an empty
     * set writes nothing. fields must not be null, because the first contains call would throw a
     * NullPointerException.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo,
            Set<String> fields, String strPadding)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // The single cast up front lets every branch use typed getters. A BusinessObject of
        // another type fails here with a ClassCastException before anything is written to ps.
        ResourceAssignment resourceassignment = (ResourceAssignment)bo;

        // Most fields follow this pattern. isNull is asked about the field by name, and only when
        // it reports not null is the typed getter called. A missing value therefore becomes a nil
        // element instead of a null argument to writeElement.
        if (fields.contains("ActivityId"))
        {
            if (resourceassignment.isNull("ActivityId"))
                writeNilElement(ps, strPadding, "ActivityId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActivityId",
                    resourceassignment.getActivityId(), m_sLineSeparator);
        }

        if (fields.contains("ActivityName"))
        {
            if (resourceassignment.isNull("ActivityName"))
                writeNilElement(ps, strPadding, "ActivityName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActivityName",
                    resourceassignment.getActivityName(), m_sLineSeparator);
        }

        // This field has no isNull check, so writeElement always receives whatever
        // getActivityObjectId returns. ObjectId and ProjectObjectId are written in the same
        // unguarded way further down.
        if (fields.contains("ActivityObjectId"))
        {
            writeElement(ps, strPadding, "ActivityObjectId",
                    resourceassignment.getActivityObjectId(), m_sLineSeparator);
        }

        if (fields.contains("ActualCost"))
        {
            if (resourceassignment.isNull("ActualCost"))
                writeNilElement(ps, strPadding, "ActualCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualCost",
                    resourceassignment.getActualCost(), m_sLineSeparator);
        }

        // Curve values are not read through a typed getter. The stored value is fetched by field
        // name from the helper that getBOHelper returns and passed straight to writeElement.
        // PlannedCurve and RemainingCurve below repeat this form.
        if (fields.contains("ActualCurve"))
        {
            if (resourceassignment.isNull("ActualCurve"))
                writeNilElement(ps, strPadding, "ActualCurve", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualCurve",
                    this.getBOHelper().internalGetValue(resourceassignment, "ActualCurve"),
                    m_sLineSeparator);
        }

        if (fields.contains("ActualDuration"))
        {
            if (resourceassignment.isNull("ActualDuration"))
                writeNilElement(ps, strPadding, "ActualDuration", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualDuration",
                    resourceassignment.getActualDuration(), m_sLineSeparator);
        }

        // Date fields pass through processXMLDate before writing, so the element text is what that
        // conversion yields, not the raw getter result. Every field here whose name ends in Date
        // goes through it.
        if (fields.contains("ActualFinishDate"))
        {
            if (resourceassignment.isNull("ActualFinishDate"))
                writeNilElement(ps, strPadding, "ActualFinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualFinishDate",
                        processXMLDate(resourceassignment.getActualFinishDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("ActualOvertimeCost"))
        {
            if (resourceassignment.isNull("ActualOvertimeCost"))
                writeNilElement(ps, strPadding, "ActualOvertimeCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualOvertimeCost",
                    resourceassignment.getActualOvertimeCost(), m_sLineSeparator);
        }

        if (fields.contains("ActualOvertimeUnits"))
        {
            if (resourceassignment.isNull("ActualOvertimeUnits"))
                writeNilElement(ps, strPadding, "ActualOvertimeUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualOvertimeUnits",
                    resourceassignment.getActualOvertimeUnits(), m_sLineSeparator);
        }

        if (fields.contains("ActualRegularCost"))
        {
            if (resourceassignment.isNull("ActualRegularCost"))
                writeNilElement(ps, strPadding, "ActualRegularCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualRegularCost",
                    resourceassignment.getActualRegularCost(), m_sLineSeparator);
        }

        if (fields.contains("ActualRegularUnits"))
        {
            if (resourceassignment.isNull("ActualRegularUnits"))
                writeNilElement(ps, strPadding, "ActualRegularUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualRegularUnits",
                    resourceassignment.getActualRegularUnits(), m_sLineSeparator);
        }

        if (fields.contains("ActualStartDate"))
        {
            if (resourceassignment.isNull("ActualStartDate"))
                writeNilElement(ps, strPadding, "ActualStartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualStartDate",
                        processXMLDate(resourceassignment.getActualStartDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("ActualThisPeriodCost"))
        {
            if (resourceassignment.isNull("ActualThisPeriodCost"))
                writeNilElement(ps, strPadding, "ActualThisPeriodCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualThisPeriodCost",
                    resourceassignment.getActualThisPeriodCost(), m_sLineSeparator);
        }

        if (fields.contains("ActualThisPeriodUnits"))
        {
            if (resourceassignment.isNull("ActualThisPeriodUnits"))
                writeNilElement(ps, strPadding, "ActualThisPeriodUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualThisPeriodUnits",
                    resourceassignment.getActualThisPeriodUnits(), m_sLineSeparator);
        }

        if (fields.contains("ActualUnits"))
        {
            if (resourceassignment.isNull("ActualUnits"))
                writeNilElement(ps, strPadding, "ActualUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ActualUnits",
                    resourceassignment.getActualUnits(), m_sLineSeparator);
        }

        if (fields.contains("AtCompletionCost"))
        {
            if (resourceassignment.isNull("AtCompletionCost"))
                writeNilElement(ps, strPadding, "AtCompletionCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "AtCompletionCost",
                    resourceassignment.getAtCompletionCost(), m_sLineSeparator);
        }

        if (fields.contains("AtCompletionDuration"))
        {
            if (resourceassignment.isNull("AtCompletionDuration"))
                writeNilElement(ps, strPadding, "AtCompletionDuration", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "AtCompletionDuration",
                    resourceassignment.getAtCompletionDuration(), m_sLineSeparator);
        }

        if (fields.contains("AtCompletionUnits"))
        {
            if (resourceassignment.isNull("AtCompletionUnits"))
                writeNilElement(ps, strPadding, "AtCompletionUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "AtCompletionUnits",
                    resourceassignment.getAtCompletionUnits(), m_sLineSeparator);
        }

        // Among the flag fields, only DrivingActivityDatesFlag, IsBaseline and IsCostUnitsLinked
        // skip the isNull check. The rest, like this one, can produce a nil element.
        if (fields.contains("AutoComputeActuals"))
        {
            if (resourceassignment.isNull("AutoComputeActuals"))
                writeNilElement(ps, strPadding, "AutoComputeActuals", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "AutoComputeActuals",
                    resourceassignment.getAutoComputeActuals(), m_sLineSeparator);
        }

        if (fields.contains("CalendarName"))
        {
            if (resourceassignment.isNull("CalendarName"))
                writeNilElement(ps, strPadding, "CalendarName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CalendarName",
                    resourceassignment.getCalendarName(), m_sLineSeparator);
        }

        // Unlike ActivityObjectId, this identifier is guarded by isNull, as are other linked ids
        // such as CostAccountObjectId, ResourceObjectId, RoleObjectId and WBSObjectId. An
        // assignment without one gets a nil element.
        if (fields.contains("CalendarObjectId"))
        {
            if (resourceassignment.isNull("CalendarObjectId"))
                writeNilElement(ps, strPadding, "CalendarObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CalendarObjectId",
                    resourceassignment.getCalendarObjectId(), m_sLineSeparator);
        }

        if (fields.contains("CostAccountId"))
        {
            if (resourceassignment.isNull("CostAccountId"))
                writeNilElement(ps, strPadding, "CostAccountId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CostAccountId",
                    resourceassignment.getCostAccountId(), m_sLineSeparator);
        }

        if (fields.contains("CostAccountName"))
        {
            if (resourceassignment.isNull("CostAccountName"))
                writeNilElement(ps, strPadding, "CostAccountName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CostAccountName",
                    resourceassignment.getCostAccountName(), m_sLineSeparator);
        }

        if (fields.contains("CostAccountObjectId"))
        {
            if (resourceassignment.isNull("CostAccountObjectId"))
                writeNilElement(ps, strPadding, "CostAccountObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CostAccountObjectId",
                    resourceassignment.getCostAccountObjectId(), m_sLineSeparator);
        }

        // The audit fields CreateDate and LastUpdateDate use the same guarded date form as the
        // actual dates above. When isNull reports them null, processXMLDate is not called.
        if (fields.contains("CreateDate"))
        {
            if (resourceassignment.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                        processXMLDate(resourceassignment.getCreateDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (resourceassignment.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser",
                    resourceassignment.getCreateUser(), m_sLineSeparator);
        }

        // Written without a null check, so when this field is requested the element always appears
        // and carries whatever the getter returns.
        if (fields.contains("DrivingActivityDatesFlag"))
        {
            writeElement(ps, strPadding, "DrivingActivityDatesFlag",
                    resourceassignment.getDrivingActivityDatesFlag(), m_sLineSeparator);
        }

        if (fields.contains("FinishDate"))
        {
            if (resourceassignment.isNull("FinishDate"))
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinishDate",
                        processXMLDate(resourceassignment.getFinishDate()),
                            m_sLineSeparator);
        }

        // GUID is the one field judged by its value instead of by isNull. Both a null reference
        // and a zero-length string produce a nil element, so an empty GUID never appears as an
        // empty element.
        if (fields.contains("GUID"))
        {
            // Read once into a local so the null test and the length test see the same value. The
            // write below fetches it again through getGUID.
            String sGUID = resourceassignment.getGUID();
            // The null test comes first and || short-circuits, so length() is never called on a
            // null GUID.
            if ((sGUID == null) || (sGUID.length() == 0))
                writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "GUID",
                    resourceassignment.getGUID(), m_sLineSeparator);
        }

        if (fields.contains("HasFutureBucketData"))
        {
            if (resourceassignment.isNull("HasFutureBucketData"))
                writeNilElement(ps, strPadding, "HasFutureBucketData", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "HasFutureBucketData",
                    resourceassignment.getHasFutureBucketData(), m_sLineSeparator);
        }

        if (fields.contains("IsActive"))
        {
            if (resourceassignment.isNull("IsActive"))
                writeNilElement(ps, strPadding, "IsActive", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsActive",
                    resourceassignment.getIsActive(), m_sLineSeparator);
        }

        // IsBaseline, and IsCostUnitsLinked after it, are written unconditionally. The output
        // therefore always holds a value element for them when requested, never a nil one.
        if (fields.contains("IsBaseline"))
        {
            writeElement(ps, strPadding, "IsBaseline",
                    resourceassignment.getIsBaseline(), m_sLineSeparator);
        }

        if (fields.contains("IsCostUnitsLinked"))
        {
            writeElement(ps, strPadding, "IsCostUnitsLinked",
                    resourceassignment.getIsCostUnitsLinked(), m_sLineSeparator);
        }

        if (fields.contains("IsOvertimeAllowed"))
        {
            if (resourceassignment.isNull("IsOvertimeAllowed"))
                writeNilElement(ps, strPadding, "IsOvertimeAllowed", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsOvertimeAllowed",
                    resourceassignment.getIsOvertimeAllowed(), m_sLineSeparator);
        }

        if (fields.contains("IsPrimaryResource"))
        {
            if (resourceassignment.isNull("IsPrimaryResource"))
                writeNilElement(ps, strPadding, "IsPrimaryResource", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsPrimaryResource",
                    resourceassignment.getIsPrimaryResource(), m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (resourceassignment.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                        processXMLDate(resourceassignment.getLastUpdateDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (resourceassignment.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser",
                    resourceassignment.getLastUpdateUser(), m_sLineSeparator);
        }

        // Written without an isNull check. This is the same value that getObjectId above returns
        // for the object.
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId",
                    resourceassignment.getObjectId(), m_sLineSeparator);
        }

        if (fields.contains("OvertimeFactor"))
        {
            if (resourceassignment.isNull("OvertimeFactor"))
                writeNilElement(ps, strPadding, "OvertimeFactor", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "OvertimeFactor",
                    resourceassignment.getOvertimeFactor(), m_sLineSeparator);
        }

        if (fields.contains("PendingActualOvertimeUnits"))
        {
            if (resourceassignment.isNull("PendingActualOvertimeUnits"))
                writeNilElement(ps, strPadding, "PendingActualOvertimeUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PendingActualOvertimeUnits",
                    resourceassignment.getPendingActualOvertimeUnits(), m_sLineSeparator);
        }

        if (fields.contains("PendingActualRegularUnits"))
        {
            if (resourceassignment.isNull("PendingActualRegularUnits"))
                writeNilElement(ps, strPadding, "PendingActualRegularUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PendingActualRegularUnits",
                    resourceassignment.getPendingActualRegularUnits(), m_sLineSeparator);
        }

        if (fields.contains("PendingPercentComplete"))
        {
            if (resourceassignment.isNull("PendingPercentComplete"))
                writeNilElement(ps, strPadding, "PendingPercentComplete", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PendingPercentComplete",
                    resourceassignment.getPendingPercentComplete(), m_sLineSeparator);
        }

        if (fields.contains("PendingRemainingUnits"))
        {
            if (resourceassignment.isNull("PendingRemainingUnits"))
                writeNilElement(ps, strPadding, "PendingRemainingUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PendingRemainingUnits",
                    resourceassignment.getPendingRemainingUnits(), m_sLineSeparator);
        }

        if (fields.contains("PlannedCost"))
        {
            if (resourceassignment.isNull("PlannedCost"))
                writeNilElement(ps, strPadding, "PlannedCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PlannedCost",
                    resourceassignment.getPlannedCost(), m_sLineSeparator);
        }

        if (fields.contains("PlannedCurve"))
        {
            if (resourceassignment.isNull("PlannedCurve"))
                writeNilElement(ps, strPadding, "PlannedCurve", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PlannedCurve",
                    this.getBOHelper().internalGetValue(resourceassignment, "PlannedCurve"),
                    m_sLineSeparator);
        }

        if (fields.contains("PlannedDuration"))
        {
            if (resourceassignment.isNull("PlannedDuration"))
                writeNilElement(ps, strPadding, "PlannedDuration", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PlannedDuration",
                    resourceassignment.getPlannedDuration(), m_sLineSeparator);
        }

        // Unlike the other date fields, the planned start and finish dates are not checked with
        // isNull. The getter's result goes straight into processXMLDate, and the converted value
        // is always written.
        if (fields.contains("PlannedFinishDate"))
        {
            writeElement(ps, strPadding, "PlannedFinishDate",
                    processXMLDate(resourceassignment.getPlannedFinishDate()),
                        m_sLineSeparator);
        }

        if (fields.contains("PlannedLag"))
        {
            if (resourceassignment.isNull("PlannedLag"))
                writeNilElement(ps, strPadding, "PlannedLag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PlannedLag",
                    resourceassignment.getPlannedLag(), m_sLineSeparator);
        }

        if (fields.contains("PlannedStartDate"))
        {
            writeElement(ps, strPadding, "PlannedStartDate",
                    processXMLDate(resourceassignment.getPlannedStartDate()),
                        m_sLineSeparator);
        }

        if (fields.contains("PlannedUnits"))
        {
            if (resourceassignment.isNull("PlannedUnits"))
                writeNilElement(ps, strPadding, "PlannedUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PlannedUnits",
                    resourceassignment.getPlannedUnits(), m_sLineSeparator);
        }

        // PlannedUnitsPerTime and RemainingUnitsPerTime are the only unit, cost or duration fields
        // here without an isNull guard. Every other one can become a nil element.
        if (fields.contains("PlannedUnitsPerTime"))
        {
            writeElement(ps, strPadding, "PlannedUnitsPerTime",
                    resourceassignment.getPlannedUnitsPerTime(), m_sLineSeparator);
        }

        if (fields.contains("PricePerUnit"))
        {
            if (resourceassignment.isNull("PricePerUnit"))
                writeNilElement(ps, strPadding, "PricePerUnit", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit",
                    resourceassignment.getPricePerUnit(), m_sLineSeparator);
        }

        if (fields.contains("PriorActualOvertimeUnits"))
        {
            if (resourceassignment.isNull("PriorActualOvertimeUnits"))
                writeNilElement(ps, strPadding, "PriorActualOvertimeUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PriorActualOvertimeUnits",
                    resourceassignment.getPriorActualOvertimeUnits(), m_sLineSeparator);
        }

        if (fields.contains("PriorActualRegularUnits"))
        {
            if (resourceassignment.isNull("PriorActualRegularUnits"))
                writeNilElement(ps, strPadding, "PriorActualRegularUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PriorActualRegularUnits",
                    resourceassignment.getPriorActualRegularUnits(), m_sLineSeparator);
        }

        // Enum-coded fields go through writeEnumElement with the int from intValue(); if that call
        // yields 2, writeEnumElement receives 2. There is no isNull branch, so getProficiency must
        // return a non-null object, or intValue() throws a NullPointerException.
        if (fields.contains("Proficiency"))
        {
            writeEnumElement(ps, strPadding, "Proficiency",
                    resourceassignment.getProficiency().intValue(), m_sLineSeparator);
        }

        if (fields.contains("ProjectId"))
        {
            if (resourceassignment.isNull("ProjectId"))
                writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectId",
                    resourceassignment.getProjectId(), m_sLineSeparator);
        }
        // ProjectObjectId has no isNull check, whereas ProjectId just above can become a nil
        // element.
        if (fields.contains("ProjectObjectId"))
        {
            writeElement(ps, strPadding, "ProjectObjectId",
                    resourceassignment.getProjectObjectId(), m_sLineSeparator);
        }

        // Uses the same int-code enum path as Proficiency, so the getter must not return null here
        // either.
        if (fields.contains("RateSource"))
        {
            writeEnumElement(ps, strPadding, "RateSource",
                    resourceassignment.getRateSource().intValue(), m_sLineSeparator);
        }

        // RateType follows RateSource in the checks, so when both are requested the RateSource
        // element always comes first in the output.
        if (fields.contains("RateType"))
        {
            writeEnumElement(ps, strPadding, "RateType",
                    resourceassignment.getRateType().intValue(), m_sLineSeparator);
        }

        if (fields.contains("RemainingCost"))
        {
            if (resourceassignment.isNull("RemainingCost"))
                writeNilElement(ps, strPadding, "RemainingCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingCost",
                    resourceassignment.getRemainingCost(), m_sLineSeparator);
        }

        // RemainingCurve, like the other two curve names, is also listed in IGNORED_FIELDS. This
        // method never reads that list, so it still writes the curve whenever the caller's set
        // contains the name.
        if (fields.contains("RemainingCurve"))
        {
            if (resourceassignment.isNull("RemainingCurve"))
                writeNilElement(ps, strPadding, "RemainingCurve", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingCurve",
                    this.getBOHelper().internalGetValue(resourceassignment, "RemainingCurve"),
                    m_sLineSeparator);
        }

        if (fields.contains("RemainingDuration"))
        {
            if (resourceassignment.isNull("RemainingDuration"))
                writeNilElement(ps, strPadding, "RemainingDuration", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingDuration",
                    resourceassignment.getRemainingDuration(), m_sLineSeparator);
        }

        if (fields.contains("RemainingFinishDate"))
        {
            if (resourceassignment.isNull("RemainingFinishDate"))
                writeNilElement(ps, strPadding, "RemainingFinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingFinishDate",
                        processXMLDate(resourceassignment.getRemainingFinishDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("RemainingLag"))
        {
            if (resourceassignment.isNull("RemainingLag"))
                writeNilElement(ps, strPadding, "RemainingLag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingLag",
                    resourceassignment.getRemainingLag(), m_sLineSeparator);
        }

        if (fields.contains("RemainingLateFinishDate"))
        {
            if (resourceassignment.isNull("RemainingLateFinishDate"))
                writeNilElement(ps, strPadding, "RemainingLateFinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingLateFinishDate",
                        processXMLDate(resourceassignment.getRemainingLateFinishDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("RemainingLateStartDate"))
        {
            if (resourceassignment.isNull("RemainingLateStartDate"))
                writeNilElement(ps, strPadding, "RemainingLateStartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingLateStartDate",
                        processXMLDate(resourceassignment.getRemainingLateStartDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("RemainingStartDate"))
        {
            if (resourceassignment.isNull("RemainingStartDate"))
                writeNilElement(ps, strPadding, "RemainingStartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingStartDate",
                        processXMLDate(resourceassignment.getRemainingStartDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("RemainingUnits"))
        {
            if (resourceassignment.isNull("RemainingUnits"))
                writeNilElement(ps, strPadding, "RemainingUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RemainingUnits",
                    resourceassignment.getRemainingUnits(), m_sLineSeparator);
        }

        if (fields.contains("RemainingUnitsPerTime"))
        {
            writeElement(ps, strPadding, "RemainingUnitsPerTime",
                    resourceassignment.getRemainingUnitsPerTime(), m_sLineSeparator);
        }

        if (fields.contains("ResourceCalendarName"))
        {
            if (resourceassignment.isNull("ResourceCalendarName"))
                writeNilElement(ps, strPadding, "ResourceCalendarName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceCalendarName",
                    resourceassignment.getResourceCalendarName(), m_sLineSeparator);
        }

        if (fields.contains("ResourceCurveName"))
        {
            if (resourceassignment.isNull("ResourceCurveName"))
                writeNilElement(ps, strPadding, "ResourceCurveName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceCurveName",
                    resourceassignment.getResourceCurveName(), m_sLineSeparator);
        }

        if (fields.contains("ResourceCurveObjectId"))
        {
            if (resourceassignment.isNull("ResourceCurveObjectId"))
                writeNilElement(ps, strPadding, "ResourceCurveObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceCurveObjectId",
                    resourceassignment.getResourceCurveObjectId(), m_sLineSeparator);
        }

        if (fields.contains("ResourceId"))
        {
            if (resourceassignment.isNull("ResourceId"))
                writeNilElement(ps, strPadding, "ResourceId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceId",
                    resourceassignment.getResourceId(), m_sLineSeparator);
        }

        if (fields.contains("ResourceName"))
        {
            if (resourceassignment.isNull("ResourceName"))
                writeNilElement(ps, strPadding, "ResourceName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceName",
                    resourceassignment.getResourceName(), m_sLineSeparator);
        }

        if (fields.contains("ResourceObjectId"))
        {
            if (resourceassignment.isNull("ResourceObjectId"))
                writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceObjectId",
                    resourceassignment.getResourceObjectId(), m_sLineSeparator);
        }

        // ResourceType is the last enum-coded field. Like the others, its getter must return a
        // non-null result before intValue() is called.
        if (fields.contains("ResourceType"))
        {
            writeEnumElement(ps, strPadding, "ResourceType",
                    resourceassignment.getResourceType().intValue(), m_sLineSeparator);
        }

        if (fields.contains("RoleId"))
        {
            if (resourceassignment.isNull("RoleId"))
                writeNilElement(ps, strPadding, "RoleId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RoleId",
                    resourceassignment.getRoleId(), m_sLineSeparator);
        }

        if (fields.contains("RoleName"))
        {
            if (resourceassignment.isNull("RoleName"))
                writeNilElement(ps, strPadding, "RoleName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RoleName",
                    resourceassignment.getRoleName(), m_sLineSeparator);
        }

        if (fields.contains("RoleObjectId"))
        {
            if (resourceassignment.isNull("RoleObjectId"))
                writeNilElement(ps, strPadding, "RoleObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RoleObjectId",
                    resourceassignment.getRoleObjectId(), m_sLineSeparator);
        }

        if (fields.contains("StaffedRemainingCost"))
        {
            if (resourceassignment.isNull("StaffedRemainingCost"))
                writeNilElement(ps, strPadding, "StaffedRemainingCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StaffedRemainingCost",
                    resourceassignment.getStaffedRemainingCost(), m_sLineSeparator);
        }

        if (fields.contains("StaffedRemainingUnits"))
        {
            if (resourceassignment.isNull("StaffedRemainingUnits"))
                writeNilElement(ps, strPadding, "StaffedRemainingUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StaffedRemainingUnits",
                    resourceassignment.getStaffedRemainingUnits(), m_sLineSeparator);
        }

        if (fields.contains("StartDate"))
        {
            if (resourceassignment.isNull("StartDate"))
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StartDate",
                        processXMLDate(resourceassignment.getStartDate()),
                            m_sLineSeparator);
        }

        if (fields.contains("UnitsPercentComplete"))
        {
            if (resourceassignment.isNull("UnitsPercentComplete"))
                writeNilElement(ps, strPadding, "UnitsPercentComplete", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UnitsPercentComplete",
                    resourceassignment.getUnitsPercentComplete(), m_sLineSeparator);
        }

        if (fields.contains("UnstaffedRemainingCost"))
        {
            if (resourceassignment.isNull("UnstaffedRemainingCost"))
                writeNilElement(ps, strPadding, "UnstaffedRemainingCost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UnstaffedRemainingCost",
                    resourceassignment.getUnstaffedRemainingCost(), m_sLineSeparator);
        }

        if (fields.contains("UnstaffedRemainingUnits"))
        {
            if (resourceassignment.isNull("UnstaffedRemainingUnits"))
                writeNilElement(ps, strPadding, "UnstaffedRemainingUnits", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UnstaffedRemainingUnits",
                    resourceassignment.getUnstaffedRemainingUnits(), m_sLineSeparator);
        }

        // WBSObjectId is the final check, so when requested its element is always the last one
        // this method writes for the assignment.
        if (fields.contains("WBSObjectId"))
        {
            if (resourceassignment.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSObjectId",
                    resourceassignment.getWBSObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Names this exporter offers as exportable, listed in the same relative order as the checks in
     * exportFields. A name added here produces no output until exportFields gets a matching check.
     * A check whose name is missing here is not reported by getFields or getFieldsSet. The array
     * is private, and callers only ever receive copies of it.
     */
    private static final String[] EXPORT_FIELDS  =
    {
        "ActivityId", "ActivityName", "ActivityObjectId", "ActualCost",
        "ActualCurve", "ActualDuration", "ActualFinishDate",
        "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost",
        "ActualRegularUnits", "ActualStartDate",
        "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits",
        "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits",
        "AutoComputeActuals", "CalendarName", 
        "CalendarObjectId", "CostAccountId", "CostAccountName",
        "CostAccountObjectId", "CreateDate", "CreateUser",
        "DrivingActivityDatesFlag", "FinishDate", "GUID", 
        "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked",
        "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate",
        "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits",
        "PendingActualRegularUnits", "PendingPercentComplete",
        "PendingRemainingUnits", "PlannedCost", "PlannedCurve",
        "PlannedDuration", "PlannedFinishDate", "PlannedLag",
        "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime",
        "PricePerUnit", "PriorActualOvertimeUnits",
        "PriorActualRegularUnits", "Proficiency", "ProjectId",
        "ProjectObjectId", "RateSource", "RateType",
        "RemainingCost", "RemainingCurve", "RemainingDuration",
        "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate",
        "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits",
        "RemainingUnitsPerTime", "ResourceCalendarName",
        "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName",
        "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId",
        "RoleName", "RoleObjectId", "StaffedRemainingCost",
        "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete",
        "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId" 
    };

    /**
     * Returns a new array on each call, so a caller that sorts or overwrites entries in the result
     * leaves EXPORT_FIELDS unchanged.
     */
    public String[] getFields()
    {
        // Using the full length means the copy always holds every name. For a three-element
        // source, arraycopy copies positions 0, 1 and 2.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Builds a new HashSet of the same names on each call, shaped like the fields parameter of
     * exportFields. A caller can add or remove names in the result, for example to narrow an
     * export, without affecting later calls.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();

        // Set semantics collapse a repeated name into one entry, so the set's size equals the
        // array length only while every name in EXPORT_FIELDS stays distinct.
        for (int i=0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * Names returned by getIgnoredFields. Unlike EXPORT_FIELDS this is an instance field, so each
     * exporter object builds its own array of the same four names. The three curve names appear in
     * both lists, and UDFTypesAssigned appears only here.
     */
    private final String[] IGNORED_FIELDS  =
    {
        "ActualCurve", "PlannedCurve", "RemainingCurve",
        "UDFTypesAssigned" 
    };
    /**
     * Protected hook that returns a copy of IGNORED_FIELDS, built the same way as getFields, so
     * changes to the result never reach the instance array.
     */
    protected String[] getIgnoredFields()
    {
        int iNumFields = IGNORED_FIELDS.length;
        String[] fields = new String[iNumFields];
        // Copying iNumFields entries from index 0 takes all four names. A shorter length would
        // drop trailing entries such as UDFTypesAssigned.
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }
}
