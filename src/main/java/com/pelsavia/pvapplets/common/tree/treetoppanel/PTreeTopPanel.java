package com.pelsavia.pvapplets.common.tree.treetoppanel;

import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Class used to show the Top Panel of the Primavera Tree, this might have the controls for the grouping and organize.
 */
public class PTreeTopPanel extends JPanel
{
    private static final long serialVersionUID = 5277370795272875695L;

    /**
     * Constants referencing icons on the Tool bar
     */
    public static final int ICON_DELETE = 0;
    public static final int ICON_DELETE_HOVER = 1;
    public static final int ICON_CLOSE = 2;
    public static final int ICON_CLOSE_HOVER = 3;
    public static final int ICON_ARROW_UP = 4;
    public static final int ICON_ARROW_UP_HOVER = 5;
    public static final int ICON_ARROW_DOWN = 6;
    public static final int ICON_ARROW_DOWN_HOVER = 7;
    public static final int ICON_ARROW_LEFT = 8;
    public static final int ICON_ARROW_LEFT_HOVER = 9;
    public static final int ICON_ARROW_RIGHT = 10;
    public static final int ICON_ARROW_RIGHT_HOVER = 11;
    public static final int ICON_ADD = 12;
    public static final int ICON_ADD_HOVER = 13;
    public static final int ICON_MODIFY = 14;
    public static final int ICON_MODIFY_HOVER = 15;
    public static final int ICON_SEARCH = 16;
    public static final int ICON_SEARCH_HOVER = 17;
    public static final int ICON_REFRESH = 18;
    public static final int ICON_REFRESH_HOVER = 19;
    public static final int ICON_FAVORITES = 20;
    public static final int ICON_FAVORITES_HOVER = 21;

    /**
     * Constants referencing the {@link javax.swing.JLabel} text
     */
    public static final int LABEL_ORGANIZE_BY = 0;
    public static final int LABEL_MODIFY = 1;
    public static final int LABEL_CLOSE_MODIFY = 2;
    public static final int LABEL_DELETE = 3;
    public static final int LABEL_SEARCH = 4;
    public static final int LABEL_SEARCH_BY = 5;
    public static final int LABEL_CONTAINS = 6;
    public static final int LABEL_ADD_ACTIVITY = 8;
    public static final int LABEL_ADD_WBS = 9;
    public static final int LABEL_ADD_RESOURCE = 10;
    public static final int LABEL_MOVE = 11;
    public static final int LABEL_REFRESH = 13;
    public static final int LABEL_ADD_DOCUMENT = 15;
    public static final int LABEL_CLEAR = 16;
    public static final int LABEL_ADD_CWBS = 17;
    public static final int LABEL_ADD_CONTRACT = 18;
    public static final int LABEL_ADD_ISSUE_CODE = 19;
    public static final int LABEL_ADD_ISSUE_CODE_TYPE = 20;
    public static final int LABEL_ADD_ISSUE_TEMPLATE = 21;
    public static final int LABEL_EDIT_FAVORITES = 22;
    public static final int LABEL_SHOW_FAVORITES = 23;

    /**
     * Combo box colour value
     */
    public static final Color CL_COMBOBOX = Color.WHITE;

    /**
     * Each mode is the one before plus one, so the values run from 0 to 4.
     */
    public static final int MODE_DETAILS = 0;
    public static final int MODE_ASSIGNMENT = MODE_DETAILS + 1;
    public static final int MODE_REQUESTS = MODE_ASSIGNMENT + 1;
    public static final int MODE_PORTFOLIOS = MODE_REQUESTS + 1;
    public static final int MODE_PROJECTS = MODE_PORTFOLIOS + 1;

    private List<ImageIcon> m_iconList = new ArrayList<ImageIcon>();
    private JComponent m_currentComponent;
    private final SettingsLoader m_settings;

    private MainPanel m_frontPanel;
    private ModifyPanel m_modifyView;
    private SearchPanel m_searchView;
    private TreeTopPanelListener m_listener;
    private final Color m_backgroundColor = new Color(0xcbd3e3);

    /**
     * Create a top panel to provide Controlled communication into ptree (modify,add,search)
     * @param settings the settings used to load before performing any action
     * @param ip not used by this panel
     */
    public PTreeTopPanel(final SettingsLoader settings, final String ip)
    {
        m_settings = settings;

        setBackground(m_backgroundColor);
        m_searchView = new SearchPanel(this, m_settings);
        setLayout(new BorderLayout());
        loadIcons();
    }

    public TreeTopPanelListener getTreeTopPanelListener()
    {
        return m_listener;
    }

    public void setTreeTopPanelListener(final TreeTopPanelListener listener)
    {
        m_listener = listener;
    }

    public List<ImageIcon> getIconList()
    {
        return m_iconList;
    }

    public void setIconList(final List<ImageIcon> iconList)
    {
        m_iconList = iconList;
    }

