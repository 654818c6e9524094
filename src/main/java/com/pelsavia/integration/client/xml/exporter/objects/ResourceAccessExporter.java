package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * An implementation of {@link AbstractXMLExporter} that processes exporting
 * specific business objects.
 */

public abstract class ResourceAccessExporter extends AbstractXMLExporter
{
  /**
   * Abstract; subclasses supply the supported fields while this class loads access records by id
   * or by parent Resource.
   */
  protected ResourceAccessExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    ) throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a Resource parent is accepted; null or any other type throws before any output is
    // written.
    if (parent instanceof Resource)
      exportRecords(ps, null, (Resource)parent, fields, sWhereClause, sOrderBy);
    else
      throw new BusinessObjectException("Only Resource objects may be " +
                                        "specified as the parent.");
  }

  @Override
  public void exportByObjectIds(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds
    ) throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected here, so exportRecords never issues a load for zero ids.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be " +
                                        "specified.");
    
    exportRecords(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports instances of a BusinessObject subtype to a String-based XML
   * representation on a specified <code>PrintStream</code> object. Exact
   * behaviour depends on the parameters specified, as documented below.
   *  
   * @param ps             The target PrintStream for writing the XML
   * @param objIds         The ObjectIds identifying the versions of
   *                       BusinessObjects to be exported in XML -- ignored if
   *                       null, only used this method
   * @param parentResource The parent Resource object within which to search for
   *                       objects to be exported -- ignored if null, only used
   *                       by this method
   * @param fields         The fields to load and include in the XML string
   * @param sWhereClause   The WHERE clause for the query
   * @param sOrderBy       The ORDER BY clause for the query
   */

  private void exportRecords(
    PrintStream ps,
    ObjectId[] objIds,
    Resource parentResource,
    String[] fields,
    String sWhereClause,
    String sOrderBy) throws ServerException,
                            NetworkException,
                            BusinessObjectException
  {
    // Validate parameters.
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Select the fields to load for export
    Set<String> hsFields = selectFields(fields, 
                                        getSupportedFields(),
                                        ResourceAccess.getDefaultXMLExportFields(),
                                        false,
                                        false);
    
    // Reassigned so the load requests exactly the fields that will be written.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    { 
      // Write the XML header
      writeXmlHeader(ps);
  
      // Get an iterator through the records to be exported.
      BOIterator<ResourceAccess> boi;
  
      // ObjectIds take priority; otherwise parentResource must be non-null, which
      // exportByWhereClause guarantees.
      if(objIds != null)
        boi = ResourceAccess.load(session, fields, objIds);
      else
        boi = parentResource.loadResourceAccess(fields, sWhereClause, sOrderBy);
      
      //Call the export method which will loop through the bos and 
      //export them to XML
      exportAll(ps, boi, 1, hsFields, null);
  
      // Write the XML root close tag
      writeRootClose(ps);
    }
    finally
    {
      // Flushed even when loading or writing throws, so partial output is not left buffered.
      ps.flush();
    }
  }
}
