package com.pelsavia.database.tools.dbmt;

/**
 * Told when an extension has been loaded.
 */
public interface ExtentionLoadedListener
{
    /**
     * When called from loadExtention, the manager holds only what that one resource added, not the
     * merged total.
     */
    void onExtentionLoaded(ExtentionManager manager);
}
