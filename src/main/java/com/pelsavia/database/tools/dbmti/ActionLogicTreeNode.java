package com.pelsavia.database.tools.dbmti;

import java.util.Map;

/**
 * A set of actions in the action tree, with its sub-sets by name.
 */
public interface ActionLogicTreeNode
{
    void addActionLogic(String name, ActionOperation operation);

    /**
     * Returns the new set, so callers can add actions beneath it.
     */
    ActionLogicTreeNode addNode(String name);

    ActionLogicTreeNode findActionSet(String name);

    Map<String, ActionOperation> getActionMap();

    Map<String, ActionLogicTreeNode> getActionSetMap();
}
