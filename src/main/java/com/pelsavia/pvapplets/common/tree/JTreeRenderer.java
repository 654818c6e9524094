/*
 * Paints tree cells for PVTreeNode values. Text comes from the tree's own conversion, and the icon
 * and optional text colour come from the first entry of JTreeConst.m_Type that matches the node's
 * image type. The icon file name is looked up in JTreeConst.m_IconNames and loaded from the
 * classpath under /icons/.
 */
package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class JTreeRenderer extends DefaultTreeCellRenderer implements TreeCellRenderer {
	private static final long serialVersionUID = 1040295208020080257L;


	public JTreeRenderer (URL imageURL) {
    }


    //***************************************************************************
    /**
     * It returns the component used for drawing the node in the tree. 
     * The icon depends on the node image type and its expanded state.
     * 
     * See javax.swing.tree.DefaultTreeCellRenderer.getTreeCellRendererComponent for more details about this method
     */
    //---------------------------------------------------------------------------  
    public Component getTreeCellRendererComponent ( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus ) {
        super.getTreeCellRendererComponent ( tree, value, sel, expanded, leaf, row, hasFocus );
        // With no explicit disabled icon, Swing greys whatever icon is chosen below when the tree
        // is disabled.
        setDisabledIcon ( null );
        String stringValue = tree.convertValueToText ( value, sel, expanded, leaf, row, hasFocus );
        // A blank label is replaced by a single space so the cell is never laid out with empty
        // text.
        if ( (stringValue == null) || (stringValue.length() == 0) ) {
            stringValue = " ";
        }
        setText ( stringValue );

        ImageIcon imageIcon = null;
        // The renderer is one component reused for every row, so the icon from the previous row or
        // the default leaf and folder icon is cleared; nodes with no matching type get no icon.
        setIcon (null);

        //Search if user defined an icon for this node depending on its type
        for (String sType : JTreeConst.m_Type) {
            String sType1 = sType;
            // Every value is cast to PVTreeNode. Matching ignores case, but the key is built from
            // the list entry's spelling, so a node typed "FOLDER" matching entry "folder" looks up
            // "folder_exp".
            if (!((PVTreeNode) value).getNodeImageType().equalsIgnoreCase (sType1))
                continue;
            if (expanded) {
                sType1 = sType1 + JTreeConst.EXPAND_SUFFIX;
            }
            else {
                sType1 = sType1 + JTreeConst.COLLAPSE_SUFFIX;
            }
            // The colour is applied only for a matched type; otherwise the foreground set by the
            // superclass call stays.
            Color color = ((PVTreeNode) value).getColor();
            if (color != null) {
                setForeground(color);
            }
            String iconName = JTreeConst.m_IconNames.get (sType1);

            imageIcon = loadIcon (iconName);
            if (imageIcon != null) {
                setIcon (imageIcon);
            }
            else {
                setIcon (null);
            }
            break;
        }

        return this;
    }

    /**
     * Returns null for a null or empty name or when no such resource exists under the absolute
     * classpath folder /icons/.
     */
    private ImageIcon loadIcon(String iconName) {
        if ( iconName == null || iconName.length() == 0 )
            return null;

        URL resource = getClass().getResource("/icons/" + iconName);
        if(resource == null) {
        	return null;
        }
        return new ImageIcon(resource);        
    }
}
