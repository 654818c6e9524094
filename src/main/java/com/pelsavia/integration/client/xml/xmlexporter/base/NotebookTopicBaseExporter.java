package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter class for NotebookTopic objects.
 */
public abstract class NotebookTopicBaseExporter extends
  BusinessObjectExporter
{
  /**
   * Constructs an instance of this class.
   *
   * @param session The <code>Session</code> to associate with this exporter.
   * @param sc The shared <code>SpacingCache</code> to associate with this
   * exporter.
   */
  protected NotebookTopicBaseExporter(
    Session session,
    SpacingCache sc
    )
  {
    super(session, sc);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void exportByWhereClause(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    processExportNotebookTopics(ps, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports the NotebookTopic entities from the Primavera enterprise database
   * to a file as specified by the paramaters passed. <p>
   *
   * null is permitted for the fields parameter to signify that all writable
   * fields should be exported. <p>
   *
   * If fields do not contain values that are required for export, appropriate
   * exceptions will occur.
   *
   * @param ps The PrintStream to send the export formatted XML to.
   *
   * @param fields The list of fields to export for these notebook topics.
   *
   * @param sWhereClause Specifies the filter criteria.
   *
   * @param sOrderBy Specifies the [comma separated] list of fields to order
   * the objects by.
   *
   * @throws IllegalArgumentException If either the PrintStream or Session are
   * <code>null</code>.
   */
  private void processExportNotebookTopics(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The session is validated first, so when both values are null the session error wins. Both
    // checks throw IllegalArgumentException.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Validate fields
    Set<String> hsFields = this.validateFields(fields,
                                               this.getFieldsSet(),
                                               NotebookTopic
                                                 .getWritableFields(),
                                               false,
                                               false);

    // The loaded and exported fields now come from the validated set. A null argument means all
    // writable fields, and the Set removes duplicates.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before loading, so a load failure leaves an unterminated document on
      // the stream.
      this.writeHeader(ps);

      final BOIterator<NotebookTopic> boi = m_session
        .getEnterpriseLoadManager()
        .loadNotebookTopics(fields, sWhereClause, sOrderBy);

      // Depth 1 nests each topic under the root element, writing only the validated fields.
      this.exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // The root is closed only when every topic has been written. An empty result still produces
      // a well-formed header plus closing tag.
      this.writeRootClosingTag(ps);
    }
    finally
    {
      // The flush happens even when an exception is thrown, so partial output reaches the stream,
      // which is not closed here.
      ps.flush();
    }
  }

}
