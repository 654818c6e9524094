/*
 * Base for easy-edit panels bound to WBS nodes. A node is valid only when it is a Projwbs node
 * whose project flag is false. Edit rights come from the UserAccessControl stored under
 * "user_privileges" in the gantt store: they are denied when isMSProjectManaged or isProjectLocked
 * reports the project, and cost editing also needs financial rights on the WBS. Navigation uses
 * the WBS helper and the next and previous WBS actions.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.activities.AbstractNavigateGanttNodeHelper;
import com.pelsavia.pvapplets.activities.NavigateWbsHelper;
import com.pelsavia.pvapplets.activities.gantt.NextWbsAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousWbsAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import javax.swing.Action;

public abstract class AbstractWbsEasyEditPanel extends AbstractEasyEditPanel {

	private static final long serialVersionUID = -2239472471994984237L;

	protected boolean m_canEditCost = true;

	public AbstractWbsEasyEditPanel(ActivityGanttTreeNode node, GanttContext ganttContext) {
		super(node, ganttContext);
	}

	/**
	 * A PhoenixException while reading the flag makes the node count as invalid.
	 */
	public boolean isValidNode() {
		try {
			return m_node.isProjwbsNode() && !m_node.getProjwbs().getRawBoolean(ProjwbsDef.FLD_ProjectFlag);
		} catch (PhoenixException e) {
			e.printStackTrace();
			return false;
		}
	}

	protected AbstractNavigateGanttNodeHelper getNavigationHelper() {
		return new NavigateWbsHelper(m_context);
	}

	protected Action getNextNodeAction() {
		return new NextWbsAction(this, this.m_context);
	}

	protected Action getPreviousNodeAction() {
		return new PreviousWbsAction(this, this.m_context);
	}

	protected BusinessObject getBO() {
		return m_node.getProjwbs();
	}

	/**
	 * Any exception, such as a missing privileges property, yields false.
	 */
	protected boolean canEdit() {
		try {
			if (!isValidNode())
				return false;
			UserAccessControl uac = (UserAccessControl) getGanttDataStore().getProperty(
					"user_privileges");
			String projectId = getProjectId();
			String wbsId = getWbsId();
			boolean isProjectLocked = uac.isMSProjectManaged(projectId) || uac.isProjectLocked(projectId);
			return !isProjectLocked && uac.canChangeWbs(wbsId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Applies the same checks as canEdit and also requires canChangeFinancial on the WBS.
	 */
	public boolean canEditCost() {
		try {
			if (!isValidNode())
				return false;
			UserAccessControl uac = (UserAccessControl) getGanttDataStore().getProperty(
					"user_privileges");
			String projectId = getProjectId();
			String wbsId = getWbsId();
			boolean isProjectLocked = uac.isMSProjectManaged(projectId) || uac.isProjectLocked(projectId);
			return !isProjectLocked && uac.canChangeWbs(wbsId) && uac.canChangeFinancial(wbsId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Looks up the WBS in the remote store by converting the panel's WBS id string into an
	 * ObjectId.
	 */
	protected com.pelsavia.bo.schema.client.Projwbs getWbsFromGantt() throws PhoenixException {
		return m_context.getRemoteDataStore()
				.getBusinessObject(com.pelsavia.bo.schema.client.Projwbs.class, ObjectId.fromString(getWbsId()));
	}

	@Override
	public void jumpToPrevNode() {
		// Steps back with getPrevious and then once more with getPreviousNode. When the second
		// step yields null, it falls back to the node before the root's last leaf, so navigation
		// wraps to the end of the tree.
		GanttTreeNode prevNode = m_navigationHelper.getPrevious(m_node);
		GanttTreeNode prevPrevNode = m_navigationHelper.getPreviousNode(prevNode);
		if (prevPrevNode == null) {
			// The cast through Object is needed because getLastLeaf's declared type cannot be cast
			// straight to GanttTreeNode.
			prevNode = m_navigationHelper.getPreviousNode((GanttTreeNode) (Object) m_context.getGanttContainer().getRootNode().getLastLeaf());
		} else {
			prevNode = prevPrevNode;
		}
		m_navigationHelper.selectRowInTree(prevNode, m_context.getGanttContainer());
	}
}
