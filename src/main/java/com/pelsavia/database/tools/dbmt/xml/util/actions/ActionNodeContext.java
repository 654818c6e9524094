package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;

/**
 * A "Context" represents an entire action definition
 * 
 */
public interface ActionNodeContext extends PropertyRoot
{
    /**
     * Returns a fully qualified class name, in the form Class.getName() gives.
     */
    public String /*Class.getName()*/ getContextClass();

    /**
     * @return the actionManager for this Context
     */
    public ActionLogicManager getActionManager();
}
