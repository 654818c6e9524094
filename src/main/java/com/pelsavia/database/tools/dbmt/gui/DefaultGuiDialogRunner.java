package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.actions.DialogNavigationAction;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * {@link GuiDialogRunner} implementation that provides default behavior.
 * 
 * 
 */
public class DefaultGuiDialogRunner extends GuiDialogRunner
{
	private static final String DISMISS_DIALOG_ACTION="DismissDialog";
	
    private JPanel m_panel;
    private JPanel m_buttonPanel;
    private Action m_cancelAction;
    private JButton m_okButton;
    private JButton m_cancelButton;
    private JDialog m_dialog;

    /**
     * False until OK is pressed and the data is accepted; Cancel and Escape set it back to false.
     */
    private boolean m_isAccept = false;
    
    /**
     * Create an instance.
     * @param data {@link InteractorData} instance.
     * @param title The {@code String} to use as the window title.
     */
    public DefaultGuiDialogRunner(InteractorData data, String title)
    {
    	super(data,title);
    	
        m_panel = new JPanel();
        m_buttonPanel = new JPanel(new FlowLayout());
        m_cancelAction = new CancelAction();
        m_okButton = new JButton(new OKAction());
        m_cancelButton = new JButton(m_cancelAction);
        m_dialog = new JDialog();
        
        initialize();
    }
    
    
    private void initialize()
    {
        m_dialog.setLayout(new BorderLayout());
        m_dialog.getContentPane().add(m_panel, BorderLayout.CENTER);
        m_dialog.getContentPane().add(m_buttonPanel, BorderLayout.SOUTH);
        // Centres the dialog over the main application frame.
        m_dialog.setLocationRelativeTo(ApplicationUI.inst().getMainFrame());
        // Escape anywhere in the dialog runs the same action as the Cancel button.
        m_dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
        		DISMISS_DIALOG_ACTION);
        m_dialog.getRootPane().getActionMap().put(DISMISS_DIALOG_ACTION, m_cancelAction);
        ApplicationUI.setIcon(m_dialog.getOwner());
        // Enter presses OK by default.
        m_dialog.getRootPane().setDefaultButton(getButton(DialogNavigationAction.OK));
    }
    

    public JButton getButton(DialogNavigationAction action)
    {
        if (action == DialogNavigationAction.OK)
        {
            return m_okButton;
        }
        else if (action == DialogNavigationAction.CANCEL)
        {
            return m_cancelButton;
        }
        // Returns null for any navigation action other than OK and Cancel.
        return null;
    }

    public JDialog getDialog()
    {
        return m_dialog;
    }
    

    public boolean isAccept()
    {
        return m_isAccept;
    }

    /**
     * Get the panel that fills the dialog that is provided by this class.
     * @return The panel.
     */
    public JPanel getContainerPanel()
    {
        return m_panel;
    }
    
    /**
     * Get the panel whose size is should be modified to change
     * the size of the window when it is packed.
     */
    @Override
    public JPanel getContentPanel()
    {
        // Returns the same panel as getContainerPanel, so setPageSize affects the packed dialog
        // size.
        return m_panel;
    }

    @Override
    public JPanel getButtonPanel()
    {
        return m_buttonPanel;
    }
    
    @Override
    public void setPageSize(Dimension dim)
    {
        m_panel.setPreferredSize(dim);
    }

    /**
     * Display a message to the user.
     */
    public void displayMessage(String message)
    {
        JOptionPane.showMessageDialog(getDialog(),message , "ERROR", JOptionPane.ERROR_MESSAGE);
    }

    /*
     * OKAction
     */
    private class OKAction extends AbstractAction
    {
        private static final long serialVersionUID = 4502501325098400561L;

        public OKAction()
        {
            super(DialogNavigationAction.OK.getName());
            putValue(SHORT_DESCRIPTION,DialogNavigationAction.OK.getDesc());
        }
        
        public void actionPerformed(ActionEvent e)
        {
            try {
                String  errorMessage =  getAction().canAccept(getData());
                
                if (errorMessage == null)
                {
                    // The dialog is accepted and closes only when canAccept returns null; any other
                    // value is an error message for the user.
                    m_isAccept = true;
                    m_dialog.dispose();
                }
                else
                {
                    displayMessage(errorMessage);
                }
                
            } catch (InteractorDataError ide) {
                // Data errors are shown to the user and keep the dialog open instead of
                // propagating.
                displayMessage(ide.getLocalizedMessage());
            }
        }
    }
    
    /*
     * Cancel Action
     */
    private class CancelAction extends AbstractAction
    {
        private static final long serialVersionUID = 8622502021087470545L;

        public CancelAction()
        {
            super(DialogNavigationAction.CANCEL.getName());
            putValue(SHORT_DESCRIPTION,DialogNavigationAction.CANCEL.getDesc());
        }
        
        public void actionPerformed(ActionEvent e)
        {
            m_isAccept = false;
            m_dialog.dispose();
        }
    }
}
