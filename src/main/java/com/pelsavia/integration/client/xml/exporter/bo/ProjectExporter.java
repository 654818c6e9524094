/*
 * Writes one Project business object as a series of XML child elements on a PrintStream, emitting
 * only the field names the caller asks for. exportFields runs a fixed sequence of checks in
 * alphabetical order, so the element order comes from the code and not from how the requested set
 * iterates. Each requested field becomes one of four kinds of element: a plain element holding the
 * getter's value, an enum element fed by the getter's integer value, a date passed through
 * processXMLDate first, or a nil element when the project reports the field as null. getFields and
 * getFieldsSet publish the same names from one static array, and getIgnoredFields lists names that
 * never produce an element. Padding, the line separator and the writer helpers are inherited from
 * ProjectBaseExporter, and the optional maps of UDF values and code assignments, keyed by
 * ObjectId, are passed to inherited setters.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Project-specific subclass of ProjectBaseExporter. It supplies the element name, the ObjectId
 * lookup, the per-field writer and the two field-name lists. Its only state is the static name
 * constant and field list, plus a per-instance ignored-field array that nothing here modifies
 * after construction.
 */
public class ProjectExporter extends ProjectBaseExporter {
    
    
    /**
     * Element name handed out by getBOName. Because it is static and final, every ProjectExporter
     * instance reports the same name, and the string is the same "Project" used to describe this
     * exporter's objects.
     */
    private static final String BONAME = "Project";

    /**
     * Minimal constructor. It passes the session and the spacing cache straight to the base class
     * and installs neither the UDF value map nor the code assignment map. Any behaviour that
     * depends on those maps therefore sees whatever the base class holds by default.
     */
    public ProjectExporter(Session session, SpacingCache sc) {
        super(session, sc);
    }
    
    /**
     * Convenience constructor that also installs per-project UDF values and code assignments, each
     * keyed by a project's ObjectId. This constructor does not null-check the maps or copy them
     * itself; it passes them to the inherited setters exactly as given.
     */
    public ProjectExporter(Session session, SpacingCache sc, 
        Map<ObjectId, List<UDFValue>> hmUDFValue,
        Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments) {
        // Chaining through this(...) builds the base class with the session and cache first. Java
        // requires this call to be the first statement, so both setter calls below always run
        // against a fully constructed base object.
        this(session, sc);
        // The UDF map is installed before the code assignment map. Both are applied only after
        // chaining, so this constructor never leaves one map set without the base class having
        // been initialised.
        setUDFValueMap(hmUDFValue);
        setCodeAssignmentMap(hmCodeAssignments);
    }
    
