package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter that writes ProjectPortfolio objects as XML.
 * 
 */
public abstract class ProjectPortfolioBaseExporter extends BusinessObjectExporter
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
    protected ProjectPortfolioBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Write the BusinessObjects to the specified stream.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param parent this parameter is ignored when exporting ProjectPortfolio
     *     objects.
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
        // The parent is dropped and null ObjectIds are passed, so this always takes the
        // where-clause path and loads through the global object manager.
        processExportProjectPortfolios(ps, null, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Write the ProjectPortfolios specified by the ObjectIds to the specified
     * stream. Only the fields specified will be exported.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param fields specifies which fields are to be exported.
     * @param objIds the ObjectIds of the ProjectPortfolios to export.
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
        // An empty array is rejected as well as null, because processExportProjectPortfolios
        // treats a null ObjectId array as the signal to export by where clause instead.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        
        processExportProjectPortfolios(ps, objIds, fields, null, null);
    }
    
    /**
     * Process the request to export the ProjectPortfolios.
     */
    private void processExportProjectPortfolios(
            PrintStream ps,
            ObjectId[] objIds,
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
        // ProjectPortfolio XML defaults supplied as the fallback; the resulting set is then used
        // both to load and to write.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ProjectPortfolio.getDefaultXMLExportFields(),
                                              false,
                                              false);
        // The load calls take an array, so the validated set is turned back into one; afterwards
        // the original argument is no longer read.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
        	// The header is written before any load call. If a load fails, the header is still
        	// sent, but no root closing tag is written.
        	writeHeader(ps);

            BOIterator<ProjectPortfolio> boi;
            // A non-null objIds always means the call came from exportByObjectId, which has
            // already rejected an empty array.
            if (objIds != null)
            {
            	// Exporting by ObjectId.
       			boi = ProjectPortfolio.load(m_session, fields, objIds);
            }
            else
            {
            	// Exporting by WhereClause.
                boi = m_session.getGlobalObjectManager().loadProjectPortfolios(fields, sWhereClause, sOrderBy); 
            }
            
            // No descendant objects are exported, so pass in null for the Set of
            // descendants to export.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            // Write closing tag for root BusinessObjects.
            writeRootClosingTag(ps);
        }
        finally
        {
            // The flush sits in finally, so whatever was written before an exception still reaches
            // the stream.
            ps.flush();
        }
    }

    /**
     * Writes a MemberProject element for each project in the portfolio.
     */
    @Override
    protected void exportSpecialChildObjects(PrintStream ps, BusinessObject bo,
            Set<String> fields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectPortfolio projectPortfolio = (ProjectPortfolio)bo;
        
        // Each child element is indented one level deeper than its MemberProject tag.
        String sPadding = getSpacing(iSpacingMultiple + 1);        
        // Only the three fields written below are loaded for each member project. A field added to
        // the output must also be added to this array, or reading it will fail.
        BOIterator<Project> boiProjects = projectPortfolio.loadProjects(new String[]{"ObjectId", "Id", "Name"}, null, null);
        // A portfolio with no projects writes no MemberProject elements at all.
        while (boiProjects.hasNext())
        {
            Project project = boiProjects.next();
            writeOpeningTag(ps, iSpacingMultiple, "MemberProject");
            writeElement(ps, sPadding, "Id", project.getId(), m_sLineSeparator);
            writeElement(ps, sPadding, "Name", project.getName(), m_sLineSeparator);
            writeElement(ps, sPadding, "ObjectId", project.getObjectId(), m_sLineSeparator);
            writeClosingTag(ps, iSpacingMultiple, "MemberProject");
        }
    }
}
