/*
 * Builds the horizontal toolbar strip of the timesheet approval view: a combo for the role the
 * user approves as, an assign-delegate button, and an alert area pushed to the right. A combo
 * change writes the chosen key to the first User in the container's data store, if there is a
 * store, and reports it to the container. It then sets the delegate button's visibility and
 * rebuilds the alerts. populateApproveCombo replaces the items with role entries, and
 * populateDelegateInfo appends delegate entries after them, so it belongs after
 * populateApproveCombo.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.ComboBoxItem;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.ui.GradientButtonUI;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.renderers.ComboBoxToolTipRenderer;
import com.pelsavia.pvapplets.timesheetapproval.commands.AssignDelegateAction;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class TimesheetDisplayPanel extends Box implements ActionListener
{
	private static final long serialVersionUID = -3684974405473911425L;

	/**
	 * Shown, with its text set, only when exactly one alert is active.
	 */
	private final JLabel          m_alertLabel;

	/**
	 * Shown instead of the label when two or more alerts are active; its text is the first alert
	 * and its menu lists the rest.
	 */
	private final DropDownButton  m_alertDropDown;

	private final JPopupMenu      m_alertMenu;

	protected JComboBox           m_approveCombo;

	private final TimesheetApprovalContext m_context;

	private final AbstractButton m_assignDelegateButton;



	public TimesheetDisplayPanel(
		TimesheetApprovalContext context)
	{
		super(BoxLayout.X_AXIS);

		m_context = context;

		this.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, UIConstants.TOOLBAR_BORDER_COLOR));

		this.add(Box.createRigidArea(new Dimension(5, 0)));
		this.add(new JLabel(context.getLocalizer().getLocalString("tsa.approvingAs")));

		this.add(Box.createRigidArea(new Dimension(5, 0)));

		// Starts with both role entries; populateApproveCombo later replaces them to match the
		// user's real permissions.
		m_approveCombo = new JComboBox(createComboBoxItems(m_context.getLocalizer(), true, true));
		FontMetrics fontMetrics = m_approveCombo.getFontMetrics(m_approveCombo.getFont());
		// The width is 30 times the width of 'W'; for example, an 11-pixel 'W' gives a 330 by 20
		// combo.
		int charwidth = fontMetrics.charWidth('W');
		m_approveCombo.setMaximumSize(new Dimension(charwidth * 30, 20));
		m_approveCombo.setPreferredSize(new Dimension(charwidth * 30, 20));
		m_approveCombo.addActionListener(this);
		m_approveCombo.setRenderer(new ComboBoxToolTipRenderer());

		this.add(m_approveCombo);

		this.add(Box.createRigidArea(new Dimension(5, 0)));

		this.add(Box.createRigidArea(new Dimension(5, 0)));
		m_assignDelegateButton = ButtonFactory.getButton(new AssignDelegateAction(context));
		// Clears any text the action supplies, so the button takes only its factory-set look.
		m_assignDelegateButton.setText("");
		m_assignDelegateButton.setBorder(BorderFactory.createEmptyBorder());
		this.add(m_assignDelegateButton);

		// The glue keeps the alert components that handleAlertMessages appends at the right-hand
		// end.
		this.add(this.createHorizontalGlue());

		Icon alertIcon = ImageIconFactory.getInstance().getImageIcon("alert_icon.png");
		Icon alertDropdownIcon = ImageIconFactory.getInstance().getImageIcon("alertdropdown.gif");
		m_alertMenu = new JPopupMenu();
		// The alert button and label are only created here; handleAlertMessages decides which of
		// them, if either, is added.
		m_alertDropDown = new DropDownButton(m_alertMenu, alertDropdownIcon, alertDropdownIcon);
		m_alertDropDown.setUI(new GradientButtonUI());
		m_alertLabel = new JLabel(alertIcon);

		// Fixes the strip height at 30 while keeping the width computed from its children.
		this.setPreferredSize(new Dimension(this.getPreferredSize().width, 30));
	}

	/**
	 * Project manager comes before resource manager, so when both are allowed "isRm" sits at index
	 * 1; populateApproveCombo relies on that.
	 */
	private ComboBoxItem[] createComboBoxItems(StringLocalizer localizer, boolean canPMApprove, boolean canRMApprove)
	{
		List<ComboBoxItem> items = new ArrayList<ComboBoxItem>();
		if (canPMApprove)
			items.add(new ComboBoxItem("isPm", localizer.getLocalString("global.projectManager")));

		if (canRMApprove)
			items.add(new ComboBoxItem("isRm", localizer.getLocalString("global.resourceManager")));

		return items.toArray(new ComboBoxItem[items.size()]);
	}

	@Override
	public void paintComponent(
		Graphics g)
	{
		// The gradient is painted before the superclass call so child components draw over it.
		PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL, UIConstants.TOOLBAR_GRADIENT_START_COLOR,
			UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		super.paintComponent(g);
	}

	@Override
	public void actionPerformed(
		ActionEvent event)
	{
		String key = ((ComboBoxItem) m_approveCombo.getSelectedItem()).getKey();

		if (m_context.getContainer().m_dataStore != null)
		{
			// Only the first User returned by the data store receives the new approving-as value.
			User user = m_context.getContainer().m_dataStore.getBusinessObjects(User.class).iterator().next();

			try
			{
				user.setTimesheetApprovalApprovingAs(key);
			}
			catch (PhoenixException e)
			{
				e.printStackTrace();
			}
		}

		// The container is notified even when there is no data store to update.
		m_context.getContainer().propertyChanged(UserDef.FLD_TimesheetApprovalApprovingAs, key);

		// Also rebuilds the alert area, because the delegate-assigned alert depends on the
		// selected role.
		setDelegateButtonStatus();
	}

	public void populateApproveCombo(
		String approvingAs, boolean canPMApprove, boolean canRMApprove)
	{
		// Remove the action listener so we don't get spurious action events.
		m_approveCombo.removeActionListener(this);

		m_approveCombo.removeAllItems();

		ComboBoxItem[] items = createComboBoxItems(m_context.getLocalizer(), canPMApprove, canRMApprove);
		for (int i = 0; i < items.length; i++)
			m_approveCombo.addItem(items[i]);

		// With both roles and approvingAs "isRm", the selection moves from 0 to 1; with a single
		// role, index 0 stays selected whatever approvingAs says.
		if (items.length > 0)
			m_approveCombo.setSelectedIndex(0);

		if (items.length == 2 && "isRm".equals(approvingAs))
			m_approveCombo.setSelectedIndex(1);

		m_approveCombo.addActionListener(this);
	}

	/**
	 * Delegate keys are "PM" or "RM" followed by the approver's user id, so they never equal
	 * "isPm" or "isRm". Selecting one therefore hides the assign-delegate button.
	 */
	public void populateDelegateInfo(
		Set<TimesheetDelegate> delegateUsers)
		throws PhoenixException

	{
		String displayValue = "";
		Set<String> pmDelegates = new HashSet<String>();
		for (TimesheetDelegate delegate : delegateUsers)
		{
			String projectId = delegate.getProjectId();
			// A null or blank project id marks a resource-manager delegation; any non-blank id
			// marks a project-manager one.
			if (projectId != null && projectId.trim().length() > 0)
			{
				// A project-manager approver can appear in several delegations but gets one entry.
				// Resource-manager entries are not deduplicated this way.
				if (pmDelegates.contains(delegate.getApproverUserId()))
					continue;
				displayValue = m_context.getLocalizer().getFormattedLocalString("pm.delegate.for", new Object[] {delegate.getApproverActualName()});
				m_approveCombo.addItem(new ComboBoxItem("PM" + delegate.getApproverUserId(), displayValue));
				pmDelegates.add(delegate.getApproverUserId());
			}
			else
			{
				displayValue = m_context.getLocalizer().getFormattedLocalString("rm.delegate.for", new Object[] {delegate.getApproverActualName()});
				m_approveCombo.addItem(new ComboBoxItem("RM" + delegate.getApproverUserId(), displayValue));
			}
		}

		setDelegateButtonStatus();
	}

	public void handleAlertMessages()
	{
		int no_of_alerts = 0;
		// Three slots, one for each alert this method can raise.
		String alertMsgs[] = new String[3];
		Properties props = m_context.getArguments();
		// A flag that is missing from the arguments counts as false; a present value is cast to
		// Boolean.
		boolean canApproveAsDelegate = props.get("canApproveAsDelegate") != null ? ((Boolean)props.get("canApproveAsDelegate")).booleanValue() : false;
		boolean activePmDelegateAvailable = props.get("activePmDelegatesAvailable") != null ? ((Boolean)props.get("activePmDelegatesAvailable")).booleanValue() : false;
		boolean activeRmDelegateAvailable = props.get("activeRmDelegatesAvailable") != null ? ((Boolean)props.get("activeRmDelegatesAvailable")).booleanValue() : false;
		String approvingAs = props.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);
		boolean approvingAsRM = "isRm".equals(approvingAs);
		boolean approvingAsPM = "isPm".equals(approvingAs);
		boolean activeDelegateAvailable = false;
		// The delegate-assigned alert applies only when the role being approved as matches the
		// delegate type.
		if ((approvingAsPM && activePmDelegateAvailable)
			|| (approvingAsRM && activeRmDelegateAvailable))
			activeDelegateAvailable = true;
		boolean resubmittedAvailable = props.get("resubmittedTimesheetAvailable") != null ? ((Boolean)props.get("resubmittedTimesheetAvailable")).booleanValue() : false;

		if (canApproveAsDelegate)
		{
			alertMsgs[no_of_alerts++] = m_context.getLocalizer().getLocalString("timesheet.delegate.review.alert");
		}
		if (activeDelegateAvailable)
			alertMsgs[no_of_alerts++] = m_context.getLocalizer().getLocalString("timesheet.delegate.assigned");

		if (resubmittedAvailable)
			alertMsgs[no_of_alerts++] = m_context.getLocalizer().getLocalString("tsa.timesheets.resubmitted");

		// Both alert components are removed first, so repeated calls never stack them, and zero
		// alerts leaves the area empty.
		this.remove(m_alertDropDown);
		this.remove(m_alertLabel);
		// For three alerts, the first becomes the button text and the popup is one button wide and
		// two rows high, in a 2 by 1 grid.
		if (no_of_alerts > 1)
		{
			m_alertMenu.removeAll();
			m_alertDropDown.setText(alertMsgs[0]);
			m_alertMenu.setPopupSize(m_alertDropDown.getPreferredSize().width,
			                         m_alertDropDown.getPreferredSize().height * (no_of_alerts - 1));
			m_alertMenu.setBorderPainted(false);
			m_alertMenu.setLayout(new GridLayout(no_of_alerts - 1, 1));
			Icon clearIcon = ImageIconFactory.getInstance().getImageIcon("clear.gif");
			JButton btn1 = new JButton(alertMsgs[1], clearIcon);
			btn1.setIconTextGap(32);
			btn1.setHorizontalAlignment(SwingConstants.LEFT);
			m_alertMenu.add(btn1);
			// The third slot stays null when only two alerts are active.
			if (alertMsgs[2] != null)
			{
				JButton btn2 = new JButton(alertMsgs[2], clearIcon);
				btn2.setIconTextGap(32);
				btn2.setHorizontalAlignment(SwingConstants.LEFT);
				m_alertMenu.add(btn2);
			}
			
			this.add(m_alertDropDown);
		}
		else if (no_of_alerts == 1)
		{
			m_alertLabel.setText(alertMsgs[0]);
			this.add(m_alertLabel);
		}
		// The alert area's children changed, so the layout has to be redone and the strip
		// repainted.
		validate();
		repaint();

	}

	private void setDelegateButtonStatus()
	{
		ComboBoxItem selectedItem = (ComboBoxItem) m_approveCombo.getSelectedItem();
		String approvingAs = selectedItem != null ? selectedItem.getKey() : null;
		// The button shows only for the two role keys; a delegate entry or an empty combo hides
		// it.
		if (!"isRm".equals(approvingAs) && !"isPm".equals(approvingAs))
			m_assignDelegateButton.setVisible(false);
		else
			m_assignDelegateButton.setVisible(true);
		
		// Because the combo handler and populateDelegateInfo both end here, every role change or
		// delegate load refreshes the alerts.
		handleAlertMessages();
	}
}