    /**
     * Returns the key for an object by casting it to Project. Passing any other BusinessObject
     * subtype fails with ClassCastException before getObjectId is reached. The ObjectId export in
     * exportFields reads the same getter, so the element value and this key always agree.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
        return ((Project)bo).getObjectId();
    }
    
    /**
     * Returns the constant "Project" held in BONAME. Since the value is fixed, a subclass would
     * have to override this method to report a different element name.
     */
    protected String getBOName() {
        return BONAME;
    }

    
    /**
     * Writes one XML element for each name in fields that has a matching check below. Every
     * element uses the same strPadding and ends with the inherited m_sLineSeparator. Checks run in
     * alphabetical order, so for fields = {"Name", "ActivityIdPrefix"} the ActivityIdPrefix
     * element is written before Name, however the set iterates. Unknown names, including every
     * IGNORED_FIELDS entry, produce nothing. An empty set writes nothing at all. fields must not
     * be null, because contains is called on it unconditionally.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws
        ServerException, NetworkException, BusinessObjectException {
        // The argument is cast once so every getter below is typed. A non-Project argument throws
        // ClassCastException here, before any element has been written, so the stream gets no
        // partial output for that object.
        Project project = (Project)bo;
       // Enum-valued fields go through writeEnumElement, which receives the getter's intValue(),
       // not the enum object. This field has no isNull branch, unlike the calendar and
       // cost-account ids that follow.
       if(fields.contains("ActivityDefaultActivityType"))
       writeEnumElement(ps, strPadding, "ActivityDefaultActivityType", project.getActivityDefaultActivityType().intValue(), m_sLineSeparator);
       // This nil-or-value shape is used through most of the method. The isNull key and the
       // element name are the same literal, and exactly one of writeNilElement or writeElement
       // runs. When renaming a field, that literal must change in both places and also in
       // EXPORT_FIELDS.
       if(fields.contains("ActivityDefaultCalendarObjectId"))
    {
       if (project.isNull("ActivityDefaultCalendarObjectId"))
            writeNilElement(ps, strPadding, "ActivityDefaultCalendarObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityDefaultCalendarObjectId", project.getActivityDefaultCalendarObjectId(), m_sLineSeparator);
    }
       // Same nil-or-value shape as the calendar id. The getter is called only in the non-null
       // branch, so its result is never read when isNull reports the field as empty.
       if(fields.contains("ActivityDefaultCostAccountObjectId"))
    {
       if (project.isNull("ActivityDefaultCostAccountObjectId"))
            writeNilElement(ps, strPadding, "ActivityDefaultCostAccountObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityDefaultCostAccountObjectId", project.getActivityDefaultCostAccountObjectId(), m_sLineSeparator);
    }
       // Another enum written without a nil check. Among the enum fields, only
       // DefaultPriceTimeUnits, EarnedValueComputeType, EarnedValueETCComputeType, IntegratedType
       // and SummaryLevel are guarded by isNull. The rest pass the getter's intValue() straight
       // through.
       if(fields.contains("ActivityDefaultDurationType"))
       writeEnumElement(ps, strPadding, "ActivityDefaultDurationType", project.getActivityDefaultDurationType().intValue(), m_sLineSeparator);
       // Handled exactly like the duration type just above it. It is an independent check, so
       // requesting one of the two never pulls in the other.
       if(fields.contains("ActivityDefaultPercentCompleteType"))
       writeEnumElement(ps, strPadding, "ActivityDefaultPercentCompleteType", project.getActivityDefaultPercentCompleteType().intValue(), m_sLineSeparator);
       // The price per unit is nil-checked. In the value branch, Java picks the writeElement
       // overload from the getter's declared return type at compile time. Changing that type in
       // Project can therefore switch which overload formats this element, with no edit to this
       // class.
       if(fields.contains("ActivityDefaultPricePerUnit"))
    {
       if (project.isNull("ActivityDefaultPricePerUnit"))
            writeNilElement(ps, strPadding, "ActivityDefaultPricePerUnit", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityDefaultPricePerUnit", project.getActivityDefaultPricePerUnit(), m_sLineSeparator);
    }
       // Flag-style fields like this one are written straight from the getter with no nil branch.
       // The getter's result reaches writeElement exactly as returned, and no isNull query is made
       // for it.
       if(fields.contains("ActivityIdBasedOnSelectedActivity"))
       writeElement(ps, strPadding, "ActivityIdBasedOnSelectedActivity", project.getActivityIdBasedOnSelectedActivity(), m_sLineSeparator);
       // The activity id increment, prefix and suffix each have their own isNull check. Any one of
       // them can come out as a nil element while the others carry values, and a caller may
       // request any subset.
       if(fields.contains("ActivityIdIncrement"))
    {
       if (project.isNull("ActivityIdIncrement"))
            writeNilElement(ps, strPadding, "ActivityIdIncrement", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityIdIncrement", project.getActivityIdIncrement(), m_sLineSeparator);
    }
       if(fields.contains("ActivityIdPrefix"))
    {
       if (project.isNull("ActivityIdPrefix"))
            writeNilElement(ps, strPadding, "ActivityIdPrefix", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityIdPrefix", project.getActivityIdPrefix(), m_sLineSeparator);
    }
       if(fields.contains("ActivityIdSuffix"))
    {
       if (project.isNull("ActivityIdSuffix"))
            writeNilElement(ps, strPadding, "ActivityIdSuffix", m_sLineSeparator);
        else writeElement(ps, strPadding, "ActivityIdSuffix", project.getActivityIdSuffix(), m_sLineSeparator);
    }
       // Written unguarded, like the neighbouring flags. If both this field and
       // AddActualToRemaining are requested, they come out in this order, directly after the
       // activity id suffix.
       if(fields.contains("ActivityPercentCompleteBasedOnActivitySteps"))
       writeElement(ps, strPadding, "ActivityPercentCompleteBasedOnActivitySteps", project.getActivityPercentCompleteBasedOnActivitySteps(), m_sLineSeparator);
       if(fields.contains("AddActualToRemaining"))
       writeElement(ps, strPadding, "AddActualToRemaining", project.getAddActualToRemaining(), m_sLineSeparator);
       // AddedBy is nil-checked, so a project with no recorded value yields a nil element rather
       // than an element built from whatever the getter would return.
       if(fields.contains("AddedBy"))
    {
       if (project.isNull("AddedBy"))
            writeNilElement(ps, strPadding, "AddedBy", m_sLineSeparator);
        else writeElement(ps, strPadding, "AddedBy", project.getAddedBy(), m_sLineSeparator);
    }
       // Unguarded flag. It sits between two nil-checked fields, which shows that the guard is
       // chosen per field, not per group of neighbouring names.
       if(fields.contains("AllowNegativeActualUnitsFlag"))
       writeElement(ps, strPadding, "AllowNegativeActualUnitsFlag", project.getAllowNegativeActualUnitsFlag(), m_sLineSeparator);
       // Nil-checked numeric field. The isNull key and the element name must stay the same
       // literal; if the two differed, the nil decision would be made for one field while another
       // was being written.
       if(fields.contains("AnnualDiscountRate"))
    {
       if (project.isNull("AnnualDiscountRate"))
            writeNilElement(ps, strPadding, "AnnualDiscountRate", m_sLineSeparator);
        else writeElement(ps, strPadding, "AnnualDiscountRate", project.getAnnualDiscountRate(), m_sLineSeparator);
    }
       // Date pattern: in the non-null branch the getter's value passes through the inherited
       // processXMLDate before writeElement. processXMLDate is never called when isNull reports
       // the date as empty, so it never receives such a value from this block.
       if(fields.contains("AnticipatedFinishDate"))
    {
       if (project.isNull("AnticipatedFinishDate"))
            writeNilElement(ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "AnticipatedFinishDate", processXMLDate(project.getAnticipatedFinishDate()), m_sLineSeparator);
    }
       // Start counterpart of the anticipated finish date. It follows the finish date only because
       // the checks are alphabetical, so a caller asking for both gets AnticipatedFinishDate
       // first.
       if(fields.contains("AnticipatedStartDate"))
    {
       if (project.isNull("AnticipatedStartDate"))
            writeNilElement(ps, strPadding, "AnticipatedStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "AnticipatedStartDate", processXMLDate(project.getAnticipatedStartDate()), m_sLineSeparator);
    }
       if(fields.contains("AssignmentDefaultDrivingFlag"))
       writeElement(ps, strPadding, "AssignmentDefaultDrivingFlag", project.getAssignmentDefaultDrivingFlag(), m_sLineSeparator);
       // Unguarded enum for the default rate type. Like the other unguarded enums, it calls
       // intValue() on the getter's result before writeEnumElement is entered.
       if(fields.contains("AssignmentDefaultRateType"))
       writeEnumElement(ps, strPadding, "AssignmentDefaultRateType", project.getAssignmentDefaultRateType().intValue(), m_sLineSeparator);
       // CheckOutDate is nil-checked and converted with processXMLDate, while CheckOutStatus next
       // is written unguarded. The two checks are independent, so a status element can appear next
       // to a nil check-out date.
       if(fields.contains("CheckOutDate"))
    {
       if (project.isNull("CheckOutDate"))
            writeNilElement(ps, strPadding, "CheckOutDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "CheckOutDate", processXMLDate(project.getCheckOutDate()), m_sLineSeparator);
    }
       if(fields.contains("CheckOutStatus"))
       writeElement(ps, strPadding, "CheckOutStatus", project.getCheckOutStatus(), m_sLineSeparator);
       // Ids of other objects, like this user id, are written as the raw value from the getter.
       // Nothing here resolves or validates the object that the id refers to.
       if(fields.contains("CheckOutUserObjectId"))
    {
       if (project.isNull("CheckOutUserObjectId"))
            writeNilElement(ps, strPadding, "CheckOutUserObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "CheckOutUserObjectId", project.getCheckOutUserObjectId(), m_sLineSeparator);
    }
       // ContainsSummaryData and ContainsSummaryDataOnly are separate unguarded fields. Requesting
       // one never emits the other, and their values are written as the getters return them, with
       // no cross-check.
       if(fields.contains("ContainsSummaryData"))
       writeElement(ps, strPadding, "ContainsSummaryData", project.getContainsSummaryData(), m_sLineSeparator);
       if(fields.contains("ContainsSummaryDataOnly"))
       writeElement(ps, strPadding, "ContainsSummaryDataOnly", project.getContainsSummaryDataOnly(), m_sLineSeparator);
       // Unguarded flag written straight from its getter. It is the last field before the creation
       // date and user, which both follow the nil-checked pattern.
       if(fields.contains("CostQuantityRecalculateFlag"))
       writeElement(ps, strPadding, "CostQuantityRecalculateFlag", project.getCostQuantityRecalculateFlag(), m_sLineSeparator);
       // The creation date follows the nullable date pattern: a nil element when empty, otherwise
       // processXMLDate output. It is independent of CreateUser, which comes right after with its
       // own isNull query.
       if(fields.contains("CreateDate"))
    {
       if (project.isNull("CreateDate"))
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "CreateDate", processXMLDate(project.getCreateDate()), m_sLineSeparator);
    }
       if(fields.contains("CreateUser"))
    {
       if (project.isNull("CreateUser"))
            writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
        else writeElement(ps, strPadding, "CreateUser", project.getCreateUser(), m_sLineSeparator);
    }
       // The float limit is nil-checked. The path type enum that follows it is not, so the two
       // critical-activity settings do not share a null rule.
       if(fields.contains("CriticalActivityFloatLimit"))
    {
       if (project.isNull("CriticalActivityFloatLimit"))
            writeNilElement(ps, strPadding, "CriticalActivityFloatLimit", m_sLineSeparator);
        else writeElement(ps, strPadding, "CriticalActivityFloatLimit", project.getCriticalActivityFloatLimit(), m_sLineSeparator);
    }
       if(fields.contains("CriticalActivityPathType"))
       writeEnumElement(ps, strPadding, "CriticalActivityPathType", project.getCriticalActivityPathType().intValue(), m_sLineSeparator);
       // The baseline project reference is written as its id only. A null reference gives a nil
       // element, not an empty or zero value.
       if(fields.contains("CurrentBaselineProjectObjectId"))
    {
       if (project.isNull("CurrentBaselineProjectObjectId"))
            writeNilElement(ps, strPadding, "CurrentBaselineProjectObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "CurrentBaselineProjectObjectId", project.getCurrentBaselineProjectObjectId(), m_sLineSeparator);
    }
       // From here the budget and variance figures each carry their own isNull check. Requesting
       // CurrentBudget never implies CurrentVariance, or the reverse.
       if(fields.contains("CurrentBudget"))
    {
       if (project.isNull("CurrentBudget"))
            writeNilElement(ps, strPadding, "CurrentBudget", m_sLineSeparator);
        else writeElement(ps, strPadding, "CurrentBudget", project.getCurrentBudget(), m_sLineSeparator);
    }
       if(fields.contains("CurrentVariance"))
    {
       if (project.isNull("CurrentVariance"))
            writeNilElement(ps, strPadding, "CurrentVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "CurrentVariance", project.getCurrentVariance(), m_sLineSeparator);
    }
       // DataDate uses the nullable date pattern. It is distinct from DateAdded, which comes next
       // and skips the isNull query entirely.
       if(fields.contains("DataDate"))
    {
       if (project.isNull("DataDate"))
            writeNilElement(ps, strPadding, "DataDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "DataDate", processXMLDate(project.getDataDate()), m_sLineSeparator);
    }
       // DateAdded is one of only two dates, with PlannedStartDate, that have no isNull check. Its
       // getter result goes straight into processXMLDate and then writeElement, even when the
       // project holds no value for it.
       if(fields.contains("DateAdded"))
       writeElement(ps, strPadding, "DateAdded", processXMLDate(project.getDateAdded()), m_sLineSeparator);
       // Nullable enum: isNull is asked first, so intValue() is called only on a value the project
       // reports as present. On null, a nil element is written instead of an enum element.
       if(fields.contains("DefaultPriceTimeUnits"))
    {
       if (project.isNull("DefaultPriceTimeUnits"))
            writeNilElement(ps, strPadding, "DefaultPriceTimeUnits", m_sLineSeparator);
        else writeEnumElement(ps, strPadding, "DefaultPriceTimeUnits", project.getDefaultPriceTimeUnits().intValue(), m_sLineSeparator);
    }
       // Unguarded enum, written like ActivityDefaultActivityType. It differs from the nullable
       // DefaultPriceTimeUnits just above, even though both are written with writeEnumElement.
       if(fields.contains("DiscountApplicationPeriod"))
       writeEnumElement(ps, strPadding, "DiscountApplicationPeriod", project.getDiscountApplicationPeriod().intValue(), m_sLineSeparator);
       // Nil-checked monetary figure. It sits between two enum fields, and the alphabetical order
       // of the checks, not the type of the value, decides where it appears in the output.
       if(fields.contains("DistributedCurrentBudget"))
    {
       if (project.isNull("DistributedCurrentBudget"))
            writeNilElement(ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator);
        else writeElement(ps, strPadding, "DistributedCurrentBudget", project.getDistributedCurrentBudget(), m_sLineSeparator);
    }
       // The first of two nullable earned-value enums. Each has its own isNull query and its own
       // intValue() call, and only the non-null branch reaches writeEnumElement.
       if(fields.contains("EarnedValueComputeType"))
    {
       if (project.isNull("EarnedValueComputeType"))
            writeNilElement(ps, strPadding, "EarnedValueComputeType", m_sLineSeparator);
        else writeEnumElement(ps, strPadding, "EarnedValueComputeType", project.getEarnedValueComputeType().intValue(), m_sLineSeparator);
    }
       if(fields.contains("EarnedValueETCComputeType"))
    {
       if (project.isNull("EarnedValueETCComputeType"))
            writeNilElement(ps, strPadding, "EarnedValueETCComputeType", m_sLineSeparator);
        else writeEnumElement(ps, strPadding, "EarnedValueETCComputeType", project.getEarnedValueETCComputeType().intValue(), m_sLineSeparator);
    }
       // The earned-value user figures that follow are plain nil-checked elements, not enums,
       // although their names start the same as the two compute-type enums above.
       if(fields.contains("EarnedValueETCUserValue"))
    {
       if (project.isNull("EarnedValueETCUserValue"))
            writeNilElement(ps, strPadding, "EarnedValueETCUserValue", m_sLineSeparator);
        else writeElement(ps, strPadding, "EarnedValueETCUserValue", project.getEarnedValueETCUserValue(), m_sLineSeparator);
    }
       if(fields.contains("EarnedValueUserPercent"))
    {
       if (project.isNull("EarnedValueUserPercent"))
            writeNilElement(ps, strPadding, "EarnedValueUserPercent", m_sLineSeparator);
        else writeElement(ps, strPadding, "EarnedValueUserPercent", project.getEarnedValueUserPercent(), m_sLineSeparator);
    }
       // EnableSummarization and EstimatedWeight are both written unguarded. A request for either
       // always reaches writeElement with the getter's raw result.
       if(fields.contains("EnableSummarization"))
       writeElement(ps, strPadding, "EnableSummarization", project.getEnableSummarization(), m_sLineSeparator);
       if(fields.contains("EstimatedWeight"))
       writeElement(ps, strPadding, "EstimatedWeight", project.getEstimatedWeight(), m_sLineSeparator);
       // FinishDate uses the nullable date pattern. Like other nil-checked dates, its getter is
       // read only after isNull has returned false.
       if(fields.contains("FinishDate"))
    {
       if (project.isNull("FinishDate"))
            writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "FinishDate", processXMLDate(project.getFinishDate()), m_sLineSeparator);
    }
       // The fiscal year start month is written unguarded, as whatever value the getter returns.
       // This block does no range check on it.
       if(fields.contains("FiscalYearStartMonth"))
       writeElement(ps, strPadding, "FiscalYearStartMonth", project.getFiscalYearStartMonth(), m_sLineSeparator);
       // The forecast finish and start dates that follow are each nil-checked and converted with
       // processXMLDate. They are independent of ProjectForecastStartDate further down, which has
       // its own check.
       if(fields.contains("ForecastFinishDate"))
    {
       if (project.isNull("ForecastFinishDate"))
            writeNilElement(ps, strPadding, "ForecastFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "ForecastFinishDate", processXMLDate(project.getForecastFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("ForecastStartDate"))
    {
       if (project.isNull("ForecastStartDate"))
            writeNilElement(ps, strPadding, "ForecastStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "ForecastStartDate", processXMLDate(project.getForecastStartDate()), m_sLineSeparator);
    }
       // GUID is the only field tested by its value rather than by isNull. A null or zero-length
       // string produces a nil element, so a getGUID() returning "" gives nil rather than an empty
       // element. Any other string, even one character long, is written as returned.
       if(fields.contains("GUID"))
    {
       String sGUID = project.getGUID();
       // The null test must come first. The || short-circuits, so length() is never called on a
       // null reference.
       if (sGUID == null || sGUID.length() == 0)
            writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
        else writeElement(ps, strPadding, "GUID", project.getGUID(), m_sLineSeparator);
    }
       // Nil-checked, although other flag-like fields nearby are not. This is the one field in its
       // alphabetical stretch with a null branch, between GUID's value test and Id's unguarded
       // write.
       if(fields.contains("HasFutureBucketData"))
    {
       if (project.isNull("HasFutureBucketData"))
            writeNilElement(ps, strPadding, "HasFutureBucketData", m_sLineSeparator);
        else writeElement(ps, strPadding, "HasFutureBucketData", project.getHasFutureBucketData(), m_sLineSeparator);
    }
       // Id is written with no nil branch. Whatever getId returns goes straight to writeElement,
       // so no nil element can come from this field.
       if(fields.contains("Id"))
       writeElement(ps, strPadding, "Id", project.getId(), m_sLineSeparator);
       // The two independent estimate-to-complete figures are each nil-checked, and they are
       // written in labor-units-then-cost order because of their names' alphabetical order.
       if(fields.contains("IndependentETCLaborUnits"))
    {
       if (project.isNull("IndependentETCLaborUnits"))
            writeNilElement(ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "IndependentETCLaborUnits", project.getIndependentETCLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("IndependentETCTotalCost"))
    {
       if (project.isNull("IndependentETCTotalCost"))
            writeNilElement(ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "IndependentETCTotalCost", project.getIndependentETCTotalCost(), m_sLineSeparator);
    }
       // Nullable enum, handled like DefaultPriceTimeUnits. A null reported by isNull avoids
       // calling intValue() on the getter result.
       if(fields.contains("IntegratedType"))
    {
       if (project.isNull("IntegratedType"))
            writeNilElement(ps, strPadding, "IntegratedType", m_sLineSeparator);
        else writeEnumElement(ps, strPadding, "IntegratedType", project.getIntegratedType().intValue(), m_sLineSeparator);
    }
       // From here the Last* dates each use the nullable date pattern, and
       // LastFinancialPeriodObjectId writes its id unconverted. Only the date fields in this
       // stretch go through processXMLDate.
       if(fields.contains("LastApplyActualsDate"))
    {
       if (project.isNull("LastApplyActualsDate"))
            writeNilElement(ps, strPadding, "LastApplyActualsDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "LastApplyActualsDate", processXMLDate(project.getLastApplyActualsDate()), m_sLineSeparator);
    }
       if(fields.contains("LastFinancialPeriodObjectId"))
    {
       if (project.isNull("LastFinancialPeriodObjectId"))
            writeNilElement(ps, strPadding, "LastFinancialPeriodObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "LastFinancialPeriodObjectId", project.getLastFinancialPeriodObjectId(), m_sLineSeparator);
    }
       if(fields.contains("LastSummarizedDate"))
    {
       if (project.isNull("LastSummarizedDate"))
            writeNilElement(ps, strPadding, "LastSummarizedDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "LastSummarizedDate", processXMLDate(project.getLastSummarizedDate()), m_sLineSeparator);
    }
       if(fields.contains("LastUpdateDate"))
    {
       if (project.isNull("LastUpdateDate"))
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(project.getLastUpdateDate()), m_sLineSeparator);
    }
       // The last-update user is nil-checked just like the creator, so either can appear as nil
       // independently of its matching date.
       if(fields.contains("LastUpdateUser"))
    {
       if (project.isNull("LastUpdateUser"))
            writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
        else writeElement(ps, strPadding, "LastUpdateUser", project.getLastUpdateUser(), m_sLineSeparator);
    }
       // The leveling priority and the three Link* flags that follow are all unguarded. A request
       // for any of them always yields a regular element from the getter's result.
       if(fields.contains("LevelingPriority"))
       writeElement(ps, strPadding, "LevelingPriority", project.getLevelingPriority(), m_sLineSeparator);
       if(fields.contains("LinkActualToActualThisPeriod"))
       writeElement(ps, strPadding, "LinkActualToActualThisPeriod", project.getLinkActualToActualThisPeriod(), m_sLineSeparator);
       if(fields.contains("LinkPercentCompleteWithActual"))
       writeElement(ps, strPadding, "LinkPercentCompleteWithActual", project.getLinkPercentCompleteWithActual(), m_sLineSeparator);
       if(fields.contains("LinkPlannedAndAtCompletionFlag"))
       writeElement(ps, strPadding, "LinkPlannedAndAtCompletionFlag", project.getLinkPlannedAndAtCompletionFlag(), m_sLineSeparator);
       // Unguarded flag written as the getter returns it. It comes before MustFinishByDate because
       // of the uppercase ordering of the names.
       if(fields.contains("MSProjectManagedFlag"))
       writeElement(ps, strPadding, "MSProjectManagedFlag", project.getMSProjectManagedFlag(), m_sLineSeparator);
       // The must-finish date is nil-checked and date-converted. It is one of several optional
       // dates handled by the same two-branch shape.
       if(fields.contains("MustFinishByDate"))
    {
       if (project.isNull("MustFinishByDate"))
            writeNilElement(ps, strPadding, "MustFinishByDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "MustFinishByDate", processXMLDate(project.getMustFinishByDate()), m_sLineSeparator);
    }
       // Name is written unguarded, like Id, so this method never gives it a nil element.
       if(fields.contains("Name"))
       writeElement(ps, strPadding, "Name", project.getName(), m_sLineSeparator);
       // OBSName is nil-checked, while OBSObjectId right after it is not. The name can come out
       // nil while the id element still carries a value.
       if(fields.contains("OBSName"))
    {
       if (project.isNull("OBSName"))
            writeNilElement(ps, strPadding, "OBSName", m_sLineSeparator);
        else writeElement(ps, strPadding, "OBSName", project.getOBSName(), m_sLineSeparator);
    }
       if(fields.contains("OBSObjectId"))
       writeElement(ps, strPadding, "OBSObjectId", project.getOBSObjectId(), m_sLineSeparator);
       // ObjectId is written from the same getter that getObjectId(BusinessObject) uses. The
       // exported element and the exporter's own key for the object are therefore identical.
       if(fields.contains("ObjectId"))
       writeElement(ps, strPadding, "ObjectId", project.getObjectId(), m_sLineSeparator);
       // From here the budget, score and owner fields each use the nil-or-value pattern
       // independently of one another.
       if(fields.contains("OriginalBudget"))
    {
       if (project.isNull("OriginalBudget"))
            writeNilElement(ps, strPadding, "OriginalBudget", m_sLineSeparator);
        else writeElement(ps, strPadding, "OriginalBudget", project.getOriginalBudget(), m_sLineSeparator);
    }
       if(fields.contains("OverallProjectScore"))
    {
       if (project.isNull("OverallProjectScore"))
            writeNilElement(ps, strPadding, "OverallProjectScore", m_sLineSeparator);
        else writeElement(ps, strPadding, "OverallProjectScore", project.getOverallProjectScore(), m_sLineSeparator);
    }
       if(fields.contains("OwnerResourceObjectId"))
    {
       if (project.isNull("OwnerResourceObjectId"))
            writeNilElement(ps, strPadding, "OwnerResourceObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "OwnerResourceObjectId", project.getOwnerResourceObjectId(), m_sLineSeparator);
    }
       // ParentEPSObjectId and PlannedStartDate are both unguarded. The planned start date still
       // passes through processXMLDate, but with no isNull query in front of it.
       if(fields.contains("ParentEPSObjectId"))
       writeElement(ps, strPadding, "ParentEPSObjectId", project.getParentEPSObjectId(), m_sLineSeparator);
       if(fields.contains("PlannedStartDate"))
       writeElement(ps, strPadding, "PlannedStartDate", processXMLDate(project.getPlannedStartDate()), m_sLineSeparator);
       // Unguarded permission-style flag. It is followed by the nullable ProjectForecastStartDate,
       // which is a separate field from ForecastStartDate above.
       if(fields.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
       writeElement(ps, strPadding, "PrimaryResourcesCanMarkActivitiesAsCompleted", project.getPrimaryResourcesCanMarkActivitiesAsCompleted(), m_sLineSeparator);
       if(fields.contains("ProjectForecastStartDate"))
    {
       if (project.isNull("ProjectForecastStartDate"))
            writeNilElement(ps, strPadding, "ProjectForecastStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "ProjectForecastStartDate", processXMLDate(project.getProjectForecastStartDate()), m_sLineSeparator);
    }
       if(fields.contains("ProposedBudget"))
    {
       if (project.isNull("ProposedBudget"))
            writeNilElement(ps, strPadding, "ProposedBudget", m_sLineSeparator);
        else writeElement(ps, strPadding, "ProposedBudget", project.getProposedBudget(), m_sLineSeparator);
    }
       // A run of unguarded flags: this one and the four Resource* fields that follow all write
       // the getter's result directly, in alphabetical order.
       if(fields.contains("ResetPlannedToRemainingFlag"))
       writeElement(ps, strPadding, "ResetPlannedToRemainingFlag", project.getResetPlannedToRemainingFlag(), m_sLineSeparator);
       if(fields.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
       writeElement(ps, strPadding, "ResourceCanBeAssignedToSameActivityMoreThanOnce", project.getResourceCanBeAssignedToSameActivityMoreThanOnce(), m_sLineSeparator);
       if(fields.contains("ResourcesCanAssignThemselvesToActivities"))
       writeElement(ps, strPadding, "ResourcesCanAssignThemselvesToActivities", project.getResourcesCanAssignThemselvesToActivities(), m_sLineSeparator);
       if(fields.contains("ResourcesCanEditAssignmentPercentComplete"))
       writeElement(ps, strPadding, "ResourcesCanEditAssignmentPercentComplete", project.getResourcesCanEditAssignmentPercentComplete(), m_sLineSeparator);
       if(fields.contains("ResourcesCanMarkAssignmentAsCompleted"))
       writeElement(ps, strPadding, "ResourcesCanMarkAssignmentAsCompleted", project.getResourcesCanMarkAssignmentAsCompleted(), m_sLineSeparator);
       if(fields.contains("ResourcesCanViewInactiveActivities"))
       writeElement(ps, strPadding, "ResourcesCanViewInactiveActivities", project.getResourcesCanViewInactiveActivities(), m_sLineSeparator);
       // RiskLevel is an unguarded enum. Its intValue() is taken with no isNull check, the same
       // way Status is handled further down.
       if(fields.contains("RiskLevel"))
       writeEnumElement(ps, strPadding, "RiskLevel", project.getRiskLevel().intValue(), m_sLineSeparator);
       // The scheduled finish date uses the nullable date pattern. SourceProjectObjectId and
       // StartDate after it are also nil-checked.
       if(fields.contains("ScheduledFinishDate"))
    {
       if (project.isNull("ScheduledFinishDate"))
            writeNilElement(ps, strPadding, "ScheduledFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "ScheduledFinishDate", processXMLDate(project.getScheduledFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("SourceProjectObjectId"))
    {
       if (project.isNull("SourceProjectObjectId"))
            writeNilElement(ps, strPadding, "SourceProjectObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "SourceProjectObjectId", project.getSourceProjectObjectId(), m_sLineSeparator);
    }
       if(fields.contains("StartDate"))
    {
       if (project.isNull("StartDate"))
            writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "StartDate", processXMLDate(project.getStartDate()), m_sLineSeparator);
    }
       // Status is an unguarded enum, written through writeEnumElement with the getter's integer
       // value.
       if(fields.contains("Status"))
       writeEnumElement(ps, strPadding, "Status", project.getStatus().intValue(), m_sLineSeparator);
       // The strategic priority and the WBS summarization level are each nil-checked. Despite the
       // similar prefix, the summarization level is not an enum here and goes through
       // writeElement.
       if(fields.contains("StrategicPriority"))
    {
       if (project.isNull("StrategicPriority"))
            writeNilElement(ps, strPadding, "StrategicPriority", m_sLineSeparator);
        else writeElement(ps, strPadding, "StrategicPriority", project.getStrategicPriority(), m_sLineSeparator);
    }
       if(fields.contains("SummarizeToWBSLevel"))
    {
       if (project.isNull("SummarizeToWBSLevel"))
            writeNilElement(ps, strPadding, "SummarizeToWBSLevel", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarizeToWBSLevel", project.getSummarizeToWBSLevel(), m_sLineSeparator);
    }
       // The summarized data date is nil-checked and converted with processXMLDate. It differs
       // from LastSummarizedDate above, which has its own check earlier in the order.
       if(fields.contains("SummarizedDataDate"))
    {
       if (project.isNull("SummarizedDataDate"))
            writeNilElement(ps, strPadding, "SummarizedDataDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarizedDataDate", processXMLDate(project.getSummarizedDataDate()), m_sLineSeparator);
    }
       // From here the Summary* fields follow a uniform nil-or-value rule. The date-named ones,
       // such as SummaryActualFinishDate, go through processXMLDate, and SummaryLevel goes through
       // writeEnumElement.
       if(fields.contains("SummaryAccountingVarianceByCost"))
    {
       if (project.isNull("SummaryAccountingVarianceByCost"))
            writeNilElement(ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAccountingVarianceByCost", project.getSummaryAccountingVarianceByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAccountingVarianceByLaborUnits"))
    {
       if (project.isNull("SummaryAccountingVarianceByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", project.getSummaryAccountingVarianceByLaborUnits(), m_sLineSeparator);
    }
       // Count-style summary field, written like the others through writeElement. The numeric
       // overload chosen depends on the getter's declared type.
       if(fields.contains("SummaryActivityCount"))
    {
       if (project.isNull("SummaryActivityCount"))
            writeNilElement(ps, strPadding, "SummaryActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActivityCount", project.getSummaryActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualDuration"))
    {
       if (project.isNull("SummaryActualDuration"))
            writeNilElement(ps, strPadding, "SummaryActualDuration", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualDuration", project.getSummaryActualDuration(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualExpenseCost"))
    {
       if (project.isNull("SummaryActualExpenseCost"))
            writeNilElement(ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualExpenseCost", project.getSummaryActualExpenseCost(), m_sLineSeparator);
    }
       // A Summary* date: it is nil-checked and passed through processXMLDate, unlike the cost and
       // unit figures around it.
       if(fields.contains("SummaryActualFinishDate"))
    {
       if (project.isNull("SummaryActualFinishDate"))
            writeNilElement(ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualFinishDate", processXMLDate(project.getSummaryActualFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualLaborCost"))
    {
       if (project.isNull("SummaryActualLaborCost"))
            writeNilElement(ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualLaborCost", project.getSummaryActualLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualLaborUnits"))
    {
       if (project.isNull("SummaryActualLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualLaborUnits", project.getSummaryActualLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualMaterialCost"))
    {
       if (project.isNull("SummaryActualMaterialCost"))
            writeNilElement(ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualMaterialCost", project.getSummaryActualMaterialCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualNonLaborCost"))
    {
       if (project.isNull("SummaryActualNonLaborCost"))
            writeNilElement(ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualNonLaborCost", project.getSummaryActualNonLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualNonLaborUnits"))
    {
       if (project.isNull("SummaryActualNonLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualNonLaborUnits", project.getSummaryActualNonLaborUnits(), m_sLineSeparator);
    }
       // The summary actual start date uses the same converted date path. Because the order is
       // alphabetical, it comes out after SummaryActualNonLaborUnits, not next to
       // SummaryActualFinishDate.
       if(fields.contains("SummaryActualStartDate"))
    {
       if (project.isNull("SummaryActualStartDate"))
            writeNilElement(ps, strPadding, "SummaryActualStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualStartDate", processXMLDate(project.getSummaryActualStartDate()), m_sLineSeparator);
    }
       // The this-period figures that follow form a group of six independently nil-checked fields.
       // Requesting one never emits the rest of the group.
       if(fields.contains("SummaryActualThisPeriodCost"))
    {
       if (project.isNull("SummaryActualThisPeriodCost"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodCost", project.getSummaryActualThisPeriodCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualThisPeriodLaborCost"))
    {
       if (project.isNull("SummaryActualThisPeriodLaborCost"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", project.getSummaryActualThisPeriodLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualThisPeriodLaborUnits"))
    {
       if (project.isNull("SummaryActualThisPeriodLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", project.getSummaryActualThisPeriodLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualThisPeriodMaterialCost"))
    {
       if (project.isNull("SummaryActualThisPeriodMaterialCost"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", project.getSummaryActualThisPeriodMaterialCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualThisPeriodNonLaborCost"))
    {
       if (project.isNull("SummaryActualThisPeriodNonLaborCost"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", project.getSummaryActualThisPeriodNonLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
       if (project.isNull("SummaryActualThisPeriodNonLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", project.getSummaryActualThisPeriodNonLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualTotalCost"))
    {
       if (project.isNull("SummaryActualTotalCost"))
            writeNilElement(ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualTotalCost", project.getSummaryActualTotalCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualValueByCost"))
    {
       if (project.isNull("SummaryActualValueByCost"))
            writeNilElement(ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualValueByCost", project.getSummaryActualValueByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryActualValueByLaborUnits"))
    {
       if (project.isNull("SummaryActualValueByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryActualValueByLaborUnits", project.getSummaryActualValueByLaborUnits(), m_sLineSeparator);
    }
       // The at-completion figures start here. Each is nil-checked on its own, so a partially
       // populated project can mix values and nil elements within this group.
       if(fields.contains("SummaryAtCompletionDuration"))
    {
       if (project.isNull("SummaryAtCompletionDuration"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionDuration", project.getSummaryAtCompletionDuration(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionExpenseCost"))
    {
       if (project.isNull("SummaryAtCompletionExpenseCost"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionExpenseCost", project.getSummaryAtCompletionExpenseCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionLaborCost"))
    {
       if (project.isNull("SummaryAtCompletionLaborCost"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionLaborCost", project.getSummaryAtCompletionLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionLaborUnits"))
    {
       if (project.isNull("SummaryAtCompletionLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionLaborUnits", project.getSummaryAtCompletionLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionMaterialCost"))
    {
       if (project.isNull("SummaryAtCompletionMaterialCost"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionMaterialCost", project.getSummaryAtCompletionMaterialCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionNonLaborCost"))
    {
       if (project.isNull("SummaryAtCompletionNonLaborCost"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", project.getSummaryAtCompletionNonLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionNonLaborUnits"))
    {
       if (project.isNull("SummaryAtCompletionNonLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", project.getSummaryAtCompletionNonLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionTotalCost"))
    {
       if (project.isNull("SummaryAtCompletionTotalCost"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionTotalCost", project.getSummaryAtCompletionTotalCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryAtCompletionTotalCostVariance"))
    {
       if (project.isNull("SummaryAtCompletionTotalCostVariance"))
            writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", project.getSummaryAtCompletionTotalCostVariance(), m_sLineSeparator);
    }
       // The baseline summary fields start here. SummaryBaselineFinishDate and
       // SummaryBaselineStartDate within this run are routed through processXMLDate.
       if(fields.contains("SummaryBaselineCompletedActivityCount"))
    {
       if (project.isNull("SummaryBaselineCompletedActivityCount"))
            writeNilElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", project.getSummaryBaselineCompletedActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineDuration"))
    {
       if (project.isNull("SummaryBaselineDuration"))
            writeNilElement(ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineDuration", project.getSummaryBaselineDuration(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineExpenseCost"))
    {
       if (project.isNull("SummaryBaselineExpenseCost"))
            writeNilElement(ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineExpenseCost", project.getSummaryBaselineExpenseCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineFinishDate"))
    {
       if (project.isNull("SummaryBaselineFinishDate"))
            writeNilElement(ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineFinishDate", processXMLDate(project.getSummaryBaselineFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineInProgressActivityCount"))
    {
       if (project.isNull("SummaryBaselineInProgressActivityCount"))
            writeNilElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", project.getSummaryBaselineInProgressActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineLaborCost"))
    {
       if (project.isNull("SummaryBaselineLaborCost"))
            writeNilElement(ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineLaborCost", project.getSummaryBaselineLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineLaborUnits"))
    {
       if (project.isNull("SummaryBaselineLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineLaborUnits", project.getSummaryBaselineLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineMaterialCost"))
    {
       if (project.isNull("SummaryBaselineMaterialCost"))
            writeNilElement(ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineMaterialCost", project.getSummaryBaselineMaterialCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineNonLaborCost"))
    {
       if (project.isNull("SummaryBaselineNonLaborCost"))
            writeNilElement(ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineNonLaborCost", project.getSummaryBaselineNonLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineNonLaborUnits"))
    {
       if (project.isNull("SummaryBaselineNonLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineNonLaborUnits", project.getSummaryBaselineNonLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineNotStartedActivityCount"))
    {
       if (project.isNull("SummaryBaselineNotStartedActivityCount"))
            writeNilElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", project.getSummaryBaselineNotStartedActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineStartDate"))
    {
       if (project.isNull("SummaryBaselineStartDate"))
            writeNilElement(ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineStartDate", processXMLDate(project.getSummaryBaselineStartDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryBaselineTotalCost"))
    {
       if (project.isNull("SummaryBaselineTotalCost"))
            writeNilElement(ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBaselineTotalCost", project.getSummaryBaselineTotalCost(), m_sLineSeparator);
    }
       // The budget-at-completion figures are written by cost, then by labor units. That order
       // comes from the alphabetical sequence, not from any dependency between the two values.
       if(fields.contains("SummaryBudgetAtCompletionByCost"))
    {
       if (project.isNull("SummaryBudgetAtCompletionByCost"))
            writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", project.getSummaryBudgetAtCompletionByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
       if (project.isNull("SummaryBudgetAtCompletionByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", project.getSummaryBudgetAtCompletionByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCompletedActivityCount"))
    {
       if (project.isNull("SummaryCompletedActivityCount"))
            writeNilElement(ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCompletedActivityCount", project.getSummaryCompletedActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostPercentComplete"))
    {
       if (project.isNull("SummaryCostPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostPercentComplete", project.getSummaryCostPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostPercentOfPlanned"))
    {
       if (project.isNull("SummaryCostPercentOfPlanned"))
            writeNilElement(ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostPercentOfPlanned", project.getSummaryCostPercentOfPlanned(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostPerformanceIndexByCost"))
    {
       if (project.isNull("SummaryCostPerformanceIndexByCost"))
            writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", project.getSummaryCostPerformanceIndexByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
       if (project.isNull("SummaryCostPerformanceIndexByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", project.getSummaryCostPerformanceIndexByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostVarianceByCost"))
    {
       if (project.isNull("SummaryCostVarianceByCost"))
            writeNilElement(ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostVarianceByCost", project.getSummaryCostVarianceByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostVarianceByLaborUnits"))
    {
       if (project.isNull("SummaryCostVarianceByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", project.getSummaryCostVarianceByLaborUnits(), m_sLineSeparator);
    }
       // SummaryCostVarianceIndex and its ByCost and ByLaborUnits variants are three separate
       // fields with separate isNull queries. Requesting the plain index does not emit the other
       // two.
       if(fields.contains("SummaryCostVarianceIndex"))
    {
       if (project.isNull("SummaryCostVarianceIndex"))
            writeNilElement(ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostVarianceIndex", project.getSummaryCostVarianceIndex(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostVarianceIndexByCost"))
    {
       if (project.isNull("SummaryCostVarianceIndexByCost"))
            writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostVarianceIndexByCost", project.getSummaryCostVarianceIndexByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
       if (project.isNull("SummaryCostVarianceIndexByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", project.getSummaryCostVarianceIndexByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryDurationPercentComplete"))
    {
       if (project.isNull("SummaryDurationPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryDurationPercentComplete", project.getSummaryDurationPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryDurationPercentOfPlanned"))
    {
       if (project.isNull("SummaryDurationPercentOfPlanned"))
            writeNilElement(ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryDurationPercentOfPlanned", project.getSummaryDurationPercentOfPlanned(), m_sLineSeparator);
    }
       if(fields.contains("SummaryDurationVariance"))
    {
       if (project.isNull("SummaryDurationVariance"))
            writeNilElement(ps, strPadding, "SummaryDurationVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryDurationVariance", project.getSummaryDurationVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEarnedValueByCost"))
    {
       if (project.isNull("SummaryEarnedValueByCost"))
            writeNilElement(ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEarnedValueByCost", project.getSummaryEarnedValueByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEarnedValueByLaborUnits"))
    {
       if (project.isNull("SummaryEarnedValueByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", project.getSummaryEarnedValueByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEstimateAtCompletionByCost"))
    {
       if (project.isNull("SummaryEstimateAtCompletionByCost"))
            writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", project.getSummaryEstimateAtCompletionByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
       if (project.isNull("SummaryEstimateAtCompletionByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", project.getSummaryEstimateAtCompletionByLaborUnits(), m_sLineSeparator);
    }
       // The high and low percent estimates are independent nil-checked fields. Nothing here
       // enforces any relation between the two values.
       if(fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
       if (project.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", project.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
       if (project.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", project.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEstimateToCompleteByCost"))
    {
       if (project.isNull("SummaryEstimateToCompleteByCost"))
            writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateToCompleteByCost", project.getSummaryEstimateToCompleteByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
       if (project.isNull("SummaryEstimateToCompleteByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", project.getSummaryEstimateToCompleteByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryExpenseCostPercentComplete"))
    {
       if (project.isNull("SummaryExpenseCostPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryExpenseCostPercentComplete", project.getSummaryExpenseCostPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryExpenseCostVariance"))
    {
       if (project.isNull("SummaryExpenseCostVariance"))
            writeNilElement(ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryExpenseCostVariance", project.getSummaryExpenseCostVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryFinishDateVariance"))
    {
       if (project.isNull("SummaryFinishDateVariance"))
            writeNilElement(ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryFinishDateVariance", project.getSummaryFinishDateVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryInProgressActivityCount"))
    {
       if (project.isNull("SummaryInProgressActivityCount"))
            writeNilElement(ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryInProgressActivityCount", project.getSummaryInProgressActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryLaborCostPercentComplete"))
    {
       if (project.isNull("SummaryLaborCostPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryLaborCostPercentComplete", project.getSummaryLaborCostPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryLaborCostVariance"))
    {
       if (project.isNull("SummaryLaborCostVariance"))
            writeNilElement(ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryLaborCostVariance", project.getSummaryLaborCostVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryLaborUnitsPercentComplete"))
    {
       if (project.isNull("SummaryLaborUnitsPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", project.getSummaryLaborUnitsPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryLaborUnitsVariance"))
    {
       if (project.isNull("SummaryLaborUnitsVariance"))
            writeNilElement(ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryLaborUnitsVariance", project.getSummaryLaborUnitsVariance(), m_sLineSeparator);
    }
       // SummaryLevel is the only Summary* field written as an enum. Its isNull check ensures that
       // intValue() is called only on a present value.
       if(fields.contains("SummaryLevel"))
    {
       if (project.isNull("SummaryLevel"))
            writeNilElement(ps, strPadding, "SummaryLevel", m_sLineSeparator);
        else writeEnumElement(ps, strPadding, "SummaryLevel", project.getSummaryLevel().intValue(), m_sLineSeparator);
    }
       if(fields.contains("SummaryMaterialCostPercentComplete"))
    {
       if (project.isNull("SummaryMaterialCostPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryMaterialCostPercentComplete", project.getSummaryMaterialCostPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryMaterialCostVariance"))
    {
       if (project.isNull("SummaryMaterialCostVariance"))
            writeNilElement(ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryMaterialCostVariance", project.getSummaryMaterialCostVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryNonLaborCostPercentComplete"))
    {
       if (project.isNull("SummaryNonLaborCostPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", project.getSummaryNonLaborCostPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryNonLaborCostVariance"))
    {
       if (project.isNull("SummaryNonLaborCostVariance"))
            writeNilElement(ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryNonLaborCostVariance", project.getSummaryNonLaborCostVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryNonLaborUnitsPercentComplete"))
    {
       if (project.isNull("SummaryNonLaborUnitsPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", project.getSummaryNonLaborUnitsPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryNonLaborUnitsVariance"))
    {
       if (project.isNull("SummaryNonLaborUnitsVariance"))
            writeNilElement(ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryNonLaborUnitsVariance", project.getSummaryNonLaborUnitsVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryNotStartedActivityCount"))
    {
       if (project.isNull("SummaryNotStartedActivityCount"))
            writeNilElement(ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryNotStartedActivityCount", project.getSummaryNotStartedActivityCount(), m_sLineSeparator);
    }
       if(fields.contains("SummaryPerformancePercentCompleteByCost"))
    {
       if (project.isNull("SummaryPerformancePercentCompleteByCost"))
            writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", project.getSummaryPerformancePercentCompleteByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
       if (project.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", project.getSummaryPerformancePercentCompleteByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryPlannedValueByCost"))
    {
       if (project.isNull("SummaryPlannedValueByCost"))
            writeNilElement(ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryPlannedValueByCost", project.getSummaryPlannedValueByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryPlannedValueByLaborUnits"))
    {
       if (project.isNull("SummaryPlannedValueByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", project.getSummaryPlannedValueByLaborUnits(), m_sLineSeparator);
    }
       // The summary progress finish date is a converted date. The remaining-duration and cost
       // figures around it are written unconverted.
       if(fields.contains("SummaryProgressFinishDate"))
    {
       if (project.isNull("SummaryProgressFinishDate"))
            writeNilElement(ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryProgressFinishDate", processXMLDate(project.getSummaryProgressFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingDuration"))
    {
       if (project.isNull("SummaryRemainingDuration"))
            writeNilElement(ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingDuration", project.getSummaryRemainingDuration(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingExpenseCost"))
    {
       if (project.isNull("SummaryRemainingExpenseCost"))
            writeNilElement(ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingExpenseCost", project.getSummaryRemainingExpenseCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingFinishDate"))
    {
       if (project.isNull("SummaryRemainingFinishDate"))
            writeNilElement(ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingFinishDate", processXMLDate(project.getSummaryRemainingFinishDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingLaborCost"))
    {
       if (project.isNull("SummaryRemainingLaborCost"))
            writeNilElement(ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingLaborCost", project.getSummaryRemainingLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingLaborUnits"))
    {
       if (project.isNull("SummaryRemainingLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingLaborUnits", project.getSummaryRemainingLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingMaterialCost"))
    {
       if (project.isNull("SummaryRemainingMaterialCost"))
            writeNilElement(ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingMaterialCost", project.getSummaryRemainingMaterialCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingNonLaborCost"))
    {
       if (project.isNull("SummaryRemainingNonLaborCost"))
            writeNilElement(ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingNonLaborCost", project.getSummaryRemainingNonLaborCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingNonLaborUnits"))
    {
       if (project.isNull("SummaryRemainingNonLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingNonLaborUnits", project.getSummaryRemainingNonLaborUnits(), m_sLineSeparator);
    }
       // The summary remaining start date is converted, like SummaryRemainingFinishDate earlier in
       // the same group.
       if(fields.contains("SummaryRemainingStartDate"))
    {
       if (project.isNull("SummaryRemainingStartDate"))
            writeNilElement(ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingStartDate", processXMLDate(project.getSummaryRemainingStartDate()), m_sLineSeparator);
    }
       if(fields.contains("SummaryRemainingTotalCost"))
    {
       if (project.isNull("SummaryRemainingTotalCost"))
            writeNilElement(ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryRemainingTotalCost", project.getSummaryRemainingTotalCost(), m_sLineSeparator);
    }
       if(fields.contains("SummarySchedulePercentComplete"))
    {
       if (project.isNull("SummarySchedulePercentComplete"))
            writeNilElement(ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarySchedulePercentComplete", project.getSummarySchedulePercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummarySchedulePercentCompleteByCost"))
    {
       if (project.isNull("SummarySchedulePercentCompleteByCost"))
            writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", project.getSummarySchedulePercentCompleteByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
       if (project.isNull("SummarySchedulePercentCompleteByLaborUnits"))
            writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", project.getSummarySchedulePercentCompleteByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummarySchedulePerformanceIndexByCost"))
    {
       if (project.isNull("SummarySchedulePerformanceIndexByCost"))
            writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", project.getSummarySchedulePerformanceIndexByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
       if (project.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
            writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", project.getSummarySchedulePerformanceIndexByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryScheduleVarianceByCost"))
    {
       if (project.isNull("SummaryScheduleVarianceByCost"))
            writeNilElement(ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryScheduleVarianceByCost", project.getSummaryScheduleVarianceByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryScheduleVarianceByLaborUnits"))
    {
       if (project.isNull("SummaryScheduleVarianceByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", project.getSummaryScheduleVarianceByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryScheduleVarianceIndex"))
    {
       if (project.isNull("SummaryScheduleVarianceIndex"))
            writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryScheduleVarianceIndex", project.getSummaryScheduleVarianceIndex(), m_sLineSeparator);
    }
       if(fields.contains("SummaryScheduleVarianceIndexByCost"))
    {
       if (project.isNull("SummaryScheduleVarianceIndexByCost"))
            writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", project.getSummaryScheduleVarianceIndexByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
       if (project.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", project.getSummaryScheduleVarianceIndexByLaborUnits(), m_sLineSeparator);
    }
       if(fields.contains("SummaryStartDateVariance"))
    {
       if (project.isNull("SummaryStartDateVariance"))
            writeNilElement(ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryStartDateVariance", project.getSummaryStartDateVariance(), m_sLineSeparator);
    }
       // The to-complete performance index by cost has no labor-units companion in this method.
       // Only the cost variant exists here and in EXPORT_FIELDS.
       if(fields.contains("SummaryToCompletePerformanceIndexByCost"))
    {
       if (project.isNull("SummaryToCompletePerformanceIndexByCost"))
            writeNilElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", project.getSummaryToCompletePerformanceIndexByCost(), m_sLineSeparator);
    }
       if(fields.contains("SummaryTotalCostVariance"))
    {
       if (project.isNull("SummaryTotalCostVariance"))
            writeNilElement(ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryTotalCostVariance", project.getSummaryTotalCostVariance(), m_sLineSeparator);
    }
       if(fields.contains("SummaryTotalFloat"))
    {
       if (project.isNull("SummaryTotalFloat"))
            writeNilElement(ps, strPadding, "SummaryTotalFloat", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryTotalFloat", project.getSummaryTotalFloat(), m_sLineSeparator);
    }
       if(fields.contains("SummaryUnitsPercentComplete"))
    {
       if (project.isNull("SummaryUnitsPercentComplete"))
            writeNilElement(ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryUnitsPercentComplete", project.getSummaryUnitsPercentComplete(), m_sLineSeparator);
    }
       if(fields.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
       if (project.isNull("SummaryVarianceAtCompletionByLaborUnits"))
            writeNilElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator);
        else writeElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", project.getSummaryVarianceAtCompletionByLaborUnits(), m_sLineSeparator);
    }
       // The Total* funding and plan fields that follow are independently nil-checked. Each Tally
       // field is its own element, separate from its matching plan field.
       if(fields.contains("TotalBenefitPlan"))
    {
       if (project.isNull("TotalBenefitPlan"))
            writeNilElement(ps, strPadding, "TotalBenefitPlan", m_sLineSeparator);
        else writeElement(ps, strPadding, "TotalBenefitPlan", project.getTotalBenefitPlan(), m_sLineSeparator);
    }
       if(fields.contains("TotalBenefitPlanTally"))
    {
       if (project.isNull("TotalBenefitPlanTally"))
            writeNilElement(ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator);
        else writeElement(ps, strPadding, "TotalBenefitPlanTally", project.getTotalBenefitPlanTally(), m_sLineSeparator);
    }
       if(fields.contains("TotalFunding"))
    {
       if (project.isNull("TotalFunding"))
            writeNilElement(ps, strPadding, "TotalFunding", m_sLineSeparator);
        else writeElement(ps, strPadding, "TotalFunding", project.getTotalFunding(), m_sLineSeparator);
    }
       if(fields.contains("TotalSpendingPlan"))
    {
       if (project.isNull("TotalSpendingPlan"))
            writeNilElement(ps, strPadding, "TotalSpendingPlan", m_sLineSeparator);
        else writeElement(ps, strPadding, "TotalSpendingPlan", project.getTotalSpendingPlan(), m_sLineSeparator);
    }
       if(fields.contains("TotalSpendingPlanTally"))
    {
       if (project.isNull("TotalSpendingPlanTally"))
            writeNilElement(ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator);
        else writeElement(ps, strPadding, "TotalSpendingPlanTally", project.getTotalSpendingPlanTally(), m_sLineSeparator);
    }
       // The unallocated budget and the undistributed current variance are the last nil-checked
       // money figures before the trailing unguarded settings.
       if(fields.contains("UnallocatedBudget"))
    {
       if (project.isNull("UnallocatedBudget"))
            writeNilElement(ps, strPadding, "UnallocatedBudget", m_sLineSeparator);
        else writeElement(ps, strPadding, "UnallocatedBudget", project.getUnallocatedBudget(), m_sLineSeparator);
    }
       if(fields.contains("UndistributedCurrentVariance"))
    {
       if (project.isNull("UndistributedCurrentVariance"))
            writeNilElement(ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator);
        else writeElement(ps, strPadding, "UndistributedCurrentVariance", project.getUndistributedCurrentVariance(), m_sLineSeparator);
    }
       // UseProjectBaselineForEarnedValue and WBSCodeSeparator are both unguarded. The separator
       // is written exactly as its getter returns it.
       if(fields.contains("UseProjectBaselineForEarnedValue"))
       writeElement(ps, strPadding, "UseProjectBaselineForEarnedValue", project.getUseProjectBaselineForEarnedValue(), m_sLineSeparator);
       if(fields.contains("WBSCodeSeparator"))
       writeElement(ps, strPadding, "WBSCodeSeparator", project.getWBSCodeSeparator(), m_sLineSeparator);
       // WBSObjectId is nil-checked, which sets it apart from the unguarded OBSObjectId and
       // ParentEPSObjectId earlier.
       if(fields.contains("WBSObjectId"))
    {
       if (project.isNull("WBSObjectId"))
            writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
        else writeElement(ps, strPadding, "WBSObjectId", project.getWBSObjectId(), m_sLineSeparator);
    }
       if(fields.contains("WebSiteRootDirectory"))
    {
       if (project.isNull("WebSiteRootDirectory"))
            writeNilElement(ps, strPadding, "WebSiteRootDirectory", m_sLineSeparator);
        else writeElement(ps, strPadding, "WebSiteRootDirectory", project.getWebSiteRootDirectory(), m_sLineSeparator);
    }
       // The final check in the sequence. This method writes no enclosing start or end tag itself,
       // so any wrapping element around these fields must be written outside it.
       if(fields.contains("WebSiteURL"))
    {
       if (project.isNull("WebSiteURL"))
            writeNilElement(ps, strPadding, "WebSiteURL", m_sLineSeparator);
        else writeElement(ps, strPadding, "WebSiteURL", project.getWebSiteURL(), m_sLineSeparator);
    }
    }

    /**
     * Master list of exportable field names, in the same alphabetical order as the checks in
     * exportFields. getFields and getFieldsSet both read from it, so a name added here without a
     * matching check in exportFields would be listed but never written. A name checked in
     * exportFields but left out of this list would not appear in either listing. The trailing
     * comma after the last entry is legal in Java array initializers.
     */
    private static final String[] EXPORT_FIELDS = new String[]{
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
        "WebSiteURL", 
    };
    
