package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceQuantityExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/** 
 * A special exporter for <code>ProjectResource</code> objects. For each
 * exported object the ProjectResourceQuantity data of that resource is
 * written.
 */
class ProjectResourceExporter extends BaseExporter
{
   ProjectResourceExporter(XMLExporter xmle,
                           SpacingCache spacingCache, 
                           BOExportData exportData,
                           ObjectTracker objectTracker)
   {
      super(xmle, spacingCache, exportData, objectTracker);
   }

   @Override
   void exportObject(PrintStream psCE, BusinessObject bo, int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The cast assumes this exporter is only handed ProjectResource objects; any other type
      // fails here with a ClassCastException before anything is written.
      ProjectResource pr = (ProjectResource) bo;
      ObjectId prObjectId = pr.getObjectId();
      // A new quantity exporter is built for every resource, sharing this exporter's session and
      // spacing cache so nested output indents the same way.
      ProjectResourceQuantityExporter prqe =
         new ProjectResourceQuantityExporter(xmlExporter.getSession(),
                                             getSpacingCache());
      // Only the quantities recorded in the export data under this resource's ObjectId are
      // written, at the same spacing depth as the resource itself, limited to the registered
      // ProjectResourceQuantity fields.
      prqe.writeBusinessObject(psCE,
                               exportData.loadChildrenOfTypeFive("ProjectResourceQuantity",
                                                        prObjectId),
                               iSpacingMultiple,
                               exportData.getFields("ProjectResourceQuantity"),
                               null);
   }
}
