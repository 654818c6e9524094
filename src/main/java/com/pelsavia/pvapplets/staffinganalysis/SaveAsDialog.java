/*
 * Builds a Swing "save as" form for a scenario: a title field, three mutually exclusive
 * availability radio buttons (current user, all users, a list of users) and Save/Cancel hyperlink
 * buttons. The constructor creates the components, attaches listeners, then lays everything out in
 * a JGoodies form, and showDialog wraps that panel in a dialog made by JOptionPane. Choosing the
 * list-of-users option builds a user picklist from the UserGroup on first use and reveals it. Save
 * stores the saved flag and closes only when validate finds no problem, so callers read isSaved,
 * getTitle, isGlobal, isMultiUser and getSelectedUsers once showDialog returns.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.picklist.UserGroup;
import com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SaveAsDialog
{
	//==================================================================
	// PRIVATE FIELDS
	//==================================================================

    /**
     * Localizer
     */
    private final StringLocalizer m_localizer;

    private JPanel m_panel;

    protected JTextField m_titleField;

    protected JRadioButton m_user;
    protected JRadioButton m_global;
    protected JRadioButton m_multiuser;
    
    /**
     * Stays null until the list-of-users radio button is first chosen, and is never created when
     * the filter is private.
     */
    protected Picklist m_userPicklist;

    private HyperlinkButton m_saveButton;

    private HyperlinkButton m_cancelButton;

    private JDialog m_dialog;

    /**
     * Set true only by SaveAction after validation passes; Cancel and closing the window leave it
     * false.
     */
    private boolean m_saved = false;

    private final UserGroup m_userGroup;

    /**
     * When true, the all-users and list-of-users buttons are disabled and the multi-user panel is
     * never built.
     */
    private final boolean m_isFilterPrivate;
    private final boolean m_canEditGlobalScenario;
    /**
     * FormLayout rows are 1-based, so after each addRow this equals the index of the row just
     * appended and serves as the y coordinate for that row's components.
     */
    private int m_rowCount = 0;

    /**
     * Created in layoutComponents only for a non-private filter; the radio listener checks it for
     * null before hiding it.
     */
    private JPanel m_multiUserPanel;

    protected JPanel m_picklistPanel;

    //==================================================================
    // CONSTRUCTORS
    //==================================================================

    public SaveAsDialog(StringLocalizer localizer,
                        UserGroup users)
    {
    	// Defaults to a non-private filter with permission to edit global scenarios, so all three
    	// availability options are enabled.
    	this(localizer, users, false, true);
    }

    public SaveAsDialog(StringLocalizer localizer,
                        UserGroup users,
                        boolean isFilterPrivate,
                        boolean canEditGlobalScenario)
    {
        m_localizer = localizer;
        m_userGroup = users;
        m_isFilterPrivate = isFilterPrivate;
        m_canEditGlobalScenario = canEditGlobalScenario;
        // Listeners need the buttons that initComponents creates, and layoutComponents places
        // those same instances and builds the multi-user panels that the radio listener later
        // shows and hides.
        initComponents();
        initListeners();
        layoutComponents();
    }

    //==================================================================
    // PRIVATE METHODS
    //==================================================================

    /**
     * Orders the components in the grid.
     */
    private void layoutComponents()
    {
        m_panel = new JPanel(new BorderLayout());

        // Columns are: 5px margin, label (2), 5px gap, field (4), a growing filler (5), 5px
        // margin; the row spec starts empty because rows are appended one at a time through
        // addRow.
        FormLayout layout = new FormLayout("5px, pref, 5px, pref, fill:pref:grow, 5px", "");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // space
        addRow(builder, "5px");

        // After the first spacer the counter is 1, so the header goes in row 2 and spans all six
        // columns.
        addRow(builder, "pref");
        builder.add(new DialogSectionHeaderPanel(m_localizer.getLocalString("staffinganalysis.saveScenario")),
                    cc.xyw(1, m_rowCount, 6));

        // space
        addRow(builder, "5px");

        // Title label and field land in row 4 (spacer 1, header 2, spacer 3).
        addRow(builder, "pref");
        builder.add(new JLabel(m_localizer.getLocalString("scenarios.column.title")), cc.xy(2, m_rowCount));
        builder.add(m_titleField, cc.xy(4, m_rowCount));

        // space
        addRow(builder, "5px");

        // The three radio buttons stack in column 4 in rows 6, 7 and 8, with the label only beside
        // the first.
        addRow(builder, "pref");
        builder.add(new JLabel(m_localizer.getLocalString("portfolioAnalysis.scenarioAvailableTo")), cc.xy(2, m_rowCount));
        builder.add(m_user, cc.xy(4, m_rowCount));

        addRow(builder, "pref");
        builder.add(m_global, cc.xy(4, m_rowCount));

        addRow(builder, "pref");
        builder.add(m_multiuser, cc.xy(4, m_rowCount));

        // space
        addRow(builder, "5px");

        if (!m_isFilterPrivate)
        {
            addRow(builder, "pref");

            m_picklistPanel = new JPanel();

            // Nested form with a header row and a picklist row; it is hidden until the
            // list-of-users option is chosen, and the picklist itself is added later into
            // m_picklistPanel.
            m_multiUserPanel = new JPanel(new FormLayout("5px, fill:pref:grow, 5px", "pref, pref"));
            m_multiUserPanel.add(new DialogSectionHeaderPanel(m_localizer.getLocalString("global.selectedUsers")), cc.xyw(1, 1, 3));
            m_multiUserPanel.add(m_picklistPanel, cc.xy(2, 2));
            m_multiUserPanel.setVisible(false);
            builder.add(m_multiUserPanel, cc.xyw(1, m_rowCount, 6));
        }

        JPanel panel = builder.getPanel();
        panel.setBackground(UIConstants.BACKGROUND_COLOR);

        m_panel.add(panel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        // Gives Save and Cancel the same size before they are placed in the left-aligned flow.
        PrmSwingUtils.sizeUniformly(new JComponent[] {m_saveButton, m_cancelButton});
        buttonPanel.add(m_saveButton);
        buttonPanel.add(new JLabel("|"));
        buttonPanel.add(m_cancelButton);
        buttonPanel.setBackground(Color.white);

        m_panel.setBackground(Color.white);
        m_panel.setBorder(new EmptyBorder(10, 10, 0, 10));
        m_panel.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Keeps m_rowCount in step with the builder's rows; appending a row any other way would shift
     * every later component into the wrong row.
     */
    private void addRow(PanelBuilder builder,
                        String rowSpec)
    {
        builder.appendRow(rowSpec);
        m_rowCount++;
    }

    /**
     * Initializes the UI components.
     */
    private void initComponents()
    {
        m_titleField = new JTextField(25);
        ButtonGroup group = new ButtonGroup();
        m_user = new JRadioButton(m_localizer.getLocalString("portfolioAnalysis.currentUser"));
        group.add(m_user);
        m_global = new JRadioButton(m_localizer.getLocalString("portfolioAnalysis.allUsers"));
        // All users needs both a non-private filter and permission to edit global scenarios, while
        // the list-of-users option below needs only the former.
        m_global.setEnabled(!m_isFilterPrivate && m_canEditGlobalScenario);
        group.add(m_global);
        m_multiuser = new JRadioButton(m_localizer.getLocalString("portfolioAnalysis.listOfUsers"));
        m_multiuser.setEnabled(!m_isFilterPrivate);
        group.add(m_multiuser);

        // set defaults
        m_user.setSelected(true);

        m_saveButton = new HyperlinkButton(m_localizer.getLocalString("global.save"));
        m_saveButton.setBackground(Color.white);
        m_cancelButton = new HyperlinkButton(m_localizer.getLocalString("global.cancel"));
        m_cancelButton.setBackground(Color.white);
    }

    private void initListeners()
    {
        m_saveButton.addActionListener(new SaveAction());
        m_cancelButton.addActionListener(new CancelAction());
        m_user.addActionListener(new UserRadioActionListener());

        if(m_global != null)
        {
            m_global.addActionListener(new UserRadioActionListener());
        }

        if(m_multiuser != null)
        {
            m_multiuser.addActionListener(new UserRadioActionListener());
        }
    }

    //==================================================================
    // PUBLIC METHODS
    //==================================================================

    public void showDialog(JComponent parentComponent)
    {
        // m_dialog stays null until this runs, and the Save, Cancel and radio listeners all use
        // it.
        String title = m_localizer.getLocalString("global.saveAs");
        JOptionPane pane = new JOptionPane(title);
        // The dialog from createDialog is modal, so setVisible below blocks until Save or Cancel
        // disposes it.
        m_dialog = pane.createDialog(parentComponent, title);
        // Replacing the content pane discards the option pane, so the title string appears only as
        // the window title.
        m_dialog.setContentPane(m_panel);
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(m_dialog.getParent());
        // Closing from the window frame disposes the dialog without touching m_saved, which is the
        // same outcome as Cancel.
        m_dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        m_dialog.setVisible(true);
    }

    public boolean isGlobal()
    {
        if(m_global != null)
        {
            return m_global.isSelected();
        }
        else
        {
            return false;
        }
    }

    public boolean isMultiUser()
    {
        if(m_multiuser != null)
        {
            return m_multiuser.isSelected();
        }
        else
        {
            return false;
        }
    }

    public String getTitle()
    {
        return m_titleField.getText();
    }

    /**
     * Joins identifiers with commas and no trailing separator: items with ids 2 and 4 give "2,4",
     * and an empty selection gives "".
     */
    public String getSelectedUsers()
    {
        List<Item> users = m_userPicklist.getSelectedItems();
        StringBuilder userString = new StringBuilder();
        for(Item user : users)
        {
            if(userString.length() > 0)
            {
                userString.append(",");
            }
            userString.append(user.getIdentifier());
        }
        return userString.toString();
    }

    /**
     * Returns the localized message for the first failing check or null; only length is tested, so
     * a title of spaces passes, and list-of-users with zero selected users fails.
     */
    protected String validate()
    {
        if(m_titleField.getText().length() == 0)
        {
            return m_localizer.getLocalString("portfolioAnalysis.missingTitle");
        }
        else if(isMultiUser() && m_userPicklist.getSelectedItems().size() == 0)
        {
            return m_localizer.getLocalString("portfolioAnalysis.missingUser");
        }
        else
        {
            return null;
        }
    }

    public boolean isSaved()
    {
        return m_saved;
    }

    //==================================================================
    // INNER CLASSES
    //==================================================================

    private class CancelAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            m_dialog.dispose();
        }
    }

    private class UserRadioActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The picklist is built and added only the first time, so reselecting list-of-users
            // keeps earlier selections; pack then resizes the dialog for the panel now shown.
            if(e.getSource() == m_multiuser)
            {
                if(m_userPicklist == null)
                {
                    createUserPicklist();

                    m_picklistPanel.add(m_userPicklist);
                }

                m_multiUserPanel.setVisible(true);
                m_dialog.pack();
            }
            else if(m_multiUserPanel != null)
            {
                m_multiUserPanel.setVisible(false);
                m_dialog.pack();
            }
        }
    }

    private class SaveAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // On failure the message is shown and the dialog stays open for correction.
            String message = validate();
            if(message != null)
            {
                JOptionPane.showMessageDialog(m_dialog, message);
            }
            else
            {
                m_saved = true;
                m_dialog.dispose();
            }
        }
    }

    /**
     * The left table starts with every child the UserGroup loads and the right table starts empty,
     * with sorting turned off.
     */
    protected void createUserPicklist()
    {
        Properties properties = new Properties();
        properties.setProperty("LeftTableHeader", m_localizer.getLocalString("global.availableUsers"));
        properties.setProperty("RightTableHeader", m_localizer.getLocalString("global.selectedUsers"));
        properties.setProperty("Sorting", "false");
        List<Item> users = m_userGroup.loadChildren();
        m_userPicklist = new Picklist(users, new ArrayList<Item>(), properties, m_localizer);
    }
}
