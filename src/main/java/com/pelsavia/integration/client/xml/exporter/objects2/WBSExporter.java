/*
 * Serializes one WBS business object to XML through a PrintStream, writing one child element for
 * each field the caller asks for. The inherited exporter supplies the element writers, the
 * formatDateTime helper, the lineSeparator and the spacing string that is passed in.
 * writeBusinessObject tests each known field name against the requested set in a fixed order, so
 * the order of the output comes from the code and not from how the set iterates. Most fields are
 * checked with isNull first and become a nil element when absent, while a few identifier, name,
 * flag and number fields are written directly. getSupportedFields reports the names from the
 * fieldNames array, getIgnoredFields returns a copy of the UDF name array, and the three-argument
 * constructor passes a UDF value map to setUdfValues.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes WBS business objects as XML elements.
 */

public class WBSExporter extends com.pelsavia.integration.client.xml.exporter.objects.WBSExporter
{
    /**
     * Create a WBSExporter object
     * @param session
     * @param spacingCache
     */
    public WBSExporter(Session session, SpacingCache spacingCache)
    {
        // Passes both collaborators straight to the parent exporter and sets nothing specific to
        // WBS. Unlike the three-argument constructor, this one never calls setUdfValues, so no UDF
        // map is supplied here.
        super(session, spacingCache);
    }

    /**
     * Builds the exporter the same way as the two-argument constructor, then registers a map from
     * object id to the list of UDF values for that object. The map is handed over as it is;
     * whether it is stored or copied is decided by setUdfValues.
     */
    public WBSExporter(Session session, SpacingCache spacingCache, Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Delegating with this(...) runs the parent setup first, since Java requires that call to
        // be the first statement. As a result, setUdfValues always acts on an exporter whose base
        // state is already initialised.
        this(session, spacingCache);
        // The map's keys are ObjectId values, which is the same type getObjectId returns for each
        // WBS handled by this exporter.
        setUdfValues(hmUDFValue);
    }

