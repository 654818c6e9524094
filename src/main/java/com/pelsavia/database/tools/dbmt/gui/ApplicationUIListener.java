package com.pelsavia.database.tools.dbmt.gui;

/**
 * Told of changes to the application window.
 */
public interface ApplicationUIListener
{
    /**
     * May be passed null, which means no workspace is shown.
     */
    void workspaceChanged(Workspace newWorkspace);
}
