package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

/**
 * Performs import logic for 'ProjectResourceQuantity' section in XML file.
 * 
 * 
 */
public class ProjectResourceQuantityHandler extends DefaultProcessor
{
    /**
     * These period quantity fields are passed to removeEmptyFields after every match.
     */
    private static String[] s_RemoveEmptyFields = { "FinancialPeriod1Quantity","FinancialPeriod2Quantity"};
    
    /**
     * Constructs a new ProjectResourceQuantityHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectResourceQuantityHandler(ImportContext context) throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        createMatcher("<MatchRule><And>" +
                "<Field>ProjectResourceObjectId</Field>" + 
                "<Field>WeekStartDate</Field>" +
                "<Field>MonthStartDate</Field></And></MatchRule>");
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
    public void postMatchRefineNode(Match match, ImportOption importOption, Node node, boolean create) 
                       throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, node, create);
        
        // if financial periods are skipped
        if (m_context.isFinancialPeriodSkipped())
        {
            node.removeField("FinancialPeriod1Quantity");
            node.removeField("FinancialPeriod2Quantity");
        }
        
        // Runs after the skip check, so on imports that keep financial periods the empty period
        // quantities are still dropped.
        removeEmptyFields(node,s_RemoveEmptyFields);

    }

}
