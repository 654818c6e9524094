package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;
import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.editors.BooleanEditor;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;

import java.awt.BorderLayout;
import java.util.Properties;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * RmDelegateDialog - Utility dialog for Timesheet Approval.  Editing here allows a user to add one and only one delegate.
 * When complete, the user will select ok which:
 * - updates the existing delegate (which will be set to Active or Non-Active accordingly)
 * OR
 * - creates a new timesheetdelegate
 */
public class RmDelegateDialog extends DelegateDialog
{
    private static final long serialVersionUID = -7654004706888580324L;
    private TimesheetDelegate m_delegate;

    /**
     * DelegateDialog used by the RM user.  Used to assign a single IIT delegate.
     */
    public RmDelegateDialog(TimesheetApprovalContext context)
    {
        // The table and column setup relies on the localizer and common components the parent sets
        // up.
        super(context);

        StringLocalizer localizer = m_context.getLocalizer();

        initCommonComponents(localizer.getLocalString("tsa.assign.rm.delegate"), localizer.getLocalString("tsa.delegate.rm.select"));

        // The model is loaded from the server now; if loading fails it is null and the error has
        // already been shown.
        m_DelegateTable = new JTable(getDelegateTableModel());
        m_DelegateTable.setRowHeight(20);
        
        AbstractTableHeaderCellRenderer tableHeaderRenderer = new AbstractTableHeaderCellRenderer();
        m_DelegateTable.getTableHeader().setDefaultRenderer(tableHeaderRenderer);
        // cannot reorder
        m_DelegateTable.getTableHeader().setReorderingAllowed(false);

        JScrollPane scrollPane = new JScrollPane(m_DelegateTable);

        TableColumnModel colModel = m_DelegateTable.getColumnModel();
        for (int i = 0; i < colModel.getColumnCount(); i++)
        {
            TableColumn tc = colModel.getColumn(i);
            // Column 0 is the active checkbox and column 1 the delegate picker, matching
            // RmDelegateTableModel's column classes.
            if (i == 0)
            {
                tc.setPreferredWidth(ACTIVE_STATUS_COL_WIDTH);
                tc.setCellEditor(new BooleanEditor());
            }
            else if (i == 1)
            {
                tc.setPreferredWidth(DELEGATE_COL_WIDTH);
                setDelegateColRenderer(tc);
                tc.setCellEditor(new DelegatePickerEditor( m_context));
            }
        }

        this.add(scrollPane, BorderLayout.CENTER);
        this.add(getButtonPanel(), BorderLayout.SOUTH);
    }
    
    protected void saveDelegate()
    {
        // delegate user changes in table has already been made in memory
        // so check dirty flag and if dirty write out to db
        RmDelegateTableModel model = (RmDelegateTableModel)m_DelegateTable.getModel();
        // Only a dirty row is saved; the flag is cleared after the save so a second OK does not
        // write again.
        if(model.isDirty())
        {
            Boolean active = (Boolean)model.getValueAt(0, 0);
            // m_delegateColNum comes from the parent dialog and must be the delegate column index
            // of this model.
            Item  item = (Item)model.getValueAt(0,m_delegateColNum);
            saveDelegate(active, item);
            item.getProperties().put("dirty", Boolean.FALSE);
        }
    }
    
    private TableModel getDelegateTableModel() 
    {
        RemoteDataStore dataStore;
        MutableItemGroup group;

        RmDelegateDataLoader loader = new RmDelegateDataLoader(m_context.getArguments());
        try
        {
            // Load the II delegate setup by this RM/TA user
            dataStore = RemoteRequest.loadData(loader);
            Set<TimesheetDelegate> delegates = dataStore.getBusinessObjects(TimesheetDelegate.class);

            Boolean activeFlag = Boolean.FALSE;
            group = new MutableItemGroup("", "");
            // Without a stored delegate, activeFlag stays false and the group is empty, so the
            // table starts with no delegate selected.
            activeFlag = getDelegateData(delegates, activeFlag, group);

            return new RmDelegateTableModel(m_context.getLocalizer(), activeFlag, group);
         }
        catch (Exception ex)
        {
            TsaUtils.displayError(m_context.getContainer(), m_context.getLocalizer().getLocalString("timesheetapproval.delegate.user.error"), ex.getMessage());
        }
        return null;
    }

