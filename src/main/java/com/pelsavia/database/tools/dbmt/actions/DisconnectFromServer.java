package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.MultipleServerContextLogic;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.SimpleActionOperation;

import java.util.Set;

/**
 * Disconnects each selected server that is connected and drops its databases from the application.
 */
public class DisconnectFromServer
    extends SimpleActionOperation<MultipleServerContextLogic>
{
    public DisconnectFromServer(MultipleServerContextLogic cl)
    {
        super(cl);
    }

    @Override
    public void perform()
        throws ActionFailed
    {
        for (ServerInfo server : (Set<ServerInfo>) (Set) contextLogic().getServers())
        {
            // Do not attempt to disconnect if not connected.
            if (!server.isConnected())
            {
               continue;
            }
            
            // Disconnect the server.
            server.disconnect();

            // Remove the server's databases
            contextLogic().getApp().deleteDatabases(contextLogic().getApp().getDatabases(server));

            // Notify various managers etc that the server is now disconnected
            contextLogic().getApp().serverStateChanged(server);            
            
        }
    }

}
