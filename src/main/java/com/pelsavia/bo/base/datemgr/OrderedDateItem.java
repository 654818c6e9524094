package com.pelsavia.bo.base.datemgr;

import java.util.Date;

/**
 * A list of dated values kept in date order, as OrderedDateItemList implements it.
 */
public interface OrderedDateItem
{
    public void clear();

    public int getCount();

    public boolean isEmpty();

    public Date getMinDate();

    public Date getMaxDate();

    public Date getDate(int iIndex);

    public double getValue(int iIndex);

    public void setValue(int iIndex, double value);

    public double getValueByDate(Date date);

    public void setValueByDate(Date date, double value);

    public void addValueToDate(Date date, double value);

    /**
     * Returns an index into the list for the given date; the mode decides what happens when that
     * date is not present.
     */
    public int findDateItem(Date inputDate, int mode);
}
