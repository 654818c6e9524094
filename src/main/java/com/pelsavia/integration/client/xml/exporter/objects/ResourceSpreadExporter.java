package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ResourceSpreadExporter extends AbstractXMLExporter
    implements IdRelationSource
{
    protected ResourceSpreadExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>Resource</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      Ignored; the resources are loaded by the where clause only.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Resource</code> objects. If null, a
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
        // The parent argument is never read; resources are selected by the where clause alone
        // across the whole set.
        exportResources( ps, (ObjectId[]) null, fields, sWhereClause, sOrderBy );
    }



    /**
        * Exports <code>Resource</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Resource</code> objects. If null, a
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
        // An empty id array is rejected because exportResources treats a null objIds as a
        // where-clause load.
        if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
        exportResources( ps, objIds, fields, null, null );
    }

    // Core implementations of the public export methods
    private void exportResources(
    PrintStream			ps,
    ObjectId[]			objIds,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // These checks run before the header is written, so invalid calls produce no output.
        if ( session == null )
      throw new IllegalArgumentException("Session may not be null.");

        if ( ps == null )
      throw new IllegalArgumentException("PrintStream may not be null.");

        // The true flags match the activity exporter and differ from the other exporters in this
        // package.
        Set<String> hsFields = selectFields(
        fields,
        getSupportedFields(),
        Resource.getDefaultXMLExportFields(),
        true, true );

        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
      writeXmlHeader(ps);
      BOIterator<Resource> boi;
      if ( objIds != null )
      {
          boi = Resource.load( session, fields, objIds );
      }
      else
      {
          boi = session.getGlobalObjectManager().loadResources(
        fields, sWhereClause, sOrderBy );
      }

      // Unlike the other exporters in this package, resources go through exportHierarchy instead
      // of exportAll.
      exportHierarchy(ps, boi, 1, hsFields, null );
      writeRootClose(ps);
        }
        finally
      {
            // The flush runs on failure too, so any partial output is pushed to the stream, which
            // stays open.
            ps.flush();
      }
    }

    @Override
    protected void writeChildFields( PrintStream ps, BusinessObject bo,
    Set<String> hsFields, int iSpacingMultiple )
        throws ServerException, NetworkException, BusinessObjectException {
        // This order fixes the child element order: codes, then UDF values, then spreads.
        writeResourceCodes(ps, (Resource) bo, iSpacingMultiple);
        writeUdfValues( ps, bo, iSpacingMultiple );
        writeResourceSpreads( ps, (Resource) bo, hsFields, iSpacingMultiple );
    }


    private void writeResourceCodes(PrintStream ps, Resource resource, int iSpacingMultiple)
        throws BusinessObjectException
    {
        // With no assignment map set, resources are exported without Code elements.
        if (resourceCodeAssignments == null)
      return;

        ObjectId oid = resource.getObjectId();

        List<ResourceCodeAssignment> listValue = resourceCodeAssignments.get(oid);
        if ( listValue == null )
      return;

        String strPadding = padding(iSpacingMultiple + 1);
        for (Iterator<ResourceCodeAssignment> iter1 = listValue.iterator(); iter1.hasNext();) {
      ResourceCodeAssignment pca = iter1.next();
      ObjectId codeTypeObjId = pca.getResourceCodeTypeObjectId();
      ObjectId codeObjId = pca.getResourceCodeObjectId();
      // Each exported code is recorded in codeValueIdsByType for getRelatedIds.
      addCodeValue(codeValueIdsByType, codeTypeObjId, codeObjId );

      writeOpenTag(ps, iSpacingMultiple, "Code" );
      writeObjectIdElement( ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
      writeObjectIdElement( ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);
      writeStringElement( ps, strPadding, "ValueName", pca.getResourceCodeValue(), lineSeparator);
      writeCloseTag(ps, iSpacingMultiple, "Code" );
        }
    }

    private void writeResourceSpreads( PrintStream ps, Resource resource,
    Set<String> hsFields, int iSpacingMultiple )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A BusinessObjectException while reading or writing the project resource spreads is
        // swallowed, so the resource is still exported without them.
        try
      {
      writeSpreads( ps, resource.getProjectResourceSpreads(), iSpacingMultiple );
      }
        catch( BusinessObjectException boex )
      {
        }

    }


    private Map<ObjectId, List<ResourceCodeAssignment>> resourceCodeAssignments;

    protected void setCodeAssignments(Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments) {
        resourceCodeAssignments = hmCodeAssignments;
    }

    /**
     * Accumulates over all exports by this instance and is never cleared here.
     */
    private Map<ObjectId, Set<ObjectId>> codeValueIdsByType =
  new HashMap<ObjectId, Set<ObjectId>>();
    @Override
    public Map<ObjectId, Set<ObjectId>> getRelatedIds() {
  return codeValueIdsByType;
    }



}