    /**
     * <pre> WARNING</pre>
     * This method can be used to call up and icon and place it within the mIconList collection. The icons have already been implemented
     * and placed in the appropriate place. not altering images will prevent any changes to the way this method works
     * @param iconName the name of the icon resource below /icons
     * @return the image icon representing an icon within the jar
     */
    public ImageIcon getIcon(final String iconName)
    {
        if (iconName == null || iconName.trim().length() == 0)
        {
            return null;
        }
        // For the name "a.png" this gives "/icons/a.png". The leading slash makes the lookup start
        // at the class path root rather than this package. A blank name or missing resource
        // returns null.
        final String iconPath = "/icons" + '/' + iconName;
        final URL resource = PTreeTopPanel.class.getResource(iconPath);
        if (resource == null)
        {
            return null;
        }
        else
        {
            final ImageIcon icon = new ImageIcon(resource);
            icon.setDescription(iconPath);
            return icon;
        }
    }

    /**
     * Disable the components on the panel
     * @param component the component to switch off or on
     * @param enable True for on State of the compoentn
     */
    public void enableAll(final JComponent component, final boolean enable)
    {

        component.setEnabled(enable);
        final Component[] components = component.getComponents();
        if (components != null && components.length > 0)
        {
            for (int i = 0; i < components.length; i++)
            {
                if (components[i] instanceof JComponent)
                {
                    enableAll((JComponent) components[i], enable);
                }
            }
        }
    }

    /**
     * Helper method to call upon the {@link #enableAll(javax.swing.JComponent, boolean)}  method
     * @param enable the enable level of the components
     */
    public void enablePanel(final boolean enable)
    {
        if (m_currentComponent != null)
        {
            enableAll(m_currentComponent, enable);
        }
    }

    /**
     * @return returns the state at which the components are inabled (non transparent)
     */
    public boolean showComponents()
    {
        return m_settings.getCurrentViewSettings().isShowModify() ||
        		m_settings.getCurrentViewSettings().isShowOrganizeBy() ||
        		m_settings.getCurrentViewSettings().isShowSearch();
    }

    /**
     * Shows the main panel consisting of the grouping combo box, the search and the modification panelled items.
     */
    public void showInitialView()
    {
        setBackground(m_backgroundColor);
        // A new MainPanel is built on every call, so it always reflects the current view settings.
        // The layout switches to a vertical box because the modify panel uses BorderLayout.
        m_frontPanel = new MainPanel(this, m_settings);
        removeAll();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(m_frontPanel);
        revalidate();
        m_currentComponent = m_frontPanel;
    }

    /**
     * Show modify/creation panel, This is triggered when the add, delete or modify buttons are pressed on the top panel.
     * @param currentSelectedNode the currently selected project tree node
     */
    public void showModifyPanel(final PVTreeNode currentSelectedNode)
    {
        // A new ModifyPanel is made each time and replaces whatever was shown. The layout is still
        // the BorderLayout from the constructor only if showInitialView has not run, since that
        // call changes it to a vertical box.
        m_modifyView = new ModifyPanel(this, currentSelectedNode, m_settings);
        removeAll();
        add(m_modifyView, BorderLayout.NORTH);
        revalidate();
        m_currentComponent = m_modifyView;
    }

    /**
     * Reloads the modify panel for the given node if it is the panel currently shown.
     * @param currentNode the currently selected project tree node
     */
    public void reloadModifyPanel(final PVTreeNode currentNode)
    {
        if (m_modifyView != null)
        {
            // The panel is reloaded only while it is the one shown. A modify view that was
            // replaced stays as it was.
            if (m_currentComponent.equals(m_modifyView))
            {
                m_modifyView.loadPanel(currentNode);
                revalidate();
            }
        }
    }

    /**
     * Revalidates the components of the currently shown panel.
     */
    public void validateComponents()
    {
        if (m_currentComponent instanceof ModifyPanel)
        {
            ((ModifyPanel) m_currentComponent).validateComponents();
        }
        else if (m_currentComponent instanceof SearchPanel)
        {
            ((SearchPanel) m_currentComponent).validateComponents();
        }
        else if (m_currentComponent instanceof MainPanel)
        {
            ((MainPanel) m_currentComponent).validateComponents();
        }
    }

    /**
     * private helper method used to load the icons used by the components state , enabled, disabled & hover
     */
    private void loadIcons()
    {
        final String[] imagesList = m_settings.getIcons();
        for (int i = 0; i < imagesList.length; i++)
        {
            // A name with no matching resource adds null, so the icon positions still line up with
            // the ICON constants.
            m_iconList.add(getIcon(imagesList[i]));
        }
    }

    /**
     * @return the Search view for the top panel
     */
    public SearchPanel getSearchView()
    {
        return m_searchView;
    }

    public void setSearchView(final SearchPanel searchView)
    {
        m_searchView = searchView;
    }

    protected HyperlinkButton getTopLeftTopButton(final String text, final int icon, final int hoverIcon)
    {
        // Returns null when modify, organize by and search are all off, so callers such as
        // ModifyPanel get null instead of a button.
        if (!m_settings.getCurrentViewSettings().isShowModify() && !m_settings.getCurrentViewSettings().isShowOrganizeBy()
                && !m_settings.getCurrentViewSettings().isShowSearch())
        {
            return null;
        }
        return new HyperlinkButton(text, (Icon) getIconList().get(icon), (Icon) getIconList().get(hoverIcon), m_backgroundColor);
    }

}
