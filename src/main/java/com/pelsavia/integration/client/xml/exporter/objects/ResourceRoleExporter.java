package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceRoleExporter extends AbstractXMLExporter
{
    protected ResourceRoleExporter( Session session, SpacingCache spacingCache )
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>ResourceRole</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      A <code>Role</code> or <code>Resource</code> to which the
        *                    <code>ResourceRole</code> objects belong.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>ResourceRole</code> objects. If null, a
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
        // The Role check comes first; any parent that is neither a Role nor a Resource, including
        // null, throws before output.
        if ( parent instanceof Role ) {
      exportResourceRoles( ps, null, (Role) parent, null,
          fields, sWhereClause, sOrderBy );
        } else if ( parent instanceof Resource ) {
      exportResourceRoles( ps, null, null, (Resource) parent,
          fields, sWhereClause, sOrderBy );
        } else {
      throw new BusinessObjectException(
          "Only Role or Resource objects may be specified as the parent.");
        }
    }

    /**
        * Exports <code>ResourceRole</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>ResourceRole</code> objects. If null, a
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
        // An empty id array is rejected because a null objIds sends exportResourceRoles to the
        // parent path with both parents null.
        if (objIds == null || objIds.length == 0) {
      throw new BusinessObjectException(
          "At least one ObjectId must be specified.");
        }
        exportResourceRoles( ps, objIds, null, null, fields, null, null );
    }

    // Core implementations of the public export methods
    private void exportResourceRoles(
        PrintStream			ps,
        ObjectId[]			objIds,
        Role				parentRole,
        Resource			parentResource,
        String[]			fields,
        String				sWhereClause,
        String				sOrderBy )
        throws	ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Both checks run before the XML header, so an invalid call writes nothing.
        if ( session == null ) {
      throw new IllegalArgumentException("Session may not be null.");
        }

        if ( ps == null ) {
      throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Both flags are false here, unlike the activity and resource exporters.
        Set<String> hsFields = selectFields(
            fields,
            getSupportedFields(),
            ResourceRole.getDefaultXMLExportFields(),
            false, false);

        // The load receives the resolved field set, never a null array.
        fields = hsFields.toArray(new String[hsFields.size()]);

    try {
      writeXmlHeader(ps);
      BOIterator<ResourceRole> boi;
      if ( objIds != null ) {
          boi = ResourceRole.load(session, fields, objIds);
      } else {
          // When objIds is null, exactly one of parentRole and parentResource is non-null, as set
          // by exportByWhereClause; a non-null role takes precedence.
          if ( parentRole != null ) {
        boi = parentRole.loadResourceRoles( fields, sWhereClause, sOrderBy);
          } else {
        boi = parentResource.loadResourceRoles( fields, sWhereClause, sOrderBy);
          }
      }
      exportAll(ps, boi, 1, hsFields, null);
      writeRootClose(ps);
        }
       finally {
      // The flush runs even on failure, so partial output still reaches the stream, which is not
      // closed here.
      ps.flush();
        }
    }
}
