/*
 * Shows a modal choice between life-of-project and forecast date synchronization and reports the
 * chosen option to registered listeners. The constructor builds the content panel once through
 * initGUI, and showDialog must be called afterwards to wrap that panel in a dialog. Radio-button
 * events update m_selectedOption, which the OK handler hands to each registered listener. Cancel,
 * and any exception thrown by a listener, close the window through closeWindow. When disableResync
 * is set, the forecast option is greyed out, so the selection stays on life of project.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

/**
 * Displays dates synch options
 */
public class RsrcPlanSyncDialog extends JDialog
{

    private static final long serialVersionUID = -5542070799131070590L;

    /**
     * Command used to indicate OK button activation
     */
    private static final String OKBUTTON_COMMAND = "OKButton";

    /**
     * Command used to indicate cancel button activation
     */
    private static final String CANCELBUTTON_COMMAND = "CancelButton";
    
    /**
     * Panel containing the whole dialog content
     */
    private JPanel m_contentPanel;
    
    /**
     * String localizer
     */
    private final transient StringLocalizer m_localizer;

    /**
     * The dialog to be shown
     */
    private JDialog m_dialog;
    
    /**
     * The title of the dialog
     */
    private final String m_title;

    /**
     * The selected radio button
     */
    private String m_selectedOption;

    /**
     * List of listeners
     */
    private final Set<RsrcPlanSyncListener> m_listeners;
    
    /**
     * Flag if the forecast option has to be disabled or not
     */
    private final boolean m_disableResync;
    
    /**
     * Constructs a new dialog
     * 
     * @param localizer String localizer
     * @param title The title of the dialog
     * @param disableResync boolean flag to disable resync
     */
    public RsrcPlanSyncDialog(StringLocalizer localizer, String title, boolean disableResync)
    {
        // A placeholder dialog that gives closeWindow a target before showDialog runs; showDialog
        // replaces it with the dialog it creates.
        m_dialog = new JDialog();
        // Matches the life-of-project radio button, which initGUI creates already selected, so
        // pressing OK without touching the radios reports LIFE_OF_PROJECT.
        m_selectedOption = RsrcPlanSyncListener.LIFE_OF_PROJECT;
        m_localizer = localizer;
        m_title = title;
        m_listeners = new HashSet<RsrcPlanSyncListener>();
        m_disableResync = disableResync;
        // Must run after the fields above are set, because initGUI reads m_localizer for every
        // label and m_disableResync for the forecast option.
        initGUI();
    }

