/*
 * Spins a year within the given bounds, starting at the current year. It keeps its own year copy,
 * which the three-argument setValue updates before passing the value on and firing a year property
 * change with the old and new values.
 */
package com.pelsavia.pvapplets.common.calendar;

import java.util.Calendar;

import javax.swing.SwingConstants;

public class YearChooser extends SpinField {

	private static final long serialVersionUID = -5795028854096866427L;
	private int year;

	public YearChooser() {
        Calendar calendar = Calendar.getInstance();
		textField.setHorizontalAlignment(SwingConstants.RIGHT);
		setMinimum(1975);
		setMaximum(2099);
		setValue(calendar.get(Calendar.YEAR));
	}

	public YearChooser(int lowerYearBoundary, int upperYearBoundary) {
        Calendar calendar = Calendar.getInstance();
		textField.setHorizontalAlignment(SwingConstants.RIGHT);
		setMinimum(lowerYearBoundary);
		setMaximum(upperYearBoundary);
		setValue(calendar.get(Calendar.YEAR));
	}

	public void setYear(int newYear)
	{
		super.setValue(newYear);
	}
	
	@Override
	public int getYear() {
		return year;
	}
	
	/**
	 * Reads the inherited value and stores it only if it lies within 1975 to 2099, whatever bounds
	 * the second constructor set. Out of range, year is left unchanged and false is returned.
	 */
	public boolean validateYear() {
		int validYear = super.getYear();
		if (validYear < 1975) {
			return false;
		}
		else if (validYear > 2099) {
			return false;
		}
		year = validYear;
		return true;
	}

    @Override
    protected void setValue(int newValue, boolean updateTextField, boolean updateScrollbar)
    {
        int oldYear = year;
    	year = newValue;
        super.setValue(newValue, updateTextField, updateScrollbar);    	
        firePropertyChange( "year", oldYear, year );
    }/*setValue*/
}
