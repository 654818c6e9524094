package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export of composite object {@link ProjectCodeUser}.
 */
public abstract class ProjectCodeUserExporter extends AbstractXMLExporter
{
  /**
   * Constructs an object exporter.
   *
   * @param session session
   * @param sc SpacingCache object.
   */
  protected ProjectCodeUserExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Exports {@link ProjectCodeUser ProjectCodeUser} objects based on the parent, where clause, order by, and requested fields.
   * The parent must be a {@link User}; the specified where clause and order by can be <b>null</b> (not specified).
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param parent parent.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify
   *               <b>null</b> (not specified).
   * @param sWhereClause SQL where clause. To perform no filtering specify <b>null</b> (not specified).
   * @param sOrderBy SQL order by clause. To perform no ordering specify <b>null</b> (not specified).
   *
   * @throws ServerException If the session no longer exists on the remote proxy.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If the parent is not a User or an invalid field is requested. Usually this exception occurs when attempting to load
   *                                 a field that is not directly on this BO nor a relationship from this BO to another BO.
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent falls through to the exception, because instanceof is false for null.
    if (parent instanceof User)
    {
      exportProjectCodeUsers(ps, null, (User)parent, fields, sWhereClause, sOrderBy);
    }
    else
    {
      throw new BusinessObjectException("Only User objects may be specified as the parent.");
    }
  }


  /**
   * Exports {@link ProjectCodeUser ProjectCodeUser} objects based on their object IDs and
   * requested fields.  The fields array may not contain requested fields for deep relationships loaded outside the scope
   * of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify
   *               <b>null</b> (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException If there is no {@code ProjectCodeUser} for the specified object IDs or the
   *                         requested IDs are invalid.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If no object IDs are given or an invalid field is requested. Usually this exception occurs when attempting to load
   *                                 a field that is not directly on this BO nor a relationship from this BO to another BO.
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected here because the helper treats any non-null objIds as the ID
    // path.
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    exportProjectCodeUsers(ps, objIds, null, fields, null, null);
  }


  /**
   * Exactly one source is used: objIds when non-null, otherwise the parent user with its filter
   * and order.
   */
  private void exportProjectCodeUsers(PrintStream ps, ObjectId[] objIds, User parentUser, String[] fields, String sWhereClause, String sOrderBy)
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

    // The last flag is false here, unlike the project-child exporters, which pass true.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), ProjectCodeUser.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before loading, so a failure leaves partial XML on the stream.
      writeXmlHeader(ps);

      BOIterator<ProjectCodeUser> boi;
      if (objIds != null)
      {
        boi = ProjectCodeUser.load(session, fields, objIds);
      }
      else
      {
        // The where clause applies only to this user's project code users.
        boi = parentUser.loadProjectCodeUsers(fields, sWhereClause, sOrderBy);
      }

      // The project code users are written flat at depth 1 under the root.
      exportAll(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs even when an exception is thrown, and the stream is not closed.
      ps.flush();
    }
  }
}
