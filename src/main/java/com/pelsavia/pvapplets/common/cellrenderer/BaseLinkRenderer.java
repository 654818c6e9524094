/*
 * Renders table cell text as a link by wrapping non-empty text in HTML bold and underline tags and
 * switching the foreground to the hover color.
 */
package com.pelsavia.pvapplets.common.cellrenderer;

import com.pelsavia.pvapplets.common.UIConstants;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows non-empty text as a bold, underlined link.
 */
public class BaseLinkRenderer extends DefaultTableCellRenderer {
  static final long serialVersionUID = -6606062648631680145L;

  protected boolean m_enabled = false;

  @Override
  public void setText(final String s) {
    String text = s;
    // Null and empty text go through unwrapped, keeping the current foreground.
    if (s != null && !"".equals(s)) {
      text = "<html>"
            + "<b><u>"
            + s + "</u></b>"
            + "</html>";
      setForeground(UIConstants.HOVER_COLOR);
    }
    super.setText(text);
  }
}
