package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports the GlobalPreferences business object.
 */
public abstract class GlobalPreferencesBaseExporter extends BusinessObjectExporter
{
  /**
   * Sole constructor.
   *
   * @param session the session object
   */
  protected GlobalPreferencesBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Performs the export.
   *
   * @param ps the PrintStream to write to
   * @param parent the parent-object
   * @param fields the name of the fields for the exported object
   * @param sWhereClause the where-clause to filter out the results
   * @param sOrderBy the order-by clause to determine the order of the results
   * @exception IllegalArgumentException if invalid arguments are specified
   * @exception ServerException if an error occurred on the server
   * @exception NetworkException if a network error occurred
   * @exception BusinessObjectException if an error occurred in the Integration
   *            API client
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Validation happens before anything is written, so a bad call leaves the stream untouched;
    // the parent, where-clause and order-by are not used for this singleton object.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Validate fields and reinitialize array with valid fields if necessary
    Set<String> hsFields =
      validateFields(fields,getFieldsSet(),
                     GlobalPreferences.getDefaultXMLExportFields(),
                     false, false);
    // The load below gets the validated field names, which may differ from the caller's array, so
    // the server is asked only for fields this exporter knows.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Header, the one root element, then the root closing tag must come in this order or the
      // document is not well formed.
      writeHeader(ps);

      // Open the root element for the object.
      writeOpeningTag(ps, 1, getBOName());

      // There is only one GlobalPreferences object, so it is loaded directly rather than through
      // an iterator.
      GlobalPreferences globalPreferences =
        m_session.getGlobalObjectManager().loadGlobalPreferences(fields);

      // Export the specified fields.
      exportFields(ps, globalPreferences, hsFields, getSpacing(2));
      
      // Close the root element for the object.
      writeClosingTag(ps, 1, getBOName());
      
      writeRootClosingTag(ps);
    }
    finally
    {
      // Runs even when loading or writing throws, so whatever was already written reaches the
      // stream; the stream is flushed, not closed, because the caller owns it.
      ps.flush();
    }
  }
}
