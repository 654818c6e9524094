/*
 * Imports funding sources through the hierarchy processor, matching file and database records on
 * Name alone, with a single filter key shared by every node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

public class FundingSourceHandler extends HierarchyProcessor
{
    public FundingSourceHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        
        // A source renamed in the file is not matched to its stored record under this rule.
        String matchRule = "<MatchRule><Field>Name</Field></MatchRule>";
        
        createMatcher(matchRule);
    }

    public String getFilterKey(Node node) throws XMLImporterException
    {
        //Null filter since Hierarchy has no effect on matching
        return "";
    }
}
