package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ResourceRoleExporter</code> is responsible for exporting the XML
 * representation of ResourceRole objects.
 */
public abstract class ResourceRoleExporter extends BusinessObjectXmlExporter
{

  /**
   * Constructs the XML exporter for the ResourceRoleExporter.
   *
   * @param session The <code>Session</code> from which the business object
   *    instances will be retrieved.
   * @param sc XML formatter
   *
   */

  protected ResourceRoleExporter(final Session session, final XMLFormatter sc)
  {
    super(session, sc);
  }

  /**
   * Exports all ResourceRole instances that match the specified <code>where clause</code>
   * and <code>order by</code> to the given <code>PrintStream</code>.
   */
  @Override
  public void export(final PrintStream   ps,
                            final String[]    fields,
                            final String      sWhereClause,
                            final String      sOrderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeResourceRoles(ps, fields, sWhereClause, sOrderByClause);
  }

  private void writeResourceRoles(final PrintStream ps,
                                  final String[] fields,
                                  final String   sWhereClause,
                                  final String   sOrderByClause)
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {

    // Both checks run before anything is written to the stream.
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
                              ResourceRole.getWritableFields(), false, false);
    // The loader takes an array while writeObjects takes the set, and both come from the same
    // resolved fields, so what is loaded matches what is written.
    String[] theFields = hsFields.toArray(new String[hsFields.size()]);
    try {
      /*
       * Print everything out.
       */
      writeXmlHeader(ps);

      // Loads across the whole enterprise with no parent object, filtered and ordered only by the
      // given clauses.
      BOIterator<ResourceRole> boi = session.getEnterpriseLoadManager().loadResourceRoles(theFields,
        sWhereClause, sOrderByClause);

      writeObjects(ps, boi, 1, hsFields, null);
      writeXmlFooter(ps);
    }
    finally {
      // Flushing in finally pushes out any partial output even when loading or writing throws. The
      // exception is not caught here.
      ps.flush();
    }
  }
}
