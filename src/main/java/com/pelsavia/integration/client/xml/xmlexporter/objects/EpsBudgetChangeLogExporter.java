/*
 * Exports EPS budget change log records to XML on a PrintStream. export hands off to
 * exportRecords, which checks the session and stream and resolves the field set. It then writes
 * the header, loads the matching records through the enterprise load manager with the caller's
 * where clause and order, writes them with writeObjects and closes with the footer. The stream is
 * flushed in a finally block.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class EpsBudgetChangeLogExporter extends BusinessObjectXmlExporter
{

  /*======================================================================
   * Constructors
   *======================================================================*/

  /**
   *  Construct a EpsBudgetChangeLogExporter.
   *
   *  @param  session  The integration session.  Must not be <code>null</code>.
   *  @param  formatter  The formatter.
   */
  protected EpsBudgetChangeLogExporter(final Session session,
                                       final XMLFormatter formatter)
  {
    // No check is made here; a null session is caught only when export reaches exportRecords.
    super(session, formatter) ;
  }

  /*======================================================================
   * Public methods
   *======================================================================*/

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause,
                     String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportRecords (ps, fields, sWhereClause, sOrderBy) ;
  }

  /*======================================================================
   * Private helper methods
   *======================================================================*/

  private void exportRecords(PrintStream ps, String[] fields,
                             String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // These checks run before any output, so a null session or stream leaves the stream untouched.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.") ;
    }

    // The resolved set, built from the requested, supported and EPSBudgetChangeLog writable
    // fields, is used for both loading and writing.
    Set<String> hsFields = resolveFields (fields,
                                          getSupportedFields (),
                                          EPSBudgetChangeLog.getWritableFields (),
                                          false, false) ;

    // The load manager needs an array, so the set is copied into one of matching size, in the
    // set's iteration order.
    fields = hsFields.toArray (new String[hsFields.size ()]) ;

    try
    {
      // The header is written before the load; if the load throws, the output ends after the
      // header with no footer.
      writeXmlHeader (ps) ;

      BOIterator<EPSBudgetChangeLog> boi = session.getEnterpriseLoadManager ()
          .loadEPSBudgetChangeLogs (fields, sWhereClause, sOrderBy) ;

      writeObjects (ps, boi, 1, hsFields, null) ;

      writeXmlFooter (ps) ;
    }
    finally
    {
      // Runs on success and on failure, so partial output is flushed before an exception leaves
      // the method.
      ps.flush () ;
    }
  }
}
