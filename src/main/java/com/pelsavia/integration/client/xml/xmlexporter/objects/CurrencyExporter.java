/*
 * Exports currencies as XML to a PrintStream, following a fixed order of steps. First it checks
 * the session and stream, then it resolves the requested fields against the supported and writable
 * sets. It writes the header, loads the currencies matching the where clause and order, writes
 * each one through writeObjects, and finishes with the footer. The stream is flushed whether or
 * not the export succeeds.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class CurrencyExporter extends BusinessObjectXmlExporter
{
  protected CurrencyExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportCurrencies(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportCurrencies(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // These checks come before the header, so invalid input produces an IllegalArgumentException
    // and no output.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Resolution happens before loading, and fields is replaced by the resolved array so the
    // server is asked only for fields that will be written.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), Currency.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // If the load or write fails, the header is left without a footer; the flush in finally
      // still runs.
      writeXmlHeader(ps);

      BOIterator<Currency> boi = session.getEnterpriseLoadManager().loadCurrencies(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }
}
