package com.pelsavia.pvapplets.common.tree.treetoppanel;

import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.guisupport.tree.treesettings.ViewSettings;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

class MainPanel extends JPanel
{
    private static final long serialVersionUID = -3655749883518717223L;
    final PTreeTopPanel m_treeTopPanel;
    private final GridBagConstraints m_constraints;
    private final GridBagLayout m_gridbag;
    private JPanel m_mainBottomButtonsPanel;
    private final SettingsLoader m_settings;
    HyperlinkButton m_refreshButton;
    private JComboBox  m_organizeByDropDown;
    private OrganizeByListener m_organizeByListener;


    /**
     * The class constructor.
     * 
     * @param treeTopPanel The root <code>TreeTopPanel</code>
     * @param settings The <code>SettingsLoader</code>
     */
    public MainPanel(PTreeTopPanel treeTopPanel, SettingsLoader settings)
    {
        super();
        
        // Parent panel.
        
        m_treeTopPanel = treeTopPanel;

        // Loaded settings.
        
        m_settings = settings;
        
        // Layout manager.

        m_constraints = new GridBagConstraints();
        // These constraints are shared and mutated for every cell below; each placement must reset
        // every field it relies on, because values such as gridwidth and fill carry over from the
        // previous cell.
        m_constraints.gridx = 0;
        m_constraints.gridy = 0;
        m_constraints.ipady = 0;
        m_constraints.weightx = 0.5;
        m_constraints.anchor = GridBagConstraints.WEST;
        m_gridbag = new GridBagLayout();
        // The inner panel has its own layout for the refresh, modify and favorites buttons;
        // m_gridbag lays out the rows of this panel.
        GridBagLayout parentGridbag = new GridBagLayout();
        
        // Background.
        
        setBackground(m_treeTopPanel.getBackground());
        setLayout(m_gridbag);

        // Refresh button and Modify button.
        
        JPanel parentPanel = new JPanel();
        parentPanel.setLayout(parentGridbag);
        parentPanel.setBackground(m_treeTopPanel.getBackground());

        /* Refresh */
        m_refreshButton = m_treeTopPanel.getTopLeftTopButton(
            m_settings.getLabel(PTreeTopPanel.LABEL_REFRESH), 
            PTreeTopPanel.ICON_REFRESH, 
            PTreeTopPanel.ICON_REFRESH_HOVER);
        parentGridbag.setConstraints(m_refreshButton, m_constraints);
        parentPanel.add(m_refreshButton);
        // The button is disabled only for the duration of the synchronous refresh call, blocking
        // repeated clicks while it runs.
        m_refreshButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                m_refreshButton.setEnabled(false);
                m_treeTopPanel.getTreeTopPanelListener().refreshEvent();
                m_refreshButton.setEnabled(true);
            }
        });
        // Adding a component already in the same container moves it rather than duplicating it, so
        // this second add leaves one refresh button.
        parentPanel.add(m_refreshButton);

        /* add modify link button if required */
        if (m_settings.getCurrentViewSettings().isShowModify())
        {
            // Modify button position.
            m_constraints.gridx = 1;
            m_constraints.gridy = 0;
            m_constraints.weightx = 0.5;
            m_constraints.anchor = GridBagConstraints.EAST;

            /* Modify */
            HyperlinkButton modifyButton = new HyperlinkButton( 
                m_settings.getLabel(PTreeTopPanel.LABEL_MODIFY),
                (Icon)m_treeTopPanel.getIconList().get(PTreeTopPanel.ICON_MODIFY),
                (Icon)m_treeTopPanel.getIconList().get(PTreeTopPanel.ICON_MODIFY_HOVER),
                m_treeTopPanel.getBackground() );
            parentGridbag.setConstraints(modifyButton, m_constraints);
            modifyButton.addMouseListener(new MouseAdapter() {
                 public void mouseClicked(MouseEvent e) {
                     m_treeTopPanel.getTreeTopPanelListener().showModifyEvent();
                     }
                 });
            parentPanel.add(modifyButton);
        }
        
        int iGridY = 0;
        
        /* add manage favorites link button if required */
        if (m_settings.getCurrentViewSettings().isShowFavorites())
        {
            // Favorite button.

            m_constraints.gridx = 0;
            // Favorites goes on the row below refresh and modify, spanning both columns.
            m_constraints.gridy = ++iGridY;
            m_constraints.gridwidth = 2;
            m_constraints.ipady = 0;
            m_constraints.fill = GridBagConstraints.HORIZONTAL;
            m_constraints.anchor = GridBagConstraints.WEST;

            HyperlinkButton favoritesLabel = new HyperlinkButton( 
                m_settings.getLabel(PTreeTopPanel.LABEL_EDIT_FAVORITES), 
                (Icon)m_treeTopPanel.getIconList().get(PTreeTopPanel.ICON_FAVORITES),
                (Icon)m_treeTopPanel.getIconList().get(PTreeTopPanel.ICON_FAVORITES_HOVER),
                m_treeTopPanel.getBackground() );

            parentGridbag.setConstraints(favoritesLabel, m_constraints);
            favoritesLabel.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    m_treeTopPanel.getTreeTopPanelListener()
                                  .showEditFavoritesEvent();
                }
            });
            parentPanel.add(favoritesLabel);
        }

        // Add the top button panel.
        
        m_constraints.gridx = 0;
        // Post-increment: the inner panel always takes row 0 of this panel and later rows start at
        // 1, independent of whether favorites took a row in the inner panel.
        m_constraints.gridy = iGridY++;
        m_constraints.gridwidth = 2;
        m_constraints.ipady = 0;
        m_constraints.fill = GridBagConstraints.HORIZONTAL;
        m_constraints.weightx = 0.5;
        m_constraints.anchor = GridBagConstraints.WEST;
        m_gridbag.setConstraints(parentPanel, m_constraints);
        // Reset so later rows do not inherit horizontal fill, although the buttons row sets it
        // again.
        m_constraints.fill = GridBagConstraints.NONE;

        add(parentPanel);

        // show search view on the next row
        if (m_settings.getCurrentViewSettings().isShowSearch())
        {
            m_constraints.ipady = 0;
            m_constraints.gridx = 0;
            // Rows are assigned in order: search (if shown), organize-by, then the buttons panel,
            // so hiding search moves the others up a row.
            m_constraints.gridy = iGridY++;
            m_constraints.weightx = 0.0;
            m_constraints.anchor = GridBagConstraints.CENTER;
            // add search panel
            add(m_treeTopPanel.getSearchView(), m_constraints);
        }

        // Show organize by panel on the next row.
        JPanel organizeByPanel = getOrganizeByPanel();
        // The organize-by panel is always added, empty when the option is hidden, so it always
        // takes a row.
        m_constraints.ipady = 0;
        m_constraints.gridx = 0;
        m_constraints.gridy = iGridY++;
        m_constraints.anchor = GridBagConstraints.CENTER;
        m_gridbag.setConstraints(organizeByPanel, m_constraints);
        add(organizeByPanel);

        // Show buttons panel only when modify or search is shown
        if (m_settings.getCurrentViewSettings().isShowModify()
            || m_settings.getCurrentViewSettings().isShowSearch())
        {
            m_constraints.ipady = 0;
            m_constraints.gridx = 0;
            m_constraints.gridy = iGridY++;
            m_constraints.weightx = 0.5;
            m_constraints.fill = GridBagConstraints.HORIZONTAL;
            // add buttons
            m_mainBottomButtonsPanel = getButtons();
            m_gridbag.setConstraints(m_mainBottomButtonsPanel, m_constraints);
            add(m_mainBottomButtonsPanel);
        }
    }


    /**
     * Revalidate all the components.
     */
    public void validateComponents()
    {
        // remove the current buttons panel if it exists already.
        if (m_mainBottomButtonsPanel != null)
        {
            // Remove first so repeated calls never stack more than one buttons panel.
            this.remove(m_mainBottomButtonsPanel);
        }
        // The buttons panel is placed on row 2.

        //If neither modify nor search is shown, we don't need the buttons panel.
        if ((!(m_settings.getCurrentViewSettings().isShowModify()))&&
        		                        !(m_settings.getCurrentViewSettings().isShowSearch()))  {
            revalidate();
        }
        else
        {
            m_constraints.ipady = 0;
            m_constraints.gridx = 0;
            // Row 2 is fixed here, while the constructor computes the row; the two agree only when
            // search is hidden, since search then pushes the buttons to row 3.
            m_constraints.gridy = 2;
            m_constraints.weightx = 0.5;
            m_constraints.fill = GridBagConstraints.HORIZONTAL;
            m_mainBottomButtonsPanel = getButtons();
            m_gridbag.setConstraints(m_mainBottomButtonsPanel, m_constraints);
            add(m_mainBottomButtonsPanel);
            // as we are adding after the validate() is called used once
            // revalidate() is enough.
            revalidate();
        }
    }


    /**
     * Returns a JPanel with buttons.
     * @return JPanel
     */
    private JPanel getButtons()
    {
        // The constraints are filled in but no component is added, so the panel returned is empty
        // apart from its border.
        JPanel jpButtons = new JPanel();
        // the layout manager is initialized
        GridBagConstraints constraints = new GridBagConstraints();
        GridBagLayout gridbag = new GridBagLayout();
        jpButtons.setLayout(gridbag);
        jpButtons.setBorder(BorderFactory.createLineBorder(
            m_treeTopPanel.getBackground(), 1));

        constraints.ipady = 0;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 0.5;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        return jpButtons;
    }

    /**
     * Returns a JPanel that has a dropdown box.
     * @return JPanel
     */
    private JPanel getOrganizeByPanel() {
      // the panel that holds the organize by drop down box, which is returned 
      // by the method.
    	final SettingsLoader tempSettings = m_settings;
      JPanel organizeByPanel = new JPanel();
      organizeByPanel.setBackground(m_treeTopPanel.getBackground());
      if(this.m_settings.getCurrentViewSettings().isShowOrganizeBy())
      {
          
        organizeByPanel.setLayout(new GridBagLayout());
        // set the Gridbag constraints to arrange the components.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(1, 0, 2, 0);
        gbc.fill = GridBagConstraints.NONE;
        // Add the text for the organize by panel.
        JLabel organizeByLabel = new JLabel(this.m_settings
                .getLabel(PTreeTopPanel.LABEL_ORGANIZE_BY));
        organizeByLabel.setForeground(Color.BLACK);
        gbc.anchor = GridBagConstraints.EAST;
        organizeByPanel.add(organizeByLabel, gbc);
        gbc.gridx++;
        gbc.anchor = GridBagConstraints.WEST;
        // Add the Organize By drop down box.
        this.m_organizeByDropDown = new JComboBox(this.m_settings
                .getOrganizeByOptions());
        this.m_organizeByDropDown.setRenderer(new DefaultListCellRenderer()
        {
        	
        	private static final long serialVersionUID = -1013105014798160627L;

			public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus)
            {
                // Assumes every combo entry is a String view name; another type throws
                // ClassCastException.
                ViewSettings itemViewSettings = tempSettings.getViewSettings((String)value);
                 // An option is enabled only if its view settings exist and carry a non-empty view
                 // name; disabled options are drawn greyed and never shown as selected.
                 boolean itemEnabled = (itemViewSettings != null) && 
                         (itemViewSettings.getViewName() != null) && 
                         (itemViewSettings.getViewName().length() > 0);
                Component comp = super.getListCellRendererComponent(
                                        list, value, index,
                                        isSelected & itemEnabled,
                                        cellHasFocus);
                comp.setEnabled(itemEnabled);
                return comp;
            }
        });
        // Selection is set before the listener is attached, so this initial choice fires no
        // organize-by event.
        this.m_organizeByDropDown.setSelectedItem(this.m_settings
                .getSelectedViewName());
        // add the listener for the organize by box.
        this.m_organizeByListener = new OrganizeByListener(this,
                this.m_treeTopPanel, this.m_settings);
        this.m_organizeByDropDown.addItemListener(this.m_organizeByListener);
        organizeByPanel.add(this.m_organizeByDropDown, gbc);
      }
      return organizeByPanel;
    }

    /**
     * The getter method to get the orgranize by dropdown box of the main
     * panel(top left corner panel)
     * @return JComboBox The organize by drop down box.
     */
    public JComboBox getOrganizeByDropDown() {
        // Null when organize-by is hidden, because the combo box is created only in that case.
        return this.m_organizeByDropDown;
    }


    /**
     * The getter method to get the organize by listener.
     * @return OrganizeByListener The organizeByListener.
     */
    public OrganizeByListener getOrganizeByListener() {
        // Null when organize-by is hidden, for the same reason as the drop-down.
        return this.m_organizeByListener;
    }

}
