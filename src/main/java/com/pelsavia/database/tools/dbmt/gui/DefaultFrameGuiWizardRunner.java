package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JRootPane;

/**
 * Default implementation that executes a wizard action by displaying wizard
 * pages and invoking the wizard action when the user presses the Finish button.
 * 
 */
public class DefaultFrameGuiWizardRunner extends DefaultGuiWizardRunner
{
	/**
	 * Set by Finish or Cancel on the event thread and read by the waiting thread, always under
	 * m_sychLock.
	 */
	private boolean m_userHasFinished = false;
	private final Object m_sychLock = new Object();
    private final JFrame m_frame;
    
    /**
     * Length of time in millis to delay between checks if the user 
     * has finished pressing buttons.
     */
    private int CHECK_TIME_IN_MILLIS = 100;

    public DefaultFrameGuiWizardRunner(WizardInteractorData data, String title)
    {
    	super(data,title);
    	
        m_frame = new JFrame();
        // Closing the frame is treated the same as pressing Cancel, so the waiting thread is
        // always released.
        this.getWindow().addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent e)
        	{
        		getCancelAction().actionPerformed(null);
        	}
        });
        
        // Runs after m_frame is assigned, since layout uses the frame's panes.
        layoutDialog(data, title);
    }

    @Override
    protected Window getIconTarget()
    {
    	return m_frame;
    }
    
    @Override
    protected Container getContentPane()
    {
    	return m_frame.getContentPane();
    }
    
    @Override
    protected JRootPane getRootPane()
    {
    	return m_frame.getRootPane();
    }
    
    @Override
    public Window getWindow()
    {
        return m_frame;
    }
    
    @Override
    protected boolean invokeWindow()
    {
        m_frame.pack();
        // A frame is not modal, so setVisible returns at once; waitForUserToAccept blocks until a
        // button is pressed.
        m_frame.setVisible(true);
        waitForUserToAccept();
        return isAccept();
    }
    
    @Override
    protected void setTitle(String title)
    {
    	m_frame.setTitle(title);
    }
    

    @Override
    protected Action createCancleAction()
    {
    	return new ASyncActionCompltedAction(WizardNavigationAction.CANCEL) {
            private static final long serialVersionUID = -3131547838847019810L;

            protected void updateState() {
        		// Do nothing
        	}
    	};
    }

    @Override
    protected Action createFinishAction()
    {
    	return new ASyncActionCompltedAction(WizardNavigationAction.FINISH) {
            private static final long serialVersionUID = -5570265085331320711L;

            protected void updateState() {
        		DefaultFrameGuiWizardRunner.this.accept();
        	}
    	};
    }

    /**
     * Wait for the user to press the finish or cancel buttons.
     * This is necessary to provide synchronous behavior to the panel runner.
     * Since this is implemented within a framed window the  runner can not
     * retain control and wait for the user to press a button.
     */
    private void waitForUserToAccept()
    {
    	Thread waitForUser = new Thread(new Runnable() { 
			public void run() {
				boolean userHasPaused = false;
				
				synchronized (m_sychLock) {
					userHasPaused = m_userHasFinished;
				}
				
				while(!userHasPaused) {
					try {
						synchronized(m_sychLock) {
							// Timed wait, so a notify sent before this wait began costs at most
							// one interval of 100 ms instead of a lost wake-up.
							m_sychLock.wait(CHECK_TIME_IN_MILLIS);
						}
					} catch (InterruptedException ie) {
						// Ignore
					}
					
					synchronized (m_sychLock) {
						userHasPaused = m_userHasFinished;
					}
				}
			}
		});
    	synchronized(m_sychLock) {
    		// Reset before the thread starts so a flag left set from an earlier run does not end
    		// the wait at once.
    		m_userHasFinished = false;
    	}
    	waitForUser.start();
    	
    	try {
			// The caller blocks here until Finish or Cancel sets the flag; an interrupt ends the
			// wait early and isAccept is returned as it stands.
			waitForUser.join();
		} catch (InterruptedException e) {
			// Ignore
		}
    }
    
    /*
     * Asynchronous Action
     */
    private abstract class ASyncActionCompltedAction extends AbstractAction
    { 
        public ASyncActionCompltedAction(WizardNavigationAction action)
        {
            super(action.getName());
        }
        
        protected abstract void updateState();
        
        public void actionPerformed(ActionEvent e)
        {
        	// State, such as accept for Finish, is recorded before the waiting thread is woken so
        	// isAccept is already set when invokeWindow returns.
        	updateState();
        	
        	synchronized(m_sychLock) {
        		m_userHasFinished = true;
        		m_sychLock.notify();
        	}
            m_frame.dispose();
        }
    }
}
