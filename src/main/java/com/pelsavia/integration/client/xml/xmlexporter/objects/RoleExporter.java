/*
 * Exports roles to XML on a PrintStream. export delegates to exportRecords, which checks the
 * session and stream, resolves the field set and writes the header. It then loads the matching
 * roles through the enterprise load manager with the caller's where clause and order, writes them
 * with writeObjects and appends the footer, flushing in a finally block. The overridden
 * writeDetails casts each object to Role and writes its project role spreads. A
 * BusinessObjectException raised while writing the spreads is caught inside the helper.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RoleExporter extends BusinessObjectXmlExporter
{

  /*======================================================================
   * Constructors
   *======================================================================*/

  /**
   *  Construct a RoleExporter.
   *
   *  @param  session  The integration session.  Must not be <code>null</code>.
   *  @param  formatter  The formatter.
   */
  protected RoleExporter(final Session session,
                         final XMLFormatter formatter)
  {
    // No check is made here; exportRecords tests the session when export runs.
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
    // All argument checks and output come from exportRecords.
    exportRecords (ps, fields, sWhereClause, sOrderBy) ;
  }

  /*======================================================================
   * Private helper methods
   *======================================================================*/

  private void exportRecords(PrintStream ps, String[] fields,
                             String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // These checks precede the header, so a null session or stream fails with no output written.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.") ;
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.") ;
    }

    // The set combines the caller's list, the supported fields and the Role writable fields, and
    // it controls both which fields are loaded and which are written.
    Set<String> hsFields = resolveFields (fields,
                                          getSupportedFields (),
                                          Role.getWritableFields (),
                                          false, false) ;

    // The loader needs an array, so the set is copied into one of equal size, in the set's
    // iteration order.
    fields = hsFields.toArray (new String[hsFields.size ()]) ;

    try
    {
      // The header is written before the load, so a load failure leaves a header and no footer.
      writeXmlHeader (ps) ;

      BOIterator<Role> boi = session.getEnterpriseLoadManager ()
          .loadRoles (fields, sWhereClause, sOrderBy) ;

      writeObjects (ps, boi, 1, hsFields, null) ;

      writeXmlFooter (ps) ;
    }
    finally
    {
      // Runs whether the export succeeds or throws, so partial output is flushed.
      ps.flush () ;
    }
  }

  /*======================================================================
   * Overridden methods
   *======================================================================*/

  /**
   *  Writes the project role spreads of a role.
   *
   *  @param  ps  The output stream.
   *  @param  bo  The business object, an {@link Role}.
   *  @param  hsFields  The fields being exported.
   *  @param  iSpacingMultiple  The spacing factor.
   */
  @Override
  protected void writeDetails(PrintStream ps, BusinessObject bo,
                              Set<String> hsFields, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast requires bo to be a Role; any other type would throw ClassCastException here.
    writeProjectRoleSpreads (ps, (Role)bo, hsFields, iSpacingMultiple) ;
  }

  /*----------------------------------------------------------------------
   * projectRoleSpreads
   *----------------------------------------------------------------------*/

  private void writeProjectRoleSpreads(PrintStream ps, Role role,
                                       Set<String> hsFields,
                                       int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A BusinessObjectException from getProjectRoleSpreads or writeSpreads ends here without
    // propagating, so the rest of the role's output continues. Any spread XML already written
    // before the exception stays in the stream. ServerException and NetworkException are not
    // caught and still pass to the caller.
    try
    {
      writeSpreads (ps, role.getProjectRoleSpreads (),
                    iSpacingMultiple) ;
    }
    catch(BusinessObjectException boe)
    {
    }

  }
}
