/*
 * Writes the attributes of one Project business object as XML child elements by overriding hooks
 * of a parent exporter with the same simple name. Construction hands the session and formatter to
 * that parent, plus optional per-ObjectId maps of UDF values and project code assignments.
 * writeBody receives the output stream, the object, the set of requested field names and an
 * indentation prefix. It emits one element for each requested name it recognises, in an order
 * fixed by the code rather than by the request. getSupportedFields reports the names this exporter
 * knows, getTagName supplies the element name, and getIgnoredFields returns a fresh copy of four
 * names the parent is told to treat as ignored.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
 * Exports Project data
 */
public class ProjectExporter extends
        com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectExporter
{    
    /**
     * <p>Create an instance of the Project Exporter.</p>
     * 
     * @param session The Session object.
     * @param formatter  Used to format the fields.
     */
    public ProjectExporter(Session session, XMLFormatter formatter)
    {
        // Everything is delegated to the parent, which keeps the session and formatter for the
        // inherited write helpers. The instance array ignoredFields is initialised by Java right
        // after this super call returns, so it is ready before any method of this class can run.
        super(session, formatter);   
    }
    
    /**
     * <p>This constructor also takes the UDF values and project code assignments, keyed by ObjectId.</p>
     * 
     * @param session The Session Object.
     * @param formatter  Used to format the fields.
     * @param hmUDFValue Takes a map of UDF values.
     * @param hmCodeAssignments Takes a map of project code assignments.
     */
    public ProjectExporter(Session session, XMLFormatter formatter,
            Map<ObjectId,List<UDFValue>> hmUDFValue,
            Map<ObjectId,List<ProjectCodeAssignment>> hmCodeAssignments)
    {
        // Chains to the two-argument constructor so the parent is fully set up with session and
        // formatter before either map is stored. Java requires this call to be the first
        // statement, which also fixes the order: session and formatter first, then UDF values,
        // then code assignments.
        this(session, formatter);
        // Passes the UDF map to the inherited setter unchanged; it is keyed by ObjectId with one
        // list of UDFValue per object. Callers with no UDF or code data can use the two-argument
        // constructor, which never calls either setter.
        setUdfValues(hmUDFValue);
        // Uses the same keying scheme as the UDF map, one list of ProjectCodeAssignment per
        // ObjectId. The two maps are stored by separate setters, so passing data for only one of
        // them still needs a value for the other argument.
        setProjectCodeAssignments(hmCodeAssignments);
    }

    /**
     * <p>Returns an XML tag name.</p>
     */
    @Override
    protected String getTagName()
    {
        // Overrides the parent hook with a constant, case-sensitive string. It is the only place
        // this exporter names its element, so changing it changes the element name for every
        // exported project at once.
        return "Project";
    }
    
    /**
     * <p>Write Project specific XML.</p>
     */
    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo,
            Set<String> fieldList, String tabs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast is unchecked, so a BusinessObject that is not a Project throws
        // ClassCastException before anything is written; the caller must route only Project
        // instances here. Every block below has the same outer shape: skip the attribute unless
        // its exact, case-sensitive name is in fieldList, then write it. A null fieldList fails on
        // the first contains call. Output order comes from the order of these blocks, not from
        // fieldList, so a request of {"Name", "ActivityIdPrefix"} still writes ActivityIdPrefix
        // first.
        Project obj = (Project) bo;
        
        // Attributes read through getDescription() pass the returned type object's description to
        // writeValue. None of them has an isNull branch, so the getter's result is dereferenced
        // directly whenever the name is requested.
        if ( fieldList.contains("ActivityDefaultActivityType") )
            writeValue(ps, tabs, "ActivityDefaultActivityType",
                    obj.getActivityDefaultActivityType().getDescription(), formatter);   
        
        // Nullable attributes use a two-way branch inside the contains check. isNull is asked by
        // field name, and when it answers true writeNull emits the element and the getter is never
        // called.
        if ( fieldList.contains("ActivityDefaultCalendarObjectId") )
        {
            // The string given to isNull must match both the requested name and the element name.
            // If it did not, one attribute's null state would be tested while another attribute's
            // element was written.
            if ( obj.isNull("ActivityDefaultCalendarObjectId")  )
                writeNull(ps, tabs, "ActivityDefaultCalendarObjectId", formatter);
            else
                writeValue(ps, tabs, "ActivityDefaultCalendarObjectId",
                        obj.getActivityDefaultCalendarObjectId(), formatter); 
        }
           
        // Example: with fieldList = {"ActivityDefaultCostAccountObjectId"} and no cost account
        // set, only the writeNull call runs and getActivityDefaultCostAccountObjectId is never
        // invoked. With an account set, the id object goes to writeValue.
        if ( fieldList.contains("ActivityDefaultCostAccountObjectId") )
        {
            if ( obj.isNull("ActivityDefaultCostAccountObjectId") )
                writeNull(ps, tabs, "ActivityDefaultCostAccountObjectId", formatter);
            else
                writeValue(ps, tabs, "ActivityDefaultCostAccountObjectId",
                        obj.getActivityDefaultCostAccountObjectId(), formatter);
        }
        
        // Second getDescription() attribute; like the activity type, it is emitted whenever
        // requested and has no separate null element.
        if ( fieldList.contains("ActivityDefaultDurationType") )
            writeValue(ps, tabs, "ActivityDefaultDurationType",
                    obj.getActivityDefaultDurationType().getDescription(), formatter);
        
        // Third activity-default type written as description text. Element name and requested name
        // share one literal here, as in every block of this method.
        if ( fieldList.contains("ActivityDefaultPercentCompleteType"))
            writeValue(ps, tabs, "ActivityDefaultPercentCompleteType",
                    obj.getActivityDefaultPercentCompleteType().getDescription(), formatter);
        
        // Price per unit is null-checked before its getter is called. An unset price therefore
        // yields a null element rather than whatever the getter would return for a missing value.
        if ( fieldList.contains("ActivityDefaultPricePerUnit") )
        {
            if ( obj.isNull("ActivityDefaultPricePerUnit") )
                writeNull(ps, tabs, "ActivityDefaultPricePerUnit", formatter);
            else
                writeValue(ps, tabs, "ActivityDefaultPricePerUnit",
                        obj.getActivityDefaultPricePerUnit(), formatter);
        }
        
        // Plain value with no null branch: when requested, the getter's result always goes
        // straight to writeValue. The same holds for the other flag-style attributes further down.
        if ( fieldList.contains("ActivityIdBasedOnSelectedActivity") )
            writeValue(ps, tabs, "ActivityIdBasedOnSelectedActivity",
                    obj.getActivityIdBasedOnSelectedActivity(), formatter);
        
        // The activity id increment is treated as nullable, unlike the id prefix just below. The
        // two parts of the activity numbering settings therefore follow different null handling.
        if ( fieldList.contains("ActivityIdIncrement") )
        {
            if ( obj.isNull("ActivityIdIncrement") )
                writeNull(ps, tabs, "ActivityIdIncrement", formatter);
            else
                writeValue(ps, tabs, "ActivityIdIncrement", obj.getActivityIdIncrement(), formatter);
        }
        
        // Plain strings go through writeText rather than writeValue. None of the plain-string
        // attributes in this method is null-checked first, so whatever getActivityIdPrefix returns
        // is passed straight to writeText.
        if ( fieldList.contains("ActivityIdPrefix") )
            writeText(ps, tabs, "ActivityIdPrefix", obj.getActivityIdPrefix(), formatter);
        
        // Unlike the prefix, the suffix is null-checked and its value is written with writeValue
        // rather than writeText. The two ends of the activity id template are therefore emitted by
        // different helpers.
        if ( fieldList.contains("ActivityIdSuffix") )
        {
            if ( obj.isNull("ActivityIdSuffix") )
                writeNull(ps, tabs, "ActivityIdSuffix", formatter);
            else
                writeValue(ps, tabs, "ActivityIdSuffix", obj.getActivityIdSuffix(), formatter);
        }
        
        // Flag-style value written without a null branch, in the same form as
        // ActivityIdBasedOnSelectedActivity.
        if ( fieldList.contains("ActivityPercentCompleteBasedOnActivitySteps") )
            writeValue(ps, tabs, "ActivityPercentCompleteBasedOnActivitySteps",
                    obj.getActivityPercentCompleteBasedOnActivitySteps(), formatter);
        
        // Written by writeValue whenever requested; there is no isNull call, so an unset value
        // reaches writeValue as the getter returns it.
        if ( fieldList.contains("AddActualToRemaining") )
            writeValue(ps, tabs, "AddActualToRemaining", obj.getAddActualToRemaining(), formatter);
        
        // Text attribute, sent to writeText with no null check, in the same way as the activity id
        // prefix.
        if ( fieldList.contains("AddedBy") )
            writeText(ps, tabs, "AddedBy", obj.getAddedBy(), formatter);
        
        // Another unguarded flag; it sits between the AddedBy text and the nullable discount rate
        // only because the blocks are ordered by name.
        if ( fieldList.contains("AllowNegativeActualUnitsFlag") )
            writeValue(ps, tabs, "AllowNegativeActualUnitsFlag", obj.getAllowNegativeActualUnitsFlag(), formatter);
        
        // The annual discount rate is nullable. An unset rate produces a null element, and a set
        // rate goes to writeValue as a number.
        if ( fieldList.contains("AnnualDiscountRate") )
        {
            if ( obj.isNull("AnnualDiscountRate") )
                writeNull(ps, tabs, "AnnualDiscountRate", formatter);
            else
                writeValue(ps, tabs, "AnnualDiscountRate", obj.getAnnualDiscountRate(), formatter);
        }
        
        // Dates are first turned into text by the inherited formatDate and then written with
        // writeText. The isNull check runs before formatDate, so in this block formatDate is only
        // reached when the date is set.
        if ( fieldList.contains("AnticipatedFinishDate") )
        {
            if ( obj.isNull("AnticipatedFinishDate") )
                writeNull(ps, tabs, "AnticipatedFinishDate", formatter);
            else
                writeText(ps, tabs, "AnticipatedFinishDate", formatDate(obj.getAnticipatedFinishDate()), formatter);    
        }
        
        // This date is null-checked separately from AnticipatedFinishDate. One of the pair may
        // come out as a null element while the other comes out as formatted text.
        if ( fieldList.contains("AnticipatedStartDate") )
        {
            if ( obj.isNull("AnticipatedStartDate") )
                writeNull(ps, tabs, "AnticipatedStartDate", formatter);
            else
                writeText(ps, tabs, "AnticipatedStartDate", formatDate(obj.getAnticipatedStartDate()), formatter);
        }
        
        // Assignment default flag, written unguarded; its neighbour AssignmentDefaultRateType
        // below is written as description text instead.
        if ( fieldList.contains("AssignmentDefaultDrivingFlag") )
            writeValue(ps, tabs, "AssignmentDefaultDrivingFlag", obj.getAssignmentDefaultDrivingFlag(), formatter);
        
        // Rate type is rendered through getDescription(), so the element carries the type's
        // description text rather than the object passed to writeValue by the other value blocks.
        if ( fieldList.contains("AssignmentDefaultRateType") )
            writeValue(ps, tabs, "AssignmentDefaultRateType", obj.getAssignmentDefaultRateType().getDescription(), formatter);
        
        // Check-out date follows the null-then-format sequence, so an unset date never reaches
        // formatDate.
        if ( fieldList.contains("CheckOutDate") )
        {
            if ( obj.isNull("CheckOutDate") )
                writeNull(ps, tabs, "CheckOutDate", formatter);
            else
                writeText(ps, tabs, "CheckOutDate", formatDate(obj.getCheckOutDate()), formatter);
        }
        
        // CheckOutStatus has no isNull branch even though the check-out date and user around it
        // do. It is always written from its getter when requested.
        if ( fieldList.contains("CheckOutStatus") )
            writeValue(ps, tabs, "CheckOutStatus", obj.getCheckOutStatus(), formatter);
        
        // Nullable object id: an unset check-out user produces a null element, and otherwise the
        // id object is passed to writeValue.
        if ( fieldList.contains("CheckOutUserObjectId") )
        {
            if ( obj.isNull("CheckOutUserObjectId") )
                writeNull(ps, tabs, "CheckOutUserObjectId", formatter);
            else
                writeValue(ps, tabs, "CheckOutUserObjectId", obj.getCheckOutUserObjectId(), formatter);
        }
        
        // Written unguarded; the next block, ContainsSummaryDataOnly, is a separate name, so
        // requesting one does not emit the other.
        if ( fieldList.contains("ContainsSummaryData") )
            writeValue(ps, tabs, "ContainsSummaryData", obj.getContainsSummaryData(), formatter);
            
        // Requested independently of ContainsSummaryData. contains matches whole strings, so a
        // prefix match never pulls in this element.
        if ( fieldList.contains("ContainsSummaryDataOnly") )
            writeValue(ps, tabs, "ContainsSummaryDataOnly", obj.getContainsSummaryDataOnly(), formatter);
        
        // Unguarded flag written through writeValue.
        if ( fieldList.contains("CostQuantityRecalculateFlag") )
            writeValue(ps, tabs, "CostQuantityRecalculateFlag", obj.getCostQuantityRecalculateFlag(), formatter);
        
        // Creation date is null-checked before formatting, unlike DateAdded further down, which
        // formats its getter result without a check.
        if ( fieldList.contains("CreateDate") )
        {
            if ( obj.isNull("CreateDate") )
                writeNull(ps, tabs, "CreateDate", formatter);
            else
                writeText(ps, tabs, "CreateDate", formatDate(obj.getCreateDate()), formatter);
        }
        
        // Creator name is plain text, written with writeText and no null branch.
        if ( fieldList.contains("CreateUser") )
            writeText(ps, tabs, "CreateUser", obj.getCreateUser(), formatter);
        
        
        // Nullable numeric limit. A null limit gives a null element, not a zero value, so readers
        // can tell an unset limit from a limit of 0.
        if ( fieldList.contains("CriticalActivityFloatLimit") )
        {
            if ( obj.isNull("CriticalActivityFloatLimit") )
                writeNull(ps, tabs, "CriticalActivityFloatLimit", formatter);
            else
                writeValue(ps, tabs, "CriticalActivityFloatLimit", obj.getCriticalActivityFloatLimit(), formatter);
        }
        
        // Path type is written as description text with no null branch, like the other
        // getDescription() attributes.
        if ( fieldList.contains("CriticalActivityPathType") )
            writeValue(ps, tabs, "CriticalActivityPathType", obj.getCriticalActivityPathType().getDescription(), formatter);
        
        // The baseline project id is nullable; a project with no current baseline gets a null
        // element rather than an id.
        if ( fieldList.contains("CurrentBaselineProjectObjectId") )
        {
            if ( obj.isNull("CurrentBaselineProjectObjectId") )
                writeNull(ps, tabs, "CurrentBaselineProjectObjectId", formatter);
            else
                writeValue(ps, tabs, "CurrentBaselineProjectObjectId",
                        obj.getCurrentBaselineProjectObjectId(), formatter);
        }
        
        // Budget amount with the usual nullable branch. Amounts go to writeValue, not writeText,
        // so they are rendered by the value helper rather than as free text.
        if ( fieldList.contains("CurrentBudget") )
        {
            if ( obj.isNull("CurrentBudget") )
                writeNull(ps, tabs, "CurrentBudget", formatter);
            else
                writeValue(ps, tabs, "CurrentBudget", obj.getCurrentBudget(), formatter);
        }
        
        // Nullable variance amount, handled the same way as CurrentBudget.
        if ( fieldList.contains("CurrentVariance") )
        {
            if ( obj.isNull("CurrentVariance") )
                writeNull(ps, tabs, "CurrentVariance", formatter);
            else
                writeValue(ps, tabs, "CurrentVariance", obj.getCurrentVariance(), formatter);
        }
        
        // Data date follows the null-then-format sequence.
        if ( fieldList.contains("DataDate") )
        {
            if ( obj.isNull("DataDate") )
                writeNull(ps, tabs, "DataDate", formatter);
            else
                writeText(ps, tabs, "DataDate", formatDate(obj.getDataDate()), formatter);
        }
        
        // DateAdded has no isNull check, so formatDate always receives the getter's result when
        // this name is requested, including when the date is unset.
        if ( fieldList.contains("DateAdded") )
            writeText(ps, tabs, "DateAdded", formatDate(obj.getDateAdded()), formatter);
        
        // Time-unit setting is written as description text, without a null branch.
        if ( fieldList.contains("DefaultPriceTimeUnits") )
            writeValue(ps, tabs, "DefaultPriceTimeUnits", obj.getDefaultPriceTimeUnits().getDescription(), formatter);
        
        // Discount period is written as description text. It pairs with AnnualDiscountRate above,
        // but the two are requested and written independently.
        if ( fieldList.contains("DiscountApplicationPeriod") )
            writeValue(ps, tabs, "DiscountApplicationPeriod", obj.getDiscountApplicationPeriod().getDescription(), formatter);
        
        // Nullable budget amount, following the same branch as CurrentBudget.
        if ( fieldList.contains("DistributedCurrentBudget") )    
        {
            if ( obj.isNull("DistributedCurrentBudget") )
                writeNull(ps, tabs, "DistributedCurrentBudget", formatter);
            else
                writeValue(ps, tabs, "DistributedCurrentBudget", obj.getDistributedCurrentBudget(), formatter);
        }
        
        // Earned-value compute type is written as description text.
        if ( fieldList.contains("EarnedValueComputeType") )
            writeValue(ps, tabs, "EarnedValueComputeType", obj.getEarnedValueComputeType().getDescription(), formatter);
        
        // ETC compute type is written as description text. The user-entered ETC value that follows
        // is a separate, nullable attribute.
        if ( fieldList.contains("EarnedValueETCComputeType") )
            writeValue(ps, tabs, "EarnedValueETCComputeType", obj.getEarnedValueETCComputeType().getDescription(), formatter);
        
        // Nullable user-entered ETC value. A null here produces a null element whatever
        // EarnedValueETCComputeType is set to.
        if ( fieldList.contains("EarnedValueETCUserValue") )
        {
            if ( obj.isNull("EarnedValueETCUserValue") )
                writeNull(ps, tabs, "EarnedValueETCUserValue", formatter);
            else
                writeValue(ps, tabs, "EarnedValueETCUserValue", obj.getEarnedValueETCUserValue(), formatter);
        }
        
        // Nullable user percent, written as a plain value when set.
        if ( fieldList.contains("EarnedValueUserPercent") )
        {
            if ( obj.isNull("EarnedValueUserPercent") )
                writeNull(ps, tabs, "EarnedValueUserPercent", formatter);
            else
                writeValue(ps, tabs, "EarnedValueUserPercent", obj.getEarnedValueUserPercent(), formatter);
        }
        
        // Summarization switch, written unguarded.
        if ( fieldList.contains("EnableSummarization") )
            writeValue(ps, tabs, "EnableSummarization", obj.getEnableSummarization(), formatter);
            
       
        // The braces hold a single call with no isNull branch, so EstimatedWeight is always
        // written from its getter when requested, even though it looks like the nullable blocks.
        if ( fieldList.contains("EstimatedWeight") )
        {
            writeValue(ps, tabs, "EstimatedWeight", obj.getEstimatedWeight(), formatter);
        }
        
        // Finish date is null-checked before formatting.
        if ( fieldList.contains("FinishDate") )
        {
            if ( obj.isNull("FinishDate") )
                writeNull(ps, tabs, "FinishDate", formatter);
            else
                writeText(ps, tabs, "FinishDate", formatDate(obj.getFinishDate()), formatter);
        }
        
        // The fiscal year start month is written as whatever value the getter returns, with no
        // null branch and no range check here.
        if ( fieldList.contains("FiscalYearStartMonth") )
            writeValue(ps, tabs, "FiscalYearStartMonth", obj.getFiscalYearStartMonth(), formatter);
        
        // Forecast finish date follows the null-then-format sequence.
        if ( fieldList.contains("ForecastFinishDate") )
        {
            if ( obj.isNull("ForecastFinishDate") )
                writeNull(ps, tabs, "ForecastFinishDate", formatter);
            else
                writeText(ps, tabs, "ForecastFinishDate", formatDate(obj.getForecastFinishDate()), formatter);
        }
        
        // Forecast start date is checked separately from ProjectForecastStartDate further down;
        // each name produces its own element.
        if ( fieldList.contains("ForecastStartDate") )
        {
            if ( obj.isNull("ForecastStartDate") )
                writeNull(ps, tabs, "ForecastStartDate", formatter);
            else
                writeText(ps, tabs, "ForecastStartDate", formatDate(obj.getForecastStartDate()), formatter);
        }
        
        // GUID is plain text and is written with writeText and no null check.
        if ( fieldList.contains("GUID") )
            writeText(ps, tabs, "GUID", obj.getGUID(), formatter);
        
        // A flag that is treated as nullable, unlike most flags in this method. An unset value
        // yields a null element instead of a false-like value.
        if ( fieldList.contains("HasFutureBucketData") )
        {
            if ( obj.isNull("HasFutureBucketData") )
                writeNull(ps, tabs, "HasFutureBucketData", formatter);
            else
                writeValue(ps, tabs, "HasFutureBucketData", obj.getHasFutureBucketData(), formatter);
        }
        
        // Id comes after HasFutureBucketData because the blocks are in name order. It is plain
        // text written without a null check.
        if ( fieldList.contains("Id") )
            writeText(ps, tabs, "Id", obj.getId(), formatter);
        
        // Nullable labor-units estimate.
        if ( fieldList.contains("IndependentETCLaborUnits") )
        {
            if ( obj.isNull("IndependentETCLaborUnits") )
                writeNull(ps, tabs, "IndependentETCLaborUnits", formatter);
            else
                writeValue(ps, tabs, "IndependentETCLaborUnits", obj.getIndependentETCLaborUnits(), formatter);
        }
        
        // Nullable cost estimate, paired with IndependentETCLaborUnits; the two are requested
        // separately.
        if ( fieldList.contains("IndependentETCTotalCost") )
        {
            if ( obj.isNull("IndependentETCTotalCost") )
                writeNull(ps, tabs, "IndependentETCTotalCost", formatter);
            else
                writeValue(ps, tabs, "IndependentETCTotalCost", obj.getIndependentETCTotalCost(), formatter);
        }
        
        // Integration type is written as description text.
        if ( fieldList.contains("IntegratedType") )
            writeValue(ps, tabs, "IntegratedType", obj.getIntegratedType().getDescription(), formatter);
        
        // Last apply-actuals date follows the null-then-format sequence.
        if ( fieldList.contains("LastApplyActualsDate") )
        {
            if ( obj.isNull("LastApplyActualsDate") )
                writeNull(ps, tabs, "LastApplyActualsDate", formatter);
            else
                writeText(ps, tabs, "LastApplyActualsDate", formatDate(obj.getLastApplyActualsDate()), formatter);
        }
        
        // Nullable financial period id; a project with no recorded period gets a null element.
        if ( fieldList.contains("LastFinancialPeriodObjectId") )
        {
            if ( obj.isNull("LastFinancialPeriodObjectId") )
                writeNull(ps, tabs, "LastFinancialPeriodObjectId", formatter);
            else
                writeValue(ps, tabs, "LastFinancialPeriodObjectId", obj.getLastFinancialPeriodObjectId(), formatter);
        }
        
        // Last summarized date is null-checked before formatting.
        if ( fieldList.contains("LastSummarizedDate") )
        {
            if ( obj.isNull("LastSummarizedDate") )
                writeNull(ps, tabs, "LastSummarizedDate", formatter);
            else
                writeText(ps, tabs, "LastSummarizedDate", formatDate(obj.getLastSummarizedDate()), formatter);
        }
        
        // Last update date is null-checked, while LastUpdateUser below is plain text without a
        // check.
        if ( fieldList.contains("LastUpdateDate") )
        {
            if ( obj.isNull("LastUpdateDate") )
                writeNull(ps, tabs, "LastUpdateDate", formatter);
            else
                writeText(ps, tabs, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), formatter);
        }
        
        // Updater name is plain text, written with writeText.
        if ( fieldList.contains("LastUpdateUser") )
            writeText(ps, tabs, "LastUpdateUser", obj.getLastUpdateUser(), formatter);
        
        // Leveling priority is written as a plain value with no null branch.
        if ( fieldList.contains("LevelingPriority") )
            writeValue(ps, tabs, "LevelingPriority", obj.getLevelingPriority(), formatter);
        
        // Unguarded link flag; the three link flags that follow are written the same way, each
        // under its own name.
        if ( fieldList.contains("LinkActualToActualThisPeriod") )
            writeValue(ps, tabs, "LinkActualToActualThisPeriod", obj.getLinkActualToActualThisPeriod(), formatter);
        
        // Unguarded link flag, written through writeValue.
        if ( fieldList.contains("LinkPercentCompleteWithActual") )
            writeValue(ps, tabs, "LinkPercentCompleteWithActual", obj.getLinkPercentCompleteWithActual(), formatter);
        
        // Unguarded flag; the name ends in Flag, but it is handled like the link settings above.
        if ( fieldList.contains("LinkPlannedAndAtCompletionFlag") )
            writeValue(ps, tabs, "LinkPlannedAndAtCompletionFlag", obj.getLinkPlannedAndAtCompletionFlag(), formatter);
        
        // Unguarded flag written through writeValue.
        if ( fieldList.contains("MSProjectManagedFlag") )
            writeValue(ps, tabs, "MSProjectManagedFlag", obj.getMSProjectManagedFlag(), formatter);
        
        // Must-finish-by date is nullable and formatted only when set.
        if ( fieldList.contains("MustFinishByDate") )
        {
            if ( obj.isNull("MustFinishByDate") )
                writeNull(ps, tabs, "MustFinishByDate", formatter);
            else
                writeText(ps, tabs, "MustFinishByDate", formatDate(obj.getMustFinishByDate()), formatter);
        }
        
        // Project name is plain text, written with writeText.
        if ( fieldList.contains("Name") )
            writeText(ps, tabs, "Name", obj.getName(), formatter);
        
        // OBS name is plain text, separate from OBSObjectId below.
        if ( fieldList.contains("OBSName") )
            writeText(ps, tabs, "OBSName", obj.getOBSName(), formatter);
        
        // OBSObjectId is written without an isNull branch, unlike most object id attributes in
        // this method, so its getter is always called when the name is requested.
        if ( fieldList.contains("OBSObjectId") )
            writeValue(ps, tabs, "OBSObjectId", obj.getOBSObjectId(), formatter);
        
        // ObjectId is also written unguarded. It is the same kind of ObjectId that keys the UDF
        // and code-assignment maps given to the second constructor.
        if ( fieldList.contains("ObjectId") )
            writeValue(ps, tabs, "ObjectId", obj.getObjectId(), formatter);
        
        // Original budget is nullable, following the same branch as the other budget amounts.
        if ( fieldList.contains("OriginalBudget") )
        {
            if ( obj.isNull("OriginalBudget") )
                writeNull(ps, tabs, "OriginalBudget", formatter);
            else
                writeValue(ps, tabs, "OriginalBudget", obj.getOriginalBudget(), formatter);
        }
        
        // Nullable score, written as a plain value when set.
        if ( fieldList.contains("OverallProjectScore") )
        {
            if ( obj.isNull("OverallProjectScore") )
                writeNull(ps, tabs, "OverallProjectScore", formatter);
            else
                writeValue(ps, tabs, "OverallProjectScore", obj.getOverallProjectScore(), formatter);
        }
        
        // Nullable owner resource id.
        if ( fieldList.contains("OwnerResourceObjectId") )
        {
            if ( obj.isNull("OwnerResourceObjectId") )
                writeNull(ps, tabs, "OwnerResourceObjectId", formatter);
            else
                writeValue(ps, tabs, "OwnerResourceObjectId", obj.getOwnerResourceObjectId(), formatter);
        }
        
        // Parent EPS id is written without a null check, like OBSObjectId, so it always comes from
        // the getter.
        if ( fieldList.contains("ParentEPSObjectId") )
            writeValue(ps, tabs, "ParentEPSObjectId", obj.getParentEPSObjectId(), formatter);
        
        // PlannedStartDate is formatted without an isNull check, the only date besides DateAdded
        // handled this way. formatDate always receives the getter's result here.
        if ( fieldList.contains("PlannedStartDate") )
            writeText(ps, tabs, "PlannedStartDate", formatDate(obj.getPlannedStartDate()), formatter);
        
        // Resource permission flag, written unguarded; the long name is used identically for the
        // contains test and the element.
        if ( fieldList.contains("PrimaryResourcesCanMarkActivitiesAsCompleted") )
            writeValue(ps, tabs, "PrimaryResourcesCanMarkActivitiesAsCompleted",
                    obj.getPrimaryResourcesCanMarkActivitiesAsCompleted(), formatter);
        
        // Project-level forecast start date, null-checked and formatted, independent of
        // ForecastStartDate.
        if ( fieldList.contains("ProjectForecastStartDate") )
        {
            if ( obj.isNull("ProjectForecastStartDate") )
                writeNull(ps, tabs, "ProjectForecastStartDate", formatter);
            else
                writeText(ps, tabs, "ProjectForecastStartDate", formatDate(obj.getProjectForecastStartDate()), formatter);
        }
        
        // Proposed budget is nullable, like the other budget amounts.
        if ( fieldList.contains("ProposedBudget") )
        {
            if ( obj.isNull("ProposedBudget") )
                writeNull(ps, tabs, "ProposedBudget", formatter);
            else
                writeValue(ps, tabs, "ProposedBudget", obj.getProposedBudget(), formatter);
        }
        
        // Unguarded flag written through writeValue.
        if ( fieldList.contains("ResetPlannedToRemainingFlag") )
            writeValue(ps, tabs, "ResetPlannedToRemainingFlag", obj.getResetPlannedToRemainingFlag(), formatter);
        
        // Unguarded permission flag.
        if ( fieldList.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce") )
            writeValue(ps, tabs, "ResourceCanBeAssignedToSameActivityMoreThanOnce",
                    obj.getResourceCanBeAssignedToSameActivityMoreThanOnce(), formatter);
        
        // Unguarded permission flag, same form as the one above.
        if ( fieldList.contains("ResourcesCanAssignThemselvesToActivities") )
            writeValue(ps, tabs, "ResourcesCanAssignThemselvesToActivities",
                    obj.getResourcesCanAssignThemselvesToActivities(), formatter);
        
        // Unguarded permission flag written through writeValue.
        if ( fieldList.contains("ResourcesCanEditAssignmentPercentComplete") )
            writeValue(ps, tabs, "ResourcesCanEditAssignmentPercentComplete",
                    obj.getResourcesCanEditAssignmentPercentComplete(), formatter);
        
        // Unguarded permission flag.
        if ( fieldList.contains("ResourcesCanMarkAssignmentAsCompleted") )
            writeValue(ps, tabs, "ResourcesCanMarkAssignmentAsCompleted", obj.getResourcesCanMarkAssignmentAsCompleted(), formatter);
        
        // Last of the resource permission flags, also written without a null branch.
        if ( fieldList.contains("ResourcesCanViewInactiveActivities") )
            writeValue(ps, tabs, "ResourcesCanViewInactiveActivities", obj.getResourcesCanViewInactiveActivities(), formatter);
        
        // Risk level is written as description text.
        if ( fieldList.contains("RiskLevel") )
            writeValue(ps, tabs, "RiskLevel", obj.getRiskLevel().getDescription(), formatter);
        
        // Scheduled finish date is null-checked before formatting.
        if ( fieldList.contains("ScheduledFinishDate") )
        {
            if ( obj.isNull("ScheduledFinishDate") )
                writeNull(ps, tabs, "ScheduledFinishDate", formatter);
            else
                writeText(ps, tabs, "ScheduledFinishDate", formatDate(obj.getScheduledFinishDate()), formatter);   
        }
        
        // Nullable source project id; projects not copied from another get a null element.
        if ( fieldList.contains("SourceProjectObjectId") )
        {
            if ( obj.isNull("SourceProjectObjectId") )
                writeNull(ps, tabs, "SourceProjectObjectId", formatter);
            else
                writeValue(ps, tabs, "SourceProjectObjectId", obj.getSourceProjectObjectId(), formatter);
        }
        
        // Start date follows the null-then-format sequence.
        if ( fieldList.contains("StartDate") )
        {
            if ( obj.isNull("StartDate") )
                writeNull(ps, tabs, "StartDate", formatter);
            else
                writeText(ps, tabs, "StartDate", formatDate(obj.getStartDate()), formatter);
        }
        
        // Status is written as description text.
        if ( fieldList.contains("Status") )
            writeValue(ps, tabs, "Status", obj.getStatus().getDescription(), formatter);
        
        // Nullable priority value.
        if ( fieldList.contains("StrategicPriority") )
        {
            if ( obj.isNull("StrategicPriority") )
                writeNull(ps, tabs, "StrategicPriority", formatter);
            else
                writeValue(ps, tabs, "StrategicPriority", obj.getStrategicPriority(), formatter);
        }
        
        // Nullable WBS level setting, written as a plain value when present.
        if ( fieldList.contains("SummarizeToWBSLevel") )
        {
            if ( obj.isNull("SummarizeToWBSLevel") )
                writeNull(ps, tabs, "SummarizeToWBSLevel", formatter);
            else
                writeValue(ps, tabs, "SummarizeToWBSLevel", obj.getSummarizeToWBSLevel(), formatter);
        }
        
        // Summarized data date is null-checked before formatting.
        if ( fieldList.contains("SummarizedDataDate") )
        {
            if ( obj.isNull("SummarizedDataDate") )
                writeNull(ps, tabs, "SummarizedDataDate", formatter);
            else
                writeText(ps, tabs, "SummarizedDataDate", formatDate(obj.getSummarizedDataDate()), formatter);
        }
        
        // From here to SummaryVarianceAtCompletionByLaborUnits, almost every Summary attribute
        // uses the nullable branch. The exception is SummaryLevel, which is written as description
        // text.
        if ( fieldList.contains("SummaryAccountingVarianceByCost") )
        {
            if ( obj.isNull("SummaryAccountingVarianceByCost") )
                writeNull(ps, tabs, "SummaryAccountingVarianceByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAccountingVarianceByCost", obj.getSummaryAccountingVarianceByCost(), formatter);
        }
        
        // Nullable labor-units counterpart of SummaryAccountingVarianceByCost; the ByCost and
        // ByLaborUnits pairs are always separate names and elements.
        if ( fieldList.contains("SummaryAccountingVarianceByLaborUnits") )
        {
            if ( obj.isNull("SummaryAccountingVarianceByLaborUnits") )
                writeNull(ps, tabs, "SummaryAccountingVarianceByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryAccountingVarianceByLaborUnits", obj.getSummaryAccountingVarianceByLaborUnits(), formatter);
        }
        
        // Example: with fieldList = {"SummaryActivityCount"}, a project without summary data
        // returns true from isNull and gets a null element. A summarized project passes the
        // getter's count to writeValue.
        if ( fieldList.contains("SummaryActivityCount") ) 
        {
            if ( obj.isNull("SummaryActivityCount"))
                writeNull(ps, tabs, "SummaryActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryActivityCount", obj.getSummaryActivityCount(), formatter);
        }
        
        // Durations are written with writeValue like amounts, not through formatDate.
        if ( fieldList.contains("SummaryActualDuration") )
        {
            if ( obj.isNull("SummaryActualDuration"))
                writeNull(ps, tabs, "SummaryActualDuration", formatter);
            else
                writeValue(ps, tabs, "SummaryActualDuration", obj.getSummaryActualDuration(), formatter);
        }
        
        // Nullable expense cost.
        if ( fieldList.contains("SummaryActualExpenseCost") )
        {
            if ( obj.isNull("SummaryActualExpenseCost") )
                writeNull(ps, tabs, "SummaryActualExpenseCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualExpenseCost", obj.getSummaryActualExpenseCost(), formatter);
        }
        
        // Summary dates such as this one take the formatDate and writeText path, unlike summary
        // amounts in the neighbouring blocks.
        if ( fieldList.contains("SummaryActualFinishDate") )
        {
            if ( obj.isNull("SummaryActualFinishDate"))
                writeNull(ps, tabs, "SummaryActualFinishDate", formatter);
            else
                writeText(ps, tabs, "SummaryActualFinishDate", formatDate(obj.getSummaryActualFinishDate()), formatter);
        }
        
        // Nullable labor cost.
        if ( fieldList.contains("SummaryActualLaborCost") )  
        {
            if ( obj.isNull("SummaryActualLaborCost") )
                writeNull(ps, tabs, "SummaryActualLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualLaborCost", obj.getSummaryActualLaborCost(), formatter);
        }
        
        // Nullable labor units.
        if ( fieldList.contains("SummaryActualLaborUnits") )
        {
            if ( obj.isNull("SummaryActualLaborUnits") )
                writeNull(ps, tabs, "SummaryActualLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryActualLaborUnits", obj.getSummaryActualLaborUnits(), formatter);
        }
        
        // Nullable material cost.
        if ( fieldList.contains("SummaryActualMaterialCost") )
        {
            if ( obj.isNull("SummaryActualMaterialCost") )
                writeNull(ps, tabs, "SummaryActualMaterialCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualMaterialCost", obj.getSummaryActualMaterialCost(), formatter);
        }
        
        // Nullable non-labor cost.
        if ( fieldList.contains("SummaryActualNonLaborCost") )
        {
            if ( obj.isNull("SummaryActualNonLaborCost") )
                writeNull(ps, tabs, "SummaryActualNonLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualNonLaborCost", obj.getSummaryActualNonLaborCost(), formatter);
        }
        
        // Nullable non-labor units.
        if ( fieldList.contains("SummaryActualNonLaborUnits") )
        {
            if ( obj.isNull("SummaryActualNonLaborUnits") )
                writeNull(ps, tabs, "SummaryActualNonLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryActualNonLaborUnits", obj.getSummaryActualNonLaborUnits(), formatter);
        }
        
        // Summary actual start date is formatted only when set.
        if ( fieldList.contains("SummaryActualStartDate") )
        {
            if ( obj.isNull("SummaryActualStartDate") )
                writeNull(ps, tabs, "SummaryActualStartDate", formatter);
            else
                writeText(ps, tabs, "SummaryActualStartDate", formatDate(obj.getSummaryActualStartDate()), formatter);
        }
        
        // First of the this-period actuals. Each cost or unit kind has its own name, so requesting
        // this total does not bring in the labor or material parts.
        if ( fieldList.contains("SummaryActualThisPeriodCost") )
        {
            if ( obj.isNull("SummaryActualThisPeriodCost") )
                writeNull(ps, tabs, "SummaryActualThisPeriodCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodCost", obj.getSummaryActualThisPeriodCost(), formatter);
        }
        
        // This-period labor cost, nullable.
        if ( fieldList.contains("SummaryActualThisPeriodLaborCost") )
        {
            if ( obj.isNull("SummaryActualThisPeriodLaborCost") )
                writeNull(ps, tabs, "SummaryActualThisPeriodLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodLaborCost", obj.getSummaryActualThisPeriodLaborCost(), formatter);
        }
        
        // This-period labor units, nullable.
        if ( fieldList.contains("SummaryActualThisPeriodLaborUnits") )
        {
            if ( obj.isNull("SummaryActualThisPeriodLaborUnits") )
                writeNull(ps, tabs, "SummaryActualThisPeriodLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodLaborUnits", obj.getSummaryActualThisPeriodLaborUnits(), formatter);
        }
        
        // This-period material cost, nullable.
        if ( fieldList.contains("SummaryActualThisPeriodMaterialCost") )
        {
            if ( obj.isNull("SummaryActualThisPeriodMaterialCost") )
                writeNull(ps, tabs, "SummaryActualThisPeriodMaterialCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodMaterialCost", obj.getSummaryActualThisPeriodMaterialCost(), formatter);
        }
        
        // This-period non-labor cost, nullable.
        if ( fieldList.contains("SummaryActualThisPeriodNonLaborCost") )
        {
            if ( obj.isNull("SummaryActualThisPeriodNonLaborCost") )
                writeNull(ps, tabs, "SummaryActualThisPeriodNonLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodNonLaborCost", obj.getSummaryActualThisPeriodNonLaborCost(), formatter);
        }
        
        // This-period non-labor units, nullable.
        if ( fieldList.contains("SummaryActualThisPeriodNonLaborUnits") )
        {
            if ( obj.isNull("SummaryActualThisPeriodNonLaborUnits") )
                writeNull(ps, tabs, "SummaryActualThisPeriodNonLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryActualThisPeriodNonLaborUnits", obj.getSummaryActualThisPeriodNonLaborUnits(), formatter);
        }
        
        // Nullable actual total cost.
        if ( fieldList.contains("SummaryActualTotalCost") )
        {
            if ( obj.isNull("SummaryActualTotalCost") )
                writeNull(ps, tabs, "SummaryActualTotalCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualTotalCost", obj.getSummaryActualTotalCost(), formatter);
        }
        
        // Nullable cost-based actual value.
        if ( fieldList.contains("SummaryActualValueByCost") )
        {
            if ( obj.isNull("SummaryActualValueByCost") )
                writeNull(ps, tabs, "SummaryActualValueByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryActualValueByCost", obj.getSummaryActualValueByCost(), formatter);
        }
        
        // Labor-units counterpart of SummaryActualValueByCost.
        if ( fieldList.contains("SummaryActualValueByLaborUnits") )
        {
            if ( obj.isNull("SummaryActualValueByLaborUnits") )
                writeNull(ps, tabs, "SummaryActualValueByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryActualValueByLaborUnits", obj.getSummaryActualValueByLaborUnits(), formatter);
        }
        
        // First of the at-completion group. Duration is written as a value, while the costs and
        // units that follow use the same nullable branch.
        if ( fieldList.contains("SummaryAtCompletionDuration") )
        {
            if ( obj.isNull("SummaryAtCompletionDuration") )
                writeNull(ps, tabs, "SummaryAtCompletionDuration", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionDuration", obj.getSummaryAtCompletionDuration(), formatter);
        }
        
        // At-completion expense cost, nullable.
        if ( fieldList.contains("SummaryAtCompletionExpenseCost") )
        {
            if ( obj.isNull("SummaryAtCompletionExpenseCost") )
                writeNull(ps, tabs, "SummaryAtCompletionExpenseCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionExpenseCost", obj.getSummaryAtCompletionExpenseCost(), formatter);
        }
        
        // At-completion labor cost, nullable.
        if ( fieldList.contains("SummaryAtCompletionLaborCost") )
        {
            if ( obj.isNull("SummaryAtCompletionLaborCost") )
                writeNull(ps, tabs, "SummaryAtCompletionLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionLaborCost", obj.getSummaryAtCompletionLaborCost(), formatter);
        }
        
        // At-completion labor units, nullable.
        if ( fieldList.contains("SummaryAtCompletionLaborUnits") )
        {
            if ( obj.isNull("SummaryAtCompletionLaborUnits") )
                writeNull(ps, tabs, "SummaryAtCompletionLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionLaborUnits", obj.getSummaryAtCompletionLaborUnits(), formatter);
        }
        
        // At-completion material cost, nullable.
        if ( fieldList.contains("SummaryAtCompletionMaterialCost") )
        {
            if ( obj.isNull("SummaryAtCompletionMaterialCost") )
                writeNull(ps, tabs, "SummaryAtCompletionMaterialCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionMaterialCost", obj.getSummaryAtCompletionMaterialCost(), formatter);
        }
        
        // At-completion non-labor cost, nullable.
        if ( fieldList.contains("SummaryAtCompletionNonLaborCost") )
        {
            if ( obj.isNull("SummaryAtCompletionNonLaborCost") )
                writeNull(ps, tabs, "SummaryAtCompletionNonLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionNonLaborCost", obj.getSummaryAtCompletionNonLaborCost(), formatter);
        }
        
        // At-completion non-labor units, nullable.
        if ( fieldList.contains("SummaryAtCompletionNonLaborUnits") )
        {
            if ( obj.isNull("SummaryAtCompletionNonLaborUnits") )
                writeNull(ps, tabs, "SummaryAtCompletionNonLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionNonLaborUnits", obj.getSummaryAtCompletionNonLaborUnits(), formatter);
        }
        
        // At-completion total cost, nullable.
        if ( fieldList.contains("SummaryAtCompletionTotalCost") )
        {
            if ( obj.isNull("SummaryAtCompletionTotalCost") )
                writeNull(ps, tabs, "SummaryAtCompletionTotalCost", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionTotalCost", obj.getSummaryAtCompletionTotalCost(), formatter);
        }
        
        // At-completion total cost variance, nullable.
        if ( fieldList.contains("SummaryAtCompletionTotalCostVariance") )
        {
            if ( obj.isNull("SummaryAtCompletionTotalCostVariance") )
                writeNull(ps, tabs, "SummaryAtCompletionTotalCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryAtCompletionTotalCostVariance", obj.getSummaryAtCompletionTotalCostVariance(), formatter);
        }
        
        // The baseline group begins with activity counts. Counts are nullable here, so an absent
        // baseline yields null elements rather than zeros.
        if ( fieldList.contains("SummaryBaselineCompletedActivityCount") )
        {
            if ( obj.isNull("SummaryBaselineCompletedActivityCount") )
                writeNull(ps, tabs, "SummaryBaselineCompletedActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineCompletedActivityCount", obj.getSummaryBaselineCompletedActivityCount(), formatter);
        }
        
        // Nullable baseline duration.
        if ( fieldList.contains("SummaryBaselineDuration") )
        {
            if ( obj.isNull("SummaryBaselineDuration") )
                writeNull(ps, tabs, "SummaryBaselineDuration", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineDuration", obj.getSummaryBaselineDuration(), formatter);
        }
        
        // Nullable baseline expense cost.
        if ( fieldList.contains("SummaryBaselineExpenseCost") )
        {
            if ( obj.isNull("SummaryBaselineExpenseCost") )
                writeNull(ps, tabs, "SummaryBaselineExpenseCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineExpenseCost", obj.getSummaryBaselineExpenseCost(), formatter);
        }
        
        // Baseline finish date is null-checked and formatted.
        if ( fieldList.contains("SummaryBaselineFinishDate") )
        {
            if ( obj.isNull("SummaryBaselineFinishDate") )
                writeNull(ps, tabs, "SummaryBaselineFinishDate", formatter);
            else
                writeText(ps, tabs, "SummaryBaselineFinishDate", formatDate(obj.getSummaryBaselineFinishDate()), formatter);
        }
        
        // Nullable baseline in-progress count.
        if ( fieldList.contains("SummaryBaselineInProgressActivityCount") )
        {
            if ( obj.isNull("SummaryBaselineInProgressActivityCount") )
                writeNull(ps, tabs, "SummaryBaselineInProgressActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineInProgressActivityCount", obj.getSummaryBaselineInProgressActivityCount(), formatter);
        }
        
        // Nullable baseline labor cost.
        if ( fieldList.contains("SummaryBaselineLaborCost") )
        {
            if ( obj.isNull("SummaryBaselineLaborCost") )
                writeNull(ps, tabs, "SummaryBaselineLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineLaborCost", obj.getSummaryBaselineLaborCost(), formatter);
        }
        
        // Nullable baseline labor units.
        if ( fieldList.contains("SummaryBaselineLaborUnits") )
        {
            if ( obj.isNull("SummaryBaselineLaborUnits") )
                writeNull(ps, tabs, "SummaryBaselineLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineLaborUnits", obj.getSummaryBaselineLaborUnits(), formatter);
        }
        
        // Nullable baseline material cost.
        if ( fieldList.contains("SummaryBaselineMaterialCost") )
        {
            if ( obj.isNull("SummaryBaselineMaterialCost") )
                writeNull(ps, tabs, "SummaryBaselineMaterialCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineMaterialCost", obj.getSummaryBaselineMaterialCost(), formatter);
        }
        
        // Nullable baseline non-labor cost.
        if ( fieldList.contains("SummaryBaselineNonLaborCost") )
        {
            if ( obj.isNull("SummaryBaselineNonLaborCost") )
                writeNull(ps, tabs, "SummaryBaselineNonLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineNonLaborCost", obj.getSummaryBaselineNonLaborCost(), formatter);
        }
        
        // Nullable baseline non-labor units.
        if ( fieldList.contains("SummaryBaselineNonLaborUnits") )
        {
            if ( obj.isNull("SummaryBaselineNonLaborUnits") )
                writeNull(ps, tabs, "SummaryBaselineNonLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineNonLaborUnits", obj.getSummaryBaselineNonLaborUnits(), formatter);
        }
        
        // Nullable baseline not-started count.
        if ( fieldList.contains("SummaryBaselineNotStartedActivityCount") )
        {
            if ( obj.isNull("SummaryBaselineNotStartedActivityCount") )
                writeNull(ps, tabs, "SummaryBaselineNotStartedActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineNotStartedActivityCount", obj.getSummaryBaselineNotStartedActivityCount(), formatter);
        }
        
        // Baseline start date is null-checked and formatted.
        if ( fieldList.contains("SummaryBaselineStartDate") )
        {
            if ( obj.isNull("SummaryBaselineStartDate") )
                writeNull(ps, tabs, "SummaryBaselineStartDate", formatter);
            else
                writeText(ps, tabs, "SummaryBaselineStartDate", formatDate(obj.getSummaryBaselineStartDate()), formatter);
        }
        
        // Nullable baseline total cost.
        if ( fieldList.contains("SummaryBaselineTotalCost") )
        {
            if ( obj.isNull("SummaryBaselineTotalCost") )
                writeNull(ps, tabs, "SummaryBaselineTotalCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBaselineTotalCost", obj.getSummaryBaselineTotalCost(), formatter);
        }
        
        // The budget-at-completion pair starts here; the cost and labor-unit versions are
        // requested and written separately.
        if ( fieldList.contains("SummaryBudgetAtCompletionByCost") )
        {
            if ( obj.isNull("SummaryBudgetAtCompletionByCost") )
                writeNull(ps, tabs, "SummaryBudgetAtCompletionByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryBudgetAtCompletionByCost", obj.getSummaryBudgetAtCompletionByCost(), formatter);
        }
        
        // Nullable labor-units budget at completion.
        if ( fieldList.contains("SummaryBudgetAtCompletionByLaborUnits") )
        {
            if ( obj.isNull("SummaryBudgetAtCompletionByLaborUnits") )
                writeNull(ps, tabs, "SummaryBudgetAtCompletionByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryBudgetAtCompletionByLaborUnits", obj.getSummaryBudgetAtCompletionByLaborUnits(), formatter);
        }
        
        // Nullable completed count; it sits apart from the baseline counts because of name
        // ordering.
        if ( fieldList.contains("SummaryCompletedActivityCount") )
        {
            if ( obj.isNull("SummaryCompletedActivityCount") )
                writeNull(ps, tabs, "SummaryCompletedActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryCompletedActivityCount", obj.getSummaryCompletedActivityCount(), formatter);
        }
        
        // Nullable percent value, passed to writeValue unchanged with no scaling here.
        if ( fieldList.contains("SummaryCostPercentComplete") )
        {
            if ( obj.isNull("SummaryCostPercentComplete") )
                writeNull(ps, tabs, "SummaryCostPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryCostPercentComplete", obj.getSummaryCostPercentComplete(), formatter);
        }
        
        // Nullable percent-of-planned value.
        if ( fieldList.contains("SummaryCostPercentOfPlanned") )
        {
            if ( obj.isNull("SummaryCostPercentOfPlanned") )
                writeNull(ps, tabs, "SummaryCostPercentOfPlanned", formatter);
            else
                writeValue(ps, tabs, "SummaryCostPercentOfPlanned", obj.getSummaryCostPercentOfPlanned(), formatter);
        }
        
        // Nullable performance index by cost; indices go through writeValue like amounts.
        if ( fieldList.contains("SummaryCostPerformanceIndexByCost") )
        {
            if ( obj.isNull("SummaryCostPerformanceIndexByCost") )
                writeNull(ps, tabs, "SummaryCostPerformanceIndexByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryCostPerformanceIndexByCost", obj.getSummaryCostPerformanceIndexByCost(), formatter);
        }
        
        // Nullable performance index by labor units.
        if ( fieldList.contains("SummaryCostPerformanceIndexByLaborUnits") )
        {
            if ( obj.isNull("SummaryCostPerformanceIndexByLaborUnits") )
                writeNull(ps, tabs, "SummaryCostPerformanceIndexByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryCostPerformanceIndexByLaborUnits", obj.getSummaryCostPerformanceIndexByLaborUnits(), formatter);
        }
        
        // Nullable cost variance by cost.
        if ( fieldList.contains("SummaryCostVarianceByCost") )
        {
            if ( obj.isNull("SummaryCostVarianceByCost") )
                writeNull(ps, tabs, "SummaryCostVarianceByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryCostVarianceByCost", obj.getSummaryCostVarianceByCost(), formatter);
        }
        
        // Nullable cost variance by labor units.
        if ( fieldList.contains("SummaryCostVarianceByLaborUnits") )
        {
            if ( obj.isNull("SummaryCostVarianceByLaborUnits") )
                writeNull(ps, tabs, "SummaryCostVarianceByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryCostVarianceByLaborUnits", obj.getSummaryCostVarianceByLaborUnits(), formatter);
        }
        
        // SummaryCostVarianceIndex has no suffix and is a separate element from the ByCost and
        // ByLaborUnits forms that follow.
        if ( fieldList.contains("SummaryCostVarianceIndex") )
        {
            if ( obj.isNull("SummaryCostVarianceIndex") )
                writeNull(ps, tabs, "SummaryCostVarianceIndex", formatter);
            else
                writeValue(ps, tabs, "SummaryCostVarianceIndex", obj.getSummaryCostVarianceIndex(), formatter);
        }
        
        // Nullable cost variance index by cost.
        if ( fieldList.contains("SummaryCostVarianceIndexByCost") )
        {
            if ( obj.isNull("SummaryCostVarianceIndexByCost") )
                writeNull(ps, tabs, "SummaryCostVarianceIndexByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryCostVarianceIndexByCost", obj.getSummaryCostVarianceIndexByCost(), formatter);
        }
        
        // Nullable cost variance index by labor units.
        if ( fieldList.contains("SummaryCostVarianceIndexByLaborUnits") )
        {
            if ( obj.isNull("SummaryCostVarianceIndexByLaborUnits") )
                writeNull(ps, tabs, "SummaryCostVarianceIndexByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryCostVarianceIndexByLaborUnits", obj.getSummaryCostVarianceIndexByLaborUnits(), formatter);
        }
        
        // Nullable duration percent complete.
        if ( fieldList.contains("SummaryDurationPercentComplete") )
        {
            if ( obj.isNull("SummaryDurationPercentComplete") )
                writeNull(ps, tabs, "SummaryDurationPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryDurationPercentComplete", obj.getSummaryDurationPercentComplete(), formatter);
        }
        
        // Nullable duration percent of planned.
        if ( fieldList.contains("SummaryDurationPercentOfPlanned") )
        {
            if ( obj.isNull("SummaryDurationPercentOfPlanned") )
                writeNull(ps, tabs, "SummaryDurationPercentOfPlanned", formatter);
            else
                writeValue(ps, tabs, "SummaryDurationPercentOfPlanned", obj.getSummaryDurationPercentOfPlanned(), formatter);
        }
        
        // Nullable duration variance.
        if ( fieldList.contains("SummaryDurationVariance") )
        {
            if ( obj.isNull("SummaryDurationVariance") )
                writeNull(ps, tabs, "SummaryDurationVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryDurationVariance", obj.getSummaryDurationVariance(), formatter);
        }
        
        // Nullable earned value by cost.
        if ( fieldList.contains("SummaryEarnedValueByCost") )
        {
            if ( obj.isNull("SummaryEarnedValueByCost") )
                writeNull(ps, tabs, "SummaryEarnedValueByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryEarnedValueByCost", obj.getSummaryEarnedValueByCost(), formatter);
        }
        
        // Nullable earned value by labor units.
        if ( fieldList.contains("SummaryEarnedValueByLaborUnits") )
        {
            if ( obj.isNull("SummaryEarnedValueByLaborUnits") )
                writeNull(ps, tabs, "SummaryEarnedValueByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryEarnedValueByLaborUnits", obj.getSummaryEarnedValueByLaborUnits(), formatter);
        }
        
        // Nullable estimate at completion by cost.
        if ( fieldList.contains("SummaryEstimateAtCompletionByCost") )
        {
            if ( obj.isNull("SummaryEstimateAtCompletionByCost") )
                writeNull(ps, tabs, "SummaryEstimateAtCompletionByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateAtCompletionByCost", obj.getSummaryEstimateAtCompletionByCost(), formatter);
        }
        
        // Nullable estimate at completion by labor units.
        if ( fieldList.contains("SummaryEstimateAtCompletionByLaborUnits") )
        {
            if ( obj.isNull("SummaryEstimateAtCompletionByLaborUnits") )
                writeNull(ps, tabs, "SummaryEstimateAtCompletionByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateAtCompletionByLaborUnits", obj.getSummaryEstimateAtCompletionByLaborUnits(), formatter);
        }
        
        // The high and low percent estimates are two separate elements, and each is null-checked
        // on its own.
        if ( fieldList.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits") )
        {
            if ( obj.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits") )
                writeNull(ps, tabs, "SummaryEstimateAtCompletionHighPercentByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateAtCompletionHighPercentByLaborUnits", obj.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), formatter);
        }
        
        // Nullable low-percent estimate.
        if ( fieldList.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits") )
        {
            if ( obj.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits") )
                writeNull(ps, tabs, "SummaryEstimateAtCompletionLowPercentByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateAtCompletionLowPercentByLaborUnits", obj.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), formatter);
        }
        
        // Nullable estimate to complete by cost.
        if ( fieldList.contains("SummaryEstimateToCompleteByCost") )
        {
            if ( obj.isNull("SummaryEstimateToCompleteByCost") )
                writeNull(ps, tabs, "SummaryEstimateToCompleteByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateToCompleteByCost", obj.getSummaryEstimateToCompleteByCost(), formatter);
        }
        
        // Nullable estimate to complete by labor units.
        if ( fieldList.contains("SummaryEstimateToCompleteByLaborUnits") )
        {
            if ( obj.isNull("SummaryEstimateToCompleteByLaborUnits") )
                writeNull(ps, tabs, "SummaryEstimateToCompleteByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryEstimateToCompleteByLaborUnits", obj.getSummaryEstimateToCompleteByLaborUnits(), formatter);
        }
        
        // Nullable expense cost percent complete.
        if ( fieldList.contains("SummaryExpenseCostPercentComplete") )
        {
            if ( obj.isNull("SummaryExpenseCostPercentComplete") )
                writeNull(ps, tabs, "SummaryExpenseCostPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryExpenseCostPercentComplete", obj.getSummaryExpenseCostPercentComplete(), formatter);
        }
        
        // Nullable expense cost variance.
        if ( fieldList.contains("SummaryExpenseCostVariance") )
        {
            if ( obj.isNull("SummaryExpenseCostVariance") )
                writeNull(ps, tabs, "SummaryExpenseCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryExpenseCostVariance", obj.getSummaryExpenseCostVariance(), formatter);
        }
        
        // Despite the word Date in the name, this variance is written with writeValue and not
        // through formatDate.
        if ( fieldList.contains("SummaryFinishDateVariance") )
        {
            if ( obj.isNull("SummaryFinishDateVariance") )
                writeNull(ps, tabs, "SummaryFinishDateVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryFinishDateVariance", obj.getSummaryFinishDateVariance(), formatter);
        }
        
        // Nullable in-progress count.
        if ( fieldList.contains("SummaryInProgressActivityCount") )
        {
            if ( obj.isNull("SummaryInProgressActivityCount") )
                writeNull(ps, tabs, "SummaryInProgressActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryInProgressActivityCount", obj.getSummaryInProgressActivityCount(), formatter);
        }
        
        // Nullable labor cost percent complete.
        if ( fieldList.contains("SummaryLaborCostPercentComplete") )
        {
            if ( obj.isNull("SummaryLaborCostPercentComplete") )
                writeNull(ps, tabs, "SummaryLaborCostPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryLaborCostPercentComplete", obj.getSummaryLaborCostPercentComplete(), formatter);
        }
        
        // Nullable labor cost variance.
        if ( fieldList.contains("SummaryLaborCostVariance") )
        {
            if ( obj.isNull("SummaryLaborCostVariance") )
                writeNull(ps, tabs, "SummaryLaborCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryLaborCostVariance", obj.getSummaryLaborCostVariance(), formatter);
        }
        
        // Nullable labor units percent complete.
        if ( fieldList.contains("SummaryLaborUnitsPercentComplete") )
        {
            if ( obj.isNull("SummaryLaborUnitsPercentComplete") )
                writeNull(ps, tabs, "SummaryLaborUnitsPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryLaborUnitsPercentComplete", obj.getSummaryLaborUnitsPercentComplete(), formatter);
        }
        
        // Nullable labor units variance.
        if ( fieldList.contains("SummaryLaborUnitsVariance") )
        {
            if ( obj.isNull("SummaryLaborUnitsVariance") )
                writeNull(ps, tabs, "SummaryLaborUnitsVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryLaborUnitsVariance", obj.getSummaryLaborUnitsVariance(), formatter);
        }
        
        // The only Summary attribute written as description text, and like every getDescription()
        // block it has no null branch.
        if ( fieldList.contains("SummaryLevel") )
            writeValue(ps, tabs, "SummaryLevel", obj.getSummaryLevel().getDescription(), formatter);
        
        // Nullable material cost percent complete.
        if ( fieldList.contains("SummaryMaterialCostPercentComplete") )
        {
            if ( obj.isNull("SummaryMaterialCostPercentComplete") )
                writeNull(ps, tabs, "SummaryMaterialCostPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryMaterialCostPercentComplete", obj.getSummaryMaterialCostPercentComplete(), formatter);
        }
        
        // Nullable material cost variance.
        if ( fieldList.contains("SummaryMaterialCostVariance") )
        {
            if ( obj.isNull("SummaryMaterialCostVariance") )
                writeNull(ps, tabs, "SummaryMaterialCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryMaterialCostVariance", obj.getSummaryMaterialCostVariance(), formatter);
        }
        
        // Nullable non-labor cost percent complete.
        if ( fieldList.contains("SummaryNonLaborCostPercentComplete") )
        {
            if ( obj.isNull("SummaryNonLaborCostPercentComplete") )
                writeNull(ps, tabs, "SummaryNonLaborCostPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryNonLaborCostPercentComplete", obj.getSummaryNonLaborCostPercentComplete(), formatter);
        }
        
        // Nullable non-labor cost variance.
        if ( fieldList.contains("SummaryNonLaborCostVariance") )
        {
            if ( obj.isNull("SummaryNonLaborCostVariance") )
                writeNull(ps, tabs, "SummaryNonLaborCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryNonLaborCostVariance", obj.getSummaryNonLaborCostVariance(), formatter);
        }
        
        // Nullable non-labor units percent complete.
        if ( fieldList.contains("SummaryNonLaborUnitsPercentComplete") )
        {
            if ( obj.isNull("SummaryNonLaborUnitsPercentComplete") )
                writeNull(ps, tabs, "SummaryNonLaborUnitsPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryNonLaborUnitsPercentComplete", obj.getSummaryNonLaborUnitsPercentComplete(), formatter);
        }
        
        // Nullable non-labor units variance.
        if ( fieldList.contains("SummaryNonLaborUnitsVariance") )
        {
            if ( obj.isNull("SummaryNonLaborUnitsVariance") )
                writeNull(ps, tabs, "SummaryNonLaborUnitsVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryNonLaborUnitsVariance", obj.getSummaryNonLaborUnitsVariance(), formatter);
        }
        
        // Nullable not-started count.
        if ( fieldList.contains("SummaryNotStartedActivityCount") )
        {
            if ( obj.isNull("SummaryNotStartedActivityCount") )
                writeNull(ps, tabs, "SummaryNotStartedActivityCount", formatter);
            else
                writeValue(ps, tabs, "SummaryNotStartedActivityCount", obj.getSummaryNotStartedActivityCount(), formatter);
        }
        
        // Nullable performance percent complete by cost.
        if ( fieldList.contains("SummaryPerformancePercentCompleteByCost") )
        {
            if ( obj.isNull("SummaryPerformancePercentCompleteByCost") )
                writeNull(ps, tabs, "SummaryPerformancePercentCompleteByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryPerformancePercentCompleteByCost", obj.getSummaryPerformancePercentCompleteByCost(), formatter);
        }
        
        // Nullable performance percent complete by labor units.
        if ( fieldList.contains("SummaryPerformancePercentCompleteByLaborUnits") )
        {
            if ( obj.isNull("SummaryPerformancePercentCompleteByLaborUnits") )
                writeNull(ps, tabs, "SummaryPerformancePercentCompleteByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryPerformancePercentCompleteByLaborUnits", obj.getSummaryPerformancePercentCompleteByLaborUnits(), formatter);
        }
        
        // Nullable planned value by cost.
        if ( fieldList.contains("SummaryPlannedValueByCost") )
        {
            if ( obj.isNull("SummaryPlannedValueByCost") )
                writeNull(ps, tabs, "SummaryPlannedValueByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryPlannedValueByCost", obj.getSummaryPlannedValueByCost(), formatter);
        }
        
        // Nullable planned value by labor units.
        if ( fieldList.contains("SummaryPlannedValueByLaborUnits") )
        {
            if ( obj.isNull("SummaryPlannedValueByLaborUnits") )
                writeNull(ps, tabs, "SummaryPlannedValueByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryPlannedValueByLaborUnits", obj.getSummaryPlannedValueByLaborUnits(), formatter);
        }
        
        // Progress finish date is null-checked and formatted.
        if ( fieldList.contains("SummaryProgressFinishDate") )
        {
            if ( obj.isNull("SummaryProgressFinishDate") )
                writeNull(ps, tabs, "SummaryProgressFinishDate", formatter);
            else
                writeText(ps, tabs, "SummaryProgressFinishDate", formatDate(obj.getSummaryProgressFinishDate()), formatter);
        }
        
        // Remaining duration is written as a value, while the remaining dates nearby are formatted
        // text.
        if ( fieldList.contains("SummaryRemainingDuration") )
        {
            if ( obj.isNull("SummaryRemainingDuration") )
                writeNull(ps, tabs, "SummaryRemainingDuration", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingDuration", obj.getSummaryRemainingDuration(), formatter);
        }
        
        // Nullable remaining expense cost.
        if ( fieldList.contains("SummaryRemainingExpenseCost") )
        {
            if ( obj.isNull("SummaryRemainingExpenseCost") )
                writeNull(ps, tabs, "SummaryRemainingExpenseCost", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingExpenseCost", obj.getSummaryRemainingExpenseCost(), formatter);
        }
        
        // Remaining finish date is null-checked and formatted.
        if ( fieldList.contains("SummaryRemainingFinishDate") )
        {
            if ( obj.isNull("SummaryRemainingFinishDate") )
                writeNull(ps, tabs, "SummaryRemainingFinishDate", formatter);
            else
                writeText(ps, tabs, "SummaryRemainingFinishDate", formatDate(obj.getSummaryRemainingFinishDate()), formatter);
        }
        
        // Nullable remaining labor cost.
        if ( fieldList.contains("SummaryRemainingLaborCost") )
        {
            if ( obj.isNull("SummaryRemainingLaborCost") )
                writeNull(ps, tabs, "SummaryRemainingLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingLaborCost", obj.getSummaryRemainingLaborCost(), formatter);
        }
        
        // Nullable remaining labor units.
        if ( fieldList.contains("SummaryRemainingLaborUnits") )
        {
            if ( obj.isNull("SummaryRemainingLaborUnits") )
                writeNull(ps, tabs, "SummaryRemainingLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingLaborUnits", obj.getSummaryRemainingLaborUnits(), formatter);
        }
        
        // Nullable remaining material cost.
        if ( fieldList.contains("SummaryRemainingMaterialCost") )
        {
            if ( obj.isNull("SummaryRemainingMaterialCost") )
                writeNull(ps, tabs, "SummaryRemainingMaterialCost", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingMaterialCost", obj.getSummaryRemainingMaterialCost(), formatter);
        }
        
        // Nullable remaining non-labor cost.
        if ( fieldList.contains("SummaryRemainingNonLaborCost") )
        {
            if ( obj.isNull("SummaryRemainingNonLaborCost") )
                writeNull(ps, tabs, "SummaryRemainingNonLaborCost", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingNonLaborCost", obj.getSummaryRemainingNonLaborCost(), formatter);
        }
        
        // Nullable remaining non-labor units.
        if ( fieldList.contains("SummaryRemainingNonLaborUnits") )
        {
            if ( obj.isNull("SummaryRemainingNonLaborUnits") )
                writeNull(ps, tabs, "SummaryRemainingNonLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingNonLaborUnits", obj.getSummaryRemainingNonLaborUnits(), formatter);
        }
        
        // Remaining start date is null-checked and formatted.
        if ( fieldList.contains("SummaryRemainingStartDate") )
        {
            if ( obj.isNull("SummaryRemainingStartDate") )
                writeNull(ps, tabs, "SummaryRemainingStartDate", formatter);
            else
                writeText(ps, tabs, "SummaryRemainingStartDate", formatDate(obj.getSummaryRemainingStartDate()), formatter);
        }
        
        // Nullable remaining total cost.
        if ( fieldList.contains("SummaryRemainingTotalCost") )
        {
            if ( obj.isNull("SummaryRemainingTotalCost") )
                writeNull(ps, tabs, "SummaryRemainingTotalCost", formatter);
            else
                writeValue(ps, tabs, "SummaryRemainingTotalCost", obj.getSummaryRemainingTotalCost(), formatter);
        }
        
        // The unsuffixed schedule percent is a separate element from its ByCost and ByLaborUnits
        // forms.
        if ( fieldList.contains("SummarySchedulePercentComplete") )
        {
            if ( obj.isNull("SummarySchedulePercentComplete") )
                writeNull(ps, tabs, "SummarySchedulePercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummarySchedulePercentComplete", obj.getSummarySchedulePercentComplete(), formatter);
        }
        
        // Nullable schedule percent complete by cost.
        if ( fieldList.contains("SummarySchedulePercentCompleteByCost") )
        {
            if ( obj.isNull("SummarySchedulePercentCompleteByCost") )
                writeNull(ps, tabs, "SummarySchedulePercentCompleteByCost", formatter);
            else
                writeValue(ps, tabs, "SummarySchedulePercentCompleteByCost", obj.getSummarySchedulePercentCompleteByCost(), formatter);
        }
        
        // Nullable schedule percent complete by labor units.
        if ( fieldList.contains("SummarySchedulePercentCompleteByLaborUnits") )
        {
            if ( obj.isNull("SummarySchedulePercentCompleteByLaborUnits") )
                writeNull(ps, tabs, "SummarySchedulePercentCompleteByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummarySchedulePercentCompleteByLaborUnits", obj.getSummarySchedulePercentCompleteByLaborUnits(), formatter);
        }
        
        // Nullable schedule performance index by cost.
        if ( fieldList.contains("SummarySchedulePerformanceIndexByCost") )
        {
            if ( obj.isNull("SummarySchedulePerformanceIndexByCost") )
                writeNull(ps, tabs, "SummarySchedulePerformanceIndexByCost", formatter);
            else
                writeValue(ps, tabs, "SummarySchedulePerformanceIndexByCost", obj.getSummarySchedulePerformanceIndexByCost(), formatter);
        }
        
        // Nullable schedule performance index by labor units.
        if ( fieldList.contains("SummarySchedulePerformanceIndexByLaborUnits") )
        {
            if ( obj.isNull("SummarySchedulePerformanceIndexByLaborUnits") )
                writeNull(ps, tabs, "SummarySchedulePerformanceIndexByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummarySchedulePerformanceIndexByLaborUnits", obj.getSummarySchedulePerformanceIndexByLaborUnits(), formatter);
        }
        
        // Nullable schedule variance by cost.
        if ( fieldList.contains("SummaryScheduleVarianceByCost") )
        {
            if ( obj.isNull("SummaryScheduleVarianceByCost") )
                writeNull(ps, tabs, "SummaryScheduleVarianceByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryScheduleVarianceByCost", obj.getSummaryScheduleVarianceByCost(), formatter);
        }
        
        // Nullable schedule variance by labor units.
        if ( fieldList.contains("SummaryScheduleVarianceByLaborUnits") )
        {
            if ( obj.isNull("SummaryScheduleVarianceByLaborUnits") )
                writeNull(ps, tabs, "SummaryScheduleVarianceByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryScheduleVarianceByLaborUnits", obj.getSummaryScheduleVarianceByLaborUnits(), formatter);
        }
        
        // Nullable unsuffixed schedule variance index.
        if ( fieldList.contains("SummaryScheduleVarianceIndex") )
        {
            if ( obj.isNull("SummaryScheduleVarianceIndex") )
                writeNull(ps, tabs, "SummaryScheduleVarianceIndex", formatter);
            else
                writeValue(ps, tabs, "SummaryScheduleVarianceIndex", obj.getSummaryScheduleVarianceIndex(), formatter);
        }
        
        // Nullable schedule variance index by cost.
        if ( fieldList.contains("SummaryScheduleVarianceIndexByCost") )
        {
            if ( obj.isNull("SummaryScheduleVarianceIndexByCost") )
                writeNull(ps, tabs, "SummaryScheduleVarianceIndexByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryScheduleVarianceIndexByCost", obj.getSummaryScheduleVarianceIndexByCost(), formatter);
        }
        
        // Nullable schedule variance index by labor units.
        if ( fieldList.contains("SummaryScheduleVarianceIndexByLaborUnits") )
        {
            if ( obj.isNull("SummaryScheduleVarianceIndexByLaborUnits") )
                writeNull(ps, tabs, "SummaryScheduleVarianceIndexByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryScheduleVarianceIndexByLaborUnits", obj.getSummaryScheduleVarianceIndexByLaborUnits(), formatter);
        }
        
        // Start date variance is a value written with writeValue, not a formatted date, just like
        // SummaryFinishDateVariance.
        if ( fieldList.contains("SummaryStartDateVariance") )
        {
            if ( obj.isNull("SummaryStartDateVariance") )
                writeNull(ps, tabs, "SummaryStartDateVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryStartDateVariance", obj.getSummaryStartDateVariance(), formatter);
        }
        
        // Only a ByCost form of the to-complete index is written here; no labor-units form appears
        // in this method.
        if ( fieldList.contains("SummaryToCompletePerformanceIndexByCost") )
        {
            if ( obj.isNull("SummaryToCompletePerformanceIndexByCost") )
                writeNull(ps, tabs, "SummaryToCompletePerformanceIndexByCost", formatter);
            else
                writeValue(ps, tabs, "SummaryToCompletePerformanceIndexByCost", obj.getSummaryToCompletePerformanceIndexByCost(), formatter);
        }
        
        // Nullable total cost variance.
        if ( fieldList.contains("SummaryTotalCostVariance") )
        {
            if ( obj.isNull("SummaryTotalCostVariance") )
                writeNull(ps, tabs, "SummaryTotalCostVariance", formatter);
            else
                writeValue(ps, tabs, "SummaryTotalCostVariance", obj.getSummaryTotalCostVariance(), formatter);
        }
        
        // Nullable total float, written as a plain value.
        if ( fieldList.contains("SummaryTotalFloat") )
        {
            if ( obj.isNull("SummaryTotalFloat") )
                writeNull(ps, tabs, "SummaryTotalFloat", formatter);
            else
                writeValue(ps, tabs, "SummaryTotalFloat", obj.getSummaryTotalFloat(), formatter);
        }
        
        // Nullable units percent complete.
        if ( fieldList.contains("SummaryUnitsPercentComplete") )
        {
            if ( obj.isNull("SummaryUnitsPercentComplete") )
                writeNull(ps, tabs, "SummaryUnitsPercentComplete", formatter);
            else
                writeValue(ps, tabs, "SummaryUnitsPercentComplete", obj.getSummaryUnitsPercentComplete(), formatter);
        }
        
        // Last Summary attribute; the nullable branch ends the Summary group.
        if ( fieldList.contains("SummaryVarianceAtCompletionByLaborUnits") )
        {
            if ( obj.isNull("SummaryVarianceAtCompletionByLaborUnits") )
                writeNull(ps, tabs, "SummaryVarianceAtCompletionByLaborUnits", formatter);
            else
                writeValue(ps, tabs, "SummaryVarianceAtCompletionByLaborUnits", obj.getSummaryVarianceAtCompletionByLaborUnits(), formatter);
        }
        
        // Benefit plan amounts use the nullable branch; the plan and its tally below are two
        // separate elements.
        if ( fieldList.contains("TotalBenefitPlan") )
        {
            if ( obj.isNull("TotalBenefitPlan") )
                writeNull(ps, tabs, "TotalBenefitPlan", formatter);
            else
                writeValue(ps, tabs, "TotalBenefitPlan", obj.getTotalBenefitPlan(), formatter);
        }
        
        // Nullable benefit plan tally.
        if ( fieldList.contains("TotalBenefitPlanTally") )
        {
            if ( obj.isNull("TotalBenefitPlanTally") )
                writeNull(ps, tabs, "TotalBenefitPlanTally", formatter);
            else
                writeValue(ps, tabs, "TotalBenefitPlanTally", obj.getTotalBenefitPlanTally(), formatter);
        }
        
        // Nullable total funding.
        if ( fieldList.contains("TotalFunding") )
        {
            if ( obj.isNull("TotalFunding") )
                writeNull(ps, tabs, "TotalFunding", formatter);
            else
                writeValue(ps, tabs, "TotalFunding", obj.getTotalFunding(), formatter);
        }
        
        // Nullable spending plan, separate from its tally below.
        if ( fieldList.contains("TotalSpendingPlan") )
        {
            if ( obj.isNull("TotalSpendingPlan") )
                writeNull(ps, tabs, "TotalSpendingPlan", formatter);
            else
                writeValue(ps, tabs, "TotalSpendingPlan", obj.getTotalSpendingPlan(), formatter);
        }
        
        // Nullable spending plan tally.
        if ( fieldList.contains("TotalSpendingPlanTally") )
        {
            if ( obj.isNull("TotalSpendingPlanTally") )
                writeNull(ps, tabs, "TotalSpendingPlanTally", formatter);
            else
                writeValue(ps, tabs, "TotalSpendingPlanTally", obj.getTotalSpendingPlanTally(), formatter);
        }
        
        // Nullable unallocated budget.
        if ( fieldList.contains("UnallocatedBudget") )
        {
            if ( obj.isNull("UnallocatedBudget") )
                writeNull(ps, tabs, "UnallocatedBudget", formatter);
            else
                writeValue(ps, tabs, "UnallocatedBudget", obj.getUnallocatedBudget(), formatter);
        }
        
        // Nullable undistributed variance, independent of CurrentVariance above.
        if ( fieldList.contains("UndistributedCurrentVariance") )
        {
            if ( obj.isNull("UndistributedCurrentVariance") )
                writeNull(ps, tabs, "UndistributedCurrentVariance", formatter);
            else
                writeValue(ps, tabs, "UndistributedCurrentVariance", obj.getUndistributedCurrentVariance(), formatter);
        }
        
        // Unguarded flag written through writeValue.
        if ( fieldList.contains("UseProjectBaselineForEarnedValue") )
            writeValue(ps, tabs, "UseProjectBaselineForEarnedValue", obj.getUseProjectBaselineForEarnedValue(), formatter);
        
        // Separator text goes to writeText without a null check, like the other plain strings.
        if ( fieldList.contains("WBSCodeSeparator") )
            writeText(ps, tabs, "WBSCodeSeparator", obj.getWBSCodeSeparator(), formatter);
        
        // Nullable WBS id; it is null-checked, unlike the unguarded OBS and parent EPS ids.
        if ( fieldList.contains("WBSObjectId") )     
        {
            if ( obj.isNull("WBSObjectId") )
                writeNull(ps, tabs, "WBSObjectId", formatter);
            else
                writeValue(ps, tabs, "WBSObjectId", obj.getWBSObjectId(), formatter);
        }
        
        // Plain text written with writeText and no null branch.
        if ( fieldList.contains("WebSiteRootDirectory") )
            writeText(ps, tabs, "WebSiteRootDirectory", obj.getWebSiteRootDirectory(), formatter);
        
        // Final block; nothing follows it, so the element order ends with this name whenever it is
        // requested.
        if ( fieldList.contains("WebSiteURL") )
            writeText(ps, tabs, "WebSiteURL", obj.getWebSiteURL(), formatter);
    }
    
    /**    
     *<p>A list of all attributes.</p>
     */
    private static final String[] fieldNames = 
    {
        "ActivityDefaultActivityType", "ActivityDefaultCalendarObjectId", "ActivityDefaultCostAccountObjectId",
        "ActivityDefaultDurationType", "ActivityDefaultPercentCompleteType", "ActivityDefaultPricePerUnit", "ActivityIdBasedOnSelectedActivity", 
        "ActivityIdIncrement", "ActivityIdPrefix", "ActivityIdSuffix", "ActivityPercentCompleteBasedOnActivitySteps", "AddActualToRemaining", "AddedBy",
        "AllowNegativeActualUnitsFlag", "AnnualDiscountRate", "AnticipatedFinishDate", "AnticipatedStartDate", "AssignmentDefaultDrivingFlag",
        "AssignmentDefaultRateType", "CheckOutDate", "CheckOutStatus", "CheckOutUserObjectId", "ContainsSummaryData", "ContainsSummaryDataOnly",
        "CostQuantityRecalculateFlag", "CreateDate", "CreateUser", "CriticalActivityFloatLimit", "CriticalActivityPathType", "CurrentBaselineProjectObjectId",
        "CurrentBudget", "CurrentVariance", "DataDate", "DateAdded", "DefaultPriceTimeUnits", "DiscountApplicationPeriod",
        "DistributedCurrentBudget", "EarnedValueComputeType", "EarnedValueETCComputeType", "EarnedValueETCUserValue", "EarnedValueUserPercent",
        "EnableSummarization", "EstimatedWeight", "FinishDate", "FiscalYearStartMonth", "ForecastFinishDate", "ForecastStartDate", "GUID", "HasFutureBucketData",
        "Id", "IndependentETCLaborUnits", "IndependentETCTotalCost", "IntegratedType", "LastApplyActualsDate", 
        "LastFinancialPeriodObjectId", "LastSummarizedDate", "LastUpdateDate", "LastUpdateUser", 
        "LevelingPriority", "LinkActualToActualThisPeriod", "LinkPercentCompleteWithActual", "LinkPlannedAndAtCompletionFlag",
        "MSProjectManagedFlag", "MustFinishByDate", "Name", "OBSName", "OBSObjectId", "ObjectId", 
        "OriginalBudget", "OverallProjectScore", "OwnerResourceObjectId", "ParentEPSObjectId", "PlannedStartDate",
        "PrimaryResourcesCanMarkActivitiesAsCompleted", "ProjectForecastStartDate", "ProposedBudget", "ResetPlannedToRemainingFlag", 
        "ResourceCanBeAssignedToSameActivityMoreThanOnce", "ResourcesCanAssignThemselvesToActivities",
        "ResourcesCanEditAssignmentPercentComplete","ResourcesCanMarkAssignmentAsCompleted", "ResourcesCanViewInactiveActivities", "RiskLevel", 
        "ScheduledFinishDate", "SourceProjectObjectId", "StartDate", "Status", "StrategicPriority", "SummarizeToWBSLevel", 
        "SummarizedDataDate", "SummaryAccountingVarianceByCost", "SummaryAccountingVarianceByLaborUnits", "SummaryActivityCount", "SummaryActualDuration", 
        "SummaryActualExpenseCost", "SummaryActualFinishDate", "SummaryActualLaborCost", "SummaryActualLaborUnits", "SummaryActualMaterialCost", 
        "SummaryActualNonLaborCost", "SummaryActualNonLaborUnits", "SummaryActualStartDate", "SummaryActualThisPeriodCost",
        "SummaryActualThisPeriodLaborCost", "SummaryActualThisPeriodLaborUnits", "SummaryActualThisPeriodMaterialCost",
        "SummaryActualThisPeriodNonLaborCost", "SummaryActualThisPeriodNonLaborUnits", "SummaryActualTotalCost", "SummaryActualValueByCost",
        "SummaryActualValueByLaborUnits", "SummaryAtCompletionDuration", "SummaryAtCompletionExpenseCost", "SummaryAtCompletionLaborCost",
        "SummaryAtCompletionLaborUnits", "SummaryAtCompletionMaterialCost", "SummaryAtCompletionNonLaborCost", "SummaryAtCompletionNonLaborUnits",
        "SummaryAtCompletionTotalCost", "SummaryAtCompletionTotalCostVariance", "SummaryBaselineCompletedActivityCount", "SummaryBaselineDuration",
        "SummaryBaselineExpenseCost", "SummaryBaselineFinishDate", "SummaryBaselineInProgressActivityCount", "SummaryBaselineLaborCost",
        "SummaryBaselineLaborUnits", "SummaryBaselineMaterialCost", "SummaryBaselineNonLaborCost", "SummaryBaselineNonLaborUnits",
        "SummaryBaselineNotStartedActivityCount", "SummaryBaselineStartDate", "SummaryBaselineTotalCost", "SummaryBudgetAtCompletionByCost",
        "SummaryBudgetAtCompletionByLaborUnits", "SummaryCompletedActivityCount", "SummaryCostPercentComplete", "SummaryCostPercentOfPlanned",
        "SummaryCostPerformanceIndexByCost", "SummaryCostPerformanceIndexByLaborUnits", "SummaryCostVarianceByCost", "SummaryCostVarianceByLaborUnits",
        "SummaryCostVarianceIndex", "SummaryCostVarianceIndexByCost", "SummaryCostVarianceIndexByLaborUnits", "SummaryDurationPercentComplete",
        "SummaryDurationPercentOfPlanned", "SummaryDurationVariance", "SummaryEarnedValueByCost", "SummaryEarnedValueByLaborUnits",
        "SummaryEstimateAtCompletionByCost", "SummaryEstimateAtCompletionByLaborUnits", "SummaryEstimateAtCompletionHighPercentByLaborUnits",
        "SummaryEstimateAtCompletionLowPercentByLaborUnits", "SummaryEstimateToCompleteByCost", "SummaryEstimateToCompleteByLaborUnits",
        "SummaryExpenseCostPercentComplete", "SummaryExpenseCostVariance", "SummaryFinishDateVariance", "SummaryInProgressActivityCount",
        "SummaryLaborCostPercentComplete", "SummaryLaborCostVariance", "SummaryLaborUnitsPercentComplete", "SummaryLaborUnitsVariance",
        "SummaryLevel", "SummaryMaterialCostPercentComplete", "SummaryMaterialCostVariance", "SummaryNonLaborCostPercentComplete",
        "SummaryNonLaborCostVariance", "SummaryNonLaborUnitsPercentComplete", "SummaryNonLaborUnitsVariance", "SummaryNotStartedActivityCount",
        "SummaryPerformancePercentCompleteByCost", "SummaryPerformancePercentCompleteByLaborUnits", "SummaryPlannedValueByCost",
        "SummaryPlannedValueByLaborUnits", "SummaryProgressFinishDate", "SummaryRemainingDuration", "SummaryRemainingExpenseCost",
        "SummaryRemainingFinishDate", "SummaryRemainingLaborCost", "SummaryRemainingLaborUnits", "SummaryRemainingMaterialCost",
        "SummaryRemainingNonLaborCost", "SummaryRemainingNonLaborUnits", "SummaryRemainingStartDate", "SummaryRemainingTotalCost",
        "SummarySchedulePercentComplete", "SummarySchedulePercentCompleteByCost", "SummarySchedulePercentCompleteByLaborUnits",
        "SummarySchedulePerformanceIndexByCost", "SummarySchedulePerformanceIndexByLaborUnits", "SummaryScheduleVarianceByCost",
        "SummaryScheduleVarianceByLaborUnits", "SummaryScheduleVarianceIndex", "SummaryScheduleVarianceIndexByCost",
        "SummaryScheduleVarianceIndexByLaborUnits", "SummaryStartDateVariance", "SummaryToCompletePerformanceIndexByCost",
        "SummaryTotalCostVariance", "SummaryTotalFloat", "SummaryUnitsPercentComplete", "SummaryVarianceAtCompletionByLaborUnits", "TotalBenefitPlan",
        "TotalBenefitPlanTally", "TotalFunding", "TotalSpendingPlan", "TotalSpendingPlanTally", "UnallocatedBudget",
        "UndistributedCurrentVariance", "UseProjectBaselineForEarnedValue", "WBSCodeSeparator", "WBSObjectId", "WebSiteRootDirectory", "WebSiteURL"
    };
    
    
    /**
     * <p>Returns the names of the fields that are being exported.</p>
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // Builds a new HashSet on each call from the static fieldNames array, so a caller that
        // adds or removes names changes only its own copy. Duplicate names in the array would
        // collapse, so the set size equals the number of distinct names.
        Set<String> hs = new HashSet<String>();
        // Copies names one at a time in array order. A name added to fieldNames without a matching
        // block in writeBody would be reported as supported but never written.
        for ( int i =	 0; i < fieldNames.length; i++ )
            hs.add( fieldNames[i] );
        // The set is unordered, so callers cannot take element order from it; writeBody fixes that
        // order itself.
        return hs;
    }
    
    /**
     *<p>A list of ignored fields.</p>
     */
    private final String[] ignoredFields =
    {
        "ActivityCodeTypesAssigned", "ActivityUDFTypesAssigned",
        "ProjectCodeTypesAssigned", "UDFTypesAssigned"
    };
    
    /**
     * <p>Returns the project specific ignored fields.</p>
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a copy instead of the instance array itself, so callers cannot change what later
        // calls return. With the four names declared, the result is always a new array of length
        // 4.
        int iNumFields = ignoredFields.length;
        // The copy is sized from the source array, so adding a name to ignoredFields grows the
        // result with no change here.
        String[] fields = new String[iNumFields];
        // System.arraycopy copies the string references in order. Strings are immutable, so
        // sharing the references between the two arrays exposes nothing a caller could change.
        System.arraycopy(ignoredFields, 0, fields, 0, iNumFields);
        // Each call hands back a distinct array object, so identity comparison between two results
        // is always false even though their contents are equal.
        return fields;
    }
}
