package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter that writes ProjectResource objects as XML.
 * 
*/
public abstract class ProjectResourceBaseExporter extends BusinessObjectExporter
{
    /**
     * Constructor.
     * 
     * @param session the session that will be used to make Web Service calls
     *     to the integration API server to retrieve data.
     *     
     * @param sc the SpacingCache to use for caching whitespace strings used
     *     to format XML attributes
     */
    protected ProjectResourceBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Write the ProjectResources to the specified stream.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param parent the parent of the ProjectResources to export.
     * @param fields the fields to export
     * @param sWhereClause the where clause to use
     * @param sOrderBy the order by clause to use
     * 
     * @throws ServerException thrown if a server-side error occurs
     * @throws NetworkException thrown if a error occurs while making a Web
     *     Service call
     * @throws BusinessObjectException thrown if an internal error occurs 
     */
    @Override
    public void exportByWhereClause(
            PrintStream ps,
            BusinessObject parent,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        // A null parent fails this check too, so where-clause exports always need a Project;
        // without one, the parent would have nothing to load the resources from.
        if (!(parent instanceof Project))
        {
            throw new BusinessObjectException("Only Project objects may be specified as the parent.");
        }
        // Null ObjectIds select the where-clause path, which loads the resources through this
        // parent project.
        processExportProjectResources(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Write the ProjectResources specified by the ObjectIds to the specified
     * stream. Only the fields specified will be exported.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param fields specifies which fields are to be exported.
     * @param objIds the ObjectIds of the ProjectResources to export.
     * 
     * @throws ServerException thrown if a server-side error occurs
     * @throws NetworkException thrown if a error occurs while making a Web
     *     Service call
     * @throws BusinessObjectException thrown if an internal error occurs 
     */
    @Override
    public void exportByObjectId(
            PrintStream ps,
            String[] fields,
            ObjectId[] objIds)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        // An empty array is rejected as well as null, because a null ObjectId array means "use the
        // parent project", and parentProject is null on this path.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        
        processExportProjectResources(ps, objIds, null, fields, null, null);
    }
    
    /**
     * Process the request to export the ProjectResources.
     */
    private void processExportProjectResources(
            PrintStream ps,
            ObjectId[] objIds,
            Project parentProject,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
        
        // The requested fields are checked against this exporter's field set, with the
        // ProjectResource XML defaults as the fallback.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ProjectResource.getDefaultXMLExportFields(),
                                              false,
                                              false);
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(ps);
            
            BOIterator<ProjectResource> boi;
            if (objIds != null)
            {
                // When loading by ObjectId, the where clause and order-by are not used; both are
                // null on this path.
                boi = ProjectResource.load(m_session, fields, objIds);
            }
            else
            {
                // parentProject is non-null here, because exportByWhereClause rejected anything
                // that is not a Project.
                boi = parentProject.loadAllProjectResources(fields, sWhereClause, sOrderBy);
            }
            
            // There are no descendants of ProjectResources, so pass in null for the Set of
            // descendants to export.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            // Write closing tag for root BusinessObjects.
            writeRootClosingTag(ps);
        }
        finally
        {
            // The flush sits in finally, so partial output still reaches the stream when a load or
            // write fails.
            ps.flush();
        }
    }

    /**
     * Writes the ResourceRequest field, or a nil element when there is none.
     */
    @Override
    protected void exportSpecialFields(PrintStream ps, BusinessObject bo,
                                       Set<String> hsFields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectResource projectResource = (ProjectResource)bo;
        
        try
        {
            // This throws FieldNotLoadedException when ResourceRequest was not among the loaded
            // fields; in that case nothing at all is written for it.
            ResourceRequest resourceRequest = projectResource.getResourceRequest();
            // A loaded but empty request is written as an explicit nil element, so it stays
            // distinguishable from a field that was not exported.
            if (resourceRequest == null)
            {
                // The nil element sits at the current level, not one level deeper.
                String sPadding = getSpacing(iSpacingMultiple);
                writeNilElement(ps, sPadding, "ResourceRequest", m_sLineSeparator);
            }
            else
            {
                exportResourceRequestField(ps, resourceRequest, iSpacingMultiple);
            }
        }
        catch (FieldNotLoadedException e)
        {
            // Ignore.
        }
    }
}
