/*
 * Matches incoming activities to database activities by Id within the current project, then
 * deletes database activities the sync left unmatched.
 */
package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;

import java.util.List;

public class ActivityHandler extends DefaultHandler
{
    public ActivityHandler(SyncContext syncContext)
    {
        super(syncContext);
        
        configureMatchRule("<MatchRule><Field>Id</Field></MatchRule>");
    }
    
    @Override
    public String getFilterKey(Node node)
    {
        // The key is "ProjectObjectId = <id>", so equal Ids in other projects never match.
        return getProjectFilterKey();
    }
    
    @Override
    public void syncObjects(List<ControlObject> objList)
    {
        super.syncObjects(objList);
        
        // This must follow the inherited sync, because only after it are matched activities out of
        // the unmatched pool.
        deleteUnmatched();
    }
}
