package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
  * Exports ActivityStepTemplate objects to an XML InstanceDocument.
  */
public abstract class ActivityStepTemplateExporter extends AbstractXMLExporter
{
  protected ActivityStepTemplateExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
    * Exports ActivityStepTemplates by criteria to an XML InstanceDocument.
    *
    * @param ps
    *   Stream to receive exported data.
    * @param parentObject
    *   Unused.
    * @param fields
    *   Field names to use as element nodes. Specify null to use default set.
    * @param whereClause
    *   Clause to use for filtering ActivityStepTemplates. Specify null to export all.
    * @param orderByClause
    *   Clause to use for ordering exported data.
    *
    * @throws com.pelsavia.integration.network.NetworkException
    *   If communication with the server fails.
    * @throws com.pelsavia.ServerException
    *   thrown by the distant server.
    * @throws com.pelsavia.integration.client.bo.BusinessObjectException
    *   If illegal method or data was used.
    * @throws IllegalArgumentException
    *   If the session or the stream is null.
    */
  @Override
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null id array makes exportActivityStepTemplates load by whereClause and orderByClause
    // instead of by ids.
    exportActivityStepTemplates(ps, (ObjectId[])null, fields, whereClause, orderByClause);
  }

  /**
    * Exports ActivityStepTemplates by Object Ids to an XML InstanceDocument.
    *
    * @param ps
    *   Stream to receive exported data.
    * @param fields
    *   Field names to use as element nodes. Specify null to use default set.
    * @param objectIds
    *   Object ids of the objects to be exported.
    *
    * @throws com.pelsavia.integration.network.NetworkException
    *   If communication with the server fails.
    * @throws com.pelsavia.ServerException
    *   thrown by the distant server.
    * @throws com.pelsavia.integration.client.bo.BusinessObjectException
    *   If no object id is given, or illegal method or data was used.
    * @throws IllegalArgumentException
    *   If the session or the stream is null.
    */
  @Override
  public void exportByObjectIds(
    PrintStream ps,
    String[] fields,
    ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Null or empty ids are rejected here because a null array passed on would switch to the
    // where-clause path and export by criteria instead.
    if((objectIds == null) || (objectIds.length == 0))
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    
    exportActivityStepTemplates(ps, objectIds, fields, null, null);
  }
  
  /**
   * Shared by both entry points. Non-null objectIds loads those ids and ignores whereClause and
   * orderByClause, so the caller's choice of null decides the path.
   */
  private void exportActivityStepTemplates(
    java.io.PrintStream ps,
    ObjectId[] objectIds,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    //
    // Ensure session and stream validity.
    //
    if(this.session == null)
    {
      // Both checks run before the header, so an invalid session or stream writes nothing.
      throw new IllegalArgumentException("Session may not be null.");
    }
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    //
    // Resolve the field list.
    //
    Set<String> hsFields = selectFields(
      fields,
      getSupportedFields(),
      ActivityStepTemplate.getDefaultXMLExportFields(),
      false,
      false);
    // The load requests exactly the resolved set, so each field written was loaded.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      //
      // Header and root element.
      //
      writeXmlHeader(ps);

      //
      // Results.
      //
      BOIterator<ActivityStepTemplate> bois;

      if(objectIds != null)
        bois = ActivityStepTemplate.load(this.session, fields, objectIds);
      else
        bois = this.session.getGlobalObjectManager().loadActivityStepTemplates(fields, whereClause, orderByClause);

      // Records are written at indent 1, under the root element opened by writeXmlHeader and
      // closed by writeRootClose.
      exportAll(
        ps,
        bois,
        1,
        hsFields,
        null);

      //
      // Close root element.
      //
      writeRootClose(ps);
    }
    finally
    {
      // Flushed in finally so output already written reaches the stream even when loading or
      // writing throws.
      ps.flush();
    }
  }
}
