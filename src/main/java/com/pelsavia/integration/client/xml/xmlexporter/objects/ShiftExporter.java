/*
 * Exports shifts, each with its shift periods, to XML on a PrintStream. export delegates to
 * exportRecords, which checks the session and stream, resolves the field set, writes the header,
 * loads the matching shifts, and writes them with writeObjects and the footer. The overridden
 * writeExtraDetails handles each shift's periods. It builds a ShiftPeriodExporter from the shared
 * session and spacingCache, loads the periods with that exporter's field names, and writes them
 * through it. The stream is flushed in a finally block.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftPeriodExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ShiftExporter extends BusinessObjectXmlExporter
{

  /*======================================================================
   * Constructors
   *======================================================================*/

  /**
   *  Construct a ShiftExporter.
   *
   *  @param  session  The integration session.  Must not be <code>null</code>.
   *  @param  formatter  The formatter.
   */
  protected ShiftExporter(final Session session,
                          final XMLFormatter formatter)
  {
    // Nothing is checked here; the session is tested in exportRecords and again in
    // writeExtraDetails.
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
    // These tests precede the header, so bad arguments fail before anything is written.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.") ;
    }

    // The set, from the requested, supported and Shift writable fields, controls the shift fields
    // loaded and written; period fields are chosen separately in writeExtraDetails.
    Set<String> hsFields = resolveFields (fields,
                                          getSupportedFields (),
                                          Shift.getWritableFields (),
                                          false, false) ;

    // The loader takes an array, so the set is copied into one of the same size, in iteration
    // order.
    fields = hsFields.toArray (new String[hsFields.size ()]) ;

    try
    {
      // The header goes out before the load, so a load failure leaves a header without a footer.
      writeXmlHeader (ps) ;

      BOIterator<Shift> boi = session.getEnterpriseLoadManager ()
          .loadShifts (fields, sWhereClause, sOrderBy) ;

      writeObjects (ps, boi, 1, hsFields, null) ;

      writeXmlFooter (ps) ;
    }
    finally
    {
      // Flushed in finally, so partial output is pushed out before any exception propagates.
      ps.flush () ;
    }
  }

  /*======================================================================
   * Overridden methods
   *======================================================================*/

  /**
   *  Writes the shift periods of a shift.
   */
  @Override
  protected void writeExtraDetails(PrintStream ps, BusinessObject bo,
                                   Set<String> fields, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This override can be reached without going through exportRecords, so the session is checked
    // again before the shift period exporter is built from it.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    // The cast requires bo to be a Shift; another type would throw ClassCastException.
    Shift shift = (Shift)bo ;

    // A new ShiftPeriodExporter is created for each shift and shares this exporter's session and
    // spacingCache.
    ShiftPeriodExporter shiftPeriodExporter = new ShiftPeriodExporter (session, spacingCache) ;

    // The periods are loaded with the period exporter's own field names and no where clause or
    // order, so the caller's filters and field choices do not apply to them.
    BOIterator<ShiftPeriod> boiShiftPeriods = shift.loadShiftPeriods (shiftPeriodExporter.getFieldNames (), null, null) ;

    // When a shift has no periods, nothing is written for them.
    if (boiShiftPeriods.hasNext ())
    {
      // The periods are written at the same spacing multiple this method received, using the
      // period exporter's supported fields.
      shiftPeriodExporter.writeObjects (ps, boiShiftPeriods, iSpacingMultiple,
                                        shiftPeriodExporter.getSupportedFields (),
                                        null) ;
    }
  }
}
