package com.pelsavia.pvapplets.common.tree.treetoppanel;

import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Vertical panel holding the search-field combo box, key text field and the Search | Clear links,
 * all reporting to the parent's TreeTopPanelListener.
 */
class SearchPanel extends JPanel
{
    private static final long serialVersionUID = 6265262548271076134L;

    /**
     * Constructor.
     *
     * @param treeTopPanel  parent this search panel represents
     * @param settings      settings to use to retrieve specific information
     *
     * @see PTreeTopPanel
     */
    public SearchPanel(PTreeTopPanel treeTopPanel, SettingsLoader settings)
    {
        m_treeTopPanel = treeTopPanel;

        m_settings = settings;

        // Copies the parent's background so the panel blends into the tool bar.
        setBackground(m_treeTopPanel.getBackground());
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(getSearchByView());
    }      

    /**
     * Rebuilds the search fields combo box with the appropriate options.
     * The combo box list is populated from the settings loaded in the
     * settings class.
     */
    public void resetSearchDropDown()
    {
        // Clearing first keeps a rebuild from appending duplicates; with an empty options array
        // the box ends up with no selection and the search actions pass a null field name to
        // getSearchValue.
        searchDropDown.removeAllItems();
        String[] items = m_settings.getSearchOptions();
        for(int i = 0; i < items.length; i++)
        {
            searchDropDown.addItem(items[i]);
        }
    }

    /**
     * Makes sure that the <tt>searchDropDown</tt> conforms to the settings.
     */
    public void validateComponents()
    {
        // Refills the displayed combo box in place so the panel and its listeners see the new
        // items; the first item is selected only when there is one.
        resetSearchDropDown();
        if(searchDropDown.getItemCount() > 0)
        {
            searchDropDown.setSelectedIndex(0);
        }
        searchDropDown.setBackground(PTreeTopPanel.CL_COMBOBOX);
    }

    //--------------------------------------------------------------------
    // FIELDS
    //--------------------------------------------------------------------

    private final PTreeTopPanel m_treeTopPanel;

    private JComboBox searchDropDown;

    private final SettingsLoader m_settings;

    //--------------------------------------------------------------------
    // PRIVATE CLASS METHODS
    //--------------------------------------------------------------------

    /**
     * Prepares the JPanel that controls triggering searches.
     *
     * @return a completed JPanel with all components.
     */
    private JPanel getSearchByView()
    {
        JPanel searchPanel = new JPanel();

        final GridBagLayout gridbagSearchBy = new GridBagLayout();
        searchPanel.setLayout(gridbagSearchBy);
        final GridBagConstraints constraints = new GridBagConstraints();

        JLabel searchByLink = new JLabel(m_settings.getLabel(PTreeTopPanel.LABEL_SEARCH_BY));
        JLabel jlComboBox = new JLabel(m_settings.getLabel(PTreeTopPanel.LABEL_CONTAINS));

        final JTextField jtf = new JTextField(14);
        // The panel lists and the listeners read this combo box through the field or the jcbFilter
        // copy, so validateComponents refills this instance rather than replacing it.
        searchDropDown =
            new JComboBox<>(m_settings.getSearchOptions());

        // Add in a search field label.
        constraints.gridx = 0;
        constraints.gridy = 0;
        // The constraints object is shared and mutated between cells, so each later block inherits
        // weightx, anchor and fill unless it resets them.
        constraints.weightx = 1.0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(2,5,2,5);
        gridbagSearchBy.setConstraints(searchByLink, constraints);
        searchPanel.add(searchByLink);

        // Add in a search in field label.
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.insets = new Insets(2,5,2,5);
        gridbagSearchBy.setConstraints(jlComboBox, constraints);
        searchPanel.add(jlComboBox);

        // Add in a search in field drop down box.
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.insets = new Insets(2,5,2,5);
        // The combo box stretches across its cell while the labels in column 0 keep their
        // preferred width.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        searchDropDown.setBackground(PTreeTopPanel.CL_COMBOBOX);
        gridbagSearchBy.setConstraints(searchDropDown,constraints);
        final JComboBox jcbFilter = searchDropDown;

        final JTextField jtfKey = jtf;
        searchDropDown.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // Changing the searched field blanks the typed key, since a value entered for one
                // field rarely fits another; the listener fires for both the deselect and select
                // events.
                jtfKey.setText("");
            }
        });

        searchPanel.add(searchDropDown);

        // Add in a search field text box component.
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.fill  = GridBagConstraints.BOTH;
        constraints.insets = new Insets(2,5,2,5);
        gridbagSearchBy.setConstraints(jtf, constraints);
        searchPanel.add(jtf);

        HyperlinkButton searchLabel =
            new HyperlinkButton(m_settings.getLabel(PTreeTopPanel.LABEL_SEARCH));

        searchLabel.setFont(searchLabel.getFont().deriveFont(Font.BOLD));
        searchLabel.setBackground(m_treeTopPanel.getBackground());

        searchLabel.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                // The combo box shows display text; getSearchValue maps it to the field key passed
                // as searchOn.
                m_treeTopPanel.
                getTreeTopPanelListener().searchEvent(
                m_settings.
                getSearchValue((String)jcbFilter.
                getSelectedItem()),
                    jtfKey.getText());
            }
        });


        HyperlinkButton clearLabel =
            new HyperlinkButton(m_settings.getLabel(PTreeTopPanel.LABEL_CLEAR));

        clearLabel.setFont(clearLabel.getFont().deriveFont(Font.BOLD));
        clearLabel.setBackground(m_treeTopPanel.getBackground());
        clearLabel.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                // Clear restores the full tree before blanking the key, and does not fire
                // searchEvent.
                m_treeTopPanel.
                getTreeTopPanelListener().refreshTreeDisplay();
                jtfKey.setText("");
            }
        });
        
        Box actionPanel = Box.createHorizontalBox();
        actionPanel.setBackground(m_treeTopPanel.getBackground());
        actionPanel.add(searchLabel);

        JLabel linkSeparator = new JLabel("|");
        linkSeparator.setBackground(m_treeTopPanel.getBackground());
        actionPanel.add(Box.createHorizontalStrut(3));
        actionPanel.add(linkSeparator);
        actionPanel.add(Box.createHorizontalStrut(3));
        actionPanel.add(clearLabel);

        constraints.gridx = 0;
        constraints.gridy = 2;
        // The link row spans both columns and is centred under the label and input columns.
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.5;
        constraints.insets = new Insets(2,5,2,5);
        gridbagSearchBy.setConstraints(actionPanel, constraints);
        searchPanel.add(actionPanel);

        jtf.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent ke)
            {
                // Enter in the key field triggers the same search as the Search link.
                if(ke.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    // Any exception from the search is swallowed, so Enter silently does nothing
                    // on failure while the Search link would let it propagate.
                    try
                    {
                        m_treeTopPanel.
                            getTreeTopPanelListener().searchEvent(
                            m_settings.
                                getSearchValue((String)jcbFilter.
                                getSelectedItem()),
                            ((JTextField)ke.getSource()).getText());
                    }
                    catch(Exception e)
                    {
                        // Do nothing.
                    }
                }
            }
        });

        searchPanel.setBackground(m_treeTopPanel.getBackground());

        return searchPanel;
    }

}
