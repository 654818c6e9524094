package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export of composite object NotebookTopic.<p>
 *
 */
public abstract class NotebookTopicExporter extends AbstractXMLExporter
{

  /**
   * Constructor.<p>
   *
   * @param session Session object.
   * @param sc SpacingCache object.
   */
  protected NotebookTopicExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Export NotebookTopic objects based on where clause, order by, and requested fields.
   * The parent is ignored; the specified where clause and order by can be <b>null</b> (not specified).
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param parent Parent BusinessObject (ignored).
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param sWhereClause SQL where clause. To perform no WHERE filtering specify null (not specified).
   * @param sOrderBy SQL order by clause. To perform no ordering specify null (not specified).
   *
   * @throws ServerException If the session no longer exists on the remote proxy.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent is ignored because notebook topics are loaded through the global object manager.
    exportNotebookTopics(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
  }


  /**
   * Export NotebookTopic objects based on their object IDs and requested fields.
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException There is no NotebookTopic for the specified object IDs or the requested IDs are invalid.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If no object IDs are given or an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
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

    exportNotebookTopics(ps, objIds, fields, null, null);
  }


  /**
   * A null objIds selects the where clause path; the where clause and order by apply only there.
   */
  private void exportNotebookTopics(PrintStream ps, ObjectId[] objIds, String[] fields, String sWhereClause, String sOrderBy)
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

    // The selected set is used for both the load and the export, so they request the same fields.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), NotebookTopic.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before loading, so a failed load leaves an unterminated document.
      writeXmlHeader(ps);

      BOIterator<NotebookTopic> boi;
      if (objIds != null)
      {
        boi = NotebookTopic.load(session, fields, objIds);
      }
      else
      {
        // A null where clause exports every notebook topic.
        boi = session.getGlobalObjectManager().loadNotebookTopics(fields, sWhereClause, sOrderBy);
      }

      // The topics are written as a flat list at depth 1.
      exportAll(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs on every exit, and the stream stays open.
      ps.flush();
    }
  }
}
