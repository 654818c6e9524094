/*
 * Lays out two rows with GroupLayout. The first row has the sample control followed by its label.
 * The second row has the currency label, pinned to its own preferred width, followed by the
 * currency control, pinned to its minimum width. Both rows are baseline-aligned vertically.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionsPageLayout extends PageLayoutLogic
{
  /**
   * Used once between the rows and twice after the second row, giving 10 pixels and then 20 pixels
   * on top of the automatic gaps.
   */
  private static final int SPACING_VERTICAL = 10;
  private static final String FIELED_SAMPLE = "sample";
  private static final String FIELD_CURRENCY = "currency";

  /**
   * Marry up all components on the page
   */
  public void layoutPanel(LayoutContext ctx)
  {
    JPanel panel = ctx.getContentPane();
    // GroupLayout is tied to this panel; installing it on another container throws
    // IllegalArgumentException.
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);

    // Automatically create gaps between components:
    layout.setAutoCreateGaps(true);
    // Automatically create gaps between components and the borders of the
    // container:
    layout.setAutoCreateContainerGaps(true);

    // The labels for component data
    JLabel sample = new JLabel(ctx.getName(FIELED_SAMPLE));
    // This label's preferred width fixes the width of the second row's first column.
    JLabel currency = new JLabel(ctx.getName(FIELD_CURRENCY));

    // Bind labels to the right components
    bindLabelToControl(sample,
      ctx.getBinding(FIELED_SAMPLE).getComponents()[0],
      ctx.getMnemonic(FIELED_SAMPLE));

    bindLabelToControl(currency,
      ctx.getBinding(FIELD_CURRENCY).getComponents()[0],
      ctx.getMnemonic(FIELD_CURRENCY));

    // Fixed width of the currency label
    final int GAP = currency.getPreferredSize().width;

    // Each field uses only element 0 of its binding, the same control its label was bound to.
    JComponent sampleComp = ctx.getBinding(FIELED_SAMPLE).getComponents()[0];
    // Fixing min, preferred and max to the minimum width keeps this control from stretching when
    // the panel widens.
    JComponent currComp = ctx.getBinding(FIELD_CURRENCY).getComponents()[0];

    /*
     * Settings for horizontal group
     */

    layout.setHorizontalGroup(layout
        .createSequentialGroup()
        .addGroup(
          layout
          .createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(
            layout.createSequentialGroup()
            .addComponent(sampleComp)
            .addComponent(sample))
            .addGroup(layout.createSequentialGroup()
              .addComponent(currency, GAP, GAP,
                GAP)
                .addComponent(currComp,
                  currComp.getMinimumSize().width,
                  currComp.getMinimumSize().width,
                  currComp.getMinimumSize().width))));
    /*
     * Settings for vertical group
     */
    layout.setVerticalGroup(layout
        .createSequentialGroup()
        .addGroup(
          layout.createParallelGroup(
            GroupLayout.Alignment.BASELINE)
            .addComponent(sampleComp)
            .addComponent(sample)).addGap(SPACING_VERTICAL)
            .addGroup(
              layout.createParallelGroup(
                GroupLayout.Alignment.BASELINE)
                .addComponent(currency)
                .addComponent(currComp)).addGap(SPACING_VERTICAL)
                .addGap(SPACING_VERTICAL));
  }
}
