/*
 * Writes one ResourceRate object as XML elements, one per requested field name, through inherited
 * write helpers and formatDate. writeBody casts the object and steps through a fixed list of
 * checks, so the requested set chooses which elements appear and the code chooses their order.
 * Each value kind maps to its own helper: cost for the five price fields, units-per-time for
 * MaxUnitsPerTime, and object id for the id fields. getSupportedFields reports the sixteen names
 * handled there, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRateExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceRateExporter {
    // The line separator set by the base class, under the name this class writes with.
    private final String elementFormat = lineSeparator;
        
    public ResourceRateExporter(Session session, XMLFormatter formatter) {
        super(session, formatter);
    }

    @Override
    protected String getTagName() {
        return "ResourceRate";
    }
     
    /**
     * Elements come out in the order of the checks below, not the iteration order of fields. Names
     * not tested here are skipped, and an empty set writes nothing.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String indent) 
                             throws ServerException, NetworkException, BusinessObjectException {    
        // Throws ClassCastException before any output if bo is not a ResourceRate.
        ResourceRate obj = (ResourceRate) bo;
        
        if (fields.contains("CreateDate")) {
            if (obj.isNull("CreateDate"))
                writeNilElement(out, indent, "CreateDate", elementFormat);
            else
                writeStringElement(out, indent, "CreateDate", formatDate(obj.getCreateDate()), elementFormat);
        }
        if (fields.contains("CreateUser"))
            writeStringElement(out, indent, "CreateUser", obj.getCreateUser(), elementFormat);
        // EffectiveDate goes to formatDate with no isNull test, while CreateDate above and
        // LastUpdateDate below are checked first.
        if (fields.contains("EffectiveDate"))
            writeStringElement(out, indent, "EffectiveDate", formatDate(obj.getEffectiveDate()), elementFormat);
        if (fields.contains("LastUpdateDate")) {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, indent, "LastUpdateDate", elementFormat);
            else
                writeStringElement(out, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), elementFormat);
        }
        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), elementFormat);
        // MaxUnitsPerTime and each PricePerUnit field are tested with isNull before their getter
        // is called; a true result runs the nil helper instead.
        if (fields.contains("MaxUnitsPerTime")) {
            if (obj.isNull("MaxUnitsPerTime"))
                writeNilElement(out, indent, "MaxUnitsPerTime", elementFormat);
            else
                writeUnitsPerTimeElement(out, indent, "MaxUnitsPerTime", obj.getMaxUnitsPerTime(), elementFormat);
        }
        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, indent, "ObjectId", obj.getObjectId(), elementFormat);
        if (fields.contains("PricePerUnit")) {
            if (obj.isNull("PricePerUnit"))
                writeNilElement(out, indent, "PricePerUnit", elementFormat);
            else
                writeCostElement(out, indent, "PricePerUnit", obj.getPricePerUnit(), elementFormat);
        }
        // The five price fields are independent. With fields {"PricePerUnit", "PricePerUnit3"} and
        // only PricePerUnit3 unset, PricePerUnit is written as a cost and PricePerUnit3 through
        // the nil helper, while PricePerUnit2, 4 and 5 are left out.
        if (fields.contains("PricePerUnit2")) {
            if (obj.isNull("PricePerUnit2"))
                writeNilElement(out, indent, "PricePerUnit2", elementFormat);
            else
                writeCostElement(out, indent, "PricePerUnit2", obj.getPricePerUnit2(), elementFormat);
        }
        if (fields.contains("PricePerUnit3")) {
            if (obj.isNull("PricePerUnit3"))
                writeNilElement(out, indent, "PricePerUnit3", elementFormat);
            else
                writeCostElement(out, indent, "PricePerUnit3", obj.getPricePerUnit3(), elementFormat);
        }
        if (fields.contains("PricePerUnit4")) {
            if (obj.isNull("PricePerUnit4"))
                writeNilElement(out, indent, "PricePerUnit4", elementFormat);
            else
                writeCostElement(out, indent, "PricePerUnit4", obj.getPricePerUnit4(), elementFormat);
        }
        if (fields.contains("PricePerUnit5")) {
            if (obj.isNull("PricePerUnit5"))
                writeNilElement(out, indent, "PricePerUnit5", elementFormat);
            else
                writeCostElement(out, indent, "PricePerUnit5", obj.getPricePerUnit5(), elementFormat);
        }
        if (fields.contains("ResourceId"))
            writeStringElement(out, indent, "ResourceId", obj.getResourceId(), elementFormat);
        if (fields.contains("ResourceName"))
            writeStringElement(out, indent, "ResourceName", obj.getResourceName(), elementFormat);
        // ResourceObjectId is read directly, whereas ShiftPeriodObjectId below is tested with
        // isNull first.
        if (fields.contains("ResourceObjectId"))
            writeObjectIdElement(out, indent, "ResourceObjectId", obj.getResourceObjectId(), elementFormat);
        if (fields.contains("ShiftPeriodObjectId")) {
            if (obj.isNull("ShiftPeriodObjectId"))
                writeNilElement(out, indent, "ShiftPeriodObjectId", elementFormat);
            else
                writeObjectIdElement(out, indent, "ShiftPeriodObjectId", obj.getShiftPeriodObjectId(), elementFormat);
        }
    }
    
    /**
     * Sixteen names, one per check in writeBody and in the same order. What getSupportedFields
     * reports comes only from here.
     */
    private static final String[] fieldNames = {"CreateDate", "CreateUser", "EffectiveDate", "LastUpdateDate", "LastUpdateUser", "MaxUnitsPerTime", "ObjectId", "PricePerUnit", "PricePerUnit2", "PricePerUnit3", "PricePerUnit4", "PricePerUnit5", "ResourceId", "ResourceName", "ResourceObjectId", "ShiftPeriodObjectId"};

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
