/*
 * Dialog action that connects the context's server using the password the user entered, and then
 * tells the application that the server's state has changed.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.SingleDisconnectedServerContextLogic;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.sql.SQLException;

public class ConnectToServer
    extends DialogActionOperation<SingleDisconnectedServerContextLogic>
{
    private static final String FIELD_ID_PASSWORD = "password";

    public ConnectToServer(SingleDisconnectedServerContextLogic cl)
    {
        super(cl);
    }

    @Override
    public String canAccept(InteractorData data)
        throws InteractorDataError
    {
        String password = data.getValue(FIELD_ID_PASSWORD);
        
        // A missing password is sent as an empty string, so connect always receives a non-null
        // value.
        if (password == null)
        {
            password = "";
        }
        
        // Attempt to connect.
        try
        {
            contextLogic().getServer().connect(
                password);
        }
        catch (SQLException e)
        {
            // The driver's message becomes the rejection text; returning null accepts the dialog.
            return e.getLocalizedMessage();
        }
        
        return null;
    }
    

    /**
     * Only broadcasts the state change; the connection itself is made in canAccept.
     */
    public void performDialogAction(InteractorData data)
    {
        // Notify various managers etc that the server state has changed
        contextLogic().getApp().serverStateChanged(contextLogic().getServer());
    }

    
}
