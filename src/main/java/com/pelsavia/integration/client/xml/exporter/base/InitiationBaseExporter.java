package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Classes that extend this base class are responsible for exporting
 * the Initiation business object into an XML document.
 */
public abstract class InitiationBaseExporter extends BusinessObjectExporter
{ 
  /**
   * Sole constructor.
   *
   * @param    session The session to use to connect to the server.
   */
  protected InitiationBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  ////////////////////////////////////////////////
  // BusinessObjectExporter's abstract methods. //
  ////////////////////////////////////////////////

  /**
   * Performs the export.
   *
   * @exception IllegalArgumentException If invalid arguments are specified.
   * @exception ServerException If an error occurred on the server.
   * @exception NetworkException If a network error occurred.
   * @exception BusinessObjectException If an error occurred in the Integration
   * API client.
   */
  public void exportByWhereClause(
    PrintStream        ps,
    BusinessObject     parent,
    String[]           fields,
    String             sWhereClause,
    String             sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Initiations have no parent, so the parent argument is dropped and a null ObjectId array
    // selects the where-clause path.
    processExportInitiations(ps, null, fields, sWhereClause, sOrderBy);
  }  

  public void exportByObjectId(
    PrintStream  ps,
    String[]     fields,
    ObjectId[]   objIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Empty arrays are rejected because passing null through would switch the helper to the
    // unfiltered where-clause export.
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    processExportInitiations(ps, objIds, fields, null, null);
  }

  ///////////////////////////////
  // Private instance methods. //
  ///////////////////////////////

  /**
   * Exports Initiations by ObjectId or by where clause and optional ordering.
   *
   * @param    ps Stream to write to.
   * @param    objIds The ObjectIds to export, or null to use the where-clause.
   * @param    fields The name of the fields for the exported initiations.
   * @param    sWhereClause The where-clause to filter the results
   * @param    sOrderBy The order-by clause to determine the order of the results
   *
   * @exception ServerException If an error occurred on the server.
   * @exception NetworkException If a network error occurred.
   * @exception BusinessObjectException If an error occurred in the Integration
   * API client.
   */
  private void processExportInitiations(
    PrintStream ps,
    ObjectId[]  objIds,
    String[]    fields,
    String      sWhereClause,
    String      sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Checked before any output so an invalid call writes nothing to the stream.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Validate fields and reinitialize array with valid fields if necessary

    Set<String> hsFields =
      validateFields(fields,
                     getFieldsSet(),
                     Initiation.getDefaultXMLExportFields(),
                     false,
                     false);

    // Loaders get the validated names, keeping the loaded fields in line with the set the
    // collection export writes.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Header first, root closing tag last, so the document is well formed even when the iterator
      // is empty.
      writeHeader(ps);
	
      BOIterator<Initiation> boi;


      // If there is a list of ObjectIds to export, we get our collection of
	  // Initiations by reading them in from the DB. Otherwise, we get 
	  // all our Initiations from the GlobalObjectManager, using the
	  // specified where-clause.

      if (objIds != null)
      {
        // The where-clause and order-by are null on this path and play no part.
        boi = Initiation.load(m_session, fields, objIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().
                        loadInitiations(fields, sWhereClause, sOrderBy);
      }

      // Level 1 puts each Initiation directly beneath the root element.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, /*parent*/ null);
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushes partial output even when an exception escapes; the caller still owns and closes
      // the stream.
      ps.flush();
    }
  }
}
