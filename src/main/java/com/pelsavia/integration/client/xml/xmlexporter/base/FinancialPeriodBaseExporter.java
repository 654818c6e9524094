package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for exporters on the Financial Period Business Object.
 *
 */
public abstract class FinancialPeriodBaseExporter extends BusinessObjectExporter
{
  // Primary constructor.
  
  protected FinancialPeriodBaseExporter(Session session,
                                    SpacingCache sc)
  {
    super(session, sc);
  }
  
  /**
   * This function wraps a processExport function by calling it with the
   * given values.
   */
  public void exportByWhereClause(PrintStream ps, String[] fields,
                                  String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Session and stream checks are made in the called method, not here.
    processExportFinancialPeriods(ps, fields, sWhereClause,
                                  sOrderBy);
  }
  
  /**
   * Validates the requested fields, then loads the financial periods matching
   * the Where Clause and exports them.
   * 
   * @exception IllegalArgumentException Thrown when Session or PrintStream
   *     are null.
   * @exception ServerException, NetworkException, BusinessObjectException All
   *     exceptions thrown by the server are passed through.
   */
  private void processExportFinancialPeriods(PrintStream ps, String[] fields,
                                         String sWhereClause,
                                         String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");    
    
    // Requested fields are checked against this exporter's field set. The export then works from
    // the validated set, not the caller's array.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
                                          FinancialPeriod.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    try
    {
      // Header and root closing tag bracket the whole collection. If loading or exporting throws,
      // the root is left unclosed, but what was written is still flushed.
      writeHeader(ps);
      
      BOIterator<FinancialPeriod> boi =
        m_session.getEnterpriseLoadManager()
        .loadFinancialPeriods(fields, sWhereClause,
                          sOrderBy);
      
      // Spacing multiple 1 puts each period directly under the root element. No child exporter is
      // passed, so only the periods' own fields are written.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
      
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushes but does not close; the caller still owns the stream.
      ps.flush();
    }
  }
}
