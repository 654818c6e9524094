/*
 * Builds the grid's cell editors from one set of localizer, formats and locale, fixed by the
 * constructor; each getter passes them to a new editor instance per call.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.common.i18n.StringLocalizer;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;

/** Editor factory of the grid whose cells span an available and an allocated value. */
public class MultiSpanEditorFactory implements EditorFactory
{
    private final StringLocalizer m_localizer;
    private final DateFormat m_dateFormat;
    private final NumberFormat m_numberFormat;
    private final String m_calendarFormat;
    private final String m_showMinutes;
    private final Locale m_requestorLocale;

    public MultiSpanEditorFactory(StringLocalizer localizer, DateFormat dateFormat, NumberFormat numberFormat,
        String calendarFormat, String showMinutes, Locale requestorLocale)
    {
        m_localizer = localizer;
        m_dateFormat = dateFormat;
        m_numberFormat = numberFormat;
        m_calendarFormat = calendarFormat;
        m_showMinutes = showMinutes;
        m_requestorLocale = requestorLocale;
    }

    public TableCellEditor getDateEditor()
    {
        // The calendar format becomes the editor's time format, and the minutes flag goes through
        // Boolean.parseBoolean, so only "true" in any letter case shows minutes; null or any other
        // text hides them.
        return new RsrcPlanDateEditor(m_localizer, m_dateFormat, m_calendarFormat,
            Boolean.parseBoolean(m_showMinutes), m_requestorLocale);
    }

    public TableCellEditor getBooleanEditor()
    {
        return new DefaultCellEditor(new JCheckBox());
    }

    public TableCellEditor getResourceRoleCellEditor()
    {
        // Role and status cells both get a PickListEditor, a new one per call, built from the
        // localizer alone.
        return new PickListEditor(m_localizer);
    }

    public TableCellEditor getStatusCellEditor()
    {
        return new PickListEditor(m_localizer);
    }

    public TableCellEditor getQtyEditor()
    {
        // The quantity, percent and spread editors all receive the same NumberFormat instance.
        return new QtyCellEditor(m_localizer, m_numberFormat);
    }

    public TableCellEditor getPercentEditor()
    {
        return new PercentCellEditor(m_localizer, m_numberFormat);
    }

    public TableCellEditor getSpreadCellEditor()
    {
        return new SpreadCellEditor(m_localizer, m_numberFormat);
    }
}
