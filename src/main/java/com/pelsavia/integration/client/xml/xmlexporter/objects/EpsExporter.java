/*
 * Exports EPS records as XML to a PrintStream, with an optional summarized spread. export and
 * exportWithSpread both funnel into one private routine, and whether spreadFields is null decides
 * which load call it makes. Each written EPS gets a detail section holding its UDF values followed
 * by its spread. A spread that cannot be obtained or written is silently left out.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

public abstract class EpsExporter extends BusinessObjectXmlExporter
{
  protected EpsExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passing null spread fields is what selects the plain loadEPS path below; the period type,
    // dates and cumulative flag are then unused.
    exportEps(ps, fields, sWhereClause, sOrderBy, null, null, null, null, false);
  }

  @Override
  public void exportWithSpread(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulativeSpread)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Rejecting both null and empty arrays means a call from here always reaches the spread load
    // with at least one field. A null here must not slip through, or it would quietly fall back to
    // the plain load.
    if (spreadFields == null || spreadFields.length == 0)
    {
      throw new BusinessObjectException("At least one spread field must be specified.");
    }

    exportEps(ps, fields, sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate,
      bIncludeCumulativeSpread);
  }

  private void exportEps(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulativeSpread)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The last flag is true, as for the activity expense and project issue exporters. The resolved
    // array replaces fields so both load variants request the same fields that are later written.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), EPS.getWritableFields(), false, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Written before either load, so a failing load leaves a header without a footer; the
      // finally block still flushes it.
      writeXmlHeader(ps);

      BOIterator<EPS> boi;
      // Null selects the plain load; any non-null array, which from exportWithSpread is never
      // empty, selects the summarized spread load with the period, date range and cumulative flag.
      if (spreadFields == null)
      {
        boi = session.getEnterpriseLoadManager().loadEPS(fields, sWhereClause, sOrderBy);
      }
      else
      {
        boi = session.getEnterpriseLoadManager().loadEPSWithSummarizedSpread(fields, sWhereClause,
          sOrderBy, spreadFields, periodType, startDate, endDate, bIncludeCumulativeSpread);
      }

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }

  /**
   * Write the UDF values and the spread of an EPS.
   *
   * @param ps     The PrintStream to use for output.
   * @param bo     The BusinessObject to write.
   * @param hsFields The Set of fields to include.
   * @param iSpacingMultiple  The spacing to put in front of each element.
   */
  @Override
  protected void writeDetails(PrintStream ps, BusinessObject bo, Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeUdfValues(ps, bo, iSpacingMultiple);

    // The cast assumes the iterator yields only EPS objects, which holds for both loads in
    // exportEps. The UDF values are always written before the spread.
    writeEpsSpread(ps, (EPS) bo, hsFields, iSpacingMultiple);
  }

  private void writeEpsSpread(PrintStream ps, EPS eps, Set<String> hsFields, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a BusinessObjectException is swallowed, whether it comes from getEPSSpread or from
    // writeSpread; server and network exceptions still propagate and end the export.
    try
    {
      writeSpread(ps, eps.getEPSSpread(), iSpacingMultiple);
    }
    catch (BusinessObjectException e)
    {
      /* Ignore. The spread is simply not written if it is not available for this EPS. */
    }
  }
}
