/*
 * Produces an XML document of document categories on a PrintStream. The public export call goes to
 * a private routine that rejects a null session or stream, merges the requested fields with the
 * supported and writable sets, loads matching categories by the where and order-by clauses, and
 * writes header, objects and footer in that order. The resolved field set is shared by the load
 * and the writer. The stream is flushed however the routine ends.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class DocumentCategoryExporter extends BusinessObjectXmlExporter
{
  protected DocumentCategoryExporter(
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
    exportDocumentCategories(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportDocumentCategories(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    // Checked before the try so that the finally block's flush always has a stream.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Both flags are false here; the returned set becomes the single source of field names for
    // loading and writing.
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      DocumentCategory.getWritableFields(), 
      false, 
      false);

    // The load method needs an array, so the set is copied; a Set holds each name once, so the
    // array has no repeats.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Comes before the load, so a load exception leaves the header unmatched by a footer.
      writeXmlHeader(ps);

      BOIterator<DocumentCategory> boi = session.getEnterpriseLoadManager().loadDocumentCategories(
        fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Runs after success or failure, pushing out partial XML without closing the stream.
      ps.flush();
    }
  }
}
