/*
 * Runs a wizard inside the application's main frame instead of in a window of its own. One
 * WizardWorkspace panel is built with the runner and handed to ApplicationUI when invokeWindow
 * runs. That panel holds a scrolling content area, a north info panel and a bar of Next, Prev,
 * Finish and Cancel buttons. Dialogs, the icon target and the root pane all resolve to
 * ApplicationUI's main frame, while title, description, content pane and navigation buttons
 * resolve to the workspace. A completion flag, shared with a polling daemon thread, is guarded by
 * m_sychLock.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class ApplicationUIWizard extends GuiWizardRunner
{


    /**
     * Field initializers, including the one that builds m_workspace and its buttons, run after
     * super(data, name) returns and before m_ui is assigned.
     */
    public ApplicationUIWizard( final WizardInteractorData data, final String name,
                                final ApplicationUI ui )
    {
        super( data, name );
        m_ui = ui;
    }

    
    /**
     * Shows a modal information dialog positioned relative to the main frame, so the calling
     * thread blocks until it is dismissed.
     */
    public void displayMessage( final String message )
    {
        JOptionPane.showMessageDialog( m_ui.getMainFrame(), message );
    }

    
    protected InteractorPage createNewPage()
    {
        return new GuiWizardRunnerPage( this );
    }

    
    /**
     * Delegates to the workspace, so NEXT, INSTALL, CREATE and UPGRADE all yield the same Next
     * button, and an unmapped action yields null.
     */
    public JButton getButton( final WizardNavigationAction action )
    {
        return m_workspace.getNavigationButton( action );
    }

    
    protected Container getContentPane()
    {
        return m_workspace.getContentPane();
    }

    
    /**
     * Reads the workspace's Next button field directly; it is the same instance getButton returns
     * for the four forward actions.
     */
    protected JButton getDefaultButton()
    {
        // Make the Next button the default button
        return m_workspace.m_nextButton;
    }

    
    public JTextComponent getDescriptionLabel()
    {
        return m_workspace.getDescriptionLabel();
    }

    
    /**
     * Like getRootPane and getWindow, resolves to the application's main frame rather than to a
     * window of its own.
     */
    protected Window getIconTarget()
    {
        return m_ui.getMainFrame();
    }

    
    protected JRootPane getRootPane()
    {
        return m_ui.getMainFrame().getRootPane();
    }

    
    public JLabel getTitleLabel()
    {
        return m_workspace.getTitleLabel();
    }

    
    public Window getWindow()
    {
        return m_ui.getMainFrame();
    }

    
    /**
     * Swaps the application's workspace for this wizard's panel, then starts the polling thread.
     * waitForUserToAccept returns as soon as that thread starts, so the result is read from
     * isAccept() straight away.
     */
    protected boolean invokeWindow()
    {
        m_ui.setWorkspace( m_workspace );

        waitForUserToAccept();

        return isAccept();
    }
    

    private void waitForUserToAccept()
    {
        // Polls m_userHasFinished under m_sychLock, waking every 100 ms or on a notify of the
        // lock, and ends once the flag is true.
        final Thread thread = new Thread( new Runnable()
        {
            public void run()
            {
                boolean result;

                // Every read and write of the flag happens inside a block on m_sychLock, which is
                // what makes a change from another thread visible here.
                synchronized( m_sychLock )
                {
                    result = m_userHasFinished;
                }

                while( !result )
                {
                    try
                    {
                        synchronized( m_sychLock )
                        {
                            // wait must be called while holding the lock's monitor or it throws
                            // IllegalMonitorStateException; it releases the monitor while waiting.
                            m_sychLock.wait( 100 );
                        }
                    }
                    catch( InterruptedException e )
                    {
                        // ok
                    }

                    synchronized( m_sychLock )
                    {
                        result = m_userHasFinished;
                    }
                }

            }
        } );

        // Cleared before the thread starts so that a true left over from an earlier run cannot end
        // the new poll at once.
        synchronized( m_sychLock )
        {
            m_userHasFinished = false;
        }
        // A daemon thread does not keep the JVM alive if the application exits while it is still
        // polling.
        thread.setDaemon( true );
        thread.start();
    }
    

    public boolean isAccept()
    {
        return false;
    }

    
    protected void setTitle( final String titleStr )
    {
        m_workspace.getTitleLabel().setText( titleStr );

    }

    /**
     * Source of the main frame used for dialogs, icons and the root pane, and the receiver of the
     * workspace panel.
     */
    private final ApplicationUI m_ui;

    /**
     * Panel set shown inside the main frame: a BorderLayout root with the info panel north, the
     * scrolling content pane in the centre and the navigation bar south.
     */
    private class WizardWorkspace extends AbstractWorkspace
    {

        public WizardWorkspace()
        {

            // The button and panel fields below are initialised before this body runs, so the
            // button bar can already add them.
            final JPanel navPanel = createNavButtonPanel();
            final JPanel descPanel = createInfoPanel();
            final JScrollPane scrollingContentPanel = new 
                                     JScrollPane( m_contentPane );

            m_rootPanel.setLayout( new BorderLayout() );
            m_rootPanel.add( scrollingContentPanel, BorderLayout.CENTER );
            m_rootPanel.add( navPanel, BorderLayout.SOUTH );
            m_rootPanel.add( descPanel, BorderLayout.NORTH );

            m_contentPane.setBackground( Color.RED );
            m_contentPane.setLayout( new BorderLayout() );
        }

        
        private JPanel createInfoPanel()
        {
            final JPanel descriptionPanel = new JPanel();
            descriptionPanel.setBackground( Color.BLUE );
            return descriptionPanel;
        }

        
        /**
         * A one-row, four-column grid gives the buttons equal widths in the order Next, Prev,
         * Finish, Cancel. Placing the bar EAST right-aligns it, and making it non-opaque lets
         * navPanel's background show through.
         */
        private JPanel createNavButtonPanel()
        {
            final JPanel navPanel = new JPanel();
            navPanel.setLayout( new BorderLayout() );
            navPanel.setBackground( Color.GREEN );

            final JPanel buttonBar = new JPanel();
            buttonBar.setOpaque( false );
            buttonBar.setLayout( new GridLayout( 1, 4 ) );
            buttonBar.add( m_nextButton );
            buttonBar.add( m_prevButton );
            buttonBar.add( m_finshButton );
            buttonBar.add( m_cancelButton );

            navPanel.add( buttonBar, BorderLayout.EAST );
            return navPanel;
        }

        
        public void connect( final ApplicationUIState appState )
        {

        }

        
        public void disconnect( final ApplicationUIState appState )
        {

        }

        
        /**
         * Four forward actions share one Next button; PREV, CANCEL and FINISH each have their own
         * button, and any other value returns null.
         */
        public JButton getNavigationButton( final WizardNavigationAction action )
        {
            if( action == WizardNavigationAction.NEXT )
                return m_nextButton;
            else if( action == WizardNavigationAction.INSTALL )
                return m_nextButton;
            else if( action == WizardNavigationAction.CREATE )
                return m_nextButton;
            else if( action == WizardNavigationAction.UPGRADE )
                return m_nextButton;
            else if( action == WizardNavigationAction.PREV )
                return m_prevButton;
            else if( action == WizardNavigationAction.CANCEL )
                return m_cancelButton;
            else if( action == WizardNavigationAction.FINISH )
                return m_finshButton;
            return null;
        }

        
        public JComponent getRoot()
        {
            return m_rootPanel;
        }

        
        public void workspaceChanged( final Workspace ws )
        {

        }

        public Container getContentPane()
        {
            return m_contentPane;
        }

        public JTextComponent getDescriptionLabel()
        {
            return m_descTextComponent;
        }

        public JLabel getTitleLabel()
        {
            return m_titleLabel;
        }

        private class ProceedAction extends WizardButtonAction
        {
            private static final long serialVersionUID =
                                        6878287501722503492L;

            public ProceedAction( final WizardNavigationAction action )
            {
                super( action );
            }

            
            public void actionPerformed( final ActionEvent ev )
            {
            }
        }

        private class BackupAction extends WizardButtonAction
        {
            private static final long serialVersionUID =
                                      -7340799077782266170L;

            public BackupAction()
            {
                super( WizardNavigationAction.PREV );
            }

            
            public void actionPerformed( final ActionEvent ev )
            {
            }
        }

        private class FinishAction extends WizardButtonAction
        {
            private static final long serialVersionUID =
                                     -1452021194417860862L;

            public FinishAction()
            {
                super( WizardNavigationAction.FINISH );
            }

            
            public void actionPerformed( final ActionEvent ev )
            {
            }

        }

        private class CancelAction extends WizardButtonAction
        {
            private static final long serialVersionUID =
                                        -4520398620938072096L;

            public CancelAction()
            {
                super( WizardNavigationAction.CANCEL );
            }

            
            public void actionPerformed( final ActionEvent ev )
            {

            }            
        }

        
        /**
         * Labels each button with the navigation action's getName() text.
         */
        private abstract class WizardButtonAction extends AbstractAction
        {
            private static final long serialVersionUID =
                                      -7492987770233792032L;
            
            public WizardButtonAction( final WizardNavigationAction action )
            {
                super( action.getName() );
            }


        }

        private final JPanel m_rootPanel = new JPanel();
        private final JPanel m_contentPane = new JPanel();
        private final JTextComponent m_descTextComponent =
                                       new JTextArea( "This is a description" );
        private final JLabel m_titleLabel = new JLabel( "This is a title" );
        private final JButton m_nextButton =
                                      new JButton( new ProceedAction( 
                                                      WizardNavigationAction.NEXT ) );
        private final JButton m_prevButton =
                                      new JButton( new BackupAction() );
        private final JButton m_finshButton =
                                      new JButton( new FinishAction() );
        private final JButton m_cancelButton =
                                      new JButton( new CancelAction() );

    }

    private final WizardWorkspace m_workspace = new WizardWorkspace();

    /**
     * Shared with the polling thread; it is only read or written inside synchronized blocks on
     * m_sychLock.
     */
    private boolean m_userHasFinished = false;
    private final Object m_sychLock = new Object();

}
