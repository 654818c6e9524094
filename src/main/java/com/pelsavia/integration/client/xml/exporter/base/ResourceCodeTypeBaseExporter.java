/*
 * Writes resource code types to a PrintStream as XML, loaded either by ObjectId or through the
 * session's global object manager with an optional where clause and order. Both public methods
 * delegate to one private routine. That routine checks the session and stream, validates the
 * fields, writes the header, loads, streams the objects as a flat collection and closes the root
 * tag.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This is the base class extended by exporters that write out
 * <b>Resource Code Type</b> business objects.
 */
public abstract class ResourceCodeTypeBaseExporter
  extends BusinessObjectExporter
{
  protected ResourceCodeTypeBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The parent argument is ignored, so any parent, null included, leads to a global load.
    processExportResourceCodeTypes(ps, null, fields, sWhereClause, sOrderBy);
  }

  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The guard makes the private method take the ObjectId branch. A null array would instead run
    // a global load with a null where clause.
    if ((objIds == null) || (objIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    processExportResourceCodeTypes(ps, objIds, fields, null, null);
  }

  ////////////////////////////////// PRIVATE //////////////////////////////////

  private void processExportResourceCodeTypes(
    PrintStream ps,
    ObjectId[] objIds,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Both checks throw IllegalArgumentException before anything is written.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The validated set drives both the load, through the rebuilt array, and the writer.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
      ResourceCodeType.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator<ResourceCodeType> boi;
      if (objIds != null)
      {
        boi = ResourceCodeType.load(m_session, fields, objIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().loadResourceCodeTypes(
          fields, sWhereClause, sOrderBy);
      }

      // If loading or writing fails, the root closing tag is skipped, but the finally block still
      // flushes the partial output.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
      writeRootClosingTag(ps);
    }
    finally
    {
      ps.flush();
    }
  }
}
