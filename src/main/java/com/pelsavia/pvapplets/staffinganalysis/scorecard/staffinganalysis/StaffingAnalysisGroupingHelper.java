package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.projstat.common.StatisticsGroupingHelper;

/**
 * Helper class for sorting and grouping Staffing Analysis data.
 */
public class StaffingAnalysisGroupingHelper extends StatisticsGroupingHelper
{
	/**
	 * Constructor.
	 * 
	 * @param session The session used to manage business objects.
	 * @param groupSortDef the group sort definition
	 * @param firstColumnFieldName the default field name for the first column.
	 * @param needTotalNode indicates whether to create a total group.
	 * @param udfFieldDefs UDF fields for which values need to be fetched
	 */
	public StaffingAnalysisGroupingHelper(PSessionCommands session, GroupSortDef groupSortDef, String firstColumnFieldName, boolean needTotalNode, UDFFieldDefs udfFieldDefs, HoursPerPeriod rollupCalendarHrs)
	{
		super(session, groupSortDef, firstColumnFieldName, needTotalNode, udfFieldDefs, rollupCalendarHrs);
	}

	/**
	 * This method creates smart tree node based on the business object instance.
	 * 
	 * @param bo - the business object.
	 * @param groupPath - the parent path as an array of nodes.
	 * @param groupSpec - the group specification.
	 * @return the smart tree node instance.
	 */
	protected PmAppTreeNode createTreeNode(BusinessObject bo, PmAppTreeNode[] groupPath, GroupSpec groupSpec)
	{
		// The node factory must produce StaffingAnalysisTreeNode, otherwise this cast fails.
		StaffingAnalysisTreeNode result = (StaffingAnalysisTreeNode) m_nodeFactory.createNode();
		// Every business object node is marked as a project before the base class initialises it.
		result.setProject(true);

		super.initTreeNode(bo, groupPath, groupSpec, result);
		return result;
	}

	/**
	 * This method creates a smart tree node for the business object and initializes it.
	 * 
	 * @param bo - the business object.
	 * @return the smart tree node instance.
	 */
	protected PmAppTreeNode createTreeNode(BusinessObject bo)
	{
		// Same rule as the grouped variant: the node factory must return StaffingAnalysisTreeNode
		// and the node is marked as a project first.
		StaffingAnalysisTreeNode result = (StaffingAnalysisTreeNode) m_nodeFactory.createNode();
		result.setProject(true);

		super.initTreeNode(bo, result);
		return result;
	}
}
