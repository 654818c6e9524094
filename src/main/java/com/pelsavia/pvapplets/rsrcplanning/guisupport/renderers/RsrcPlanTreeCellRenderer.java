/*
 * Draws the tree column of the planning grid. It reads the AbstractTreeItem behind the row and
 * picks background, text, bold font and icon from its node type, and for portfolio rows also from
 * the view type. Icons are looked up by file name through the application singleton. Whether an
 * icon is labor or non-labor depends on comparing a resource type with "RT_Equip".
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridPortfolio;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class RsrcPlanTreeCellRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1940910438086679002L;

	/**
	 * Icon file names below are passed to m_application.getIcon as they stand.
	 */
	private static final String LABOR_RESOURCE_ICON = "rsrc_labor.gif";
	private static final String NONLABOR_RESOURCE_ICON = "rsrc_nonlabor.gif";
	private static final String ROLE_ICON = "role_node.gif";
	private static final String WBS_ICON = "wbs.gif";
	private static final String PROJECT_ICON = "project.gif";
	private static final String PROJECT_WHATIF_ICON = "project_what_if.gif";
	private static final String PORTFOLIO_ICON = "portfolio.gif";
	private static final String PROJECT_CODE_ICON = "projcode.gif"; 
	private static final String RESOURCE_TEAM_ICON = "resource_team.gif"; 
	private static final String ROLE_TEAM_ICON = "RoleteamUser.gif";
	private static final String RESOURCE_CODE_ICON = "rescode.gif"; 
	/**
	 * Resource type that marks a non-labor resource. It is compared ignoring case, so "rt_equip"
	 * also matches.
	 */
	private static final String NONLABOR_RESOURCE_TYPE = "RT_Equip";
	/**
	 * Two spaces, also used by PickListRenderer to indent status text.
	 */
	public static final String BLANK_SPACE = "  ";

	/**
	 * Fetched once, when the renderer is built, and reused for every icon lookup.
	 */
	private final RsrcPlanApplication m_application = RsrcPlanApplicationFactory.getInstance();
	
	public RsrcPlanTreeCellRenderer() {
		super();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) 
	{
		// Starts true, so views other than "Resource", and rows with no associated grid row, count
		// as labor.
		boolean bIsLaborResource = true;
		// The returned label is this shared renderer, so colour, font and icon persist between
		// cells. Each case below sets what it needs, and the WBS and default cases keep the
		// previous values.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		AbstractTreeItem item = ((GridRow) ((TreeTable) table).getRowAt(row)).getTreeItem();
		int nodeType = item.getNodeType();
		String viewType = item.getViewType();
		
		// Only the "Resource" view reads the associated grid row, and it must be an
		// RPGridPortfolio or the cast fails.
		if ("Resource".equals(viewType))
		{
			RPGridPortfolio gridRow = (RPGridPortfolio)item.getAssocGridRow();
			if (gridRow != null)
			{	
			    bIsLaborResource = !NONLABOR_RESOURCE_TYPE.equalsIgnoreCase(gridRow.getResourceType());
			}
		}
		
		switch (nodeType) 
		{
			case AbstractTreeItem.NODE_TYPE_PORTFOLIO: // Portfolio rows 
				if(!isSelected)
				{
				    label.setBackground(UIConstants.PORTFOLIO_ROW_BACKGROUND_COLOR);
				}
				else
				{
				    label.setBackground(UIManager.getColor("Table.selectionBackground"));
				}
				// Portfolio text is indented with BLANK_SPACE, unlike project text, and a null
				// value gives an empty label.
				label.setText((value != null) ? BLANK_SPACE + value.toString() : "");
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				
				// setting icons
				if (viewType.equals("ProjectCode"))
				{
					label.setIcon(m_application.getIcon(PROJECT_CODE_ICON));
				}			

				else if(viewType.equals("Resource")) 
				{
					// This flag comes from the associated grid row's type, not from the item's
					// current resource row as in the resource case.
					if (bIsLaborResource)
					{
						label.setIcon(m_application.getIcon(LABOR_RESOURCE_ICON));
					}
					else
					{
						label.setIcon(m_application.getIcon(NONLABOR_RESOURCE_ICON));
					}
				}
				else if (viewType.indexOf("ResourceTeam") >= 0)
				{
					label.setIcon(m_application.getIcon(RESOURCE_TEAM_ICON));
				}
				else if (viewType.indexOf("RoleTeam") >= 0)
				{
					label.setIcon(m_application.getIcon(ROLE_TEAM_ICON));
				}
				else if (viewType.indexOf("Roles") >= 0)
				{
					label.setIcon(m_application.getIcon(ROLE_ICON));
				}
				else if (viewType.indexOf("ResourceCode") >= 0)
				{
					label.setIcon(m_application.getIcon(RESOURCE_CODE_ICON));
				}
				else
				{
					label.setIcon(m_application.getIcon(PORTFOLIO_ICON));
				}
				break;
				
			case AbstractTreeItem.NODE_TYPE_PROJECT: // Project rows
				if(!isSelected)
				{
				    label.setBackground( UIConstants.PROJECT_ROW_BACKGROUND_COLOR);
				}
				else
				{
				    label.setBackground(UIManager.getColor("Table.selectionBackground"));
				}
				
				label.setText((value != null) ? value.toString() : "");
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setIcon(m_application.getIcon(PROJECT_ICON));
				
				break;
				
			case AbstractTreeItem.NODE_TYPE_WBS: // WBS rows
				if(!isSelected) 
				{
				    label.setBackground(UIConstants.WBS_ROW_BACKGROUND_COLOR );
				}
				else 
				{
				    label.setBackground(UIManager.getColor("Table.selectionBackground"));
				}
				
				// WBS rows keep the text and font that super set and only change background and
				// icon.
				label.setIcon(m_application.getIcon(WBS_ICON));
				
			   break;
			   
			case AbstractTreeItem.NODE_TYPE_RESOURCE: // Resource node
				if(!isSelected) 
				{
				    label.setBackground(UIConstants.RESOURCE_ROW_BACKGROUND_COLOR);
				}
				else
				{
				    label.setBackground(UIManager.getColor("Table.selectionBackground"));
				}
				
				// Resource rows with a value use the type of the item's current resource row,
				// which must be non-null. An empty value clears the icon.
				if(( value != null) && (value.toString().length() > 0)) 
				{
					if (NONLABOR_RESOURCE_TYPE.equalsIgnoreCase(item.getCurrentRsrcRow().getResourceType()))
					{
						label.setIcon(m_application.getIcon(NONLABOR_RESOURCE_ICON));
					}
					else
					{
						label.setIcon(m_application.getIcon(LABOR_RESOURCE_ICON));	
					}

				}
				else
				{
				    label.setIcon(null);
				}
				
				break;
				
			// What-if projects share the project background and bold font and differ only in icon.
			case AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF: // Whatif Project rows
				if(!isSelected)
				{
				    label.setBackground( UIConstants.PROJECT_ROW_BACKGROUND_COLOR);
				}
				else
				{
				    label.setBackground(UIManager.getColor("Table.selectionBackground"));
				}
				
				label.setText((value != null) ? value.toString() : "");
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setIcon(m_application.getIcon(PROJECT_WHATIF_ICON));
				break;
			   
			default:
				break;
		}
				
		return label;  
		
	} // end getTableCellRendererComponent()
	
}
