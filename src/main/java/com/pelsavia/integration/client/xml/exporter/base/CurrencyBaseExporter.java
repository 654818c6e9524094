/*
 * Exports Currency objects as XML to a PrintStream, selected either by explicit ObjectIds or by
 * where and order-by clauses handed to the session's global object manager. Both public methods
 * reduce to one private routine that checks the session and stream, settles the field list, writes
 * the header, exports the loaded currencies as a flat collection and writes the root closing tag.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class CurrencyBaseExporter extends BusinessObjectExporter
{
  protected CurrencyBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Export Currency objects.
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
   // The parent argument plays no part; currencies are loaded globally.
   processExportCurrencies(ps, null, fields, whereClause, orderByClause);
  }

  /**
   * Export Currency objects.
   */
  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] specificIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null array must be refused here because inside the private routine null means load by
    // clauses instead.
    if( (specificIds == null) ||
        (specificIds.length == 0) )
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    processExportCurrencies(ps, specificIds, fields, null, null);
  }

  private void processExportCurrencies(
    PrintStream ps,
    ObjectId[] specificIds,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    Set hsFields = validateFields(
      fields,
      getFieldsSet(),
      Currency.getDefaultXMLExportFields(),
      false,
      false
    );

    // Reassigning fields from the validated set makes the load request match the exported
    // elements.
    fields = (String[])hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Write the header
      writeHeader(ps);

      BOIterator boi = null;

      // Explicit ids take priority; the clauses, which may be null, are used only when no ids were
      // given.
      if(specificIds != null)
      {
        boi = Currency.load(m_session, fields, specificIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().loadCurrencies(fields, whereClause, orderByClause);
      }

      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushes on both normal and exceptional exit; after a failure the root closing tag is
      // missing from the output.
      ps.flush();
    }
  }
}
