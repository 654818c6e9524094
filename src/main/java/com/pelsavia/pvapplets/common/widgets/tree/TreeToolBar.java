/*
 * Builds a fixed, horizontal toolbar with two standard buttons (group-by and search) followed by
 * custom buttons made from button configs. The custom buttons are kept in a map by config name,
 * and enableButtons decides which of them are shown and in what order; it is first called with
 * every name, then again on each non-null tree selection with the names that node type enables.
 * Clicks go to the registered ToolBarListeners. A standard button sends its action command, and a
 * custom button sends its config.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.guisupport.tree.TreeNodeTypeConfig;
import com.pelsavia.guisupport.tree.TreeViewEditButtonConfig;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionEvent;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionListener;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext;
import com.pelsavia.pvapplets.common.widgets.tree.event.ToolBarListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * 
 * Toolbar that holds the group by, search, and custom buttons.
 */
public class TreeToolBar
    extends JToolBar
    implements PVTreeSelectionListener, ActionListener
{
    /**
     * Group by action command.
     */
    public static final String GROUP_BY_BUTTON = "group_by";
    /**
     * Search action command.
     */
    public static final String SEARCH_BUTTON = "search";

    private TreeContext m_context;
    private Collection<TreeViewEditButtonConfig> m_configs;
    
    /**
     * Holds only custom buttons, keyed by config name, so a later config with the same name
     * replaces the earlier entry. The standard buttons are never stored here, so enableButtons
     * never removes them.
     */
    private Map<String, TreeButton> m_buttons = new HashMap<String,TreeButton>();
    
    /**
     * This is a set, so a listener added twice is notified once, and the order of notification
     * follows HashSet iteration and is not fixed.
     */
    private Set<ToolBarListener> m_listeners = new HashSet<ToolBarListener>();

    public TreeToolBar(TreeContext context, Collection<TreeViewEditButtonConfig> configs)
    {
        super(SwingConstants.HORIZONTAL);

        m_context = context;
        m_configs = configs;
        
        setFloatable(false);
        setBackground(UIConstants.BACKGROUND_COLOR);

        initGUI();
        
    }

    public void initGUI()
    {

        // Standard buttons are added first, so they stay ahead of every custom button. This holds
        // even after enableButtons removes the custom buttons and adds them again at the end.
        addStandardButtons();
        
        addCustomButtons();
        
        // Passing every key shows all custom buttons at start, in HashMap key order, which is
        // unspecified.
        enableButtons(m_buttons.keySet());
        
    }
    
    
    private void addStandardButtons()
    {
        // Add Tree Group By button.
        Icon icon = ImageIconFactory.getInstance().getImageIcon("groupby.gif");
        AbstractButton groupBy = ButtonFactory.getButton();
        groupBy.setIcon(icon);
        // This string is what buttonClicked hands to listeners when this button is pressed.
        groupBy.setActionCommand(GROUP_BY_BUTTON);
        groupBy.addActionListener(this);
        groupBy.setBackground(UIConstants.BACKGROUND_COLOR);
        groupBy.setToolTipText(m_context.getLocalizer().getLocalString("tree.groupBy"));
        add(groupBy);

        // Add Search button.
        icon = ImageIconFactory.getInstance().getImageIcon("tree_search.gif");
        AbstractButton search = ButtonFactory.getButton();
        search.setIcon(icon);
        search.setActionCommand(SEARCH_BUTTON);
        search.addActionListener(this);
        search.setBackground(UIConstants.BACKGROUND_COLOR);
        search.setToolTipText(m_context.getLocalizer().getLocalString("tree.search"));
        add(search);

    }

    private void addCustomButtons()
    {
        if(m_configs != null)
        {
            for(TreeViewEditButtonConfig config:m_configs)
            {
                // The button is created and wired but not added to the bar here; whether it is
                // shown is decided only by enableButtons.
                TreeButton button = new TreeButton(config);
                button.addActionListener(this);
                m_buttons.put(config.getName(), button);
            }
        }
    }
    
    public void enableButtons(Collection<String> buttons)
    {
        // A null collection leaves the shown buttons as they are, whereas an empty collection
        // hides every custom button.
        if(buttons == null)
            return;
        
        //remove all buttons
        for(TreeButton button:m_buttons.values())
            remove(button);
        
        //add only buttons identified in buttons
        for(String buttonId:buttons)
        {
            // Buttons are appended after the standard pair in the collection's order; for example,
            // ids [b, a] give group-by, search, b, a.
            TreeButton button = m_buttons.get(buttonId);
            add(button);
        }
    }
    
    public void addToolbarListener(ToolBarListener listener)
    {
        m_listeners.add(listener);
    }
    
    public void removeToolbarListener(ToolBarListener listener)
    {
        m_listeners.remove(listener);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Custom buttons are recognized by their type, since they get no action command; any other
        // source is treated as a standard button and its action command is forwarded.
        if(e.getSource() instanceof TreeButton)
        {
            fireCustomButtonClicked((TreeButton)e.getSource());
        }
        else
        {
            fireButtonClicked(((AbstractButton)e.getSource()).getActionCommand());
        }
    }

    private void fireButtonClicked(String actionCommand)
    {
        for(ToolBarListener listener:m_listeners)
        {
            listener.buttonClicked(actionCommand);
        }
    }

    
    private void fireCustomButtonClicked(TreeButton treeButton)
    {
        for(ToolBarListener listener:m_listeners)
        {
            // Listeners receive the clicked button's config rather than an action command.
            listener.customButtonClicked(treeButton.getConfig());
        }        
    }
    
    public void treeValueChanged(PVTreeSelectionEvent e)
    {
        // A null new selection leaves the current set of custom buttons unchanged.
        PVTreeNode node = e.getNewSelectedNode();
        if(node != null)
        {
            // Looks up the node type's config, keyed by the node's type, from the main panel
            // returned by MainPanelFactory.
            TreeNodeTypeConfig config = MainPanelFactory.getMainPanel().getNodeTypes().get(node.getNodeType());
            enableButtons(config.getEnabledButtons());
        }
    }
    
    
    /**
     * Keeps the config it was built from so that actionPerformed can pass it on; it shows only the
     * config's icon and no text.
     */
    private static class TreeButton extends JButton
    {
        private TreeViewEditButtonConfig m_config;
        
        public TreeButton(TreeViewEditButtonConfig config)
        {
            setIcon(ImageIconFactory.getInstance().getImageIcon(config.getIcon()));
            m_config = config;
            
        }
        
        public TreeViewEditButtonConfig getConfig()
        {
            return m_config;
        }
    }
}
