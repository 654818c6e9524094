/*
 * Writes the fields of an ActivityPeriodActual business object as XML child elements, one element
 * for each requested field name. writeBody checks the caller's field set against a fixed sequence
 * of names. It writes each name it finds through an inherited helper that matches the field's
 * type: object ID, cost, unit, boolean, string or formatted date. Where the object reports a
 * nullable field as null, it writes a nil element instead. getSupportedFields reports the same 19
 * names that writeBody handles, and getIgnoredFields reports none. The class keeps no instance
 * state: lineSeparator and the write helpers are inherited.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports an ActivityPeriodActual.
 * 
 * @see com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityPeriodActualExporter
 */
public class ActivityPeriodActualExporter extends
        com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityPeriodActualExporter
{
    /**
     * Basic constructor.
     * 
     * @param session
     *            The current {@link Session}
     * @param formatter
     *            The calling {@link XMLFormatter}
     */
    public ActivityPeriodActualExporter(
        Session session,
        XMLFormatter formatter)
    {
        // Passes session and formatter to the superclass unchanged, since this subclass declares
        // no fields of its own.
        super(session, formatter);
    }

    /**
     * 
     * @return The XML tag name generated for the object
     */
    @Override
    protected String getTagName()
    {
        // Constant tag name, spelled the same as the ActivityPeriodActual class that writeBody
        // casts to.
        return "ActivityPeriodActual";
    }

    /**
     * Writes the XML "body" of the ActivityPeriodActual object.
     *         
     * @param out
     *            The output stream for the XML data.
     * @param bo
     *            The BusinessObject to be exported.
     * @param fields
     *            The set of fields to be exported.
     * @param strPadding
     *            The amount of padding desired for the generated XML.
     * @throws ServerException
     *             When the server reports an error
     * @throws NetworkException
     *             When something goes wrong with the connection
     * @throws BusinessObjectException
     *             When a field value cannot be read
     */
    @Override
    protected void writeBody(
        PrintStream out,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // bo must be an ActivityPeriodActual, or the cast throws ClassCastException before
        // anything is written to out.
        ActivityPeriodActual activityPeriodActual = (ActivityPeriodActual)bo;
        // Output order comes from the order of these blocks, which follows FIELD_NAMES, and not
        // from how the set iterates. For fields {"WBSObjectId", "ActivityObjectId", "Foo"},
        // ActivityObjectId is written first and WBSObjectId last, while "Foo" matches no block and
        // is skipped silently. An empty set writes nothing.
        if (fields.contains("ActivityObjectId"))
        {
            writeObjectIdElement(out, strPadding, "ActivityObjectId", activityPeriodActual.getActivityObjectId(), lineSeparator);
        }
        if (fields.contains("ActualExpenseCost"))
        {
            // isNull is checked before the getter, so a null cost becomes a nil element and never
            // reaches writeCostElement.
            if (activityPeriodActual.isNull("ActualExpenseCost"))
                writeNilElement(out, strPadding, "ActualExpenseCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "ActualExpenseCost", activityPeriodActual.getActualExpenseCost(), lineSeparator);
        }
        if (fields.contains("ActualLaborCost"))
        {
            if (activityPeriodActual.isNull("ActualLaborCost"))
                writeNilElement(out, strPadding, "ActualLaborCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "ActualLaborCost", activityPeriodActual.getActualLaborCost(), lineSeparator);
        }
        // Unit fields go to writeUnitElement and cost fields to writeCostElement, so new fields
        // must keep that pairing.
        if (fields.contains("ActualLaborUnits"))
        {
            if (activityPeriodActual.isNull("ActualLaborUnits"))
                writeNilElement(out, strPadding, "ActualLaborUnits", lineSeparator);
            else
                writeUnitElement(out, strPadding, "ActualLaborUnits", activityPeriodActual.getActualLaborUnits(), lineSeparator);
        }
        // Same nil-or-cost pattern as the other cost fields.
        if (fields.contains("ActualMaterialCost"))
        {
            if (activityPeriodActual.isNull("ActualMaterialCost"))
                writeNilElement(out, strPadding, "ActualMaterialCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "ActualMaterialCost", activityPeriodActual.getActualMaterialCost(), lineSeparator);
        }
        if (fields.contains("ActualNonLaborCost"))
        {
            if (activityPeriodActual.isNull("ActualNonLaborCost"))
                writeNilElement(out, strPadding, "ActualNonLaborCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "ActualNonLaborCost", activityPeriodActual.getActualNonLaborCost(), lineSeparator);
        }
        // Non-labor units follow the labor-units pattern: nil element when null, otherwise the
        // unit helper.
        if (fields.contains("ActualNonLaborUnits"))
        {
            if (activityPeriodActual.isNull("ActualNonLaborUnits"))
                writeNilElement(out, strPadding, "ActualNonLaborUnits", lineSeparator);
            else
                writeUnitElement(out, strPadding, "ActualNonLaborUnits", activityPeriodActual.getActualNonLaborUnits(), lineSeparator);
        }
        // A date is turned into text by formatDate and written as a string element, and formatDate
        // is only reached once isNull has ruled out null.
        if (fields.contains("CreateDate"))
        {
            if (activityPeriodActual.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate", formatDate(activityPeriodActual.getCreateDate()), lineSeparator);
        }
        // CreateUser has no isNull check, so whatever the getter returns goes straight to
        // writeStringElement; LastUpdateUser is handled the same way.
        if (fields.contains("CreateUser"))
        {
            writeStringElement(out, strPadding, "CreateUser", activityPeriodActual.getCreateUser(), lineSeparator);
        }
        // Earned and planned values use the same pairing as the actuals: cost fields use the cost
        // helper and labor-unit fields use the unit helper.
        if (fields.contains("EarnedValueCost"))
        {
            if (activityPeriodActual.isNull("EarnedValueCost"))
                writeNilElement(out, strPadding, "EarnedValueCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "EarnedValueCost", activityPeriodActual.getEarnedValueCost(), lineSeparator);
        }
        if (fields.contains("EarnedValueLaborUnits"))
        {
            if (activityPeriodActual.isNull("EarnedValueLaborUnits"))
                writeNilElement(out, strPadding, "EarnedValueLaborUnits", lineSeparator);
            else
                writeUnitElement(out, strPadding, "EarnedValueLaborUnits", activityPeriodActual.getEarnedValueLaborUnits(), lineSeparator);
        }
        // FinancialPeriodObjectId, ActivityObjectId and ProjectObjectId are written without a nil
        // check, unlike WBSObjectId.
        if (fields.contains("FinancialPeriodObjectId"))
        {
            writeObjectIdElement(out, strPadding, "FinancialPeriodObjectId", activityPeriodActual.getFinancialPeriodObjectId(), lineSeparator);
        }
        // IsBaseline goes straight to the boolean helper with no nil branch.
        if (fields.contains("IsBaseline"))
        {
            writeBooleanElement(out, strPadding, "IsBaseline", activityPeriodActual.getIsBaseline(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (activityPeriodActual.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate", formatDate(activityPeriodActual.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeStringElement(out, strPadding, "LastUpdateUser", activityPeriodActual.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("PlannedValueCost"))
        {
            if (activityPeriodActual.isNull("PlannedValueCost"))
                writeNilElement(out, strPadding, "PlannedValueCost", lineSeparator);
            else
                writeCostElement(out, strPadding, "PlannedValueCost", activityPeriodActual.getPlannedValueCost(), lineSeparator);
        }
        if (fields.contains("PlannedValueLaborUnits"))
        {
            if (activityPeriodActual.isNull("PlannedValueLaborUnits"))
                writeNilElement(out, strPadding, "PlannedValueLaborUnits", lineSeparator);
            else
                writeUnitElement(out, strPadding, "PlannedValueLaborUnits", activityPeriodActual.getPlannedValueLaborUnits(), lineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeObjectIdElement(out, strPadding, "ProjectObjectId", activityPeriodActual.getProjectObjectId(), lineSeparator);
        }
        // WBSObjectId is the only object-ID field here that can come out as a nil element.
        if (fields.contains("WBSObjectId"))
        {
            if (activityPeriodActual.isNull("WBSObjectId"))
                writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "WBSObjectId", activityPeriodActual.getWBSObjectId(), lineSeparator);
        }
    }

    /**
     * Must list exactly the names writeBody handles. A name added here without a matching block
     * would be reported as supported but never written, and a block without an entry here would
     * not be reported by getSupportedFields.
     */
    private static final String[] FIELD_NAMES =
        {
            "ActivityObjectId",
            "ActualExpenseCost",
            "ActualLaborCost",
            "ActualLaborUnits",
            "ActualMaterialCost",
            "ActualNonLaborCost",
            "ActualNonLaborUnits",
            "CreateDate",
            "CreateUser",
            "EarnedValueCost",
            "EarnedValueLaborUnits",
            "FinancialPeriodObjectId",
            "IsBaseline",
            "LastUpdateDate",
            "LastUpdateUser",
            "PlannedValueCost",
            "PlannedValueLaborUnits",
            "ProjectObjectId",
            "WBSObjectId",
        };

    /**
     * @return the list of supported field names
     * @throws BusinessObjectException
     *             Declared by the overridden method
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // Builds a new HashSet on every call, so a caller can change the result without touching
        // FIELD_NAMES. The set's iteration order is not the array's order.
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < FIELD_NAMES.length; i++)
        {
            set.add(FIELD_NAMES[i]);
        }
        return set;
    }

    /**
     * @return an empty array
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new zero-length array on each call, meaning no field of this object is
        // ignored.
        return new String[0];
    }
}
