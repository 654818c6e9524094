package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Layout for the page in the Install Suite Wizard where the user selects which
 * products to install.
 */
public class InstallSuiteLayoutSelectApp extends PageLayoutLogic
{
  /**
   * Marry up all components on the page
   */
  public void layoutPanel(LayoutContext ctx)
  {
    JPanel panel = ctx.getContentPane();
    panel.setLayout(new BorderLayout());

    JPanel content = new JPanel();
    // Two rows by two columns with 30px horizontal and 10px vertical gaps; only the label and the
    // choices panel fill it.
    content.setLayout(new GridLayout(2, 2, 30, 10));

    // lay out the choices panel
    JPanel choices = new JPanel();
    // GridLayout ignores the BorderLayout.CENTER constraint; the panel is added again below, and
    // the later add keeps it at the end of the grid, so it lands after the label.
    content.add(choices, BorderLayout.CENTER);
    JComponent[] comps = ctx.getBinding("choose").getComponents();
    // One row per bound component, so every choice gets an equal-height cell stacked vertically;
    // with no components the row count is zero and GridLayout sizes by columns instead.
    choices.setLayout(new GridLayout(comps.length, 1, 10, 10));
    for (JComponent comp : comps)
      choices.add(comp);

    content.add(new JLabel(ctx.getName("choose")));
    content.add(choices);
    // NORTH keeps the grid at its preferred height instead of stretching to fill the page.
    panel.add(content, BorderLayout.NORTH);
  }
}
