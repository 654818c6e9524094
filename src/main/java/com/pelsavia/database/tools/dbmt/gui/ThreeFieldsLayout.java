/*
 * Arranges three labelled entries, found under the keys first-field, second-field and third-field,
 * as a two-column GroupLayout form on the context's content pane. Each binding contributes only
 * its first component. Each component gets a new label whose text and mnemonic come from the
 * context, tied to it through bindLabelToControl. Labels fill the left column and value components
 * the right, while rows are stacked with a fixed extra gap and forced to one common height.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * PageLayoutLogic class that lays out 3 entries in a logical fashion
 */
public class ThreeFieldsLayout extends PageLayoutLogic
{
    /**
     * Extra vertical space in pixels between rows, added on top of the gaps GroupLayout creates
     * automatically.
     */
    private static final int SPACING_VERTICAL = 10;

    public void layoutPanel(LayoutContext context)
    {
        JPanel panel = context.getContentPane();
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        
        // Only the first component of each binding is laid out; any further components a binding
        // holds are never added to the panel.
        JComponent valueComponent = context.getBinding("first-field").getComponents()[0];
        JComponent valueComponent2 = context.getBinding("second-field").getComponents()[0];
        JComponent valueComponent3 = context.getBinding("third-field").getComponents()[0];
        
        JLabel labela = new JLabel(context.getName("first-field"));
        bindLabelToControl(labela, valueComponent, context.getMnemonic("first-field"));
        JLabel labelb = new JLabel(context.getName("second-field"));
        bindLabelToControl(labelb, valueComponent2, context.getMnemonic("second-field"));
        JLabel labelc = new JLabel(context.getName("third-field"));
        bindLabelToControl(labelc, valueComponent3, context.getMnemonic("third-field"));

        // The common row height is the tallest preferred height among the three labels and three
        // value components. For example, labels of 16 pixels and fields of 20 give 20, so every
        // row is 20 pixels high.
        int h = 0;

        h = Math.max(h, labela.getPreferredSize().height);
        h = Math.max(h, labelb.getPreferredSize().height);
        h = Math.max(h, labelc.getPreferredSize().height);
        
        h = Math.max(h, valueComponent.getPreferredSize().height);
        h = Math.max(h, valueComponent2.getPreferredSize().height);
        h = Math.max(h, valueComponent3.getPreferredSize().height);
        
        
        int w = 0;
        w = Math.max(w, labela.getPreferredSize().width);
        w = Math.max(w, labelb.getPreferredSize().width);
        
        // GroupLayout needs every component in both the horizontal and the vertical group.
        // Horizontally, the two LEADING parallel groups form a label column as wide as the widest
        // label, with the value column beside it.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(labela)
                                            .addComponent(labelb)
                                            .addComponent(labelc)
                                            )
                                  
                                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(valueComponent)
                                            .addComponent(valueComponent2)
                                            .addComponent(valueComponent3)
                                            )
                                  );
        
        // Passing h as minimum, preferred and maximum pins each component to exactly h pixels, so
        // rows never stretch when the panel grows. Within a row, BASELINE alignment lines the
        // label text up with its component's text.
        layout.setVerticalGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(labela, h, h, h)
                                          .addComponent(valueComponent, h, h, h)
                                          )
                                .addGap(SPACING_VERTICAL)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(labelb, h, h, h)
                                          .addComponent(valueComponent2, h, h, h)
                                          )
                                .addGap(SPACING_VERTICAL)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(labelc, h, h, h)
                                          .addComponent(valueComponent3, h, h, h)
                                          )
                                );
    }
}
