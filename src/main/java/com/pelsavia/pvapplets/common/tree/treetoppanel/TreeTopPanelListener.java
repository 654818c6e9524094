package com.pelsavia.pvapplets.common.tree.treetoppanel;

/**
 * Handles actions and events triggered by the tree tool bar component action
 * buttons.
 */
public interface TreeTopPanelListener
{

    /**
     * Fired after a successful file data refresh.
     */
    void refreshEvent();

	/**
     * Fired when the tree display needs to be refreshed.
     */
	void refreshTreeDisplay();

	/**
    *
    * Handle the listener which is fired whenever a search is begun.
    *
    */
	void searchStartEvent();

	/**
     * Fired when a search is requested.
     *
     * @param searchOn
     *            field searched
     * @param searchValue
     *            value to search for
     */
	void searchEvent(String searchOn, String searchValue);

	/**
     * Fired when the currently used view is changed.
     * 
     * @param viewName
     *            name of new view
     */
	void viewChangeEvent(String viewName);

	/**
     * Fired when the button to move up or down a node is pressed.
     * 
     * @param index
     *            location to move hierarchy for up or down
     */
	void shiftEvent(int index);

	/**
     * Fired when the activity add dialog needs to be displayed.
     */
	void addActivityEvent();

	/**
     * Fired when the resource add dialog needs to be displayed.
     */
	void addResourceEvent();

  /**
   * Fired when the WBS node add dialog needs to be displayed.
   *
   */
  void addWBSEvent();
  /**
     * Fired when the CWBS node add dialog needs to be displayed.
     */
  void addCWBSEvent();

	/**
     * Fired when the delete or remove button is hit.
     */
	void deleteEvent();

	/**
     * Fired when the dialog to modify the current selected node is displayed.
     */
	void showModifyEvent();

	/**
     * Fired when the dialog to add a document to the selected node is
     * displayed.
     */
	void addDocumentEvent();

	/**
     * Fired when the dialog to add a contract to the selected node is
     * displayed.
     */
	void addContractEvent();

	/**
     * Fired when the dialog to add an issue code is displayed.
     */
	void addIssueCodeEvent();

	/**
     * Fired when the dialog to add an issue code type is displayed.
     */
	void addIssueCodeTypeEvent();

	/**
     * Fired when the dialog to add an issue template is displayed.
     */
	void addIssueTemplateEvent();

	/**
     * Fired when the bookmark dialog is displayed.
     */
	void showEditFavoritesEvent();

}
