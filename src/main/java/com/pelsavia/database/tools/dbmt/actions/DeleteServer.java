/*
 * Action that asks the application to delete every server selected in the multi-server context,
 * passing the whole set in a single call.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.MultipleServerContextLogic;
import com.pelsavia.database.tools.dbmti.actions.SimpleActionOperation;

public class DeleteServer
    extends SimpleActionOperation<MultipleServerContextLogic>
{
    public DeleteServer(MultipleServerContextLogic cl)
    {
        super(cl);
    }


    
    @Override
    public void perform()
        throws ActionFailed
    {
        
        // Remove the servers.
        contextLogic().getApp().deleteServers(contextLogic().getServers());
    }
}
