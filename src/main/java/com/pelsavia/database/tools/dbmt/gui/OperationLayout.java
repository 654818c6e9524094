package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The interactor that creates the layout for the Operation dialog
 */
public class OperationLayout
    extends PageLayoutLogic
{
  private static final int SPACING_VERTICAL = 15;

  @Override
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

    // The key label stays null when there is no key field; every later use is guarded by the same
    // existence check.
    boolean isKey = ctx.doesFieldExist("key");
    JLabel labelKey = null;

    if (isKey)
    {
      labelKey = new JLabel(ctx.getName("key"));
      // Its width is fixed below at the preferred one, which an empty field has only a few pixels of.
      ((JTextField) ctx.getBinding("key").getComponents()[0]).setColumns(20);
      bindLabelToControl(labelKey, ctx.getBinding("key").getComponents()[0],
          ctx.getMnemonic("key"));
    }

    // The "servertype" and "operation" fields are optional
    JLabel lblSvrTyp = new JLabel();
    JLabel lblOper = new JLabel();

    if (ctx.doesFieldExist("servertype"))
    {
      lblSvrTyp.setText(ctx.getName("servertype"));
      bindLabelToControl(lblSvrTyp,
        ctx.getBinding("servertype").getComponents()[0],
        ctx.getMnemonic("servertype"));
    }

    if (ctx.doesFieldExist("operation"))
    {
      lblOper.setText(ctx.getName("operation"));
      bindLabelToControl(lblOper,
        ctx.getBinding("operation").getComponents()[0],
        ctx.getMnemonic("operation"));
    }

    /*
     * Create label parallel group.
     */
    GroupLayout.Group labelParallelGroup = layout.createParallelGroup(
        GroupLayout.Alignment.LEADING);

    // Server Type
    if (ctx.doesFieldExist("servertype"))
    {
      labelParallelGroup.addComponent(lblSvrTyp);
    }

    // Operation
    if (ctx.doesFieldExist("operation"))
    {
      labelParallelGroup.addComponent(lblOper);
    }

    // Key
    if (ctx.doesFieldExist("key"))
    {
      labelParallelGroup.addComponent(labelKey);
    }

    /*
     * Create input parallel group.
     */
    GroupLayout.Group fieldParallelGroup = layout.createParallelGroup(
        GroupLayout.Alignment.LEADING);

    // Operation
    if (ctx.doesFieldExist("operation"))
    {
      // Operation controls
      JComponent[] opControls = ctx.getBinding("operation").getComponents();

      // Add operation fields
      for (JComponent field : opControls)
      {
        fieldParallelGroup.addComponent(field);
      }

      // Skip some space
      fieldParallelGroup.addGap(40);
    }

    // Server type
    if (ctx.doesFieldExist("servertype"))
    {
      JComponent[] svrControls = ctx.getBinding("servertype").getComponents();

      // Add server type fields
      for (JComponent field : svrControls)
      {
        fieldParallelGroup.addComponent(field);
      }

      // Skip some space
      fieldParallelGroup.addGap(40);
    }

    // Key
    if (ctx.doesFieldExist("key"))
    {
      JComponent keyControl = ctx.getBinding("key").getComponents()[0];

      GroupLayout.Group labelGrp = layout.createSequentialGroup();
      // Min, preferred and max all equal the preferred width, so the key field never stretches
      // with the dialog.
      labelGrp.addComponent(keyControl,
        keyControl.getPreferredSize().width,
        keyControl.getPreferredSize().width,
        keyControl.getPreferredSize().width);

      fieldParallelGroup.addGroup(labelGrp);
    }

    /*
     * Fill horizontal group with label and field parallel groups
     */
    layout.setHorizontalGroup(
      layout.createSequentialGroup()
          .addGroup(labelParallelGroup)
          .addGroup(fieldParallelGroup)
    );

    /*
     * Create vertical groups.
     */
    GroupLayout.SequentialGroup sequentialGroup = layout.createSequentialGroup();

    // Operation
    if (ctx.doesFieldExist("operation"))
    {
      GroupLayout.Group vertopGroup = layout.createParallelGroup(
          GroupLayout.Alignment.BASELINE);

      JComponent[] opControls = ctx.getBinding("operation").getComponents();

      vertopGroup.addComponent(lblOper);
      // Operation controls are stacked vertically inside the row, so a multi-control binding makes
      // a taller row beside one label.
      GroupLayout.Group serverLabelGroup = layout.createSequentialGroup();

      // Add operation fields
      for (JComponent field : opControls)
      {
        serverLabelGroup.addComponent(field);
      }

      vertopGroup.addGroup(serverLabelGroup);

      // Fill sequential group with the operation parallel group
      sequentialGroup.addGroup(vertopGroup);

      sequentialGroup.addGap(SPACING_VERTICAL);

    }

    // Separate sequential groups keep the row order operation, server type, key, while the
    // horizontal column lists server type first.
    GroupLayout.SequentialGroup serverSequentialGroup = layout.createSequentialGroup();

    // Server type
    if (ctx.doesFieldExist("servertype"))
    {
      GroupLayout.Group vertserverTypeGroup = layout.createParallelGroup(
          GroupLayout.Alignment.BASELINE);

      JComponent[] svrControls = ctx.getBinding("servertype").getComponents();

      vertserverTypeGroup.addComponent(lblSvrTyp);
      GroupLayout.Group serverFieldGroup = layout.createSequentialGroup();

      // Add server type fields
      for (JComponent field : svrControls)
      {
        serverFieldGroup.addComponent(field);
      }

      vertserverTypeGroup.addGroup(serverFieldGroup);

      // Fill sequential group with the server type parallel group
      serverSequentialGroup.addGroup(vertserverTypeGroup);

      serverSequentialGroup.addGap(SPACING_VERTICAL);
    }

    GroupLayout.SequentialGroup keySequentialGroup = layout.createSequentialGroup();

    // Key
    if (ctx.doesFieldExist("key"))
    {
      GroupLayout.Group vertkeyGroup = layout.createParallelGroup(
          GroupLayout.Alignment.BASELINE);

      JComponent keyControl = ctx.getBinding("key").getComponents()[0];
      vertkeyGroup.addComponent(labelKey);
      vertkeyGroup.addComponent(keyControl);

      // And the key parallel group to the sequential group
      keySequentialGroup.addGroup(vertkeyGroup);

      keySequentialGroup.addGap(SPACING_VERTICAL);
    }

    // Fill vertical group with the sequential groups
    layout.setVerticalGroup(layout.createSequentialGroup()
        .addGroup(sequentialGroup)
        .addGroup(serverSequentialGroup)
        .addGroup(keySequentialGroup));
  }

  /**
   * A listener that keeps a JTextField from getting filled with too many
   * characters.
   *
   * @see KeyListener
   */
  private final static class ProductKeyLimiterListener
      extends KeyAdapter
  {
    private final JTextField m_textField;

    public ProductKeyLimiterListener(JTextField textField)
    {
      m_textField = textField;
    }

    @Override
    public void keyTyped(KeyEvent key)
    {
      super.keyTyped(key);

      String text = m_textField.getText();
      if (text.length() < 6)
      {
        m_textField.setText(text + key);
      }
    }
  }
}
