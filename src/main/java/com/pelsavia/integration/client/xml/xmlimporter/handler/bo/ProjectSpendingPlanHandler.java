/*
 * Imports spending plan rows. Existing records are matched on project, WBS and date, searching
 * only those of the current database project. Before matching, preMatchRefineNode runs the base
 * refinement and then parses the Date field. If that date is not already midnight on the first day
 * of its month in the default time zone, the field is rewritten to that instant. The constructor
 * sets the match rule, and getFilterKey narrows the candidates to the current project.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;

/**
 * Performs import logic for 'ProjectSpendingPlan' section in XML file.
 * 
 * 
 */
public class ProjectSpendingPlanHandler extends DefaultProcessor
{
    /**
     * Constructs a new ProjectSpendingPlanHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectSpendingPlanHandler(ImportContext context) throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        
        createMatcher("<MatchRule><And>" +
                        "<Field>ProjectObjectId</Field>" +
                        "<Field>WBSObjectId</Field>" +
                        "<Field>Date</Field>" +
                      "</And></MatchRule>");
    }

    /**
     * Every node gets the same filter, built only from the context's project id, so the node's own
     * ProjectObjectId plays no part in narrowing the candidates.
     */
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
    public void preMatchRefineNode(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
    {
        // The base refinement runs first, so the Date read below is the value it leaves on the
        // node.
        super.preMatchRefineNode(importOption, node);
        
        // get the date field
        String sDate = node.getValue("Date");
        Date date;
        try 
        {
            // A parse failure is rethrown as an XMLImporterException that keeps the original
            // message and cause; a null result skips the normalization below.
            date = XSDHelper.getDateFromString(sDate);
        } 
        catch (InvalidValueException e) 
        {
            throw new XMLImporterException (e.getMessage(), e);
        }

        // ensure it's the first of the month
        if (date != null)
        {
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
        
            // The target instant is rebuilt from the year and month alone: a value on the 17th at
            // 10:30 becomes the 1st at 00:00:00.000 of the same month and year.
            Calendar newCal = new GregorianCalendar();
            int iYear = cal.get(Calendar.YEAR);
            int iMonth = cal.get(Calendar.MONTH);
            newCal.set(iYear, iMonth, 1, 0, 0, 0);
            // The six-argument set keeps the milliseconds of the current time, so without this
            // line the result would almost never equal an already normalized date.
            newCal.set(Calendar.MILLISECOND, 0);
        
            // Only a changed value is written back and logged; a date already at the start of its
            // month leaves the node as it was.
            if (!date.equals(newCal.getTime()))
            {
                node.setValue("Date", XSDHelper.getStringFromDate(newCal.getTime()));
                
                m_logger.log(Level.FINE, LogHelper.getDescriptor(node, m_context.getBOHelper()) + ": Date moved to the beginning of the month.");
            }
        }
    }
}
