/*
 * Imports project estimates, matching each on project and name, and limits database candidates to
 * estimates of the project being imported into.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * ProjectEstimateHandler
 */
public class ProjectEstimateHandler extends DefaultProcessor
{
    /**
     * ProjectEstimateHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectEstimateHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // Both fields are under And, so an estimate matches only when its project and its name
        // both agree; the same name under another project is a separate estimate.
        String xml = "<MatchRule><And><Field>ProjectObjectId</Field>" +
                     "<Field>Name</Field></And>"+
                     "</MatchRule>";

        createMatcher(xml);
    }

    /**
     *
     * @param fileNode Node
     * @return String
     * @throws XMLImporterException
     */
    public String getFilterKey(Node fileNode)
        throws XMLImporterException
    {
        String k1;

        //ProjectObjectId can only be current project
        k1 = "ProjectObjectId = " + m_context.getProjectDbId();

        // For a project whose database id prints as 7, the result is ProjectObjectId = 7.
        return k1;
    }
}
