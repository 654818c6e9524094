package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Override the method to generate the filter key and also handle the WBSObjectId reference during reference validation
 *
 */
public class WbsChangeHandler extends BusinessObjectImporter
{
    public WbsChangeHandler(ImportContext ic) throws XMLImporterException
    {
        // A WBS change matches only when project, WBS and ChangeNumber all agree.
        super(ic);
        // define rule to filter WbsChange records using compound matching rule: ProjectObjectId, WbsObjectId and ChangeNumber
        configureMatcher("<MatchRule><And><Field>ProjectObjectId</Field><Field>WBSObjectId</Field><Field>ChangeNumber</Field></And></MatchRule>");
    }

    /**
     * Generate the filter for the <tt>getDatabaseNodes</tt> query. The filter key will be the ProjectObjectId = value.
     *
     * @param fileNode the waiting-to-be-processed <code>Node</code>
     * @return the filter clause for the <tt>getDatabaseNodes</tt> query
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // Example: project database id 12 gives "ProjectObjectId = 12".
        return "ProjectObjectId = " + context.getProjectDbId();
    }

    /**
     * Handle the WBSObjectId reference, then validate the remaining references.
     *
     * @param importOption the current ImportOption
     * @param node the current Node
     * @return the ImportOption resulting from the base class validation
     * @throws XMLImporterException if there are problems configuring the parent
     * @throws XMLProcessingException if there are problems getting the parent ObjectId
     */
    @Override
    public ImportOption validateReferences(ImportOption importOption, Node node)
                                       throws XMLImporterException, XMLProcessingException
    {
    	// The WBSObjectId reference is handled before base validation so the base validation sees
    	// the adjusted value; the return value is not used.
    	removeUnresolvedWbs(node, "WBSObjectId");
        return super.validateReferences(importOption, node);
    }
}
