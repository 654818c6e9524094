/*
 * Exports UserInterfaceView objects as XML to a PrintStream, either by explicit ObjectIds or by a
 * where clause limited to the views of one parent User. Both public methods delegate to a private
 * routine that also receives the parent user. That routine checks the session and stream and
 * validates the fields. It then writes the header, loads the views, exports them through the
 * inherited collection exporter and closes the root element. The stream is flushed in finally.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserInterfaceViewBaseExporter
    extends BusinessObjectExporter
{
    protected UserInterfaceViewBaseExporter(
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
        // The instanceof test also rejects a null parent, so the where-clause path always has a
        // non-null User to filter on.
        if (!(parent instanceof User))
            throw new BusinessObjectException("Only User objects may be specified as the parent.");

        processExportUserInterfaceViews(
            ps,
            null,
            (User)parent,
            fields,
            sWhereClause,
            sOrderBy);
    }

    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The id path passes a null parent user. This is only safe because the private routine
        // reads parentUser solely in its where-clause branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        processExportUserInterfaceViews(ps, objIds, null, fields, null, null);
    }

    private void processExportUserInterfaceViews(
        PrintStream ps,
        ObjectId[] objIds,
        User parentUser,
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
            UserInterfaceView.getDefaultXMLExportFields(),
            false,
            false);
        // The validated set becomes the array passed to the loaders and stays a Set for the
        // export, so loaded and written fields match.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Wrapping the caller's clause in parentheses keeps an OR inside it from escaping the user
        // filter. For example, clause "Name = 'A' or Name = 'B'" with user id 42 becomes "(Name =
        // 'A' or Name = 'B') and (UserObjectId = 42)". A null or empty clause yields just
        // "(UserObjectId = 42)".
        try
        {
            writeHeader(ps);

            // Create iterator for UserInterfaceView
            BOIterator<UserInterfaceView> boi;
            // The where-clause branch loads through the enterprise load manager, with the where
            // clause narrowed to the parent user's views.
            if (objIds != null)
                boi = UserInterfaceView.load(m_session, fields, objIds);
            else
                boi = m_session.getEnterpriseLoadManager().loadUserInterfaceViews(fields,
                    (sWhereClause == null || sWhereClause.length() == 0 ? "" : "(" + sWhereClause + ") and ")
                        + "(UserObjectId = " + parentUser.getObjectId() + ")", sOrderBy);

            // Whichever branch built the iterator, it is exported with the same validated field
            // set.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // A failure in loading or exporting still flushes the partial output, which then lacks
            // the root closing tag.
            ps.flush();
        }
    }
}
