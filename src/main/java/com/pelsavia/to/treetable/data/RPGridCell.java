/*
 * Holds one time-bucketed value of a tree-table grid: a Serializable data value (normally a
 * Double), an optional available value, and the week, month, spread-month and bucket start dates
 * that place it in time. It also carries a cell type, an action type, a financial period and a map
 * of ObjectId keys. The arithmetic methods read a missing or non-Double data value as 0 before
 * adding, so every sum is stored as a Double. The timescale constructor decides whether the bucket
 * date follows the week start or the month start.
 */
package com.pelsavia.to.treetable.data;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.to.common.FinancialPeriodTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RPGridCell
     implements java.io.Serializable, Cloneable
{
    static final long serialVersionUID = 7226253376957084572L;
//---------------------------------------------------------------------------
// Public member data
//---------------------------------------------------------------------------
    public final static String LS = System.getProperty("line.separator");

//---------------------------------------------------------------------------
// Protected  member data
//---------------------------------------------------------------------------
    protected CellActionType    actionType     = CellActionType.NO_OP;
    /**
     * With these defaults a new cell is a QUANTITY cell with a NO_OP action until a setter changes
     * it.
     */
    protected CellType          cellType       = CellType.QUANTITY;
    protected Serializable      dataValue      = null;
    protected Serializable      availableValue = null;
    protected java.util.Date    monthStartDate = null;
    protected FinancialPeriodTO financialPeriod;
    protected java.util.Date weekStartDate      = null;
    protected java.util.Date spreadMonthStartDate = null;
    /**
     * Start of the time bucket the cell belongs to: the week start for the WEEK timescale and the
     * month start otherwise; the no-argument constructor leaves it null.
     */
    private java.util.Date m_bucketStartDate;
    /**
     * Keyed by ObjectId.hashCodeLong() and left null until the first addKey.
     */
    protected Map<Long, ObjectId>  keyMap = null;
    /**
     * Transient, so it is not serialized and reads false on a deserialized cell.
     */
    protected transient boolean updated = false;

//---------------------------------------------------------------------------
// Constructor(s)
//---------------------------------------------------------------------------

    public RPGridCell()
    {
        // Sets the week and month starts to the current time, the value to 0 and updated to false;
        // the bucket start date stays null.
        init();
    }

    public RPGridCell(Calendar weekStartCal, Calendar monthStartCal)
    {
        // The two-calendar form always uses the WEEK timescale.
        this(TimescaleType.WEEK, weekStartCal, monthStartCal);
    }

    public RPGridCell(TimescaleType timescale, Calendar weekStartCal, Calendar monthStartCal)
    {
        // For WEEK, both the week and the bucket dates come from weekStartCal. For any other
        // timescale the bucket takes the month start, the week date stays null and weekStartCal is
        // never read. Unlike the no-argument constructor, this one does not call init.
        if (timescale == TimescaleType.WEEK)
        {
            setWeekStartDate(weekStartCal.getTime());
            setBucketStartDate(weekStartCal.getTime());
        }
        else
        {
            setBucketStartDate(monthStartCal.getTime());
        }
        setMonthStartDate(monthStartCal.getTime());
        // Starts at 0 so that later additions have a Double to add to.
        dataValue = Double.valueOf(0);
    }

//---------------------------------------------------------------------------
// Public methods
//---------------------------------------------------------------------------

    public boolean isUpdated()
    {
        return updated;
    }

    public void setUpdated(boolean p_updated)
    {
        updated = p_updated;
    }

    public void clear()
    {
        // Leaves a null value: getDataValue then returns null, while getDataValueDouble reports 0.
        dataValue = null;
    }

    public void init()
    {
        weekStartDate  = java.util.Calendar.getInstance().getTime();
        monthStartDate = java.util.Calendar.getInstance().getTime();
        dataValue      = Double.valueOf(0);
        updated        = false;
    }

    public void setCellActionType(CellActionType p_actionType)
    {
        actionType = p_actionType;
    }

    public CellActionType getCellActionType()
    {
        return actionType;
    }

    public void setCellType(CellType p_type)
    {
        cellType = p_type;
    }

    public CellType getCellType()
    {
        return cellType;
    }

    public void setDataValue(Serializable p_value)
    {
        dataValue = p_value;
    }
    public void setAvailableValue(Serializable p_value)
    {
        availableValue = p_value;
    }

    public void addDataValueDouble(double p_value)
    {
        double val = Double.valueOf(0).doubleValue();

        // A null or non-Double value makes the cast or the unboxing throw, and the empty catch
        // keeps val at 0, so the old value is dropped. Example: Double 3.0 plus 2.5 gives 5.5,
        // while a String value plus 2.5 gives 2.5.
        try
        {
            val = ((Double)dataValue).doubleValue();
        }
        catch (Exception ex)
        {
        }
        dataValue = Double.valueOf(val + p_value);
    }
    /** Adds the given cell's data value to this cell's. */
    public void add(RPGridCell p_cell)
    {
        // Goes through getDataValueDouble, so a non-Double value in p_cell adds 0.
        addDataValueDouble(p_cell.getDataValueDouble());
    }
    public void setDataValueDouble(double p_value)
    {
        dataValue = Double.valueOf(p_value);
    }
    public void setAvailableValueDouble(double p_value)
    {
        availableValue = Double.valueOf(p_value);
    }


    public Serializable getDataValue()
    {
        return dataValue;
    }
    public Serializable getAvailableValue()
    {
        // A missing available value reads as 0, unlike getDataValue, which can return null.
        return (availableValue != null) ? availableValue : Double.valueOf(0);
    }

    public Double getDataValueDouble()
    {
        // Any non-Double value, including null, reads as 0.
        return ((dataValue != null) && (dataValue instanceof Double)) ? (Double)dataValue : Double.valueOf(0);
    }
    public Double getAvailableValueDouble()
    {
        return ((availableValue != null) && (availableValue instanceof Double)) ? (Double)availableValue : Double.valueOf(0);
    }

    public void setMonthStartDate(java.util.Date p_monthStartDate)
    {
        monthStartDate = p_monthStartDate;
    }

    public java.util.Date getMonthStartDate()
    {
        return monthStartDate;
    }

    public java.util.Calendar getMonthStartCalendar()
    {
        // Builds a new Calendar on each call, so callers can move it without changing the stored
        // Date.
        java.util.Calendar ret = java.util.Calendar.getInstance();
        ret.setTime(monthStartDate);
        return ret;
    }

    public void setWeekStartDate(java.util.Date p_weekStartDate)
    {
        weekStartDate = p_weekStartDate;
    }

    public java.util.Date getWeekStartDate()
    {
        return weekStartDate;
    }

    public java.util.Calendar getWeekStartCalendar()
    {
        java.util.Calendar ret = java.util.Calendar.getInstance();
        ret.setTime(weekStartDate);
        return ret;
    }

    public FinancialPeriodTO getFinancialPeriod() {
        return financialPeriod;}

    public void setFinancialPeriod(FinancialPeriodTO period) {
        financialPeriod = period;}


    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        // super.clone already copies every field, including the bucket and spread-month dates and
        // the keyMap reference, which the clone then shares. The setter calls below assign the
        // same references again.
        RPGridCell ret = (RPGridCell)super.clone();

        ret.setCellActionType(actionType);
        ret.setCellType(cellType);
        ret.setDataValue(dataValue);
        ret.setAvailableValue(availableValue);
        ret.setMonthStartDate(monthStartDate);
        ret.setWeekStartDate(weekStartDate);
        ret.setFinancialPeriod(financialPeriod);
        return ret;
    }

    @Override
    public String toString()
    {
        StringBuilder ret = new StringBuilder(64);

        ret.append("action type : ").append(actionType.getTypeString()).append(LS);
        ret.append("cell type : ").append(cellType.getTypeString()).append(LS);
        ret.append("Available : ").append(availableValue).append(LS);
        ret.append("data : ").append(dataValue).append(LS);
        ret.append("month start date : ").append(monthStartDate).append(LS);
        ret.append("week start date : ").append(weekStartDate).append(LS);
        ret.append("financial period : ").append(financialPeriod).append(LS);

        return ret.toString();
    }

    /**
     * Unlike addDataValueDouble, this adds only when the other cell holds exactly a Double;
     * otherwise this cell's value is left unchanged, except that null becomes 0.
     */
    protected void addCellValue(RPGridCell cell)
    {
        // Always add the value of the cell instead of just changing it
        if (dataValue == null)
        {
            dataValue = Double.valueOf(0);
        }

        if(cell.getDataValue() != null)
        {
             if (cell.getDataValue().getClass().equals(Double.class))
             {
                 // getDataValueDouble reads a non-Double own value as 0, so such a value is
                 // replaced by the other cell's amount; the sum is autoboxed to Double.
                 dataValue = getDataValueDouble() + cell.getDataValueDouble();
              }
        }
    }

    public void setBucketStartDate(java.util.Date bucketStartDate)
    {
        this.m_bucketStartDate = bucketStartDate;
    }

    public java.util.Date getBucketStartDate()
    {
        return m_bucketStartDate;
    }

    public java.util.Date getSpreadMonthStartDate()
    {
        return spreadMonthStartDate;
    }
    public void setSpreadMonthStartDate(java.util.Date p_spreadMonthStartDate)
    {
        spreadMonthStartDate = p_spreadMonthStartDate;
    }

    public void addKey(ObjectId  p_objectId)
    {
        if (keyMap == null)
        {
            keyMap = new HashMap<Long, ObjectId>();
        }

        // Entries are keyed by hashCodeLong, so an id whose hashCodeLong matches an existing key
        // replaces that entry.
        Long key = p_objectId.hashCodeLong();

        keyMap.put(key, p_objectId);
    }

    public void removeKey(ObjectId  p_objectId)
    {
        if (keyMap == null)
        {
            // There is nothing to remove before the first addKey.
            return;
        }

        Long key = p_objectId.hashCodeLong();

        keyMap.remove(key);
    }

    public Map<Long, ObjectId>  getKeyMap()
    {
        // Returns the live map, or null if no key was ever added.
        return keyMap;
    }
}
