package com.pelsavia.pvapplets.rsrcplanning.guisupport;

/**
 * The PortfolioPanel class is the main panel within the structure hierachy
 * of <code>JFrame -> RsrcPlanFrame -> PortfolioPanel</code>
 * 
 * It is used only in the Portfolio mode of the Applet. It holds the selected
 * Portfolio for each RsrcPlanFrame. The model for the tree is derived from the 
 * selected Portfolio.
 *
 */
public class PortfolioPanel extends AbstractPanel
{
  private static final long serialVersionUID = -6102263343053890762L;

	private String m_rootId;
	private String m_viewType;

	public PortfolioPanel(String sPortId, String viewType)
	{
		m_rootId = sPortId;
		m_viewType = viewType;
	}
	
	/**
	 * Builds the root portfolio item; any exception during loading is printed and null is
	 * returned, so callers must handle a null root.
	 */
	AbstractTreeItem createRootItem()
	{
		try 
		{
			return new PortfolioTreeItem(m_rootId, m_viewType);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;  
	}
}
