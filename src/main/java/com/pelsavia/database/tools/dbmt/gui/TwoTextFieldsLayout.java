/*
 * Arranges two labelled entries, found under the keys first-field and second-field, as a
 * two-column GroupLayout form on the context's content pane. Labels go on the left and the first
 * component of each binding on the right, one row per entry with a fixed gap between rows. Rows
 * take their members' own preferred heights rather than one forced height.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * PageLayoutLogic class that lays out 2 entries in a logical fashion
 */
public class TwoTextFieldsLayout extends PageLayoutLogic
{
    /**
     * Extra pixels between the two rows, added to GroupLayout's automatic gaps.
     */
    private static final int SPACING_VERTICAL = 10;
    
    public void layoutPanel(LayoutContext context)
    {
        JPanel panel = context.getContentPane();
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        
        JLabel labela = new JLabel(context.getName("first-field"));
        bindLabelToControl(labela, context.getBinding("first-field").getComponents()[0], context.getMnemonic("first-field"));
        JLabel labelb = new JLabel(context.getName("second-field"));
        bindLabelToControl(labelb, context.getBinding("second-field").getComponents()[0], context.getMnemonic("second-field"));

        int w = 0;
        w = Math.max(w, labela.getPreferredSize().width);
        w = Math.max(w, labelb.getPreferredSize().width);
        
        // GroupLayout requires each component in both the horizontal and the vertical group. The
        // repeated getBinding lookups here and below therefore rely on the binding returning the
        // same first component every time.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(labela)
                                            .addComponent(labelb)
                                            )
                                  
                                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(context.getBinding("first-field").getComponents()[0])
                                            .addComponent(context.getBinding("second-field").getComponents()[0])
                                            )
                                  );
        
        // BASELINE alignment lines each label's text up with its component's text. With no
        // explicit sizes, each row is as tall as its taller member.
        layout.setVerticalGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(labela)
                                          .addComponent(context.getBinding("first-field").getComponents()[0])
                                          )
                                .addGap(SPACING_VERTICAL)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(labelb)
                                          .addComponent(context.getBinding("second-field").getComponents()[0])
                                          )
                                );
    }
}
