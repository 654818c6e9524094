package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;

/**
 * Base class for all UserLicenseExporter implementations. 
 */
public abstract class UserLicenseExporter
  extends AbstractXMLExporter
{
  /**
   *************************************************************************
   * Constructs a <code>UserLicenseExporter</code> object. 
   *
   * @param session A valid <code>Session</code> object referencing a session
   * object.
   *
   * @param spacingCache An internal object used by the exporter objects for
   * generating tag hierarchy indentation.
   *************************************************************************
   */
  protected UserLicenseExporter(Session session,
                                         SpacingCache spacingCache)
  {
    // The session and spacing cache are kept by the base class; the session is checked for null
    // only when an export runs.
    super(session, spacingCache);
  }



  /**
   *************************************************************************
   * Exports User License objects into an XML document based the given
   * where clause. 
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML Document
   * is stored.
   * 
   * @param parentBO The <code>User</code> whose User Licenses are exported.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   * 
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported. 
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If parentBO is not a User or a
   * BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByWhereClause(java.io.PrintStream ps, 
                                  BusinessObject parentBO,
                                  String[] fields,
                                  String whereClause,
                                  String orderBy) 
    throws ServerException, NetworkException, 
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // parentBO must be a User
    if(!(parentBO instanceof User))
    {
      // Rejects null as well, since instanceof is false for null, so the cast below never sees a
      // wrong type.
      throw new BusinessObjectException(
                     "Only User objects may be specified as the parent.");
    }

    // Null ObjectIds select the parent-based load path in exportUserLicenses.
    exportUserLicenses(ps,
        (com.pelsavia.common.value.ObjectId[])null,
        (User)parentBO,
        fields,
        whereClause,
        orderBy);
  }



  /**
   *************************************************************************
   * Exports User License objects into an XML document based the given
   * ObjectIds.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * specified ones to be exported.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If no ObjectId is given or a BO-related
   * exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByObjectIds(java.io.PrintStream ps, 
                                String[] fields,
                                ObjectId[] objIds)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // An empty array is refused here because a null array would silently switch the private method
    // to the parent-based path, and the parent passed is null.
    if(objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException(
                         "At least one ObjectId must be specified.");
    }

    // The parent and clauses are null because the ObjectId path ignores them.
    exportUserLicenses(ps,
        objIds,
        (User)null,
        fields,
        (String)null,
        (String)null);
  }



  /**
   *************************************************************************
   * Exports User License objects into an XML document based the given
   * ObjectId or where clause on child objects. There are two ways to run this
   * method:
   * 
   * 1) An array of ObjectIds is given: In this case, null values are used for
   *    the User parent and where clause strings. The exporter loads the User
   *    Licenses with those ObjectIds.
   * 2) A specific User is given: In this case, null is used for the objIds.
   *    The exporter loads the User Licenses of the given User, using the
   *    where clause and order by clause.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * User Licenses to be exported. This parameter is null
   * when exporting the children of the given parentBO object.
   * 
   * @param parentBO The <code>User</code> whose User Licenses are exported.
   * This parameter is null when exporting User Licenses by ObjectId.
   *
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   *
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported. 
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If a BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  private void exportUserLicenses(java.io.PrintStream ps, 
                    ObjectId[] objIds,
                    User parentBO,
                    String[] fields,
                    String whereClause,
                    String orderBy)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // throw IAE for bad parameters
    if(session == null)
      throw new IllegalArgumentException("Session may not be null.");
    // Both checks run before anything is written, so a bad argument leaves the stream untouched.
    if(ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");
    
    
    // combine the requested fields with the supported and default export fields
    Set<String> hsFields = 
        selectFields(fields, getSupportedFields(),
                     UserLicense.getDefaultXMLExportFields(),
                     false, false);
    // The loader is given the merged field set, not the caller's array, so the fields loaded match
    // the fields exportAll writes.
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    
    // Once the header is written, the finally block flushes whatever was written even if loading
    // or export fails.
    try
    {
      // write header tag 
      writeXmlHeader(ps);
      
      // Loading happens after the header is written, so a load failure leaves a header without a
      // closing root tag.
      BOIterator<UserLicense> boi = null;
      // A non-null array takes priority; whereClause and orderBy are ignored on this path.
      if(objIds != null)
      {
        boi = UserLicense.load(session, fields,
                                        objIds);
      }
      else
      {
        // On this path parentBO is non-null, because the public entry point checked it.
        boi = parentBO.loadUserLicenses(fields,
                                            whereClause, orderBy);
      }

      // Elements are written one indentation level below the root.
      exportAll(ps, boi, 1, hsFields, null);
    
      // write closing root tag 
      writeRootClose(ps);
    }
    finally
    {
        // Flushes without closing; the caller keeps ownership of the stream.
        ps.flush();
    }
  }
}
