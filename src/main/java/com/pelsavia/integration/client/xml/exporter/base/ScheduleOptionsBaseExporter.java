package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for ScheduleOptions XML export. There is exactly one record per Project, so only the
 * where-clause entry point is defined.
 */
public abstract class ScheduleOptionsBaseExporter extends BusinessObjectExporter
{
    protected ScheduleOptionsBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Outputs the XML for all instances that match the fields in the provided
     * where clause.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param parent The parent of the objects contained within the BOIterator.
     * Will be null if the parent is unknown or if the object being output
     * has no parent (like an EPS for example).
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which objects are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    public void exportByWhereClause(PrintStream psWithUTF8,
                                    BusinessObject parent,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {                
        // This check throws BusinessObjectException, unlike the IllegalArgumentException used by
        // the sibling exporters.
        if (psWithUTF8 == null)
            throw new BusinessObjectException("PrintStream may not be null.");
        
        /*
         * There is only one record, loaded from the parent project.
         * WhereClause and OrderBy are ignored.
         */
        
        Set<String> hsFields = validateFields(fields, getFieldsSet(), ScheduleOptions.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            // The wrapper tag is written by hand because the object is exported field by field,
            // not through exportBusinessObjectCollection.
            writeOpeningTag(psWithUTF8, 1, getBOName());

            // Any parent that is not a Project fails this cast. A null parent causes a
            // NullPointerException.
            ScheduleOptions scheduleOptions = ((Project)parent).loadScheduleOptions(fields);

            // Fields sit at spacing 2, one level inside the opening tag written at spacing 1.
            exportFields(psWithUTF8, scheduleOptions, hsFields, getSpacing(2));

            writeClosingTag(psWithUTF8, 1, getBOName());

            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }
}
