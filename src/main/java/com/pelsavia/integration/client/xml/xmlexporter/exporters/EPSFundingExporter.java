/*
 * Writes one EPSFunding object as a series of XML elements, one per requested field name, using
 * write helpers, formatDate and a line separator inherited from the base exporter. writeBody casts
 * the object and then runs a fixed sequence of name checks. The caller decides which elements
 * appear, and this class decides their order. getSupportedFields reports the eleven names that
 * sequence handles, and getIgnoredFields reports none, so fieldNames and writeBody have to be kept
 * in step by hand.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSFundingExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.EPSFundingExporter {
    // The line separator set by the base class, under the name this class writes with.
    private final String elementFormat = lineSeparator;
        
    public EPSFundingExporter(Session session, XMLFormatter formatter) {
        super(session, formatter);
    }

    @Override
    protected String getTagName() {
        return "EPSFunding";
    }
     
    /**
     * Elements come out in the order of the checks below, whatever order the fields set iterates
     * in. Names the checks don't test, or an empty set, write nothing. For example, fields
     * {"ObjectId", "Amount"} writes Amount first, then ObjectId.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String indent) 
                             throws ServerException, NetworkException, BusinessObjectException {    
        // Throws ClassCastException before anything is written if bo is some other business object
        // type.
        EPSFunding obj = (EPSFunding) bo;
        
        if (fields.contains("Amount")) {
            // Only Amount, CreateDate, FundShare and LastUpdateDate are tested with isNull. When
            // it reports true, the nil helper runs and the getter is skipped. The remaining fields
            // are read through their getter with no isNull test.
            if (obj.isNull("Amount"))
                writeNilElement(out, indent, "Amount", elementFormat);
            else
                writeCostElement(out, indent, "Amount", obj.getAmount(), elementFormat);
        }
        if (fields.contains("CreateDate")) {
            // The element text is whatever the inherited formatDate returns for the date value.
            if (obj.isNull("CreateDate"))
                writeNilElement(out, indent, "CreateDate", elementFormat);
            else
                writeStringElement(out, indent, "CreateDate", formatDate(obj.getCreateDate()), elementFormat);
        }
        if (fields.contains("CreateUser"))
            writeStringElement(out, indent, "CreateUser", obj.getCreateUser(), elementFormat);
        if (fields.contains("EPSId"))
            writeStringElement(out, indent, "EPSId", obj.getEPSId(), elementFormat);
        if (fields.contains("EPSName"))
            writeStringElement(out, indent, "EPSName", obj.getEPSName(), elementFormat);
        if (fields.contains("EPSObjectId"))
            writeObjectIdElement(out, indent, "EPSObjectId", obj.getEPSObjectId(), elementFormat);
        if (fields.contains("FundShare")) {
            if (obj.isNull("FundShare"))
                writeNilElement(out, indent, "FundShare", elementFormat);
            else
                writePercentElement(out, indent, "FundShare", obj.getFundShare(), elementFormat);
        }
        if (fields.contains("FundingSourceObjectId"))
            writeObjectIdElement(out, indent, "FundingSourceObjectId", obj.getFundingSourceObjectId(), elementFormat);
        if (fields.contains("LastUpdateDate")) {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, indent, "LastUpdateDate", elementFormat);
            else
                writeStringElement(out, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), elementFormat);
        }
        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), elementFormat);
        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, indent, "ObjectId", obj.getObjectId(), elementFormat);
    }
    
    /**
     * Holds the same eleven names, in the same order, as the checks in writeBody. A new branch
     * there needs its name added here to be reported as supported.
     */
    private static final String[] fieldNames = {"Amount", "CreateDate", "CreateUser", "EPSId", "EPSName", "EPSObjectId", "FundShare", "FundingSourceObjectId", "LastUpdateDate", "LastUpdateUser", "ObjectId"};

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
