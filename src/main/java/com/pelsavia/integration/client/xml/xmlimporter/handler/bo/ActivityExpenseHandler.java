/*
 * Imports activity expenses within the current project, matched on activity and expense item, and
 * removes a blank PricePerUnit before matching.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * 
 * Helper class to handle ActivityExpense import. 
 *
 */
public class ActivityExpenseHandler extends DefaultProcessor
{
    public ActivityExpenseHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        createMatcher("<MatchRule><And><Field>ActivityObjectId</Field><Field>ExpenseItem</Field></And></MatchRule>");
    }
    
    
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // the referenced Activity must be resolved
        verifyParentNotNull(fileNode, "Activity", "ActivityObjectId"); 
    
        // The Activity reference must be resolved, but the filter itself restricts candidates only
        // to the current project's database id; the match rule then narrows them to activity and
        // expense item.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }
    
    /**
     * Removes an empty PricePerUnit field from the import record node.
     */
    public void preMatchRefineNode(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        super.preMatchRefineNode(importOption, fileNode);
        if (fileNode.containsField("PricePerUnit"))
        {
        	String ppu = fileNode.getValue("PricePerUnit");
        	// The field is removed only when it is present and its value is null or empty; text of
        	// only spaces is kept.
        	if (ppu == null || ppu.length() == 0)
        	{
        		fileNode.removeField("PricePerUnit");
        	}
        }
    }    
}
