/*
 * Imports EPS records, matching a file node to an existing one on Id alone. The refinement hooks
 * only delegate to DefaultProcessor and return its result unchanged.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

public class EPSHandler extends DefaultProcessor
{
    public EPSHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        // Only an equal Id counts as a match under this rule, so an EPS renamed in the file still
        // pairs with its stored record.
        String matchRule = "<MatchRule><Field>Id</Field></MatchRule>";
        createMatcher(matchRule);
    }

    /**
     * Every node gets the same key, so the match rule runs over one shared group of candidates.
     */
    public String getFilterKey(Node node) throws XMLImporterException
    {
        return "";
    }

    public ImportOption preMatchRefineImportOption(ImportOption importOption, Node node) throws XMLImporterException,
            XMLProcessingException
    {
        // No EPS-specific rule changes the option; whatever the superclass decides is returned.
        importOption = super.preMatchRefineImportOption(importOption, node);
        return importOption;
    }

    public ImportOption postMatchRefineImportOption(Match match, ImportOption importOption, Node node)
            throws XMLImporterException, XMLProcessingException
    {
        importOption = super.postMatchRefineImportOption(match, importOption, node);
        return importOption;
    }

    public void preMatchRefineNode(ImportOption importOption, Node node) throws XMLImporterException,
            XMLProcessingException
    {
        super.preMatchRefineNode(importOption, node);
    }

    public void postMatchRefineNode(Match match, ImportOption importOption, Node node, boolean create)
            throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, node, create);
    }
}
