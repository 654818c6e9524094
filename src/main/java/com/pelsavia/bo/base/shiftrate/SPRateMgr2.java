/*
 * Loads and holds one resource's rates for one shift period, or for no shift period, as an
 * SPRateItemList; ResourceShiftMgr creates one per shift period and asks it for rate values,
 * null-rate flags and the next rate change. The constructor taking a PTransaction loads through
 * the server ResourceRate with loadRates, and the one taking PSessionCommands loads through the
 * client ResourceRate with loadRatesClient. Each constructor keeps the other handle null. Both
 * loads run inside the constructor, so rateItems is set once construction succeeds.
 */
package com.pelsavia.bo.base.shiftrate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;

import java.util.Date;

/**
 * <p>Title: SPRateMgr</p>
 * <p>Description: This class wraps the RateItemList object including both
 * rate date and the rate value in this table.</p>
 *
 */

public class SPRateMgr2
{
	private PTransaction transaction = null;
	private PSessionCommands commands = null;

	private String shiftId = null;
	private String shiftPeriodId = null;
	private String resourceId = null;
	private SPRateItemList rateItems = null;
	private String rateType = null;
    /**
     * Hour of day at which the shift period begins; ResourceShiftMgr truncates it to an int and
     * compares it with a date's hour.
     */
    private double shiftStartTime = 0;

	public SPRateMgr2(PTransaction transaction, String shiftId, String shiftPeriodId, double shiftStartTime,
			String resourceId, String rateType) throws PhoenixException
	{
		this.transaction = transaction;

		this.shiftId = shiftId;
		this.shiftPeriodId = shiftPeriodId;
		this.resourceId = resourceId;
		this.rateType = rateType;
        this.shiftStartTime = shiftStartTime;
		loadRates();
	}

	public SPRateMgr2(PSessionCommands commands, String shiftId, String shiftPeriodId, double shiftStartTime,
			String resourceId, String rateType) throws PhoenixException
	{
		this.commands = commands;

		this.shiftId = shiftId;
		this.shiftPeriodId = shiftPeriodId;
		this.resourceId = resourceId;
		this.rateType = rateType;
        this.shiftStartTime = shiftStartTime;
		loadRatesClient();
	}

	public SPRateItemList getRateItems() {
		return this.rateItems;
	}

