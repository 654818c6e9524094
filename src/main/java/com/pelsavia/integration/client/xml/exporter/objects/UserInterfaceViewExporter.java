package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserInterfaceViewExporter extends AbstractXMLExporter
{
    protected UserInterfaceViewExporter( Session session, SpacingCache spacingCache )
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>UserInterfaceView</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      Must be a <code>User</code>.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>UserInterfaceView</code> objects. If null, a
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
        // Views are loaded only through a User, so any other parent, including null, is rejected
        // before any output.
        if (!(parent instanceof User))
      throw new BusinessObjectException("Only User objects may be specified as the parent.");
        exportUserInterfaceViews( ps, null, (User) parent, fields, sWhereClause, sOrderBy );
    }


    /**
        * Exports <code>UserInterfaceView</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>UserInterfaceView</code> objects. If null, a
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
        // An empty id array is rejected because a null objIds selects the user path, and
        // parentUser is null on this call.
        if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
        exportUserInterfaceViews( ps, objIds, null, fields, null, null );
    }


    // Core implementations of the public export methods
    private void exportUserInterfaceViews(
    PrintStream			ps,
    ObjectId[]			objIds,
    User				parentUser,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Validation happens before the header is written, so a bad call leaves the stream empty.
        if ( session == null )
      throw new IllegalArgumentException("Session may not be null.");

        if ( ps == null )
      throw new IllegalArgumentException("PrintStream may not be null.");

        // The false flags differ from the activity and resource exporters, which pass true.
        Set<String> hsFields = selectFields(
        fields,
        getSupportedFields(),
        UserInterfaceView.getDefaultXMLExportFields(),
        false, false );

        // The load receives the resolved field set rather than a possibly null argument.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
      writeXmlHeader(ps);
      BOIterator<UserInterfaceView> boi;
      // A non-null objIds wins; parentUser is read only on the where-clause path, where it is the
      // checked parent.
      if ( objIds != null )
      {
          boi = UserInterfaceView.load( session, fields, objIds );
      }
      else
      {
          // The views come from the enterprise load manager, with the where clause narrowed to
          // the parent user's views.
          boi = session.getEnterpriseLoadManager().loadUserInterfaceViews(
        fields, (sWhereClause == null || sWhereClause.length() == 0 ? "" : "(" + sWhereClause + ") and ")
        + "(UserObjectId = " + parentUser.getObjectId() + ")", sOrderBy );
      }
      exportAll(ps, boi, 1, hsFields, null );
      writeRootClose(ps);
        }
       finally
        {
      // The flush runs even after an exception; the stream is left open for the caller.
      ps.flush();
        }
    }
}
