/*
 * Edits date fields in a Gantt table. It builds on BaseDateEditor's panel, which holds a text
 * field and a drop-down button that opens a date/time popup. The constructor takes the session
 * user's date-time format and minute setting. getTableCellEditorComponent loads the row's
 * PVDateType, fetches a default date from the edit rules when the cell is empty, points the popup
 * at the date and records whether the field may be null. A value is committed either by typing and
 * pressing Enter or Tab, which keyPressed parses, or by picking a date in the popup, which
 * actionPerformed handles. Escape cancels.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.guisupport.common.DateValidator;
import com.pelsavia.pvapplets.common.celleditor.BaseDateEditor;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import com.pelsavia.pvapplets.common.preferences.ArrowIcon;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class DateEditor extends BaseDateEditor
{
    
    private static final long serialVersionUID = 326805816931825876L;

    protected final GanttContext m_context;

	protected PVDateType m_currentValue;

    protected Date m_defaultValue;

    protected User m_user;

    protected boolean m_nullable;

    /**
     * Reads the locale, date-time format, minute display and localizer from the Gantt context's
     * session, then builds the popup and wires the focus listeners.
     */
    public DateEditor(GanttContext context)
    {
        super(context.getSession().getRequestorLocale());
        
        try
        {
            m_user = context.getSession().getUserObject();
            setTimeFormat(m_user.getRawString(UserDef.FLD_DateTimeFormatType));
            setShowMinutes(m_user.getRawBoolean(UserDef.FLD_DateShowMinutes));
            
            setLocalizer(context.getLocalizer());
      	
            initDatePopup();
            
            m_context = context;

            m_textfield.setEditable(true);
            m_textfield.addFocusListener(new DEFocusListener());
            
            m_panel.setFocusable(true);
            m_panel.addFocusListener(new PanelFocusListener());
        }
        catch (PhoenixException e)
        {
            // The checked PhoenixException from reading user settings is rethrown unchecked, so
            // the constructor declares no exceptions.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public PDateTimePopup createDateTimePopup()
    {
        try
        {
            // The popup's week start day comes from the session formatter; if that lookup throws,
            // the popup is built from the locale alone.
            return new PDateTimePopup(getRequestorLocale(), m_context.getSession().getFormatter().getWeekStartDay());
        }
        catch (Exception e)
        {
            return new PDateTimePopup(getRequestorLocale());
        }
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        IlvJTable ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn) ilvTable.getTableColumn(column);
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
        FieldValueInfo valueInfo = (FieldValueInfo) value;
        // The cell value must be a FieldValueInfo wrapping a PVDateType, or null.
        m_currentValue = (PVDateType) valueInfo.getObject();
        m_textfield.setBackground(Color.WHITE);
        try
        {
            // Table font and colour are optional: null values keep the current styling, and any
            // exception while reading them is ignored.
            Font font = m_context.getTableFont();
            Color fontColor = m_context.getTableFontColor();
            if (font != null)
            {
                m_textfield.setFont(m_context.getTableFont());
            }
            if (fontColor != null)
            {
                m_textfield.setForeground(m_context.getTableFontColor());
            }
        }
        catch (Exception e)
        {
        }

        if (m_currentValue == null || m_currentValue.getDate() == null)
        {
            // The default is looked up per field name and tree node, and is used only to seed the
            // popup when the cell has no date.
            m_defaultValue = (Date) m_context.getEditRules().getDefaultValue(valueInfo.getFieldName(), node);
        }

        if (m_currentValue != null)
        {
            m_textfield.setText(m_currentValue.getValueAsFormattedDateString());
            
        }
        else
        {
            // An empty PVDateType is created so that keyPressed can always call setValue on
            // m_currentValue, even for a cell that had no value.
            m_currentValue = new PVDateType(m_context.getSession().getFormatter(), (Date) null);
            m_textfield.setText("");
        }

        m_button.setText("");
        m_button.setMargin(new Insets(2, 2, 2, 2));
        m_button.setIcon(new ArrowIcon(ArrowIcon.DOWN_KEY, 10, 1, 2));
        m_button.setToolTipText(m_context.getLocalizer().getLocalString("lbl.date_select.tooltip"));


        Date date = m_currentValue.getDate();
        if (date == null)
        {
            date = m_defaultValue;
        }

        // The popup opens on the stored date or, if there is none, on the default date.
        getDateTimePopup().setDate(date);

        setValue(value);
        // The text field ends up showing value.toString(), which replaces the text set a few lines
        // above.
        m_textfield.setText(value.toString());

        // determine if it is nullable
        // if it is not nullable, a message is shown when the user
        // attempts to enter a null value.
        FieldDef def = valueInfo.getFieldDef();
        m_nullable = true;
        // A field with no definition counts as nullable.
        if (def != null && def.isNotNull())
        {
            m_nullable = false;
        }
        
        return m_panel;
    }

    /**
     * Only Enter, Tab and Escape are handled. Empty text commits null only for nullable fields.
     * For other fields, and for text that fails to parse, a message is shown and editing stays
     * open, so the user can correct the entry.
     */
    public void keyPressed(KeyEvent e)
    {
        int key = e.getKeyCode();
        String date = m_textfield.getText();

        if (key == KeyEvent.VK_ENTER || key == KeyEvent.VK_TAB)
        {
            if (m_textfield.getText().equals("")) // no date-string entered
            {
                if (m_nullable) // if nullable, user wants to enter a null
                {
                    m_currentValue.setValue(null);
                    fireEditingStopped();
                }
                else
                // otherwise, we report invalid date
                {
                    JOptionPane.showMessageDialog(m_panel, m_context.getLocalizer().getLocalString(
                            "gantt.message.invaliddate2"));
                }
            }
            else
            {
                // The text is parsed with the user's formatter and the context locale; a null
                // result means the text could not be read as a date.
                Date formattedDate = DateValidator.parse(date, m_user.getFormatter(), m_context.getLocale());
                if (formattedDate == null)
                {
                    try
                    {
                        // The message includes the entered text and the expected format pattern;
                        // if building it fails, the generic invalid-date message is shown instead.
                        String message = m_context.getLocalizer().getFormattedLocalString(
                                "gantt.message.invaliddate",
                                new String[] { date, m_user.getFormatter().getDateFormatString() });
                        JOptionPane.showMessageDialog(m_panel, message);
                    }
                    catch (PhoenixException pe)
                    {
                        JOptionPane.showMessageDialog(m_panel, m_context.getLocalizer().getLocalString(
                                "gantt.message.invaliddate2"));
                    }
                }
                else
                {
                    m_currentValue.setValue(formattedDate);
                    // m_value is set to a new PVDateType with the parsed date, and m_currentValue
                    // is updated as well, before editing stops.
                    m_value = new PVDateType(m_context.getSession().getFormatter(), formattedDate);
                    fireEditingStopped();
                }
            }
        }
        else if (key == KeyEvent.VK_ESCAPE)
        {
            fireEditingCanceled();
        }
    }

    /**
     * There are three event sources. The button attaches this editor to the popup and shows it. A
     * popup event carries the chosen date. Any other source cancels the edit. The listener is
     * removed once a date is picked, so it is attached only while a popup opened from the button
     * is in use.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        Date value = null;
        if (e.getSource() == getDateTimePopup())
        {
            // The popup's action command holds the chosen time in epoch milliseconds; text that is
            // not a number would make Long.parseLong throw NumberFormatException.
            value = new Date(Long.parseLong(e.getActionCommand()));
            getDateTimePopup().removeActionListener(this);
        }
        else if (e.getSource() == m_button)
        {
            getDateTimePopup().addActionListener(this);
            getDateTimePopup().showPopup(m_button);
        }
        else
        {
            fireEditingCanceled();
        }

        if (value != null)
        {
            m_value = new PVDateType(m_context.getSession().getFormatter(), value);
            // The text field shows the new value before editing stops.
            m_textfield.setText(m_value.toString());

            fireEditingStopped();
        }
    }
    
    /**
     * Selecting all the text on focus means typing replaces the whole date rather than inserting
     * into it.
     */
    private class DEFocusListener extends FocusAdapter
    {
        public void focusGained(FocusEvent e)
        {
            m_textfield.selectAll();
        }
    }
    
    /**
     * Focus that lands on the panel is passed on to the text field, so the keyboard always reaches
     * the date text.
     */
    private class PanelFocusListener extends FocusAdapter
    {
        public void focusGained(FocusEvent e)
        {
            m_textfield.requestFocus(); 
        }
    }
    
}
