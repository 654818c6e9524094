/*
 * Exports the schedule options of one project as XML, wrapped in a single element named by
 * getElementName at level 1. The project comes from the parent argument, and the options are
 * loaded from it with the selected fields and written with writeBusinessObject.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ScheduleOptionsExporter
    extends AbstractXMLExporter
{
    protected ScheduleOptionsExporter(
        Session sess,
        SpacingCache cache)
    {
        super(sess, cache);
    }


    @Override
    public void exportByWhereClause(
        PrintStream outStream,
        BusinessObject parent,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A null stream is reported here as BusinessObjectException, and no session check is made.
        if (outStream == null)
        {
            throw new BusinessObjectException("PrintStream may not be null.");
        }

        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ ScheduleOptions.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(outStream);
            writeOpenTag(outStream, /* level = */ 1, getElementName());

            // The parent must be a Project: any other type fails the cast and null fails the call,
            // both after the header and open tag have been written.
            ScheduleOptions scheduleOptions = ((Project)parent).loadScheduleOptions(fieldNames);
            // The options are written at padding(2), one level inside the wrapper tag.
            writeBusinessObject(outStream, scheduleOptions, hsFields, padding(2));

            writeCloseTag(outStream, /* level = */ 1, getElementName());
            writeRootClose(outStream);
        }
        finally
        {
            outStream.flush();
        }
    }
}
