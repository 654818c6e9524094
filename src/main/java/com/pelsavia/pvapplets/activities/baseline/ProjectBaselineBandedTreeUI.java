/*
 * Supplies the band colors, depth and child data that AbstractBandedTreeUI needs for each baseline
 * tree row, all taken from the wrapped node and its parent chain.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.pvapplets.common.ui.tree.AbstractBandedTreeUI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/*
 * Banded tree UI for the project baseline tree
 */
public class ProjectBaselineBandedTreeUI
    extends AbstractBandedTreeUI<IlogProjectBaselineTreeTableNode>
{
    protected List<Color> getBandColorsList(IlogProjectBaselineTreeTableNode rowValue)
    {
        List<Color> colorList = new ArrayList<Color>();
		if ((rowValue.getNode()).getParent() != null)
		{
			ProjectBaselineTreeNode baselineParent =
			(ProjectBaselineTreeNode)(rowValue.getNode()).getParent();

			// Walks up but stops below the root, adding each ancestor at index 0 so the list runs
			// from outermost to nearest; for root > A > B > row the result is [A, B], and a root's
			// child gets an empty list.
			while (baselineParent.getParent() != null)
			{
				colorList.add(0, baselineParent.getColor());
				baselineParent = (ProjectBaselineTreeNode)baselineParent.getParent();
			}
		}
		
		return colorList;
    }

    protected int getBandLevel(IlogProjectBaselineTreeTableNode rowValue)
    {
        // Unlike the color list, this counts the root too, so a root's child is level 1 and the
        // root itself is 0.
        int level = 0;
		ProjectBaselineTreeNode baselineParent =
		(ProjectBaselineTreeNode)(rowValue.getNode()).getParent();
		
		while (baselineParent != null)
        {
            level++;
            baselineParent = (ProjectBaselineTreeNode)baselineParent.getParent();
        }

        return level;
    }
	
    protected int getChildCount(IlogProjectBaselineTreeTableNode rowValue)
    {
        return (rowValue.getNode()).getChildCount();
    }
    
	protected Color getCurrentNodeBgColor(IlogProjectBaselineTreeTableNode rowValue)
	{
		return ((rowValue.getNode())).getColor();
	}
    
    protected boolean isParentRoot(IlogProjectBaselineTreeTableNode rowValue)
    {
        ProjectBaselineTreeNode rawNode = rowValue.getNode();
        // True for the root itself and for its direct children.
        return (rawNode.getParent() == null ||
            rawNode.getParent().getParent() == null);
    }
}
