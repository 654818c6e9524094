package com.pelsavia.pvapplets.gantt;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.ColumnCheckBoxItem;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.gantt.commands.CustomizeToolbarAction;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * The top level toolbar for any given tab in the GanttContainer
 */
public abstract class CompositeToolbar extends GradientToolbar
{
    private static final long serialVersionUID = -4340391949030083543L;

    /**
     * LinkedHashMap keeps insertion order, which sets the order of the entries in the right-click
     * popup.
     */
    protected Map<String, JToolBar> m_toolbarMap = new LinkedHashMap<String, JToolBar>();

    protected JPopupMenu m_toolbarPopupMenu;
    /**
     * Keys of toolbars the user has hidden. This is the set that gets persisted, and a key may be
     * present before its toolbar is added.
     */
    protected Set<String> m_toolbarList = new HashSet<String>();
    protected MouseListener m_listener = new ToolbarMouseAdapter();

    /**
     * @param startColor The starting color of the gradient
     * @param endColor The ending color of the gradient
     */
    public CompositeToolbar(Color startColor, Color endColor)
    {
        super(startColor, endColor);
    }

    /**
     * Allow for the ability to add an inner toolbar, replacing any toolbar already registered under the key.
     * 
     * @param key The key of the toolbar
     * @param toolbar The toolbar to add
     */
    public void addToolbar(String key, JToolBar toolbar)
    {
        //If there is no toolbar you can't have an item for it
        if (toolbar == null)
        {
            return;
        }

        JToolBar oldToolBar = m_toolbarMap.get(key);

        if (oldToolBar != null)
        {
            // Puts the replacement at the old position. If the old bar was not a child, index
            // stays -1, and add(..., -1) appends instead.
            int index = this.getComponentIndex(oldToolBar);

            if (index != -1)
            {
                remove(oldToolBar);
            }

            add(toolbar, index);
            m_toolbarMap.put(key, toolbar);

            // Should the toolbar be visible based on the user's settings?
            if (m_toolbarList.contains(key))
            {
                // The saved hidden state applies as soon as the toolbar is added. This requires
                // loadSavedToolbarSettings to run before toolbars are added.
                toolbar.setVisible(false);
            }

            validate();
        }
        else
        {
            add(toolbar);
            m_toolbarMap.put(key, toolbar);

            // Should the toolbar be visible based on the user's settings?
            if (m_toolbarList.contains(key))
            {
                toolbar.setVisible(false);
            }

            validate();
        }
    }

    /**
     * Hide the toolbars supplied in the given set.
     * 
     * @param toolbarsToHide The Set of keys to toolbars which should be hidden.
     */
    public void hideToolbars(Set<String> toolbarsToHide)
    {
        for (String toolbar : toolbarsToHide)
        {
            JToolBar tBar = m_toolbarMap.get(toolbar);

            if (tBar != null)
            {
                tBar.setVisible(false);
            }
        }
        
        validate();
    }

    /**
     * Hide the given toolbar.
     * 
     * @param toolbarToHide The key to the toolbar which is to be hidden. If the toolbar is not visible then
     *            this method has no effect.
     */
    public void hideToolbar(String toolbarToHide)
    {
        JToolBar tBar = m_toolbarMap.get(toolbarToHide);

        if (tBar != null)
        {
            tBar.setVisible(false);
        }

        validate();
    }

    /**
     * Creates a popup for toggling the visibility of the toolbars.
     */
    public void createToolbarPopup()
    {
        // Builds the menu from the toolbars registered so far, so it must be called after every
        // addToolbar. Each call also adds the mouse listener again, so repeated calls stack
        // duplicate listeners.
        m_toolbarPopupMenu = new JPopupMenu();
        addMouseListener(m_listener);

        for (Map.Entry<String, JToolBar> entry : m_toolbarMap.entrySet())
        {
            m_toolbarPopupMenu.add(createJMenuItem(entry.getKey(), m_toolbarList));

        }
    }

    /**
     * Create and return a menu item with the given label and toolbar key.
     * 
     * @param key The key to the toolbar to use.
     * @param hiddenItems The list of toolbars which are not currently to be shown.
     * @return The JMenuItem to handle changing toolbar visibility
     */
    public ColumnCheckBoxItem createJMenuItem(String key, Set<String> hiddenItems)
    {
        String title = getLocalizer().getLocalString("toolbar." + key + ".name");
        ColumnCheckBoxItem item =  new ColumnCheckBoxItem(new CustomizeToolbarAction(title, key, this), key);

        if (hiddenItems.contains(key))
        {
            item.setSelected(false);
        }
        else
        {
            item.setSelected(true);
        }
        
        return item;
    }
    
    protected abstract StringLocalizer getLocalizer();
    
    /**
     * Set the visibility of the given toolbar.
     * 
     * @param key The key to the toolbar to show
     * @param visible The visibility of the toolbar
     */
    public void setToolbarVisible(String key, boolean visible)
    {
        // Shows or hides the toolbar first, then updates the saved set and persists it on every
        // toggle.
        showToolbar(key, visible);

        if (visible)
        {
            m_toolbarList.remove(key);
        }
        else
        {
            m_toolbarList.add(key);
        }

        updateToolbarSettings();
    }

    /**
     * Show (or hide) the given toolbar.
     * 
     * @param key The key to the toolbar to show
     * @param visible The visibility of the toolbar
     */
    protected void showToolbar(String key, boolean visible)
    {
        // Assumes the key is registered; an unknown key throws NullPointerException.
        JToolBar tBar = m_toolbarMap.get(key);
        tBar.setVisible(visible);
    }

    /**
     * Shows all the toolbars that the user has not chosen to hide.
     */
    public void showAllToolbars()
    {
        // Restores every toolbar the user has not hidden. It does not consult any program-hidden
        // set kept by a subclass.
        for (Map.Entry<String, JToolBar> entry : m_toolbarMap.entrySet())
        {
            if (!m_toolbarList.contains(entry.getKey()))
            {
                entry.getValue().setVisible(true);
            }
        }

        this.validate();
    }

    /**
     * Read in the saved visibility settings.
     */
    protected abstract void loadSavedToolbarSettings();

    /**
     * Update the saved visibility settings
     */
    protected abstract void updateToolbarSettings();

    /**
     * @return the listener
     */
    public MouseListener getMouseListener()
    {
        return m_listener;
    }

    /**
     * An adapter to handle right clicks to show the popup menu.
     */
    private class ToolbarMouseAdapter extends MouseAdapter
    {
        public void mousePressed(MouseEvent e)
        {
            //If there is no popup menu we need to exit
            if (m_toolbarPopupMenu == null)
            {
                return;
            }

            showRightClick(e);
        }

        /**
         * Shows the popup menu. We're limiting this to right clicks to mimic the traditional toolbar UI for
         * Windows.
         * 
         * @param e The event which which should be processed.
         */
        private void showRightClick(MouseEvent e)
        {
            // If it's a right click we should process it
            if (e.getButton() == MouseEvent.BUTTON3)
            {
                m_toolbarPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
