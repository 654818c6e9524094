/*
 * Lays out a wizard page with a checkbox at the top and, below it, one of two panels in the same
 * spot. When the box is ticked, the panel shows a list label and list control. When it is clear,
 * the panel shows a text field, a size field and a caption for the size field. layoutPanel gets
 * each label's name, mnemonic and bound control from the LayoutContext. It then gives both panels
 * the same fixed column widths and row height, so the controls line up when the panels swap. Last,
 * it adds a checkbox listener that keeps one panel visible and hides the other.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class OracleOneTblspConfigurationLayout extends PageLayoutLogic
{ 
  /**
   * Column count set on the size field before its preferred width is measured, so the size column
   * is sized for six characters.
   */
  private static final int TABLE_SIZE_COLUMN_COUNT = 6;
  
  @Override
  public void layoutPanel( LayoutContext context )
  {
    // SpringLayout places the children only through the putConstraint edges set further down.
    JPanel contentPane = context.getContentPane();
    SpringLayout contentLayout = new SpringLayout();
    contentPane.setLayout(contentLayout);

    JLabel toggleLabel = new JLabel( context.getName("toggle-field") );
    // The first component of the toggle binding must be a JCheckBox, or this cast throws
    // ClassCastException.
    JCheckBox toggleBox = (JCheckBox) context.getBinding("toggle-field").getComponents()[0];

    // Sets the label as the checkbox's label-for link and shows its mnemonic, unless the context
    // returns '\0' for the mnemonic.
    bindLabelToControl( toggleLabel, toggleBox, 
        context.getMnemonic("toggle-field") );
    
    // The panel shown while the box is ticked. Auto gaps make GroupLayout add its preferred
    // spacing between components and inside the panel edge.
    JPanel pnlToggleSelected = new JPanel();
    GroupLayout selectedLayout = new GroupLayout( pnlToggleSelected );
    pnlToggleSelected.setLayout(selectedLayout);
    selectedLayout.setAutoCreateGaps(true);
    selectedLayout.setAutoCreateContainerGaps(true);
    
    // The panel shown while the box is clear. It has the same gap settings, so both panels start
    // their content at the same inset.
    JPanel pnlToggleDeselected = new JPanel();
    GroupLayout deselectedLayout = new GroupLayout( pnlToggleDeselected );
    pnlToggleDeselected.setLayout(deselectedLayout);
    deselectedLayout.setAutoCreateGaps(true);
    deselectedLayout.setAutoCreateContainerGaps(true);
    
    JLabel textLabel = new JLabel( context.getName("first-text-field") );
    JLabel listLabel = new JLabel( context.getName("first-list-field") );
    JLabel dataSizeLabel = new JLabel( context.getName("datasize") );
    bindLabelToControl( textLabel, context.getBinding("first-text-field").getComponents()[0], 
        context.getMnemonic("first-text-field") );
    bindLabelToControl( listLabel, context.getBinding("first-list-field").getComponents()[0], 
        context.getMnemonic("first-list-field") );
    
    // Both panels use this one label width, so their controls start at the same x. For example,
    // labels 60 and 85 pixels wide give 85 for both.
    int labelSpacing = Math.max( textLabel.getPreferredSize().width, listLabel.getPreferredSize().width );

    JComponent textField = context.getBinding("first-text-field").getComponents()[0];
    JComponent listField = context.getBinding("first-list-field").getComponents()[0];
    JComponent dataSizeField = context.getBinding("datasize").getComponents()[0];
        
    // The control column works the same way: the wider of the text and list controls sets the
    // width for both.
    int controlSpacing = Math.max(
        textField.getPreferredSize().width,
        listField.getPreferredSize().width);

    int dataSizeLabelSpacing = dataSizeLabel.getPreferredSize().width;
    
    ((JTextField)dataSizeField).setColumns(TABLE_SIZE_COLUMN_COUNT);
    
    // Measured after setColumns, so the width reflects the six-column setting.
    int dataSizeSpacing = dataSizeField.getPreferredSize().width;
    
    // One fixed height for every component in both rows. It is the largest preferred height among
    // the two text and list labels, their two controls and the size label, so the row height does
    // not change when the panels swap.
    int rowHeight =
        Math.max(
            Math.max(
                Math.max(
                    Math.max( textLabel.getPreferredSize().height, listLabel.getPreferredSize().height ),
                    textField.getPreferredSize().height ), listField.getPreferredSize().height ),
            dataSizeLabel.getPreferredSize().height);
    
    // control label to toggle
    contentLayout.putConstraint( SpringLayout.WEST, toggleLabel, 5, SpringLayout.EAST, toggleBox );
    // Puts the label's bottom edge level with the checkbox's bottom edge.
    contentLayout.putConstraint( SpringLayout.SOUTH, toggleLabel, 0, SpringLayout.SOUTH, toggleBox );
    // The checkbox sits 5 pixels below the top of the content pane; the panels start at 25, below
    // it.
    contentLayout.putConstraint( SpringLayout.NORTH, toggleBox, 5, SpringLayout.NORTH, contentPane );

    // position the toggled panels
    int contentY = 25;

    // Both panels get the same top offset, so they overlap, and only their visibility decides
    // which one the user sees.
    contentLayout.putConstraint( SpringLayout.NORTH, pnlToggleSelected, contentY, SpringLayout.NORTH, contentPane );
    contentLayout.putConstraint( SpringLayout.NORTH, pnlToggleDeselected, contentY, SpringLayout.NORTH, contentPane );
    
    // add the components
    contentPane.add( toggleLabel );
    contentPane.add( toggleBox );
    contentPane.add( pnlToggleSelected );
    contentPane.add( pnlToggleDeselected );

    // Giving the same value as minimum, preferred and maximum fixes each width, so resizing the
    // panel does not stretch these columns. GroupLayout adds each component to its host panel when
    // the component is placed in a group, so no explicit add is needed.
    selectedLayout.setHorizontalGroup( 
    selectedLayout.createSequentialGroup()
        .addComponent( listLabel, labelSpacing, labelSpacing, labelSpacing )
        .addComponent( listField, controlSpacing, controlSpacing, controlSpacing ) );

    // Baseline alignment keeps the label text level with the text inside the list control.
    selectedLayout.setVerticalGroup(
        selectedLayout.createSequentialGroup()
        .addGroup(
            selectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( listLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( listField, rowHeight, rowHeight, rowHeight ) ) );
    
    // Row order in the clear state is label, text field, size field, and then the size label as a
    // caption after the field.
    deselectedLayout.setHorizontalGroup( 
    deselectedLayout.createSequentialGroup()
        .addComponent( textLabel, labelSpacing, labelSpacing, labelSpacing )
        .addComponent( textField, controlSpacing, controlSpacing, controlSpacing )
        .addComponent( dataSizeField, dataSizeSpacing, dataSizeSpacing, dataSizeSpacing )
        .addComponent( dataSizeLabel, dataSizeLabelSpacing, dataSizeLabelSpacing, dataSizeLabelSpacing ) );

    deselectedLayout.setVerticalGroup(
        deselectedLayout.createSequentialGroup()
        .addGroup(
            deselectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( textLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( textField, rowHeight, rowHeight, rowHeight )                        
            .addComponent( dataSizeField, rowHeight, rowHeight, rowHeight )
            .addComponent( dataSizeLabel, rowHeight, rowHeight, rowHeight ) ) );
    
    ItemListener listener = createToggleListener( toggleBox, pnlToggleSelected, pnlToggleDeselected );             
    toggleBox.addItemListener(listener);
    // Calls the listener once by hand so the panels match the checkbox's starting state. Otherwise
    // both JPanels would stay visible and overlap until the first toggle. A null event is fine
    // because the listener reads only the checkbox.
    listener.itemStateChanged(null);
  }
  
  /**
   * The returned listener ignores its event and reads isSelected, so it gives the right result for
   * any state change and for a direct call with null.
   */
  private ItemListener createToggleListener( 
      final JCheckBox checkbox,
      final JPanel pnlToggleSelected, 
      final JPanel pnlToggleDeselected )
  {
    return new ItemListener()
    {
      @Override
      public void itemStateChanged(ItemEvent e)
      {
        // After each call, exactly one of the two panels is visible.
        boolean selected = checkbox.isSelected();
        pnlToggleSelected.setVisible( selected );
        pnlToggleDeselected.setVisible( !selected );
      }
    };
  }
}
