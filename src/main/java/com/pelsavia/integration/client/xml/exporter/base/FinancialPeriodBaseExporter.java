package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export helper methods for exporting FinancialPeriod information.
 */
public abstract class FinancialPeriodBaseExporter extends BusinessObjectExporter
{
  /*--------------------------------------------------------------------------

    Protected Constructor
  
  --------------------------------------------------------------------------*/

  /**
   * Protected constructor for initialization by clients.
   * 
   * @param session  the current user session
   */
  protected FinancialPeriodBaseExporter(
    Session session,
    SpacingCache sc)
  {
    super(session, sc);
  }

  /*--------------------------------------------------------------------------

    Public Methods
  
  --------------------------------------------------------------------------*/

  /**
   * Exports FinancialPeriod objects found by performing a query based on the
   * specified <b>where </b> and order by clauses to the specified
   * <code>PrintStream</code>.
   * <p>
   * This method generates XML to the specified <code>PrintStream</code> that
   * describes the FinancialPeriods specified by the query. The data generated
   * for each FinancialPeriod object is controlled by the field names
   * provided.
   * <p>
   * Field names correspond to data element names within the XML document.
   * Unknown field names will be ignored.
   * 
   * @param ps                        the PrintStream to write to
   * @param unused                    the parent object is unused
   * @param strFields                 the fields to be exported
   * @param strWhereClause            the <b>where </b> clause defining
   *                                  FinancialPeriods to include
   * @param strOrderByClause          the order by clause used to order the
   *                                  exported FinancialPeriods
   * 
   * @exception IllegalArgumentException    thrown if invalid arguments are
   *                                        passed
   * @exception ServerException             thrown if internal errors occur on
   *                                        the server
   * @exception BusinessObjectException     thrown if internal errors occur in
   *                                        business object (e.g. converted
   *                                        versions of persistant objects)
   * @exception NetworkException            thrown if internal communication
   *                                        errors occur or objects cannot be
   *                                        found on the server
   * 
   * @see com.pelsavia.integration.client.bo.object.FinancialPeriod
   * @see com.pelsavia.integration.client.bo.object.FinancialPeriod#load
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject unused,
    String[] strFields,
    String strWhereClause,
    String strOrderByClause)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // The parent argument is ignored; financial periods are queried through the session's global
    // object manager.
    processExportFinancialPeriods(
      ps,
      null,
      strFields,
      strWhereClause,
      strOrderByClause);
  }

  /**
   * Exports the specified FinancialPeriod objects to the specified
   * <code>PrintStream</code>.
   * <p>
   * This method generates XML to the specified <code>PrintStream</code> that
   * describes the FinancialPeriods specified by the <code>ObjectId</code>
   * array. The data generated for each FinancialPeriod object is controlled by
   * the field names provided.
   * <p>
   * Field names correspond to data element names within the XML document.
   * Unknown field names will be ignored.
   * 
   * @param ps           the PrintStream to write to
   * @param objIds       the FinancialPeriod object ids to be exported
   * @param strFields    the fields to be exported
   * 
   * @exception IllegalArgumentException    thrown if invalid arguments are
   *                                        passed
   * @exception ServerException             thrown if internal errors occur on
   *                                        the server
   * @exception BusinessObjectException     thrown if internal errors occur in
   *                                        business object (e.g. converted
   *                                        versions of persistant objects)
   * @exception NetworkException            thrown if internal communication
   *                                        errors occur or objects cannot be
   *                                        found on the server
   * 
   * @see com.pelsavia.integration.client.bo.object.FinancialPeriod
   * @see com.pelsavia.integration.client.bo.object.FinancialPeriod#load
   */
  public void exportByObjectId(
    PrintStream ps,
    String[] strFields,
    ObjectId[] objIds)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // A null or empty array is rejected with BusinessObjectException before the session or stream
    // is checked.
    if ((objIds == null) || (objIds.length == 0))
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    // A non-null ObjectId array selects the load-by-id branch, so the null clauses are never read.
    processExportFinancialPeriods(ps, objIds, strFields, null, null);
  }

  /*--------------------------------------------------------------------------

    Private Methods
  
  --------------------------------------------------------------------------*/

  /**
   * Does most of the work for
   * {@link #exportByObjectId(PrintStream, String[], ObjectId[])} and
   * {@link #exportByWhereClause(PrintStream, BusinessObject, String[], String, String)}.
   */
  private void processExportFinancialPeriods(
    PrintStream ps,
    ObjectId[] objIds,
    String[] strFields,
    String strWhereClause,
    String strOrderByClause)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // These checks come before any output, so a null session or stream leaves nothing written.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The requested fields are checked against this exporter's field set, with the FinancialPeriod
    // default export fields passed alongside; the result drives both loading and writing.
    Set<String> hsFields = validateFields(
      strFields,
      getFieldsSet(),
      FinancialPeriod.getDefaultXMLExportFields(),
      false,
      false);
    // The loaders take a String array; the array follows the set's order, not the caller's.
    strFields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header precedes the load, so a failed load leaves a header with no root closing tag.
      writeHeader(ps);
      BOIterator<FinancialPeriod> boi;
      if (objIds != null)
      {
        boi = FinancialPeriod.load(m_session, strFields, objIds);
      }
      else
      {
        // With no ObjectIds, the where and order by clauses select periods across the whole
        // database, with no parent scope.
        boi = m_session.getGlobalObjectManager().loadFinancialPeriods(
          strFields,
          strWhereClause,
          strOrderByClause);
      }
      // A spacing multiple of 1 nests each period one level under the root element.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
      writeRootClosingTag(ps);
    }
    finally
    {
      // The flush runs even when an exception propagates, so partial output is not left buffered;
      // the stream stays open.
      ps.flush();
    }
  }
}
