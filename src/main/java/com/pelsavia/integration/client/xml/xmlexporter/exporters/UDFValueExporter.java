/*
 * Writes one UDFValue object as XML elements, one per requested field name, through inherited
 * write helpers and formatDate. writeBody casts the object and runs a fixed sequence of checks, so
 * the requested set only selects elements and the code fixes their order. Each value kind goes to
 * its own helper: cost, double, integer, boolean, object id, formatted date, plain string, and,
 * for three fields, a description string sent to writeOptionalElement. getSupportedFields reports
 * the twenty-four names handled there, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UDFValueExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UDFValueExporter {
    // The line separator set by the base class, under the name this class writes with.
    private final String elementFormat = lineSeparator;
        
    public UDFValueExporter(Session session, XMLFormatter formatter) {
        super(session, formatter);
    }

    @Override
    protected String getTagName() {
        return "UDFValue";
    }
     
    /**
     * Output order is that of the checks below, regardless of the fields set's iteration order,
     * and names not tested are skipped. With fields {"Text", "Cost", "Other"}, Cost is written
     * first, then Text, and Other produces nothing.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String indent) 
                             throws ServerException, NetworkException, BusinessObjectException {    
        // Throws ClassCastException before any output if bo is not a UDFValue.
        UDFValue obj = (UDFValue) bo;
        
        if (fields.contains("CodeValue"))
            writeStringElement(out, indent, "CodeValue", obj.getCodeValue(), elementFormat);
        // Thirteen of the twenty-four fields are tested with isNull before their getter, and a
        // true result runs the nil helper instead. CodeValue, CreateUser, Description,
        // ForeignObjectId, Indicator, LastUpdateUser, Text, UDFTypeDataType, UDFTypeObjectId,
        // UDFTypeSubjectArea and UDFTypeTitle are read directly.
        if (fields.contains("ConditionalIndicator")) {
            if (obj.isNull("ConditionalIndicator"))
                writeNilElement(out, indent, "ConditionalIndicator", elementFormat);
            else
                writeIntElement(out, indent, "ConditionalIndicator", obj.getConditionalIndicator(), elementFormat);
        }
        if (fields.contains("Cost")) {
            if (obj.isNull("Cost"))
                writeNilElement(out, indent, "Cost", elementFormat);
            else
                writeCostElement(out, indent, "Cost", obj.getCost(), elementFormat);
        }
        if (fields.contains("CreateDate")) {
            if (obj.isNull("CreateDate"))
                writeNilElement(out, indent, "CreateDate", elementFormat);
            else
                writeStringElement(out, indent, "CreateDate", formatDate(obj.getCreateDate()), elementFormat);
        }
        if (fields.contains("CreateUser"))
            writeStringElement(out, indent, "CreateUser", obj.getCreateUser(), elementFormat);
        if (fields.contains("Description"))
            writeStringElement(out, indent, "Description", obj.getDescription(), elementFormat);
        if (fields.contains("Double")) {
            if (obj.isNull("Double"))
                writeNilElement(out, indent, "Double", elementFormat);
            else
                writeDoubleElement(out, indent, "Double", obj.getDouble(), elementFormat);
        }
        // FinishDate and StartDate, like the create and update dates, become element text through
        // formatDate only after isNull reports a value.
        if (fields.contains("FinishDate")) {
            if (obj.isNull("FinishDate"))
                writeNilElement(out, indent, "FinishDate", elementFormat);
            else
                writeStringElement(out, indent, "FinishDate", formatDate(obj.getFinishDate()), elementFormat);
        }
        if (fields.contains("ForeignObjectId"))
            writeObjectIdElement(out, indent, "ForeignObjectId", obj.getForeignObjectId(), elementFormat);
        // The result of getIndicator is reduced to its getDescription string and written through
        // writeOptionalElement. UDFTypeDataType and UDFTypeSubjectArea are handled the same way.
        if (fields.contains("Indicator"))
            writeOptionalElement(out, indent, "Indicator", obj.getIndicator().getDescription(), elementFormat);
        // Integer uses the same int helper as ConditionalIndicator, while Double above has its own
        // helper.
        if (fields.contains("Integer")) {
            if (obj.isNull("Integer"))
                writeNilElement(out, indent, "Integer", elementFormat);
            else
                writeIntElement(out, indent, "Integer", obj.getInteger(), elementFormat);
        }
        // Each of the three boolean fields gets an isNull test here, so an unset flag goes to the
        // nil helper rather than writeBooleanElement.
        if (fields.contains("IsBaseline")) {
            if (obj.isNull("IsBaseline"))
                writeNilElement(out, indent, "IsBaseline", elementFormat);
            else
                writeBooleanElement(out, indent, "IsBaseline", obj.getIsBaseline(), elementFormat);
        }
        if (fields.contains("IsUDFTypeCalculated")) {
            if (obj.isNull("IsUDFTypeCalculated"))
                writeNilElement(out, indent, "IsUDFTypeCalculated", elementFormat);
            else
                writeBooleanElement(out, indent, "IsUDFTypeCalculated", obj.getIsUDFTypeCalculated(), elementFormat);
        }
        if (fields.contains("IsUDFTypeConditional")) {
            if (obj.isNull("IsUDFTypeConditional"))
                writeNilElement(out, indent, "IsUDFTypeConditional", elementFormat);
            else
                writeBooleanElement(out, indent, "IsUDFTypeConditional", obj.getIsUDFTypeConditional(), elementFormat);
        }
        if (fields.contains("LastUpdateDate")) {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, indent, "LastUpdateDate", elementFormat);
            else
                writeStringElement(out, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), elementFormat);
        }
        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), elementFormat);
        if (fields.contains("ProjectObjectId")) {
            if (obj.isNull("ProjectObjectId"))
                writeNilElement(out, indent, "ProjectObjectId", elementFormat);
            else
                writeObjectIdElement(out, indent, "ProjectObjectId", obj.getProjectObjectId(), elementFormat);
        }
        if (fields.contains("StartDate")) {
            if (obj.isNull("StartDate"))
                writeNilElement(out, indent, "StartDate", elementFormat);
            else
                writeStringElement(out, indent, "StartDate", formatDate(obj.getStartDate()), elementFormat);
        }
        if (fields.contains("Text"))
            writeStringElement(out, indent, "Text", obj.getText(), elementFormat);
        if (fields.contains("UDFCodeObjectId")) {
            if (obj.isNull("UDFCodeObjectId"))
                writeNilElement(out, indent, "UDFCodeObjectId", elementFormat);
            else
                writeObjectIdElement(out, indent, "UDFCodeObjectId", obj.getUDFCodeObjectId(), elementFormat);
        }
        if (fields.contains("UDFTypeDataType"))
            writeOptionalElement(out, indent, "UDFTypeDataType", obj.getUDFTypeDataType().getDescription(), elementFormat);
        if (fields.contains("UDFTypeObjectId"))
            writeObjectIdElement(out, indent, "UDFTypeObjectId", obj.getUDFTypeObjectId(), elementFormat);
        if (fields.contains("UDFTypeSubjectArea"))
            writeOptionalElement(out, indent, "UDFTypeSubjectArea", obj.getUDFTypeSubjectArea().getDescription(), elementFormat);
        if (fields.contains("UDFTypeTitle"))
            writeStringElement(out, indent, "UDFTypeTitle", obj.getUDFTypeTitle(), elementFormat);
    }
    
    /**
     * Twenty-four names, one per check in writeBody and in the same order; getSupportedFields
     * reports exactly these.
     */
    private static final String[] fieldNames = {"CodeValue", "ConditionalIndicator", "Cost", "CreateDate", "CreateUser", "Description", "Double", "FinishDate", "ForeignObjectId", "Indicator", "Integer", "IsBaseline", "IsUDFTypeCalculated", "IsUDFTypeConditional", "LastUpdateDate", "LastUpdateUser", "ProjectObjectId", "StartDate", "Text", "UDFCodeObjectId", "UDFTypeDataType", "UDFTypeObjectId", "UDFTypeSubjectArea", "UDFTypeTitle"};

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException {
        // A new set is built on each call, so callers may change the returned set without touching
        // fieldNames or later results.
        Set<String> supportedFields = new HashSet<String>();
        for (int i=0; i<fieldNames.length; i++)
            supportedFields.add(fieldNames[i]);
        return supportedFields;
    }
    
    @Override
    protected String[] getIgnoredFields() {
        // A new empty array on each call, so no field of this type is listed as ignored.
        return new String[]{};
    }
}