    /**
     * Initializes the GUI
     */
    private void initGUI()
    {
        /* Create the Dialog Question Panel */
        Box questionPanel = new Box(BoxLayout.Y_AXIS);
        questionPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        questionPanel.add(new JLabel(UIManager.getIcon("OptionPane.questionIcon")));
        questionPanel.add(Box.createVerticalGlue());

        /* Create the buttons */
        ActionListener buttonAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // One listener serves all four components, and the action command decides what
                // happens. The radio buttons' commands are the listener constants themselves, so
                // m_selectedOption receives LIFE_OF_PROJECT or FORECAST_DATES directly.
                if (RsrcPlanSyncListener.LIFE_OF_PROJECT.equals(e.getActionCommand()))
                {
                    m_selectedOption = RsrcPlanSyncListener.LIFE_OF_PROJECT;
                }
                else if (RsrcPlanSyncListener.FORECAST_DATES.equals(e.getActionCommand()))
                {
                    m_selectedOption = RsrcPlanSyncListener.FORECAST_DATES;
                }
                else if (OKBUTTON_COMMAND.equals(e.getActionCommand()))
                {
                    try
                    {
                        // A HashSet has no fixed iteration order, so listeners are notified in no
                        // set sequence. The first exception ends the loop, so the remaining
                        // listeners are skipped and the dialog is closed.
                        for(RsrcPlanSyncListener listener :m_listeners)
                        {
                            listener.selectionMade(m_selectedOption);
                        }
                    }
                    catch (Exception ex)
                    {
                        closeWindow();
                    }
                }
                else if (CANCELBUTTON_COMMAND.equals(e.getActionCommand()))
                {
                    closeWindow();
                }

            }
        };

        JRadioButton lifeOfProjOption = new JRadioButton(
                m_localizer.getLocalString("resourcePlanning.synchronize.lifeofprojectOption"), true);
        lifeOfProjOption.setActionCommand(RsrcPlanSyncListener.LIFE_OF_PROJECT);
        lifeOfProjOption.addActionListener(buttonAction);

        JRadioButton forecastDatesOption = new JRadioButton(
                m_localizer.getLocalString("resourcePlanning.synchronize.forecastOption"));
        forecastDatesOption.setActionCommand(RsrcPlanSyncListener.FORECAST_DATES);
        forecastDatesOption.addActionListener(buttonAction);

        // The group keeps the two options mutually exclusive. The value reported on OK comes from
        // m_selectedOption, not from the group.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(lifeOfProjOption);
        buttonGroup.add(forecastDatesOption);
        
        // A disabled forecast button cannot be clicked, so m_selectedOption can become
        // FORECAST_DATES only when disableResync is false.
        if (m_disableResync)
        {
            forecastDatesOption.setEnabled(false);
        }

        /* Create the Question Panel Component */
        JPanel messagePanel = new JPanel(new GridLayout(4, 1));
        // The 4x1 grid stacks the instruction label, the two options and the processing note in
        // the order they are added below.
        messagePanel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
        messagePanel.add(new JLabel(m_localizer.getLocalString("resourcePlanning.synchronizeInstruction")));
        messagePanel.add(lifeOfProjOption);
        messagePanel.add(forecastDatesOption);
        messagePanel.add(new JLabel(m_localizer.getLocalString("resourceplanning.synchronize.processingInstruction")));

        JButton okButton = new JButton(m_localizer.getLocalString("global.ok"));
        okButton.setActionCommand(OKBUTTON_COMMAND);
        okButton.addActionListener(buttonAction);

        JButton cancelButton = new JButton(m_localizer.getLocalString("global.cancel"));
        cancelButton.setActionCommand(CANCELBUTTON_COMMAND);
        cancelButton.addActionListener(buttonAction);

        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        // Kept in a field because showDialog installs this panel as the content pane of the dialog
        // it creates.
        m_contentPanel = new JPanel(new BorderLayout());
        m_contentPanel.add(questionPanel, BorderLayout.WEST);
        m_contentPanel.add(messagePanel, BorderLayout.CENTER);
        m_contentPanel.add(buttonPanel, BorderLayout.SOUTH);

    }

    /**
     * Shows the dialog according to a given panel
     * 
     * @param parentComponent JComponent
     */
    public void showDialog(JComponent parentComponent)
    {
        /* Generate the dialog */
        JOptionPane pane = new JOptionPane(m_title);

        // JOptionPane.createDialog returns a modal dialog. The option pane built from the title
        // serves only to create it, because the next line swaps its content for m_contentPanel.
        m_dialog = pane.createDialog(parentComponent, m_title);
        m_dialog.setContentPane(m_contentPanel);
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(m_dialog.getParent());
        m_dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Because the dialog is modal, this call blocks until closeWindow hides it or the user
        // closes it from its frame, which disposes it.
        m_dialog.setVisible(true);
    }
    
    /**
     * Adds a listener.
     * @param listener the listener to be added.
     */
    public void addListener(RsrcPlanSyncListener listener)
    {
        // Set semantics mean that adding the same listener twice still gives it one notification
        // per OK.
        m_listeners.add(listener);
    }
    
    /**
     * Closes the window.
     */
    public void closeWindow()
    {
        // Hides and then releases the current m_dialog. Called before showDialog, it acts on the
        // placeholder created in the constructor.
        m_dialog.setVisible(false);
        m_dialog.dispose();
    }
}
