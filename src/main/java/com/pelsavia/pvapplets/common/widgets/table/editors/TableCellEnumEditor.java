package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.widgets.AutoComboBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.TableCellEditor;

/**
 * The <H3>TableCellEnumEditor</H3> is a generic DropDown class for the
 * combo-box used by various gui clients. It extends
 * <I>AbstractCellEditor</I> and implements <I>ActionListener</I> and
 * <I>TableCellEditor</I>.
 * 
 */
public class TableCellEnumEditor extends AbstractCellEditor
    implements ActionListener, TableCellEditor
{

  private static final long  serialVersionUID = 1833810536435560012L;

  /**
   * The drop-down combo box.
   */
  private final AutoComboBox m_dropDownBox    = new AutoComboBox();

  /**
   * The value of the cell.
   */
  private String             m_currentValue;

  /**
   * The enum values in display order.
   */
  private String[]           m_values;

  /**
   * The <I>EnumValidator</I> to validate the cell value.
   */
  protected EnumValidator    m_validator;

  /**
   * The row containing the cell.
   */
  protected int              m_row;

  /**
   * The Table containing the cell.
   */
  protected JTable           m_table;

  // ************* Constructors *************

  /**
   * Creates a standard TableCellEnumEditor.
   */
  public TableCellEnumEditor()
  {
    // Draws indicator items (ImageIcon) centred with no text, and text items left-aligned with no
    // icon. This is needed because the renderer is reused from one row to the next.
    m_dropDownBox.setRenderer(new BasicComboBoxRenderer()
    {
      private static final long serialVersionUID = 3042319569132814941L;

      public Component getListCellRendererComponent(JList list, Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus)
      {
        Component comp = super.getListCellRendererComponent(list, value, index,
                                                            isSelected,
                                                            cellHasFocus);

        // Highlight the selected item
        if (isSelected)
        {
          setBackground(list.getSelectionBackground());
          setForeground(Color.WHITE);
        }
        else
        {
          setBackground(list.getBackground());
          setForeground(list.getForeground());
        }

        if (value instanceof ImageIcon)
        {
          setHorizontalAlignment(JLabel.CENTER);
          setText("");
        }
        else
        {
          setHorizontalAlignment(JLabel.LEFT);
          setIcon(null);
        }

        return comp;
      }
    });

    // Use custom key listener to handle ENTER, TAB and ESCAPE
    m_dropDownBox.addKeyListener(new TCEEKeyListener());

    // The same listeners also go on the editable text component, because in an editable combo it
    // receives the keys and focus events, not the combo itself.
    m_dropDownBox.getEditor().getEditorComponent().addKeyListener(new TCEEKeyListener());

    m_dropDownBox.getEditor().getEditorComponent().addFocusListener(new TCEEFocusListener());
  }

  /**
   * Create an Enum Table Editor with the underlying <I>EnumValidator</I>.
   * 
   * @param validator The underlying enum validator.
   */
  public TableCellEnumEditor(EnumValidator validator)
  {
    this();
    m_validator = validator;
  }

  // ************* TableCellEditor functions *************

  /**
   * Returns the currently selected value
   */
  public Object getCellEditorValue()
  {
    return m_currentValue;
  }

  /**
   * Returns the combo box after selecting the current value. This is used by
   * the table cell editor to display the cell with the combo box.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column)
  {
    m_dropDownBox.setBackground(Color.white);
    m_dropDownBox.setForeground(Color.black);
    m_dropDownBox.removeActionListener(this);
    m_dropDownBox.removeAllItems();

    // Store the table in to a local variable
    // to use in 'actionPeformed()' so that
    // we can update the model with the input value
    // when the user changes the value of the combo.
    m_table = table;

    // Also store the row that is being edited
    // so that we can update the correct row on the table model
    // when the user changes the value of the combo.
    m_row = row;

    // Have a local flag which tracks if the current value
    // has been found in the enum values.
    // If no such
    // value found, we'll make the first one as the default.
    boolean foundCurrent = false;

    try
    {

      EnumType enm = (EnumType)value;

      m_currentValue = enm.getCurrentValue();

      // Set it to the instance variable
      // to use it when the user changes
      // the value of the combo.
      m_values = getEnumValues(enm);

      // Indicator combos are not editable.
      boolean isIndicator = enm instanceof RAGType;
      m_dropDownBox.setEditable(!isIndicator);

      // Display values and enum values are indexed in parallel. Item i shows displayValues[i] but
      // stands for m_values[i], so both arrays must be the same length and in the same order.
      String[] displayValues = getDisplayValues(enm);
      
      // Add the items to the drop-down
      Object item;
      for (int i = 0; i < displayValues.length; i++)
      {
        // Get the icon / text to display
        if (isIndicator)
        {
          // Indicator (RAGType) items are icons chosen by their enum value. A null icon name gives
          // a null item.
          String imageName = RAGHelper.getRagIconName(m_values[i]);
          item = getImageIcon(imageName);
        }
        else
        {
          item = displayValues[i];
        }

        // Add it to the drop-down list
        m_dropDownBox.addItem(item);

        // Now check if the current value is same
        // as the current value of the edited cell.
        // If so, we will select this.
        if (m_values[i] != null)
        {
          if ((m_currentValue != null)
              && (m_values[i].equals(m_currentValue)))
          {
            // Select this value.
            m_dropDownBox.setSelectedIndex(i);

            // This will avoid selecting the first one
            // by default.
            foundCurrent = true;
          }
        }
      }

      // CHeck the above flag and if no current value
      // being found in the list, we'll make the
      // first one as the default selection.
      if (!foundCurrent)
      {
        // If the cell's value is not in the list, the first enum value is taken as the current
        // value. An empty list throws here, and the catch only logs it.
        m_currentValue = m_values[0];
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Add this editor as the action listener to detect
    // when the value of the combo changed.
    m_dropDownBox.addActionListener(this);

    return m_dropDownBox;
  }

  /**
   * Returns the db values for setting, validating, etc.
   * @param enm EnumType of the cell containing the XxxDef enum
   * @return  String array of values in the order in which they should be
   * displayed.
   */
  protected String[] getEnumValues(EnumType enm)
  {
    return enm.getEnumValues();
  }

  /**
   * Returns the display descriptions for display, prompting, etc.
   * @param enm EnumType of the cell containing the XxxDef enym
   * @return String array of values in the order in which they should be
   * displayed.
   */
  protected String[] getDisplayValues(EnumType enm)
  {
    return enm.getEnumDescriptions();
  }

  /**
   * Sets the changed value into the local member variable to
   * use it in 'getCellEditorValue()'.
   */
  public void actionPerformed(ActionEvent e)
  {
    // The AutoComboBox may flag actions it raises itself, for example while it auto-completes.
    // Those must not commit the value.
    if (m_dropDownBox.isStopAction())
      return;

    setValue();
  }
  
  /**
   * Commits the selected item. If nothing is selected (index -1), validation is skipped and
   * editing stops with the previous m_currentValue.
   */
  private void setValue() {
    int index = m_dropDownBox.getSelectedIndex();

    if (index != -1)
    {
      m_currentValue = m_values[index];
      
      if (m_validator != null)
      {
        try
        {
          // The validator gets the table and row so it can check the value against the rest of the
          // row.
          m_validator.validate(m_currentValue, m_table, m_row);
      
        }
        catch (PhoenixException pe)
        {
          // A validation error occured. Display the error
          // message and bail: do not call 'removeActionListener',
          // 'fireEditingStopped', etc.
          // If we just returned here, the combo editor would just
          // hang open.
          JOptionPane.showMessageDialog(m_table, pe.getMessage());
          
          // Fire editing cancelled to remove the combo.
          // A cancel is fired because we do not want to invoke
          // setValueAt() in the model.
          super.fireEditingCanceled();
          return;
        }
      }
    }
    
    // The listener is removed before stopping, so changes to the combo made after this editor is
    // done do not call setValue again.
    m_dropDownBox.removeActionListener(this);
    super.fireEditingStopped();
  }

  /**
   * Returns true if the click is double click.
   */
  public boolean isCellEditable(EventObject e)
  {
    if (e instanceof MouseEvent)
    {
      // A mouse click starts editing only on a double click. Other events follow the default rule.
      return (((MouseEvent)e).getClickCount() == 2);
    }
    return super.isCellEditable(e);
  }

  /**
   * Loads the image to show as the drop-down value.
   */
  protected Icon getImageIcon(String iconName)
  {
    if (iconName != null)
    {
      // Icons are loaded from the classpath under /icons/. A missing resource gives a null URL,
      // and ImageIcon's constructor fails on it.
      return new ImageIcon(getClass().getResource("/icons/" + iconName));
    }
    else
    {
      return null;
    }
  }

  // ************** Custom key listener for JTextField ***************
  private class TCEEKeyListener extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      int key = e.getKeyCode();

      if (key == KeyEvent.VK_ENTER)
      {
        setValue();
      }
      else if(key == KeyEvent.VK_TAB)
      {
        // Tab moves the selection one column to the right before committing. It uses the editing
        // row and column from before the edit stops.
        m_table.changeSelection(m_table.getEditingRow(), m_table.getEditingColumn() + 1,
            false, false);
        setValue();
      }
      else if (key == KeyEvent.VK_ESCAPE)
      {
        // Cancel the editing
        TableCellEnumEditor.this.fireEditingCanceled();
      }
    }

  }

  private class TCEEFocusListener extends FocusAdapter
  {
    public void focusLost(FocusEvent e)
    {
      // Losing focus commits the value, unless this edit has already ended or focus only moved
      // to another window.
      if (e.isTemporary() || m_table.getCellEditor() != TableCellEnumEditor.this)
        return;
      setValue();
    }
  }
}
