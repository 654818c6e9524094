/*
 * Writes the fields of one WBS business object as XML child elements, choosing which ones from a
 * caller-supplied set of field names. The class plugs into its inherited exporter through
 * overrides. getTagName supplies the element name, writeBody emits the body, getSupportedFields
 * reports which names writeBody understands, and getIgnoredFields returns one extra name.
 * writeBody walks a fixed sequence of field checks, so output order follows the code rather than
 * the set. Each nullable field becomes a nil element when the object reports it null and a typed
 * element otherwise. The optional UDF map given to the second constructor is handed to the
 * inherited setUdfValues and is not read again by this class.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.WBSExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes WBS objects as XML.
 */
public class WbsExporter extends WBSExporter
{
     /**
     * Constructor.
     *
     * @param session Active session
     * @param formatter Formatter object.
     */
    public WbsExporter(Session session, XMLFormatter formatter)
    {
        // Hands both arguments to the inherited constructor unchanged. This class keeps no state
        // of its own beyond the two field-name arrays, so there is nothing further to set up. The
        // second constructor delegates here first, so any setup added to this body also runs for
        // exporters built with a UDF map.
        super(session, formatter);
    }

    /**
     * Constructor.
     *
     * @param session Active session
     * @param formatter Formatter object.
     * @param udfValuesByObjectId A java.util.Map linking BusinessObject
     *    ObjectIds to a List of UDFValues.
     */
    public WbsExporter(Session session, XMLFormatter formatter, 
        Map<ObjectId, List<UDFValue>> udfValuesByObjectId)
    {   
        // Java requires the chained constructor call to come first, so the inherited session and
        // formatter are in place before the UDF values are stored. Exporters built this way differ
        // from the plain ones only by the following call to setUdfValues.
        this(session, formatter);
        // The map links business object ObjectIds to their lists of UDF values and goes straight
        // to the inherited setter. This class never reads it again, and a null map is simply
        // forwarded as null.
        setUdfValues(udfValuesByObjectId);
    } 

    /**
     * Overrides the inherited element-name hook with the constant WBS. XML names are
     * case-sensitive, so this exact spelling is what appears in the output. It is independent of
     * the class name, which differs from its parent's name only in letter case.
     */
    @Override
    protected String getTagName()
    {
        // Every call returns the same literal, so the element name cannot vary between objects or
        // calls.
        return "WBS";
    }

    /**
     * Writes one child element per requested field of the given object, at the given indent, and
     * ends each element with the inherited lineSeparator. Every branch tests fieldsNeeded by
     * exact, case-sensitive name. A name outside these branches, such as UDFTypesAssigned, is
     * passed over silently, and an empty set writes nothing. Output order is the fixed order of
     * the branches, not the set's order. For example, with fieldsNeeded {Name, CreateDate} and a
     * null create date, the CreateDate nil element is printed before Name. fieldsNeeded must not
     * be null, because contains is called on it at once.
     */
    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo, 
        Set<String> fieldsNeeded, String indent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any BusinessObject that is not a WBS, before
        // anything is written, so this exporter must only be given WBS objects. The short name p
        // is used by every branch that follows.
        WBS p = (WBS)bo;

