/*
 * Exports risk types as an XML document to a PrintStream, either for given ObjectIds or for all
 * risk types loaded through the session's global object manager. The two public entry points share
 * one private routine that picks the fields, writes the header, streams objects through exportAll
 * at indent level 1, and closes the root.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RiskTypeExporter extends AbstractXMLExporter
{
  protected RiskTypeExporter(
    Session session,
    ExportContext context)
  {
    super(session, context);
  }//RiskTypeExporter

//------------------------------------------------------------------------------

  public void exportByWhereClause(
    PrintStream out,
    BusinessObject parent,
    String[] xmlFields,
    String orderBy,
    String groupBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Null ObjectIds select the global-manager load, the only path where orderBy and groupBy are
    // used.
    exportRiskTypes(out, null, xmlFields, orderBy, groupBy);
  }

  public void exportByObjectIds(
    PrintStream out,
    String[] xmlFields,
    ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty or null id array fails before any output is written.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    exportRiskTypes(out, objectIds, xmlFields, null, null);
  }

//------------------------------------------------------------------------------

  private void exportRiskTypes(
    PrintStream out,
    ObjectId[] objectIds,
    String[] xmlFields,
    String orderBy,
    String groupBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (out == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The same field set drives both the load and what exportAll writes for each risk type.
    Set fieldSet = selectFields(xmlFields, this.getSupportedFields(),
      RiskType.getDefaultXMLExportFields(), false, false);
    String[] fieldArray = (String[])fieldSet.toArray(new String[fieldSet.size()]);

    try
    {
      // Writing the header first means a failed load leaves an unclosed document on the stream.
      writeXmlHeader(out);

      BOIterator iter;
      if (objectIds != null)
        iter = RiskType.load(session, fieldArray, objectIds);
      else
        iter = session.getGlobalObjectManager().loadRiskTypes(fieldArray, orderBy, groupBy);

      exportAll(out, iter, 1, fieldSet, null);

      writeRootClose(out);
    }
    finally
    {
      // The flush runs on success and failure alike, so partial output reaches the stream.
      out.flush();
    }
  }//exportRiskTypes

//------------------------------------------------------------------------------

}//RiskTypeExporter
