package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter class for Initiation objects.
 */
public abstract class InitiationBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs an instance of this class.
   *
   * @param session The <code>Session</code> to associate with this exporter.
   * @param sc The shared <code>SpacingCache</code> to associate with this
   * exporter.
   */
  protected InitiationBaseExporter(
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
    processExportInitiations(ps, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports the Initiation entities from the Primavera enterprise database to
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
   * @param fields The list of fields to export for these initiations.
   *
   * @param sWhereClause Specifies the filter criteria.
   *
   * @param sOrderBy Specifies the [comma separated] list of fields to order
   * the objects by.
   *
   * @throws IllegalArgumentException If either the PrintStream or Session are
   * <code>null</code>.
   */
  private void processExportInitiations(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The session is checked before the stream. When both are null, the error names the session.
    // These checks throw IllegalArgumentException rather than BusinessObjectException.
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
                                               Initiation.getWritableFields(),
                                               false,
                                               false);

    // The validated set replaces the caller's array, so a null argument loads all writable fields
    // and duplicate names collapse into one.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written before loading, so a failed load still leaves it on the stream
      // without a closing root tag.
      this.writeHeader(ps);

      final BOIterator<Initiation> boi = m_session.getEnterpriseLoadManager().loadInitiations(fields,
                                                                                      sWhereClause,
                                                                                      sOrderBy);

      // Depth 1 places each initiation under the root element. Only the validated fields are
      // written.
      this.exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // Reached only after all records are written. With no matches, the output is just the header
      // and this closing tag.
      this.writeRootClosingTag(ps);
    }
    finally
    {
      // Flushing in finally keeps partial output visible after an exception. The stream is left
      // open for the caller.
      ps.flush();
    }
  }

}
