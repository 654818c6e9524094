package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

/**
 * Import handler for cost accounts, matched within the same parent on either Id or Name.
 */
public class CostAccountHandler extends HierarchyProcessor
{

    
    public CostAccountHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        
        String matchRule = "<MatchRule><And><Field>ParentObjectId</Field><Or><Field>Id</Field><Field>Name</Field></Or></And></MatchRule>";
        
        createMatcher(matchRule);
    }
    
    public String getFilterKey(Node node) throws XMLImporterException
    {
        //Null filter to avoid find a match to tree nodes from different trees
        return "";
    }
    
    /*
     * Override to allow the match rule to use hybrid of Name and Id
     */
    @Override public boolean preConvertForUpdate(Node fileNode, Node dbNode) 
    throws XMLImporterException, XMLProcessingException
    {
        fileNode.setValue("Id", dbNode.getValue("Id"));
        fileNode.setValue("Name", dbNode.getValue("Name"));
        return super.preConvertForUpdate(fileNode, dbNode);
    }
}
