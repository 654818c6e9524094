/*
 * Lays out four labelled fields in two columns on the context's content pane with GroupLayout.
 * Each field's control is fetched once into a local and reused on both axes. Labels take their
 * text from the context and are tied to their controls with the field mnemonics before the groups
 * are built. Each row keeps its label and control on one baseline, with a fixed gap between rows.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FourTextFieldsLayout
  extends PageLayoutLogic
{
  /**
   * Pixels inserted between the four rows of the vertical group.
   */
  private static final int SPACING_VERTICAL = 10;

  public void layoutPanel(LayoutContext layoutContext)
  {
    JPanel contentPanel = layoutContext.getContentPane();

    GroupLayout layout = new GroupLayout(contentPanel);
    contentPanel.setLayout(layout);

    layout.setAutoCreateGaps(true);
    layout.setAutoCreateContainerGaps(true);

    JLabel lbl1 = new JLabel(layoutContext.getName("first-field"));
    JLabel lbl2 = new JLabel(layoutContext.getName("second-field"));
    JLabel lbl3 = new JLabel(layoutContext.getName("third-field"));
    JLabel lbl4 = new JLabel(layoutContext.getName("fourth-field"));

    // Each binding must hold at least one component, since element 0 is taken; an absent field id
    // fails here with a NullPointerException.
    bindLabelToControl(lbl1,
        layoutContext.getBinding("first-field").getComponents()[0],
        layoutContext.getMnemonic("first-field"));
    bindLabelToControl(lbl2,
        layoutContext.getBinding("second-field").getComponents()[0],
        layoutContext.getMnemonic("second-field"));
    bindLabelToControl(lbl3,
        layoutContext.getBinding("third-field").getComponents()[0],
        layoutContext.getMnemonic("third-field"));
    bindLabelToControl(lbl4,
        layoutContext.getBinding("fourth-field").getComponents()[0],
        layoutContext.getMnemonic("fourth-field"));

    int lblWidth = Math.max(lbl1.getPreferredSize().width, lbl2
        .getPreferredSize().width);
    lblWidth = Math.max(lblWidth, lbl3.getPreferredSize().width);
    lblWidth = Math.max(lblWidth, lbl4.getPreferredSize().width);

    // Holding each control in a local guarantees that the horizontal and vertical groups receive
    // the same component instance, which GroupLayout needs for every component it places.
    JComponent field1Control = layoutContext.getBinding("first-field")
        .getComponents()[0];
    JComponent field2Control = layoutContext.getBinding("second-field")
        .getComponents()[0];
    JComponent field3Control = layoutContext.getBinding("third-field")
        .getComponents()[0];
    JComponent field4Control = layoutContext.getBinding("fourth-field")
        .getComponents()[0];

    // Labels form the left column and controls the right, both leading-aligned, so each column is
    // as wide as its widest member.
    layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lbl1)
            .addComponent(lbl2).addComponent(lbl3).addComponent(lbl4)).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(field1Control)
            .addComponent(field2Control).addComponent(field3Control).addComponent(
                field4Control)));

    // Rows run in field order from first to fourth, each pairing a label with its control on a
    // shared baseline.
    layout.setVerticalGroup(layout.createSequentialGroup().addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl1)
            .addComponent(field1Control)).addGap(SPACING_VERTICAL).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl2)
            .addComponent(field2Control)).addGap(SPACING_VERTICAL).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl3)
            .addComponent(field3Control)).addGap(SPACING_VERTICAL).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lbl4)
            .addComponent(field4Control)));
  }

}
