package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Extends {@link AbstractXMLExporter} to add functionality for exporting
 * {@link com.pelsavia.integration.client.bo.object.ProjectResource} objects to
 * XML.
 *
 */
public abstract class ProjectResourceExporter extends AbstractXMLExporter
{
    /**
     * Abstract base for ProjectResource export; also writes each resource's ResourceRequest as a
     * child element.
     */
    protected ProjectResourceExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.ProjectResource} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByWhereClause(PrintStream, BusinessObject, String[], String, String)}
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param parent
     *            Should be a Project object. The currently supported values
     *            for parent are: Project.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param sWhereClause
     *            A WHERE clause to filter the
     *            {@link com.pelsavia.integration.client.bo.object.ProjectResource}
     *            objects being exported.
     * @param sOrderBy
     *            The order in which to load the results.
     * @throws com.pelsavia.ServerException
     *             If there is a server-side exception.
     * @throws com.pelsavia.integration.network.NetworkException
     *             If there is a network-related exception.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             If the parent is not a Project or other erroneous values
     *             are specified.
     */
    @Override
    public void exportByWhereClause(PrintStream ps,
                                    BusinessObject parent,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
                      throws  ServerException,
                              NetworkException,
                              BusinessObjectException
    {
        // Also rejects a null parent, because instanceof is false for null.
        if (!(parent instanceof Project))
            throw new BusinessObjectException("Only Project objects may be specified as the parent.");

        // ProjectResources are loaded through the parent project in this path, so the project must
        // be non-null here.
        exportProjectResources(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.ProjectResource} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(PrintStream, String[], com.pelsavia.common.value.ObjectId[])}
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param objIds
     *            The {@link com.pelsavia.common.value.ObjectId}s of the
     *            {@link com.pelsavia.integration.client.bo.object.ProjectResource}
     *            objects to be exported.
     * @throws com.pelsavia.ServerException
     *             If there is a server-side exception.
     * @throws com.pelsavia.integration.network.NetworkException
     *             If there is a network-related exception.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             If no ObjectId or other erroneous values are specified.
     */
    @Override
    public void exportByObjectIds(PrintStream ps,
                                  String[] fields,
                                  ObjectId[] objIds)
                      throws  ServerException,
                              NetworkException,
                              BusinessObjectException
    {
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        // A null parent is passed deliberately; the ObjectId path never uses it.
        exportProjectResources(ps, objIds, null, fields, null, null);
    }

    // Exports ProjectResources.
    private void exportProjectResources(PrintStream ps,
                                        ObjectId[] objIds,
                                        Project parentProject,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
                  throws  ServerException,
                          NetworkException,
                          BusinessObjectException
    {
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        Set<String> hsFields =
            selectFields(fields, getSupportedFields(),
                         ProjectResource.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);

            BOIterator<ProjectResource> boi;
            // objIds is non-null exactly when the call came from exportByObjectIds; otherwise
            // parentProject was checked to be a Project.
            if (objIds != null)
                boi = ProjectResource.load(session, fields, objIds);
            else
                boi = parentProject.loadAllProjectResources(fields, sWhereClause, sOrderBy);

            exportAll(ps, boi, 1, hsFields, null);
            writeRootClose(ps);
        }
        finally
        {
            ps.flush();
        }
    }

    @Override
    protected void writeChildFields(PrintStream ps,
                                    BusinessObject bo,
                                    Set<String> hsFields,
                                    int iSpacingMultiple)
                   throws ServerException,
                          NetworkException,
                          BusinessObjectException
    {
        ProjectResource projectResource = (ProjectResource)bo;

        try
        {
            // Throws FieldNotLoadedException when ResourceRequest was not in the loaded fields;
            // the catch below then writes no element for it.
            ResourceRequest resourceRequest = projectResource.getResourceRequest();
            // A loaded but empty request is written as a nil element, which keeps it distinct from
            // a field that was not loaded.
            if (resourceRequest == null)
            {       
                String sPadding = padding(iSpacingMultiple);
                writeNilElement(ps, sPadding, "ResourceRequest", lineSeparator);
            }
            else
            {
                writeResourceRequest(ps, resourceRequest, iSpacingMultiple);
            }
        }
        catch (FieldNotLoadedException e)
        {
            // ignore -- field was not loaded
        }
    }
}
