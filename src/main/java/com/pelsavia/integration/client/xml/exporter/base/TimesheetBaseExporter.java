package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceHourExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for Timesheet XML export. Timesheets load by ObjectId or under a TimesheetPeriod or
 * Resource parent, and each Timesheet's ResourceHours are written nested.
 */
public abstract class TimesheetBaseExporter extends BusinessObjectExporter
{
        
    protected TimesheetBaseExporter(Session session, SpacingCache sc)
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
        // TimesheetPeriod is tested first. A null or other parent type is rejected, so a
        // where-clause export always needs one of these two parents.
        if (parent instanceof TimesheetPeriod)
        {
            processExportTimesheets(psWithUTF8, null, (TimesheetPeriod)parent, null, fields, sWhereClause, sOrderBy);
        }
        else if (parent instanceof Resource)
        {
            processExportTimesheets(psWithUTF8, null, null, (Resource)parent, fields, sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Only TimesheetPeriod or Resource objects may be specified as the parent.");
        }
    }

    /**
     * Outputs the XML for each specified instance. The union of fields specified
     * for the each instance will be retrieved. A null value will result in the
     * default fields for the given BusinessObject being retrieved.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param objIds The object ids belonging to the BusinessObjects being
     * exported.
     */
    public void exportByObjectId(PrintStream psWithUTF8,
                                 String[] fields,
                                 ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // An empty array is rejected because null objIds, together with both parents null, would
        // reach parentResource.loadTimesheets with a null parent.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportTimesheets(psWithUTF8, objIds, null, null, fields, null, null);
    }

    /**
     * Processes the logic to export Timesheet instances.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param objIds The object ids of the Timesheet instances to export. Object
     * ids will only be specified if exporting by object ids. Otherwise, set
     * this value to null.
     * @param parentTimesheetPeriod The parent TimesheetPeriod of the Timesheet
     * instances. Needs to be specified only if exporting by where clause. Set
     * to null if exporting by object ids or by parent Resource.
     * @param parentResource The parent Resource of the Timesheet instances.
     * Needs to be specified only if exporting by where clause. Set to null if
     * exporting by object ids or by parent TimesheetPeriod.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which instances are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */
    private void processExportTimesheets(PrintStream psWithUTF8,
                                         ObjectId[] objIds,
                                         TimesheetPeriod parentTimesheetPeriod,
                                         Resource parentResource,
                                         String[] fields,
                                         String sWhereClause,
                                         String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Validation comes before writeHeader so that nothing partial is emitted.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // One field set drives the load and the per-object output.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), Timesheet.getDefaultXMLExportFields(),
                                              false, false);

        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(psWithUTF8);

            BOIterator<Timesheet> boi;

            // Priority is objIds, then TimesheetPeriod, then Resource. Exactly one of these is
            // expected to be non-null.
            if (objIds != null)
                boi = Timesheet.load(m_session, fields, objIds);
            else if (parentTimesheetPeriod != null)
                boi = parentTimesheetPeriod.loadTimesheets(fields, sWhereClause, sOrderBy);
            else
                boi = parentResource.loadTimesheets(fields, sWhereClause, sOrderBy);
                            
            exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);

            // This is skipped on exception; the finally block flushes regardless.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }

    /**
     * This method is called from the implementing class once all fields except
     * the special child objects have been output.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param bo The BusinessObject to be output.
     * @param fields The union of fields that will be exported.
     * @param iSpacingMultiple The padding before each line will be the spacing
     * unit multiplied by this value.
     */    
    protected void exportSpecialChildObjects(PrintStream psWithUTF8,
                                             BusinessObject bo,
                                             Set<String> fields,
                                             int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // This runs per Timesheet through the inherited export path, so the session is checked
        // here too.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        Timesheet timesheet = (Timesheet)bo;

        // A new ResourceHourExporter is created per Timesheet and shares the spacing cache for
        // consistent indentation.
        ResourceHourExporter rhe = new ResourceHourExporter(m_session, m_spacingCache);

        // Child fields come from the ResourceHour exporter. Hours are ordered by ascending Date so
        // the output is chronological.
        BOIterator<ResourceHour> boiResourceHours =

            timesheet.loadResourceHours(rhe.getFields(), null, "Date asc");

        // A timesheet with no hours writes no child elements.
        if (boiResourceHours.hasNext())
        {
            rhe.exportBusinessObjectCollection(psWithUTF8, boiResourceHours,
                                               iSpacingMultiple, rhe.getFieldsSet(), null);
        }
    }
}
