package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The parent class of the specialized RoleRate XML exporters.
 *
 *
 */
public abstract class RoleRateExporter extends AbstractXMLExporter
{
  /**
   * Constructor.
   */
  protected RoleRateExporter(Session session, SpacingCache dataPool)
  {
    super(session, dataPool);
  }


  /**
   * Exports the RoleRate of the specified Role to an XML file.
   * The WHERE and ORDER BY clauses are not used.
   * <p>
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  The parent Role object
   * @param  fields  Names of fields to include in exported data
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent,
                String[] fields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // instanceof is false for null, so a null parent is rejected too, before the PrintStream is
    // checked.
    if (!(parent instanceof Role))
      throw new BusinessObjectException(
        "Only Role objects may be specified as the parent.");

    // whereClause and orderBy are dropped, because loadRoleRate returns a single RoleRate with
    // nothing to filter or sort.
    exportRoleRates(ps, null, (Role)parent, fields);
  }


  /**
   * Exports the specified RoleRate objects to an XML file.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the RoleRate objects to return
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields,
                ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because any non-null objectIds selects the ID-based load.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    exportRoleRates(ps, objectIds, null, fields);
  }

  /**
   * One of objectIds and parentRole is expected to be set, and objectIds takes precedence.
   */
  private void exportRoleRates(PrintStream    ps,
                               ObjectId[]     objectIds,
                               Role           parentRole,
                               String[]       fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The resolved set replaces the caller's array, so the load and the written elements match.
    Set<String> hsFields = selectFields(
                             fields,
                             getSupportedFields(),
                             RoleRate.getDefaultXMLExportFields(),
                             false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try {
      // Write the XML header
      writeXmlHeader(ps);

      // Retrieve the objects
      if (objectIds != null)
      {
        // Loading by ID can return several objects, so they go through exportAll.
        BOIterator<RoleRate> boi = RoleRate.load(session, fields, objectIds);

	// Write out the resulting objects
	exportAll(ps, boi, 1, hsFields, null);
      }
      else
      {
        // The parent path yields one object, which exportObject writes at the same level 1 that
        // exportAll uses.
        RoleRate rolerate = parentRole.loadRoleRate(fields); 
        exportObject(ps, 1, rolerate, hsFields, null);                   
      }

      // Write out the XML footers
      writeRootClose(ps);
    }
    finally
    {
      // The stream is flushed whether or not an exception occurs. It is not closed and stays the
      // caller's.
      ps.flush();
    }
  }
}
