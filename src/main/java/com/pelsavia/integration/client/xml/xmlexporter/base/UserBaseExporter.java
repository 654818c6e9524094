/*
 * Exports User records chosen by a where clause and sort order as an XML document on a
 * PrintStream. It also writes each user's resource requests as a nested element. The export path
 * validates the session, stream and fields, writes the header, loads users through the enterprise
 * load manager, writes them and closes the root element. The collection export calls
 * exportSpecialFields, which adds the ResourceRequests element for one user at a time.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserBaseExporter extends BusinessObjectExporter
{
    protected UserBaseExporter(
        Session      session,
        SpacingCache sc)
    {
        super(session, sc) ;
    }

    public void exportByWhereClause(
        PrintStream ps,
        String[]    fields,
        String      sWhereClause,
        String      sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        processExportUsers(ps, fields, sWhereClause, sOrderBy) ;
    }

    private void processExportUsers(
        PrintStream ps,
        String[]    fields,
        String      sWhereClause,
        String      sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // These guards run before any output, so a null session or stream never yields a partial
        // document.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The requested fields are checked against this exporter's field set and the User writable
        // fields. The returned set is passed both to the loader, as an array, and to the
        // collection export.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), User.getWritableFields(), false, false);

        fields = hsFields.toArray(new String[hsFields.size()]) ;

        try
        {
            // The header is written before loading. If the load throws, the header stays without a
            // root closing tag, but the finally block still flushes it.
            writeHeader(ps) ;

            BOIterator<User> boi =
                        m_session.getEnterpriseLoadManager().
                                       loadUsers(
                                           fields,
                                           sWhereClause,
                                           sOrderBy) ;

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null) ;

            writeRootClosingTag(ps) ;
        }
        finally
        {
            ps.flush() ;
        }

    }

    protected void exportSpecialFields(
        PrintStream   ps,
        BusinessObject bo,
        Set<String>  hsFields,
        int           iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes every object handed in is a User; any other type throws
        // ClassCastException.
        User user = (User) bo ;

        try
        {
            ResourceRequest[] resourceRequests =
                         user.getResourceRequests() ;

            // A null array produces a single nil ResourceRequests element at this depth. An empty
            // array instead produces an opening and closing tag with nothing between them.
            if (resourceRequests == null)
            {
                String sPadding = getSpacing(iSpacingMultiple) ;

                writeNilElement(ps,
                                sPadding,
                                "ResourceRequests",
                                m_sLineSeparator) ;
            }
            else
            {
                writeOpeningTag(ps,
                                iSpacingMultiple,
                                "ResourceRequests") ;

                // Each request is written one spacing level deeper than the enclosing
                // ResourceRequests tags.
                for (int i=0; i<resourceRequests.length; i++)
                {
                    exportResourceRequestField(ps,
                                               resourceRequests[i],
                                               iSpacingMultiple + 1) ;
                }

                writeClosingTag(ps,
                                iSpacingMultiple,
                                "ResourceRequests") ;
            }
        }
        catch(FieldNotLoadedException e)
        {
            // Resource requests were not loaded; nothing to export
        }

    }

}
