package com.pelsavia.database.tools.dbmti;

/**
 * Told when the context of the actions (the selection) changes.
 */
public interface ContextChangedListener
{
    /**
     * Receives the new context each time the selection changes.
     */
    void onContextChanged(ActionContext context);
}
