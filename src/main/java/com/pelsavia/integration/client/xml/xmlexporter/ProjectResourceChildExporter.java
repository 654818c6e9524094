package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectResourceQuantityExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * BOChildExporter for exporting ProjectResource objects.
 */
class ProjectResourceChildExporter extends BOChildExporter
{
    /**
     * Constructor.
     * @param xmle          The exporting XMLExporter
     * @param spacingCache  SpacingCache to use.
     * @param exportData    ExportData to use.
     * @param objectTracker ObjectTracker to perform the tracking of object 
     *                      IDs that need to be exported.
     */
    ProjectResourceChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker) {
        super(xmle, spacingCache, exportData, objectTracker);
    }
    
    /**
     * Export child objects of the given class for the given parent object.
     *
     * @param psCE                 Output PrintStream to export to.
     * @param bo                   The BusinessObject whose child objects of
     *                             the specified type should be exported.
     * @param iSpacingMultiple     Spacing multiple for parent object.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    void exportChildObjects(PrintStream psCE, BusinessObject bo, 
                            int iSpacingMultiple)
                                throws ServerException,
                                       NetworkException,
                                       BusinessObjectException {
        ProjectResource         pr = (ProjectResource)bo;
        ObjectId                prObjectId;
        
        // The ProjectResource's own ID is the key for finding its ProjectResourceQuantity children
        // in the preloaded export data.
        prObjectId = pr.getObjectId();
        
        /*
         * Export the ProjectResourceQuantity children of this
         * ProjectResource directly with their own exporter.
         */
        ProjectResourceQuantityExporter prqe = 
                            new ProjectResourceQuantityExporter(m_xmle.getSession(), getSpacingCache());
        // The quantities are written at the same spacing multiple passed in for the parent. Any
        // deeper nesting is left to the collection exporter. The null child exporter means nothing
        // below quantities is exported.
        prqe.exportBusinessObjectCollection(psCE, 
                                            m_exportData.getProjectResourceChildren("ProjectResourceQuantity", prObjectId), 
                                            iSpacingMultiple, 
                                            m_exportData.getFields("ProjectResourceQuantity"), 
                                            null); // no child exporter
    }
}
