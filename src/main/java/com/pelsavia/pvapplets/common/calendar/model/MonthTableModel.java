package com.pelsavia.pvapplets.common.calendar.model;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * This class is the model for the month main panel table,
 * where the cell values of each calendar month are saved in a two-dimensional array.
 * The purpose is not for the model actually holding data. The purpose is to hold what month days are in which rows and
 * columns.
 */
public class MonthTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 3992048947745715728L;
    String[] weekdayNames;
    /**
     * Six weeks of seven days covers any month. A 31-day month whose first day falls in the last
     * column fills 1 + 7 + 7 + 7 + 7 + 2 cells over six rows.
     */
    Object[][] cellValues = new Object[6][7];
    String[] columnNames = new String[7];

    //
    // This is the cell that holds the day of month that was selected;
    // it is the selected value.
    //
    private int m_rowSelected;
    private int m_colSelected;

    //
    // This is the row and col values for the first day of the month.
    //
    private int m_rowAtFirstDayOfMonth;
    private int m_columnAtFirstDayOfMonth;

    /**
     * The constructor takes in a Calendar object and extracts the first day of the week from it.
     *
     * @param cal    Calendar object
     * @param locale locale used to get the weekdays.
     */
    public MonthTableModel(Calendar cal, Locale locale) {
        int firstDayOfWeek = cal.getFirstDayOfWeek();

        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);

        // getShortWeekdays is indexed by Calendar.SUNDAY (1) through SATURDAY (7), so index 0 is
        // never read.
        weekdayNames = dateFormatSymbols.getShortWeekdays();
        int index = 0;
        // Rotates the names so column 0 is the calendar's first day of week. With MONDAY (2), the
        // first loop takes indexes 2..7 (Mon..Sat) and the second takes index 1 (Sun).
        for (int i = firstDayOfWeek - 1; i < 7; ++i) {
            columnNames[index++] = weekdayNames[i + 1];
        }
        for (int i = 0; i < firstDayOfWeek - 1; ++i) {
            columnNames[index++] = weekdayNames[i + 1];
        }

        //
        // Reset the table with the new calendar information.
        //
        resetMonthDays(cal);
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * update the sub table of the month panel by providing a Calendar object.
     * The method retrieves the value of the selected date's day of month and the first day of week,
     * set the day of month to 1, calculate the day of week for the day of month 1, check the "valid" month date
     * (where the cell shows day of month, rather than an empty string) by comparing current date and first day of
     * next month, set the rowSelected and columnSelected for the selected day of month,
     * and set the cell value to current date; and set the calendar to next day of month by
     * add current date by one day. Also keep track of the first day of the month, set flag firstTime
     *
     * @param cal current calendar object.
     */
    public final void resetMonthDays(Calendar cal) {
        // Works on a clone so the caller's calendar is not moved.
        Calendar tmpCalendar = (Calendar) cal.clone();
        int selectDate = tmpCalendar.get(Calendar.DATE);
        int firstDayOfWeek = tmpCalendar.getFirstDayOfWeek();
        tmpCalendar.set(Calendar.DATE, 1);

        //
        // Column of the first day of the month, relative to the locale's first day of week
        //
        int firstDay = tmpCalendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
        // With Monday first and the 1st on a Sunday, 1 - 2 = -1 becomes 6, the last column. The
        // 1st therefore always sits in row 0.
        if (firstDay < 0) {
            firstDay += 7;
        }
        int dateOfMonth = 1;
        // Adding a month to day 1 always lands on day 1, so going back returns to the same date.
        // The bound is the first instant of the next month.
        tmpCalendar.add(Calendar.MONTH, 1);
        Date firstDayInNextMonth = tmpCalendar.getTime();
        tmpCalendar.add(Calendar.MONTH, -1);

        boolean breakout = false;
        boolean firstTime = true;
        // Clears cells left over from a longer or differently aligned previous month. Cells after
        // the last day stay empty once the loop breaks.
        initializeEmptyRows();
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {

                if (i == 0 && j < firstDay) {
                    //
                    // Cells before the first day of the month stay empty
                    //
                    setValueAt("", i, j);
                } else {

                    // selectDate is a day of this month, so some cell always matches it.
                    if (selectDate == dateOfMonth) {
                        m_rowSelected = i;
                        m_colSelected = j;
                    }

                    if (firstTime) {
                        m_rowAtFirstDayOfMonth = i;
                        m_columnAtFirstDayOfMonth = j;
                        firstTime = false;
                    }
                    // Days are stored as strings; getCurrentDayOfMonth and isCellValidDayOfMonth
                    // rely on this.
                    setValueAt(String.valueOf(dateOfMonth++), i, j);

                    //
                    // Go to next day of the month
                    //
                    tmpCalendar.add(Calendar.DATE, 1);
                }

                //
                // If the next month is reached we are done
                // otherwise continue.
                //
                Date day = tmpCalendar.getTime();

                if (!day.before(firstDayInNextMonth)) {
                    breakout = true;
                    break;
                }
            }
            if (breakout) {
                break;
            }
        }
    }

    private void initializeEmptyRows() {
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                setValueAt("", i, j);
            }
        }
    }

    @Override
    public int getRowCount() {
        return cellValues.length;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        cellValues[row][col] = value;
        // Fires one event per cell, 42 for each reset.
        fireTableCellUpdated(row, col);
    }

    @Override
    public Object getValueAt(int row, int col) {
        return cellValues[row][col];
    }

    public int getRowSelected() {
        return m_rowSelected;
    }

    public int getColSelected() {
        return m_colSelected;
    }

    public int getCurrentDayOfMonth() {

        // Stays -1 when the selected cell is empty and cannot be parsed.
        int dayOfMonth = -1;

        try {
            dayOfMonth = Integer.parseInt((String) getValueAt(m_rowSelected, m_colSelected));
        } catch (Exception ex) {
            //
            // Nothing to be done just need to catch it.
            //
        }

        return dayOfMonth;
    }

    public int getRowForFirstDay() {
        return m_rowAtFirstDayOfMonth;
    }

    public int getColumnForFirstDay() {
        return m_columnAtFirstDayOfMonth;
    }

    /**
     * Determine if the user has selected the cell with the day of month value.
     * If the getValueAt in the row and col is empty string, the day of month value is invalid,
     * otherwise it is valid.
     *
     * @param row row number of selected cell in the MonthTableModel
     * @param column column number of selected cell in the MonthTableModel
     * @return whether the selected cell is a cell that has a day of month value in it.
     */
    public boolean isCellValidDayOfMonth(int row, int column) {
        // Every cell holds a string once the constructor returns, so only out-of-range indexes,
        // negative ones included, reach the catch.
        try {
            String date = (String) getValueAt(row, column);
            if (!date.equals("")) {
                return true;
            }
            return false;
        } catch (ArrayIndexOutOfBoundsException ex) {
            return false;
        }
    }

    public void setCurrentSelectedDate(int row, int column) {
        m_rowSelected = row;
        m_colSelected = column;
    }

    public void setFirstDayOfMonthAsSelected() {
        m_rowSelected = m_rowAtFirstDayOfMonth;
        m_colSelected = m_columnAtFirstDayOfMonth;
    }
}
