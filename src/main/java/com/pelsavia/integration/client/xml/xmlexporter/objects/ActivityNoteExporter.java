/*
 * Exports activity notes as XML to a PrintStream. Inputs are checked first, then the requested
 * fields are resolved against the supported and writable sets. The header is written, the notes
 * matching the where clause are loaded in the given order and written one by one, and the footer
 * closes the output. No writeDetails override exists here, so notes carry no extra detail section
 * from this class.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityNoteExporter extends BusinessObjectXmlExporter
{
  protected ActivityNoteExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportActivityNotes(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportActivityNotes(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Unlike the activity expense exporter, this call passes false as the last flag. The array
    // form of the resolved set is what the load receives, keeping the loaded and written fields
    // the same.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), ActivityNote.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // An exception after this point skips the footer, but the finally block still flushes
      // whatever was written.
      writeXmlHeader(ps);

      BOIterator<ActivityNote> boi =
        session.getEnterpriseLoadManager().loadActivityNotes(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }
}
