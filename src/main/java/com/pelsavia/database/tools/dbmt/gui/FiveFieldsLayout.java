/*
 * Builds a two-column form on the layout context's content pane with GroupLayout: five labels
 * named from the context, each tied to the first component of its field's binding, sit in a
 * left-aligned column beside a left-aligned column of controls. Each label and control pair goes
 * into the horizontal group for its column and into the vertical group for its row. The keys
 * "first-field" to "fifth-field" must all resolve to a binding in the context.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FiveFieldsLayout
  extends PageLayoutLogic
{
  /**
   * Pixels added as an explicit gap between consecutive rows in the vertical group.
   */
  private static final int SPACING_VERTICAL = 10;

  public void layoutPanel(LayoutContext layoutContext)
  {
    JPanel contentPanel = layoutContext.getContentPane();

    // The layout is installed on the panel before any group is built, because every group below is
    // created from this same instance.
    GroupLayout layout = new GroupLayout(contentPanel);
    contentPanel.setLayout(layout);

    layout.setAutoCreateGaps(true);
    layout.setAutoCreateContainerGaps(true);

    // Each field's control is element 0 of its binding's component array, so a missing binding or
    // an empty array fails here, with a NullPointerException or ArrayIndexOutOfBoundsException,
    // before any group is built.
    JLabel lbl1 = new JLabel(layoutContext.getName("first-field"));
    bindLabelToControl(lbl1,
        layoutContext.getBinding("first-field").getComponents()[0],
        layoutContext.getMnemonic("first-field"));

    JLabel lbl2 = new JLabel(layoutContext.getName("second-field"));
    bindLabelToControl(lbl2,
        layoutContext.getBinding("second-field").getComponents()[0],
        layoutContext.getMnemonic("second-field"));

    JLabel lbl3 = new JLabel(layoutContext.getName("third-field"));
    bindLabelToControl(lbl3,
        layoutContext.getBinding("third-field").getComponents()[0],
        layoutContext.getMnemonic("third-field"));

    JLabel lbl4 = new JLabel(layoutContext.getName("fourth-field"));
    bindLabelToControl(lbl4,
        layoutContext.getBinding("fourth-field").getComponents()[0],
        layoutContext.getMnemonic("fourth-field"));

    JLabel lbl5 = new JLabel(layoutContext.getName("fifth-field"));
    bindLabelToControl(lbl5,
        layoutContext.getBinding("fifth-field").getComponents()[0],
        layoutContext.getMnemonic("fifth-field"));

    int lblWidth = Math.max(lbl1.getPreferredSize().width, lbl2
        .getPreferredSize().width);

    // Horizontal axis: a sequence of two parallel columns, labels first, so the control column
    // starts after the widest label. Every component placed here must also appear in the vertical
    // group, or GroupLayout reports an error when the panel is laid out.
    layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lbl1)
            .addComponent(lbl2).addComponent(lbl3).addComponent(lbl4)
            .addComponent(lbl5)).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
            layoutContext.getBinding("first-field").getComponents()[0])
            .addComponent(
                layoutContext.getBinding("second-field").getComponents()[0])
            .addComponent(
                layoutContext.getBinding("third-field").getComponents()[0])
            .addComponent(
                layoutContext.getBinding("fourth-field").getComponents()[0])
            .addComponent(
                layoutContext.getBinding("fifth-field").getComponents()[0])));

    // Vertical axis: one BASELINE row per field, label then control, with SPACING_VERTICAL between
    // rows. The context must return the same control object here as in the horizontal group, or
    // the pair will not line up.
    layout.setVerticalGroup(layout.createSequentialGroup().addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl1)
            .addComponent(
                layoutContext.getBinding("first-field").getComponents()[0]))
        .addGap(SPACING_VERTICAL).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl2)
                .addComponent(
                    layoutContext.getBinding("second-field").getComponents()[0]))
        .addGap(SPACING_VERTICAL).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl3)
                .addComponent(
                    layoutContext.getBinding("third-field").getComponents()[0]))
        .addGap(SPACING_VERTICAL).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl4)
                .addComponent(
                    layoutContext.getBinding("fourth-field").getComponents()[0]))
        .addGap(SPACING_VERTICAL).addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl5)
                .addComponent(
                    layoutContext.getBinding("fifth-field").getComponents()[0])));
  }

}
