/*
 * Draws link-column cells as a centered icon inside a new panel whose background follows the
 * column's group band color. It expects the value to be a FieldValueInfo and the column at the
 * given index to be a ProjectWorkspaceLinkColumn. One label is shared by all cells and reset on
 * each call.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.columnTypes.ImageLink;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.renderers.BaseRenderer;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class ProjectWorkspaceLinkRenderer extends BaseRenderer
{

  private static final long serialVersionUID = -3675085611969767398L;

  /**
   * One label serves every cell. Its icon would carry over from the previous cell, so it is
   * cleared at the start of each call.
   */
  protected JLabel m_icon = new JLabel();

  /**
   * ProjectWorkspaceLinkRenderer Constructor
   * 
   * @param context GanttContext
   */
  public ProjectWorkspaceLinkRenderer(GanttContext context)
  {
    super(context);

    m_icon.setText("");
    m_icon.setBorder(null);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    // A fresh panel is built per call. Adding the shared label to it detaches the label from the
    // panel returned last time.
    JPanel container = new JPanel();
    container.setLayout(new BorderLayout());

    FieldValueInfo valueInfo = (FieldValueInfo) value;
    IlvJTable ilvTable = (IlvJTable) table;
    ProjectWorkspaceLinkColumn customColumn = (ProjectWorkspaceLinkColumn) ilvTable
      .getTableColumn(column);

    // Reset the icon
    m_icon.setIcon(null);

    // Default background when the column has no display info; with at least one entry, the first
    // entry's band color replaces it.
    Color bandColor = UIConstants.DISABLED_BACKGROUND;

    if (customColumn.getDisplayInfo().length > 0)
    {
      GroupDisplayInfo info = customColumn.getDisplayInfo()[0];
      bandColor = GroupColorManager.getColorObject(info.getBandColor());
    }

    container.setBackground(bandColor);
    m_icon.setBackground(bandColor);

    // Only an ImageLink yields an icon: its image name, such as "external_link.gif", is looked up
    // through ImageIconFactory. A null icon leaves the cell blank.
    if (valueInfo.getObject() != null
      && valueInfo.getObject() instanceof ImageLink)
    {
      ImageLink image = (ImageLink) valueInfo.getObject();
      final Icon icon = ImageIconFactory.getInstance()
        .getImageIcon(image.getImage());
      if(icon!=null)
      {     
        m_icon.setIcon(icon);
      }
    }
    else
    {
      // Any other object leaves empty text, and the icon stays cleared from above.
      m_icon.setText("");
    }

    m_icon.setHorizontalAlignment(SwingConstants.CENTER);

    container.add(m_icon, BorderLayout.CENTER);

    return container;
  }
}
