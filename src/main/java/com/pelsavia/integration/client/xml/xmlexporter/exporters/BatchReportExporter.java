/*
 * Writes one BatchReport business object as XML, emitting a child element for each requested field
 * that this exporter handles. writeBody casts the object and walks its fields in a fixed order,
 * testing each against the caller's field set, so the output order comes from the code and not
 * from the set. Fields that can be null are checked with isNull first and written as a nil element
 * instead of a value. getSupportedFields and getIgnoredFields report which field names this
 * exporter accepts.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter for BatchReport business objects.
 * <p/>
 * Special attention was given here to ensure that nils may be written properly.
 * 
 * @see com.pelsavia.integration.client.bo.object.BatchReport
 */
public class BatchReportExporter
                extends com.pelsavia.integration.client.xml.xmlexporter.objects.BatchReportExporter
{
    // The line separator set by the base class, under the name this class writes with.
    private final String _lineSeparator = lineSeparator;
    /**
     * Passes the session and formatter to the base exporter; _lineSeparator is initialized only
     * after this super call returns, so it holds whatever the base constructor set.
     */
    public BatchReportExporter(
            final Session session,
            final XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Element name used for each exported BatchReport record.
     */
    @Override
    protected String getTagName()
    { 
        return "BatchReport";
    }


    /**
     * Elements are written in the order of the if blocks below, whatever order the set iterates
     * in. For example, with fields {"Name","CreateDate"} and a null create date, a CreateDate nil
     * element comes first and then Name. Names in the set that no block tests are skipped without
     * error.
     */
    @Override
    protected void writeBody(
            PrintStream printStream, 
            BusinessObject bo, 
            Set<String> fields,
            String strPadding 
            ) throws ServerException, 
                      NetworkException, 
                      BusinessObjectException
    {
        // Any BusinessObject that is not a BatchReport fails here with ClassCastException, before
        // anything is written.
        BatchReport batchReport = (BatchReport)bo;

        // Create Date //
        if (fields.contains("CreateDate")) {
            // Checking isNull before calling the getter writes an explicit nil element for an
            // unset date rather than formatting a missing value or leaving the element out.
            if (batchReport.isNull("CreateDate")) {
                writeNilElement(printStream, strPadding, "CreateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(batchReport.getCreateDate()), _lineSeparator);
            }
        }
        
        // Create User //
        if (fields.contains("CreateUser")) {
            writeStringElement(printStream, strPadding, "CreateUser", batchReport.getCreateUser(), _lineSeparator);
        }
        
        // Is Baseline //
        if (fields.contains("IsBaseline")) {
            // The boolean getter is read only after isNull has ruled out an unset value.
            if (batchReport.isNull("IsBaseline")) {
                writeNilElement(printStream, strPadding, "IsBaseline", _lineSeparator);
            }
            else {
                writeBooleanElement(printStream, strPadding, "IsBaseline", batchReport.getIsBaseline(), _lineSeparator);
            }
        }
        
        // Last Update Date //
        if (fields.contains("LastUpdateDate")) {
            if (batchReport.isNull("LastUpdateDate")) {
                writeNilElement(printStream, strPadding, "LastUpdateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(batchReport.getLastUpdateDate()), _lineSeparator);
            }
        }
        
        // Last Update User //
        if (fields.contains("LastUpdateUser")) {
            writeStringElement(printStream, strPadding, "LastUpdateUser", batchReport.getLastUpdateUser(), _lineSeparator);
        }
        
        // Name //
        if (fields.contains("Name")) {
            writeStringElement(printStream, strPadding, "Name", batchReport.getName(), _lineSeparator);
        }
        
        // ObjectId //
        if (fields.contains("ObjectId")) {
            writeObjectIdElement(printStream, strPadding, "ObjectId", batchReport.getObjectId(), _lineSeparator);
        }
        
        // Project ObjectId //
        if (fields.contains("ProjectObjectId")) {
            // A null project reference becomes a nil element; otherwise the ObjectId is written
            // through the ObjectId writer.
            if (batchReport.isNull("ProjectObjectId")) {
                writeNilElement(printStream, strPadding, "ProjectObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ProjectObjectId", batchReport.getProjectObjectId(), _lineSeparator);
            }
        }    
    }

    /**
     * These names must match the strings tested in writeBody; a name listed here but not handled
     * there would be reported as supported yet never written.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProjectObjectId"
    };

    /**
     * Builds a new HashSet on each call, so a caller that changes the result does not change
     * fieldNames.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++) {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    /**
     * No BatchReport field is ignored, so an empty array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }
}
