package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter class for IssueHistory objects.
 */
public abstract class IssueHistoryBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs an instance of this class.
   *
   * @param session The <code>Session</code> to associate with this exporter.
   * @param sc The shared <code>SpacingCache</code> to associate with this
   * exporter.
   */
  protected IssueHistoryBaseExporter(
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
    processExportIssueHistory(ps, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports the IssueHistory entities from the Primavera enterprise database
   * matching the specified filter.<p>
   *
   * null is permitted for the fields parameter to signify that all writable
   * fields should be exported, and for sWhereClause to signify no filtering.
   * <p>
   *
   * If fields include values that are not valid or required for export,
   * appropriate exceptions will be returned.
   *
   * @param ps The PrintStream to send the export formatted XML to.
   *
   * @param fields The list of fields to export for these issue histories.
   *
   * @param sWhereClause Specifies the filter criteria.
   *
   * @param sOrderBy Specifies the [comma separated] list of fields to order
   * the objects by.
   *
   * @throws IllegalArgumentException If either the PrintStream or Session are
   * <code>null</code>.
   */
  private void processExportIssueHistory(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The session is checked before the stream, so a null session is reported first. Failures
    // raise IllegalArgumentException, not BusinessObjectException.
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
                                               IssueHistory.getWritableFields(),
                                               false,
                                               false);

    // From here on the validated set defines the loaded fields. A null argument means all writable
    // fields, and duplicates are removed by the Set.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header precedes the load call, so a server or network error still leaves a header with
      // no closing root tag.
      this.writeHeader(ps);

      final BOIterator<IssueHistory> boi = m_session.getEnterpriseLoadManager().loadIssueHistories(fields,
                                                                                      sWhereClause,
                                                                                      sOrderBy);

      // Depth 1 nests each history entry under the root element, using the same field set that was
      // loaded.
      this.exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // Written only after the iterator is exhausted. An empty result gives a header immediately
      // followed by the closing tag.
      this.writeRootClosingTag(ps);
    }
    finally
    {
      // Flushing in finally pushes out any buffered partial output even when an exception is
      // thrown. The caller still owns the stream and closes it.
      ps.flush();
    }
  }

}
