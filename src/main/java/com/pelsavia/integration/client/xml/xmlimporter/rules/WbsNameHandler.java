package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * WbsNameHandler generates the filter key and also handles the WBSObjectId reference during reference validation
 * 
 * It has the same configuration as WbsChangeHandler, but matches on Name instead of ChangeNumber
 *
 */
public class WbsNameHandler extends BusinessObjectImporter
{
    public WbsNameHandler(ImportContext ic) throws XMLImporterException
    {
        // Matching here uses Name where WbsChangeHandler uses ChangeNumber; the project and WBS
        // fields are the same.
        super(ic);
        // define rule to filter WbsName records using compound matching rule: ProjectObjectId, WbsObjectId and Name
        configureMatcher("<MatchRule><And><Field>ProjectObjectId</Field><Field>WBSObjectId</Field><Field>Name</Field></And></MatchRule>");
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
        // Loads only rows of the current project. Example: project id 12 gives "ProjectObjectId =
        // 12".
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
    	// WBSObjectId is handled before the base validation runs, and the result of the call is
    	// not kept.
    	removeUnresolvedWbs(node, "WBSObjectId");
        return super.validateReferences(importOption, node);
    }
}
