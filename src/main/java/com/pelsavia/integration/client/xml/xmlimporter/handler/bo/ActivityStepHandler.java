/*
 * Imports activity steps within the current project, matched on activity and step name, once the
 * step's activity reference has been checked as resolved.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Helper class to handle ActivityStep import.
 */
public class ActivityStepHandler extends DefaultProcessor
{
    
    
    public ActivityStepHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        createMatcher("<MatchRule><And><Field>ActivityObjectId</Field><Field>Name</Field></And></MatchRule>");        
    }
    
    
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // the referenced Activity must be resolved
        verifyParentNotNull(fileNode, "Activity", "ActivityObjectId"); 
    
        // The Activity check only guards; candidates are filtered by the current project, and the
        // match rule narrows them to activity and name.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }
}
