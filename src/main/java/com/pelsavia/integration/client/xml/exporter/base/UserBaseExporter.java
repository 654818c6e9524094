package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting User objects to XML, including their resource requests, which need
 * special handling.
 */
public abstract class UserBaseExporter
    extends BusinessObjectExporter
{
    protected UserBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);       
    }

    /**
     * The parent argument is ignored. Users are loaded through the global object manager with only
     * the where and order clauses.
     */
    public void exportByWhereClause(
        PrintStream ps,
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        processExportUsers(ps, null, fields, sWhereClause, sOrderBy);
    }

    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or empty id array is rejected here. Without this check, a null array would make
        // the shared routine take the where-clause branch and export everything.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        processExportUsers(ps, objIds, fields, null, null);
    }

    private void processExportUsers(
        PrintStream ps,
        ObjectId[] objIds,
        String[] fields,
        String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks run before any output, so a failed precondition writes nothing to the
        // stream.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate fields
        Set<String> hsFields = validateFields(
            fields,
            getFieldsSet(),
            User.getDefaultXMLExportFields(),
            false,
            false);
        // The validated set replaces the caller's array, so the loader fetches exactly the fields
        // that the exporter will write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // If loading or writing throws, the root closing tag is never written. The stream is still
        // flushed, so any partial output reaches its destination.
        try
        {
            writeHeader(ps);

            // Create iterator for User
            BOIterator<User> boi;
            if (objIds != null)
                boi = User.load(m_session, fields, objIds);
            else
                boi = m_session.getGlobalObjectManager().loadUsers(fields, sWhereClause, sOrderBy);

            // Objects are written at nesting level 1, directly under the root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

    ///////////////////////
    // EXPORT SPECIAL FIELDS
    ///////////////////////
    /**
     * Export fields that cannot be exported by normal means and are specific to
     * the BusinessObject being exported.
     *
     * @param ps The PrintStream to use to output data
     * @param bo The BusinessObject to export
     * @param iSpacingMultiple Basic number of spaces to used to pad the xml
     * output
     *
     * @throws ServerException If a server error occurred
     * @throws NetworkException If a network error occurred
     * @throws BusinessObjectException If a logic error occurred
     */
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // For User exporter, we need to export resource request stuff...
        User user = (User)bo;
        // If the resource requests were not loaded, the exception is swallowed and no
        // ResourceRequests element is written at all. That is different from a loaded null value,
        // which produces a nil element.
        try
        {
            ResourceRequest[] resourceRequests = user.getResourceRequests();
            // A null array is written as an explicit nil element at the user's field level, not as
            // an empty element.
            if (resourceRequests == null)
            {
                String sPadding = getSpacing(iSpacingMultiple);
                writeNilElement(ps, sPadding, "ResourceRequests", m_sLineSeparator);
            }
            else
            {
                // Each request is nested one level deeper than the wrapper tags. For example, a
                // spacing multiple of 2 writes the tags at 2 and each request at 3. An empty array
                // yields an open and close pair with nothing between.
                writeOpeningTag(ps, iSpacingMultiple, "ResourceRequests");

                for (int i = 0; i < resourceRequests.length; i ++)
                    exportResourceRequestField(ps, resourceRequests[i], iSpacingMultiple + 1);

                writeClosingTag(ps, iSpacingMultiple, "ResourceRequests");
            }
        }
        catch (FieldNotLoadedException e)
        {
            // Ignore; probably not loaded
        }
    }
}
