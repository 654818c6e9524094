package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class IssueHistoryExporter extends AbstractXMLExporter
{
    protected IssueHistoryExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>IssueHistory</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      A <code>Project</code> to which the
        *                    <code>IssueHistory</code> objects belong.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>IssueHistory</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param sWhereClause Optional expression to provide custom search capability
        *                    that is equivalent to a WHERE clause in a SQL statement.
        *
        * @param sOrderBy    Optional string that specifies the sort order of the
        *                    objects.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByWhereClause(
        PrintStream			ps,
        BusinessObject		parent,
        String[]			fields,
        String				sWhereClause,
        String				sOrderBy )
        throws	ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A Project is the only accepted parent; null and other types throw before any output.
        if (parent instanceof Project) {
      exportIssueHistories( ps, null, (Project) parent, fields, sWhereClause, sOrderBy );
        } else {
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");
        }
    }

    /**
        * Exports <code>IssueHistory</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>IssueHistory</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param objIds      An array of <code>ObjectIds</code> that
        *                    identify the objects to load.
        *                    This cannot be null or of zero length.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
      */
    @Override
    public void exportByObjectIds(
        PrintStream			ps,
        String[]			fields,
        ObjectId[]			objIds )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // An empty id array is rejected because a null objIds would send exportIssueHistories to
        // the parent path with a null project.
        if (objIds == null || objIds.length == 0) {
      throw new BusinessObjectException(
          "At least one ObjectId must be specified.");
        }
        exportIssueHistories( ps, objIds, null, fields, null, null );
    }

    private void exportIssueHistories(
        PrintStream			ps,
        ObjectId[]			objIds,
        Project				parentProject,
        String[]			fields,
        String				sWhereClause,
        String				sOrderBy )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Both checks precede the XML header, so a failed call writes nothing.
        if ( session == null ) {
      throw new IllegalArgumentException("Session may not be null.");
        }
        if ( ps == null ) {
      throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Unlike the activity and resource exporters, this passes false for both flags.
        Set<String> hsFields = selectFields(
            fields,
            getSupportedFields(),
            IssueHistory.getDefaultXMLExportFields(),
            false, false);

        // The load is given the resolved field set, never a null argument.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
      writeXmlHeader(ps);
      BOIterator<IssueHistory> boi;
      // Ids take priority; parentProject is used only when objIds is null, which only
      // exportByWhereClause arranges.
      if ( objIds != null ) {
          boi = IssueHistory.load(session, fields, objIds);
      } else {
          boi = parentProject.loadIssueHistories(fields,
        sWhereClause, sOrderBy);
      }
      exportAll(ps, boi, 1, hsFields, null);
      writeRootClose(ps);
        }
        finally {
      // The flush also runs on failure, pushing any partial document out; the stream is not
      // closed.
      ps.flush();
        }
    }
}
