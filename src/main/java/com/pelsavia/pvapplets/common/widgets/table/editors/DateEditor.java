/*
 * Edits date cells of a table through a text field plus a button that opens a date popup. Typed
 * text is committed on Enter or Tab after parsing with the user's formatter, a popup pick commits
 * straight away, and Escape cancels. m_currentValue holds the PVDateType for the cell being
 * edited, while the inherited m_value holds what is committed. The format settings, popup and
 * focus listeners are set up only when a user is given.
 */
package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.DateValidator;
import com.pelsavia.pvapplets.common.celleditor.BaseDateEditor;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import com.pelsavia.pvapplets.common.preferences.ArrowIcon;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class DateEditor extends BaseDateEditor
{

    private static final long serialVersionUID = -3501109180949467174L;

    private User m_user;
    private Locale m_locale;;
    private StringLocalizer m_localizer;

	protected PVDateType m_currentValue;

    public DateEditor(User user, Locale requestorLocale, StringLocalizer localizer)
    {
    	super(requestorLocale);
    	m_user = user;
    	m_locale = requestorLocale;
    	m_localizer = localizer;
    	if(m_user != null){
	    	try
	    	{
	    		setTimeFormat(user.getRawString(UserDef.FLD_DateTimeFormatType));
	    		setShowMinutes(user.getRawBoolean(UserDef.FLD_DateShowMinutes));
	    		setLocalizer(localizer);
	            initDatePopup();
	            m_textfield.setEditable(true);
	            m_textfield.addFocusListener(new DEFocusListener());
	            // handles clicking on panel but not on textfield
	            m_panel.setFocusable(true);
	            m_panel.addFocusListener(new PanelFocusListener());
	    	}
	    	catch ( PhoenixException e )
	    	{
	    		// Reading the user's format fields can throw PhoenixException; it is rethrown
	    		// unchecked so construction fails at once.
	    		throw new RuntimeException(e.getMessage(), e);
	    	}
    	}
    }
    

	public PDateTimePopup createDateTimePopup()
	{
			try
			{
				// Any exception, including one from a missing user, falls back to a popup without
				// the user's week start day.
				return new PDateTimePopup(getRequestorLocale(), m_user.getFormatter().getWeekStartDay());
			}
			catch (Exception e)
			{
				return new PDateTimePopup(getRequestorLocale());
			}
	}
    
	/**
	 * {@inheritDoc}
	 */  
	public Component getTableCellEditorComponent(JTable table, 
	                                             Object value,
	                                             boolean isSelected,
	                                             int row,
	                                             int column)
	{
	
			m_textfield.setBackground(Color.WHITE);
			if(value != null)
			{
				m_currentValue = (PVDateType) value;
				m_textfield.setText(m_currentValue.getValueAsFormattedDateString());
			}
			else
			{
				// A null cell gets a PVDateType when there is a user to format it; without a user
				// m_currentValue stays null, and keyPressed then treats the date as not nullable.
				m_currentValue = m_user != null ? new PVDateType(m_user.getFormatter(), null) : null;
				m_textfield.setText("");
			}

			m_button.setText("");
			m_button.setMargin(new Insets(2, 2, 2, 2));
			m_button.setIcon(new ArrowIcon(ArrowIcon.DOWN_KEY, 10, 1, 2));
			if (getLocalizer() != null)
				m_button.setToolTipText(getLocalizer().getLocalString("lbl.date_select.tooltip")); //$NON-NLS-1$

			Date date = m_currentValue != null ? m_currentValue.getDate() : null;
			if (date != null)
				getDateTimePopup().setDate(date);
					
	       
	        // The base setValue gets the raw cell value, and a non-null value then replaces the
	        // formatted text with its own toString form.
	        this.setValue(value);
	        if(value != null)
	        	this.m_textfield.setText(value.toString());
	      
	        return this.m_panel;
	    }
	    
	    @Override
	    public void keyPressed(KeyEvent e)
	    {
	    	int key = e.getKeyCode();
	    	String date;
    		Date formattedDate;
	    
	    	date = this.m_textfield.getText();
	    	// Only Enter, Tab and Escape act here.
	    	if ((key == KeyEvent.VK_ENTER) || (key == KeyEvent.VK_TAB))
	    	{
	    		if (this.m_textfield.getText().equals(""))
	    		{
	    			// Empty text clears the date only if it is nullable; with m_currentValue null,
	    			// as when there is no user, it counts as not nullable and an error is shown.
	    			if (m_currentValue != null && m_currentValue.isNullable())
	    			{
	    				m_currentValue.setValue(null);
	    				m_value = "";
	    				fireEditingStopped();
	    			}
	    			else
	    			{
						JOptionPane.showMessageDialog( m_panel, m_localizer.getLocalString("gantt.message.invaliddate2") );
	    			}
	    		}
	    		else
	    		{
		    		// A null result is treated as unparsable text and leads to a message naming
		    		// the text and the user's date format; if that message cannot be built, a
		    		// generic one is shown, and the editor stays open either way.
		    		formattedDate = DateValidator.parse(date, m_user.getFormatter(), m_locale); //$NON-NLS-1$
		    		
		    		if (formattedDate == null)
		    		{
		    			try
						{
							String message = m_localizer.getFormattedLocalString("gantt.message.invaliddate", new String[]{date, m_user.getFormatter().getDateFormatString()} ); //$NON-NLS-1$
							JOptionPane.showMessageDialog( m_panel, message);
						}
						catch ( PhoenixException pe )
						{
							JOptionPane.showMessageDialog( m_panel, m_localizer.getLocalString("gantt.message.invaliddate2") );
						}
		    			
		    		}
		    		else
		    		{
		    			m_currentValue.setValue(formattedDate);
	    				try
						{
	    					// The committed value is the formatter's string for the parsed date,
	    					// not the text as typed.
	    					m_value = m_user.getFormatter().dateToString(formattedDate);
						}
	    				// ignored; the previous value is kept
						catch ( PhoenixException pe ) {};
		    			fireEditingStopped();
		    		}
	    		}
	    	}
		    else if (key == KeyEvent.VK_ESCAPE)
		    {
		    	fireEditingCanceled();
		    }
	    }
	
		public void actionPerformed(ActionEvent e)
		{
			
			Date value = null;
	    	if(e.getSource() == getDateTimePopup()){
	    		// The popup sends the chosen date as epoch milliseconds in the action command.
	    		value = new Date(Long.parseLong(e.getActionCommand()));
	    		// The editor listens to the popup only from opening it with the button until a
	    		// pick, so each pick reaches this editor once.
	    		getDateTimePopup().removeActionListener(this);
	    	} else if (e.getSource() == m_button){    		
	    		getDateTimePopup().addActionListener(this);
	    		getDateTimePopup().showPopup( m_button );
	    	} else {	// click on anywhere else outside of a date will cancel the edit
	    		fireEditingCanceled();
	    	}		
			
	    	if (value != null) {
	    		if (m_user != null) {
	    			m_value =  new PVDateType(m_user.getFormatter(), value);
	    		}
	    		// Without a user m_value is not replaced, so the text shows whatever m_value
	    		// already held.
	    		m_textfield.setText(m_value.toString());
	    		this.fireEditingStopped();
	    	}
		}
	
	private class DEFocusListener extends FocusAdapter
	{
		@Override
		public void focusGained(FocusEvent e)
		{
			// Selecting all on focus lets typing replace the whole date.
			m_textfield.selectAll();
		}
	}
	
	private class PanelFocusListener extends FocusAdapter
	{
		@Override
		public void focusGained(FocusEvent e)
		{
			m_textfield.requestFocus();
		}
	}
}
