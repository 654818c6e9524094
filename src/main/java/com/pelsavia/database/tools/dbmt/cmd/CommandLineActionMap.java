package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmt.xml.BaseActionMap;
import com.pelsavia.database.tools.dbmti.ActionOperation;

/**
 * A Map of all the actions that can be performed by the command line version of DBMT.
 */
public class CommandLineActionMap extends BaseActionMap<CommandLineActionObject>
{
    /**
     * Singleton instance;
     */
    private final static CommandLineActionMap s_inst = new CommandLineActionMap();

    /**
     * Get the singleton instance;
     *
     * @return the singleton instance
     */
    public static CommandLineActionMap inst()
    {
        return s_inst;
    }


    /**
     * Called when no command line action object exists; reports the call and creates nothing.
     *
     * @param actionLogic the action operation
     * @return always null
     */
    @Override
    protected CommandLineActionObject createNew(ActionOperation actionLogic)
    {
        System.out.println("calling " + this.getClass().getSimpleName() + ".commandLineActionObject");
        // Callers must handle a null result, because no object is ever created here.
        return null;
    }

}
