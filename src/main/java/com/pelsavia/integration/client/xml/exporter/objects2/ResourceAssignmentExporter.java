/*
 * Writes ResourceAssignment business objects as XML, one child element per requested field, on top
 * of the shared BaseExporter machinery. The overridden methods give the element name, the object
 * id and the per-field output for this type. writeBusinessObject walks a fixed sequence of field
 * checks, so the element order never depends on the iteration order of the requested set.
 * getSupportedFields builds its answer from the static allFieldNames list, while getIgnoredFields
 * returns a copy of the curve and UDF names. The three-argument constructor hands a UDF value map
 * to the base class only after the base constructor has run.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.objects.BaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * To create a ResourceAssignment exporter, use one of the following:
 * <UL>
 * <LI>ResourceAssignmentExporter(Session,SpacingCache)
 * <LI>ResourceAssignmentExporter(Session,SpacingCache,Map)
 * </UL>
 * The spacing cache is used to create proper spacing and line separators. 
 * See SpacingCache for more details. The resultant PrintStream contains 
 * a list of ResourceAssignment objects. Each item will be in the following format:
 * <PRE>
 * &lt;ResourceAssignment&gt;
 *    &lt;ActivityId&gt;xxx&lt;/ActivityId&gt;
 *    &lt;ActivityName&gt;name&lt;/ActivityName&gt;
 *    &lt;ActivityObjectId&gt;12345&lt;/ActivityObjectId&gt;
 *    &lt;ActualCost&gt;123&lt;/ActualCost&gt;
 *    &lt;ActualCurve&gt;abd&lt;/ActualCurve&gt;
 *    &lt;ActualDuration&gt;400&lt;/ActualDuration&gt;
 *    &lt;ActualFinishDate&gt;yyyy-mm-ddThh:mm:ss&lt;/ActualFinishDate&gt;
 *    &lt;ActualOvertimeCost&gt;123&lt;/ActualOvertimeCost&gt;
 *    &lt;ActualOvertimeUnits&gt;123&lt;/ActualOvertimeUnits&gt;
 *    &lt;ActualRegularCost&gt;456&lt;/ActualRegularCost&gt;
 *    &lt;ActualRegularUnits&gt;789&lt;/ActualRegularUnits&gt;
 *    &lt;ActualStartDate&gt;2004-10-07T00:00:00&lt;/ActualStartDate&gt;
 *    &lt;ActualThisPeriodCost&gt;123&lt;/ActualThisPeriodCost&gt;
 *    &lt;ActualThisPeriodUnits&gt;456&lt;/ActualThisPeriodUnits&gt;
 *    &lt;ActualUnits&gt;789&lt;/ActualUnits&gt;
 *    &lt;AtCompletionCost&gt;789&lt;/AtCompletionCost&gt;
 *    &lt;AtCompletionDuration&gt;999&lt;/AtCompletionDuration&gt;
 *    &lt;AtCompletionUnits&gt;111&lt;/AtCompletionUnits&gt;
 *    &lt;AutoComputeActuals&gt;true&lt;/AutoComputeActuals&gt;
 *    &lt;CalendarName&gt;abcd&lt;/CalendarName&gt;
 *    &lt;CalendarObjectId&gt;000&lt;/CalendarObjectId&gt;
 *    &lt;CostAccountId&gt;dddd&lt;/CostAccountId&gt;
 *    &lt;CostAccountName&gt;cost account name&lt;/CostAccountName&gt;
 *    &lt;CostAccountObjectId&gt;444&lt;/CostAccountObjectId&gt;
 *    &lt;CreateDate&gt;yyyy-mm-ddThh:mm:ss&lt;/CreateDate&gt;
 *    &lt;CreateUser&gt;user&lt;/CreateUser&gt;
 *    &lt;DrivingActivityDatesFlag&gt;true&lt;/DrivingActivityDatesFlag&gt;
 *    &lt;FinishDate&gt;yyyy-mm-ddThh:mm:ss&lt;/FinishDate&gt;
 *    &lt;GUID&gt;12345&lt;/GUID&gt;
 *    &lt;HasFutureBucketData&gt;false&lt;/HasFutureBucketData&gt;
 *    &lt;IsActive&gt;true&lt;/IsActive&gt;
 *    &lt;IsBaseline&gt;true&lt;/IsBaseline&gt;
 *    &lt;IsCostUnitsLinked&gt;true&lt;/IsCostUnitsLinked&gt;
 *    &lt;IsOvertimeAllowed&gt;true&lt;/IsOvertimeAllowed&gt;
 *    &lt;IsPrimaryResource&gt;false&lt;/IsPrimaryResource&gt;
 *    &lt;LastUpdateDate&gt;yyyy-mm-ddThh:mm:ss&lt;/LastUpdateDate&gt;
 *    &lt;LastUpdateUser&gt;user&lt;/LastUpdateUser&gt;
 *    &lt;ObjectId&gt;54321&lt;/ObjectId&gt;
 *    &lt;OvertimeFactor&gt;1.2&lt;/OvertimeFactor&gt;
 *    &lt;PendingActualOvertimeUnits&gt;1001&lt;/PendingActualOvertimeUnits&gt;
 *    &lt;PendingActualRegularUnits&gt;1004&lt;/PendingActualRegularUnits&gt;
 *    &lt;PendingPercentComplete&gt;50.0&lt;/PendingPercentComplete&gt;
 *    &lt;PendingRemainingUnits&gt;1009&lt;/PendingRemainingUnits&gt;
 *    &lt;PlannedCost&gt;5000&lt;/PlannedCost&gt;
 *    &lt;PlannedCurve&gt;pln crv&lt;/PlannedCurve&gt;
 *    &lt;PlannedDuration&gt;999&lt;/PlannedDuration&gt;
 *    &lt;PlannedFinishDate&gt;yyyy-mm-ddThh:mm:ss&lt;/PlannedFinishDate&gt;
 *    &lt;PlannedLag&gt;8&lt;/PlannedLag&gt;
 *    &lt;PlannedStartDate&gt;yyyy-mm-ddThh:mm:ss&lt;/PlannedStartDate&gt;
 *    &lt;PlannedUnits&gt;1000&lt;/PlannedUnits&gt;
 *    &lt;PlannedUnitsPerTime&gt;0.2&lt;/PlannedUnitsPerTime&gt;
 *    &lt;PricePerUnit&gt;16&lt;/PricePerUnit&gt;
 *    &lt;PriorActualOvertimeUnits&gt;1002&lt;/PriorActualOvertimeUnits&gt;
 *    &lt;PriorActualRegularUnits&gt;1003&lt;/PriorActualRegularUnits&gt;
 *    &lt;Proficiency&gt;0&lt;/Proficiency&gt;
 *    &lt;ProjectId&gt;dddd&lt;/ProjectId&gt;
 *    &lt;ProjectObjectId&gt;54321&lt;/ProjectObjectId&gt;
 *    &lt;RateSource&gt;1&lt;/RateSource&gt;
 *    &lt;RateType&gt;1&lt;/RateType&gt;
 *    &lt;RemainingCost&gt;6000&lt;/RemainingCost&gt;
 *    &lt;RemainingCurve&gt;rmg crv&lt;/RemainingCurve&gt;
 *    &lt;RemainingDuration&gt;9999&lt;/RemainingDuration&gt;
 *    &lt;RemainingFinishDate&gt;yyyy-mm-ddThh:mm:ss&lt;/RemainingFinishDate&gt;
 *    &lt;RemainingLag&gt;666&lt;/RemainingLag&gt;
 *    &lt;RemainingLateFinishDate&gt;yyyy-mm-ddThh:mm:ss&lt;/RemainingLateFinishDate&gt;
 *    &lt;RemainingLateStartDate&gt;yyyy-mm-ddThh:mm:ss&lt;/RemainingLateStartDate&gt;
 *    &lt;RemainingStartDate&gt;yyyy-mm-ddThh:mm:ss&lt;/RemainingStartDate&gt;
 *    &lt;RemainingUnits&gt;2000&lt;/RemainingUnits&gt;
 *    &lt;RemainingUnitsPerTime&gt;0.5&lt;/RemainingUnitsPerTime&gt;
 *    &lt;ResourceCalendarName&gt;rsrc name&lt;/ResourceCalendarName&gt;
 *    &lt;ResourceCurveName&gt;rsrc crv&lt;/ResourceCurveName&gt;
 *    &lt;ResourceCurveObjectId&gt;456789&lt;/ResourceCurveObjectId&gt;
 *    &lt;ResourceId&gt;rsrchd&lt;/ResourceId&gt;
 *    &lt;ResourceName&gt;Labor 1&lt;/ResourceName&gt;
 *    &lt;ResourceObjectId&gt;123456&lt;/ResourceObjectId&gt;
 *    &lt;ResourceType&gt;1&lt;/ResourceType&gt;
 *    &lt;RoleId&gt;rle&lt;/RoleId&gt;
 *    &lt;RoleName&gt;rle&lt;/RoleName&gt;
 *    &lt;RoleObjectId&gt;789&lt;/RoleObjectId&gt;
 *    &lt;StaffedRemainingCost&gt;7000&lt;/StaffedRemainingCost&gt;
 *    &lt;StaffedRemainingUnits&gt;3000&lt;/StaffedRemainingUnits&gt;
 *    &lt;StartDate&gt;yyyy-mm-ddThh:mm:ss&lt;/StartDate&gt;
 *    &lt;UnitsPercentComplete&gt;20.0&lt;/UnitsPercentComplete&gt;
 *    &lt;UnstaffedRemainingCost&gt;8000&lt;/UnstaffedRemainingCost&gt;
 *    &lt;UnstaffedRemainingUnits&gt;4000&lt;/UnstaffedRemainingUnits&gt;
 *    &lt;WBSObjectId&gt;888&lt;/WBSObjectId&gt;
 * &lt;/ResourceAssignment&gt;
 * </PRE>
 * Any of the following special fields can appear in the list of fields:
 * <DL>
 * <DT>ActualCurve
 * <DT>PlannedCurve
 * <DT>RemainingCurve
 * <DT>
 * <DD>These fields are curves which have a common format.
 * For example, the actual curve field would appear as follows:
 * <PRE>
 * &lt;ActualCurve&gt;
 *    &lt;CurveData&gt;12&lt;/CurveData&gt;
 *    &lt;CurveData&gt;14&lt;/CurveData&gt;
 *    &lt;CurveData&gt;16&lt;/CurveData&gt;
 * &lt;/ActualCurve&gt;
 * </PRE>
 *
 * <DT>ResourceRequest
 * <DD>This field is not yet supported.
 *
 * <DT>UDFTypesAssigned
 * <DD>This field is a pointer to a map containing the UDFTypeTitles/UDFValue
 *     mapping. The value will contain the UDFType title and a list of all UDFTypes
 *     with their values. For example:
 * <PRE>
 * &lt;UDFTypesAssigned&gt;
 *    &lt;UDFTypeTitle&gt;text title&lt;/UDFTypeTitle&gt;
 *    &lt;UDFValue&gt;
 *       &lt;UDFTypeObjectId&gt;8572&lt;/UDFTypeObjectId&gt;
 *       &lt;UDFTypeDataType&gt;String&lt;/UDFTypeDataType&gt;
 *       &lt;UDFTypeTitle&gt;text title&lt;/UDFTypeTitle&gt;
 *       &lt;UDFTypeSubjectArea&gt;Resource Assignment&lt;/UDFTypeSubjectArea&gt;
 *       &lt;TextValue&gt;ddd&lt;/TextValue&gt;
 *    &lt;/UDFValue&gt;
 * &lt;/UDFTypesAssigned&gt;
 * </PRE>
 * </DL>
 */

