/*
 * Saves edited activity codes. Edited nodes are first validated on the event thread, and the save
 * then runs on a worker thread. The worker posts progress steps of 40, 70 and 100 back to the
 * event thread. On success it disables the paste action and clears the edited-node icons and set.
 * On RemoteDataException it shows the error, and either way the progress bar is removed and the
 * in-progress flag cleared. A validation failure stops before the worker starts.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.ToolbarActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Class to handles actions specific to the Save Activity menu item.
 *
 */
public class SaveAction extends BaseAction
{

    private static final long serialVersionUID = -4042325183023193043L;
    /**
     * This flag is set on the event thread and cleared in a later event, so a second Save is
     * ignored until the first one finishes.
     */
    private boolean m_inProgress;

    /**
     * Constructor.
     */
    public SaveAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.saveactivitycode");
        setIcon("actsave.gif");
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // if a save is already in progress then return
        if (m_inProgress)
        {
            return;
        }

        m_inProgress = true;

        final ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
        final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();

        // Any open cell edit is ended before the edited nodes are validated.
        container.cancelCellEditing();

        final ValidatorForActivityCodes validator = new ValidatorForActivityCodes();
        final ToolbarActivityCodesContainer toolbar = container.getToolbar();
        final StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();
        
        toolbar.initProgressBar();
        // The bar starts at 10 while validation runs on the event thread.
        toolbar.updateProgressBar(10, localizer.getLocalString("global.processing"));

        // On failure the tree is repainted and the bar removed at once. The message and flag reset
        // are deferred, so the flag stays set until the message task runs.
        if (!validator.validateOnSave(treeTable.getEditedNodes()))
        {
            container.repaintTreeTable();
            toolbar.removeProgressBar();
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    JOptionPane.showMessageDialog(null, validator.getErrorMessage());
                    m_inProgress = false;
                }
            });
            return;
        }

        // The server save runs off the event thread so the UI stays responsive; the progress bar
        // and paste action are updated on the event thread.
        Thread saveThread = new Thread(new Runnable()
        {
            public void run()
            {
                final ActivityCodesContext context = ActivityCodesContext.getInstance();

                try
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            toolbar.updateProgressBar(40, localizer.getLocalString("msg.processing_data"));
                        }
                    });
                    // This call blocks the worker thread, and a RemoteDataException from it skips
                    // the success updates.
                    context.saveActvCodes();
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            toolbar.updateProgressBar(70, localizer.getLocalString("msg.processing_data"));
                            ActvCodesActionFactory.getPasteActivityAction().setEnabled(false);
                            // The icons are removed using the edited-node list before
                            // clearEditedNodes empties it; in the reverse order no icons would be
                            // cleared.
                            context.getContainer().removeEditedNodeIcons(treeTable.getEditedNodes());
                            treeTable.clearEditedNodes();
                            toolbar.updateProgressBar(100, "");
                        }
                    });
                }
                catch(final RemoteDataException ex)
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            context.getContainer().displayExceptionDialog(ex);
                        }
                    });
                    // The finally block still runs after this return, so the bar is removed and
                    // the flag cleared on failure as well.
                    return;
                }
                finally
                {
                    // Tasks passed to invokeLater run in the order they were posted, so this
                    // removal always follows the success or error task queued above.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            toolbar.removeProgressBar();
                            m_inProgress = false;
                        }
                    });
                }
            }
        });
        saveThread.start();
    }

}
