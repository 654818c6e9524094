package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Default handling of WBS Milestone field.
 */

public class WBSMilestoneHandler extends DefaultProcessor
{
    /**
     * Constructor.
     * 
     * @param context import context
     * @throws XMLImporterException
     */
    public WBSMilestoneHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        // A milestone matches only within the same project and WBS, and only with an identical
        // name.
        createMatcher(
            "<MatchRule>"+
                "<And>"+
                    "<Field>ProjectObjectId</Field>"+
                    "<Field>WBSObjectId</Field>"+                    
                    "<Field>Name</Field>"+
                "</And>"+
            "</MatchRule>");
    }
    
    /**
     * Get the filter key for the filter in the context.
     * 
     * @param parentNode parent node (if any)
     * @return filter key
     * @throws XMLImporterException
     */
    public String getFilterKey(Node parentNode) throws XMLImporterException
    {
        // Candidates are restricted to the project currently being imported into.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }

    public ImportOption preMatchRefineImportOption(ImportOption importOption, Node node) 
                throws XMLImporterException, XMLProcessingException
    {
        // The WBS reference is preprocessed first, so matching compares the adjusted WBSObjectId.
        preprocessWBSObjectId(node, "WBSObjectId");
        return super.preMatchRefineImportOption(importOption, node);
    }
}
