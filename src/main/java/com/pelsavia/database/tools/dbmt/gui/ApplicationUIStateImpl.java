/*
 * Default holder of the UI state that creates its tree and selection models once per instance and
 * returns the same objects on every call.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeModel;
import com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeSelectionModel;

/**
 * Holds the workspace shown and the connection tree models.
 */
public class ApplicationUIStateImpl implements ApplicationUIState {
  
  ConnectionTreeSelectionModel m_connectionTreeSelectionModel = new ConnectionTreeSelectionModel();
  ConnectionTreeModel m_connectionTreeModel = new ConnectionTreeModel();
  /**
   * Null until a workspace is set; ApplicationUI reads it to detach the previous workspace before
   * storing a new one.
   */
  Workspace m_workspace;
  
  public Workspace getWorkspace() {
    return m_workspace;
  }

  public void setWorkspace(Workspace ws) {
    m_workspace = ws;
  }

  public com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeModel getConnectionTreeModel() {
    return m_connectionTreeModel;
  }

  public com.pelsavia.database.tools.dbmt.gui.model.ConnectionTreeSelectionModel getConnectionTreeSelectionModel() {
    return m_connectionTreeSelectionModel;
  }

}
