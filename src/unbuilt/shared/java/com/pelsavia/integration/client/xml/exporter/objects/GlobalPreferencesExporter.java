package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SerializationContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
  * Exports the global preferences object to an XML InstanceDocument.
  */
public abstract class GlobalPreferencesExporter extends AbstractXMLExporter
{
  protected GlobalPreferencesExporter(Session session, SerializationContext sc)
  {
    super(session, sc);
  }

  /**
    * Exports the current global preferences to an XML InstanceDocument.
    *
    * @param ps
    *   Stream to receive exported data.
    * @param parentObject
    *   Unused.
    * @param fields
    *   Field names to use as element nodes. Specify null to use default set.
    * @param whereClause
    *   Unused.
    * @param orderByClause
    *   Unused.
    *
    * @throws com.pelsavia.integration.network.NetworkException
    *   If communication with the server fails.
    * @throws com.pelsavia.ServerException
    *   thrown by the distant server.
    * @throws com.pelsavia.integration.client.bo.BusinessObjectException
    *   If illegal method or data was used.
    * @throws IllegalArgumentException
    *   If the session or the stream is null.
    */
  @Override
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    //
    // Ensure session and stream validity.
    //
    if(this.session == null)
    {
      // Checked before the header, so nothing is written on a null session or stream.
      // parentObject, whereClause and orderByClause are never read.
      throw new IllegalArgumentException("Session may not be null.");
    }
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    //
    // Resolve the field list.
    //
    Set<String> hsFields = selectFields(
      fields,
      getSupportedFields(),
      GlobalPreferences.getDefaultXMLExportFields(),
      false,
      false);
    // The load requests exactly the resolved set that writeFields later writes.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      //
      // Header and root element.
      //
      writeXmlHeader(ps);

      //
      // Results.
      //
      writeOpenTag(ps, 1, getElementName());
      // There is one preferences object, so it is loaded and written directly at indent 1 with its
      // fields at padding 2, with no iterator.
      GlobalPreferences globalPreferences = this.session.getGlobalObjectManager().loadGlobalPreferences(fields);

      writeFields(
        ps,
        globalPreferences,
        hsFields,
        padding(2));
      writeCloseTag(ps, 1, getElementName());

      //
      // Close root element.
      //
      writeRootClose(ps);
    }
    finally
    {
      // Flushed in finally so partial output reaches the stream even when loading or writing
      // throws.
      ps.flush();
    }
  }
}
