/*
 * Combo box listener that switches the tree to another named view. A DESELECTED event stores the
 * item being left. A SELECTED event looks the new name up in the settings: a different view is
 * made current, reported to the listener and shown in a freshly built initial panel, and an
 * unknown name puts the combo back on the stored item.
 */
package com.pelsavia.pvapplets.common.tree.treetoppanel;

import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.guisupport.tree.treesettings.ViewSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Listener to switch between views
 */

public class OrganizeByListener implements ItemListener
{

    protected String m_lastSelectedItem;
    protected PTreeTopPanel m_treeTopPanel;
    protected SettingsLoader m_settings;
    protected MainPanel m_mainPanel;

    protected OrganizeByListener(final MainPanel mainPanel, final PTreeTopPanel treeTopPanel, final SettingsLoader settings)
    {
        m_mainPanel = mainPanel;
        m_treeTopPanel = treeTopPanel;
        m_settings = settings;
    }

    @Override
    public void itemStateChanged(final ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.DESELECTED)
        {
            // Kept so that a later SELECTED event for an unknown view name can restore the combo
            // to this item.
            m_lastSelectedItem = (String) e.getItem();
        }
        else if (e.getStateChange() == ItemEvent.SELECTED)
        {
            final JComboBox cb = (JComboBox) e.getSource();
            final String name = (String) e.getItem();
            String newViewName = "";
            final ViewSettings newView = m_settings.getViewSettings(name);
            if (newView != null)
            {
                newViewName = m_settings.getViewSettings(name).getViewName();
            }
            // An empty name means no view was found. When the name is not empty, newView is known
            // to be non-null, so the equals call below is safe.
            if (newViewName.length() > 0)
            {
                if (!newView.equals(m_settings.getCurrentViewSettings()))
                {
                    // Change the view according to the source.
                    m_settings.setCurrentViewSettings(name);

                    m_treeTopPanel.getTreeTopPanelListener().viewChangeEvent(name);
                    m_treeTopPanel.showInitialView();

                }
            }
            else
            {
                cb.setSelectedItem(m_lastSelectedItem);
            }

        }
        // Runs for both deselect and select events, so one change of view resets the search
        // drop-down twice.
        m_treeTopPanel.getSearchView().resetSearchDropDown();
    }
}
