package com.pelsavia.database.tools.dbmt.xml.util.actions;

/**
 * Node that knows the wizard page it belongs to.
 */
public interface PageContext
{
    /**
     * Id of the wizard page that this node belongs to.
     */
    String getCurrentPageId();
}
