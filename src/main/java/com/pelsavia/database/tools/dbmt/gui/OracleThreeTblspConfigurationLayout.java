/*
 * Lays out a wizard page with a checkbox at the top and, below it, one of two panels in the same
 * spot. When the box is ticked, the panel shows three rows of label and list control: data, index
 * and lob. When it is clear, the panel shows three matching rows, each with a text field, a size
 * field and a caption for the size field. layoutPanel gets names, mnemonics and bound controls
 * from the LayoutContext for the first, second and third entry of each field group. It fixes
 * shared column widths and one row height so both panels line up, then adds a checkbox listener
 * that keeps one panel visible and hides the other.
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

public class OracleThreeTblspConfigurationLayout extends PageLayoutLogic
{ 
  /**
   * Pixels of explicit vertical gap added between the three rows of each panel.
   */
  private static final int SPACING_VERTICAL = 10; 
  /**
   * Column count set on the data size field before the size column width is measured.
   */
  private static final int TABLE_SIZE_COLUMN_COUNT = 6;
  
  @Override
  public void layoutPanel( LayoutContext context )
  {
    JPanel contentPane = context.getContentPane();
    SpringLayout contentLayout = new SpringLayout();
    contentPane.setLayout(contentLayout);

    JLabel toggleLabel = new JLabel( context.getName("toggle-field") );
    // The first component of the toggle binding must be a JCheckBox, or this cast throws
    // ClassCastException.
    JCheckBox toggleBox = (JCheckBox) context.getBinding("toggle-field").getComponents()[0];

    // Sets the label as the checkbox's label-for link and sets its mnemonic, unless the context
    // returns '\0'.
    bindLabelToControl( toggleLabel, toggleBox, 
        context.getMnemonic("toggle-field") );
    
    // The panel shown while the box is ticked. Auto gaps make GroupLayout add its preferred
    // spacing between components and at the panel edge.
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
    
    // Labels for the three clear-state text fields. The first, second and third keys feed the
    // data, index and lob rows.
    JLabel dataTextLabel = new JLabel( context.getName("first-text-field") );
    JLabel indexTextLabel = new JLabel( context.getName("second-text-field") );
    JLabel lobTextLabel = new JLabel( context.getName("third-text-field") );
    
    // Labels for the three ticked-state list controls, in the same data, index, lob row order.
    JLabel dataListLabel = new JLabel( context.getName("first-list-field") );
    JLabel indexListLabel = new JLabel( context.getName("second-list-field") );
    JLabel lobListLabel = new JLabel( context.getName("third-list-field") );
    
    // Captions for the size fields, shown to the right of each field in the clear state.
    JLabel dataSizeLabel = new JLabel( context.getName("datasize") );
    JLabel ndxSizeLabel = new JLabel( context.getName("ndxsize") );
    JLabel lobSizeLabel = new JLabel( context.getName("lobsize") );
    
    // Only the six text and list labels get a label-for link and a mnemonic; the three size
    // captions get neither.
    bindLabelToControl( dataTextLabel, context.getBinding("first-text-field").getComponents()[0], 
        context.getMnemonic("first-text-field") );
    bindLabelToControl( indexTextLabel, context.getBinding("second-text-field").getComponents()[0], 
        context.getMnemonic("second-text-field") );
    bindLabelToControl( lobTextLabel, context.getBinding("third-text-field").getComponents()[0], 
        context.getMnemonic("third-text-field") );
    
    bindLabelToControl( dataListLabel, context.getBinding("first-list-field").getComponents()[0], 
        context.getMnemonic("first-list-field") );
    bindLabelToControl( indexListLabel, context.getBinding("second-list-field").getComponents()[0], 
        context.getMnemonic("second-list-field") );
    bindLabelToControl( lobListLabel, context.getBinding("third-list-field").getComponents()[0], 
        context.getMnemonic("third-list-field") );
    
    // One label width for all six text and list labels across both panels, so the control column
    // starts at the same x whichever panel is showing. For example, label widths 50, 70, 40, 55,
    // 90 and 60 give 90 for every label.
    int labelSpacing = Math.max(
        Math.max(
            Math.max(
                Math.max(
                    Math.max( dataTextLabel.getPreferredSize().width,
                        indexTextLabel.getPreferredSize().width ),
                    lobTextLabel.getPreferredSize().width ),
                dataListLabel.getPreferredSize().width),
            indexListLabel.getPreferredSize().width),
        lobListLabel.getPreferredSize().width);

    // Each binding's first component is the control placed in the layout; any further components
    // in these bindings are not used here.
    JComponent dataTextField = context.getBinding("first-text-field").getComponents()[0];
    JComponent indexTextField = context.getBinding("second-text-field").getComponents()[0];
    JComponent lobTextField = context.getBinding("third-text-field").getComponents()[0];
    
    JComponent dataListField = context.getBinding("first-list-field").getComponents()[0];
    JComponent indexListField = context.getBinding("second-list-field").getComponents()[0];
    JComponent lobListField = context.getBinding("third-list-field").getComponents()[0];
    
    // Size fields for the three clear-state rows. Each is paired with the text field in the same
    // row.
    JComponent dataSizeField = context.getBinding("datasize").getComponents()[0];
    JComponent ndxSizeField = context.getBinding("ndxsize").getComponents()[0];
    JComponent lobSizeField = context.getBinding("lobsize").getComponents()[0];
    
    // One control width for all six text and list controls, so switching panels does not shift the
    // control column's right edge.
    int controlSpacing = Math.max(
        Math.max(
            Math.max(
                Math.max(
                    Math.max( dataTextField.getPreferredSize().width, 
                        indexTextField.getPreferredSize().width ),
                    lobTextField.getPreferredSize().width ),
                dataListField.getPreferredSize().width ),
            indexListField.getPreferredSize().width ),
        lobListField.getPreferredSize().width);
    
    // Width of the size-caption column: the widest of the three size labels.
    int settingLabelSpacing = Math.max( 
        Math.max( dataSizeLabel.getPreferredSize().width,
            ndxSizeLabel.getPreferredSize().width ),
        lobSizeLabel.getPreferredSize().width );
    
    ((JTextField)dataSizeField).setColumns(TABLE_SIZE_COLUMN_COUNT);
        
    // The size-field column width is the widest of the three size fields. It is measured after the
    // data size field is set to six columns, so that setting counts in the maximum.
    int settingControlSpacing = Math.max( 
        Math.max( dataSizeField.getPreferredSize().width,
            ndxSizeField.getPreferredSize().width ),
        lobSizeField.getPreferredSize().width );
    
    // One row height for every component in both panels. It is the tallest preferred height among
    // the nine labels and the six text and list controls. For example, labels 16 pixels tall and
    // controls 20 pixels tall give 20 for every row.
    int rowHeight =
        Math.max(
        Math.max(
        Math.max(
        Math.max(
        Math.max(
        Math.max(
        Math.max(
            Math.max(
                Math.max(
                    Math.max(
                        Math.max(
                            Math.max(
                                Math.max( 
                                    Math.max( 
                                        dataTextLabel.getPreferredSize().height, indexTextLabel.getPreferredSize().height ), 
                                    lobTextLabel.getPreferredSize().height ), 
                                dataListLabel.getPreferredSize().height ),
                            indexListLabel.getPreferredSize().height ),
                        lobListLabel.getPreferredSize().height ),
                    dataTextField.getPreferredSize().height ),
                indexTextField.getPreferredSize().height ),
            lobTextField.getPreferredSize().height ),
        dataListField.getPreferredSize().height ),
        indexListField.getPreferredSize().height ),
        lobListField.getPreferredSize().height ),
        dataSizeLabel.getPreferredSize().height),
        ndxSizeLabel.getPreferredSize().height),
        lobSizeLabel.getPreferredSize().height);

    // control label to toggle
    contentLayout.putConstraint( SpringLayout.WEST, toggleLabel, 5, SpringLayout.EAST, toggleBox );
    // Puts the label's bottom edge level with the checkbox's bottom edge.
    contentLayout.putConstraint( SpringLayout.SOUTH, toggleLabel, 0, SpringLayout.SOUTH, toggleBox );
    // The checkbox sits 5 pixels below the top; the panels start at 25, below it.
    contentLayout.putConstraint( SpringLayout.NORTH, toggleBox, 5, SpringLayout.NORTH, contentPane );

    // position the toggled panels
    int contentY = 25;

    // Both panels share this top offset and overlap, so only visibility decides which one the user
    // sees.
    contentLayout.putConstraint( SpringLayout.NORTH, pnlToggleSelected, contentY, SpringLayout.NORTH, contentPane );
    contentLayout.putConstraint( SpringLayout.NORTH, pnlToggleDeselected, contentY, SpringLayout.NORTH, contentPane );
    
    // add the components
    contentPane.add( toggleLabel );
    contentPane.add( toggleBox );
    // Only the two panels need adding here; GroupLayout adds the labels and controls to their
    // panels when they are placed in the groups below.
    contentPane.add( pnlToggleSelected );
    contentPane.add( pnlToggleDeselected );

    // Ticked state has two columns, labels and list controls. Each column is a LEADING parallel
    // group, so its three rows share a left edge and a fixed width.
    selectedLayout.setHorizontalGroup(
    selectedLayout.createSequentialGroup()
        .addGroup( 
            selectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( dataListLabel, labelSpacing, labelSpacing, labelSpacing )
            .addComponent( indexListLabel, labelSpacing, labelSpacing, labelSpacing )
            .addComponent( lobListLabel, labelSpacing, labelSpacing, labelSpacing ) )
        .addGroup( 
            selectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( dataListField, controlSpacing, controlSpacing, controlSpacing )
            .addComponent( indexListField, controlSpacing, controlSpacing, controlSpacing )
            .addComponent( lobListField, controlSpacing, controlSpacing, controlSpacing ) ) );

    // Three rows, each aligned on the baseline and fixed at rowHeight, with SPACING_VERTICAL
    // between them. Before GroupLayout's own gaps, this comes to 3 × rowHeight + 20 pixels.
    selectedLayout.setVerticalGroup(
        selectedLayout.createSequentialGroup()
        .addGroup(
            selectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( dataListLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( dataListField, rowHeight, rowHeight, rowHeight ) )
        .addGap(SPACING_VERTICAL)
        .addGroup(
            selectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( indexListLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( indexListField, rowHeight, rowHeight, rowHeight ) )
        .addGap(SPACING_VERTICAL)
        .addGroup(
            selectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( lobListLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( lobListField, rowHeight, rowHeight, rowHeight ) ) );

    // Clear state has four columns: labels, text fields, size fields and size captions. Each row
    // therefore reads label, text field, size field, caption.
    deselectedLayout.setHorizontalGroup( 
    deselectedLayout.createSequentialGroup()
        .addGroup( 
            deselectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( dataTextLabel, labelSpacing, labelSpacing, labelSpacing )
            .addComponent( indexTextLabel, labelSpacing, labelSpacing, labelSpacing )
            .addComponent( lobTextLabel, labelSpacing, labelSpacing, labelSpacing ) )
        .addGroup( 
            deselectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( dataTextField, controlSpacing, controlSpacing, controlSpacing )
            .addComponent( indexTextField, controlSpacing, controlSpacing, controlSpacing )
            .addComponent( lobTextField, controlSpacing, controlSpacing, controlSpacing ) )
        .addGroup( 
            deselectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addComponent( dataSizeField, settingControlSpacing, settingControlSpacing, settingControlSpacing )
                .addComponent( ndxSizeField, settingControlSpacing, settingControlSpacing, settingControlSpacing )
                .addComponent( lobSizeField, settingControlSpacing, settingControlSpacing, settingControlSpacing ) )
        .addGroup(
            deselectedLayout.createParallelGroup( GroupLayout.Alignment.LEADING )        
                .addComponent( dataSizeLabel, settingLabelSpacing, settingLabelSpacing, settingLabelSpacing )
                .addComponent( ndxSizeLabel, settingLabelSpacing, settingLabelSpacing, settingLabelSpacing )
                .addComponent( lobSizeLabel, settingLabelSpacing, settingLabelSpacing, settingLabelSpacing ) ) );

    // Each row puts its text field beside its own size field: data with datasize, index with
    // ndxsize, lob with lobsize. All four components in a row are aligned on the baseline at the
    // shared rowHeight.
    deselectedLayout.setVerticalGroup(
        deselectedLayout.createSequentialGroup()
        .addGroup(
            deselectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( dataTextLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( dataTextField, rowHeight, rowHeight, rowHeight )                        
            .addComponent( dataSizeField, rowHeight, rowHeight, rowHeight )
            .addComponent( dataSizeLabel, rowHeight, rowHeight, rowHeight ) )
        .addGap(SPACING_VERTICAL)
        .addGroup( 
            deselectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( indexTextLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( indexTextField, rowHeight, rowHeight, rowHeight )
            .addComponent( ndxSizeField, rowHeight, rowHeight, rowHeight )
            .addComponent( ndxSizeLabel, rowHeight, rowHeight, rowHeight ) )
        .addGap(SPACING_VERTICAL)
        .addGroup( 
            deselectedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent( lobTextLabel, rowHeight, rowHeight, rowHeight )
            .addComponent( lobTextField, rowHeight, rowHeight, rowHeight )
            .addComponent( lobSizeField, rowHeight, rowHeight, rowHeight )
            .addComponent( lobSizeLabel, rowHeight, rowHeight, rowHeight ) ) );
    
    ItemListener listener = createToggleListener( toggleBox, pnlToggleSelected, pnlToggleDeselected );             
    toggleBox.addItemListener(listener);
    // Calls the listener once by hand so the panels match the checkbox's starting state. Otherwise
    // both panels would stay visible and overlap until the first toggle. A null event is fine
    // because the listener reads only the checkbox.
    listener.itemStateChanged(null);
  }
  
  /**
   * The returned listener ignores its event and reads isSelected, so a direct call with null gives
   * the same result as a real state change.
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
