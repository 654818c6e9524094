package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;

import java.util.List;

/**
 * Handles Project.
 */
public class ProjectHandler extends DefaultHandler
{
    /**
     * Constructor
     * @param syncContext sync context
     */
    public ProjectHandler(SyncContext syncContext)
    {
        super(syncContext);
        
        configureMatchRule("<MatchRule><Field>Id</Field></MatchRule>");
    }
    
    /**
     * Get Project filter key.
     * @param node sync node
     * @return key to load database for project
     */
    @Override
    public String getFilterKey(Node node)
    {
        if (node.containsField("ObjectId") && node.containsField("Id"))
        {
            // Either the object id or the Id may find the existing project, so both are included
            // in the filter.
            return "ObjectId = " + objectIdValue(node.getValue("ObjectId")) + " or Id = '" + escapeQuotes(node.getValue("Id")) + "'";
        }
        else if (node.containsField("ObjectId"))
        {
            return "ObjectId = " + objectIdValue(node.getValue("ObjectId"));
        }
        else if (node.containsField("Id"))
        {
            return "Id = '" + escapeQuotes(node.getValue("Id")) + "'";
        }
        else
        {
            // The filter could not be limited without one of these fields, so a project without
            // them is rejected.
            throw new SyncRuntimeException("Project must contain ObjectId or Id fields.");
        }
    }
    
    /**
     * Escape single quotes so the value stays inside a quoted filter literal.
     * @param value the value to escape, may be null
     * @return escaped value, or null if the value was null
     */
    private static String escapeQuotes(String value)
    {
        // Doubling single quotes keeps the Id inside its quoted literal in the filter, for example
        // O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Parse the ObjectId value so that only a valid object id is placed in the filter.
     * @param value the ObjectId value from the node
     * @return the object id in its string form
     */
    private static String objectIdValue(String value)
    {
        ObjectId objectId;
        try
        {
            objectId = ObjectId.fromString(value);
        }
        catch (RuntimeException ex)
        {
            // An unparsable id becomes a sync failure and is never copied into the filter text.
            throw new SyncRuntimeException("Invalid Project ObjectId: " + value, ex);
        }
        
        if (objectId == null)
        {
            throw new SyncRuntimeException("Invalid Project ObjectId: " + value);
        }
        
        return objectId.toString();
    }
    
    /**
     * Sync all project objects.
     * @param objList list of project objects to sync
     */
    @Override
    public void syncObjects(List<ControlObject> objList)
    {
        // The current project and budget sync below depend on exactly one project, so any other
        // count is rejected before syncing.
        if (objList.size() != 1)
        {
            throw new SyncRuntimeException("There must one and only one Project in the request.");
        }
        
        super.syncObjects(objList);
        
        ControlObject cobj = objList.get(0);
        if (cobj.getResultCode() != ResultCode.ERROR)
        {
            // The current project must be set before the budget sync, because project-scoped
            // filters read its object id.
            syncContext.setCurrentProject(cobj.getNode(), cobj.getDbNode());
            
            syncCurrentBudgetObjects();
        }
        else
        {
            throw new SyncRuntimeException("Failed to process the Project.", cobj.getException());
        }    
    }
    
    /**
     * Make the final call to refine the xml node if necessary.
     * @param cobj the control object
     * @param action action determined for the xml node
     * @param dbNode the node passed on for refinement
     */
    @Override
    public void postMatchRefineNode(ControlObject cobj, ActionCode action, Node dbNode)
    {
        checkBudgetChange(cobj, action, dbNode);
    }
}
