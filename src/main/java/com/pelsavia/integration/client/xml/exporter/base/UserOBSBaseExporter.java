/*
 * Writes UserOBS records as XML to a PrintStream. They come from one of three sources: the records
 * of a parent User, the records of a parent OBS (both filtered by a where clause and order-by
 * string), or the records named by ObjectId. The public entry points reduce each request to one
 * private routine, marking the mode by which argument is non-null. That routine checks the session
 * and stream, validates fields, and loads through the matching source. It writes the records as a
 * flat collection between the header and root closing tag, and flushes in every case.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserOBSBaseExporter extends BusinessObjectExporter
{
  // Protected constructor.
  protected UserOBSBaseExporter(
    Session session, 
    SpacingCache sc)
  {
    super(session, sc);
  }

  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByWhereClause(
    PrintStream ps, 
    BusinessObject parent, 
    String[] fields, 
    String sWhereClause, 
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent's runtime type decides which loader runs later. A User is passed as parentUser
    // and an OBS as parentOBS, with the other left null.
    if (parent instanceof User)
      processExportUserOBS(ps, null, (User)parent, null, fields, sWhereClause, 
        sOrderBy);
    else if (parent instanceof OBS)
      processExportUserOBS(ps, null, null, (OBS)parent, fields, sWhereClause, 
        sOrderBy);
    else
      throw new BusinessObjectException("Only User or OBS objects may be " +
        "specified as the parent.");
  }
  
  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Empty or null ids are rejected, so the shared routine can treat any non-null objIds as the
    // load-by-id mode.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // Both parents are null here, which is safe because the id branch is tested first in
    // processExportUserOBS.
    processExportUserOBS(ps, objIds, null, null, fields, null, null);
  }

  /**
   * Exports UserOBSs.
   */
  private void processExportUserOBS(
    PrintStream ps, 
    ObjectId[] objIds, 
    User parentUser, 
    OBS parentOBS,
    String[] fields, 
    String sWhereClause, 
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Check arguments.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Validate field names.
    Set<String> hsFields = validateFields(
      fields, getFieldsSet(), UserOBS.getDefaultXMLExportFields(), false, false);
    
    // The caller's array is replaced by the validated names, so loading and writing use the same
    // field set.
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    try
    {
      // The header goes inside the try so that the finally flush covers a failure anywhere after
      // it.
      writeHeader(ps);
      
      // Get iterator containing UserOBSs.
      BOIterator<UserOBS> boi;
    
      // The order of tests matters: ids first, then User. The final branch relies on parentOBS
      // being non-null, which holds because exportByWhereClause rejects every other parent type,
      // including null.
      if (objIds != null)
        boi = UserOBS.load(m_session, fields, objIds);
      else if (parentUser != null)
        boi = parentUser.loadUserOBS(fields, sWhereClause, sOrderBy);
      else
        boi = parentOBS.loadUserOBS(fields, sWhereClause, sOrderBy);
      
      // Records are written flat, each limited to the validated fields.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
    
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed but not closed, whether or not loading or writing threw.
      ps.flush();
    }
  }
}
