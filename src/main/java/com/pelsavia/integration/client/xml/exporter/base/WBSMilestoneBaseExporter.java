/*
 * Writes WBS milestones as XML to a PrintStream. The records are either all milestones of a parent
 * Project, filtered by a where clause and order-by string, or the milestones named by ObjectId.
 * Both public entry points check their inputs and call one private routine, marking the mode by
 * whether objIds is null. That routine checks the session and stream, resolves the field list,
 * writes the header, and loads through the Project or by id. It writes the records as a flat
 * collection, writes the root closing tag, and flushes the stream even when an exception is
 * thrown.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class WBSMilestoneBaseExporter extends BusinessObjectExporter
{
  // Protected constructor.
  protected WBSMilestoneBaseExporter(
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
    // Any parent that is not a Project, null included, is rejected before output starts.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // Null ids make the shared routine load through the parent Project.
    processExportWBSMilestones(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }
  
  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Null or empty ids are rejected, so a non-null objIds in the shared routine always means
    // load-by-id.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The Project is null here, which is safe because the id branch is tested first.
    processExportWBSMilestones(ps, objIds, null, fields, null, null);
  }
  
  /*
   * Exports WBSMilestones.
   */
  private void processExportWBSMilestones(
    PrintStream ps, 
    ObjectId[] objIds, 
    Project parentProject, 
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
      fields, getFieldsSet(), WBSMilestone.getDefaultXMLExportFields(), false,
      false);
  
    // The validated set replaces the caller's array, so the loader requests the same names that
    // will be written.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header sits inside the try so that the finally flush also covers failures during
      // loading.
      writeHeader(ps);
    
      // Get iterator containing WBSMilestones.
      BOIterator<WBSMilestone> boi;

      // Given the two callers, exactly one of objIds and parentProject is non-null, so the else
      // branch needs no null check.
      if (objIds != null)
        boi = WBSMilestone.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllWBSMilestones(fields, sWhereClause, sOrderBy);

      // Milestones are written flat, each limited to the validated fields.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
    
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushing in finally pushes out partial XML on failure; the stream itself is left open for
      // the caller.
      ps.flush();
    }
  }

}
