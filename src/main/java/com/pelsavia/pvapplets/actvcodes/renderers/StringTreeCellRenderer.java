package com.pelsavia.pvapplets.actvcodes.renderers;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.treetable.IlogActivityCodesTreeTableNode;
import com.pelsavia.pvapplets.common.ui.tree.BandedTreeCellRenderer;
import com.pelsavia.pvapplets.common.util.PaintHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Displays the string represented by the <code>ActvCodesTreeNode</code> object.
 */
public class StringTreeCellRenderer
        extends DefaultTreeCellRenderer
        implements BandedTreeCellRenderer
{
    private static final long serialVersionUID = 7123833115040476269L;

    public StringTreeCellRenderer()
    {
        super();

        // Opaque so the per-row background colour below is actually painted.
        setOpaque(true);

        // Icons are cleared by default; non-root nodes set their own icon on each call.
        setLeafIcon(null);
        setClosedIcon(null);
        setOpenIcon(null);
    }

    @Override
    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus
    )
    {
        // iLog made us a ActvCodesTreeTableNode which wraps around the 
        // Default Mutable Tree Node
        IlogActivityCodesTreeTableNode ilogNode = (IlogActivityCodesTreeTableNode) value;
        // Stays null for the root, which skips all customization below.
        ActvCodesTreeNode treeNode = null;

        // the root node is rendered without customization
         if(ilogNode.getNode().getParent() != null)
         {
             //we can get the ActvCodesNode after you know the Parent isn't null
             treeNode = ilogNode.getNode();

            ActvCodesNode node = (ActvCodesNode) treeNode.getUserObject();

            // The same icon is used whether open, closed or a leaf.
            Icon icon = node.getIcon();

            setOpenIcon(icon);
            setClosedIcon(icon);
            setLeafIcon(icon);

            Font f = getFont();

            if (f != null)
            {
                if (node.isProjectNode() || node.isEpsNode())
                {
                    // Projects and EPSs are in blue, and bold
                    setFont(f.deriveFont(Font.BOLD));
                    // The RGB triple matches the hex value in the trailing comment.
                    setTextNonSelectionColor(new Color(39, 67, 131));//274383
                }
                else if (node.isActvCodesTypeNode())
                {
                    // Activity Codes Types are dark gray and bold
                    setFont(f.deriveFont(Font.BOLD));
                    setTextNonSelectionColor(new Color(82, 82, 82));//525252
                }
                else
                {
                    //regular old activity codes are just boring ol black
                    setFont(f.deriveFont(Font.PLAIN));
                    setTextNonSelectionColor(Color.BLACK);
                }
            }


            // Apply the correct color to the row
             Color bgColor = treeNode.getColor();

            // If this row is selected, blur a bit
            ActivityCodesContainer container = ActivityCodesContext.
            getInstance().getContainer();

            // The container may be absent; in that case no selection tint is applied.
            if(container != null)
            {
                // Selection is read from the tree table's table, not from the sel flag, so the
                // tint follows the table row.
                if (container.getTreeTable().getTable().isRowSelected(row))
                {
                    bgColor = PaintHelper.blurColors(bgColor, UIManager.getColor("Table.selectionBackground"));
                }
            }


            // Apply to the cell renderer
            setBackground(bgColor);

            // Selected and unselected backgrounds are the same, so the superclass does not
            // override the band colour.
            setBackgroundNonSelectionColor(bgColor);
            setBackgroundSelectionColor(bgColor);

            // Exactly 20 pixels tall
            tree.setRowHeight(20);

            // Preferred size must be very big for rendering to work
            setPreferredSize(new Dimension(5000, tree.getRowHeight()));
        }


        // The superclass still applies text, icon and colours set above; for the root these are
        // left from the last rendered row.
        return super.getTreeCellRendererComponent(tree,
                                                   value,
                                                   sel,
                                                   expanded,
                                                   leaf,
                                                   row,
                                                   hasFocus);

    }
}
