/*
 * Exports project portfolios as XML, each one followed by its member projects. export checks its
 * inputs, resolves the portfolio fields, loads portfolios through the enterprise load manager and
 * writes them between a header and footer. For each portfolio, writeDetails loads that portfolio's
 * projects with a fixed field list and writes one MemberProject element per project. Member
 * projects therefore cost a separate load call for every portfolio exported.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectPortfolioExporter extends BusinessObjectXmlExporter
{
    protected ProjectPortfolioExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    public void export(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // The real work is in exportRecords.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }

    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Rejected before any output is written.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        // The field list here covers only portfolio fields; member project fields are fixed in
        // writeDetails.
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            ProjectPortfolio.getWritableFields(),
            false,
            false);

        // The array is needed for the load call and follows the set's iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<ProjectPortfolio> boi = session.getEnterpriseLoadManager().loadProjectPortfolios(
                fields,
                sWhereClause,
                sOrderBy);

            // Write out ProjectPortfolio(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This flushes on success and on failure; after a failure the footer is absent.
            ps.flush();
        }
    }

    @Override
    protected void writeDetails(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacingMultiple
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectPortfolio projectPortfolio = (ProjectPortfolio)bo;
        
        // MemberProject children sit one level deeper than the MemberProject tag. For example,
        // iSpacingMultiple 2 gives children padding 3.
        String sPadding = getPadding(iSpacingMultiple + 1 );
        
        // Only ObjectId, Id and Name are requested, which matches the three child elements written
        // below. hsFields plays no part here, and no where or order-by clause is passed.
        BOIterator<Project> boiProjects = projectPortfolio.loadProjects(
            new String[] {
                "ObjectId",
                "Id",
                "Name",
            },
            null,
            null);
        
        // A portfolio with no projects writes no MemberProject elements; otherwise there is one
        // element per project, in the iterator's order.
        while (boiProjects.hasNext())
        {
            Project project = boiProjects.next();

            writeOpenTag(ps, iSpacingMultiple, "MemberProject");
            writeStringElement(ps, sPadding, "Id", project.getId(), lineSeparator);
            writeStringElement(ps, sPadding, "Name", project.getName(), lineSeparator);
            writeObjectIdElement(ps, sPadding, "ObjectId", project.getObjectId(), lineSeparator);
            writeCloseTag(ps, iSpacingMultiple, "MemberProject");
        }
    }
}
