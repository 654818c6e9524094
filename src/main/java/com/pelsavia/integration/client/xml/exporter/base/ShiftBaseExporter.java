package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.bo.ShiftPeriodExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for Shift XML export. Each Shift's ShiftPeriods are written as nested child elements.
 */
public abstract class ShiftBaseExporter extends BusinessObjectExporter
{
    protected ShiftBaseExporter(Session session, SpacingCache sc)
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
        // The parent argument is ignored; Shifts are loaded globally by the where clause and
        // order-by.
        processExportShifts(psWithUTF8, null, fields, sWhereClause, sOrderBy);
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
        // Rejecting empty arrays keeps null objIds reserved as the marker for a where-clause load.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportShifts(psWithUTF8, objIds, fields, null, null);
    }

    private void processExportShifts(PrintStream psWithUTF8,
                                     ObjectId[] objIds,
                                     String[] fields,
                                     String sWhereClause,
                                     String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Validation happens before the header so that no partial document is written for bad
        // input.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The caller's fields are normalised once, and the same set feeds both the load and the
        // writer.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), Shift.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            BOIterator<Shift> boi;
            
            // A non-null objIds takes precedence over the where clause and order-by.
            if (objIds != null)
                boi = Shift.load(m_session, fields, objIds);
            else
                boi = m_session.getGlobalObjectManager().loadShifts(fields, sWhereClause, sOrderBy);

            exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);

            // This is reached only if the export succeeds. The finally block flushes in every
            // case.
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
        // The session is checked again here because this method is reached per object through the
        // inherited export path, not only through processExportShifts.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        Shift shift = (Shift)bo;

        // A fresh ShiftPeriodExporter is created per Shift. It shares the spacing cache so
        // indentation stays consistent.
        ShiftPeriodExporter spe = new ShiftPeriodExporter(m_session, m_spacingCache);

        // The child fields come from the ShiftPeriod exporter, not from the Shift fields set
        // passed in.
        BOIterator<ShiftPeriod> boiShiftPeriods =

            shift.loadShiftPeriods(spe.getFields(), null, null);

        // When there are no periods, no child elements are emitted.
        if (boiShiftPeriods.hasNext())
        {
            // The periods are written at the same spacing multiple as the Shift's own fields.
            spe.exportBusinessObjectCollection(psWithUTF8, boiShiftPeriods, iSpacingMultiple,
                                               spe.getFieldsSet(), null);
        }
    }
}