    /**
     * Returns a new copy of EXPORT_FIELDS on every call. Callers can sort or overwrite the result
     * without changing the shared static array seen by every instance.
     */
    public String[] getFields() {
        int iNumFields = EXPORT_FIELDS.length;
        // Sizing the new array to exactly EXPORT_FIELDS.length lets the copy fill every slot, so
        // the result never contains null entries.
        String[] fields = new String[iNumFields];
        // arraycopy copies the element references into the fresh array. Sharing the String objects
        // is harmless because strings are immutable; only the array itself had to be new.
        System.arraycopy(EXPORT_FIELDS,0,fields,0,iNumFields);
        return fields;
    }   
    
    
    /**
     * Builds a new HashSet of the same names on each call. The set can be passed to exportFields
     * as its fields argument, and the HashSet's iteration order has no effect there because output
     * order comes from the fixed checks. The throws clause is declared, but nothing in the body
     * raises BusinessObjectException.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException{
        Set<String> hs = new HashSet<String>();
        // Adding to a HashSet collapses duplicates. The set's size would fall below
        // getFields().length only if EXPORT_FIELDS held a repeated name.
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }
    
    
    /**
     * None of these names has a branch in exportFields, so even if they are requested they produce
     * no element. Unlike EXPORT_FIELDS, this array is an instance field, so each exporter
     * allocates its own copy when it is constructed.
     */
    private final String[] IGNORED_FIELDS = new String[] {
        "ActivityCodeTypesAssigned", 
        "ActivityUDFTypesAssigned", 
        "ProjectCodeTypesAssigned", 
        "UDFTypesAssigned", 
    };
    
    /**
     * Returns a copy of IGNORED_FIELDS built the same way as in getFields. Changes to the returned
     * array cannot alter the list that later callers get from this instance.
     */
    protected String[] getIgnoredFields(){
        int iNumFields = IGNORED_FIELDS.length;
        // The new array has exactly as many slots as there are ignored names, so arraycopy fills
        // all of them and none is left null.
        String[] fields = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS,0,fields,0,iNumFields);
        return fields;
    }   
          

}
