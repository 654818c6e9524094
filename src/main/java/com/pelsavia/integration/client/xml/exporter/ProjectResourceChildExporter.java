/*
 * Writes the ProjectResourceQuantity records that belong to one project resource, nested beneath
 * it in the export stream. exportChildObjects casts the business object to ProjectResource and
 * looks up the quantities in the shared export data by that resource's ObjectId. It then writes
 * them at the caller's spacing with the configured ProjectResourceQuantity fields and passes null
 * as the child exporter.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectResourceQuantityExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

class ProjectResourceChildExporter extends BOChildExporter
{
  ProjectResourceChildExporter(
    XMLExporter xmle,
    SpacingCache spacingCache,
    ExportData exportData,
    ObjectTracker objectTracker)
  {
    super(xmle, spacingCache, exportData, objectTracker);
  }


  /**
   * Only a ProjectResource may be passed in; any other business object makes the cast throw
   * ClassCastException.
   */
  @Override
  void exportChildObjects(
    PrintStream psCE,
    BusinessObject bo,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectResource pr = (ProjectResource)bo;

    ObjectId prObjectId = pr.getObjectId();

    // project resource quantity
    ProjectResourceQuantityExporter prqe =
      new ProjectResourceQuantityExporter(
        m_xmle.getSession(),
        getSpacingCache());

    prqe.exportBusinessObjectCollection(
      psCE,
      m_exportData.getProjectResourceChildren(
        "ProjectResourceQuantity",
        prObjectId),
      iSpacingMultiple,
      m_exportData.getFields("ProjectResourceQuantity"),
      null);
  }

}
