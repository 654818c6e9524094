package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for exporters on the Global Preference Business Object.
 *
 */
public abstract class GlobalPreferencesBaseExporter extends BusinessObjectExporter
{
  // Primary constructor.
  
  protected GlobalPreferencesBaseExporter(Session session,
                                    SpacingCache sc)
  {
    super(session, sc);
  }
  
  /**
   * Validates the requested fields, then loads the global preferences and
   * exports them. The Where Clause and Order By values are not used.
   */
  public void exportByWhereClause(PrintStream ps, String[] fields,
                                  String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");    

    // Requested fields are checked against this exporter's field set before loading.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
                                          GlobalPreferences.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);
      
      // Write the opening tag of the business object element
      
      writeOpeningTag(ps, 1, getBOName());
      
      // Global preferences are a single object, so there is no iterator, where clause or ordering.
      GlobalPreferences globalPreferences = 
          m_session.getEnterpriseLoadManager().
          loadGlobalPreferences(fields);

      // Spacing 2 nests the fields inside the element opened at level 1.
      exportFields(ps, globalPreferences, hsFields, getSpacing(2));

      // Write the closing tag of the business object element
      writeClosingTag(ps, 1, getBOName());
      
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushes but does not close; the caller still owns the stream.
      ps.flush();
    }
  }
}
