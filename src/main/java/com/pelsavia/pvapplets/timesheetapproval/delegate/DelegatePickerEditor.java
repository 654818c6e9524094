/*
 * Supplies a table cell editor that opens a single-pick dialog of users. Each time the dialog is
 * requested, it loads users through RmUsersDataLoader with the context's arguments. Each user
 * becomes a picklist item carrying the user id, the raw user name, a user icon and the email
 * address, and the items are shown in a TreePicklist.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.dialogs.SinglePickDialog;
import com.pelsavia.pvapplets.common.widgets.editors.BasePicklistEditor;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * A table editor that uses a single-pick picklist to select a user.
 */
public class DelegatePickerEditor extends BasePicklistEditor
{
    private final transient TimesheetApprovalContext m_context;

    /**
     * Constructor.
     * @param context
     *          The timesheet approval context
     */
    public DelegatePickerEditor(final TimesheetApprovalContext context)
    {
        super();
        m_context = context;
        // m_localizer is an inherited field; it is set here so the dialog, the picklist and the
        // error text use the context's localizer.
        m_localizer = m_context.getLocalizer();
    }

    @Override
    protected SinglePickDialog getSinglePickDialog(final JTable table,
        final Object value, final boolean isSelected, final int row,
        final int column)
    {

        RmUsersDataLoader dataloader =
            new RmUsersDataLoader(m_context.getArguments());

        List<MutableItemGroup> masterList = new ArrayList<MutableItemGroup>();
        RemoteDataStore remoteDataStore;

        try
        {
            // Users are reloaded on every call, so the list reflects the server when the editor
            // opens.
            remoteDataStore = RemoteRequest.loadData(dataloader);

            for (User user : (Set<User>)(Set)remoteDataStore.getBusinessObjects(User.class))
            {
                MutableItemGroup mItemGroup =
                    new MutableItemGroup(user.getUserId(),
                        user.getRawString(UserDef.FLD_UserName));

                mItemGroup.setIcon(ImageIconFactory.getInstance()
                    .getImageIcon("user.gif"));
                // The email address is kept in the item's properties under "userEmailAddress" for
                // code that reads the picked item.
                mItemGroup.getProperties().put("userEmailAddress",
                    user.getEmailAddress());
                masterList.add(mItemGroup);
            }
        }catch (Exception e)
        {
            // On failure, the error is shown and the dialog is still built from the items added
            // before the exception, which may be none.
            TsaUtils.displayError(
                m_context.getContainer(),
                m_localizer.getLocalString(
                    "timesheetapproval.delegate.user.error"),
                    e.getMessage());
        }

        TreePicklist picklist = new TreePicklist(masterList, m_localizer, true);
        return new SinglePickDialog(JOptionPane.getFrameForComponent(table),
            picklist, null, m_localizer, true);
    }
}
