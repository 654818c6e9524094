package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MigrationOptionsExpLayout extends PageLayoutLogic
{
  private static final String FIELD_COMMIT = "commitpoint";
  private static final String FIELD_UNICODE = "unicode";

  /**
   * Marry up all components on the page
   */
  public void layoutPanel(LayoutContext ctx)
  {
    JPanel panel = ctx.getContentPane();
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);

    // Automatically create gaps between components:
    layout.setAutoCreateGaps(true);
    // Automatically create gaps between components and the borders of the
    // container:
    layout.setAutoCreateContainerGaps(true);

    // The labels for component data
    JLabel commitLabel = new JLabel(ctx.getName(FIELD_COMMIT));
    JLabel unicodeLabel = new JLabel(ctx.getName(FIELD_UNICODE));

    // Bind labels to the right components
    bindLabelToControl(commitLabel,
      ctx.getBinding(FIELD_COMMIT).getComponents()[0],
      ctx.getMnemonic(FIELD_COMMIT));

    bindLabelToControl(unicodeLabel,
      ctx.getBinding(FIELD_UNICODE).getComponents()[0],
      ctx.getMnemonic(FIELD_UNICODE));

    // Only the first component of each binding is placed on the page; any others are not laid out.
    JComponent commit = ctx.getBinding(FIELD_COMMIT).getComponents()[0];
    JComponent unicode = ctx.getBinding(FIELD_UNICODE).getComponents()[0];

    // Fixed width of the label column
    final int GAP = 140;

    // The commit control is pinned to 20px high; the unicode row uses preferred heights.
    final int LINE_HEIGHT = 20;

    /*
     * Settings for horizontal group
     */
    // Create a sequential group to add multiple components to the horizontal
    // group structure
    GroupLayout.SequentialGroup hGrp = layout.createSequentialGroup();

    // Add a parallel group for the label column
    hGrp.addGroup(layout.createParallelGroup().addComponent(commitLabel, GAP,
      GAP, GAP).addComponent(unicodeLabel));

    hGrp.addGroup(layout.createParallelGroup().addComponent(commit)
        .addComponent(unicode));

    // Connect the sequential group as the horizontal group of the layout
    layout.setHorizontalGroup(hGrp);

    /*
     * Settings for vertical group
     */
    GroupLayout.SequentialGroup vGrp = layout.createSequentialGroup();

    // Add the first row: the commit point label and control
    vGrp.addGroup(layout.createParallelGroup()
        .addComponent(commitLabel)
        .addComponent(commit, LINE_HEIGHT, LINE_HEIGHT,
            LINE_HEIGHT));
    vGrp.addGroup(layout.createParallelGroup().addComponent(unicodeLabel)
        .addComponent(unicode));

    // Connect the sequential group as the vertical group of the layout
    layout.setVerticalGroup(vGrp);
  }
}
