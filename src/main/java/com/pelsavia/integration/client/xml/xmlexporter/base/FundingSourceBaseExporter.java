package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for exporters on the Funding Source Business Object.
 *
 */
public abstract class FundingSourceBaseExporter extends BusinessObjectExporter
{
  // Primary constructor.
  
  protected FundingSourceBaseExporter(Session session,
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
    processExportFundingSources(ps, fields, sWhereClause,
                                  sOrderBy);
  }
  
  /**
   * Validates the requested fields, then loads the funding sources matching
   * the Where Clause and exports them.
   * 
   * @exception IllegalArgumentException Thrown when Session or PrintStream
   *     are null.
   * @exception ServerException, NetworkException, BusinessObjectException All
   *     exceptions thrown by the server are passed through.
   */
  private void processExportFundingSources(PrintStream ps, String[] fields,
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
                                          FundingSource.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    try
    {
      // Header and root closing tag bracket the whole collection. If loading or exporting throws,
      // the root is left unclosed, but what was written is still flushed.
      writeHeader(ps);
      
      BOIterator<FundingSource> boi =
        m_session.getEnterpriseLoadManager()
        .loadFundingSources(fields, sWhereClause,
                          sOrderBy);
      
      // Spacing multiple 1 puts each funding source directly under the root element. No child
      // exporter is passed, so only the sources' own fields are written.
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
