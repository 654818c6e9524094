package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import javax.swing.JPanel;

/**
 * One tab of the EasyEdit dialog, which is built from getPanel, getTitle and getIcon and shows the
 * data of a single ActivityGanttTreeNode at a time. apply writes edits back to the activities,
 * while applyChangesAndClear also empties the panel. reloadData, jumpToNextNode and jumpToPrevNode
 * change which node is shown, and getNode and isValidNode report on it. setIgnoreTableEvents turns
 * off reaction to table model events.
 */
public interface EasyEditPanel {

    /**
     * @return The Swing panel that will be added to the EasyEdit dialog.
     */
    public JPanel getPanel();

    /**
     * @return the title to display on the EasyEdit tab.
     */
    public String getTitle();

    /**
     * Initialize the EasyEdit panel.
     */
    public void init();

    /**
     * Apply changes to the activities.
     */
    public void apply();

    /**
     * Load data for the given activity node into the panel.
     * 
     * @param activities
     *            the ActivityGanttTreeNode containing the activity
     *            data to display.
     */
    public void reloadData(ActivityGanttTreeNode activities);

    /**
     * Apply changes and clear the panel's data.
     */
    public void applyChangesAndClear();

    /**
     * @return a StringLocalizer instance for the EasyEdit panel to use while
     * displaying text.
     */
    public StringLocalizer getLocalizer();

    /**
     * @return the icon used to identify the EasyEdit panel.
     */
    public String getIcon();

    /**
     * Set the default row selection.
     */
    public void setDefaultRowSelection();

    /**
     * @return the node currently displayed in the panel.
     */
    public ActivityGanttTreeNode getNode();

    /**
     * @return whether or not the activity currently in the panel is valid.
     */
    public boolean isValidNode();

    /**
     * Jump to the next node.
     */
    public void jumpToNextNode();

    /**
     * Jump to the previous node.
     */
    public void jumpToPrevNode();

    /**
     * Sets whether table model events should be ignored.
     *
     * @param ignore true to ignore table events
     */
    public void setIgnoreTableEvents(boolean ignore);

}