    /**
     * Supplies the record identifier when the parent exporter asks for it. The cast is
     * unconditional, so every object passed in must be a WBS; any other BusinessObject subtype
     * fails with a ClassCastException before the getter runs.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject object) throws BusinessObjectException
    {
        // Any BusinessObjectException raised by the getter propagates to the caller unchanged, as
        // the method signature declares.
        return ((WBS)object).getObjectId();
    }
    /**
     * Supplies the value of the WBS's ParentObjectId field when the parent exporter asks for it.
     * Like getObjectId, it casts without checking and so accepts only WBS instances.
     */
    @Override
    protected ObjectId getParentObjectId(BusinessObject object) throws BusinessObjectException
    {
        // Unlike the ParentObjectId block in writeBusinessObject, this returns the getter's result
        // with no isNull check in front of it.
        return ((WBS)object).getParentObjectId();
    }
    /**
     * Returns the element name the parent exporter requests for this object type. Changing the
     * literal changes the tag that every reader of the exported XML must expect.
     */
    @Override
    protected String getElementName()
    {
        return "WBS";
    }
    /**
     * Writes each requested field of the WBS, or a nil element where the field has no value.
     * @param printStream
     * @param object
     * @param fieldNameSet
     * @param spacing
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    protected void writeBusinessObject(PrintStream printStream, BusinessObject object, Set<String> fieldNameSet, String spacing) throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast makes a non-WBS object fail with a ClassCastException here, before any element
        // is written. fieldNameSet must not be null, because every block below calls contains on
        // it. A name in the set that matches no block, such as UDFTypesAssigned, is skipped
        // without any error. Output follows the order of these blocks: for a set holding Name and
        // Code, the Code element is still written before Name.
        WBS fieldObj = (WBS) object;

        // Date fields all share one pattern. When isNull reports the field absent, a nil element
        // is written; otherwise the getter's value goes through formatDateTime and is written as a
        // string. The text format of every date is therefore decided by the inherited formatter
        // alone.
        if(fieldNameSet.contains("AnticipatedFinishDate"))
        {
            if(fieldObj.isNull("AnticipatedFinishDate"))
                writeNilElement(printStream, spacing, "AnticipatedFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "AnticipatedFinishDate", formatDateTime(fieldObj.getAnticipatedFinishDate()), lineSeparator);
        }
        // This block is independent of the finish-date block above. Asking only for
        // AnticipatedStartDate writes just this element, whatever the state of the finish date.
        if(fieldNameSet.contains("AnticipatedStartDate"))
        {
            if(fieldObj.isNull("AnticipatedStartDate"))
                writeNilElement(printStream, spacing, "AnticipatedStartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "AnticipatedStartDate", formatDateTime(fieldObj.getAnticipatedStartDate()), lineSeparator);
        }
        // Code has no isNull test, so whatever getCode returns goes straight to
        // writeStringElement. How a null there is rendered is left to that writer.
        if(fieldNameSet.contains("Code"))
            writeStringElement(printStream, spacing, "Code", fieldObj.getCode(), lineSeparator);
        // The boolean flag is written directly. This method never emits a nil element for
        // ContainsSummaryData, so the element carries the getter's value whenever the name is
        // requested.
        if(fieldNameSet.contains("ContainsSummaryData"))
            writeBooleanElement(printStream, spacing, "ContainsSummaryData", fieldObj.getContainsSummaryData(), lineSeparator);
        // Follows the date pattern: a null CreateDate becomes a nil element, and any present value
        // is passed through formatDateTime before being written as a string.
        if(fieldNameSet.contains("CreateDate"))
        {
            if(fieldObj.isNull("CreateDate"))
                writeNilElement(printStream, spacing, "CreateDate", lineSeparator);
            else writeStringElement(printStream, spacing, "CreateDate", formatDateTime(fieldObj.getCreateDate()), lineSeparator);
        }
        // CreateUser is plain text, so once isNull returns false the getter's value is written as
        // is, with no formatting step such as the one dates go through.
        if(fieldNameSet.contains("CreateUser"))
        {
            if(fieldObj.isNull("CreateUser"))
                writeNilElement(printStream, spacing, "CreateUser", lineSeparator);
            else writeStringElement(printStream, spacing, "CreateUser", fieldObj.getCreateUser(), lineSeparator);
        }
        // Cost fields go through writeCostElement only after the isNull check. An absent budget
        // becomes a nil element rather than a zero, while a budget that is present but equals zero
        // still reaches writeCostElement with that zero.
        if(fieldNameSet.contains("CurrentBudget"))
        {
            if(fieldObj.isNull("CurrentBudget"))
                writeNilElement(printStream, spacing, "CurrentBudget", lineSeparator);
            else writeCostElement(printStream, spacing, "CurrentBudget", fieldObj.getCurrentBudget(), lineSeparator);
        }
        // Same cost pattern as CurrentBudget: the isNull test chooses between a nil element and
        // writeCostElement with the getter's value.
        if(fieldNameSet.contains("CurrentVariance"))
        {
            if(fieldObj.isNull("CurrentVariance"))
                writeNilElement(printStream, spacing, "CurrentVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "CurrentVariance", fieldObj.getCurrentVariance(), lineSeparator);
        }
        // The distributed budget is tested and written separately from CurrentBudget. Requesting
        // one of the two never emits the other.
        if(fieldNameSet.contains("DistributedCurrentBudget"))
        {
            if(fieldObj.isNull("DistributedCurrentBudget"))
                writeNilElement(printStream, spacing, "DistributedCurrentBudget", lineSeparator);
            else writeCostElement(printStream, spacing, "DistributedCurrentBudget", fieldObj.getDistributedCurrentBudget(), lineSeparator);
        }
        // The getter's result is turned into a primitive with intValue, so the element carries an
        // integer code. Because isNull is checked first, intValue is reached only when the object
        // reports that the field has a value.
        if(fieldNameSet.contains("EarnedValueComputeType"))
        {
            if(fieldObj.isNull("EarnedValueComputeType"))
                writeNilElement(printStream, spacing, "EarnedValueComputeType", lineSeparator);
            else writeIntElement(printStream, spacing, "EarnedValueComputeType", fieldObj.getEarnedValueComputeType().intValue(), lineSeparator);
        }
        // Handled exactly like EarnedValueComputeType: the isNull test first, then intValue and
        // writeIntElement for a field that is present.
        if(fieldNameSet.contains("EarnedValueETCComputeType"))
        {
            if(fieldObj.isNull("EarnedValueETCComputeType"))
                writeNilElement(printStream, spacing, "EarnedValueETCComputeType", lineSeparator);
            else writeIntElement(printStream, spacing, "EarnedValueETCComputeType", fieldObj.getEarnedValueETCComputeType().intValue(), lineSeparator);
        }
        // A present value goes to writeUnitElement, the same writer used by the labor-unit and
        // nonlabor-unit fields further down.
        if(fieldNameSet.contains("EarnedValueETCUserValue"))
        {
            if(fieldObj.isNull("EarnedValueETCUserValue"))
                writeNilElement(printStream, spacing, "EarnedValueETCUserValue", lineSeparator);
            else writeUnitElement(printStream, spacing, "EarnedValueETCUserValue", fieldObj.getEarnedValueETCUserValue(), lineSeparator);
        }
        // A present value goes to writePercentElement. The value is passed unchanged, so any
        // scaling or rounding happens inside that writer and not here.
        if(fieldNameSet.contains("EarnedValueUserPercent"))
        {
            if(fieldObj.isNull("EarnedValueUserPercent"))
                writeNilElement(printStream, spacing, "EarnedValueUserPercent", lineSeparator);
            else writePercentElement(printStream, spacing, "EarnedValueUserPercent", fieldObj.getEarnedValueUserPercent(), lineSeparator);
        }
        // EstimatedWeight skips the isNull test and goes straight to writeUnitElement, so this
        // method never emits a nil element for it.
        if(fieldNameSet.contains("EstimatedWeight"))
            writeUnitElement(printStream, spacing, "EstimatedWeight", fieldObj.getEstimatedWeight(), lineSeparator);
        if(fieldNameSet.contains("FinishDate"))
        {

            // Same date pattern: isNull picks the nil element, and otherwise formatDateTime
            // converts the finish date to text before writeStringElement runs.
            if(fieldObj.isNull("FinishDate"))
                writeNilElement(printStream, spacing, "FinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "FinishDate", formatDateTime(fieldObj.getFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("ForecastFinishDate"))
        {
            // The forecast finish date is treated like every other date, with a nil element when
            // it is absent and formatted text when it is present.
            if(fieldObj.isNull("ForecastFinishDate"))
                writeNilElement(printStream, spacing, "ForecastFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "ForecastFinishDate", formatDateTime(fieldObj.getForecastFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("ForecastStartDate"))
        {
           // Mirrors ForecastFinishDate. Each of the two forecast dates is written only if its own
           // name is in the set.
           if(fieldObj.isNull("ForecastStartDate"))
                writeNilElement(printStream, spacing, "ForecastStartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "ForecastStartDate", formatDateTime(fieldObj.getForecastStartDate()), lineSeparator);
        }
        if(fieldNameSet.contains("GUID"))
        {
            // GUID is the only field tested by its value instead of by isNull. The getter's result
            // is read once into val for that test.
            String val = fieldObj.getGUID();
            // A null and a zero-length string both lead to a nil element, so for an object whose
            // GUID is an empty string the output matches one whose GUID is null. Any non-empty
            // text reaches writeStringElement.
            if(val == null || val.length() == 0)
                writeNilElement(printStream, spacing, "GUID", lineSeparator);
            else writeStringElement(printStream, spacing, "GUID", fieldObj.getGUID(), lineSeparator);
        }
        if(fieldNameSet.contains("IndependentETCLaborUnits"))
        {
            // A present value goes to writeUnitElement and an absent one to a nil element,
            // following the same unit pattern as EarnedValueETCUserValue.
            if(fieldObj.isNull("IndependentETCLaborUnits"))
                writeNilElement(printStream, spacing, "IndependentETCLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "IndependentETCLaborUnits", fieldObj.getIndependentETCLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("IndependentETCTotalCost"))
        {
            // This is the cost counterpart of the independent labor units above: isNull first,
            // then writeCostElement with the getter's value.
            if(fieldObj.isNull("IndependentETCTotalCost"))
                writeNilElement(printStream, spacing, "IndependentETCTotalCost", lineSeparator);
            else writeCostElement(printStream, spacing, "IndependentETCTotalCost", fieldObj.getIndependentETCTotalCost(), lineSeparator);
        }
        // IsBaseline is written directly like ContainsSummaryData, without any nil branch in this
        // method.
        if(fieldNameSet.contains("IsBaseline"))
            writeBooleanElement(printStream, spacing, "IsBaseline", fieldObj.getIsBaseline(), lineSeparator);
        if(fieldNameSet.contains("LastUpdateDate"))
        {
            // Date pattern: a LastUpdateDate reported null is written as a nil element, and
            // otherwise as formatted text.
            if(fieldObj.isNull("LastUpdateDate"))
                writeNilElement(printStream, spacing, "LastUpdateDate", lineSeparator);
            else writeStringElement(printStream, spacing, "LastUpdateDate", formatDateTime(fieldObj.getLastUpdateDate()), lineSeparator);
        }
        if(fieldNameSet.contains("LastUpdateUser"))
        {
            // Plain-text user field handled like CreateUser: a nil element when isNull is true,
            // and otherwise the raw string.
            if(fieldObj.isNull("LastUpdateUser"))
               writeNilElement(printStream, spacing, "LastUpdateUser", lineSeparator);
            else writeStringElement(printStream, spacing, "LastUpdateUser", fieldObj.getLastUpdateUser(), lineSeparator);
        }
        // Name, like Code, has no isNull test and goes straight to writeStringElement.
        if(fieldNameSet.contains("Name"))
            writeStringElement(printStream, spacing, "Name", fieldObj.getName(), lineSeparator);
        if(fieldNameSet.contains("OBSName"))
        {
            // OBSName does get an isNull test, unlike OBSObjectId below, which is written
            // directly.
            if(fieldObj.isNull("OBSName"))
                writeNilElement(printStream, spacing, "OBSName", lineSeparator);
            else writeStringElement(printStream, spacing, "OBSName", fieldObj.getOBSName(), lineSeparator);
        }
        // Identifier fields use writeObjectIdElement. This one has no isNull test, so the getter's
        // result is passed on whatever it is.
        if(fieldNameSet.contains("OBSObjectId"))
            writeObjectIdElement(printStream, spacing, "OBSObjectId", fieldObj.getOBSObjectId(), lineSeparator);
        // ObjectId is written from the same getter that getObjectId uses, again with no nil
        // branch.
        if(fieldNameSet.contains("ObjectId"))
            writeObjectIdElement(printStream, spacing, "ObjectId", fieldObj.getObjectId(), lineSeparator);
        if(fieldNameSet.contains("OriginalBudget"))
        {
            // Cost pattern: an absent OriginalBudget gives a nil element, and a present one goes
            // to writeCostElement.
            if(fieldObj.isNull("OriginalBudget"))
                writeNilElement(printStream, spacing, "OriginalBudget", lineSeparator);
            else writeCostElement(printStream, spacing, "OriginalBudget", fieldObj.getOriginalBudget(), lineSeparator);
        }
        if(fieldNameSet.contains("ParentObjectId"))
        {
            // Unlike OBSObjectId and ObjectId, the parent id is checked with isNull first. A WBS
            // reported as having no parent therefore gets a nil ParentObjectId element instead of
            // a call to writeObjectIdElement.
            if(fieldObj.isNull("ParentObjectId"))
                writeNilElement(printStream, spacing, "ParentObjectId", lineSeparator);
            else writeObjectIdElement(printStream, spacing, "ParentObjectId", fieldObj.getParentObjectId(), lineSeparator);
        }
        if(fieldNameSet.contains("ProjectId"))
        {
            // ProjectId is text, so a present value is written as a string, while ProjectObjectId
            // below is written with the identifier writer.
            if(fieldObj.isNull("ProjectId"))
               writeNilElement(printStream, spacing, "ProjectId", lineSeparator);
            else writeStringElement(printStream, spacing, "ProjectId", fieldObj.getProjectId(), lineSeparator);
        }
        // Written directly with writeObjectIdElement and no isNull test, like OBSObjectId.
        if(fieldNameSet.contains("ProjectObjectId"))
            writeObjectIdElement(printStream, spacing, "ProjectObjectId", fieldObj.getProjectObjectId(), lineSeparator);
        if(fieldNameSet.contains("ProposedBudget"))
        {
            // Cost pattern for ProposedBudget: a nil element or writeCostElement, chosen by
            // isNull.
            if(fieldObj.isNull("ProposedBudget"))
                writeNilElement(printStream, spacing, "ProposedBudget", lineSeparator);
            else writeCostElement(printStream, spacing, "ProposedBudget", fieldObj.getProposedBudget(), lineSeparator);
        }
        // SequenceNumber is handed to writeIntElement2 exactly as the getter returns it, with no
        // intValue call and no isNull test, unlike Status and the compute-type fields.
        if(fieldNameSet.contains("SequenceNumber"))
            writeIntElement2(printStream, spacing, "SequenceNumber", fieldObj.getSequenceNumber(), lineSeparator);
        if(fieldNameSet.contains("StartDate"))
        {
             // Date pattern: if isNull("StartDate") is false, getStartDate's value is formatted by
             // formatDateTime and written as a string element.
             if(fieldObj.isNull("StartDate"))
                writeNilElement(printStream, spacing, "StartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "StartDate", formatDateTime(fieldObj.getStartDate()), lineSeparator);
        }
        // Status has no nil branch here. Its getter's result is converted with intValue before it
        // reaches writeIntElement.
        if(fieldNameSet.contains("Status"))
            writeIntElement(printStream, spacing, "Status", fieldObj.getStatus().intValue(), lineSeparator);
        // From here the Summary fields follow alphabetical order, matching their position in
        // fieldNames. Each one picks its writer by the kind of value it holds: cost, unit,
        // duration, percent, double, int or date string. Every one of them is checked with isNull
        // first.
        if(fieldNameSet.contains("SummaryAccountingVarianceByCost"))
        {
            if(fieldObj.isNull("SummaryAccountingVarianceByCost"))
                writeNilElement(printStream, spacing, "SummaryAccountingVarianceByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAccountingVarianceByCost", fieldObj.getSummaryAccountingVarianceByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAccountingVarianceByLaborUnits"))
        {
            // A labor-unit summary uses writeUnitElement, while its cost sibling just above uses
            // writeCostElement. Either way, a field reported null becomes a nil element.
            if(fieldObj.isNull("SummaryAccountingVarianceByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryAccountingVarianceByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryAccountingVarianceByLaborUnits", fieldObj.getSummaryAccountingVarianceByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActivityCount"))
        {
            // Activity counts pass the getter's result to writeIntElement2 after the isNull test.
            // This differs from SequenceNumber, which uses the same writer but has no nil branch.
            if(fieldObj.isNull("SummaryActivityCount"))
                writeNilElement(printStream, spacing, "SummaryActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryActivityCount", fieldObj.getSummaryActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualDuration"))
        {
            // Duration values go to writeDurationElement, so any unit conversion or formatting of
            // a duration is left to that inherited writer.
            if(fieldObj.isNull("SummaryActualDuration"))
                writeNilElement(printStream, spacing, "SummaryActualDuration", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryActualDuration", fieldObj.getSummaryActualDuration(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualExpenseCost"))
        {
           // Cost pattern. For example, with a set holding Code and SummaryActualExpenseCost and
           // isNull true for the latter, the output is the Code element followed by a nil
           // SummaryActualExpenseCost element.
           if(fieldObj.isNull("SummaryActualExpenseCost"))
                writeNilElement(printStream, spacing, "SummaryActualExpenseCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualExpenseCost", fieldObj.getSummaryActualExpenseCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualFinishDate"))
        {
            // The actual finish date uses the date pattern: a nil element when it is absent, and
            // otherwise text produced by formatDateTime.
            if(fieldObj.isNull("SummaryActualFinishDate"))
                writeNilElement(printStream, spacing, "SummaryActualFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryActualFinishDate", formatDateTime(fieldObj.getSummaryActualFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualLaborCost"))
        {
            // Actual labor cost goes to writeCostElement when it is present; its unit counterpart
            // comes next.
            if(fieldObj.isNull("SummaryActualLaborCost"))
                writeNilElement(printStream, spacing, "SummaryActualLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualLaborCost", fieldObj.getSummaryActualLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualLaborUnits"))
        {
            // The unit counterpart of SummaryActualLaborCost goes to writeUnitElement.
            if(fieldObj.isNull("SummaryActualLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryActualLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryActualLaborUnits", fieldObj.getSummaryActualLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualMaterialCost"))
        {
            // Material cost uses the cost pattern; there is no material-unit block.
            if(fieldObj.isNull("SummaryActualMaterialCost"))
                writeNilElement(printStream, spacing, "SummaryActualMaterialCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualMaterialCost", fieldObj.getSummaryActualMaterialCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualNonLaborCost"))
        {
            // Nonlabor cost uses the cost pattern, followed by the nonlabor unit block.
            if(fieldObj.isNull("SummaryActualNonLaborCost"))
                writeNilElement(printStream, spacing, "SummaryActualNonLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualNonLaborCost", fieldObj.getSummaryActualNonLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualNonLaborUnits"))
        {
            // Nonlabor units go to writeUnitElement once isNull reports a value.
            if(fieldObj.isNull("SummaryActualNonLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryActualNonLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryActualNonLaborUnits", fieldObj.getSummaryActualNonLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualStartDate"))
        {
            // The actual start date is formatted by formatDateTime like every other date in this
            // method.
            if(fieldObj.isNull("SummaryActualStartDate"))
                writeNilElement(printStream, spacing, "SummaryActualStartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryActualStartDate", formatDateTime(fieldObj.getSummaryActualStartDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodCost"))
        {
            // The this-period cost fields that follow each use the cost or unit writer, matching
            // their labor, material or nonlabor siblings.
            if(fieldObj.isNull("SummaryActualThisPeriodCost"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualThisPeriodCost", fieldObj.getSummaryActualThisPeriodCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodLaborCost"))
        {
           // Cost pattern: an absent value gives a nil element, and a present one goes to
           // writeCostElement.
           if(fieldObj.isNull("SummaryActualThisPeriodLaborCost"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualThisPeriodLaborCost", fieldObj.getSummaryActualThisPeriodLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodLaborUnits"))
        {
           // This-period labor units are written as units, not costs.
           if(fieldObj.isNull("SummaryActualThisPeriodLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryActualThisPeriodLaborUnits", fieldObj.getSummaryActualThisPeriodLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodMaterialCost"))
        {
           // This-period material cost uses the cost pattern.
           if(fieldObj.isNull("SummaryActualThisPeriodMaterialCost"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodMaterialCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualThisPeriodMaterialCost", fieldObj.getSummaryActualThisPeriodMaterialCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodNonLaborCost"))
        {
           // This-period nonlabor cost uses the cost pattern.
           if(fieldObj.isNull("SummaryActualThisPeriodNonLaborCost"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodNonLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualThisPeriodNonLaborCost", fieldObj.getSummaryActualThisPeriodNonLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualThisPeriodNonLaborUnits"))
        {
           // This-period nonlabor units use writeUnitElement.
           if(fieldObj.isNull("SummaryActualThisPeriodNonLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryActualThisPeriodNonLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryActualThisPeriodNonLaborUnits", fieldObj.getSummaryActualThisPeriodNonLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualTotalCost"))
        {
            // The actual total cost is written on its own; it is not summed here from the labor,
            // material and expense blocks above.
            if(fieldObj.isNull("SummaryActualTotalCost"))
                writeNilElement(printStream, spacing, "SummaryActualTotalCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualTotalCost", fieldObj.getSummaryActualTotalCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualValueByCost"))
        {
            // A by-cost value goes to writeCostElement, and the by-labor-units twin below goes to
            // writeUnitElement.
            if(fieldObj.isNull("SummaryActualValueByCost"))
                writeNilElement(printStream, spacing, "SummaryActualValueByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryActualValueByCost", fieldObj.getSummaryActualValueByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryActualValueByLaborUnits"))
        {
            // Unit pattern for the by-labor-units twin of SummaryActualValueByCost.
            if(fieldObj.isNull("SummaryActualValueByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryActualValueByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryActualValueByLaborUnits", fieldObj.getSummaryActualValueByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionDuration"))
        {
           // The at-completion duration uses writeDurationElement after the isNull test.
           if(fieldObj.isNull("SummaryAtCompletionDuration"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionDuration", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryAtCompletionDuration", fieldObj.getSummaryAtCompletionDuration(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionExpenseCost"))
        {
           // Each at-completion cost or unit field below is tested and written separately, with no
           // shared state between the blocks.
           if(fieldObj.isNull("SummaryAtCompletionExpenseCost"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionExpenseCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionExpenseCost", fieldObj.getSummaryAtCompletionExpenseCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionLaborCost"))
        {
           // Cost pattern for the at-completion labor cost.
           if(fieldObj.isNull("SummaryAtCompletionLaborCost"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionLaborCost", fieldObj.getSummaryAtCompletionLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionLaborUnits"))
        {
           // Unit pattern for the at-completion labor units.
           if(fieldObj.isNull("SummaryAtCompletionLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryAtCompletionLaborUnits", fieldObj.getSummaryAtCompletionLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionMaterialCost"))
        {
           // Cost pattern for the at-completion material cost.
           if(fieldObj.isNull("SummaryAtCompletionMaterialCost"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionMaterialCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionMaterialCost", fieldObj.getSummaryAtCompletionMaterialCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionNonLaborCost"))
        {
           // Cost pattern for the at-completion nonlabor cost.
           if(fieldObj.isNull("SummaryAtCompletionNonLaborCost"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionNonLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionNonLaborCost", fieldObj.getSummaryAtCompletionNonLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionNonLaborUnits"))
        {
           // Unit pattern for the at-completion nonlabor units.
           if(fieldObj.isNull("SummaryAtCompletionNonLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionNonLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryAtCompletionNonLaborUnits", fieldObj.getSummaryAtCompletionNonLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionTotalCost"))
        {
            // The at-completion total cost is taken from its own getter and is not computed from
            // the blocks above.
            if(fieldObj.isNull("SummaryAtCompletionTotalCost"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionTotalCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionTotalCost", fieldObj.getSummaryAtCompletionTotalCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryAtCompletionTotalCostVariance"))
        {
            // The variance is a cost value, so it goes to writeCostElement. The value is passed
            // unchanged, and its sign is whatever the getter returns.
            if(fieldObj.isNull("SummaryAtCompletionTotalCostVariance"))
                writeNilElement(printStream, spacing, "SummaryAtCompletionTotalCostVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryAtCompletionTotalCostVariance", fieldObj.getSummaryAtCompletionTotalCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineCompletedActivityCount"))
        {
           // Baseline activity counts use writeIntElement2 after isNull, like the other summary
           // counts.
           if(fieldObj.isNull("SummaryBaselineCompletedActivityCount"))
                writeNilElement(printStream, spacing, "SummaryBaselineCompletedActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryBaselineCompletedActivityCount", fieldObj.getSummaryBaselineCompletedActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineDuration"))
        {
           // The baseline duration uses writeDurationElement.
           if(fieldObj.isNull("SummaryBaselineDuration"))
                writeNilElement(printStream, spacing, "SummaryBaselineDuration", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryBaselineDuration", fieldObj.getSummaryBaselineDuration(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineExpenseCost"))
        {
           // Cost pattern for the baseline expense cost.
           if(fieldObj.isNull("SummaryBaselineExpenseCost"))
                writeNilElement(printStream, spacing, "SummaryBaselineExpenseCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBaselineExpenseCost", fieldObj.getSummaryBaselineExpenseCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineFinishDate"))
        {
            // The baseline finish date is formatted by formatDateTime when it is present.
            if(fieldObj.isNull("SummaryBaselineFinishDate"))
                writeNilElement(printStream, spacing, "SummaryBaselineFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryBaselineFinishDate", formatDateTime(fieldObj.getSummaryBaselineFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineInProgressActivityCount"))
        {
           // The in-progress baseline count is written as an int with writeIntElement2.
           if(fieldObj.isNull("SummaryBaselineInProgressActivityCount"))
                writeNilElement(printStream, spacing, "SummaryBaselineInProgressActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryBaselineInProgressActivityCount", fieldObj.getSummaryBaselineInProgressActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineLaborCost"))
        {
           // Cost pattern for the baseline labor cost.
           if(fieldObj.isNull("SummaryBaselineLaborCost"))
                writeNilElement(printStream, spacing, "SummaryBaselineLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBaselineLaborCost", fieldObj.getSummaryBaselineLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineLaborUnits"))
        {
           // Unit pattern for the baseline labor units.
           if(fieldObj.isNull("SummaryBaselineLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryBaselineLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryBaselineLaborUnits", fieldObj.getSummaryBaselineLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineMaterialCost"))
        {
           // Cost pattern for the baseline material cost.
           if(fieldObj.isNull("SummaryBaselineMaterialCost"))
                writeNilElement(printStream, spacing, "SummaryBaselineMaterialCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBaselineMaterialCost", fieldObj.getSummaryBaselineMaterialCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineNonLaborCost"))
        {
           // Cost pattern for the baseline nonlabor cost.
           if(fieldObj.isNull("SummaryBaselineNonLaborCost"))
                writeNilElement(printStream, spacing, "SummaryBaselineNonLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBaselineNonLaborCost", fieldObj.getSummaryBaselineNonLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineNonLaborUnits"))
        {
           // Unit pattern for the baseline nonlabor units.
           if(fieldObj.isNull("SummaryBaselineNonLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryBaselineNonLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryBaselineNonLaborUnits", fieldObj.getSummaryBaselineNonLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineNotStartedActivityCount"))
        {
           // The not-started baseline count is written as an int with writeIntElement2.
           if(fieldObj.isNull("SummaryBaselineNotStartedActivityCount"))
                writeNilElement(printStream, spacing, "SummaryBaselineNotStartedActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryBaselineNotStartedActivityCount", fieldObj.getSummaryBaselineNotStartedActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineStartDate"))
        {
            // The baseline start date follows the date pattern.
            if(fieldObj.isNull("SummaryBaselineStartDate"))
                writeNilElement(printStream, spacing, "SummaryBaselineStartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryBaselineStartDate", formatDateTime(fieldObj.getSummaryBaselineStartDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBaselineTotalCost"))
        {
            // The baseline total cost is written from its own getter with writeCostElement.
            if(fieldObj.isNull("SummaryBaselineTotalCost"))
                writeNilElement(printStream, spacing, "SummaryBaselineTotalCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBaselineTotalCost", fieldObj.getSummaryBaselineTotalCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBudgetAtCompletionByCost"))
        {
           // Budget at completion by cost uses writeCostElement, and its labor-unit twin below
           // uses writeUnitElement.
           if(fieldObj.isNull("SummaryBudgetAtCompletionByCost"))
                writeNilElement(printStream, spacing, "SummaryBudgetAtCompletionByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryBudgetAtCompletionByCost", fieldObj.getSummaryBudgetAtCompletionByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryBudgetAtCompletionByLaborUnits"))
        {
           // Unit pattern for the labor-unit twin of budget at completion.
           if(fieldObj.isNull("SummaryBudgetAtCompletionByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryBudgetAtCompletionByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryBudgetAtCompletionByLaborUnits", fieldObj.getSummaryBudgetAtCompletionByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCompletedActivityCount"))
        {
           // The completed activity count is written as an int with writeIntElement2 when it is
           // present.
           if(fieldObj.isNull("SummaryCompletedActivityCount"))
                writeNilElement(printStream, spacing, "SummaryCompletedActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryCompletedActivityCount", fieldObj.getSummaryCompletedActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostPercentComplete"))
        {
            // Percent-complete fields go to writePercentElement. The raw getter value is passed,
            // and any scaling is done by that writer.
            if(fieldObj.isNull("SummaryCostPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryCostPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryCostPercentComplete", fieldObj.getSummaryCostPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostPercentOfPlanned"))
        {
            // Percent pattern for the cost percent of planned.
            if(fieldObj.isNull("SummaryCostPercentOfPlanned"))
                writeNilElement(printStream, spacing, "SummaryCostPercentOfPlanned", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryCostPercentOfPlanned", fieldObj.getSummaryCostPercentOfPlanned(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostPerformanceIndexByCost"))
        {
           // Performance indexes are written with writeDoubleElement, which is separate from both
           // the percent and the cost writers.
           if(fieldObj.isNull("SummaryCostPerformanceIndexByCost"))
                writeNilElement(printStream, spacing, "SummaryCostPerformanceIndexByCost", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryCostPerformanceIndexByCost", fieldObj.getSummaryCostPerformanceIndexByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostPerformanceIndexByLaborUnits"))
        {
           // The index by labor units also uses writeDoubleElement.
           if(fieldObj.isNull("SummaryCostPerformanceIndexByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryCostPerformanceIndexByLaborUnits", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryCostPerformanceIndexByLaborUnits", fieldObj.getSummaryCostPerformanceIndexByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostVarianceByCost"))
        {
            // The cost variance by cost goes to writeCostElement when isNull is false.
            if(fieldObj.isNull("SummaryCostVarianceByCost"))
                writeNilElement(printStream, spacing, "SummaryCostVarianceByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryCostVarianceByCost", fieldObj.getSummaryCostVarianceByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostVarianceByLaborUnits"))
        {
            // The cost variance by labor units goes to writeUnitElement when isNull is false.
            if(fieldObj.isNull("SummaryCostVarianceByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryCostVarianceByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryCostVarianceByLaborUnits", fieldObj.getSummaryCostVarianceByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostVarianceIndex"))
        {
            // The plain variance index uses writeDoubleElement.
            if(fieldObj.isNull("SummaryCostVarianceIndex"))
                writeNilElement(printStream, spacing, "SummaryCostVarianceIndex", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryCostVarianceIndex", fieldObj.getSummaryCostVarianceIndex(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostVarianceIndexByCost"))
        {
            if(fieldObj.isNull("SummaryCostVarianceIndexByCost"))
                writeNilElement(printStream, spacing, "SummaryCostVarianceIndexByCost", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryCostVarianceIndexByCost", fieldObj.getSummaryCostVarianceIndexByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryCostVarianceIndexByLaborUnits"))
        {
           if(fieldObj.isNull("SummaryCostVarianceIndexByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryCostVarianceIndexByLaborUnits", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryCostVarianceIndexByLaborUnits", fieldObj.getSummaryCostVarianceIndexByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryDurationPercentComplete"))
        {
           // Duration percent complete uses writePercentElement.
           if(fieldObj.isNull("SummaryDurationPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryDurationPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryDurationPercentComplete", fieldObj.getSummaryDurationPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryDurationPercentOfPlanned"))
        {
           // Percent pattern for the duration percent of planned.
           if(fieldObj.isNull("SummaryDurationPercentOfPlanned"))
                writeNilElement(printStream, spacing, "SummaryDurationPercentOfPlanned", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryDurationPercentOfPlanned", fieldObj.getSummaryDurationPercentOfPlanned(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryDurationVariance"))
        {
           // The duration variance is written as a duration, not as a number, with
           // writeDurationElement.
           if(fieldObj.isNull("SummaryDurationVariance"))
                writeNilElement(printStream, spacing, "SummaryDurationVariance", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryDurationVariance", fieldObj.getSummaryDurationVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEarnedValueByCost"))
        {
            // Earned value by cost uses writeCostElement, and its labor-unit twin uses
            // writeUnitElement.
            if(fieldObj.isNull("SummaryEarnedValueByCost"))
                writeNilElement(printStream, spacing, "SummaryEarnedValueByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryEarnedValueByCost", fieldObj.getSummaryEarnedValueByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEarnedValueByLaborUnits"))
        {
            // Unit pattern for earned value by labor units.
            if(fieldObj.isNull("SummaryEarnedValueByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryEarnedValueByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryEarnedValueByLaborUnits", fieldObj.getSummaryEarnedValueByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateAtCompletionByCost"))
        {
            // Estimate at completion by cost uses the cost pattern.
            if(fieldObj.isNull("SummaryEstimateAtCompletionByCost"))
                writeNilElement(printStream, spacing, "SummaryEstimateAtCompletionByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryEstimateAtCompletionByCost", fieldObj.getSummaryEstimateAtCompletionByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateAtCompletionByLaborUnits"))
        {
            // Estimate at completion by labor units uses the unit pattern.
            if(fieldObj.isNull("SummaryEstimateAtCompletionByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryEstimateAtCompletionByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryEstimateAtCompletionByLaborUnits", fieldObj.getSummaryEstimateAtCompletionByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
        {
           // The high and low percent fields both use writePercentElement, and each is written
           // only if its own name is requested.
           if(fieldObj.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryEstimateAtCompletionHighPercentByLaborUnits", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryEstimateAtCompletionHighPercentByLaborUnits", fieldObj.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
        {
           // Percent pattern for the low percent, independent of the high one above.
           if(fieldObj.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryEstimateAtCompletionLowPercentByLaborUnits", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryEstimateAtCompletionLowPercentByLaborUnits", fieldObj.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateToCompleteByCost"))
        {
            // Estimate to complete by cost uses the cost pattern.
            if(fieldObj.isNull("SummaryEstimateToCompleteByCost"))
                writeNilElement(printStream, spacing, "SummaryEstimateToCompleteByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryEstimateToCompleteByCost", fieldObj.getSummaryEstimateToCompleteByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryEstimateToCompleteByLaborUnits"))
        {
            // Estimate to complete by labor units uses the unit pattern.
            if(fieldObj.isNull("SummaryEstimateToCompleteByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryEstimateToCompleteByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryEstimateToCompleteByLaborUnits", fieldObj.getSummaryEstimateToCompleteByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryExpenseCostPercentComplete"))
        {
            // Expense cost percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryExpenseCostPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryExpenseCostPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryExpenseCostPercentComplete", fieldObj.getSummaryExpenseCostPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryExpenseCostVariance"))
        {
            // Expense cost variance uses writeCostElement.
            if(fieldObj.isNull("SummaryExpenseCostVariance"))
                writeNilElement(printStream, spacing, "SummaryExpenseCostVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryExpenseCostVariance", fieldObj.getSummaryExpenseCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryFinishDateVariance"))
        {
            // A date variance is written as a duration with writeDurationElement, not as a
            // formatted date.
            if(fieldObj.isNull("SummaryFinishDateVariance"))
                writeNilElement(printStream, spacing, "SummaryFinishDateVariance", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryFinishDateVariance", fieldObj.getSummaryFinishDateVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryInProgressActivityCount"))
        {
           // The in-progress activity count uses writeIntElement2 after isNull.
           if(fieldObj.isNull("SummaryInProgressActivityCount"))
                writeNilElement(printStream, spacing, "SummaryInProgressActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryInProgressActivityCount", fieldObj.getSummaryInProgressActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryLaborCostPercentComplete"))
        {
            // Labor cost percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryLaborCostPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryLaborCostPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryLaborCostPercentComplete", fieldObj.getSummaryLaborCostPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryLaborCostVariance"))
        {
            // Labor cost variance uses writeCostElement.
            if(fieldObj.isNull("SummaryLaborCostVariance"))
                writeNilElement(printStream, spacing, "SummaryLaborCostVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryLaborCostVariance", fieldObj.getSummaryLaborCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryLaborUnitsPercentComplete"))
        {
           // Labor units percent complete uses writePercentElement.
           if(fieldObj.isNull("SummaryLaborUnitsPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryLaborUnitsPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryLaborUnitsPercentComplete", fieldObj.getSummaryLaborUnitsPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryLaborUnitsVariance"))
        {
            // Labor units variance uses writeUnitElement.
            if(fieldObj.isNull("SummaryLaborUnitsVariance"))
                writeNilElement(printStream, spacing, "SummaryLaborUnitsVariance", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryLaborUnitsVariance", fieldObj.getSummaryLaborUnitsVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryMaterialCostPercentComplete"))
        {
            // Material cost percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryMaterialCostPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryMaterialCostPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryMaterialCostPercentComplete", fieldObj.getSummaryMaterialCostPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryMaterialCostVariance"))
        {
            // Material cost variance uses writeCostElement.
            if(fieldObj.isNull("SummaryMaterialCostVariance"))
                writeNilElement(printStream, spacing, "SummaryMaterialCostVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryMaterialCostVariance", fieldObj.getSummaryMaterialCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryNonLaborCostPercentComplete"))
        {
            // Nonlabor cost percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryNonLaborCostPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryNonLaborCostPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryNonLaborCostPercentComplete", fieldObj.getSummaryNonLaborCostPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryNonLaborCostVariance"))
        {
            if(fieldObj.isNull("SummaryNonLaborCostVariance"))
                writeNilElement(printStream, spacing, "SummaryNonLaborCostVariance", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryNonLaborCostVariance", fieldObj.getSummaryNonLaborCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryNonLaborUnitsPercentComplete"))
        {
            // Nonlabor units percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryNonLaborUnitsPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryNonLaborUnitsPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryNonLaborUnitsPercentComplete", fieldObj.getSummaryNonLaborUnitsPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryNonLaborUnitsVariance"))
        {
           // Nonlabor units variance uses writeUnitElement.
           if(fieldObj.isNull("SummaryNonLaborUnitsVariance"))
                writeNilElement(printStream, spacing, "SummaryNonLaborUnitsVariance", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryNonLaborUnitsVariance", fieldObj.getSummaryNonLaborUnitsVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryNotStartedActivityCount"))
        {
           // The not-started activity count uses writeIntElement2.
           if(fieldObj.isNull("SummaryNotStartedActivityCount"))
                writeNilElement(printStream, spacing, "SummaryNotStartedActivityCount", lineSeparator);
            else writeIntElement2(printStream, spacing, "SummaryNotStartedActivityCount", fieldObj.getSummaryNotStartedActivityCount(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryPerformancePercentCompleteByCost"))
        {
           // Performance percent complete by cost uses writePercentElement.
           if(fieldObj.isNull("SummaryPerformancePercentCompleteByCost"))
                writeNilElement(printStream, spacing, "SummaryPerformancePercentCompleteByCost", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryPerformancePercentCompleteByCost", fieldObj.getSummaryPerformancePercentCompleteByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryPerformancePercentCompleteByLaborUnits"))
        {
           // Performance percent complete by labor units uses writePercentElement.
           if(fieldObj.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryPerformancePercentCompleteByLaborUnits", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryPerformancePercentCompleteByLaborUnits", fieldObj.getSummaryPerformancePercentCompleteByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryPlannedValueByCost"))
        {
            // Planned value by cost uses writeCostElement.
            if(fieldObj.isNull("SummaryPlannedValueByCost"))
                writeNilElement(printStream, spacing, "SummaryPlannedValueByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryPlannedValueByCost", fieldObj.getSummaryPlannedValueByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryPlannedValueByLaborUnits"))
        {
            // Planned value by labor units uses writeUnitElement.
            if(fieldObj.isNull("SummaryPlannedValueByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryPlannedValueByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryPlannedValueByLaborUnits", fieldObj.getSummaryPlannedValueByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryProgressFinishDate"))
        {
            // The progress finish date follows the date pattern.
            if(fieldObj.isNull("SummaryProgressFinishDate"))
                writeNilElement(printStream, spacing, "SummaryProgressFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryProgressFinishDate", formatDateTime(fieldObj.getSummaryProgressFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingDuration"))
        {
            // The remaining duration uses writeDurationElement.
            if(fieldObj.isNull("SummaryRemainingDuration"))
                writeNilElement(printStream, spacing, "SummaryRemainingDuration", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryRemainingDuration", fieldObj.getSummaryRemainingDuration(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingExpenseCost"))
        {
            // Each of the remaining cost and unit fields below follows the cost or unit pattern on
            // its own.
            if(fieldObj.isNull("SummaryRemainingExpenseCost"))
                writeNilElement(printStream, spacing, "SummaryRemainingExpenseCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryRemainingExpenseCost", fieldObj.getSummaryRemainingExpenseCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingFinishDate"))
        {
            // The remaining finish date is formatted by formatDateTime.
            if(fieldObj.isNull("SummaryRemainingFinishDate"))
                writeNilElement(printStream, spacing, "SummaryRemainingFinishDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryRemainingFinishDate", formatDateTime(fieldObj.getSummaryRemainingFinishDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingLaborCost"))
        {
            // Cost pattern for the remaining labor cost.
            if(fieldObj.isNull("SummaryRemainingLaborCost"))
                writeNilElement(printStream, spacing, "SummaryRemainingLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryRemainingLaborCost", fieldObj.getSummaryRemainingLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingLaborUnits"))
        {
           // Unit pattern for the remaining labor units.
           if(fieldObj.isNull("SummaryRemainingLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryRemainingLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryRemainingLaborUnits", fieldObj.getSummaryRemainingLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingMaterialCost"))
        {
            // Cost pattern for the remaining material cost.
            if(fieldObj.isNull("SummaryRemainingMaterialCost"))
                writeNilElement(printStream, spacing, "SummaryRemainingMaterialCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryRemainingMaterialCost", fieldObj.getSummaryRemainingMaterialCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingNonLaborCost"))
        {
            // Cost pattern for the remaining nonlabor cost.
            if(fieldObj.isNull("SummaryRemainingNonLaborCost"))
                writeNilElement(printStream, spacing, "SummaryRemainingNonLaborCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryRemainingNonLaborCost", fieldObj.getSummaryRemainingNonLaborCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingNonLaborUnits"))
        {
           // Unit pattern for the remaining nonlabor units.
           if(fieldObj.isNull("SummaryRemainingNonLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryRemainingNonLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryRemainingNonLaborUnits", fieldObj.getSummaryRemainingNonLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingStartDate"))
        {
            // The remaining start date follows the date pattern.
            if(fieldObj.isNull("SummaryRemainingStartDate"))
                writeNilElement(printStream, spacing, "SummaryRemainingStartDate", lineSeparator);
            else writeStringElement(printStream, spacing, "SummaryRemainingStartDate", formatDateTime(fieldObj.getSummaryRemainingStartDate()), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryRemainingTotalCost"))
        {
            // The remaining total cost is taken from its own getter.
            if(fieldObj.isNull("SummaryRemainingTotalCost"))
                writeNilElement(printStream, spacing, "SummaryRemainingTotalCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryRemainingTotalCost", fieldObj.getSummaryRemainingTotalCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummarySchedulePercentComplete"))
        {
            // Schedule percent complete uses writePercentElement.
            if(fieldObj.isNull("SummarySchedulePercentComplete"))
                writeNilElement(printStream, spacing, "SummarySchedulePercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummarySchedulePercentComplete", fieldObj.getSummarySchedulePercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummarySchedulePercentCompleteByCost"))
        {
            // The by-cost schedule percent uses writePercentElement.
            if(fieldObj.isNull("SummarySchedulePercentCompleteByCost"))
                writeNilElement(printStream, spacing, "SummarySchedulePercentCompleteByCost", lineSeparator);
            else writePercentElement(printStream, spacing, "SummarySchedulePercentCompleteByCost", fieldObj.getSummarySchedulePercentCompleteByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummarySchedulePercentCompleteByLaborUnits"))
        {
           // The by-labor-units schedule percent uses writePercentElement.
           if(fieldObj.isNull("SummarySchedulePercentCompleteByLaborUnits"))
                writeNilElement(printStream, spacing, "SummarySchedulePercentCompleteByLaborUnits", lineSeparator);
            else writePercentElement(printStream, spacing, "SummarySchedulePercentCompleteByLaborUnits", fieldObj.getSummarySchedulePercentCompleteByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummarySchedulePerformanceIndexByCost"))
        {
            // The schedule performance index by cost uses writeDoubleElement.
            if(fieldObj.isNull("SummarySchedulePerformanceIndexByCost"))
                writeNilElement(printStream, spacing, "SummarySchedulePerformanceIndexByCost", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummarySchedulePerformanceIndexByCost", fieldObj.getSummarySchedulePerformanceIndexByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummarySchedulePerformanceIndexByLaborUnits"))
        {
           // The schedule performance index by labor units uses writeDoubleElement.
           if(fieldObj.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
                writeNilElement(printStream, spacing, "SummarySchedulePerformanceIndexByLaborUnits", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummarySchedulePerformanceIndexByLaborUnits", fieldObj.getSummarySchedulePerformanceIndexByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryScheduleVarianceByCost"))
        {
            // Schedule variance by cost uses writeCostElement.
            if(fieldObj.isNull("SummaryScheduleVarianceByCost"))
                writeNilElement(printStream, spacing, "SummaryScheduleVarianceByCost", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryScheduleVarianceByCost", fieldObj.getSummaryScheduleVarianceByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryScheduleVarianceByLaborUnits"))
        {
            // Schedule variance by labor units uses writeUnitElement.
            if(fieldObj.isNull("SummaryScheduleVarianceByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryScheduleVarianceByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryScheduleVarianceByLaborUnits", fieldObj.getSummaryScheduleVarianceByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryScheduleVarianceIndex"))
        {
            // The schedule variance index uses writeDoubleElement.
            if(fieldObj.isNull("SummaryScheduleVarianceIndex"))
                writeNilElement(printStream, spacing, "SummaryScheduleVarianceIndex", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryScheduleVarianceIndex", fieldObj.getSummaryScheduleVarianceIndex(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryScheduleVarianceIndexByCost"))
        {
            if(fieldObj.isNull("SummaryScheduleVarianceIndexByCost"))
                writeNilElement(printStream, spacing, "SummaryScheduleVarianceIndexByCost", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryScheduleVarianceIndexByCost", fieldObj.getSummaryScheduleVarianceIndexByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryScheduleVarianceIndexByLaborUnits"))
        {
           // The schedule variance index by labor units uses writeDoubleElement.
           if(fieldObj.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryScheduleVarianceIndexByLaborUnits", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryScheduleVarianceIndexByLaborUnits", fieldObj.getSummaryScheduleVarianceIndexByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryStartDateVariance"))
        {
            // The start date variance is written with writeDurationElement, like the finish date
            // variance.
            if(fieldObj.isNull("SummaryStartDateVariance"))
                writeNilElement(printStream, spacing, "SummaryStartDateVariance", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryStartDateVariance", fieldObj.getSummaryStartDateVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryToCompletePerformanceIndexByCost"))
        {
           // The to-complete performance index uses writeDoubleElement.
           if(fieldObj.isNull("SummaryToCompletePerformanceIndexByCost"))
                writeNilElement(printStream, spacing, "SummaryToCompletePerformanceIndexByCost", lineSeparator);
            else writeDoubleElement(printStream, spacing, "SummaryToCompletePerformanceIndexByCost", fieldObj.getSummaryToCompletePerformanceIndexByCost(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryTotalCostVariance"))
        {
            // Total cost variance uses writeCostElement.
            if(fieldObj.isNull("SummaryTotalCostVariance"))
                writeNilElement(printStream, spacing, "SummaryTotalCostVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "SummaryTotalCostVariance", fieldObj.getSummaryTotalCostVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryTotalFloat"))
        {
            // Total float is a duration, so it goes to writeDurationElement.
            if(fieldObj.isNull("SummaryTotalFloat"))
                writeNilElement(printStream, spacing, "SummaryTotalFloat", lineSeparator);
            else writeDurationElement(printStream, spacing, "SummaryTotalFloat", fieldObj.getSummaryTotalFloat(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryUnitsPercentComplete"))
        {
            // Units percent complete uses writePercentElement.
            if(fieldObj.isNull("SummaryUnitsPercentComplete"))
                writeNilElement(printStream, spacing, "SummaryUnitsPercentComplete", lineSeparator);
            else writePercentElement(printStream, spacing, "SummaryUnitsPercentComplete", fieldObj.getSummaryUnitsPercentComplete(), lineSeparator);
        }
        if(fieldNameSet.contains("SummaryVarianceAtCompletionByLaborUnits"))
        {
           // Variance at completion by labor units uses writeUnitElement.
           if(fieldObj.isNull("SummaryVarianceAtCompletionByLaborUnits"))
                writeNilElement(printStream, spacing, "SummaryVarianceAtCompletionByLaborUnits", lineSeparator);
            else writeUnitElement(printStream, spacing, "SummaryVarianceAtCompletionByLaborUnits", fieldObj.getSummaryVarianceAtCompletionByLaborUnits(), lineSeparator);
        }
        if(fieldNameSet.contains("TotalBenefitPlan"))
        {
            // The plan totals below all use the cost pattern, each with its own isNull test.
            if(fieldObj.isNull("TotalBenefitPlan"))
                writeNilElement(printStream, spacing, "TotalBenefitPlan", lineSeparator);
            else writeCostElement(printStream, spacing, "TotalBenefitPlan", fieldObj.getTotalBenefitPlan(), lineSeparator);
        }
        if(fieldNameSet.contains("TotalBenefitPlanTally"))
        {
            // The tally is written separately from TotalBenefitPlan, so either one may be nil
            // while the other has a value.
            if(fieldObj.isNull("TotalBenefitPlanTally"))
                writeNilElement(printStream, spacing, "TotalBenefitPlanTally", lineSeparator);
            else writeCostElement(printStream, spacing, "TotalBenefitPlanTally", fieldObj.getTotalBenefitPlanTally(), lineSeparator);
        }
        if(fieldNameSet.contains("TotalSpendingPlan"))
        {
            // Cost pattern for the total spending plan.
            if(fieldObj.isNull("TotalSpendingPlan"))
                writeNilElement(printStream, spacing, "TotalSpendingPlan", lineSeparator);
            else writeCostElement(printStream, spacing, "TotalSpendingPlan", fieldObj.getTotalSpendingPlan(), lineSeparator);
        }
        if(fieldNameSet.contains("TotalSpendingPlanTally"))
        {
            // The spending tally is handled independently of TotalSpendingPlan.
            if(fieldObj.isNull("TotalSpendingPlanTally"))
                writeNilElement(printStream, spacing, "TotalSpendingPlanTally", lineSeparator);
            else writeCostElement(printStream, spacing, "TotalSpendingPlanTally", fieldObj.getTotalSpendingPlanTally(), lineSeparator);
        }
        if(fieldNameSet.contains("UnallocatedBudget"))
        {
           // Cost pattern for the unallocated budget.
           if(fieldObj.isNull("UnallocatedBudget"))
                writeNilElement(printStream, spacing, "UnallocatedBudget", lineSeparator);
            else writeCostElement(printStream, spacing, "UnallocatedBudget", fieldObj.getUnallocatedBudget(), lineSeparator);
        }
        if(fieldNameSet.contains("UndistributedCurrentVariance"))
        {
            // Cost pattern for the undistributed current variance.
            if(fieldObj.isNull("UndistributedCurrentVariance"))
                writeNilElement(printStream, spacing, "UndistributedCurrentVariance", lineSeparator);
            else writeCostElement(printStream, spacing, "UndistributedCurrentVariance", fieldObj.getUndistributedCurrentVariance(), lineSeparator);
        }
        if(fieldNameSet.contains("WBSCategoryObjectId"))
        {
            // The category id is checked with isNull before writeObjectIdElement, as
            // ParentObjectId is. This is the last block, so its element is the last one written
            // for the WBS.
            if(fieldObj.isNull("WBSCategoryObjectId"))
                writeNilElement(printStream, spacing, "WBSCategoryObjectId", lineSeparator);
            else writeObjectIdElement(printStream, spacing, "WBSCategoryObjectId",fieldObj.getWBSCategoryObjectId(), lineSeparator);
        }
    }

    /**
     * Names the same fields that writeBusinessObject has blocks for, in the same order, and
     * getSupportedFields builds its set from this array. A block added without a matching entry
     * here is not reported as supported, and an entry here with no block is reported but never
     * written. The array is static and shared by all instances.
     */
    private static final String[] fieldNames = {
        "AnticipatedFinishDate",
        "AnticipatedStartDate",
        "Code",
        "ContainsSummaryData",
        "CreateDate",
        "CreateUser",
        "CurrentBudget",
        "CurrentVariance",
        "DistributedCurrentBudget",
        "EarnedValueComputeType",
        "EarnedValueETCComputeType",
        "EarnedValueETCUserValue",
        "EarnedValueUserPercent",
        "EstimatedWeight",
        "FinishDate",
        "ForecastFinishDate",
        "ForecastStartDate",
        "GUID",
        "IndependentETCLaborUnits",
        "IndependentETCTotalCost",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "OBSName",
        "OBSObjectId",
        "ObjectId",
        "OriginalBudget",
        "ParentObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProposedBudget",
        "SequenceNumber",
        "StartDate",
        "Status",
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
        "TotalSpendingPlan",
        "TotalSpendingPlanTally",
        "UnallocatedBudget",
        "UndistributedCurrentVariance",
        "WBSCategoryObjectId"
    };

