/*
 * Opens a delegate-assignment dialog whose kind depends on the role read from the context's
 * arguments: an RM dialog for "isRm", a PM dialog for "isPm", and nothing for any other value.
 * Each dialog is held in a field while it exists, so repeated triggers reuse it instead of
 * stacking a second one. A window listener clears the field when the dialog is closed, so the next
 * trigger builds a fresh dialog.
 */
package com.pelsavia.pvapplets.timesheetapproval.commands;

import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.delegate.DelegateDialog;
import com.pelsavia.pvapplets.timesheetapproval.delegate.PmDelegateDialog;
import com.pelsavia.pvapplets.timesheetapproval.delegate.RmDelegateDialog;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

    public class AssignDelegateAction extends BaseAction {

        /**
         * The PM dialog currently open or hidden. It is null before the first trigger and after
         * the dialog has been closed.
         */
        private DelegateDialog m_pmDelegateDialog;

        private DelegateDialog m_rmDelegateDialog;

        private TimesheetApprovalContext m_context;

        public AssignDelegateAction(TimesheetApprovalContext context) {
            super(context.getLocalizer(), "tsa.action.assigndelegate");
            m_context = context;
            setIcon("assign_delegate.gif");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Properties props = m_context.getArguments();
            String approvingAs = props.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);

            // A missing property is null, so it matches neither flag and the action does nothing.
            boolean approvingAsRM = "isRm".equals(approvingAs);
            boolean approvingAsPM = "isPm".equals(approvingAs);

            if (approvingAsRM) {
                if (m_rmDelegateDialog == null) {
                    m_rmDelegateDialog = new RmDelegateDialog(m_context);
                    m_rmDelegateDialog.setSize(350, 145);
                    m_rmDelegateDialog.setVisible(true);
                    // windowClosed fires only when the dialog is disposed, not when it is merely
                    // hidden, so a hidden dialog stays in the field and is reused.
                    m_rmDelegateDialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosed(WindowEvent event) {
                            m_rmDelegateDialog = null;
                        }
                    });
                } else {
                    // The dialog still exists, perhaps hidden, so it is brought forward and shown
                    // again rather than replaced.
                    m_rmDelegateDialog.requestFocus();
                    m_rmDelegateDialog.setVisible(true);
                }
            } else if (approvingAsPM) {
                if (m_pmDelegateDialog == null) {
                    m_pmDelegateDialog = new PmDelegateDialog(m_context);
                    // The PM dialog gets a larger fixed size than the RM one: 500 by 200 against
                    // 350 by 145.
                    m_pmDelegateDialog.setSize(500, 200);
                    m_pmDelegateDialog.setVisible(true);
                    m_pmDelegateDialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosed(WindowEvent event) {
                            m_pmDelegateDialog = null;
                        }
                    });
                } else {
                    m_pmDelegateDialog.requestFocus();
                    m_pmDelegateDialog.setVisible(true);
                }
            }
        }

    }
