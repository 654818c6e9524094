package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * An implementation of {@link AbstractXMLExporter} that processes exporting
 * specific business objects.
 */

public abstract class UserOBSExporter extends AbstractXMLExporter
{
  /**
   * Abstract; subclasses supply the supported fields, and this class picks between User, OBS or
   * id-based loading.
   */
  protected UserOBSExporter(Session session, SpacingCache spacingCache)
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
    // The parent decides which loader runs; null or any other type is rejected before any output
    // is written.
    if (parent instanceof User)
      exportRecords(ps, null, (User)parent, null, fields, sWhereClause, sOrderBy);
    else if (parent instanceof OBS)
      exportRecords(ps, null, null, (OBS)parent, fields, sWhereClause, sOrderBy);
    else
      throw new BusinessObjectException("Only User or OBS objects may be " +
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

    exportRecords(ps, objIds, null, null, fields, null, null);
  }

  /**
   * Exports instances of a BusinessObject subtype to a String-based XML
   * representation on a specified <code>PrintStream</code> object. Exact
   * behaviour depends on the parameters specified, as documented below.
   *  
   * @param ps            The target PrintStream for writing the XML
   * @param objIds        The ObjectIds identifying the versions of
   *                      BusinessObjects to be exported in XML -- ignored if
   *                      null, only used this method
   * @param parentUser    The parent User object within which to search for
   *                      objects to be exported -- ignored if null, only used
   *                      by this method
   * @param parentOBS     The parent OBS object within which to search for
   *                      objects to be exported -- ignored if null, only used
   *                      by this method
   * @param fields        The fields to load and include in the XML string
   * @param sWhereClause  The WHERE clause for the query
   * @param sOrderBy      The ORDER BY clause for the query
   */

  private void exportRecords(
    PrintStream ps,
    ObjectId[] objIds,
    User parentUser,
    OBS parentOBS,
    String[] fields,
    String sWhereClause,
    String sOrderBy) throws ServerException,
                            NetworkException,
                            BusinessObjectException
  {
    // Validate parameters.
    if(session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if(ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Select the fields to load for export
    Set<String> hsFields = selectFields(fields, 
                                        getSupportedFields(),
                                        UserOBS.getDefaultXMLExportFields(),
                                        false,
                                        false);

    // Reassigned so the load requests exactly the fields that will be written.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Write the XML header
      writeXmlHeader(ps);
  
      // Get an iterator through the records to be exported.
      BOIterator<UserOBS> boi;
  
      // Branch order matters: ids first, then User, and OBS last with no null check, so callers
      // must pass exactly one non-null source.
      if (objIds != null)
        boi = UserOBS.load(session, fields, objIds);
      else if (parentUser != null)
        boi = parentUser.loadUserOBS(fields, sWhereClause, sOrderBy);
      else 
        boi = parentOBS.loadUserOBS(fields, sWhereClause, sOrderBy);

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
