/*
 * Exports activity step template items to XML on a PrintStream. A call to export checks the
 * session and stream, then settles the field set through resolveFields. It writes the XML header,
 * loads the matching items through the session's enterprise load manager using the caller's where
 * clause and order, and writes them with writeObjects followed by the footer. For each item, the
 * overridden writeDetails adds its user defined field values. The class is abstract, so a concrete
 * subclass is needed to use it.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityStepTemplateItemExporter extends BusinessObjectXmlExporter
{

  /*======================================================================
   * Constructors
   *======================================================================*/

  /**
   *  Construct a ActivityStepTemplateItemExporter.
   *
   *  @param  session  The integration session.  Must not be <code>null</code>.
   *  @param  formatter  The formatter.
   */
  protected ActivityStepTemplateItemExporter(final Session session,
                                             final XMLFormatter formatter)
  {
    // This constructor tests nothing itself; the null session check is made in exportRecords when
    // export runs.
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
    // All of the work, including argument checks, happens in exportRecords.
    exportRecords (ps, fields, sWhereClause, sOrderBy) ;
  }

  /*======================================================================
   * Private helper methods
   *======================================================================*/

  private void exportRecords(PrintStream ps, String[] fields,
                             String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Both checks run before writeXmlHeader, so a null session or stream fails with
    // IllegalArgumentException before any XML reaches the output.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.") ;
    }

    // The set is built from the caller's list, the exporter's supported fields and the writable
    // fields of ActivityStepTemplateItem, and it drives both the load and the write so the two
    // stay in step.
    Set<String> hsFields = resolveFields (fields,
                                          getSupportedFields (),
                                          ActivityStepTemplateItem.getWritableFields (),
                                          false, true) ;

    // The loader takes an array, so the set is copied into one sized to it; three resolved names
    // give a three-element array in the set's iteration order.
    fields = hsFields.toArray (new String[hsFields.size ()]) ;

    try
    {
      // The header goes out before the load, so if loading throws, the stream is left holding a
      // header with no footer.
      writeXmlHeader (ps) ;

      BOIterator<ActivityStepTemplateItem> boi = session.getEnterpriseLoadManager ()
          .loadActivityStepTemplateItems (fields, sWhereClause, sOrderBy) ;

      writeObjects (ps, boi, 1, hsFields, null) ;

      writeXmlFooter (ps) ;
    }
    finally
    {
      // Because this is in finally, whatever was written, including a partial document after a
      // failed load or write, is flushed before any exception propagates.
      ps.flush () ;
    }
  }

  /*======================================================================
   * Overridden methods
   *======================================================================*/

  /**
   *  Writes the user defined field values of a business object.
   *
   *  @param  ps  The output stream.
   *  @param  bo  The business object, an {@link ActivityStepTemplateItem}.
   *  @param  hsFields  The fields being exported.
   *  @param  iSpacingMultiple  The spacing factor.
   */
  @Override
  protected void writeDetails(PrintStream ps, BusinessObject bo,
                              Set<String> hsFields, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only user defined field values are written here; hsFields is not passed on, so the resolved
    // field selection does not affect this part.
    writeUdfValues (ps, bo, iSpacingMultiple) ;
  }
}
