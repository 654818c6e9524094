/*
 * Exports resource curves as an XML document written to a PrintStream, either a caller-given set
 * of ObjectIds or every curve loaded through the session's global object manager. Both public
 * entry points funnel into one private routine that resolves the field list, writes the header,
 * streams each loaded object through the inherited exportAll, and closes the root. Curve values
 * are written as extra nested elements by writeExtraFields, which the base exporter calls per
 * object.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceCurveExporter extends AbstractXMLExporter
{
  protected ResourceCurveExporter(
    Session session,
    ExportContext context)
  {
    super(session, context);
  }//ResourceCurveExporter

//------------------------------------------------------------------------------

  public void exportByWhereClause(
    PrintStream out,
    BusinessObject parent,
    String[] xmlFields,
    String orderBy,
    String groupBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passing null ObjectIds makes the shared routine take the global-manager load path, where
    // orderBy and groupBy apply.
    exportResourceCurves(out, null, xmlFields, orderBy, groupBy);
  }

  public void exportByObjectIds(
    PrintStream out,
    String[] xmlFields,
    ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Rejecting null or empty ids here means nothing is written to the stream and the id path
    // never sees an empty array.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    exportResourceCurves(out, objectIds, xmlFields, null, null);
  }

//------------------------------------------------------------------------------

  private void exportResourceCurves(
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

    // The resolved field set is used twice: converted to an array for loading and passed to
    // exportAll, so loaded and written fields match.
    Set fieldSet = selectFields(xmlFields, this.getSupportedFields(),
      ResourceCurve.getDefaultXMLExportFields(), false, false);
    String[] fieldArray = (String[])fieldSet.toArray(new String[fieldSet.size()]);

    try
    {
      // The header is written before loading, so if the load throws, the stream holds a header
      // with no root close.
      writeXmlHeader(out);

      BOIterator iter;
      if (objectIds != null)
        iter = ResourceCurve.load(session, fieldArray, objectIds);
      else
        iter =  session.getGlobalObjectManager().loadResourceCurves(fieldArray, orderBy, groupBy);

      exportAll(out, iter, 1, fieldSet, null);

      writeRootClose(out);
    }
    finally
    {
      // Flushing in finally pushes out whatever was written even when loading or exporting fails.
      out.flush();
    }
  }//exportResourceCurves

//------------------------------------------------------------------------------

  protected void writeExtraFields(
    PrintStream out,
    BusinessObject bo,
    Set<String> loadedFields,
    int indLevel)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast assumes the base exporter only passes ResourceCurve objects to this exporter.
    ResourceCurve rc = (ResourceCurve)bo;

    try
    {
      // Export curve values
      double[] values = rc.getCurveValues();
      // An empty values array produces no Values element at all, not an empty one.
      if (values.length > 0)
      {
        writeOpenTag(out, indLevel, "Values");
        
        String ind = padding(indLevel + 1);
        for (int i = 0; i < values.length; i++)
          writeDoubleElement(out, ind, ("Value" + (i * 5)), values[i], lineSeparator);

        writeCloseTag(out, indLevel, "Values");
      }
    }
    catch (FieldNotLoadedException e)
    {
      // Not exported
    }
  }//writeObjectDetails

//------------------------------------------------------------------------------

}//ResourceCurveExporter
