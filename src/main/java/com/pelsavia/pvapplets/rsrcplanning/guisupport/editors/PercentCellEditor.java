/*
 * Edits a whole-number percentage in a panel whose text field accepts only typed digits, backspace
 * and delete. Each edit start builds a fresh text field, fills it from the SpreadValues allocation
 * with its decimal places dropped, and registers this editor as its focus and key listener. Enter
 * or loss of focus stops editing. getCellEditorValue then turns blank text into null, a negative
 * number into the starting value, and unparseable text into 0.0.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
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

public class PercentCellEditor extends AbstractCellEditor implements FocusListener, KeyListener, TableCellEditor
{
	private static final long serialVersionUID = -2556467871194852987L;
	
	public static final int EDIT_CLICK_COUNT = 2;
	private StringLocalizer m_localizer = null;
	protected JLabel m_topLabel;
	/**
	 * Despite its name this is the editable field; it is replaced on every edit start.
	 */
	protected JTextField m_bottomLabel;	
	protected NumberFormat	m_numberFormat;
	protected Double m_initialDouble;
	protected boolean m_isPercentColumn = false;

	public PercentCellEditor(StringLocalizer localizer, NumberFormat numberFormat)
    {
        super();
        
        m_localizer = localizer;
        m_bottomLabel = new JTextField();
        
        
        m_topLabel = new JLabel();
        
        m_numberFormat = numberFormat;
    }


    /**
     * Blank text is returned as null before parsing, so clearing the field yields null rather than
     * 0.0.
     */
    public Object getCellEditorValue()
    {
    	String strVal=m_bottomLabel.getText().trim();
    	try
    	{
   			if (strVal.length() == 0)
				return null;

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
    	// A new field per edit means the listeners added below go to this field only, never to one
    	// from an earlier edit.
    	m_bottomLabel=new JTextField();
    	SpreadValues spreadValues = (SpreadValues)value;

    	int hAlign = SwingConstants.RIGHT;
    	
    	m_topLabel.setHorizontalAlignment(hAlign);
    	
        m_bottomLabel.setBorder(UIManager.getBorder("Table.editCellBorder"));
    	m_bottomLabel.setFont(m_bottomLabel.getFont().deriveFont(Font.BOLD));

    	m_bottomLabel.setHorizontalAlignment(hAlign);
    	// Zero shows as an empty field. Other values are cut to an int, so 37.8 shows as "37" and
    	// commits as 37.0 unless retyped.
    	if (spreadValues.getAllocatedValue() == 0.0)
    	{
    		m_bottomLabel.setText("");
    	} else {
    		//Remove any decimal places
    		m_bottomLabel.setText(Integer.toString((int)spreadValues.getAllocatedValue()));
    	}

    	m_bottomLabel.setToolTipText(m_localizer.getLocalString("lbl.percent_entry.tooltip"));
    	m_bottomLabel.addFocusListener(this);
    	m_bottomLabel.addKeyListener(this);

    	m_initialDouble = spreadValues.getAllocated();
    	m_bottomLabel.selectAll();
    	
    	JMultiSpanPanel cellContainer = new JMultiSpanPanel(new FlowLayout());
    	int numRows = 1;
    	// The top label is added above the field only when the grid has availability data, which
    	// makes the layout two rows.
    	if (RsrcPlanContext.getInstance().getGridModel().getHasAvailabilityData()) {
    		numRows = 2;
        	cellContainer.add(m_topLabel);
    	}

    	cellContainer.setLayout(new GridLayout(numRows,1));
    	cellContainer.addEditableField(m_bottomLabel);

    	cellContainer.setBackground(UIManager.getColor("Table.selectionBackground"));
    	cellContainer.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
    	
    	// Focus is requested after the table has installed the panel.
    	SwingUtilities.invokeLater(new Runnable() {
    		public void run() { 
    			m_bottomLabel.requestFocus();
    		}
    	});
    	
        return cellContainer;
    }

    public boolean isCellEditable(EventObject event)    {
        if (event instanceof MouseEvent)    {
            // Only edit on 2nd click...
            return ((MouseEvent)event).getClickCount() >=
                                                   EDIT_CLICK_COUNT;
        }

        return true;
    }
    
    public void focusGained(FocusEvent evt) {}

    public void focusLost(FocusEvent evt)
    {
    	m_bottomLabel.removeFocusListener(this);
    	
    	stopCellEditing();
    }

	   public void keyPressed(KeyEvent e)	{
			if ( e.getKeyCode() == KeyEvent.VK_ENTER )
				stopCellEditing();
	   } 

	   public void keyReleased(KeyEvent ke) {} 

	   /**
	    * Rejected characters, such as '.' or '-', beep and are consumed so they never reach the
	    * field; this is why typed entries stay non-negative whole numbers.
	    */
	   public void keyTyped(KeyEvent ke) {
	      char c = ke.getKeyChar(); 
	      if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
	    	  Toolkit.getDefaultToolkit().beep();
	    	  //Don't allow the character to be set into the text field
	    	  ke.consume(); 
	      } 
	   } 
}
