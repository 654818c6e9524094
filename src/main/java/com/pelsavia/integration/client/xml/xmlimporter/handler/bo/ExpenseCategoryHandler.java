/*
 * Imports expense categories, matching file and database records on Name alone, with one shared
 * filter key for every node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

public class ExpenseCategoryHandler extends DefaultProcessor
{
    public ExpenseCategoryHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        
        // Two categories with the same Name count as the same record, wherever each sits in its
        // hierarchy.
        String matchRule = "<MatchRule><Field>Name</Field></MatchRule>";
        
        createMatcher(matchRule);
    }
    
    public String getFilterKey(Node node) throws XMLImporterException
    {
        //Null filter since Hierarchy has no effect on matching
        return "";
    }
}