	public String getShiftId() {
		return this.shiftId;
	}
	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}

	public String getShiftPeriodId() {
		return this.shiftPeriodId;
	}
	public void setShiftPeriodId(String shiftPeriodId) {
		this.shiftPeriodId = shiftPeriodId;
	}

    public double getShiftStartTime() {
        return this.shiftStartTime;
    }
    public void setShiftStartTime(double shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

	public String getResourceId() {
		return this.resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getRateType() {
		return this.rateType;
	}
	public void setRateType(String rateTpe) {
		this.rateType = rateTpe;
	}

    public final void loadRates() throws PhoenixException
	{
		String costColumn = null;

		// The rate type picks which cost column is read; matching ignores case, and null or any
		// unlisted type falls back to CostPerQuantity.
		if (this.rateType == null)     //resource might not be assigned with any rate
		{
			costColumn = "CostPerQuantity";
		}
		else if (this.rateType.equalsIgnoreCase("COST_PER_QTY"))
		{
			costColumn = "CostPerQuantity";
		}
		else if (this.rateType.equalsIgnoreCase("COST_PER_QTY2"))
		{
			costColumn = "CostPerQuantity2";
		}
		else if (this.rateType.equalsIgnoreCase("COST_PER_QTY3"))
		{
			costColumn = "CostPerQuantity3";
		}
		else if (this.rateType.equalsIgnoreCase("COST_PER_QTY4"))
		{
			costColumn = "CostPerQuantity4";
		}
		else if (this.rateType.equalsIgnoreCase("COST_PER_QTY5"))
		{
			costColumn = "CostPerQuantity5";
		}
		else
		{
			costColumn = "CostPerQuantity";
		}

		// Each call builds a fresh list, so reloading replaces the earlier rates rather than
		// adding to them.
		this.rateItems = new SPRateItemList();
		String columns = "ResourceId, ShiftPeriodId, StartDate, MaxUnitsPerTime, "
			+ costColumn;
		String condition = null;
		// ResourceShiftMgr passes a null period when the resource has no shift id.
		if (this.shiftPeriodId != null)
			condition = "ResourceId = " + this.resourceId + " AND "
			+ "ShiftPeriodId = " + this.shiftPeriodId;
			else
			// no shift period given: load the rates not bound to any shift period
				condition = "ResourceId = " + this.resourceId + " AND "
				+ "ShiftPeriodId IS NULL";

		ResourceRate[] resourceRate = ResourceRate.load(this.transaction,
				columns,
				condition);
		if (resourceRate != null && resourceRate.length > 0)
		{
			BeginDate startDate = null;
			double value = 0;
			boolean isNull = false;

			// The query asks for no order; addValueWithFlag inserts each row by StartDate, keeping
			// the list sorted. Rows that share a StartDate sum their values, and the last row's
			// flag wins.
			for (int rateIdx = 0; rateIdx < resourceRate.length; rateIdx++)
			{
				value = 0.0;
				startDate = resourceRate[rateIdx].getStartDate();

				if (resourceRate[rateIdx].getValue(costColumn) != null)
				{
					value = ((Cost)resourceRate[rateIdx].getValue(costColumn)).getValue();
					isNull = false;
				}
				else
				{
					value = 0.0;
					// A null cost is stored as 0 flagged true, so getFlag can tell a missing rate
					// from a real zero.
					isNull = true;
				}
				this.rateItems.addValueWithFlag(startDate, value, isNull);
			}

		}
		else  // rate doesn't exist, create a 0 valued rate for this resource
		{
            // This single item sits at the epoch with value 0, flagged true; since a time before
            // the first item also reads the first item, every time reads 0 with the flag set.
            rateItems.addValueWithFlag(new Date(0L), 0, true);
		}
	}



public final void loadRatesClient() throws PhoenixException
{
	String costColumn = null;

	if (this.rateType == null)     //resource might not be assigned with any rate
	{
		costColumn = "CostPerQuantity";
	}
	else if (this.rateType.equalsIgnoreCase("COST_PER_QTY"))
	{
		costColumn = "CostPerQuantity";
	}
	else if (this.rateType.equalsIgnoreCase("COST_PER_QTY2"))
	{
		costColumn = "CostPerQuantity2";
	}
	else if (this.rateType.equalsIgnoreCase("COST_PER_QTY3"))
	{
		costColumn = "CostPerQuantity3";
	}
	else if (this.rateType.equalsIgnoreCase("COST_PER_QTY4"))
	{
		costColumn = "CostPerQuantity4";
	}
	else if (this.rateType.equalsIgnoreCase("COST_PER_QTY5"))
	{
		costColumn = "CostPerQuantity5";
	}
	else
	{
		costColumn = "CostPerQuantity";
	}

	this.rateItems = new SPRateItemList();
	String columns = "ResourceId, ShiftPeriodId, StartDate, MaxUnitsPerTime, "
		+ costColumn;
	String condition = null;
	if (this.shiftPeriodId != null)
		condition = "ResourceId = " + this.resourceId + " AND "
		+ "ShiftPeriodId = " + this.shiftPeriodId;
		else
		// no shift period given: load the rates not bound to any shift period
			condition = "ResourceId = " + this.resourceId + " AND "
			+ "ShiftPeriodId IS NULL";

	com.pelsavia.bo.schema.client.ResourceRate[] resourceRate = com.pelsavia.bo.schema.client.ResourceRate.load(this.commands,
			columns,
			condition);
	if (resourceRate != null && resourceRate.length > 0)
	{
		Date startDate = null;
		Double value = null;

		for (int rateIdx = 0; rateIdx < resourceRate.length; rateIdx++)
		{
			// Reads the raw StartDate and cost straight from the row, casting them to Date and
			// Double.
			startDate = (Date)resourceRate[rateIdx].getRawValue("StartDate");

			if (resourceRate[rateIdx].getValue(costColumn) != null)
			{
				value = (Double) resourceRate[rateIdx].getRawValue(costColumn);
			}
			else
			{
				value = null;
			}

			if (value != null)
			{
				// addValue leaves a new item's flag false, so non-null rates read as not null;
				// null costs go through addValueWithFlag as 0 flagged true, as in loadRates.
				this.rateItems.addValue(startDate, value.doubleValue());
			}
			else
			{
				this.rateItems.addValueWithFlag(startDate,0,true);
			}
		}

	}
	else  // rate doesn't exist, create a 0 valued rate for this resource
	{
		// Unlike loadRates, this placeholder keeps its flag false, so every time reads 0 without
		// the null flag.
		rateItems.addValue(new Date(0), 0);
	}
}

    /*
     * return the lowest future rate date for the startTime, or the infinity date if there is none
     */

    public Date getNextDate(Date startTime)
    {
        Date date = new Date(Long.MAX_VALUE);
        Date dateItemDate = null;
        int index = -1;

    // use the next infinity date if there is no rate DateValue list

    	if (this.rateItems != null)
    	{
    		// findIndex yields the first rate dated strictly after startTime, or -1 when there is
    		// none or startTime is null. With rate dates Jan 1 and Mar 1, Feb 1 returns Mar 1,
    		// while Mar 1 or later returns the Long.MAX_VALUE date, which ResourceShiftMgr treats
    		// as no change before its analysis end.
    		index = this.rateItems.findIndex(startTime);
    		if(index >= 0)
    		{
    			dateItemDate = this.rateItems.getDateAt(index);
    			if (dateItemDate != null && dateItemDate.before(date))
    				date = dateItemDate;
    		}
    	}
    	return date;
    }

	public String toString()
	{
		StringBuilder strBuilder = new StringBuilder(64);

		strBuilder.append(">>>> SPRateMgr Content: >>>>> \n");
		strBuilder.append("ResourceId = " + this.resourceId + "\n");
		strBuilder.append("ShiftId = " + this.shiftId + "\n");
		strBuilder.append("ShiftPeriodId = " + this.shiftPeriodId + "\n");
        strBuilder.append("ShiftStartTime =" + this.shiftStartTime + "\n");
		strBuilder.append("RateType = " + this.rateType + "\n");

		strBuilder.append("RateMgr: \n");
		strBuilder.append( this.rateItems.toString() );
		strBuilder.append("<<<< SPRateMgr <<<< \n");

		return strBuilder.toString();
	}

}
