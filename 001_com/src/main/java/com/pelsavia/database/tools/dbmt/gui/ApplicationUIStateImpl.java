package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeModel;
import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeSelectionModel;

/**
 * The workspace getter always returns null and the setter stores nothing, so callers never see a
 * stored workspace.
 */
public class ApplicationUIStateImpl implements ApplicationUIState {
  
  ConnectionTreeSelectionModel m_connectionTreeSelectionModel = new ConnectionTreeSelectionModel();
  ConnectionTreeModel m_connectionTreeModel = new ConnectionTreeModel();
  Workspace m_workspace;
  
  public Workspace getWorkspace() {
    return null;
  }

  public void setWorkspace(Workspace ws) {
    
  }

  public com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeModel getConnectionTreeModel() {
    return m_connectionTreeModel;
  }

  public com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeSelectionModel getConnectionTreeSelectionModel() {
    return m_connectionTreeSelectionModel;
  }

}
