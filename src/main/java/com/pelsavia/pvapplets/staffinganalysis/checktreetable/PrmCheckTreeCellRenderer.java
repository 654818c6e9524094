/*
 * Renders tree cells through the library's check-box renderer, then swaps the library's tristate
 * check box for the application's own TristateCheckBox and copies its state across. The swap
 * happens on every render call, after the superclass has laid out the cell, and only while the
 * library box is visible.
 */
package com.pelsavia.pvapplets.staffinganalysis.checktreetable;

import com.jidesoft.swing.CheckBoxTreeCellRenderer;
import com.pelsavia.pvapplets.common.widgets.TristateCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class PrmCheckTreeCellRenderer extends CheckBoxTreeCellRenderer
{
  private static final long serialVersionUID = 1291297111688004241L;

  /**
   * A single instance serves every rendered cell, and its state is reset from the library box on
   * each call.
   */
  private final TristateCheckBox m_checkBox;

  public PrmCheckTreeCellRenderer(TreeCellRenderer delegate)
  {
    super(delegate);
    m_checkBox = new TristateCheckBox();
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value,
    boolean selected, boolean expanded, boolean leaf, int row,
    boolean hasFocus)
  {
    // Must run first so the library box exists and holds this node's state before that state is
    // copied.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf,
      row, hasFocus);

    com.jidesoft.swing.TristateCheckBox uglyCheckbox = null;
    Component[] comps = getComponents();
    for (Component comp : comps)
    {
      if (comp instanceof com.jidesoft.swing.TristateCheckBox)
      {
        uglyCheckbox = (com.jidesoft.swing.TristateCheckBox) comp;
        break;
      }
    }

    // replace the jideco checkbox with our own
    if (uglyCheckbox != null && uglyCheckbox.isVisible())
    {
      // Made non-opaque so the cell background shows through; the library box is removed and this
      // one is placed in the west slot.
      m_checkBox.setOpaque(false);
      m_checkBox.setSelected(convertStateToBoolean(uglyCheckbox.getState()));
      remove(uglyCheckbox);
      add(m_checkBox, BorderLayout.WEST);
    }

    return this;
  }

  /**
   * Returns null so that cells show no tooltip.
   */
  @Override
  public String getToolTipText(MouseEvent event)
  {
    return null;
  }

  /**
   * Maps fully selected to TRUE and not selected to FALSE; any other state, such as partly
   * selected, yields null.
   */
  private Boolean convertStateToBoolean(
    com.jidesoft.swing.TristateCheckBox.State state)
  {
    Boolean boolState = null;
    if (state == com.jidesoft.swing.TristateCheckBox.SELECTED)
    {
      boolState = Boolean.TRUE;
    }
    else if (state == com.jidesoft.swing.TristateCheckBox.NOT_SELECTED)
    {
      boolState = Boolean.FALSE;
    }
    return boolState;
  }
}
