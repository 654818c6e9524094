package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.datemgr.DateMgrUtil;
import com.pelsavia.bo.base.datemgr.RateMgr;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.to.allocation.Limit;

import java.util.Date;

/**
 * <p>This is a Limit implementation is suitable for use with a
 * role that uses a custom rate type.</p>
 *
 */
public class CustomRoleLimit implements Limit {

	private static final long serialVersionUID = 2909070086819162226L;

	/**
	 * Rate manager for the role
	 */
	private RateMgr rateMgr;
	/**
	 * Manager for bucketing the rateMgr
	 */
	private DateMgr dateMgr;
	/**
	 * The default calendar for the allocation project. This
	 * is _not_ the calendar for the role.
	 */
	private CalendarFacade defaultCalendar;
	/**
	 * The weighting factor that the limit value should be
     * divided by.
	 */
	private double valueDivisor;
	/**
	 * The highest (largest) timescale mode that the Limit supports
	 */
	private int timescaleMode;
	
	/**
	 * Manager for bucketing the rateMgr into a day
	 */
	private DateMgr dailyDateMgr;
	
   
	/**
	 * Gets the Limit for a specific date.
	 * 
	 * @param date Date to return the Limit for
	 * 
	 * @return Limit on workload for the specified date
	 */
    @Override
    public double getLimitForDate(Date date) {
        Date bucketStart = date;
        // The bucket end is one timescale bucket after the given date, so the date is expected to
        // already be a bucket start; the loop then walks that span one day at a time.
        Date bucketEnd = dateMgr.getNextBucketStartDate(bucketStart, DateMgrUtil.modeToBucketType(timescaleMode));
        double dValue = 0.0;
        double dHours = 0.0;
        while (bucketStart.getTime() < bucketEnd.getTime()) {
            double dRate = rateMgr.getValueByDate(bucketStart);
            // Days with a zero rate add nothing, so the calendar lookup is skipped for them.
            if (dRate != 0.0 ) {
                if (defaultCalendar != null) {
                    try {
                        // If this call throws, dHours keeps the previous day's hours (or 0.0 on
                        // the first day), and that value is multiplied by the current rate.
                        dHours = CalendarUtil.getDayWorkDuration(defaultCalendar, bucketStart).doubleValue();
                    }
                    catch (PhoenixException e) {
                        e.printStackTrace();
                    }
                }
                // Example: 8 work hours on a day with a rate of 0.5 adds 4.0 to the bucket total.
                dValue += (dHours * dRate);
            }
            // The daily date manager must be set before this method is called, or this line throws
            // a NullPointerException.
            bucketStart = getDailyDateMgr().getNextBucketStartDate(bucketStart, SpreadBucketType.SBT_DAY);
        }
        // A valueDivisor of zero gives Infinity or NaN here, not an exception.
        return dValue/valueDivisor;
    }

    /**
     * Gets the date manager used to bucket the rate manager.
     * 
     * @return the date manager used to bucket the rate manager
     */
    public DateMgr getDateMgr() {
        return dateMgr;
    }

    /**
     * Gets the default calendar for the allocation project. This
     * is NOT the calendar of the resource.
     * 
     * @return the default calendar for the allocation project
     */
    public CalendarFacade getDefaultCalendar() {
        return defaultCalendar;
    }

    /**
     * Gets the rate manager for the resource.
     * 
     * @return the rate manager for the resource
     */
    public RateMgr getRateMgr() {
        return rateMgr;
    }

    /**
     * Gets the highest (largest) timescale mode supported by the 
     * implementation.
     * 
     * @return the highest (largest) timescale mode supported by the 
     * implementation
     */
    public int getTimescaleMode() {
        return timescaleMode;
    }

    /**
     * Gets the value divisor for the resource. The limit value is
     * divided by this value to yield the resource limit.
     * 
     * @return the value divisor for the resource
     */
    public double getValueDivisor() {
        return valueDivisor;
    }

    /**
     * Sets the date manager for the custom rate role.
     * 
     * @param dateMgr date manager for the custom rate role
     */
    public void setDateMgr(DateMgr dateMgr) {
        this.dateMgr = dateMgr;
    }

    /**
     * Sets the default calendar for the allocation project. This is 
     * not the calendar for the role.
     * 
     * @param defaultCalendar default calendar for the allocation project
     */
    public void setDefaultCalendar(CalendarFacade defaultCalendar) {
        this.defaultCalendar = defaultCalendar;
    }

    /**
     * Sets the rate manager for the role.
     * 
     * @param rateMgr rate manager for the role
     */
    public void setRateMgr(RateMgr rateMgr) {
        this.rateMgr = rateMgr;
    }

    /**
     * Sets the timescaleMode for the role
     * 
     * @param timescaleMode timescaleMode for the role
     */
    public void setTimescaleMode(int timescaleMode) {
        this.timescaleMode = timescaleMode;
    }

    /**
     * Sets the value divisor for the custom rate role.
     * 
     * @param valueDivisor value divisor for the custom rate role
     */
    public void setValueDivisor(double valueDivisor) {
        this.valueDivisor = valueDivisor;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // defaultCalendar and dailyDateMgr are left out of hashCode and equals, so two limits that
        // differ only in those fields compare equal.
        result = PRIME * result
                + ((dateMgr == null) ? 0 : dateMgr.hashCode());
        result = PRIME * result
                + ((rateMgr == null) ? 0 : rateMgr.hashCode());
        result = PRIME * result + timescaleMode;
        long temp = Double.doubleToLongBits(valueDivisor);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final CustomRoleLimit other = (CustomRoleLimit) obj;
        if (dateMgr == null) {
            if (other.dateMgr != null)
                return false;
        } else if (!dateMgr.equals(other.dateMgr))
            return false;
        if (rateMgr == null) {
            if (other.rateMgr != null)
                return false;
        } else if (!rateMgr.equals(other.rateMgr))
            return false;
        if (timescaleMode != other.timescaleMode)
            return false;
        if (Double.doubleToLongBits(valueDivisor) != Double
                .doubleToLongBits(other.valueDivisor))
            return false;
        return true;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        String retValue = "";
        
        retValue = "CustomRoleLimit ( "
            + super.toString() + " "
            + "m_rateMgr = " + this.rateMgr + " "
            + "m_dateMgr = " + this.dateMgr + " "
            + "m_defaultCalendar = " + this.defaultCalendar + " "
            + "m_valueDivisor = " + this.valueDivisor + " "
            + "m_timescaleMode = " + this.timescaleMode + " "
            
            + " )";
        
        return retValue;
    }

	/**
	 * The date manager used to step through a bucket one day at a time.
	 */
	public DateMgr getDailyDateMgr() {
		return dailyDateMgr;
	}

	public void setDailyDateMgr(DateMgr dateMgr) {
		this.dailyDateMgr = dateMgr;
	}

}
