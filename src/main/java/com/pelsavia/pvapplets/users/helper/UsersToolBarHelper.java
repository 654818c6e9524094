package com.pelsavia.pvapplets.users.helper;

import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.UsersToolBar;
import com.pelsavia.pvapplets.users.tree.UserGroupableTreeNode;

import java.util.Iterator;
import java.util.List;

/**
 * Helper class for Users toolbar buttons. This class exposes methods for enabling/disabling
 * various buttons in toolbar depending on the application state.
 */

public class UsersToolBarHelper
{
  /**
   * Instance of Users tool bar
   */
  private UsersToolBar m_usersToolBar;

  /**
   * Constructor for the class.
   * @param usersToolBar UsersToolBar instance
   */
  public UsersToolBarHelper(UsersToolBar usersToolBar)
  {
    // The toolbar must already expose every button with its action, since the constructor updates
    // them all at once.
    this.m_usersToolBar = usersToolBar;
    initToolBarOnLoad();
  }

  /**
   * Sets status of the buttons at the application start.
   * The data modification buttons are disabled and the following buttons are enabled:
   * - Group by button
   * - Add columns
   * - Find 
   * - Find next 
   * - Full screen 
   * - Normal screen
   * - License tally button
   */

  public UsersToolBar initToolBarOnLoad()
  { 
    // Disable the Data Modification buttons
    this.m_usersToolBar.getSaveButton().getAction().setEnabled(false);
    this.m_usersToolBar.getCancelButton().getAction().setEnabled(false);
    this.m_usersToolBar.getAddButton().getAction().setEnabled(false);
    this.m_usersToolBar.getDeleteButton().getAction().setEnabled(false);
    this.m_usersToolBar.getChangePasswordButton().getAction().setEnabled(false);
    this.m_usersToolBar.getFillDownButton().getAction().setEnabled(false);
    
    // Enable the following buttons
    this.m_usersToolBar.getGroupByButton().getAction().setEnabled(true);
    this.m_usersToolBar.getAddColumnsButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindNextButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFullScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getNormalScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getLicenseTallyButton().getAction().setEnabled(true);
    
    return this.m_usersToolBar;
  }

  /**
   * Enables/disables buttons for a single selection of tree node.
   * @param selectedNode Selected tree node
   */
  public void initToolBarOnSelection(UserGroupableTreeNode selectedNode)
  {
    // The selected node may not have edit privileges.
    boolean isEnabled = selectedNode.getCanEditPrivilage();
    initOnSelection(isEnabled);
  }

  /**
   * Enables/Disables buttons on selection of a scenario login name object/
   * @param isEnabled true if selected object is not read-only
   */
  private void initOnSelection(boolean isEnabled)
  {
    // Save and Cancel are set first from the dirty flag, and the lines below never touch them, so
    // they follow unsaved changes rather than the node's edit privilege.
    initDirtyButtons();

    // Based on the selected user node, enable/disable the buttons 
    this.m_usersToolBar.getAddButton().getAction().setEnabled(isEnabled);
    this.m_usersToolBar.getDeleteButton().getAction().setEnabled(isEnabled);
    this.m_usersToolBar.getChangePasswordButton().getAction().setEnabled(isEnabled);
    // Fill down is always off for a single selection; only the multiple-selection path can enable
    // it.
    this.m_usersToolBar.getFillDownButton().getAction().setEnabled(false);
    
    // Enable the following buttons 
    this.m_usersToolBar.getGroupByButton().getAction().setEnabled(true);
    this.m_usersToolBar.getAddColumnsButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindNextButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFullScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getNormalScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getLicenseTallyButton().getAction().setEnabled(true);
  }

  /**
   * Enables Save/Cancel buttons if there is any modified node in the tree
   * otherwise disable it.
   */
  public void initDirtyButtons()
  {
    // The flag comes from the shared context, so any modified node in the tree enables Save and
    // Cancel, not only the selected one.
    boolean isDirty = UsersContext.getInstance().isDirty();
    this.m_usersToolBar.getSaveButton().getAction().setEnabled(isDirty);
    this.m_usersToolBar.getCancelButton().getAction().setEnabled(isDirty);
  }

  /** 
   * Sets the state of the buttons depending on the selected tree nodes (single/multiple) 
   * @param selectedNodesList List of selected tree nodes
   * @return the users tool bar
   */
  public UsersToolBar initToolBarOnMultipleSelection(List<UserGroupableTreeNode> selectedNodesList)
  {
    boolean isEditable = true;
    boolean isAllUserNodesSelected = true;
    // Unlike a single selection, editability here comes from the context-wide privilege, not from
    // the selected nodes.
    isEditable = UsersContext.getInstance().isHasEditPrivilege();

    // A null or empty list leaves the user-only flag true, so Delete and Fill down then depend
    // only on the privilege.
    if (selectedNodesList != null && selectedNodesList.size() > 0)
    {
      for (UserGroupableTreeNode node : selectedNodesList)
      {
        // One non-user node is enough to disable Delete and Fill down, so the scan stops at the
        // first one.
        if (!node.isUserNode())
        {
          isAllUserNodesSelected = false;
          break;
        }
      }
    }

    // Set the status of the buttons
    this.m_usersToolBar.getSaveButton().getAction().setEnabled(isEditable);
    this.m_usersToolBar.getCancelButton().getAction().setEnabled(isEditable);
    // Add and Change password are always off for a multiple selection.
    this.m_usersToolBar.getAddButton().getAction().setEnabled(false);
    this.m_usersToolBar.getDeleteButton().getAction().setEnabled(isEditable && isAllUserNodesSelected);
    this.m_usersToolBar.getChangePasswordButton().getAction().setEnabled(false);
    this.m_usersToolBar.getFillDownButton().getAction().setEnabled(isEditable && isAllUserNodesSelected);
    this.m_usersToolBar.getGroupByButton().getAction().setEnabled(true);
    this.m_usersToolBar.getAddColumnsButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFindNextButton().getAction().setEnabled(true);
    this.m_usersToolBar.getFullScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getNormalScreenButton().getAction().setEnabled(true);
    this.m_usersToolBar.getLicenseTallyButton().getAction().setEnabled(true);

    return this.m_usersToolBar;
  }
}
