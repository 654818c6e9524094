/*
 * Exports user-defined field codes as XML. The private routine checks its arguments, resolves
 * fields against the supported and writable UDFCode fields, writes the header, passes codes loaded
 * through the session's enterprise load manager to writeObjects, writes the footer, and flushes in
 * a finally block. The class is abstract, so a subclass supplies the remaining members.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UdfCodeExporter extends BusinessObjectXmlExporter
{
  protected UdfCodeExporter(Session session, XMLFormatter spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  public void export(PrintStream ps,
                            String[] fields,
                            String sWhereClause,
                            String sOrderBy) throws ServerException, NetworkException, 
                                                    BusinessObjectException
  {
    exportUdfCodes(ps, fields, sWhereClause, sOrderBy);
  }
  
  /**
   * @param fields Array of field names to include in export.
   * @param sWhereClause where clause to filter data
   * @param sOrderBy sort criteria
   */
  private void exportUdfCodes(PrintStream ps,
                              String[] fields,
                              String sWhereClause,
                              String sOrderBy) throws ServerException, NetworkException, 
                                                      BusinessObjectException
  {
    // A null session or a null stream fails with IllegalArgumentException. Both checks run before
    // field resolution or any output.
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    //ensure required fields
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), UDFCode.getWritableFields(), false, false);
    // The array sent to the loader and the set passed to writeObjects hold the same fields.
    fields = hsFields.toArray(new String[hsFields.size()]);
        
    try
    {
      writeXmlHeader(ps);

      //load objects from database
      BOIterator<UDFCode> boi = session.getEnterpriseLoadManager().loadUDFCodes(fields, sWhereClause, sOrderBy);      
      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Flushes even when loading or writing fails, without closing the caller's stream.
      ps.flush();
    }    
  }
}
