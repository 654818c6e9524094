/*
 * Imports project funding rows through the multi-match processor, keyed on project and funding
 * source, with database candidates limited to the current project.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.MultiMatchProcessor;

/**
 * ProjectFundingHandler
 */
public class ProjectFundingHandler extends MultiMatchProcessor
{
    /**
     * ProjectFundingHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectFundingHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        String xml = "<MatchRule><And><Field>ProjectObjectId</Field>" +
                     "<Field>FundingSourceObjectId</Field></And></MatchRule>";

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
        // The returned funding source id is discarded; the call is made only for its check of
        // FundingSourceObjectId against the FundingSource element, which happens before the filter
        // is built.
        verifyParentNotNull(fileNode,
                            "FundingSource",
                            "FundingSourceObjectId");

        // The filter depends only on the current project, not on the node; the funding source
        // narrows matches through the match rule instead.
        String k1 = "ProjectObjectId = " + m_context.getProjectDbId();

        return k1;
    }
}
