package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Performs import logic for 'ProjectThreshold' section in XML file.
 * 
 * 
 */
public class ProjectThresholdHandler extends DefaultProcessor
{
    /**
     * Constructs a new ProjectThresholdHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectThresholdHandler(ImportContext context) throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        
        createMatcher("<MatchRule><And>" +
                        "<Field>ProjectObjectId</Field>" +
                        "<Field>WBSObjectId</Field>" +
                        "<Field>ThresholdParameterObjectId</Field>" +
                        "<Field>DetailToMonitor</Field>" +
                        "<Field>LowerThreshold</Field>" +
                        "<Field>UpperThreshold</Field>" +
                      "</And></MatchRule>");
    }

    @Override
    public String getFilterKey(Node node) throws XMLImporterException
    {
        // *****************************************************
        // Filter to speed up matching by only checking objects
        // associated to the current project
        // *****************************************************
        
        
        // the ThresholdParameter parent must be present
        verifyParentNotNull(node, "ThresholdParameter", "ThresholdParameterObjectId");
        
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }

    @Override
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
            Node node) throws XMLImporterException, XMLProcessingException
    {
        // WBSObjectId is preprocessed before the base class refines the import option, because
        // WBSObjectId is one of the match fields.
        preprocessWBSObjectId(node, "WBSObjectId");
        return super.preMatchRefineImportOption(importOption, node);
    }

}
