package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter class for Methodology objects.
 */
public abstract class MethodologyBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs an instance of this class.
   *
   * @param session The <code>Session</code> to associate with this exporter.
   * @param sc The shared <code>SpacingCache</code> to associate with this
   * exporter.
   */
  protected MethodologyBaseExporter(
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
    processExportMethodologies(ps, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports the Methodology entities from the Primavera enterprise database to
   * a file as specified by the paramaters passed. <p>
   *
   * null is permitted for the fields parameter to signify that all writable
   * fields should be exported. <p>
   *
   * If fields do not contain values that are required for export, appropriate
   * exceptions will occur.
   *
   * @param ps The PrintStream to send the export formatted XML to.
   *
   * @param fields The list of fields to export for these methodologies.
   *
   * @param sWhereClause Specifies the filter criteria.
   *
   * @param sOrderBy Specifies the [comma separated] list of fields to order
   * the objects by.
   *
   * @throws IllegalArgumentException If either the PrintStream or Session are
   * <code>null</code>.
   */
  private void processExportMethodologies(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The session null check comes before the stream check, and both throw
    // IllegalArgumentException rather than BusinessObjectException.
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
                                               Methodology.getWritableFields(),
                                               false,
                                               false);

    // The validated set replaces the argument, so null becomes all writable fields and repeated
    // names are loaded only once.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before the load, so if loading fails the stream holds a header with
      // no closing root tag.
      this.writeHeader(ps);

      final BOIterator<Methodology> boi = m_session.getEnterpriseLoadManager().loadMethodologies(fields,
                                                                                      sWhereClause,
                                                                                      sOrderBy);

      // Depth 1 places each methodology under the root element. Export uses the same field set
      // that was loaded.
      this.exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // Reached only after all rows are written. With no matches, the output is just the header
      // and this closing tag.
      this.writeRootClosingTag(ps);
    }
    finally
    {
      // The flush runs on both success and failure, and the stream is left open for the caller.
      ps.flush();
    }
  }

}
