package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export of composite object ProjectEstimate.<p>
 *
 */
public abstract class ProjectEstimateExporter extends AbstractXMLExporter
{

  /**
   * Constructor.<p>
   *
   * @param session Session object.
   * @param sc SpacingCache object.
   */
  protected ProjectEstimateExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Export ProjectEstimate children objects based on parent, where clause, order by, and requested fields.
   * The parent must be a Project; the specified where clause and order by can be <b>null</b> (not specified).
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param parent Parent BusinessObject.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param sWhereClause SQL where clause. To perform no WHERE filtering specify null (not specified).
   * @param sOrderBy SQL order by clause. To perform no ordering specify null (not specified).
   *
   * @throws ServerException If the session no longer exists on the remote proxy.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If the parent is not a Project or an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent fails this test as well, because instanceof is false for null.
    if (parent instanceof Project == false)
    {
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");
    }

    // This passes no IDs, so the helper loads the project's estimates instead.
    exportEstimates(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }


  /**
   * Export ProjectEstimate objects based on their object IDs and requested fields.
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException ProjectEstimate not found if the requested IDs are invalid.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If no object IDs are given or an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
   throws ServerException, NetworkException, BusinessObjectException
  {
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    exportEstimates(ps, objIds, null, fields, null, null);
  }


  /**
   * Exactly one source is used: objIds when non-null, otherwise the parent project with its filter
   * and order.
   */
  private void exportEstimates(PrintStream ps, ObjectId[] objIds, Project parentProject, String[] fields, String sWhereClause, String sOrderBy)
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

    // The last flag is true here, matching the spending plan exporter, which also loads through a
    // parent project.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), ProjectEstimate.getDefaultXMLExportFields(), false, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before the load, so a load failure leaves a partial document behind.
      writeXmlHeader(ps);

      BOIterator<ProjectEstimate> boi;
      if (objIds != null)
      {
        boi = ProjectEstimate.load(session, fields, objIds);

      }
      else
      {
        // The where clause and order by are applied only to this project's estimates.
        boi = parentProject.loadAllProjectEstimates(fields, sWhereClause, sOrderBy);
      }

      // The estimates are written flat at depth 1 under the root.
      exportAll(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs even when an exception is thrown; the stream is not closed.
      ps.flush();
    }
  }
}
