/*
 * Swing action that, when fired, creates an about dialog for the frame given at construction,
 * centers it on screen and shows it.
 */
package com.pelsavia.perfmon;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AboutAction extends AbstractAction
{
  private static final long serialVersionUID = -313137630472832056L;

  PerfFrame frame;

  AboutAction(String name, PerfFrame frame)
  {
    super(name);

    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    AboutDialog dlg = new AboutDialog(frame);
    SwingUtils.centerOnScreen(dlg);
    dlg.setVisible(true);
  }
}
