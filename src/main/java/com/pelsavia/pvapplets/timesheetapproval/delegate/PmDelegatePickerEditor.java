/*
 * Edits the delegate cell of a row. When editing begins, it reads that row's project id, loads the
 * users available for that project through PmUsersDataLoader, and shows them in a single-pick
 * dialog. Each user becomes a MutableItemGroup holding the user id, the user name and the email
 * address under "userEmailAddress", the key that PmDelegateTableModel.setValueAt reads back.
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
 * <p>
 * PM delegate pick list editor
 * </p>
 */
public class PmDelegatePickerEditor extends BasePicklistEditor
{

	private final transient TimesheetApprovalContext m_context;

	/**
	 * Constructor.
	 *
	 * @param ctx The applet context.
	 */
	public PmDelegatePickerEditor(TimesheetApprovalContext ctx)
	{
		this.m_context = ctx;
		// Sets the inherited m_localizer, which the error message and the pick dialog use.
		this.m_localizer = this.m_context.getLocalizer();
	}

	/**
	 * Builds the pick dialog listing the users available for the row's project.
	 */
	protected SinglePickDialog getSinglePickDialog(JTable table, Object value, boolean isSelected, int row, int column)
	{
		// The row index from the table is used directly as the index into the model's node list.
		String projectId = (((PmDelegateTableModel)table.getModel()).getPmDelegateNodes().get(row)).getProjectId();
		PmUsersDataLoader loader = new PmUsersDataLoader(m_context.getArguments(),projectId);
		// If loading fails, the list stays empty, so the dialog still opens after the error, with
		// no users.
		List list = new ArrayList();
		try
		{
			RemoteDataStore ds = RemoteRequest.loadData(loader);
			Set<User> users = ds.getBusinessObjects(User.class);
			MutableItemGroup group;
			for(User user : users)
			{
				// The item's identifier is the user id and its display value is the raw user name
				// field.
				group = new MutableItemGroup(user.getUserId(), user.getRawString(UserDef.FLD_UserName));
				group.setIcon(ImageIconFactory.getInstance().getImageIcon("user.gif"));
				group.getProperties().put("userEmailAddress", user.getEmailAddress());
				list.add(group);
			}
		}
		catch(Exception e)
		{
			TsaUtils.displayError(m_context.getContainer(), m_localizer.getLocalString("timesheetapproval.delegate.user.error"), e.getMessage());
		}
		TreePicklist picklist = new TreePicklist(list,m_localizer,true);
		return new SinglePickDialog(JOptionPane.getFrameForComponent(table),picklist,null, m_localizer, true);
	}

}
