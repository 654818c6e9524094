package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeModel;
import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeSelectionModel;

/**
 * State of the application window: the workspace shown and the connection tree.
 */
public interface ApplicationUIState
{
    /**
     * Returns null while no workspace is shown; callers must handle that case.
     */
    Workspace getWorkspace();

    void setWorkspace(Workspace ws);

    ConnectionTreeModel getConnectionTreeModel();

    ConnectionTreeSelectionModel getConnectionTreeSelectionModel();
}
