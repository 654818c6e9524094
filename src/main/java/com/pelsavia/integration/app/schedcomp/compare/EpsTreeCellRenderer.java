/*
 * Renders EPS tree rows with EPS nodes in bold and project nodes in plain type. The project and
 * EPS icons come through overridden icon getters that the default renderer consults while drawing
 * each row.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsNode;
import com.pelsavia.integration.client.bo.object.EPS;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class EpsTreeCellRenderer
  extends DefaultTreeCellRenderer {

  /**
   * The fonts are built once when the class loads and are shared by every renderer instance.
   */
  private static Font boldFont;
  private static Font plainFont;

  static {
    boldFont = new Font("Courier", Font.BOLD, 14);
    if (boldFont == null) {
      boldFont = new Font("Monospaced", Font.BOLD, 12);
    }

    plainFont = new Font("Courier", Font.PLAIN, 14);
    if (plainFont == null) {
      plainFont = new Font("Monospaced", Font.PLAIN, 12);
    }
  }

  /**
   * Each instance loads its own icons from the application's image folder.
   */
  private ImageIcon epsIcon = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/EPS.gif");
  private ImageIcon projectIcon =
    new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/project.gif");
  private ImageIcon disabledEpsIcon =
    new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/EPSDisabled.gif");

  /**
   * Leaves, which the model makes only from project nodes, get the project icon; open and closed
   * branches both get the EPS icon.
   */
  public Icon getLeafIcon() {
    return projectIcon;
  }

  public Icon getClosedIcon() {
    return epsIcon;
  }

  public Icon getOpenIcon() {
    return epsIcon;
  }

  public Icon getDisabledIcon() {
    return disabledEpsIcon;
  }

  public Component getTreeCellRendererComponent(JTree tree,
                                                Object node,
                                                boolean selected,
                                                boolean expanded,
                                                boolean leaf,
                                                int row,
                                                boolean hasFocus) {
    // The cast assumes the model supplies only ProjectTreeNode objects.
    ProjectTreeNode treeNode = (ProjectTreeNode)node;
    Object nodeObj = treeNode.getNodeObject();
    // The default renderer sets the text, icon and colours first; the font is changed afterwards
    // so those steps don't overwrite it.
    Component component =
      super.getTreeCellRendererComponent(tree, node, selected, expanded, leaf, row,
                                         hasFocus);

    // The root holds no EpsNode, so its font is not changed here.
    if (nodeObj instanceof EpsNode) {
      Object entity = ( (EpsNode)nodeObj).getValue();

      if (entity instanceof EPS) {
        component.setFont(boldFont);
      }
      else {
        component.setFont(plainFont);
      }
    }
    return component;
  }
}
