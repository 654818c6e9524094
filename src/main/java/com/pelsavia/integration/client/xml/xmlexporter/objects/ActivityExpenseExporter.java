/*
 * Exports activity expenses as XML to a PrintStream. export hands off to a private routine that
 * checks its inputs, resolves the requested field names against the supported and writable sets,
 * and writes the header. It then loads the matching expenses, streams them through the inherited
 * writeObjects and writes the footer. Each expense's detail section carries its UDF values through
 * the writeDetails override.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityExpenseExporter extends BusinessObjectXmlExporter
{
  protected ActivityExpenseExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportActivityExpenses(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportActivityExpenses(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Both null checks run before anything is written, so a bad argument leaves the stream
    // untouched.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The last flag is true here, as in the EPS and project issue exporters. The resolved set is
    // turned back into an array so the load requests exactly the fields that writeObjects is later
    // given.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), ActivityExpense.getWritableFields(), false, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header goes out before the load. If loading or writing throws, the stream holds a
      // header with no footer, and the finally block still flushes that partial output.
      writeXmlHeader(ps);

      BOIterator<ActivityExpense> boi =
        session.getEnterpriseLoadManager().loadActivityExpenses(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }

  /**
   * Write the UDF values of an Activity Expense.
   *
   * @param ps     The PrintStream to use for output.
   * @param bo     The BusinessObject to write.
   * @param hsFields The Set of fields to include.
   * @param iSpacingMultiple The spacing to put in front of each element.
   */
  @Override
  protected void writeDetails(PrintStream ps, BusinessObject bo, Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only UDF values are written as details; hsFields is accepted but not consulted here.
    writeUdfValues(ps, bo, iSpacingMultiple);
  }
}
