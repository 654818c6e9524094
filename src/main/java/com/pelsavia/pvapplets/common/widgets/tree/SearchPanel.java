package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.tree.TreeSearchConfig;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.HandCursorMouseAdapter;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Search panel
 * 
 */
public class SearchPanel
    extends JPanel
    implements ActionListener, KeyListener
{

    /**
     * Search listeners.
     */
    private final List<SearchListener> m_listeners = new ArrayList<SearchListener>();
    private final StringLocalizer m_localizer;
    protected JCheckBoxMenuItem m_startsWithSearch;;
    protected JCheckBoxMenuItem m_containsSearch;
    private TreeSearchConfig m_currentSearchConfig;
    private final Timer m_searchEventTimer;
    private String m_lastSearch;

    /**
     * Search configurations keyed by name.
     */
    private Map<String, TreeSearchConfig> m_searchConfigurations;


    /**
     * Constructor.
     * 
     * @param searchConfigurations Map of search configurations. Keys are the
     * search configuration names corresponding to displayed tree node types
     * that can be searched; values are the corresponding 'TreeSearchConfig'
     * objects.
     * @param localizer Set to the 'StringLocalizer' that can be used to
     * retrieve a client-locale-sensitive labels.
     */
    public SearchPanel(Map<String, TreeSearchConfig> searchConfigurations, StringLocalizer localizer)
    {
        m_localizer = localizer;

        m_searchConfigurations = searchConfigurations;

        // The timer debounces typing: it fires once, 500 ms after the last key release, and each
        // new key press stops it, so a burst of keystrokes yields a single search.
        m_searchEventTimer = new Timer(500, this);

        m_searchEventTimer.setRepeats(false);

        // Must run after the timer and configurations are set, because building the menu reads the
        // configurations and selects the first one.
        initialize();
    }

    /**
     * 
     * @param listener Search listener.
     */
    public void addSearchListener(SearchListener listener)
    {
        m_listeners.add(listener);
    }

    /**
     * 
     * @param listener Search listener.
     */
    public void removeSearchListener(SearchListener listener)
    {
        m_listeners.remove(listener);
    }

    /*
     * Set up the GUI layout
     */
    private void initialize()
    {
        JPanel parentPanel = new JPanel();
        // Clicking this icon opens the options popup anchored at its lower-right corner, at the
        // label's width and height.
        m_searchOn = new JLabel(ImageIconFactory.getInstance().getImageIcon("search_options.gif"));

        m_searchOn.addMouseListener(new HandCursorMouseAdapter(m_searchOn) {

            @Override
            public void mouseClicked(MouseEvent e)
            {
                super.mouseClicked(e);

                // Show drop-down of search options
                m_searchOptions.show(SearchPanel.this.m_searchOn, SearchPanel.this.m_searchOn
                    .getWidth(), SearchPanel.this.m_searchOn.getHeight());
            }

        });

        // Dropdown menu of search options
        m_searchOptions = new JPopupMenu();

        m_searchFor = new JTextField(20);
        m_searchFor.setMaximumSize(m_searchFor.getPreferredSize());

        JPanel comboPanel = new JPanel();
        comboPanel.add(m_searchOn);

        // Populate the popup menu with the search, case and match options.
        initSearchOptions();

        // Set the layout for the search panel.
        parentPanel.setLayout(new BoxLayout(parentPanel, BoxLayout.LINE_AXIS));
        parentPanel.add(m_searchFor);
        parentPanel.add(m_searchOn);
        // add the parentPanel to the searchPanel
        setLayout(new BoxLayout(SearchPanel.this, BoxLayout.X_AXIS));
        add(parentPanel);

        // Add Search components. Use the "this" as an EVENT LISTENER
        m_searchFor.addKeyListener(this);

    }

    /**
     * Runs again on every configuration change, so the case and match items are created anew each
     * time with case-insensitive and starts-with selected, discarding the user's previous choices.
     */
    private void initSearchOptions()
    {

        // Make a new group and set up the case options
        ButtonGroup caseGroup = new ButtonGroup();
        // Each option pair shares a ButtonGroup, so exactly one item of each pair is selected at a
        // time.
        m_caseInsensitive = new JCheckBoxMenuItem(new SearchOptionAction("tree.caseInsensitive"));
        m_caseSensitive = new JCheckBoxMenuItem(new SearchOptionAction("tree.caseSensitive"));
        caseGroup.add(m_caseInsensitive);
        caseGroup.add(m_caseSensitive);
        m_caseInsensitive.setSelected(true);

        // Make a new group and set up the "starts with" and "contains" options
        ButtonGroup matchGroup = new ButtonGroup();
        m_startsWithSearch =
            new JCheckBoxMenuItem(new SearchOptionAction("tree.startsWithSearch"));
        m_containsSearch = new JCheckBoxMenuItem(new SearchOptionAction("tree.containsSearch"));
        matchGroup.add(m_startsWithSearch);
        matchGroup.add(m_containsSearch);
        m_startsWithSearch.setSelected(true);

        populateSearchMenu();

    }

    /**
     * Menu order is search configurations, separator, case options, separator, match options; the
     * configuration items must come first because the first menu component is taken as the
     * default.
     */
    private void populateSearchMenu()
    {
        // Rebuild the popup menu from scratch: remove all of the menu items
        // and then add them again.
        m_searchOptions.removeAll();

        if (m_searchConfigurations != null)
        {
            // Add one menu item per search configuration.
            Set<Map.Entry<String, TreeSearchConfig>> searchConfigs = m_searchConfigurations.entrySet();
            // With a null or empty map no configuration is selected, leaving the current
            // configuration unchanged, and a later search then needs one set through
            // setCurrentSearchConfig.
            if (!searchConfigs.isEmpty())
            {
                ButtonGroup group = new ButtonGroup();
                for (Map.Entry<String, TreeSearchConfig> searchConfig : searchConfigs)
                {
                    addSearchItem(group, new JCheckBoxMenuItem(), searchConfig.getValue());

                }
                // Select the first one by default
                JCheckBoxMenuItem firstItem = (JCheckBoxMenuItem)m_searchOptions.getComponent(0);
                firstItem.setSelected(true);
                m_currentSearchConfig = ((SearchItemAction)firstItem.getAction()).m_config;
            }
        }

        // Add separator
        m_searchOptions.add(new JSeparator(SwingConstants.HORIZONTAL));

        // Re-add the case-sensitivity options.
        m_searchOptions.add(m_caseInsensitive);
        m_searchOptions.add(m_caseSensitive);

        // Add separator
        m_searchOptions.add(new JSeparator(SwingConstants.HORIZONTAL));

        // Re-add the exact match or anywhere-within-string options.
        m_searchOptions.add(m_startsWithSearch);
        m_searchOptions.add(m_containsSearch);
    }

    /**
     * The action is set after the item is added, which also gives the item its localized label
     * from the action's name.
     */
    private void addSearchItem(ButtonGroup group, JCheckBoxMenuItem item, TreeSearchConfig config)
    {
        group.add(item);
        m_searchOptions.add(item);
        item.setAction(new SearchItemAction(config));
    }

    /**
     * 
     * @param configurations Map of search configurations. Keys are the
     * search configuration names corresponding to displayed tree node types
     * that can be searched; values are the currently applicable
     * 'TreeSearchConfig' objects.
     */
    public void setSearchConfigurations(Map<String, TreeSearchConfig> configurations)
    {
        m_searchConfigurations = configurations;
        initSearchOptions();
    }

    private void fireSearchEvent()
    {
        // A new event is built for each listener from the current text and options; it requires a
        // current search configuration, otherwise getName is called on null.
        for (SearchListener listener : m_listeners)
        {
            SearchEvent event = new SearchEvent(m_currentSearchConfig.getName(),
                m_searchFor.getText(), m_caseSensitive.isSelected(),
                m_containsSearch.isSelected());
            listener.search(event);
        }

    }

    // ####HANDLERS####
    //

    // <--KeyListener-->
    public void keyTyped(KeyEvent e)
    {

    }

    /**
     * A new key press cancels a pending search so that only the pause after the last key counts.
     */
    public void keyPressed(KeyEvent e)
    {
        if (m_searchEventTimer.isRunning())
        {
            m_searchEventTimer.stop();
        }
    }

    public void keyReleased(KeyEvent e)
    {
        // Consuming the release and restarting the timer means the search fires once 500 ms after
        // the last release, not on every key.
        e.consume();
        m_searchEventTimer.start();
    }

    protected void clearSearchText()
    {
        m_searchFor.setText("");
    }

    /**
     * 
     * @return Currently selected tree search configuration.
     */
    public final TreeSearchConfig getCurrentSearchConfig()
    {
        return m_currentSearchConfig;
    }

    public final void setCurrentSearchConfig(TreeSearchConfig currentSearchConfig)
    {
        m_currentSearchConfig = currentSearchConfig;
    }

    /**
     * Called by the debounce timer; repeating identical text, such as after arrow or shift keys,
     * fires nothing. Option changes bypass this check through the menu actions.
     */
    public void actionPerformed(ActionEvent e)
    {
        // If the search text hasn't changed, do nothing
        if (m_searchFor.getText().equals(m_lastSearch))
        {
            return;
        }

        m_lastSearch = m_searchFor.getText();
        fireSearchEvent();
    }

    // GUI variables
    //
    protected JLabel m_searchOn;
    protected JPopupMenu m_searchOptions;
    protected JTextField m_searchFor;
    protected JCheckBoxMenuItem m_caseInsensitive;
    protected JCheckBoxMenuItem m_caseSensitive;

    private class SearchItemAction
        extends AbstractAction
    {
        private final TreeSearchConfig m_config;

        public SearchItemAction(TreeSearchConfig config)
        {
            m_config = config;

            // The internationalized string should be stored in the Name property.
            // Then it can be retrieved by the MenuItem automatically.
            putValue(NAME, m_localizer.getLocalString(config.getLabelKey()));
        }

        /**
         * Choosing a configuration re-runs the search only if text is present; an empty field just
         * records the choice.
         */
        public void actionPerformed(ActionEvent e)
        {
            m_currentSearchConfig = m_config;

            // If there is search text, search again with the current search configuration.
            if (m_searchFor.getText().length() > 0)
                fireSearchEvent();
        }
    }

    private class SearchOptionAction
        extends AbstractAction
    {
        public SearchOptionAction(String optionLabelKey)
        {
            // The internationalized string should be stored in the Name property.
            // Then it can be retrieved by the MenuItem automatically.
            putValue(NAME, m_localizer.getLocalString(optionLabelKey));
        }

        public void actionPerformed(ActionEvent e)
        {
            // If there is search text, search again
            if (m_searchFor.getText().length() > 0)
                fireSearchEvent();
        }
    }

}
