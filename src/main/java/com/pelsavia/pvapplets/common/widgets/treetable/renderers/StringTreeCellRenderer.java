/*
 * Renders the tree column of a tree table from each node's own data rather than from its toString.
 * Group nodes show their group display value in bold. Other nodes show the configured field's
 * value in plain font, or empty text when that value is null. For a root node only the superclass
 * styling applies, so it keeps the empty text.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class StringTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * The field read from each non-group node through getValue.
     */
    private String m_fieldName;


    //
    // Constructors
    //

    public StringTreeCellRenderer(String fieldName)
    {
        super();

        m_fieldName = fieldName;

        // Render the text with a few pixels of padding around the cell
        setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 2));
    }


    //
    // Overridden TreeCellRenderer methods
    //

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded,
            boolean leaf, int row,
            boolean cellHasFocus)
    {
        // An empty string is passed so the superclass sets icons, colors and selection state
        // without taking text from the node; styleComponent then supplies the text.
        super.getTreeCellRendererComponent(tree, "", sel, expanded, leaf, row,
                                           cellHasFocus);

        // The cast requires every tree value to be a BOTreeTableNode; any other type throws
        // ClassCastException.
        styleComponent((BOTreeTableNode) value);

        return this;
    }


    //
    // Protected methods
    //

    protected void styleComponent(BOTreeTableNode node)
    {
        if (node.getParent() != null)
        {
            // Not a root

            String text = "";

            if (node.isGroup())
            {
                text = ((BOGroupTreeTableNode) node).getGroupDisplayValue();
                setFont(getFont().deriveFont(Font.BOLD));
            }
            else
            {
                Object fieldValue = node.getValue(m_fieldName);
                if (fieldValue != null)
                {
                    text = fieldValue.toString();
                }

                // The font is set in both branches because one renderer paints every row, and a
                // bold group row would otherwise leave the following rows bold.
                setFont(getFont().deriveFont(Font.PLAIN));
            }

            setText(text);
        }
    }
}
