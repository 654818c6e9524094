package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export helper methods for exporting EPS Spending Plans information.
 */
public abstract class EPSSpendingPlanBaseExporter extends BusinessObjectExporter
{
  /*--------------------------------------------------------------------------

    Protected Constructor
  
  --------------------------------------------------------------------------*/

  /**
   * Protected constructor for initialization by clients.
   * 
   * @param session  the current user session
   */
  protected EPSSpendingPlanBaseExporter(
    Session session,
    SpacingCache sc)
  {
    super(session, sc);
  }

  /*--------------------------------------------------------------------------

    Public Methods
  
  --------------------------------------------------------------------------*/

  /**
   * Exports EPS Spending Plan objects found by performing a query based on the
   * specified <b>where</b> and order by clauses to the specified
   * <code>PrintStream</code>.
   * <p>
   * This method generates XML to the specified <code>PrintStream</code> that
   * describes the EPS Spending Plans specified by the query. The data
   * generated for each EPS Spending Plan object is controlled by the field
   * names provided.
   * <p>
   * Field names correspond to data element names within the XML document.
   * Unknown field names will be ignored.
   * <p>
   * Each EPS Spending Plan provided should provide a <i>parent </i>EPS.
   * 
   * @param ps                    the PrintStream to write to
   * @param parent                the parent object to which the EPS Spending
   *                              Plan(s) belong
   * @param strFields             the fields to be exported
   * @param strWhereClause        the <b>where </b> clause defining EPS Spending
   *                              Plans to include
   * @param strOrderByClause      the order by clause used to order the exported
   *                              EPS Spending Plans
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
   * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan
   * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#load
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] strFields,
    String strWhereClause,
    String strOrderByClause)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // A null parent also fails the instanceof test, so it is rejected here with the same
    // BusinessObjectException instead of reaching the cast below.
    if ((parent instanceof EPS) == false)
      throw new BusinessObjectException(
        "Only EPS objects may be specified as the " + "parent.");
    // Passing null ObjectIds makes the shared method take the where-clause branch and load through
    // this parent EPS.
    processExportEPSSpendingPlans(
      ps,
      null,
      (EPS) parent,
      strFields,
      strWhereClause,
      strOrderByClause);
  }

  /**
   * Exports the specified EPS Spending Plan objects to the specified
   * <code>PrintStream</code>.
   * <p>
   * This method generates XML to the specified <code>PrintStream</code> that
   * describes the EPS Spending Plans specified by the <code>ObjectId</code>
   * array. The data generated for each EPS Spending Plan object is controlled
   * by the field names provided.
   * <p>
   * Field names correspond to data element names within the XML document.
   * Unknown field names will be ignored.
   * 
   * @param ps           the PrintStream to write to
   * @param objIds       the EPS Spending Plan object ids to be exported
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
   * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan
   * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#load
   */
  public void exportByObjectId(
    PrintStream ps,
    String[] strFields,
    ObjectId[] objIds)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // A null or empty array is rejected with BusinessObjectException, not
    // IllegalArgumentException, before the session or stream is checked.
    if ((objIds == null) || (objIds.length == 0))
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    // A non-null ObjectId array makes the shared method load by id, so the null parent and null
    // clauses are never read.
    processExportEPSSpendingPlans(ps, objIds, null, strFields, null, null);
  }

  /*--------------------------------------------------------------------------

    Private Methods
  
  --------------------------------------------------------------------------*/

  /**
   * Does most of the work for
   * {@link #exportByObjectId(PrintStream, String[], ObjectId[])} and
   * {@link #exportByWhereClause(PrintStream, BusinessObject, String[], String, String)}.
   */
  private void processExportEPSSpendingPlans(
    PrintStream ps,
    ObjectId[] objIds,
    EPS parentEPS,
    String[] strFields,
    String strWhereClause,
    String strOrderByClause)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // Both checks run before anything is written, so a null session or stream leaves the output
    // untouched.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The requested fields are checked against this exporter's field set, with the EPS Spending
    // Plan default export fields passed alongside; the resulting set drives both loading and
    // writing.
    Set<String> hsFields = validateFields(
      strFields,
      getFieldsSet(),
      EPSSpendingPlan.getDefaultXMLExportFields(),
      false,
      false);
    // The loaders take a String array, so the validated set is copied back; the array follows the
    // set's order, not the caller's.
    strFields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before the load. If loading or exporting throws, the header stays
      // written without the root closing tag.
      writeHeader(ps);
      BOIterator<EPSSpendingPlan> boi;
      if (objIds != null)
      {
        boi = EPSSpendingPlan.load(m_session, strFields, objIds);
      }
      else
      {
        // Spending plans are loaded from the parent EPS, so the where and order by clauses apply
        // to that EPS's plans.
        boi = parentEPS.loadEPSSpendingPlans(
          strFields,
          strWhereClause,
          strOrderByClause);
      }
      // A spacing multiple of 1 places each plan one level below the root element.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushed in finally so partial output reaches the stream even when an exception propagates;
      // the stream is left open for the caller.
      ps.flush();
    }
  }
}
