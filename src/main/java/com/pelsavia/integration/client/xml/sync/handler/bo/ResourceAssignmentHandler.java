package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;

/**
 * Handles Resource Assignment.
 */
public class ResourceAssignmentHandler extends DefaultHandler
{
    /**
     * Constructor
     * @param syncContext sync context
     */
    public ResourceAssignmentHandler(SyncContext syncContext)
    {
        super(syncContext);
        
        // An assignment matches only when activity, resource, role and cost account are all equal;
        // a field that is empty on both sides is decided by the matcher.
        configureMatchRule("<MatchRule><And><Field>ActivityObjectId</Field><Field>ResourceObjectId</Field><Field>RoleObjectId</Field><Field>CostAccountObjectId</Field></And></MatchRule>");
    }
    
    /**
     * Get filter key.
     * @param node sync node
     * @return key limiting the data to the current Project
     */
    @Override
    public String getFilterKey(Node node)
    {
        // Assignments are loaded for the whole current project under one shared key.
        return "ProjectObjectId = " + syncContext.getCurrDbProjectObjectId();
    }
}
