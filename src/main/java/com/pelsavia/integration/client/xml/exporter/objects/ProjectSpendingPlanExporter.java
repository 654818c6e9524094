package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export of composite object ProjectSpendingPlan.<p>
 *
 */
public abstract class ProjectSpendingPlanExporter extends AbstractXMLExporter
{

  /**
   * Constructor.<p>
   *
   * @param session Session object.
   * @param sc SpacingCache object.
   */
  protected ProjectSpendingPlanExporter(Session session, SpacingCache sc)
  {
    // The session is kept by the superclass and checked again before each export, so a null
    // session fails at export time, not here.
    super(session, sc);
  }


  /**
   * Export ProjectSpendingPlan children objects based on parent, where clause, order by, and requested fields.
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
    // A null parent also fails this test, because instanceof is false for null, so the cast below
    // cannot throw.
    if (parent instanceof Project == false)
    {
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");
    }

    exportSpendingPlans(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }


  /**
   * Export ProjectSpendingPlan objects based on their object IDs and requested fields.
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException ProjectSpendingPlan not found if the requested IDs are invalid.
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

    exportSpendingPlans(ps, objIds, null, fields, null, null);
  }


  /**
   * Exactly one source is used: objIds when non-null, otherwise the parent project together with
   * the where clause and order by.
   */
  private void exportSpendingPlans(PrintStream ps, ObjectId[] objIds, Project parentProject, String[] fields, String sWhereClause, String sOrderBy)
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

    // The last flag is true here but false in the exporters whose objects have no parent project;
    // it is passed through to selectFields unchanged.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), ProjectSpendingPlan.getDefaultXMLExportFields(), false, true);
    // The loader takes an array, while the export step takes the set, so both forms of the same
    // selected fields are kept.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before loading, so a load failure leaves a partial document on the
      // stream without a root close.
      writeXmlHeader(ps);

      BOIterator<ProjectSpendingPlan> boi;
      if (objIds != null)
      {
        boi = ProjectSpendingPlan.load(session, fields, objIds);

      }
      else
      {
        boi = parentProject.loadAllProjectSpendingPlans(fields, sWhereClause, sOrderBy);
      }

      // Depth 1 places each spending plan directly under the root element.
      exportAll(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs on failure too, so whatever was written reaches the stream; the stream
      // itself is never closed here.
      ps.flush();
    }
  }
}
