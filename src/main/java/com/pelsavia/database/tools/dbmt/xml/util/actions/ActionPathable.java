package com.pelsavia.database.tools.dbmt.xml.util.actions;

/**
 * Node with a path in the action tree.
 */
public interface ActionPathable
{
    /** e.g. "/set/action" */
    String getActionPath();
}
