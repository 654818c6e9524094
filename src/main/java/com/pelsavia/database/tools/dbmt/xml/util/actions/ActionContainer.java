package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

/**
 * A node that owns actions and action sets, each registered by id, and exposes the
 * ActionLogicManager they belong to.
 */
public interface ActionContainer extends PropertyRoot, NodeHandler, ActionPathable
{
    /**
     * Returns the actions of this container
     */
    public Iterable<ActionOperation> getActions();
    
    /**
     * Returns the action sets of this container
     */
    public Iterable<ActionLogicTreeNode> getActionSets();
    
    /**
     * 
     * @param id - adds an action with the given id
     * @param actionOperation
     */
    public void addAction(String id, ActionOperation actionOperation);

    /**
     * 
     * @param id - adds an action set with the given id
     */
    public ActionLogicTreeNode addActionSet(String id);

    /**
     * the ActionLogicManager for this object
     */
    public ActionLogicManager getActionManager();
}
