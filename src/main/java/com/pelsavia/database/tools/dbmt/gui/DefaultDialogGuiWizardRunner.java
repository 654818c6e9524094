/*
 * Runs a wizard inside a modal JDialog, supplying the window hooks that DefaultGuiWizardRunner
 * uses for layout, title and icon. invokeWindow shows the dialog and blocks until the Finish or
 * Cancel action disposes it, then reports whether Finish was accepted. Finish asks the wizard
 * action to finish from the top page and closes only on success. Cancel stops any jobs on the top
 * page, then pops pages back to the first one, telling the action to undo each popped page.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidWizardPageData;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JRootPane;

/**
 * Default implementation that executes a wizard action by displaying wizard
 * pages and invoking the wizard action when the user presses the Finish button.
 * 
 */
public class DefaultDialogGuiWizardRunner extends DefaultGuiWizardRunner
{
    /**
     * Created once per runner and read by every pane, title and window getter below.
     */
    private final JDialog m_dialog;
    
    public DefaultDialogGuiWizardRunner(WizardInteractorData data, String title)
    {
    	super(data,title);
        
        m_dialog = new JDialog();
        
        // Called after m_dialog is assigned, so the getters here, which read m_dialog, have a
        // dialog to work on during layout.
        layoutDialog(data, title);
    }

    @Override
    protected Window getIconTarget()
    {
    	// The dialog is built with no owner, so Swing gives it a shared hidden frame as owner, and
    	// that frame is what receives the icon.
    	return m_dialog.getOwner();
    }

    @Override
    protected boolean invokeWindow()
    {
        m_dialog.pack();
        // Modality must be set before setVisible so that the next call blocks until the dialog is
        // disposed by Finish or Cancel.
        m_dialog.setModal(true);
        m_dialog.setVisible(true);
        // Read only after the modal dialog closes; it is true only if the Finish action called
        // accept.
        return isAccept();
    }
    
    @Override
    protected Container getContentPane()
    {
    	return m_dialog.getContentPane();
    }
    
    @Override
    protected JRootPane getRootPane()
    {
    	return m_dialog.getRootPane();
    }

    @Override
    protected void setTitle(String title)
    {
    	m_dialog.setTitle(title);
    }
    
    public JDialog getWindow()
    {
        return m_dialog;
    }
    

    @Override
    protected Action createCancleAction()
    {
    	return new CancelAction(WizardNavigationAction.CANCEL);
    }

    @Override
    protected Action createFinishAction()
    {
    	return new FinishAction(WizardNavigationAction.FINISH);
    }

    /*
     * Finish action
     */
    private class FinishAction extends AbstractAction
    { 
        private static final long serialVersionUID = -4135256610091627735L;

        public FinishAction(WizardNavigationAction action)
        {
            super(action.getName());
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // tryToFinish returns null when the wizard can finish, or otherwise a message
            // explaining why not.
            String errorMessage = getAction().tryToFinish(getRunner(), getData(),m_jobProps, topPage());
            
            if (errorMessage == null)
            {
                DefaultDialogGuiWizardRunner.this.accept();
                getWindow().dispose();
                
            }
            else
            {
                // The dialog stays open on error so the user can correct the page and press Finish
                // again.
                displayMessage(errorMessage);
            }
        }
    }

    /*
     * Cancel action
     */
    private class CancelAction extends AbstractAction
    {
        private static final long serialVersionUID = -3189148781292018917L;

        public CancelAction(WizardNavigationAction action)
        {
            super(action.getName());
        }
        
        public void actionPerformed(ActionEvent e)
        {
            try {

	            // Cancel any jobs that are still running for this page.
	            cancelCurrentJobs();
	            
	            // The wait cursor is reset in the finally block even if undoing a page throws.
	            getWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	            
	            
                // Unwinds the page stack so the action sees each page undone in reverse order,
                // ending on the first page.
                while(!firstPage())
                {
                    // Clear the page.
                    String poppedPage = topPage();
                    popPage();
                    
                    // Inform the action that state should be reset.
                    try {
                        // After popPage, topPage names the page now shown, so undoPage gets both
                        // the page returned to and the one removed.
                        getAction().undoPage(getRunner(), getData(), m_jobProps, topPage(), poppedPage);
                    } catch (InteractorDataError ide) {
                        // An undo failure is only logged, so the remaining pages are still unwound
                        // and the dialog still closes.
                        DBMTLogger.warn(Channel.USER, ide.getLocalizedMessage());
                    }
                }

            } finally {
            	getWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            getWindow().dispose();
        }
        
        private void cancelCurrentJobs()
        {
            try {
                InteractorData data = getData().getPageData(topPage());
                // Only pages whose definition has a job-tree field own a job runner; other pages
                // have nothing to cancel.
                if (data.getDef().doesFieldExit("job-tree")){
                	JobTreeTypeDef jDef = (JobTreeTypeDef)(data.getDef().getTypeDef("job-tree"));
                	jDef.getJobRunner().cancelJobs();
                	
                }
            } catch (InvalidWizardPageData iwdp) {
                // A missing top page is logged and the cancel goes on with unwinding.
                DBMTLogger.warn(Channel.DEV,"Unable to find top page: " + topPage());
            }
        }
    }
   
}