        // Branches run in case-sensitive character order of their field names, the same order as
        // fieldNames, so uppercase letters sort first and OBSName precedes ObjectId. A
        // ServerException, NetworkException or BusinessObjectException from any getter or writer
        // ends the method early. Elements already printed on ps stay there, because nothing here
        // buffers or undoes output.
        if (fieldsNeeded.contains("AnticipatedFinishDate"))
        {
            // isNull is asked before the getter, so an unset date becomes an explicit nil element
            // and never reaches formatDate. A date that is present is turned into text by the
            // inherited formatDate and written as a plain string element, so formatDate alone
            // decides how dates look.
            if (p.isNull("AnticipatedFinishDate"))
                writeNilElement(ps, indent, "AnticipatedFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "AnticipatedFinishDate",
                     formatDate(p.getAnticipatedFinishDate()), lineSeparator);
        }
        // The same string serves as the fieldsNeeded key, the isNull key and the element name.
        // Renaming a field means changing all three literals in its branch plus its entry in
        // fieldNames; otherwise the field stops being written or its null state is read under the
        // wrong name. The two anticipated dates are checked independently, so one may give a value
        // while the other gives a nil element.
        if (fieldsNeeded.contains("AnticipatedStartDate"))
        {
            if (p.isNull("AnticipatedStartDate"))
                writeNilElement(ps, indent, "AnticipatedStartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "AnticipatedStartDate",
                     formatDate(p.getAnticipatedStartDate()), lineSeparator);
        }
        // Code is one of the fields written without an isNull test. Its getter's result goes
        // straight to writeStringElement, so this method never emits a nil element for it.
        if (fieldsNeeded.contains("Code"))
        {
            // Unlike the date fields, the text is written as the getter returns it, with no
            // formatting step in between.
            writeStringElement(ps, indent, "Code", p.getCode(), lineSeparator);
        }
        // The flag goes to writeBooleanElement with no null check, so the element appears whenever
        // the name is requested and has no nil form here. IsBaseline further down follows the same
        // rule.
        if (fieldsNeeded.contains("ContainsSummaryData"))
        {
            writeBooleanElement(ps, indent, "ContainsSummaryData", 
                p.getContainsSummaryData(), lineSeparator);
        }
        // Audit dates follow the same nil-or-formatted rule as the schedule dates. CreateDate and
        // LastUpdateDate are both handled this way, while their matching user fields are written
        // as plain strings without a null test.
        if (fieldsNeeded.contains("CreateDate"))
        {
            if (p.isNull("CreateDate"))
                writeNilElement(ps, indent, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, indent, "CreateDate",
                     formatDate(p.getCreateDate()), lineSeparator);
        }
        // Written with no isNull test, so the user text passes through exactly as the getter
        // returns it. The CreateDate branch just above, by contrast, can produce a nil element.
        if (fieldsNeeded.contains("CreateUser"))
        {
            writeStringElement(ps, indent, "CreateUser", p.getCreateUser(),
                lineSeparator);
        }
        // The nullable-cost pattern begins here: a null budget gives a nil element, and otherwise
        // the value goes to writeCostElement, which decides how money is rendered. Every
        // writeCostElement call in this method sits behind an isNull test like this one.
        if (fieldsNeeded.contains("CurrentBudget"))
        {
            if (p.isNull("CurrentBudget"))
                writeNilElement(ps, indent, "CurrentBudget", lineSeparator);
            else
                writeCostElement(ps, indent, "CurrentBudget", p.getCurrentBudget(), 
                    lineSeparator);
        }
        // The value reaches writeCostElement unchanged. No rounding, sign handling or unit
        // conversion happens in this method, for this field or for any other numeric field.
        if (fieldsNeeded.contains("CurrentVariance"))
        {
            if (p.isNull("CurrentVariance"))
                writeNilElement(ps, indent, "CurrentVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "CurrentVariance", p.getCurrentVariance(), 
                    lineSeparator);
        }
        // The same cost pattern as the two budget branches above; only the getter and the three
        // matching name literals differ.
        if (fieldsNeeded.contains("DistributedCurrentBudget"))
        {
            if (p.isNull("DistributedCurrentBudget"))
                writeNilElement(ps, indent, "DistributedCurrentBudget", lineSeparator);
            else
                writeCostElement(ps, indent, "DistributedCurrentBudget",
                                 p.getDistributedCurrentBudget(), lineSeparator);
        }
        // Enumerated values are written through their description text, not the raw value.
        // getDescription is called directly on the getter's result with no isNull test, so this
        // branch relies on the getter returning an object. writeOptionalElement receives only the
        // text.
        if (fieldsNeeded.contains("EarnedValueComputeType"))
        {
            writeOptionalElement(ps, indent, "EarnedValueComputeType", 
                p.getEarnedValueComputeType().getDescription(), lineSeparator);
        }
        // Uses the same description-based form as EarnedValueComputeType. The two compute types
        // are independent fields, and either can be requested without the other.
        if (fieldsNeeded.contains("EarnedValueETCComputeType"))
        {
            writeOptionalElement(ps, indent, "EarnedValueETCComputeType", 
                p.getEarnedValueETCComputeType().getDescription(), lineSeparator);
        }
        // A user-entered ETC value goes through writeUnitElement rather than writeCostElement,
        // with a nil element when it is unset. The choice of writer decides how the number is
        // rendered, so moving a field to a different writer changes its XML text.
        if (fieldsNeeded.contains("EarnedValueETCUserValue"))
        {
            if (p.isNull("EarnedValueETCUserValue"))
                writeNilElement(ps, indent, "EarnedValueETCUserValue", lineSeparator);
            else
                writeUnitElement(ps, indent, "EarnedValueETCUserValue", 
                    p.getEarnedValueETCUserValue(), lineSeparator);
        }
        // Percentage fields go through writePercentElement. Any scaling between a stored value and
        // the printed percentage belongs to that writer, since the value is passed here unchanged.
        if (fieldsNeeded.contains("EarnedValueUserPercent"))
        {
            if (p.isNull("EarnedValueUserPercent"))
                writeNilElement(ps, indent, "EarnedValueUserPercent", lineSeparator);
            else
                writePercentElement(ps, indent, "EarnedValueUserPercent", p.getEarnedValueUserPercent(), 
                    lineSeparator);
        }
        // EstimatedWeight skips the isNull test and always reaches writeUnitElement when
        // requested, unlike the nullable unit fields around it. It therefore never appears as a
        // nil element from this method.
        if (fieldsNeeded.contains("EstimatedWeight"))
        {
            writeUnitElement(ps, indent, "EstimatedWeight", p.getEstimatedWeight(),
                lineSeparator);
        }
        // FinishDate, StartDate and the two forecast dates share the nil-or-formatDate shape. Each
        // branch reads its own getter only after isNull says the value is present.
        if (fieldsNeeded.contains("FinishDate"))
        {
            if (p.isNull("FinishDate"))
                writeNilElement(ps, indent, "FinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "FinishDate",
                     formatDate(p.getFinishDate()), lineSeparator);
        }
        if (fieldsNeeded.contains("ForecastFinishDate"))
        {
            if (p.isNull("ForecastFinishDate"))
                writeNilElement(ps, indent, "ForecastFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "ForecastFinishDate",
                     formatDate(p.getForecastFinishDate()), lineSeparator);
        }
        // The forecast start and finish dates are separate requests, so asking for one does not
        // bring in the other.
        if (fieldsNeeded.contains("ForecastStartDate"))
        {
            if (p.isNull("ForecastStartDate"))
                writeNilElement(ps, indent, "ForecastStartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "ForecastStartDate",
                     formatDate(p.getForecastStartDate()), lineSeparator);
        }
        // GUID is written as raw text, with no null test and no formatting, exactly as the getter
        // returns it.
        if (fieldsNeeded.contains("GUID"))
        {
            writeStringElement(ps, indent, "GUID", p.getGUID(), lineSeparator);
        }
        // The independent ETC values come as a pair: labor units through writeUnitElement here,
        // and total cost through writeCostElement in the next branch. Both are nullable, and each
        // is decided on its own.
        if (fieldsNeeded.contains("IndependentETCLaborUnits"))
        {
            if (p.isNull("IndependentETCLaborUnits"))
                writeNilElement(ps, indent, "IndependentETCLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "IndependentETCLaborUnits", p.getIndependentETCLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("IndependentETCTotalCost"))
        {
            if (p.isNull("IndependentETCTotalCost"))
                writeNilElement(ps, indent, "IndependentETCTotalCost", lineSeparator);
            else
                writeCostElement(ps, indent, "IndependentETCTotalCost", p.getIndependentETCTotalCost(),
                    lineSeparator);
        }
        // The baseline flag, like ContainsSummaryData, has no nil form here, so requesting it
        // always writes a boolean element.
        if (fieldsNeeded.contains("IsBaseline"))
        {
            writeBooleanElement(ps, indent, "IsBaseline", p.getIsBaseline(), lineSeparator);
        }
        // LastUpdateDate mirrors CreateDate: a nil element when unset, otherwise the formatDate
        // text.
        if (fieldsNeeded.contains("LastUpdateDate"))
        {
            if (p.isNull("LastUpdateDate"))
                writeNilElement(ps, indent, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, indent, "LastUpdateDate",
                    formatDate(p.getLastUpdateDate()), lineSeparator);
        }
        // Paired with LastUpdateDate but written without a null test, matching CreateUser.
        if (fieldsNeeded.contains("LastUpdateUser"))
        {
            writeStringElement(ps, indent, "LastUpdateUser", p.getLastUpdateUser(),
                lineSeparator);
        }
        // Name, OBSName and ProjectId are plain text fields written without an isNull test, so
        // their elements are always present when requested.
        if (fieldsNeeded.contains("Name"))
        {
            writeStringElement(ps, indent, "Name", p.getName(), lineSeparator);
        }
        if (fieldsNeeded.contains("OBSName"))
        {
            writeStringElement(ps, indent, "OBSName", p.getOBSName(), lineSeparator);
        }
        // ObjectId-valued fields go through writeObjectIdElement. OBSObjectId, ObjectId and
        // ProjectObjectId are written with no isNull test, whereas ParentObjectId and
        // WBSCategoryObjectId are guarded and can become nil elements.
        if (fieldsNeeded.contains("OBSObjectId"))
        {
            writeObjectIdElement(ps, indent, "OBSObjectId", p.getOBSObjectId(),
                lineSeparator);
        }
        // The object's own identifier has no null branch, so requesting it always produces an
        // element.
        if (fieldsNeeded.contains("ObjectId"))
        {
            writeObjectIdElement(ps, indent, "ObjectId", p.getObjectId(), lineSeparator);
        }
        // OriginalBudget, like ProposedBudget and CurrentBudget, is a separate nullable cost read
        // from its own getter; no budget is derived from another here.
        if (fieldsNeeded.contains("OriginalBudget"))
        {
            if (p.isNull("OriginalBudget"))
                writeNilElement(ps, indent, "OriginalBudget", lineSeparator);
            else
                writeCostElement(ps, indent, "OriginalBudget", p.getOriginalBudget(), 
                    lineSeparator);
        }
        // ParentObjectId is the only guarded reference among these early identifier fields. When
        // isNull reports it unset, a nil element is written instead of a call to
        // writeObjectIdElement.
        if (fieldsNeeded.contains("ParentObjectId"))
        {
            if (p.isNull("ParentObjectId"))
                writeNilElement(ps, indent, "ParentObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, indent, "ParentObjectId", p.getParentObjectId(),
                    lineSeparator);
        }
        // ProjectId is text, while ProjectObjectId in the next branch is an ObjectId. Both are
        // written without null checks when requested.
        if (fieldsNeeded.contains("ProjectId"))
        {
            writeStringElement(ps, indent, "ProjectId", p.getProjectId(),
                lineSeparator);
        }
        if (fieldsNeeded.contains("ProjectObjectId"))
        {
            writeObjectIdElement(ps, indent, "ProjectObjectId", p.getProjectObjectId(),
                lineSeparator);
        }
        // A nullable cost like the other budgets: a nil element when unset, otherwise passed
        // unchanged to writeCostElement.
        if (fieldsNeeded.contains("ProposedBudget"))
        {
            if (p.isNull("ProposedBudget"))
                writeNilElement(ps, indent, "ProposedBudget", lineSeparator);
            else
                writeCostElement(ps, indent, "ProposedBudget", p.getProposedBudget(), 
                    lineSeparator);
        }
        // SequenceNumber goes to writeIntElement with no isNull test. The summary activity counts
        // further down are also integers but can be nil.
        if (fieldsNeeded.contains("SequenceNumber"))
        {
            writeIntElement(ps, indent, "SequenceNumber", p.getSequenceNumber(), 
            lineSeparator);
        }
        // StartDate follows the same nil-or-formatted rule as FinishDate, and each date is
        // requested independently.
        if (fieldsNeeded.contains("StartDate"))
        {
            if (p.isNull("StartDate"))
                writeNilElement(ps, indent, "StartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "StartDate",
                     formatDate(p.getStartDate()), lineSeparator);
        }
        // Status uses the same description form as the compute types. getDescription is taken from
        // the getter's result and handed to writeOptionalElement, with no nil element branch.
        if (fieldsNeeded.contains("Status"))
        {
            writeOptionalElement(ps, indent, "Status", p.getStatus().getDescription(),
                lineSeparator);
        }
        // From here to the end of the method, every branch is nullable and follows one template: a
        // fieldsNeeded test, an isNull test, then a nil element or a typed writer. Only the writer
        // differs by kind of value: costs, units, percents, plain doubles, integers, durations or
        // formatted dates.
        if (fieldsNeeded.contains("SummaryAccountingVarianceByCost"))
        {
            if (p.isNull("SummaryAccountingVarianceByCost"))
                writeNilElement(ps, indent, "SummaryAccountingVarianceByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAccountingVarianceByCost", p.getSummaryAccountingVarianceByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAccountingVarianceByLaborUnits"))
        {
            if (p.isNull("SummaryAccountingVarianceByLaborUnits"))
                writeNilElement(ps, indent, "SummaryAccountingVarianceByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryAccountingVarianceByLaborUnits", p.getSummaryAccountingVarianceByLaborUnits(),
                    lineSeparator);
        }
        // Activity counts are integers written through writeIntElement, but unlike SequenceNumber
        // they can be nil. The same holds for the completed, in-progress and not-started counts
        // and their baseline forms later on.
        if (fieldsNeeded.contains("SummaryActivityCount"))
        {
            if (p.isNull("SummaryActivityCount"))
                writeNilElement(ps, indent, "SummaryActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryActivityCount", p.getSummaryActivityCount(),
                    lineSeparator);
        }
        // Durations, including the variance and float fields later on, go through
        // writeDurationElement rather than writeUnitElement. Their text is therefore decided by
        // that writer, not by the unit or cost writers.
        if (fieldsNeeded.contains("SummaryActualDuration"))
        {
            if (p.isNull("SummaryActualDuration"))
                writeNilElement(ps, indent, "SummaryActualDuration", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryActualDuration", p.getSummaryActualDuration(),
                    lineSeparator);
        }
        // Expense, labor, material and nonlabor actual costs are separate fields that follow one
        // after another in name order. Each is written only if named in fieldsNeeded.
        if (fieldsNeeded.contains("SummaryActualExpenseCost"))
        {
            if (p.isNull("SummaryActualExpenseCost"))
                writeNilElement(ps, indent, "SummaryActualExpenseCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualExpenseCost", p.getSummaryActualExpenseCost(),
                    lineSeparator);
        }
        // Summary dates are handled exactly like the top-level dates: the nil check comes first,
        // and formatDate is called only on a present value. This covers the actual, baseline and
        // remaining start and finish dates and the progress finish date.
        if (fieldsNeeded.contains("SummaryActualFinishDate"))
        {
            if (p.isNull("SummaryActualFinishDate"))
                writeNilElement(ps, indent, "SummaryActualFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryActualFinishDate", formatDate(p.getSummaryActualFinishDate()),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualLaborCost"))
        {
            if (p.isNull("SummaryActualLaborCost"))
                writeNilElement(ps, indent, "SummaryActualLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualLaborCost", p.getSummaryActualLaborCost(),
                    lineSeparator);
        }
        // Labor units use writeUnitElement while the labor cost just above uses writeCostElement,
        // so a requested pair gives two elements rendered by different writers.
        if (fieldsNeeded.contains("SummaryActualLaborUnits"))
        {
            if (p.isNull("SummaryActualLaborUnits"))
                writeNilElement(ps, indent, "SummaryActualLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryActualLaborUnits", p.getSummaryActualLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualMaterialCost"))
        {
            if (p.isNull("SummaryActualMaterialCost"))
                writeNilElement(ps, indent, "SummaryActualMaterialCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualMaterialCost", p.getSummaryActualMaterialCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualNonLaborCost"))
        {
            if (p.isNull("SummaryActualNonLaborCost"))
                writeNilElement(ps, indent, "SummaryActualNonLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualNonLaborCost", p.getSummaryActualNonLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualNonLaborUnits"))
        {
            if (p.isNull("SummaryActualNonLaborUnits"))
                writeNilElement(ps, indent, "SummaryActualNonLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryActualNonLaborUnits", p.getSummaryActualNonLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualStartDate"))
        {
            if (p.isNull("SummaryActualStartDate"))
                writeNilElement(ps, indent, "SummaryActualStartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryActualStartDate", formatDate(p.getSummaryActualStartDate()),
                    lineSeparator);
        }
        // The this-period group splits the same measures into total cost, labor cost, labor units,
        // material cost, nonlabor cost and nonlabor units. Each is requested and written on its
        // own, so asking for one does not bring in the others.
        if (fieldsNeeded.contains("SummaryActualThisPeriodCost"))
        {
            if (p.isNull("SummaryActualThisPeriodCost"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualThisPeriodCost", p.getSummaryActualThisPeriodCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualThisPeriodLaborCost"))
        {
            if (p.isNull("SummaryActualThisPeriodLaborCost"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualThisPeriodLaborCost", p.getSummaryActualThisPeriodLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualThisPeriodLaborUnits"))
        {
            if (p.isNull("SummaryActualThisPeriodLaborUnits"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryActualThisPeriodLaborUnits", p.getSummaryActualThisPeriodLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualThisPeriodMaterialCost"))
        {
            if (p.isNull("SummaryActualThisPeriodMaterialCost"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodMaterialCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualThisPeriodMaterialCost", p.getSummaryActualThisPeriodMaterialCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualThisPeriodNonLaborCost"))
        {
            if (p.isNull("SummaryActualThisPeriodNonLaborCost"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodNonLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualThisPeriodNonLaborCost", p.getSummaryActualThisPeriodNonLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualThisPeriodNonLaborUnits"))
        {
            if (p.isNull("SummaryActualThisPeriodNonLaborUnits"))
                writeNilElement(ps, indent, "SummaryActualThisPeriodNonLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryActualThisPeriodNonLaborUnits", p.getSummaryActualThisPeriodNonLaborUnits(),
                    lineSeparator);
        }
        // Actual total cost is a separate field from the labor, material, nonlabor and expense
        // parts above. This method does not add the parts together; it writes whatever value the
        // getter returns.
        if (fieldsNeeded.contains("SummaryActualTotalCost"))
        {
            if (p.isNull("SummaryActualTotalCost"))
                writeNilElement(ps, indent, "SummaryActualTotalCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualTotalCost", p.getSummaryActualTotalCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualValueByCost"))
        {
            if (p.isNull("SummaryActualValueByCost"))
                writeNilElement(ps, indent, "SummaryActualValueByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryActualValueByCost", p.getSummaryActualValueByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryActualValueByLaborUnits"))
        {
            if (p.isNull("SummaryActualValueByLaborUnits"))
                writeNilElement(ps, indent, "SummaryActualValueByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryActualValueByLaborUnits", p.getSummaryActualValueByLaborUnits(),
                    lineSeparator);
        }
        // Like every group here, the at-completion group is ordered by name, so the duration comes
        // before the expense, labor, material, nonlabor and total figures, and the variance
        // follows the total.
        if (fieldsNeeded.contains("SummaryAtCompletionDuration"))
        {
            if (p.isNull("SummaryAtCompletionDuration"))
                writeNilElement(ps, indent, "SummaryAtCompletionDuration", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryAtCompletionDuration", p.getSummaryAtCompletionDuration(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionExpenseCost"))
        {
            if (p.isNull("SummaryAtCompletionExpenseCost"))
                writeNilElement(ps, indent, "SummaryAtCompletionExpenseCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionExpenseCost", p.getSummaryAtCompletionExpenseCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionLaborCost"))
        {
            if (p.isNull("SummaryAtCompletionLaborCost"))
                writeNilElement(ps, indent, "SummaryAtCompletionLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionLaborCost", p.getSummaryAtCompletionLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionLaborUnits"))
        {
            if (p.isNull("SummaryAtCompletionLaborUnits"))
                writeNilElement(ps, indent, "SummaryAtCompletionLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryAtCompletionLaborUnits", p.getSummaryAtCompletionLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionMaterialCost"))
        {
            if (p.isNull("SummaryAtCompletionMaterialCost"))
                writeNilElement(ps, indent, "SummaryAtCompletionMaterialCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionMaterialCost", p.getSummaryAtCompletionMaterialCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionNonLaborCost"))
        {
            if (p.isNull("SummaryAtCompletionNonLaborCost"))
                writeNilElement(ps, indent, "SummaryAtCompletionNonLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionNonLaborCost", p.getSummaryAtCompletionNonLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionNonLaborUnits"))
        {
            if (p.isNull("SummaryAtCompletionNonLaborUnits"))
                writeNilElement(ps, indent, "SummaryAtCompletionNonLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryAtCompletionNonLaborUnits", p.getSummaryAtCompletionNonLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryAtCompletionTotalCost"))
        {
            if (p.isNull("SummaryAtCompletionTotalCost"))
                writeNilElement(ps, indent, "SummaryAtCompletionTotalCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionTotalCost", p.getSummaryAtCompletionTotalCost(),
                    lineSeparator);
        }
        // The total cost variance at completion is read from its own getter; nothing here derives
        // it from the at-completion or baseline totals.
        if (fieldsNeeded.contains("SummaryAtCompletionTotalCostVariance"))
        {
            if (p.isNull("SummaryAtCompletionTotalCostVariance"))
                writeNilElement(ps, indent, "SummaryAtCompletionTotalCostVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryAtCompletionTotalCostVariance", p.getSummaryAtCompletionTotalCostVariance(),
                    lineSeparator);
        }
        // Baseline counterparts of the summary fields begin here with an integer count. The
        // baseline group mixes counts, durations, costs, units and dates, and each goes to the
        // writer for its kind.
        if (fieldsNeeded.contains("SummaryBaselineCompletedActivityCount"))
        {
            if (p.isNull("SummaryBaselineCompletedActivityCount"))
                writeNilElement(ps, indent, "SummaryBaselineCompletedActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryBaselineCompletedActivityCount", p.getSummaryBaselineCompletedActivityCount(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineDuration"))
        {
            if (p.isNull("SummaryBaselineDuration"))
                writeNilElement(ps, indent, "SummaryBaselineDuration", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryBaselineDuration", p.getSummaryBaselineDuration(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineExpenseCost"))
        {
            if (p.isNull("SummaryBaselineExpenseCost"))
                writeNilElement(ps, indent, "SummaryBaselineExpenseCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBaselineExpenseCost", p.getSummaryBaselineExpenseCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineFinishDate"))
        {
            if (p.isNull("SummaryBaselineFinishDate"))
                writeNilElement(ps, indent, "SummaryBaselineFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryBaselineFinishDate", formatDate(p.getSummaryBaselineFinishDate()),
                    lineSeparator);
        }
        // Baseline in-progress and not-started counts are integer fields with nil forms, handled
        // like the completed count above.
        if (fieldsNeeded.contains("SummaryBaselineInProgressActivityCount"))
        {
            if (p.isNull("SummaryBaselineInProgressActivityCount"))
                writeNilElement(ps, indent, "SummaryBaselineInProgressActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryBaselineInProgressActivityCount", p.getSummaryBaselineInProgressActivityCount(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineLaborCost"))
        {
            if (p.isNull("SummaryBaselineLaborCost"))
                writeNilElement(ps, indent, "SummaryBaselineLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBaselineLaborCost", p.getSummaryBaselineLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineLaborUnits"))
        {
            if (p.isNull("SummaryBaselineLaborUnits"))
                writeNilElement(ps, indent, "SummaryBaselineLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryBaselineLaborUnits", p.getSummaryBaselineLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineMaterialCost"))
        {
            if (p.isNull("SummaryBaselineMaterialCost"))
                writeNilElement(ps, indent, "SummaryBaselineMaterialCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBaselineMaterialCost", p.getSummaryBaselineMaterialCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineNonLaborCost"))
        {
            if (p.isNull("SummaryBaselineNonLaborCost"))
                writeNilElement(ps, indent, "SummaryBaselineNonLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBaselineNonLaborCost", p.getSummaryBaselineNonLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineNonLaborUnits"))
        {
            if (p.isNull("SummaryBaselineNonLaborUnits"))
                writeNilElement(ps, indent, "SummaryBaselineNonLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryBaselineNonLaborUnits", p.getSummaryBaselineNonLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineNotStartedActivityCount"))
        {
            if (p.isNull("SummaryBaselineNotStartedActivityCount"))
                writeNilElement(ps, indent, "SummaryBaselineNotStartedActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryBaselineNotStartedActivityCount", p.getSummaryBaselineNotStartedActivityCount(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineStartDate"))
        {
            if (p.isNull("SummaryBaselineStartDate"))
                writeNilElement(ps, indent, "SummaryBaselineStartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryBaselineStartDate", formatDate(p.getSummaryBaselineStartDate()),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBaselineTotalCost"))
        {
            if (p.isNull("SummaryBaselineTotalCost"))
                writeNilElement(ps, indent, "SummaryBaselineTotalCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBaselineTotalCost", p.getSummaryBaselineTotalCost(),
                    lineSeparator);
        }
        // Budget at completion is kept in two forms, by cost and by labor units, and each goes to
        // the writer matching its name. The same ByCost and ByLaborUnits split recurs for earned
        // value, planned value, the estimates and the performance measures below.
        if (fieldsNeeded.contains("SummaryBudgetAtCompletionByCost"))
        {
            if (p.isNull("SummaryBudgetAtCompletionByCost"))
                writeNilElement(ps, indent, "SummaryBudgetAtCompletionByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryBudgetAtCompletionByCost", p.getSummaryBudgetAtCompletionByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryBudgetAtCompletionByLaborUnits"))
        {
            if (p.isNull("SummaryBudgetAtCompletionByLaborUnits"))
                writeNilElement(ps, indent, "SummaryBudgetAtCompletionByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryBudgetAtCompletionByLaborUnits", p.getSummaryBudgetAtCompletionByLaborUnits(),
                    lineSeparator);
        }
        // The completed count is not computed from the in-progress or not-started counts here;
        // each count comes from its own getter.
        if (fieldsNeeded.contains("SummaryCompletedActivityCount"))
        {
            if (p.isNull("SummaryCompletedActivityCount"))
                writeNilElement(ps, indent, "SummaryCompletedActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryCompletedActivityCount", p.getSummaryCompletedActivityCount(),
                    lineSeparator);
        }
        // Percent-complete and percent-of-planned figures use writePercentElement. The cost,
        // duration, expense, labor, material, nonlabor, schedule and units percentages later in
        // the method follow the same rule.
        if (fieldsNeeded.contains("SummaryCostPercentComplete"))
        {
            if (p.isNull("SummaryCostPercentComplete"))
                writeNilElement(ps, indent, "SummaryCostPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryCostPercentComplete", p.getSummaryCostPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostPercentOfPlanned"))
        {
            if (p.isNull("SummaryCostPercentOfPlanned"))
                writeNilElement(ps, indent, "SummaryCostPercentOfPlanned", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryCostPercentOfPlanned", p.getSummaryCostPercentOfPlanned(),
                    lineSeparator);
        }
        // Performance indices go to writeDoubleElement instead of the cost, unit or percent
        // writers, so their text is whatever that writer makes of the value.
        if (fieldsNeeded.contains("SummaryCostPerformanceIndexByCost"))
        {
            if (p.isNull("SummaryCostPerformanceIndexByCost"))
                writeNilElement(ps, indent, "SummaryCostPerformanceIndexByCost", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryCostPerformanceIndexByCost", p.getSummaryCostPerformanceIndexByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostPerformanceIndexByLaborUnits"))
        {
            if (p.isNull("SummaryCostPerformanceIndexByLaborUnits"))
                writeNilElement(ps, indent, "SummaryCostPerformanceIndexByLaborUnits", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryCostPerformanceIndexByLaborUnits", p.getSummaryCostPerformanceIndexByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostVarianceByCost"))
        {
            if (p.isNull("SummaryCostVarianceByCost"))
                writeNilElement(ps, indent, "SummaryCostVarianceByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryCostVarianceByCost", p.getSummaryCostVarianceByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostVarianceByLaborUnits"))
        {
            if (p.isNull("SummaryCostVarianceByLaborUnits"))
                writeNilElement(ps, indent, "SummaryCostVarianceByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryCostVarianceByLaborUnits", p.getSummaryCostVarianceByLaborUnits(),
                    lineSeparator);
        }
        // The variance-index family mixes writers. The plain index and the ByLaborUnits form use
        // writeDoubleElement, while the ByCost form in the next branch uses writePercentElement,
        // and the schedule variance indices split the same way. When adding a similar field, check
        // the writer branch by branch rather than going by the name.
        if (fieldsNeeded.contains("SummaryCostVarianceIndex"))
        {
            if (p.isNull("SummaryCostVarianceIndex"))
                writeNilElement(ps, indent, "SummaryCostVarianceIndex", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryCostVarianceIndex", p.getSummaryCostVarianceIndex(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostVarianceIndexByCost"))
        {
            if (p.isNull("SummaryCostVarianceIndexByCost"))
                writeNilElement(ps, indent, "SummaryCostVarianceIndexByCost", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryCostVarianceIndexByCost", p.getSummaryCostVarianceIndexByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryCostVarianceIndexByLaborUnits"))
        {
            if (p.isNull("SummaryCostVarianceIndexByLaborUnits"))
                writeNilElement(ps, indent, "SummaryCostVarianceIndexByLaborUnits", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryCostVarianceIndexByLaborUnits", p.getSummaryCostVarianceIndexByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryDurationPercentComplete"))
        {
            if (p.isNull("SummaryDurationPercentComplete"))
                writeNilElement(ps, indent, "SummaryDurationPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryDurationPercentComplete", p.getSummaryDurationPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryDurationPercentOfPlanned"))
        {
            if (p.isNull("SummaryDurationPercentOfPlanned"))
                writeNilElement(ps, indent, "SummaryDurationPercentOfPlanned", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryDurationPercentOfPlanned", p.getSummaryDurationPercentOfPlanned(),
                    lineSeparator);
        }
        // Duration variance is a duration, so it goes through writeDurationElement like the other
        // duration fields.
        if (fieldsNeeded.contains("SummaryDurationVariance"))
        {
            if (p.isNull("SummaryDurationVariance"))
                writeNilElement(ps, indent, "SummaryDurationVariance", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryDurationVariance", p.getSummaryDurationVariance(),
                    lineSeparator);
        }
        // Earned value, like planned value and the estimates, is given by cost through
        // writeCostElement, and by labor units through writeUnitElement in the next branch.
        if (fieldsNeeded.contains("SummaryEarnedValueByCost"))
        {
            if (p.isNull("SummaryEarnedValueByCost"))
                writeNilElement(ps, indent, "SummaryEarnedValueByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryEarnedValueByCost", p.getSummaryEarnedValueByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryEarnedValueByLaborUnits"))
        {
            if (p.isNull("SummaryEarnedValueByLaborUnits"))
                writeNilElement(ps, indent, "SummaryEarnedValueByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryEarnedValueByLaborUnits", p.getSummaryEarnedValueByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryEstimateAtCompletionByCost"))
        {
            if (p.isNull("SummaryEstimateAtCompletionByCost"))
                writeNilElement(ps, indent, "SummaryEstimateAtCompletionByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryEstimateAtCompletionByCost", p.getSummaryEstimateAtCompletionByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryEstimateAtCompletionByLaborUnits"))
        {
            if (p.isNull("SummaryEstimateAtCompletionByLaborUnits"))
                writeNilElement(ps, indent, "SummaryEstimateAtCompletionByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryEstimateAtCompletionByLaborUnits", p.getSummaryEstimateAtCompletionByLaborUnits(),
                    lineSeparator);
        }
        // The high and low estimate bounds go to writePercentElement even though their neighbours
        // are unit and cost values.
        if (fieldsNeeded.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
        {
            if (p.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
                writeNilElement(ps, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", p.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
        {
            if (p.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
                writeNilElement(ps, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", p.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
                    lineSeparator);
        }
        // The estimate to complete has the same cost and labor-unit pair as the estimate at
        // completion; the two are read from separate getters and never combined here.
        if (fieldsNeeded.contains("SummaryEstimateToCompleteByCost"))
        {
            if (p.isNull("SummaryEstimateToCompleteByCost"))
                writeNilElement(ps, indent, "SummaryEstimateToCompleteByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryEstimateToCompleteByCost", p.getSummaryEstimateToCompleteByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryEstimateToCompleteByLaborUnits"))
        {
            if (p.isNull("SummaryEstimateToCompleteByLaborUnits"))
                writeNilElement(ps, indent, "SummaryEstimateToCompleteByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryEstimateToCompleteByLaborUnits", p.getSummaryEstimateToCompleteByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryExpenseCostPercentComplete"))
        {
            if (p.isNull("SummaryExpenseCostPercentComplete"))
                writeNilElement(ps, indent, "SummaryExpenseCostPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryExpenseCostPercentComplete", p.getSummaryExpenseCostPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryExpenseCostVariance"))
        {
            if (p.isNull("SummaryExpenseCostVariance"))
                writeNilElement(ps, indent, "SummaryExpenseCostVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryExpenseCostVariance", p.getSummaryExpenseCostVariance(),
                    lineSeparator);
        }
        // Date variances go to writeDurationElement and never pass through formatDate.
        // SummaryStartDateVariance is written the same way.
        if (fieldsNeeded.contains("SummaryFinishDateVariance"))
        {
            if (p.isNull("SummaryFinishDateVariance"))
                writeNilElement(ps, indent, "SummaryFinishDateVariance", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryFinishDateVariance", p.getSummaryFinishDateVariance(),
                    lineSeparator);
        }
        // The in-progress count is written like the other summary counts, as an integer with a nil
        // form.
        if (fieldsNeeded.contains("SummaryInProgressActivityCount"))
        {
            if (p.isNull("SummaryInProgressActivityCount"))
                writeNilElement(ps, indent, "SummaryInProgressActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryInProgressActivityCount", p.getSummaryInProgressActivityCount(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryLaborCostPercentComplete"))
        {
            if (p.isNull("SummaryLaborCostPercentComplete"))
                writeNilElement(ps, indent, "SummaryLaborCostPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryLaborCostPercentComplete", p.getSummaryLaborCostPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryLaborCostVariance"))
        {
            if (p.isNull("SummaryLaborCostVariance"))
                writeNilElement(ps, indent, "SummaryLaborCostVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryLaborCostVariance", p.getSummaryLaborCostVariance(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryLaborUnitsPercentComplete"))
        {
            if (p.isNull("SummaryLaborUnitsPercentComplete"))
                writeNilElement(ps, indent, "SummaryLaborUnitsPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryLaborUnitsPercentComplete", p.getSummaryLaborUnitsPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryLaborUnitsVariance"))
        {
            if (p.isNull("SummaryLaborUnitsVariance"))
                writeNilElement(ps, indent, "SummaryLaborUnitsVariance", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryLaborUnitsVariance", p.getSummaryLaborUnitsVariance(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryMaterialCostPercentComplete"))
        {
            if (p.isNull("SummaryMaterialCostPercentComplete"))
                writeNilElement(ps, indent, "SummaryMaterialCostPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryMaterialCostPercentComplete", p.getSummaryMaterialCostPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryMaterialCostVariance"))
        {
            if (p.isNull("SummaryMaterialCostVariance"))
                writeNilElement(ps, indent, "SummaryMaterialCostVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryMaterialCostVariance", p.getSummaryMaterialCostVariance(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryNonLaborCostPercentComplete"))
        {
            if (p.isNull("SummaryNonLaborCostPercentComplete"))
                writeNilElement(ps, indent, "SummaryNonLaborCostPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryNonLaborCostPercentComplete", p.getSummaryNonLaborCostPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryNonLaborCostVariance"))
        {
            if (p.isNull("SummaryNonLaborCostVariance"))
                writeNilElement(ps, indent, "SummaryNonLaborCostVariance", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryNonLaborCostVariance", p.getSummaryNonLaborCostVariance(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryNonLaborUnitsPercentComplete"))
        {
            if (p.isNull("SummaryNonLaborUnitsPercentComplete"))
                writeNilElement(ps, indent, "SummaryNonLaborUnitsPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryNonLaborUnitsPercentComplete", p.getSummaryNonLaborUnitsPercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryNonLaborUnitsVariance"))
        {
            if (p.isNull("SummaryNonLaborUnitsVariance"))
                writeNilElement(ps, indent, "SummaryNonLaborUnitsVariance", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryNonLaborUnitsVariance", p.getSummaryNonLaborUnitsVariance(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryNotStartedActivityCount"))
        {
            if (p.isNull("SummaryNotStartedActivityCount"))
                writeNilElement(ps, indent, "SummaryNotStartedActivityCount", lineSeparator);
            else
                writeIntElement(ps, indent, "SummaryNotStartedActivityCount", p.getSummaryNotStartedActivityCount(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryPerformancePercentCompleteByCost"))
        {
            if (p.isNull("SummaryPerformancePercentCompleteByCost"))
                writeNilElement(ps, indent, "SummaryPerformancePercentCompleteByCost", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryPerformancePercentCompleteByCost", p.getSummaryPerformancePercentCompleteByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryPerformancePercentCompleteByLaborUnits"))
        {
            if (p.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
                writeNilElement(ps, indent, "SummaryPerformancePercentCompleteByLaborUnits", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryPerformancePercentCompleteByLaborUnits", p.getSummaryPerformancePercentCompleteByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryPlannedValueByCost"))
        {
            if (p.isNull("SummaryPlannedValueByCost"))
                writeNilElement(ps, indent, "SummaryPlannedValueByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryPlannedValueByCost", p.getSummaryPlannedValueByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryPlannedValueByLaborUnits"))
        {
            if (p.isNull("SummaryPlannedValueByLaborUnits"))
                writeNilElement(ps, indent, "SummaryPlannedValueByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryPlannedValueByLaborUnits", p.getSummaryPlannedValueByLaborUnits(),
                    lineSeparator);
        }
        // Among these summary fields, progress has only a finish date; like the other dates, it is
        // formatted only when present.
        if (fieldsNeeded.contains("SummaryProgressFinishDate"))
        {
            if (p.isNull("SummaryProgressFinishDate"))
                writeNilElement(ps, indent, "SummaryProgressFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryProgressFinishDate", formatDate(p.getSummaryProgressFinishDate()),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingDuration"))
        {
            if (p.isNull("SummaryRemainingDuration"))
                writeNilElement(ps, indent, "SummaryRemainingDuration", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryRemainingDuration", p.getSummaryRemainingDuration(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingExpenseCost"))
        {
            if (p.isNull("SummaryRemainingExpenseCost"))
                writeNilElement(ps, indent, "SummaryRemainingExpenseCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryRemainingExpenseCost", p.getSummaryRemainingExpenseCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingFinishDate"))
        {
            if (p.isNull("SummaryRemainingFinishDate"))
                writeNilElement(ps, indent, "SummaryRemainingFinishDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryRemainingFinishDate", formatDate(p.getSummaryRemainingFinishDate()),
                    lineSeparator);
        }
        // Remaining labor cost and remaining labor units follow each other, with costs and units
        // routed to their separate writers as in the actual and at-completion groups.
        if (fieldsNeeded.contains("SummaryRemainingLaborCost"))
        {
            if (p.isNull("SummaryRemainingLaborCost"))
                writeNilElement(ps, indent, "SummaryRemainingLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryRemainingLaborCost", p.getSummaryRemainingLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingLaborUnits"))
        {
            if (p.isNull("SummaryRemainingLaborUnits"))
                writeNilElement(ps, indent, "SummaryRemainingLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryRemainingLaborUnits", p.getSummaryRemainingLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingMaterialCost"))
        {
            if (p.isNull("SummaryRemainingMaterialCost"))
                writeNilElement(ps, indent, "SummaryRemainingMaterialCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryRemainingMaterialCost", p.getSummaryRemainingMaterialCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingNonLaborCost"))
        {
            if (p.isNull("SummaryRemainingNonLaborCost"))
                writeNilElement(ps, indent, "SummaryRemainingNonLaborCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryRemainingNonLaborCost", p.getSummaryRemainingNonLaborCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingNonLaborUnits"))
        {
            if (p.isNull("SummaryRemainingNonLaborUnits"))
                writeNilElement(ps, indent, "SummaryRemainingNonLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryRemainingNonLaborUnits", p.getSummaryRemainingNonLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingStartDate"))
        {
            if (p.isNull("SummaryRemainingStartDate"))
                writeNilElement(ps, indent, "SummaryRemainingStartDate", lineSeparator);
            else
                writeStringElement(ps, indent, "SummaryRemainingStartDate", formatDate(p.getSummaryRemainingStartDate()),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryRemainingTotalCost"))
        {
            if (p.isNull("SummaryRemainingTotalCost"))
                writeNilElement(ps, indent, "SummaryRemainingTotalCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryRemainingTotalCost", p.getSummaryRemainingTotalCost(),
                    lineSeparator);
        }
        // SummarySchedulePercentComplete and its ByCost and ByLaborUnits forms are three separate
        // fields. Each is requested and written independently, and all three go through
        // writePercentElement.
        if (fieldsNeeded.contains("SummarySchedulePercentComplete"))
        {
            if (p.isNull("SummarySchedulePercentComplete"))
                writeNilElement(ps, indent, "SummarySchedulePercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummarySchedulePercentComplete", p.getSummarySchedulePercentComplete(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummarySchedulePercentCompleteByCost"))
        {
            if (p.isNull("SummarySchedulePercentCompleteByCost"))
                writeNilElement(ps, indent, "SummarySchedulePercentCompleteByCost", lineSeparator);
            else
                writePercentElement(ps, indent, "SummarySchedulePercentCompleteByCost", p.getSummarySchedulePercentCompleteByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummarySchedulePercentCompleteByLaborUnits"))
        {
            if (p.isNull("SummarySchedulePercentCompleteByLaborUnits"))
                writeNilElement(ps, indent, "SummarySchedulePercentCompleteByLaborUnits", lineSeparator);
            else
                writePercentElement(ps, indent, "SummarySchedulePercentCompleteByLaborUnits", p.getSummarySchedulePercentCompleteByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummarySchedulePerformanceIndexByCost"))
        {
            if (p.isNull("SummarySchedulePerformanceIndexByCost"))
                writeNilElement(ps, indent, "SummarySchedulePerformanceIndexByCost", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummarySchedulePerformanceIndexByCost", p.getSummarySchedulePerformanceIndexByCost(),
                    lineSeparator);
        }
        // Schedule performance indices, by cost and by labor units, are written as doubles,
        // matching the cost performance indices above.
        if (fieldsNeeded.contains("SummarySchedulePerformanceIndexByLaborUnits"))
        {
            if (p.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
                writeNilElement(ps, indent, "SummarySchedulePerformanceIndexByLaborUnits", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummarySchedulePerformanceIndexByLaborUnits", p.getSummarySchedulePerformanceIndexByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryScheduleVarianceByCost"))
        {
            if (p.isNull("SummaryScheduleVarianceByCost"))
                writeNilElement(ps, indent, "SummaryScheduleVarianceByCost", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryScheduleVarianceByCost", p.getSummaryScheduleVarianceByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryScheduleVarianceByLaborUnits"))
        {
            if (p.isNull("SummaryScheduleVarianceByLaborUnits"))
                writeNilElement(ps, indent, "SummaryScheduleVarianceByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryScheduleVarianceByLaborUnits", p.getSummaryScheduleVarianceByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryScheduleVarianceIndex"))
        {
            if (p.isNull("SummaryScheduleVarianceIndex"))
                writeNilElement(ps, indent, "SummaryScheduleVarianceIndex", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryScheduleVarianceIndex", p.getSummaryScheduleVarianceIndex(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryScheduleVarianceIndexByCost"))
        {
            if (p.isNull("SummaryScheduleVarianceIndexByCost"))
                writeNilElement(ps, indent, "SummaryScheduleVarianceIndexByCost", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryScheduleVarianceIndexByCost", p.getSummaryScheduleVarianceIndexByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryScheduleVarianceIndexByLaborUnits"))
        {
            if (p.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
                writeNilElement(ps, indent, "SummaryScheduleVarianceIndexByLaborUnits", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryScheduleVarianceIndexByLaborUnits", p.getSummaryScheduleVarianceIndexByLaborUnits(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryStartDateVariance"))
        {
            if (p.isNull("SummaryStartDateVariance"))
                writeNilElement(ps, indent, "SummaryStartDateVariance", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryStartDateVariance", p.getSummaryStartDateVariance(),
                    lineSeparator);
        }
        // The to-complete performance index appears here only in a ByCost form and is written as a
        // double, like the other performance indices.
        if (fieldsNeeded.contains("SummaryToCompletePerformanceIndexByCost"))
        {
            if (p.isNull("SummaryToCompletePerformanceIndexByCost"))
                writeNilElement(ps, indent, "SummaryToCompletePerformanceIndexByCost", lineSeparator);
            else
                writeDoubleElement(ps, indent, "SummaryToCompletePerformanceIndexByCost", p.getSummaryToCompletePerformanceIndexByCost(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryTotalCostVariance"))
        {
            if (p.isNull("SummaryTotalCostVariance"))
                writeNilElement(ps, indent, "SummaryTotalCostVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "SummaryTotalCostVariance", p.getSummaryTotalCostVariance(),
                    lineSeparator);
        }
        // Total float is written through writeDurationElement, with a nil element when isNull
        // reports it unset.
        if (fieldsNeeded.contains("SummaryTotalFloat"))
        {
            if (p.isNull("SummaryTotalFloat"))
                writeNilElement(ps, indent, "SummaryTotalFloat", lineSeparator);
            else
                writeDurationElement(ps, indent, "SummaryTotalFloat", p.getSummaryTotalFloat(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("SummaryUnitsPercentComplete"))
        {
            if (p.isNull("SummaryUnitsPercentComplete"))
                writeNilElement(ps, indent, "SummaryUnitsPercentComplete", lineSeparator);
            else
                writePercentElement(ps, indent, "SummaryUnitsPercentComplete", p.getSummaryUnitsPercentComplete(),
                    lineSeparator);
        }
        // This is the last Summary field; the remaining branches cover the plan totals, budgets
        // and the category reference.
        if (fieldsNeeded.contains("SummaryVarianceAtCompletionByLaborUnits"))
        {
            if (p.isNull("SummaryVarianceAtCompletionByLaborUnits"))
                writeNilElement(ps, indent, "SummaryVarianceAtCompletionByLaborUnits", lineSeparator);
            else
                writeUnitElement(ps, indent, "SummaryVarianceAtCompletionByLaborUnits", p.getSummaryVarianceAtCompletionByLaborUnits(),
                    lineSeparator);
        }
        // The benefit and spending plan totals and their tally counterparts are four separate
        // nullable cost fields. Each tally is read from its own getter, not computed here from its
        // plan.
        if (fieldsNeeded.contains("TotalBenefitPlan"))
        {
            if (p.isNull("TotalBenefitPlan"))
                writeNilElement(ps, indent, "TotalBenefitPlan", lineSeparator);
            else
                writeCostElement(ps, indent, "TotalBenefitPlan", p.getTotalBenefitPlan(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("TotalBenefitPlanTally"))
        {
            if (p.isNull("TotalBenefitPlanTally"))
                writeNilElement(ps, indent, "TotalBenefitPlanTally", lineSeparator);
            else
                writeCostElement(ps, indent, "TotalBenefitPlanTally", p.getTotalBenefitPlanTally(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("TotalSpendingPlan"))
        {
            if (p.isNull("TotalSpendingPlan"))
                writeNilElement(ps, indent, "TotalSpendingPlan", lineSeparator);
            else
                writeCostElement(ps, indent, "TotalSpendingPlan", p.getTotalSpendingPlan(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("TotalSpendingPlanTally"))
        {
            if (p.isNull("TotalSpendingPlanTally"))
                writeNilElement(ps, indent, "TotalSpendingPlanTally", lineSeparator);
            else
                writeCostElement(ps, indent, "TotalSpendingPlanTally", p.getTotalSpendingPlanTally(),
                    lineSeparator);
        }
        // UnallocatedBudget and UndistributedCurrentVariance are nullable costs written like the
        // budget fields near the top of the method.
        if (fieldsNeeded.contains("UnallocatedBudget"))
        {
            if (p.isNull("UnallocatedBudget"))
                writeNilElement(ps, indent, "UnallocatedBudget", lineSeparator);
            else
                writeCostElement(ps, indent, "UnallocatedBudget", p.getUnallocatedBudget(),
                    lineSeparator);
        }
        if (fieldsNeeded.contains("UndistributedCurrentVariance"))
        {
            if (p.isNull("UndistributedCurrentVariance"))
                writeNilElement(ps, indent, "UndistributedCurrentVariance", lineSeparator);
            else
                writeCostElement(ps, indent, "UndistributedCurrentVariance", p.getUndistributedCurrentVariance(),
                    lineSeparator);
        }
        // In this last branch, the category reference is nullable, so a nil element stands in for
        // an unset category and writeObjectIdElement is used only for a present one. A field added
        // after it keeps the name order only if its name sorts after WBSCategoryObjectId.
        if (fieldsNeeded.contains("WBSCategoryObjectId"))
        {
            if (p.isNull("WBSCategoryObjectId"))
                writeNilElement(ps, indent, "WBSCategoryObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, indent, "WBSCategoryObjectId", p.getWBSCategoryObjectId(),
                    lineSeparator);
        }
    }

    /**
     * Holds the names writeBody can write, in the same order as its branches; it is static and
     * shared by all instances. A field added to writeBody also needs its name here, or
     * getSupportedFields will not report it. A name here with no branch would be reported but
     * never written. Within this class, only getSupportedFields reads the array.
     */
    private final static String[] fieldNames = {
        "AnticipatedFinishDate","AnticipatedStartDate","Code","ContainsSummaryData",
        "CreateDate","CreateUser","CurrentBudget","CurrentVariance","DistributedCurrentBudget",
        "EarnedValueComputeType","EarnedValueETCComputeType","EarnedValueETCUserValue",
        "EarnedValueUserPercent","EstimatedWeight","FinishDate","ForecastFinishDate",
        "ForecastStartDate","GUID","IndependentETCLaborUnits","IndependentETCTotalCost",
        "IsBaseline","LastUpdateDate","LastUpdateUser","Name","OBSName",
        "OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","ProjectId",
        "ProjectObjectId","ProposedBudget","SequenceNumber","StartDate",
        "Status","SummaryAccountingVarianceByCost","SummaryAccountingVarianceByLaborUnits",
        "SummaryActivityCount","SummaryActualDuration","SummaryActualExpenseCost",
        "SummaryActualFinishDate","SummaryActualLaborCost","SummaryActualLaborUnits",
        "SummaryActualMaterialCost","SummaryActualNonLaborCost","SummaryActualNonLaborUnits",
        "SummaryActualStartDate","SummaryActualThisPeriodCost","SummaryActualThisPeriodLaborCost",
        "SummaryActualThisPeriodLaborUnits","SummaryActualThisPeriodMaterialCost",
        "SummaryActualThisPeriodNonLaborCost","SummaryActualThisPeriodNonLaborUnits",
        "SummaryActualTotalCost","SummaryActualValueByCost","SummaryActualValueByLaborUnits",
        "SummaryAtCompletionDuration","SummaryAtCompletionExpenseCost","SummaryAtCompletionLaborCost",
        "SummaryAtCompletionLaborUnits","SummaryAtCompletionMaterialCost","SummaryAtCompletionNonLaborCost",
        "SummaryAtCompletionNonLaborUnits","SummaryAtCompletionTotalCost","SummaryAtCompletionTotalCostVariance",
        "SummaryBaselineCompletedActivityCount","SummaryBaselineDuration","SummaryBaselineExpenseCost",
        "SummaryBaselineFinishDate","SummaryBaselineInProgressActivityCount","SummaryBaselineLaborCost",
        "SummaryBaselineLaborUnits","SummaryBaselineMaterialCost","SummaryBaselineNonLaborCost",
        "SummaryBaselineNonLaborUnits","SummaryBaselineNotStartedActivityCount","SummaryBaselineStartDate",
        "SummaryBaselineTotalCost","SummaryBudgetAtCompletionByCost","SummaryBudgetAtCompletionByLaborUnits",
        "SummaryCompletedActivityCount","SummaryCostPercentComplete","SummaryCostPercentOfPlanned",
        "SummaryCostPerformanceIndexByCost","SummaryCostPerformanceIndexByLaborUnits","SummaryCostVarianceByCost",
        "SummaryCostVarianceByLaborUnits","SummaryCostVarianceIndex","SummaryCostVarianceIndexByCost",
        "SummaryCostVarianceIndexByLaborUnits","SummaryDurationPercentComplete","SummaryDurationPercentOfPlanned",
        "SummaryDurationVariance","SummaryEarnedValueByCost","SummaryEarnedValueByLaborUnits",
        "SummaryEstimateAtCompletionByCost","SummaryEstimateAtCompletionByLaborUnits",
        "SummaryEstimateAtCompletionHighPercentByLaborUnits","SummaryEstimateAtCompletionLowPercentByLaborUnits",
        "SummaryEstimateToCompleteByCost","SummaryEstimateToCompleteByLaborUnits","SummaryExpenseCostPercentComplete",
        "SummaryExpenseCostVariance","SummaryFinishDateVariance","SummaryInProgressActivityCount",
        "SummaryLaborCostPercentComplete","SummaryLaborCostVariance","SummaryLaborUnitsPercentComplete",
        "SummaryLaborUnitsVariance","SummaryMaterialCostPercentComplete","SummaryMaterialCostVariance",
        "SummaryNonLaborCostPercentComplete","SummaryNonLaborCostVariance","SummaryNonLaborUnitsPercentComplete",
        "SummaryNonLaborUnitsVariance","SummaryNotStartedActivityCount","SummaryPerformancePercentCompleteByCost",
        "SummaryPerformancePercentCompleteByLaborUnits","SummaryPlannedValueByCost","SummaryPlannedValueByLaborUnits",
        "SummaryProgressFinishDate","SummaryRemainingDuration","SummaryRemainingExpenseCost",
        "SummaryRemainingFinishDate","SummaryRemainingLaborCost","SummaryRemainingLaborUnits",
        "SummaryRemainingMaterialCost","SummaryRemainingNonLaborCost","SummaryRemainingNonLaborUnits",
        "SummaryRemainingStartDate","SummaryRemainingTotalCost","SummarySchedulePercentComplete",
        "SummarySchedulePercentCompleteByCost","SummarySchedulePercentCompleteByLaborUnits",
        "SummarySchedulePerformanceIndexByCost","SummarySchedulePerformanceIndexByLaborUnits",
        "SummaryScheduleVarianceByCost","SummaryScheduleVarianceByLaborUnits","SummaryScheduleVarianceIndex",
        "SummaryScheduleVarianceIndexByCost","SummaryScheduleVarianceIndexByLaborUnits","SummaryStartDateVariance",
        "SummaryToCompletePerformanceIndexByCost","SummaryTotalCostVariance","SummaryTotalFloat",
        "SummaryUnitsPercentComplete","SummaryVarianceAtCompletionByLaborUnits","TotalBenefitPlan",
        "TotalBenefitPlanTally","TotalSpendingPlan","TotalSpendingPlanTally","UnallocatedBudget",
        "UndistributedCurrentVariance","WBSCategoryObjectId"
    };

    /**
     * Reports every name in fieldNames as a set. A new HashSet is built on every call, so a caller
     * may add or remove names without changing fieldNames or what later calls return. The set has
     * no defined order, so iterating it does not reproduce the output order of writeBody.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> fields = new HashSet<String>();
        // Names are copied one at a time. A duplicate name in fieldNames would collapse to one
        // entry, so the set's size can be smaller than the array's length but never larger.
        for (int i = 0; i < fieldNames.length; i++)
        {
            fields.add(fieldNames[i]);
        }
        return fields;
    }

    /**
     * Holds the names returned by getIgnoredFields. Unlike fieldNames it is an instance field, so
     * each exporter has its own array with the same single entry. UDFTypesAssigned has no branch
     * in writeBody and is not in fieldNames.
     */
    private final String[] extraFieldNames =
        new String[]
    {
        "UDFTypesAssigned"
    };

    /**
     * Returns the extra names as a fresh array rather than the field itself, so a caller that
     * overwrites an element of the result cannot change what later calls return.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // The copy is sized from the field, so adding names to extraFieldNames needs no change
        // here. With the current single entry, the result has length one.
        int  iNumFields = extraFieldNames.length;
        String[] fields = new String[iNumFields];

        // arraycopy copies the String references. Strings are immutable, so this shallow copy is
        // enough to keep the field's contents apart from the caller's array.
        System.arraycopy(extraFieldNames, 0, fields, 0, iNumFields);

        return fields;
    }
}
