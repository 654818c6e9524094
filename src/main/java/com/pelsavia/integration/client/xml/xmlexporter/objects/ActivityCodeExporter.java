/*
 * Writes activity codes as one XML document to a caller-supplied PrintStream. The public export
 * method hands straight to a private routine that checks the session and stream, settles the field
 * list, and then emits the header, the loaded objects and the footer, in that order. The same
 * resolved field set is used for the server load and for writing the XML, so each written field
 * has been requested. The stream is flushed on every exit, including failures.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityCodeExporter extends BusinessObjectXmlExporter
{
  protected ActivityCodeExporter(
    Session     session, 
    XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    exportActivityCodes(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportActivityCodes(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // Verify parameters.
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    // This check sits before the try block, so the flush in the finally clause never runs against
    // a null stream.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ActivityCode.getWritableFields(), 
      false, 
      false);

    // The load call takes a String[], so the set is copied into an array, while writeObjects keeps
    // the Set; because a Set holds each name once, a field asked for twice is loaded once.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before anything is loaded, so a load failure leaves a header with no
      // footer on the stream.
      writeXmlHeader(ps);

      BOIterator<ActivityCode> boi = session
        .getEnterpriseLoadManager().loadActivityCodes(
          fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Runs even when loading or writing throws, pushing out whatever was already written; flush
      // does not close the stream, which stays the caller's to close.
      ps.flush();
    }
  }
}
