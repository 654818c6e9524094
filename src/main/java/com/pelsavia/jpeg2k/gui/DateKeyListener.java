package com.pelsavia.jpeg2k.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Keys in a DateEditorPanel's field: Enter commits the typed date, Escape cancels, others mark it modified. */
class DateKeyListener extends KeyAdapter {
  private final DateEditorPanel panel;

  DateKeyListener(DateEditorPanel panel) { this.panel = panel; }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // The table cell leaves edit mode only after a valid commit.
      if (DateFieldFocusListener.commit(panel) && panel.cellEditor != null) panel.cellEditor.stopCellEditing();
    } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      // Escape drops the typed text and shows the stored date again.
      panel.modified = false;
      panel.setDate(panel.date);
      if (panel.cellEditor != null) panel.cellEditor.cancelCellEditing();
    } else if (!e.isActionKey()) panel.modified = true;
  }
}
