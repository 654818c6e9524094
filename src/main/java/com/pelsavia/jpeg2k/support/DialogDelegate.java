/*
 * Wraps a modeless JDialog whose owner comes from owner(parent), which subclasses may override.
 * init must run before most other methods, because they use dialog directly. Bounds given to
 * setBounds take effect only at the next show. Closing the window from its frame hides the panel
 * instead of disposing the dialog, and only while closeable is true.
 */
package com.pelsavia.jpeg2k.support;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/** Shows a PMDialogPanel in a JDialog owned by the window of its parent. */
public class DialogDelegate {
  private JDialog dialog;
  private Rectangle bounds;
  private PMDialogPanel panel;
  private boolean closeable = true;

  protected Window owner(Component parent) {
    // A Window parent owns the dialog itself, any other component gives its window ancestor, and a
    // null parent gives a dialog with no owner.
    return parent == null ? null : parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
  }

  public void init(PMDialogPanel p, Component parent, String title, boolean resizable) {
    panel = p;
    dialog = new JDialog(owner(parent), title, Dialog.ModalityType.MODELESS);
    // Closing is left to the listener below, so a dialog that is not closeable ignores the close
    // box.
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosing(java.awt.event.WindowEvent e) {
        if (closeable) panel.setVisible(false);
      }
    });
    dialog.setContentPane(p);
    dialog.setResizable(resizable);
    dialog.pack();
  }

  public JDialog getDialog() { return dialog; }

  public Component getInitialFocusComponent() { return dialog.getFocusTraversalPolicy().getInitialComponent(dialog); }

  public void show() {
    if (bounds != null) dialog.setBounds(bounds);
    dialog.setVisible(true);
  }

  public void hide() { dialog.setVisible(false); }

  public void dispose() { dialog.dispose(); }

  public boolean isVisible(PMDialogPanel p) { return dialog != null && dialog.isVisible(); }

  public void setTitle(String s) { dialog.setTitle(s); }

  public void centerDialog(PMDialogPanel p) { dialog.setLocationRelativeTo(dialog.getOwner()); }

  public void setResizable(boolean b) { dialog.setResizable(b); }

  public void allowDragging(boolean b) {
  }

  public void showTitleBar(boolean b) {
    // The change is skipped once the dialog is displayable, because Swing rejects setUndecorated
    // at that point.
    if (!dialog.isDisplayable()) dialog.setUndecorated(!b);
  }

  public void setCloseable(boolean b) { closeable = b; }

  public void setDefaultButton(JButton b) { dialog.getRootPane().setDefaultButton(b); }

  public Rectangle getBounds() { return dialog.getBounds(); }

  public void setBounds(Rectangle r) { bounds = r; }
}
