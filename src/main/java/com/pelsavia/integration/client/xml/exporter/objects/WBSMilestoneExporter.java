package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Extends {@link AbstractXMLExporter} to add functionality for exporting
 * {@link com.pelsavia.integration.client.bo.object.WBSMilestone} objects to
 * XML.
 *
 */
public abstract class WBSMilestoneExporter extends AbstractXMLExporter
{
    /**
     * Abstract base for WBSMilestone export; milestones are loaded per project or by ObjectId.
     */
    protected WBSMilestoneExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.WBSMilestone} objects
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
     *            {@link com.pelsavia.integration.client.bo.object.WBSMilestone}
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
        // A null or non-Project parent is refused, since milestones are loaded from the parent
        // project in this path.
        if (!(parent instanceof Project))
            throw new BusinessObjectException("Only Project objects may be specified as the parent.");

        exportWBSMilestones(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.WBSMilestone} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(PrintStream, String[], com.pelsavia.common.value.ObjectId[])}
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param objIds
     *            The {@link com.pelsavia.common.value.ObjectId}s of the
     *            {@link com.pelsavia.integration.client.bo.object.WBSMilestone}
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

        // No parent is needed when loading by ObjectId, so null is passed.
        exportWBSMilestones(ps, objIds, null, fields, null, null);
    }

    // Exports WBSMilestones.
    private void exportWBSMilestones(PrintStream ps,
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

        // Defaults come from WBSMilestone when the caller's fields select nothing usable; the
        // array is then replaced so the load matches the export.
        Set<String> hsFields =
            selectFields(fields, getSupportedFields(),
                         WBSMilestone.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written ahead of the load; output written before a failure is flushed
            // in finally.
            writeXmlHeader(ps);

            BOIterator<WBSMilestone> boi;
            if (objIds != null)
                boi = WBSMilestone.load(session, fields, objIds);
            else
                boi = parentProject.loadAllWBSMilestones(fields, sWhereClause, sOrderBy);

            exportAll(ps, boi, 1, hsFields, null);
            writeRootClose(ps);
        }
        finally
        {
            ps.flush();
        }

    }
}
