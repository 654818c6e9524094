package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ProjectCodeUserExporter</code> is responsible for exporting the XML
 * representation of ProjectCodeUser objects.
 */
public abstract class ProjectCodeUserExporter extends BusinessObjectXmlExporter
{

  /**
   * Constructs the XML exporter for the ProjectCodeUserExporter.
   *
   * @param session The <code>Session</code> from which the business object
   *    instances will be retrieved.
   * @param sc XML formatter
   *
   */

  protected ProjectCodeUserExporter(final Session session, final XMLFormatter sc)
  {
    super(session, sc);
  }


  /**
   * Exports all ProjectCodeUser instances that match the specified <code>where clause</code>
   * and <code>order by</code> to the given <code>PrintStream</code>.
   */
  @Override
  public void export(final PrintStream   ps,
                            final String[]    fields,
                            final String      sWhereClause,
                            final String      sOrderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeProjectCodeUsers(ps, fields, sWhereClause, sOrderByClause);
  }

  private void writeProjectCodeUsers(final PrintStream ps,
                                         final String[] fields,
                                         final String   sWhereClause,
                                         final String   sOrderByClause)
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Both checks run before the header is written, so invalid arguments produce no output at all.
    if (session == null) {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null) {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
    /*
     * Validate that we have a list of fields to load.
     */
    Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                              ProjectCodeUser.getWritableFields(), false, false);
    // The array goes to the loader and the set to writeObjects, so the fields loaded and the
    // fields written come from one resolved list.
    String[] theFields = hsFields.toArray(new String[hsFields.size()]);
    try {
      /*
       * Print everything out.
       */
      writeXmlHeader(ps);

      // ProjectCodeUser records are loaded enterprise-wide, with no parent object, using only the
      // where and order-by clauses.
      BOIterator<ProjectCodeUser> boi =
        session.getEnterpriseLoadManager().loadProjectCodeUsers(theFields,
        sWhereClause, sOrderByClause);

      writeObjects(ps, boi, 1, hsFields, null);
      writeXmlFooter(ps);
    }
    finally {
      // The flush in finally runs on both success and failure, so partial output reaches the
      // stream. Exceptions still reach the caller.
      ps.flush();
    }
  }
}
