/*
 * Writes UnitOfMeasure objects as an XML document to a PrintStream, chosen either by a where
 * clause with order-by or by explicit ObjectIds. Both public methods delegate to one private
 * routine. It guards the session and stream, validates the requested fields against the exporter's
 * field set and the type's default XML export fields, and writes the header. It then loads an
 * iterator, exports it through the inherited collection exporter and closes the root element,
 * flushing in finally.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UnitOfMeasureBaseExporter
    extends BusinessObjectExporter
{
    protected UnitOfMeasureBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);       
    }

    public void exportByWhereClause(
        PrintStream ps,
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The parent argument has no effect. Null ids make the private routine call the global
        // object manager's loadUnitOfMeasures with the clause and order-by as given.
        processExportUnitOfMeasures(ps, null, fields, sWhereClause, sOrderBy);
    }

    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // An empty or null id list raises a BusinessObjectException here, ahead of the session and
        // stream checks in the private routine.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        processExportUnitOfMeasures(ps, objIds, fields, null, null);
    }

    private void processExportUnitOfMeasures(
        PrintStream ps,
        ObjectId[] objIds,
        String[] fields,
        String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate fields
        Set<String> hsFields = validateFields(
            fields,
            getFieldsSet(),
            UnitOfMeasure.getDefaultXMLExportFields(),
            false,
            false);
        // The array built from the validated set drives the load and the set drives the export, so
        // both always see the same fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);

            // Create iterator for UnitOfMeasure
           BOIterator<UnitOfMeasure> boi;
            if (objIds != null)
                boi = UnitOfMeasure.load(m_session, fields, objIds);
            else
                boi = m_session.getGlobalObjectManager().loadUnitOfMeasures(fields, sWhereClause, sOrderBy);

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushing in finally pushes out partial output after a failed load or export; such
            // output has no root closing tag.
            ps.flush();
        }
    }
}
