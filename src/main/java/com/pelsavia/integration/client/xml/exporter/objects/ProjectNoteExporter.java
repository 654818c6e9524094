package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectNoteExporter extends AbstractXMLExporter
{
    protected ProjectNoteExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>ProjectNote</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      A <code>Project</code> to which the
        *                    <code>ProjectNote</code> objects belong.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>ProjectNote</code> objects. If null, a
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
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A null or non-Project parent throws before anything is written.
        if (!(parent instanceof Project)) {
      throw new BusinessObjectException(
          "Only Project objects may be specified as the parent.");
        }
        exportProjectNotes( ps, null, (Project) parent, fields, sWhereClause, sOrderBy );
    }

    /**
        * Exports <code>ProjectNote</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>ProjectNote</code> objects. If null, a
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
        // An empty id array is rejected because a null objIds would select the parent-project path
        // with no project.
        if (objIds == null || objIds.length == 0) {
      throw new BusinessObjectException(
          "At least one ObjectId must be specified.");
        }
        exportProjectNotes( ps, objIds, null, fields, null, null );
    }

    // Core implementations of the public export methods
    private void exportProjectNotes(
        PrintStream			ps,
        ObjectId[]			objIds,
        Project				parentProject,
        String[]			fields,
        String				sWhereClause,
        String				sOrderBy )
        throws	ServerException,
        NetworkException,
        BusinessObjectException
    {
        // These checks run before the header, so an invalid call writes nothing.
        if ( session == null ) {
      throw new IllegalArgumentException("Session may not be null.");
        }

        if ( ps == null ) {
      throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Both flags are false here, matching the other single-type exporters.
        Set<String> hsFields = selectFields(
            fields,
            getSupportedFields(),
            ProjectNote.getDefaultXMLExportFields(),
            false, false);

        // The load uses the resolved field set even when the fields argument was null.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
      writeXmlHeader(ps);
      BOIterator<ProjectNote> boi;
      // Ids win over the parent; parentProject is read only when objIds is null.
      if ( objIds != null ) {
          boi = ProjectNote.load(session, fields, objIds);
      } else {
          boi = parentProject.loadAllProjectNotes( fields,
        sWhereClause, sOrderBy);
      }
      exportAll(ps, boi, 1, hsFields, null);
      writeRootClose(ps);
        }
       finally {
      // The flush runs on failure as well; the stream stays open.
      ps.flush();
        }
    }
}
