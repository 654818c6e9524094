/*
 * Writes UserFieldTitle objects as an XML document to a PrintStream, selected by a where clause
 * and order-by or by an ObjectId list. Both public methods run one private routine. It checks the
 * session and stream, reduces the field list to a validated set and writes the header. It then
 * loads an iterator, passes it to the inherited collection exporter and writes the root closing
 * tag. The stream is flushed on every exit.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserFieldTitleBaseExporter
    extends BusinessObjectExporter
{
    protected UserFieldTitleBaseExporter(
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
        // The parent is ignored. Null ids make the private routine load through the global object
        // manager's loadUserFieldTitles, passing the clause and order-by through unchanged.
        processExportUserFieldTitles(ps, null, fields, sWhereClause, sOrderBy);
    }

    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Missing or empty ids are refused here with a BusinessObjectException, before the session
        // or stream is checked.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        processExportUserFieldTitles(ps, objIds, fields, null, null);
    }

    private void processExportUserFieldTitles(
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
            UserFieldTitle.getDefaultXMLExportFields(),
            false,
            false);
        // Loading takes the validated set as an array and exporting takes it as a Set, so the
        // fields fetched match the fields written.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);

            // Create iterator for UserFieldTitle
            BOIterator<UserFieldTitle> boi;
            if (objIds != null)
                boi = UserFieldTitle.load(m_session, fields, objIds);
            else
                boi = m_session.getGlobalObjectManager().loadUserFieldTitles(fields, sWhereClause, sOrderBy);

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // If loading or exporting throws, this still flushes what was written, leaving the
            // document without its root closing tag.
            ps.flush();
        }
    }
}