public class ResourceAssignmentExporter extends BaseExporter
{
   /**
     * Create a ResourceAssignment exporter. The spacing cache is used to create
     * proper spacing and line separators.
     *  
     * @param session Session.
     * @param sc The spacing cache containing the desired line separator and spacing.
     */
    public ResourceAssignmentExporter(Session session,SpacingCache sc)
    {
    	// Passes the session and spacing cache straight to BaseExporter. This class declares no
    	// instance state except the specialFieldNames array, so everything the writers use at run
    	// time, such as lineSeparator, comes from the base class.
    	super(session,sc);
    }

    
    /**
     * Create a ResourceAssignment exporter. The spacing cache is used to create
     * proper spacing and line separators.
     *  
     * @param session Session.
     * @param sc The spacing cache containing the desired line separator and spacing.
     * @param hmUDFValue Map of UDF types for all current selected objects
     */

    public ResourceAssignmentExporter(Session session,SpacingCache sc,Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
    	// Chains to the two-argument constructor first, so the base class is fully set up before
    	// the UDF map is stored, and both constructors share one setup path.
    	this(session,sc);
    	// Hands the map, keyed by ObjectId, to the inherited setUdfValues as given. This class
    	// neither inspects nor copies it, and how a null map is treated is decided by
    	// setUdfValues.
    	setUdfValues(hmUDFValue);    	
    }

    
    /**
     * Narrows the generic BusinessObject to ResourceAssignment before reading its id, so this
     * exporter works only with ResourceAssignment instances; any other subtype fails the cast with
     * a ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
	return ((ResourceAssignment)bo).getObjectId();
    }


    /**
     * Besides naming the element, this string is the key getFieldAccessor passes to BOHelperMap.
     * Renaming it therefore also changes which helper the curve fields are read through.
     */
    @Override
    protected String getElementName()
    {
	return "ResourceAssignment";
    }

