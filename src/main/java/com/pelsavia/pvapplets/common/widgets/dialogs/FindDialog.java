package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.activities.FindContextManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Simple class to implement the find dialog.
 * 
 */
public class FindDialog
    extends JDialog
{
    /**
     * Holds the state of the find dialog that may need to be persisted across invocations.
     */
    public static class FindState
        implements Serializable
    {
        /**
         * Plain value holder whose fields are read directly; searchDown true means a forward
         * search.
         */
        public FindState(String searchString,
                  boolean wholeWords,
                  boolean matchCase,
                  boolean searchDown)
        {
            m_searchString = searchString;
            m_wholeWords = wholeWords;
            m_matchCase = matchCase;
            m_searchDown = searchDown;
        }
        
        public String m_searchString;
        public boolean m_wholeWords;
        public boolean m_matchCase;
        public boolean m_searchDown;
        
        /** Generated serial uID */
        private static final long serialVersionUID = -3971375414936559009L;
    }
    
    /**
     * Serial UID.
     */
    private static final long serialVersionUID = 4408297945019438312L;
    
    /**
     * Create a find dialog.
     * @param owner the frame that the dialog should be owned by.
     * @param localizer used to localize the dialog.
     * @param state the dialog state used to set initial values in this instance of the dialog.
     */
    public FindDialog(Frame owner, StringLocalizer localizer,
            FindState state)
    {
        // Components must exist before listeners are attached and before the state is applied.
        super(owner);
        m_localizer = localizer;
        initComponents();
        initListeners();
        setTitle(m_localizer.getLocalString("title.find"));
        
        // A null state keeps the defaults: empty text, both options off, downward search.
        if (state != null)
        {
            m_searchField.setText(state.m_searchString);
            m_wholeWordsCheckBox.setSelected(state.m_wholeWords);
            m_matchCaseCheckBox.setSelected(state.m_matchCase);
            m_downButton.setSelected(state.m_searchDown);
            // Both radio buttons are set explicitly so the group selection follows the saved
            // direction either way.
            m_upButton.setSelected(!state.m_searchDown);
        }
    }
    
    /**
     * Gets the active state held by the dialog.
     * @return the dialog state.
     */
    public FindState getState()
    {
        // A new snapshot is built on each call, so later edits in the dialog do not change a state
        // already returned.
        return new FindState(m_searchField.getText(), m_wholeWordsCheckBox.isSelected(),
                m_matchCaseCheckBox.isSelected(), m_downButton.isSelected());
    }
    
    /**
     * Adds a <code>ActionListener</code>. The listener will receive an action event
     * whenever the user clicks the find button.
     * 
     * @param listener the <code>ActionListener</code> that is to be notified
     */
    public void addActionListener(ActionListener listener)
    {
        // Listeners are kept in a set, so adding the same listener twice still notifies it only
        // once, and notification order is unspecified.
        m_listeners.add(listener);
    }
    
    /**
     * Returns the current contents of the search field.
     * @return search field text.
     */
    public String getSearchString()
    {
        return m_searchField.getText();
    }
    
    /**
     * Show or hide the dialog. When shown, the search text is selected and the find
     * button becomes the default button.
     */
    @Override
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            // Selecting the old text lets typing replace it straight away.
            m_searchField.selectAll();
            // The default button is set again on every show because the root pane's default may
            // have changed while hidden.
            getRootPane().setDefaultButton(m_findButton);
        }
        super.setVisible(visible);
    }
    
    /**
     * Gets the state of the whole words checkbox.
     * @return true if matching whole words is active and false if not.
     */
    public boolean isWholeWords()
    {
        return m_wholeWordsCheckBox.isSelected();
    }
    
    /**
     * Gets the state of the case sensitive checkbox.
     * @return true if the case sensitive is active and false if not.
     */
    public boolean isMatchCase()
    {
        return m_matchCaseCheckBox.isSelected();
    }
    
    /**
     * Gets the selected search direction.
     * @return true if the search is down and false if it's up.
     */
    public boolean isDown()
    {
        return m_downButton.isSelected();
    }
    
    /**
     * Builds the components of the dialog.
     * 
     */
    private void initComponents()
    {
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout(4,4)); // just to have a bit of spacing
        
        JPanel findPanel = new JPanel();
        findPanel.setBorder(BorderFactory.createEmptyBorder(4,4,2,4));
        findPanel.setLayout(new BoxLayout(findPanel, BoxLayout.X_AXIS));
        
        JLabel findLabel = new JLabel(m_localizer.getLocalString("txt.findwhat"));
        findPanel.add(findLabel);
        m_searchField = new JTextField(30);
        findPanel.add(m_searchField);
        findLabel.setLabelFor(m_searchField);
        findPanel.add(Box.createHorizontalStrut(5));
        m_findButton = new JButton(m_localizer
                .getLocalString("gantt.action.find.name"));
        m_findButton.setMnemonic(KeyEvent.VK_F);
        findPanel.add(Box.createHorizontalGlue());
        findPanel.add(m_findButton);
        
        contentPane.add(findPanel, BorderLayout.NORTH);
        
        JPanel ctlPanel = new JPanel();
        ctlPanel.setBorder(BorderFactory.createEmptyBorder(2,2,0,4));
        ctlPanel.setLayout(new BoxLayout(ctlPanel, BoxLayout.Y_AXIS));
        m_cancelButton = new JButton(m_localizer
                .getLocalString("global.cancel"));
        m_cancelButton.setMnemonic(KeyEvent.VK_C);
        PrmSwingUtils.sizeUniformly(new JComponent[] { m_findButton,
                m_cancelButton });
        ctlPanel.add(m_cancelButton);
        ctlPanel.add(Box.createVerticalGlue());
        contentPane.add(ctlPanel, BorderLayout.EAST);
        
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new BoxLayout(optionsPanel,BoxLayout.X_AXIS));
        optionsPanel.setBorder(BorderFactory.createEmptyBorder(0,4,4,2));
        
        JPanel matchPanel = new JPanel();
        matchPanel.setLayout(new BoxLayout(matchPanel, BoxLayout.Y_AXIS));
        m_wholeWordsCheckBox = new JCheckBox(m_localizer
                .getLocalString("gantt.find.matchwholewords"));
        matchPanel.add(m_wholeWordsCheckBox);
        m_matchCaseCheckBox = new JCheckBox(m_localizer
                .getLocalString("gantt.find.matchcasesensitive"));
        matchPanel.add(m_matchCaseCheckBox);
        optionsPanel.add(matchPanel);
        
        JPanel directionPanel = new JPanel();
        directionPanel.setBorder(
                BorderFactory.createTitledBorder(
                        m_localizer.getLocalString("txt.direction")));
        directionPanel.setLayout(new BoxLayout(directionPanel, BoxLayout.X_AXIS));
        m_upButton = new JRadioButton(m_localizer.getLocalString("txt.up"));
        directionPanel.add(m_upButton);
        m_downButton = new JRadioButton(m_localizer.getLocalString("txt.down"));
        directionPanel.add(m_downButton);
        
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(m_upButton);
        buttonGroup.add(m_downButton);
        m_downButton.setSelected(true);
        optionsPanel.add(directionPanel);
        optionsPanel.add(Box.createHorizontalGlue());
        
        contentPane.add(optionsPanel, BorderLayout.CENTER);
        // Enter in the search field triggers Find through this default button.
        getRootPane().setDefaultButton(m_findButton);
        pack();
    }
    
    /**
     * Initializes event listeners on this dialog.
     */
    private void initListeners()
    {
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent event)
            {
                // Every close path clears find mode before disposing, so the find context never
                // stays active after the dialog is gone.
                FindContextManager.getInstance().setFindMode(false);
                dispose();
            }
        });
        m_cancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                FindContextManager.getInstance().setFindMode(false);
                dispose();
            }
        });
        m_findButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // The event carries the search text as its command string with id 0; listeners
                // read the options through the getters.
                ActionEvent searchEvent = new ActionEvent(FindDialog.this, 0,
                        m_searchField.getText());
                for (ActionListener listener : m_listeners)
                {
                    listener.actionPerformed(searchEvent);
                }
            }
        });
        // Created after the anonymous listeners only because they read it lazily;
        // addActionListener must not be called before the constructor finishes.
        m_listeners = new HashSet<ActionListener>();
        
        /*
         * Note that we add an action to the root pane, rather than to one of its
         * buttons for the escape key  to work.  If we were to add it only to the 
         * Cancel button with JComponent.WHEN_FOCUSED, the escape key wouldn't work
         * when focus is on the text field.  Adding it to the root pane with
         * JComponent.WHEN_IN_FOCUSED_WINDOW makes Escape work in both cases.
         */
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1807221604574559695L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                FindContextManager.getInstance().setFindMode(false);
                dispose();
            }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
    }
    
    private JTextField m_searchField;
    private JButton m_findButton;
    private JCheckBox m_wholeWordsCheckBox;
    private JCheckBox m_matchCaseCheckBox;
    private JRadioButton m_upButton;
    private JRadioButton m_downButton;
    private JButton m_cancelButton;
    private Set<ActionListener> m_listeners;
    /**
     * Marked transient, so a deserialized dialog has no localizer.
     */
    private transient StringLocalizer m_localizer;
}
