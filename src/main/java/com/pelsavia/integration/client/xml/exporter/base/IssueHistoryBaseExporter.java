package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Classes that extend this base class are responsible for exporting
 * the IssueHistory business object into an XML document. 
 */
public abstract class IssueHistoryBaseExporter extends BusinessObjectExporter
{ 
  /**
   * Sole constructor.
   *
   * @param    session the session to use to connect to the server.
   */
  protected IssueHistoryBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Performs the export.
   *
   * @param    parent parent object (should be a Project object)
   *
   * @exception IllegalArgumentException if invalid arguments are specified.
   * @exception ServerException if an error occurred on the server.
   * @exception NetworkException if a network error occurred.
   * @exception BusinessObjectException if an error occurred in the Integration
   * API client.
   */
  public void exportByWhereClause(
    PrintStream        ps,
    BusinessObject     parent,
    String[]           fields,
    String             sWhereClause,
    String             sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent also fails this instanceof test, so the project used below on the where-clause
    // path is never null.
    if (!(parent instanceof Project))
    {
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent.");
    }

    // A null ObjectId array tells the helper to load histories through the parent project.
    processExportIssueHistory(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  public void exportByObjectId(
    PrintStream    ps,
    String[]       fields,
    ObjectId[]     objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    // No project is needed on this path, so null is passed; the helper only uses the project when
    // objIds is null.
    processExportIssueHistory(ps, objIds, null, fields, null, null);
  }

  ///////////////////////////////
  // Private instance methods. //
  ///////////////////////////////

  /****
   * Helper method that exports business objects.
   *
   * @param    ps PrintStream to write to.
   * @param    objIds The ObjectIds to export, or null to use the parent project.
   * @param    parentProject The parent project of the IssueHistorys to export 
   * @param    fields Field names of the fields for the exported objects.
   * @param    sWhereClause The where-clause.
   * @param    sOrderBy The order-by clause.
   *
   * @exception ServerException If an error occurred on the server.
   * @exception NetworkException If a network error occurred.
   * @exception BusinessObjectException If an error occurred in the Integration
   * API client.
   */
  private void processExportIssueHistory(
    PrintStream ps,
    ObjectId[]  objIds,
    Project     parentProject,
    String[]    fields,
    String      sWhereClause,
    String      sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // These checks run before the header so a rejected call leaves the stream untouched.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Validate fields and reinitialize array with valid fields if necessary

    Set<String> hsFields =
      validateFields(fields,
                     getFieldsSet(),
                     IssueHistory.getDefaultXMLExportFields(),
                     false,
                     false);

    // The validated names, not the caller's array, go to the loader so the loaded fields match
    // what is exported.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Header, collection, then root closing tag; an empty result still produces a complete
      // document.
      writeHeader(ps);

      // Get our BOIterator for the objects we are going to export
      BOIterator<IssueHistory> boi;

      if (objIds != null)
      {
        boi = IssueHistory.load(m_session, fields, objIds);
      }
      else
      {
        // parentProject is non-null here because only the where-clause entry point reaches this
        // branch and it rejects non-Project parents.
        boi = parentProject.loadIssueHistories(fields, sWhereClause, sOrderBy);
      }

      // The project is not passed as the parent, so histories are written at level 1 directly
      // under the root.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, /*parent*/ null);
      writeRootClosingTag(ps);
    }
    finally
    {
      // Always flushed so written output is not left buffered after a failure; the stream stays
      // open for the caller.
      ps.flush();
    }
  }
}
