package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Performs import logic for 'ProjectRisk' section in XML file.
 * 
 * 
 */
public class ProjectRiskHandler extends DefaultProcessor {
    /**
     * Constructs a new ProjectRiskHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectRiskHandler(ImportContext context) throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        createMatcher("<MatchRule><And>"
                + "<Field>ProjectObjectId</Field>"
                + "<Field>WBSObjectId</Field>"
                + "<Field>Name</Field>"
                + "</And></MatchRule>");
    }

    @Override
    public String getFilterKey(Node node) throws XMLImporterException
    {
        // *****************************************************
        // Filter to speed up matching by only checking objects
        // associated to the current project
        // *****************************************************
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }

    @Override
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
            Node node) throws XMLImporterException, XMLProcessingException
    {
        // WBSObjectId is preprocessed before the base class refines the option. The matcher
        // identifies a risk by project, WBS and name.
        preprocessWBSObjectId(node, "WBSObjectId");
        return super.preMatchRefineImportOption(importOption, node);
    }

    @Override
    public void preMatchRefineNode(ImportOption importOption, Node node)
            throws XMLImporterException, XMLProcessingException {
        super.preMatchRefineNode(importOption, node);

        // Remove OBSObjectId if it has an empty value
        String value = node.getValue("OBSObjectId");
        // A null and an empty OBSObjectId are treated alike. Either way the field is removed
        // rather than written with an empty value.
        if( value == null || value.length() == 0 )
            node.removeField("OBSObjectId");

    }

}
