/*
 * Edits a date cell: the text field shows the cell's Date through the given format, the button
 * opens the date-time popup, and a choice in the popup becomes the new value and ends editing.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.celleditor.BaseDateEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/** Date cell editor of the grid: the button opens the date popup, the chosen Date becomes the value. */
public class RsrcPlanDateEditor extends BaseDateEditor
{
    private static final long serialVersionUID = 1L;

    private final DateFormat m_dateFormat;

    public RsrcPlanDateEditor(StringLocalizer localizer, DateFormat dateFormat, String timeFormat,
        boolean showMinutes, Locale requestorLocale)
    {
        super(requestorLocale);
        m_dateFormat = dateFormat;
        setLocalizer(localizer);
        setTimeFormat(timeFormat);
        setShowMinutes(showMinutes);
        // Runs last, after the localizer, time format and minutes flag are set.
        initDatePopup();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        m_value = value;
        // Any value that is not a Date, null included, shows an empty field while m_value still
        // keeps it.
        m_textfield.setText(value instanceof Date ? m_dateFormat.format((Date) value) : "");
        return m_panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == getDateTimePopup())
        {
            getDateTimePopup().removeActionListener(this);
            // The popup's action command holds the chosen time in milliseconds; the listener was
            // removed just before, so the popup reports to this editor again only after its button
            // is pressed.
            m_value = new Date(Long.parseLong(e.getActionCommand()));
            m_textfield.setText(m_dateFormat.format((Date) m_value));
            fireEditingStopped();
        }
        else if (e.getSource() == m_button)
        {
            getDateTimePopup().addActionListener(this);
            getDateTimePopup().showPopup(m_button);
        }
        else
            fireEditingCanceled();
    }
}
