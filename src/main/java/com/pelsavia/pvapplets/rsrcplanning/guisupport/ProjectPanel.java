package com.pelsavia.pvapplets.rsrcplanning.guisupport;

/**
 * The ProjectPanel class is the main panel within the structure hierachy
 * of <code>JFrame -> RsrcPlanFrame -> ProjectPanel</code>
 *
 * It is used only in the Project mode of the Applet. It holds the selected
 * Project for each RsrcPlanFrame. The model for the tree is derived from the
 * selected Project.
 */
public class ProjectPanel extends AbstractPanel
{
	/**
	 * Same value as PortfolioPanel's serialVersionUID; the two classes are separate, so no clash.
	 */
	private static final long serialVersionUID = -6102263343053890762L;

	private String m_rootId;

	public ProjectPanel(String sProjectId)
	{
		m_rootId = sProjectId;
	}
	
	/**
	 * Unlike the portfolio panel, exceptions here are not caught and reach the caller.
	 */
	AbstractTreeItem createRootItem()
	{
		return new ProjectTreeItem(m_rootId);
	}
}