    // The helper that reads the curve fields as text.
    private InternalBOHelper getFieldAccessor()
    {
        // Looks the helper up again on every call rather than caching it. The cast requires the
        // helper registered under "ResourceAssignment" to implement InternalBOHelper; otherwise a
        // ClassCastException is thrown the first time a curve field is written.
        return (InternalBOHelper) BOHelperMap.getBOHelper(getElementName());
    }
    
    
    /**
     * Emits the requested fields of a single assignment. Fields absent from the set produce no
     * output, and requested names with no branch below are passed over without output. The order
     * of the if blocks fixes the output order: for a HashSet holding GUID and ActualCost,
     * ActualCost is always written before GUID.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps,BusinessObject bo,Set<String> fields,String strPadding) throws ServerException,NetworkException,BusinessObjectException
    {
	// The unchecked cast has the same precondition as getObjectId: bo must be a
	// ResourceAssignment.
	ResourceAssignment resourceassignment = (ResourceAssignment)bo;
	// Most fields follow this pattern: if the field was requested, isNull chooses between a nil
	// element and a typed writer. With ActivityId null, only the nil element is written and
	// getActivityId is never called; with ActivityId "A100", writeStringElement receives "A100".
	// Each else binds to the nearest if, the isNull test, so the outer contains test needs no
	// braces.
	if (fields.contains("ActivityId"))
	    if (resourceassignment.isNull("ActivityId"))
		writeNilElement(ps,strPadding,"ActivityId",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ActivityId",resourceassignment.getActivityId(),lineSeparator);
	if (fields.contains("ActivityName"))
	    if (resourceassignment.isNull("ActivityName"))
		writeNilElement(ps,strPadding,"ActivityName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ActivityName",resourceassignment.getActivityName(),lineSeparator);
	// ActivityObjectId has no isNull branch, so whenever it is requested the ObjectId writer is
	// called with whatever getActivityObjectId returns.
	if (fields.contains("ActivityObjectId"))
	    writeObjectIdElement(ps,strPadding,"ActivityObjectId",resourceassignment.getActivityObjectId(),lineSeparator);
	// Costs go through writeCostElement, units through writeUnitElement and durations through
	// writeDurationElement. The number formatting lives in those inherited writers; this method
	// only pairs each getter with the writer for its type.
	if (fields.contains("ActualCost"))
	    if (resourceassignment.isNull("ActualCost"))
		writeNilElement(ps,strPadding,"ActualCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"ActualCost",resourceassignment.getActualCost(),lineSeparator);
	// Curve fields are not read through a typed getter. The helper from getFieldAccessor fetches
	// the value by field name, and the result is written with writeStringElement like any text
	// field. PlannedCurve and RemainingCurve take the same route.
	if (fields.contains("ActualCurve"))
	    if (resourceassignment.isNull("ActualCurve"))
		writeNilElement(ps,strPadding,"ActualCurve",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ActualCurve",getFieldAccessor().internalGetValue(resourceassignment,"ActualCurve"),lineSeparator);
	if (fields.contains("ActualDuration"))
	    if (resourceassignment.isNull("ActualDuration"))
		writeNilElement(ps,strPadding,"ActualDuration",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"ActualDuration",resourceassignment.getActualDuration(),lineSeparator);
	// Dates are turned into text by the inherited formatDateTime and then written as ordinary
	// string elements, so every date in this method shares the format that one call produces.
	if (fields.contains("ActualFinishDate"))
	    if (resourceassignment.isNull("ActualFinishDate"))
		writeNilElement(ps,strPadding,"ActualFinishDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ActualFinishDate",formatDateTime(resourceassignment.getActualFinishDate()),lineSeparator);
	if (fields.contains("ActualOvertimeCost"))
	    if (resourceassignment.isNull("ActualOvertimeCost"))
		writeNilElement(ps,strPadding,"ActualOvertimeCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"ActualOvertimeCost",resourceassignment.getActualOvertimeCost(),lineSeparator);
	if (fields.contains("ActualOvertimeUnits"))
	    if (resourceassignment.isNull("ActualOvertimeUnits"))
		writeNilElement(ps,strPadding,"ActualOvertimeUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"ActualOvertimeUnits",resourceassignment.getActualOvertimeUnits(),lineSeparator);
	if (fields.contains("ActualRegularCost"))
	    if (resourceassignment.isNull("ActualRegularCost"))
		writeNilElement(ps,strPadding,"ActualRegularCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"ActualRegularCost",resourceassignment.getActualRegularCost(),lineSeparator);
	if (fields.contains("ActualRegularUnits"))
	    if (resourceassignment.isNull("ActualRegularUnits"))
		writeNilElement(ps,strPadding,"ActualRegularUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"ActualRegularUnits",resourceassignment.getActualRegularUnits(),lineSeparator);
	if (fields.contains("ActualStartDate"))
	    if (resourceassignment.isNull("ActualStartDate"))
		writeNilElement(ps,strPadding,"ActualStartDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ActualStartDate",formatDateTime(resourceassignment.getActualStartDate()),lineSeparator);
	if (fields.contains("ActualThisPeriodCost"))
	    if (resourceassignment.isNull("ActualThisPeriodCost"))
		writeNilElement(ps,strPadding,"ActualThisPeriodCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"ActualThisPeriodCost",resourceassignment.getActualThisPeriodCost(),lineSeparator);
	if (fields.contains("ActualThisPeriodUnits"))
	    if (resourceassignment.isNull("ActualThisPeriodUnits"))
		writeNilElement(ps,strPadding,"ActualThisPeriodUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"ActualThisPeriodUnits",resourceassignment.getActualThisPeriodUnits(),lineSeparator);
	if (fields.contains("ActualUnits"))
	    if (resourceassignment.isNull("ActualUnits"))
		writeNilElement(ps,strPadding,"ActualUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"ActualUnits",resourceassignment.getActualUnits(),lineSeparator);
	if (fields.contains("AtCompletionCost"))
	    if (resourceassignment.isNull("AtCompletionCost"))
		writeNilElement(ps,strPadding,"AtCompletionCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"AtCompletionCost",resourceassignment.getAtCompletionCost(),lineSeparator);
	if (fields.contains("AtCompletionDuration"))
	    if (resourceassignment.isNull("AtCompletionDuration"))
		writeNilElement(ps,strPadding,"AtCompletionDuration",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"AtCompletionDuration",resourceassignment.getAtCompletionDuration(),lineSeparator);
	if (fields.contains("AtCompletionUnits"))
	    if (resourceassignment.isNull("AtCompletionUnits"))
		writeNilElement(ps,strPadding,"AtCompletionUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"AtCompletionUnits",resourceassignment.getAtCompletionUnits(),lineSeparator);
	// Booleans go through writeBooleanElement. Only those guarded by isNull can come out as nil;
	// DrivingActivityDatesFlag, IsBaseline and IsCostUnitsLinked have no guard and always produce
	// a value element when requested.
	if (fields.contains("AutoComputeActuals"))
	    if (resourceassignment.isNull("AutoComputeActuals"))
		writeNilElement(ps,strPadding,"AutoComputeActuals",lineSeparator);
	    else
		writeBooleanElement(ps,strPadding,"AutoComputeActuals",resourceassignment.getAutoComputeActuals(),lineSeparator);
	// Text fields such as CalendarName pass the getter's string straight to writeStringElement;
	// any escaping of the text is up to that writer.
	if (fields.contains("CalendarName"))
	    if (resourceassignment.isNull("CalendarName"))
		writeNilElement(ps,strPadding,"CalendarName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"CalendarName",resourceassignment.getCalendarName(),lineSeparator);
	// Unlike ActivityObjectId, CalendarObjectId is guarded by isNull, so an assignment without a
	// calendar id yields a nil element instead of calling the ObjectId writer.
	if (fields.contains("CalendarObjectId"))
	    if (resourceassignment.isNull("CalendarObjectId"))
		writeNilElement(ps,strPadding,"CalendarObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"CalendarObjectId",resourceassignment.getCalendarObjectId(),lineSeparator);
	if (fields.contains("CostAccountId"))
	    if (resourceassignment.isNull("CostAccountId"))
		writeNilElement(ps,strPadding,"CostAccountId",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"CostAccountId",resourceassignment.getCostAccountId(),lineSeparator);
	if (fields.contains("CostAccountName"))
	    if (resourceassignment.isNull("CostAccountName"))
		writeNilElement(ps,strPadding,"CostAccountName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"CostAccountName",resourceassignment.getCostAccountName(),lineSeparator);
	if (fields.contains("CostAccountObjectId"))
	    if (resourceassignment.isNull("CostAccountObjectId"))
		writeNilElement(ps,strPadding,"CostAccountObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"CostAccountObjectId",resourceassignment.getCostAccountObjectId(),lineSeparator);
	if (fields.contains("CreateDate"))
	    if (resourceassignment.isNull("CreateDate"))
		writeNilElement(ps,strPadding,"CreateDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"CreateDate",formatDateTime(resourceassignment.getCreateDate()),lineSeparator);
	if (fields.contains("CreateUser"))
	    if (resourceassignment.isNull("CreateUser"))
		writeNilElement(ps,strPadding,"CreateUser",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"CreateUser",resourceassignment.getCreateUser(),lineSeparator);
	// No isNull guard here, so a requested DrivingActivityDatesFlag always yields a value element
	// rather than a nil one.
	if (fields.contains("DrivingActivityDatesFlag"))
	    writeBooleanElement(ps,strPadding,"DrivingActivityDatesFlag",resourceassignment.getDrivingActivityDatesFlag(),lineSeparator);
	if (fields.contains("FinishDate"))
	    if (resourceassignment.isNull("FinishDate"))
		writeNilElement(ps,strPadding,"FinishDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"FinishDate",formatDateTime(resourceassignment.getFinishDate()),lineSeparator);
	// GUID is the only field whose nil test is made on the returned value instead of isNull. A
	// null string and a zero-length string both produce a nil element, so an empty GUID is never
	// written as an empty value element.
	if (fields.contains("GUID"))
	{
	    String sGUID=resourceassignment.getGUID();
	    if ((sGUID==null)||(sGUID.length()==0))
		writeNilElement(ps,strPadding,"GUID",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"GUID",resourceassignment.getGUID(),lineSeparator);
	}
	if (fields.contains("HasFutureBucketData"))
	    if (resourceassignment.isNull("HasFutureBucketData"))
		writeNilElement(ps,strPadding,"HasFutureBucketData",lineSeparator);
	    else
		writeBooleanElement(ps,strPadding,"HasFutureBucketData",resourceassignment.getHasFutureBucketData(),lineSeparator);
	if (fields.contains("IsActive"))
	    if (resourceassignment.isNull("IsActive"))
		writeNilElement(ps,strPadding,"IsActive",lineSeparator);
	    else
		writeBooleanElement(ps,strPadding,"IsActive",resourceassignment.getIsActive(),lineSeparator);
	// IsBaseline and IsCostUnitsLinked are written unconditionally when requested, in the same way
	// as ObjectId and ProjectObjectId further down.
	if (fields.contains("IsBaseline"))
	    writeBooleanElement(ps,strPadding,"IsBaseline",resourceassignment.getIsBaseline(),lineSeparator);
	if (fields.contains("IsCostUnitsLinked"))
	    writeBooleanElement(ps,strPadding,"IsCostUnitsLinked",resourceassignment.getIsCostUnitsLinked(),lineSeparator);
	if (fields.contains("IsOvertimeAllowed"))
	    if (resourceassignment.isNull("IsOvertimeAllowed"))
		writeNilElement(ps,strPadding,"IsOvertimeAllowed",lineSeparator);
	    else
		writeBooleanElement(ps,strPadding,"IsOvertimeAllowed",resourceassignment.getIsOvertimeAllowed(),lineSeparator);
	if (fields.contains("IsPrimaryResource"))
	    if (resourceassignment.isNull("IsPrimaryResource"))
		writeNilElement(ps,strPadding,"IsPrimaryResource",lineSeparator);
	    else
		writeBooleanElement(ps,strPadding,"IsPrimaryResource",resourceassignment.getIsPrimaryResource(),lineSeparator);
	if (fields.contains("LastUpdateDate"))
	    if (resourceassignment.isNull("LastUpdateDate"))
		writeNilElement(ps,strPadding,"LastUpdateDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"LastUpdateDate",formatDateTime(resourceassignment.getLastUpdateDate()),lineSeparator);
	if (fields.contains("LastUpdateUser"))
	    if (resourceassignment.isNull("LastUpdateUser"))
		writeNilElement(ps,strPadding,"LastUpdateUser",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"LastUpdateUser",resourceassignment.getLastUpdateUser(),lineSeparator);
	// ObjectId has no nil branch; getObjectId above also reads it without a null check.
	if (fields.contains("ObjectId"))
	    writeObjectIdElement(ps,strPadding,"ObjectId",resourceassignment.getObjectId(),lineSeparator);
	// OvertimeFactor uses the generic writeDoubleElement instead of one of the cost, unit or
	// duration writers.
	if (fields.contains("OvertimeFactor"))
	    if (resourceassignment.isNull("OvertimeFactor"))
		writeNilElement(ps,strPadding,"OvertimeFactor",lineSeparator);
	    else
		writeDoubleElement(ps,strPadding,"OvertimeFactor",resourceassignment.getOvertimeFactor(),lineSeparator);
	if (fields.contains("PendingActualOvertimeUnits"))
	    if (resourceassignment.isNull("PendingActualOvertimeUnits"))
		writeNilElement(ps,strPadding,"PendingActualOvertimeUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"PendingActualOvertimeUnits",resourceassignment.getPendingActualOvertimeUnits(),lineSeparator);
	if (fields.contains("PendingActualRegularUnits"))
	    if (resourceassignment.isNull("PendingActualRegularUnits"))
		writeNilElement(ps,strPadding,"PendingActualRegularUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"PendingActualRegularUnits",resourceassignment.getPendingActualRegularUnits(),lineSeparator);
	// Percent fields use writePercentElement; UnitsPercentComplete further down uses the same
	// writer.
	if (fields.contains("PendingPercentComplete"))
	    if (resourceassignment.isNull("PendingPercentComplete"))
		writeNilElement(ps,strPadding,"PendingPercentComplete",lineSeparator);
	    else
		writePercentElement(ps,strPadding,"PendingPercentComplete",resourceassignment.getPendingPercentComplete(),lineSeparator);
	// PendingRemainingUnits goes through writeDoubleElement, while the neighbouring Pending unit
	// fields use writeUnitElement, so its text follows the double writer's formatting. Changing
	// the writer changes the exported text for this field.
	if (fields.contains("PendingRemainingUnits"))
	    if (resourceassignment.isNull("PendingRemainingUnits"))
		writeNilElement(ps,strPadding,"PendingRemainingUnits",lineSeparator);
	    else
		writeDoubleElement(ps,strPadding,"PendingRemainingUnits",resourceassignment.getPendingRemainingUnits(),lineSeparator);
	if (fields.contains("PlannedCost"))
	    if (resourceassignment.isNull("PlannedCost"))
		writeNilElement(ps,strPadding,"PlannedCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"PlannedCost",resourceassignment.getPlannedCost(),lineSeparator);
	if (fields.contains("PlannedCurve"))
	    if (resourceassignment.isNull("PlannedCurve"))
		writeNilElement(ps,strPadding,"PlannedCurve",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"PlannedCurve",getFieldAccessor().internalGetValue(resourceassignment,"PlannedCurve"),lineSeparator);
	if (fields.contains("PlannedDuration"))
	    if (resourceassignment.isNull("PlannedDuration"))
		writeNilElement(ps,strPadding,"PlannedDuration",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"PlannedDuration",resourceassignment.getPlannedDuration(),lineSeparator);
	// PlannedFinishDate and PlannedStartDate have no isNull branch, unlike the other dates, so
	// formatDateTime is called with whatever the getter returns and a nil element is never written
	// for them.
	if (fields.contains("PlannedFinishDate"))
	    writeStringElement(ps,strPadding,"PlannedFinishDate",formatDateTime(resourceassignment.getPlannedFinishDate()),lineSeparator);
	if (fields.contains("PlannedLag"))
	    if (resourceassignment.isNull("PlannedLag"))
		writeNilElement(ps,strPadding,"PlannedLag",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"PlannedLag",resourceassignment.getPlannedLag(),lineSeparator);
	if (fields.contains("PlannedStartDate"))
	    writeStringElement(ps,strPadding,"PlannedStartDate",formatDateTime(resourceassignment.getPlannedStartDate()),lineSeparator);
	if (fields.contains("PlannedUnits"))
	    if (resourceassignment.isNull("PlannedUnits"))
		writeNilElement(ps,strPadding,"PlannedUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"PlannedUnits",resourceassignment.getPlannedUnits(),lineSeparator);
	// Units-per-time values have their own writer and no nil branch; RemainingUnitsPerTime below
	// is handled the same way.
	if (fields.contains("PlannedUnitsPerTime"))
	    writeUnitsPerTimeElement(ps,strPadding,"PlannedUnitsPerTime",resourceassignment.getPlannedUnitsPerTime(),lineSeparator);
	if (fields.contains("PricePerUnit"))
	    if (resourceassignment.isNull("PricePerUnit"))
		writeNilElement(ps,strPadding,"PricePerUnit",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"PricePerUnit",resourceassignment.getPricePerUnit(),lineSeparator);
	if (fields.contains("PriorActualOvertimeUnits"))
	    if (resourceassignment.isNull("PriorActualOvertimeUnits"))
		writeNilElement(ps,strPadding,"PriorActualOvertimeUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"PriorActualOvertimeUnits",resourceassignment.getPriorActualOvertimeUnits(),lineSeparator);
	if (fields.contains("PriorActualRegularUnits"))
	    if (resourceassignment.isNull("PriorActualRegularUnits"))
		writeNilElement(ps,strPadding,"PriorActualRegularUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"PriorActualRegularUnits",resourceassignment.getPriorActualRegularUnits(),lineSeparator);
	// Proficiency, RateSource, RateType and ResourceType are read as objects and unboxed with
	// intValue, so each is written as a bare integer through writeIntElement, with no nil branch.
	if (fields.contains("Proficiency"))
	    writeIntElement(ps,strPadding,"Proficiency",resourceassignment.getProficiency().intValue(),lineSeparator);
	if (fields.contains("ProjectId"))
	    if (resourceassignment.isNull("ProjectId"))
		writeNilElement(ps,strPadding,"ProjectId",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ProjectId",resourceassignment.getProjectId(),lineSeparator);
	if (fields.contains("ProjectObjectId"))
	    writeObjectIdElement(ps,strPadding,"ProjectObjectId",resourceassignment.getProjectObjectId(),lineSeparator);
	if (fields.contains("RateSource"))
	    writeIntElement(ps,strPadding,"RateSource",resourceassignment.getRateSource().intValue(),lineSeparator);
	if (fields.contains("RateType"))
	    writeIntElement(ps,strPadding,"RateType",resourceassignment.getRateType().intValue(),lineSeparator);
	if (fields.contains("RemainingCost"))
	    if (resourceassignment.isNull("RemainingCost"))
		writeNilElement(ps,strPadding,"RemainingCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"RemainingCost",resourceassignment.getRemainingCost(),lineSeparator);
	// RemainingCurve follows the ActualCurve route: the helper fetches the value by name, and
	// writeStringElement writes it.
	if (fields.contains("RemainingCurve"))
	    if (resourceassignment.isNull("RemainingCurve"))
		writeNilElement(ps,strPadding,"RemainingCurve",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RemainingCurve",getFieldAccessor().internalGetValue(resourceassignment,"RemainingCurve"),lineSeparator);
	if (fields.contains("RemainingDuration"))
	    if (resourceassignment.isNull("RemainingDuration"))
		writeNilElement(ps,strPadding,"RemainingDuration",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"RemainingDuration",resourceassignment.getRemainingDuration(),lineSeparator);
	if (fields.contains("RemainingFinishDate"))
	    if (resourceassignment.isNull("RemainingFinishDate"))
		writeNilElement(ps,strPadding,"RemainingFinishDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RemainingFinishDate",formatDateTime(resourceassignment.getRemainingFinishDate()),lineSeparator);
	if (fields.contains("RemainingLag"))
	    if (resourceassignment.isNull("RemainingLag"))
		writeNilElement(ps,strPadding,"RemainingLag",lineSeparator);
	    else
		writeDurationElement(ps,strPadding,"RemainingLag",resourceassignment.getRemainingLag(),lineSeparator);
	if (fields.contains("RemainingLateFinishDate"))
	    if (resourceassignment.isNull("RemainingLateFinishDate"))
		writeNilElement(ps,strPadding,"RemainingLateFinishDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RemainingLateFinishDate",formatDateTime(resourceassignment.getRemainingLateFinishDate()),lineSeparator);
	if (fields.contains("RemainingLateStartDate"))
	    if (resourceassignment.isNull("RemainingLateStartDate"))
		writeNilElement(ps,strPadding,"RemainingLateStartDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RemainingLateStartDate",formatDateTime(resourceassignment.getRemainingLateStartDate()),lineSeparator);
	if (fields.contains("RemainingStartDate"))
	    if (resourceassignment.isNull("RemainingStartDate"))
		writeNilElement(ps,strPadding,"RemainingStartDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RemainingStartDate",formatDateTime(resourceassignment.getRemainingStartDate()),lineSeparator);
	if (fields.contains("RemainingUnits"))
	    if (resourceassignment.isNull("RemainingUnits"))
		writeNilElement(ps,strPadding,"RemainingUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"RemainingUnits",resourceassignment.getRemainingUnits(),lineSeparator);
	// Same unguarded units-per-time writer as PlannedUnitsPerTime.
	if (fields.contains("RemainingUnitsPerTime"))
	    writeUnitsPerTimeElement(ps,strPadding,"RemainingUnitsPerTime",resourceassignment.getRemainingUnitsPerTime(),lineSeparator);
	if (fields.contains("ResourceCalendarName"))
	    if (resourceassignment.isNull("ResourceCalendarName"))
		writeNilElement(ps,strPadding,"ResourceCalendarName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ResourceCalendarName",resourceassignment.getResourceCalendarName(),lineSeparator);
	if (fields.contains("ResourceCurveName"))
	    if (resourceassignment.isNull("ResourceCurveName"))
		writeNilElement(ps,strPadding,"ResourceCurveName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ResourceCurveName",resourceassignment.getResourceCurveName(),lineSeparator);
	if (fields.contains("ResourceCurveObjectId"))
	    if (resourceassignment.isNull("ResourceCurveObjectId"))
		writeNilElement(ps,strPadding,"ResourceCurveObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"ResourceCurveObjectId",resourceassignment.getResourceCurveObjectId(),lineSeparator);
	if (fields.contains("ResourceId"))
	    if (resourceassignment.isNull("ResourceId"))
		writeNilElement(ps,strPadding,"ResourceId",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ResourceId",resourceassignment.getResourceId(),lineSeparator);
	if (fields.contains("ResourceName"))
	    if (resourceassignment.isNull("ResourceName"))
		writeNilElement(ps,strPadding,"ResourceName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"ResourceName",resourceassignment.getResourceName(),lineSeparator);
	if (fields.contains("ResourceObjectId"))
	    if (resourceassignment.isNull("ResourceObjectId"))
		writeNilElement(ps,strPadding,"ResourceObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"ResourceObjectId",resourceassignment.getResourceObjectId(),lineSeparator);
	if (fields.contains("ResourceType"))
	    writeIntElement(ps,strPadding,"ResourceType",resourceassignment.getResourceType().intValue(),lineSeparator);
	if (fields.contains("RoleId"))
	    if (resourceassignment.isNull("RoleId"))
		writeNilElement(ps,strPadding,"RoleId",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RoleId",resourceassignment.getRoleId(),lineSeparator);
	if (fields.contains("RoleName"))
	    if (resourceassignment.isNull("RoleName"))
		writeNilElement(ps,strPadding,"RoleName",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"RoleName",resourceassignment.getRoleName(),lineSeparator);
	if (fields.contains("RoleObjectId"))
	    if (resourceassignment.isNull("RoleObjectId"))
		writeNilElement(ps,strPadding,"RoleObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"RoleObjectId",resourceassignment.getRoleObjectId(),lineSeparator);
	if (fields.contains("StaffedRemainingCost"))
	    if (resourceassignment.isNull("StaffedRemainingCost"))
		writeNilElement(ps,strPadding,"StaffedRemainingCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"StaffedRemainingCost",resourceassignment.getStaffedRemainingCost(),lineSeparator);
	if (fields.contains("StaffedRemainingUnits"))
	    if (resourceassignment.isNull("StaffedRemainingUnits"))
		writeNilElement(ps,strPadding,"StaffedRemainingUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"StaffedRemainingUnits",resourceassignment.getStaffedRemainingUnits(),lineSeparator);
	// StartDate and FinishDate are guarded by isNull, unlike PlannedStartDate and
	// PlannedFinishDate, so only these two can appear as nil.
	if (fields.contains("StartDate"))
	    if (resourceassignment.isNull("StartDate"))
		writeNilElement(ps,strPadding,"StartDate",lineSeparator);
	    else
		writeStringElement(ps,strPadding,"StartDate",formatDateTime(resourceassignment.getStartDate()),lineSeparator);
	if (fields.contains("UnitsPercentComplete"))
	    if (resourceassignment.isNull("UnitsPercentComplete"))
		writeNilElement(ps,strPadding,"UnitsPercentComplete",lineSeparator);
	    else
		writePercentElement(ps,strPadding,"UnitsPercentComplete",resourceassignment.getUnitsPercentComplete(),lineSeparator);
	if (fields.contains("UnstaffedRemainingCost"))
	    if (resourceassignment.isNull("UnstaffedRemainingCost"))
		writeNilElement(ps,strPadding,"UnstaffedRemainingCost",lineSeparator);
	    else
		writeCostElement(ps,strPadding,"UnstaffedRemainingCost",resourceassignment.getUnstaffedRemainingCost(),lineSeparator);
	if (fields.contains("UnstaffedRemainingUnits"))
	    if (resourceassignment.isNull("UnstaffedRemainingUnits"))
		writeNilElement(ps,strPadding,"UnstaffedRemainingUnits",lineSeparator);
	    else
		writeUnitElement(ps,strPadding,"UnstaffedRemainingUnits",resourceassignment.getUnstaffedRemainingUnits(),lineSeparator);
	// WBSObjectId closes the sequence. The branches follow the same alphabetical order as
	// allFieldNames, so a field added to both at matching positions keeps the output order and the
	// supported list aligned.
	if (fields.contains("WBSObjectId"))
	    if (resourceassignment.isNull("WBSObjectId"))
		writeNilElement(ps,strPadding,"WBSObjectId",lineSeparator);
	    else
		writeObjectIdElement(ps,strPadding,"WBSObjectId",resourceassignment.getWBSObjectId(),lineSeparator);
    }

    
    /**
     * Static list of every field name this exporter reports as supported; getSupportedFields is
     * the only method here that reads it. It includes ResourceRequest, which has no branch in
     * writeBusinessObject and so produces no element. It leaves out UDFTypesAssigned, which
     * appears only in specialFieldNames.
     */
    private static final String allFieldNames[]=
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

	
    /**
     * Builds a fresh HashSet on each call, so callers may add or remove entries without affecting
     * the static array or later calls. A duplicate name in the array would collapse into a single
     * entry.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
    	Set<String> hs = new HashSet<String>();
    	
        // An index loop copies each name; the set's iteration order is unrelated to the array
        // order, and output order is fixed by writeBusinessObject, not by this set.
        for(int i=0;i<allFieldNames.length;i++)
       	{
       		hs.add(allFieldNames[i]);
       	}
    	
        return hs;

    }
    
    /**
     * Names returned by getIgnoredFields. The three curve names also appear in allFieldNames and
     * have branches in writeBusinessObject, while UDFTypesAssigned appears only here. Unlike
     * allFieldNames this array is an instance field, though its contents are the same for every
     * exporter.
     */
    private final String specialFieldNames[]=
    {
	"ActualCurve",
	"PlannedCurve",
	"RemainingCurve",
	"UDFTypesAssigned",
    };


    /**
     * Returns a new copy of specialFieldNames on each call, so a caller that changes the returned
     * array cannot alter the list seen by later calls.
     */
    protected String[] getIgnoredFields()
    {
	// With the four names above, iNumFields is 4, and arraycopy copies indices 0 to 3 of
	// specialFieldNames into indices 0 to 3 of the new array.
	int iNumFields=specialFieldNames.length;
	String fields[]=new String[iNumFields];
	System.arraycopy(specialFieldNames,0,fields,0,iNumFields);
	return fields;
    }
}
