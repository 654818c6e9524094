/*
 * Writes resource codes to a PrintStream as XML, using the hierarchy writer. Codes are selected
 * either by ObjectId or by loading all codes under a resource code type with an optional where
 * clause and order. Both public methods delegate to one private routine. That routine checks the
 * session and stream, validates the fields, writes the header, loads, writes the objects and
 * closes the root tag.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This is the base class extended by exporters that write out
 * <b>Resource Code</b> business objects.
 */
public abstract class ResourceCodeBaseExporter
  extends BusinessObjectExporter
{
  protected ResourceCodeBaseExporter(Session session, SpacingCache sc)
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
    // Only a ResourceCodeType parent is accepted; any other type, null included, throws before
    // output begins.
    if (parent instanceof ResourceCodeType)
    {
      processExportResourceCodes(ps, null, (ResourceCodeType) parent, 
        fields, sWhereClause, sOrderBy);
    }
    else
    {
      throw new BusinessObjectException(
        "Only ResourceCodeType objects may be specified as the parent.");
    }
  }

  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The guard makes the private method take the ObjectId branch. A null array would otherwise
    // reach the parent branch with a null parent.
    if ((objIds == null) || (objIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    processExportResourceCodes(ps, objIds, null, fields, null, null);
  }

  ////////////////////////////////// PRIVATE //////////////////////////////////

  private void processExportResourceCodes(
    PrintStream ps,
    ObjectId[] objIds,
    ResourceCodeType parentResourceCodeType,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Both checks throw IllegalArgumentException before the header is written.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The validated set is rebuilt into the array used for loading and is also passed to the
    // writer.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
      ResourceCode.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator<ResourceCode> boi;
      // Non-null objIds take precedence; otherwise the codes come from the parent code type.
      if (objIds != null)
      {
        boi = ResourceCode.load(m_session, fields, objIds);
      }
      else
      {
        boi = parentResourceCodeType.loadAllResourceCodes(
          fields, sWhereClause, sOrderBy);
      }

      // If loading or writing throws, the root closing tag is skipped and the finally block
      // flushes what was written.
      exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      ps.flush();
    }
  }
}
