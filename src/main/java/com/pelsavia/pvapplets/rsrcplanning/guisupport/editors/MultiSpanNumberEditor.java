/*
 * Edits a numeric allocation cell as a panel holding a bold text field, with an availability label
 * above it when the grid has availability data. getTableCellEditorComponent reads a SpreadValues
 * value, formats its available and allocated numbers with the shared NumberFormat, and remembers
 * the allocated value. getCellEditorValue later parses the field text back into a Double. Enter,
 * or the field losing focus, ends editing through stopCellEditing. The focus listener is attached
 * at each edit start and removed when focus is lost. A per-edit percent-column flag changes how
 * zero and blank values are shown and returned.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;

public class MultiSpanNumberEditor extends AbstractCellEditor implements FocusListener, TableCellEditor
{
	private static final long serialVersionUID = -7819870163459521137L;
	
	public static final int EDIT_CLICK_COUNT = 2;
	private StringLocalizer m_localizer = null;
	JLabel	m_availableLabel;
	JTextField	m_textField;
	
	/**
	 * Set by QtyCellEditor and never cleared here, so once set it stays true for that editor
	 * instance.
	 */
	boolean m_isQtyColumn = false;
	
	NumberFormat	m_numberFormat;
	
	JTable	m_table;

	/**
	 * Allocated value at edit start; returned instead of any negative entry.
	 */
	Double	m_initialDouble;
	
	boolean m_isPercentColumn = false;

	public MultiSpanNumberEditor(StringLocalizer localizer, NumberFormat numberFormat)
    {
        super();
        
        m_localizer = localizer;
        m_textField = new JTextField();
        m_textField.addKeyListener(new KeyAdapter() {
        	public void keyPressed(KeyEvent e)
        	{
    			if ( e.getKeyCode() == KeyEvent.VK_ENTER )
    				stopCellEditing();
        	}
        });
        
        m_availableLabel = new JLabel();
        
        m_numberFormat = numberFormat;
    }


    /**
     * Negative entries revert to the starting value, for example "-5" with a start of 8.0 gives
     * 8.0. Blank percent text gives null, and text that fails to parse, such as blank text outside
     * the percent column, falls through to 0.0.
     */
    public Object getCellEditorValue()
    {
    	String strVal=m_textField.getText().trim();
    	try 
    	{
			if (m_isPercentColumn && strVal.length() == 0)
			{
				return null;
			}
			Number editedValue = m_numberFormat.parse(strVal);
    		if ( editedValue.doubleValue() < 0.0 )
    			return m_initialDouble;
    		return editedValue.doubleValue();
		}
		catch (Exception ex) {}
		
		return 0.0;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                              boolean isSelected,
                                              int row, int column)
    {
    	m_table = table;
    	
    	// The flag is set afresh on each edit start, so the percent behaviour applies only while
    	// the percent column is being edited.
    	m_isPercentColumn = (column == AbstractTreeItem.COLUMN_INDEX_PERCENT);
    	
    	SpreadValues spreadValues = (SpreadValues)value;

    	int hAlign = SwingConstants.RIGHT;
    	
    	String availableFormattedText = "";
    	if (null != spreadValues.getAvailable()) {
			availableFormattedText = m_numberFormat.format(spreadValues.getAvailableValue());
    	}
    	// In the quantity column the label stays empty but still takes its row, and its font is
    	// made bold.
    	m_availableLabel.setText(m_isQtyColumn ? "" : availableFormattedText);
    	if (m_isQtyColumn)
    		m_availableLabel.setFont(m_availableLabel.getFont().deriveFont(Font.BOLD));
    		
    	// A selected cell wins over the negative colour, so a negative availability is shown in
    	// white while the cell is selected.
    	if (isSelected) {
    		m_availableLabel.setForeground(Color.WHITE);
    	} else if (null != spreadValues.getAvailable() && spreadValues.getAvailableDouble() < 0.0) {
    		m_availableLabel.setForeground(UIConstants.NEGATIVE_VALUE_COLOR);
    	} else {
    		Color availFontColor = UIManager.getColor("Menu.disabledForeground");
    		m_availableLabel.setForeground(availFontColor);
    	}
    			
    	m_availableLabel.setHorizontalAlignment(hAlign);
    	
        m_textField.setBorder(UIManager.getBorder("Table.editCellBorder"));
    	m_textField.setFont(m_textField.getFont().deriveFont(Font.BOLD));
    	
    	m_textField.setHorizontalAlignment(hAlign);
    	// A zero percent shows as an empty field rather than "0". If it is committed unchanged,
    	// getCellEditorValue returns null for it, not 0.0.
    	if (m_isPercentColumn && spreadValues.getAllocatedValue() == 0.0)
    	{
    		m_textField.setText("");
    	}
    	else
    	{
    		m_textField.setText(m_numberFormat.format(spreadValues.getAllocatedValue()));
    	}
    	m_textField.setToolTipText(m_localizer.getLocalString("lbl.units_entry.tooltip"));
    	// Added on each edit start. focusLost removes it again, so listeners do not build up
    	// across edits.
    	m_textField.addFocusListener(this);
    	m_initialDouble = spreadValues.getAllocated();
    	m_textField.selectAll();
    	
    	
    	JMultiSpanPanel cellContainer = new JMultiSpanPanel(new FlowLayout());
    	int numRows = 1;
    	// With availability data the grid gets two rows, label over field; otherwise the field
    	// fills a single row.
    	if (RsrcPlanContext.getInstance().getGridModel().getHasAvailabilityData()) {
    		numRows = 2;
        	cellContainer.add(m_availableLabel);
        	
        	if (table!=null){
        		TreeTable treetable = (TreeTable)table;
        		GridRow oRow = (GridRow)treetable.getRowAt(row);
        		AbstractTreeItem item=oRow.getTreeItem();
        		RPGridRsrcRow rsrcrow = item.getCurrentRsrcRow();
        		String resourceId = rsrcrow.getResourceId();
        		// The row's resource has no id, so no availability figure is shown for it.
        		if (resourceId == null || resourceId.length() <=0){
        			m_availableLabel.setText(null);
        		}
        	}

    	}

    	cellContainer.setLayout(new GridLayout(numRows,1));
    	cellContainer.addEditableField(m_textField);

    	cellContainer.setBackground(UIManager.getColor("Table.selectionBackground"));
    	cellContainer.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
    	
    	// Deferred so focus is requested after the table has placed the returned panel.
    	SwingUtilities.invokeLater(new Runnable() {
    		public void run() { 
    			m_textField.requestFocus();
    		}
    	});
    	
        return cellContainer;
    }

    /**
     * Mouse edits need at least a double click; keyboard and other events start editing at once.
     */
    public boolean isCellEditable(EventObject event)
    {
        if (event instanceof MouseEvent)
        {
            // Only edit on 2nd click...
            return ((MouseEvent)event).getClickCount() >=
                                                   EDIT_CLICK_COUNT;
        }

        return true;
    }
    
    public void focusGained(FocusEvent evt) {}

    /**
     * Removing the listener first keeps this editor from reacting again to focus changes during
     * stopCellEditing.
     */
    public void focusLost(FocusEvent evt)
    {
    	m_textField.removeFocusListener(this);
    	
   		stopCellEditing();
    }
}