    /**
     * Reports which field names this exporter accepts. It builds a new HashSet from fieldNames on
     * every call, so a caller may add or remove names without affecting the array or any set
     * returned earlier. The set has no order; writeBusinessObject imposes its own.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // Each call allocates its own set, and it starts empty before the copy loop fills it.
        Set<String> fieldSet = new HashSet<String>();
        // Adds every name in array order. Because a HashSet drops duplicates, n distinct names
        // give exactly n entries, and a repeated name would count only once.
        for(int i = 0; i < fieldNames.length; i++)
        {
            fieldSet.add(fieldNames[i]);
        }
        // The set goes to the caller directly, with no unmodifiable wrapper around it.
        return fieldSet;
    }

    /**
     * Unlike fieldNames, this is an instance field, so each exporter has its own array. Its single
     * entry, UDFTypesAssigned, does not appear in fieldNames, so it is never reported as
     * supported.
     */
    private final String[] udfFieldNames = {
        "UDFTypesAssigned"
    };

    /**
     * Returns a copy of udfFieldNames, so a caller that changes the returned array cannot change
     * what later calls return or what this exporter holds.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // The array's length drives both the allocation and the copy, so adding a name to
        // udfFieldNames needs no change here. With the current single entry, numFields is 1.
        int numFields = udfFieldNames.length;
        // A fresh array of exactly numFields slots, so the copy below fills it completely with no
        // null slots left over.
        String[] fields = new String[numFields];
        // Copies indices 0 to numFields-1 from the source to the same positions. With numFields
        // equal to 1, that is only UDFTypesAssigned at index 0.
        System.arraycopy(udfFieldNames, 0, fields, 0, numFields);
        // The caller owns the returned array, and a new one is made on every call.
        return fields;
    }
}
