/*
 * Writes the single global preferences object as XML. export checks the session and stream,
 * resolves the field set and writes the header. It then opens an element named by getTagName at
 * level 1, loads the object by field list alone, writes its body at padding level 2 and closes the
 * element before the footer. The stream is flushed in a finally block.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class GlobalPreferencesExporter extends BusinessObjectXmlExporter
{

  /*======================================================================
   * Constructors
   *======================================================================*/

  /**
   *  Construct a GlobalPreferencesExporter.
   *
   *  @param  session  The integration session.  Must not be <code>null</code>.
   *  @param  formatter  The formatter.
   */
  protected GlobalPreferencesExporter(final Session session,
                                      final XMLFormatter formatter)
  {
    super(session, formatter) ;
  }

  /*======================================================================
   * Public methods
   *======================================================================*/

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause,
                     String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null session or stream is rejected before anything is written.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.") ;
    }

    // The resolved set both limits the load and is passed to writeBody, so the loaded and written
    // fields match.
    Set<String> hsFields = resolveFields (fields,
                                          getSupportedFields (),
                                          GlobalPreferences.getWritableFields (),
                                          false, false) ;

    fields = hsFields.toArray (new String[hsFields.size ()]) ;

    try
    {
      writeXmlHeader (ps) ;

      // The opening and closing tags use level 1 while the body is padded at level 2, so the body
      // sits one step deeper than its enclosing element.
      writeOpenTag (ps, 1, getTagName ()) ;

      // loadGlobalPreferences takes only the field array, so sWhereClause and sOrderBy have no
      // effect in this exporter.
      GlobalPreferences globalPreferences = session.getEnterpriseLoadManager ()
          .loadGlobalPreferences (fields) ;

      writeBody (ps, globalPreferences, hsFields,
                   getPadding (2)) ;

      // This is reached only if the load and the body succeed; on an exception the open tag is
      // left unclosed in the output.
      writeCloseTag (ps, 1, getTagName ()) ;

      writeXmlFooter (ps) ;
    }
    finally
    {
      // The flush happens whether export finishes or throws, so any partial document is pushed
      // out.
      ps.flush () ;
    }
  }
}