    /**
     * Fills the group from the first delegate and returns its active flag; with no delegates
     * m_delegate is reset to null and activeFlag is returned unchanged.
     */
    private Boolean getDelegateData(Set<TimesheetDelegate> delegates, Boolean activeFlag, MutableItemGroup group) throws PhoenixException
    {
        if(delegates.size() > 0)
        {
            // There can be at most only one II delegate for RM/TA roles
            m_delegate = delegates.iterator().next();
            // Boolean.valueOf treats any value but "true" (any case) as false.
            activeFlag = Boolean.valueOf(m_delegate.getActiveFlag());
            group.setId(m_delegate.getDelegateUserId());
            group.setDisplayValue(m_delegate.getRawString(TimesheetDelegateDef.FLD_DelegateUserName));
            group.getProperties().put("userEmailAddress", m_delegate.getDelegateUserEmail());
            group.getProperties().put("dirty", Boolean.FALSE);
        }
        else
        {
            m_delegate = null;
        }

        return activeFlag;
    }

    // called when saving changes made to delegate assignment
    protected void saveDelegate(Boolean active, Item selectedUser)
    {
          try
          {
            String delegateUserId = selectedUser.getIdentifier();
            String userEmail = (String)selectedUser.getProperties().get("userEmailAddress");
            // Saves when a delegate is already stored, even with a blank user, which the saver
            // treats as a delete, or when a user was picked for a new delegate.
            if(m_delegate != null && m_delegate.getObjectId() != null || (delegateUserId != null && delegateUserId.trim().length() != 0))
            {
                // This is a valid delegate, either new or existing, to save!
                RemoteDataStore dataStore = new DefaultRemoteDataStore(m_context.getSession());

                RemoteDataSaver delegateSaver = new RmDelegateDataSaver();

                // If necessary create/update the delegate fields in the timesheet delegate DB
                if(m_delegate == null)
                {
                    // create timesheet delegate
                    m_delegate = new TimesheetDelegate(m_context.getSession());
                }

                // Single II delegate for RM/TA IIT user acting as the delegate at most
                m_delegate.setActiveFlag(new Boolean(active).toString());
                m_delegate.setDelegateUserId(delegateUserId);
                m_delegate.setApproverUserId(String.valueOf(m_context.getSession().getUserId()));

                // send user name of added user
                dataStore.setProperty("rmDelegateUserName", selectedUser.getDisplayValue());

                dataStore.addBusinessObject(m_delegate);

                // send email address of added user
                dataStore.setProperty("userEmailAddress", userEmail);
                Properties props = m_context.getArguments();
                if (delegateUserId != null && delegateUserId.trim().length() > 0)
                {
                    // The alert flag follows the checkbox only while a delegate user is chosen; a
                    // cleared selection always turns it off.
                    props.put("activeRmDelegatesAvailable", active);
                }
                else
                {
                   props.put("activeRmDelegatesAvailable", Boolean.FALSE);
                }
                // Alerts are refreshed before the save, so they show the new state even if the
                // save then fails.
                m_context.getContainer().getTimesheetDisplayPanel().handleAlertMessages();

                // save delegate changes
                delegateSaver.save(dataStore);
            }
          }
          catch (EmailNotFoundException enfe)
          {
                TsaUtils.displayError(m_context.getContainer(), m_context.getLocalizer().getLocalString("timesheet.delegate_no_email_title"), enfe.getMessage()) ;
          }
          catch (Exception ex)
          {
                TsaUtils.displayError(m_context.getContainer().getReportsFrame(), m_context.getLocalizer().getLocalString("tsa.assign.delegate.error"), ex.getMessage());
          } finally
          {
              // Reload the stored delegate into the table...
              try
              {
                  // Reloading in finally makes the table show what the database holds, whether the
                  // save worked, failed or was skipped.
                  RmDelegateDataLoader loader = new RmDelegateDataLoader(m_context.getArguments());
                  RemoteDataStore dataStore = RemoteRequest.loadData(loader);
                  Set<TimesheetDelegate> delegates = dataStore.getBusinessObjects(TimesheetDelegate.class);

                  Boolean activeFlag = Boolean.FALSE;
                  MutableItemGroup group = new MutableItemGroup("", "");
                  activeFlag = getDelegateData(delegates, activeFlag, group);

                  // setValueAt marks the item dirty, so the reloaded row counts as changed until
                  // saveDelegate clears the flag.
                  m_DelegateTable.getModel().setValueAt(activeFlag, 0, 0);
                  m_DelegateTable.getModel().setValueAt(group, 0, 1);
              }
              catch (Exception ex)
              {
                  TsaUtils.displayError(m_context.getContainer(), m_context.getLocalizer().getLocalString("timesheetapproval.delegate.user.error"), ex.getMessage());
              }
          }
    }
}
