package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.datemgr.DateMgrUtil;
import com.pelsavia.bo.base.datemgr.RateMgr;
import com.pelsavia.bo.calendar.ClientSideCalendarFacade;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.to.allocation.Limit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Limit object suitable for use with the PrimaryRole of Resources
 * 
 *
 */
public class PrimaryRoleLimit implements Limit, Serializable {
	private static final long serialVersionUID = 201376593684468767L;

	private Map<String, CalendarFacade> calendars;
	private Map<String, String> resourceIdToCalendar;
	private Map<String, RateMgr> rateMgrs;
	private String defaultCalendarId;
	private CalendarFacade defaultCalendar;
	private DateMgr dateMgr;
	private double valueDivisor;
	private int timescaleMode;
	private final Map<Date, Double> limitCache = new HashMap<Date, Double>();
	private DateMgr dailyDateMgr;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelsavia.to.allocation.Limit#getLimitForDate(java.util.Date)
	 */
	@Override
	public double getLimitForDate(Date start) {
		// Results are cached per start date for the life of this object and are never invalidated,
		// so changing the maps, calendars, divisor or timescale mode after the first call leaves
		// stale values.
		if (limitCache.containsKey(start)) {
			return limitCache.get(start);
		}

		double total = 0.0;
		try {
			// The default hours are computed once per bucket and reused for every resource that is
			// on the default calendar with a single rate.
			List<Date> buckets = getBucketDates(start, DateMgrUtil.modeToBucketType(timescaleMode));
			double defaultHours = getDefaultHours(buckets);
			// Resources that share a calendar checksum and an equal rate manager produce the same
			// hours, so the value is computed once per distinct pair within this call.
			final Map<LimitCacheKey, Double> limitValCache = new HashMap<PrimaryRoleLimit.LimitCacheKey, Double>();

			// Only resources that have a calendar mapping are summed; a resource with no rate
			// manager or an empty one adds zero.
			for (String rsrcId : resourceIdToCalendar.keySet()) {
				double limitValue = 0.0d;
				RateMgr rateMgr = rateMgrs.get(rsrcId);

				if (rateMgr != null && rateMgr.getCount() > 0) {
					String clndrId = resourceIdToCalendar.get(rsrcId);
					// A rate manager with a single value is treated as a constant rate, so the
					// hours can be scaled directly. Example: 40 default hours times a rate of 0.8
					// gives 32.
					if (clndrId.equals(defaultCalendarId) && 1 == rateMgr.getCount()) {
						double dRate = rateMgr.getValue(0);
						limitValue = (defaultHours * dRate);
					} else {
						CalendarFacade clndr = calendars.get(clndrId);
						// The cast requires every non-default calendar in the map to be a
						// ClientSideCalendarFacade.
						LimitCacheKey limitCacheKey = new LimitCacheKey(((ClientSideCalendarFacade) clndr).getCRC32(),
								rateMgr);
						Double cachedLimitVal = limitValCache.get(limitCacheKey);

						if (cachedLimitVal != null) {
							limitValue = cachedLimitVal;
						} else {
							limitValue = getCalendarHours(clndr, rateMgr, buckets);
							limitValCache.put(limitCacheKey, limitValue);
						}
					}
				}

				total += limitValue;
			}
		} catch (PhoenixException e) {
			// On an exception the partial total is still divided, cached and returned.
			e.printStackTrace();
		}

		// A valueDivisor of zero yields Infinity or NaN, and that result is cached.
		double retVal = total / valueDivisor;
		limitCache.put(start, retVal);
		return retVal;
	}

	private double getDefaultHours(List<Date> buckets) throws PhoenixException {
		// A rate of 1 turns getCalendarHours into a plain count of work hours on the default
		// calendar. This relies on the single entry applying to every bucket date.
		RateMgr defRateMgr = new RateMgr();
		defRateMgr.setValueByDate(new Date(), 1d);

		return getCalendarHours(defaultCalendar, defRateMgr, buckets);
	}

    private List<Date> getBucketDates(Date date, SpreadBucketType iBucketType) {
        List<Date> buckets = new ArrayList<Date>();
        // Unlike CustomRoleLimit, the given date is first snapped to the start of its bucket.
        Date bucketTime = dateMgr.getBucketStart(date, iBucketType);
        Date bucketEnd = dateMgr.getNextBucketStartDate(bucketTime, iBucketType);

        while (bucketTime.getTime() < bucketEnd.getTime()) {
            buckets.add(bucketTime);
            // The daily date manager must be set, or this line throws a NullPointerException.
            bucketTime = getDailyDateMgr().getNextBucketStartDate(bucketTime, SpreadBucketType.SBT_DAY);
        }

        return buckets;
    }

    /**
     * Sums the work hours times the rate for each day; a null calendar counts zero hours.
     */
    private double getCalendarHours(CalendarFacade clndr, RateMgr rateMgr, List<Date> buckets) throws PhoenixException {
        double dValue = 0.0;
        double dRate;
        double dHours;

        for (Date date : buckets) {
            dRate = rateMgr.getValueByDate(date);
            if (dRate != 0.0) {
                dHours = 0.0;
                if (clndr != null) {
                    dHours = CalendarUtil.getDayWorkDuration(clndr, date).doubleValue();
                }

                dValue += (dHours * dRate);
            }
        }
        
        return dValue;
	}

	/**
	 * Returns the calendars of the resources
	 * 
	 * @return the calendars of the resources
	 */
	public Map<String, CalendarFacade> getCalendars() {
		return calendars;
	}

	/**
	 * Sets the calendars of the resources
	 * 
	 * @param calendars
	 *            the calendars of the resources
	 */
	public void setCalendars(Map<String, CalendarFacade> calendars) {
		this.calendars = calendars;
	}

	/**
	 * 
	 * @return date manager for calculating the Limit
	 */
	public DateMgr getDateMgr() {
		return dateMgr;
	}

	/**
	 * Sets the date manager for the Limit
	 * 
	 * @param dateMgr
	 *            date manager for the Limit
	 */
	public void setDateMgr(DateMgr dateMgr) {
		this.dateMgr = dateMgr;
	}

	/**
	 * Project default calendar.
	 * 
	 * @return project default calendar
	 */
	public CalendarFacade getDefaultCalendar() {
		return defaultCalendar;
	}

	/**
	 * Sets the project default calendar.
	 * 
	 * @param defaultCalendar
	 *            project default calendar.
	 */
	public void setDefaultCalendar(CalendarFacade defaultCalendar) {
		this.defaultCalendar = defaultCalendar;
	}

	/**
	 * Gets the ID of the default calendar.
	 * 
	 * @return the ID of the default calendar
	 */
	public String getDefaultCalendarId() {
		return defaultCalendarId;
	}

	/**
	 * Sets the ID of the default calendar.
	 * 
	 * @param defaultCalendarId
	 *            the ID of the default calendar
	 */
	public void setDefaultCalendarId(String defaultCalendarId) {
		this.defaultCalendarId = defaultCalendarId;
	}

	/**
	 * Map of the rate managers for this role
	 * 
	 * @return map of the rate managers for this role
	 */
	public Map<String, RateMgr> getRateMgrs() {
		return rateMgrs;
	}

	/**
	 * Sets map of the rate managers for this role
	 * 
	 * @param rateMgrs
	 *            map of the rate managers for this role
	 */
	public void setRateMgrs(Map<String, RateMgr> rateMgrs) {
		this.rateMgrs = rateMgrs;
	}

	/**
	 * Map between role resource IDs and Resource calendar IDs.
	 * 
	 * @return map between role resource IDs and Resource calendar IDs
	 */
	public Map<String, String> getResourceIdToCalendar() {
		return resourceIdToCalendar;
	}

	/**
	 * Sets map between role resource IDs and Resource calendar IDs.
	 * 
	 * @param resourceIdToCalendar
	 *            map between role resource IDs and Resource calendar IDs
	 */
	public void setResourceIdToCalendar(Map<String, String> resourceIdToCalendar) {
		this.resourceIdToCalendar = resourceIdToCalendar;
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
	 * Sets the timescaleMode for the role
	 * 
	 * @param timescaleMode timescaleMode for the role
	 */
	public void setTimescaleMode(int timescaleMode) {
		this.timescaleMode = timescaleMode;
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
		result = PRIME * result + ((calendars == null) ? 0 : calendars.hashCode());
		result = PRIME * result + ((dateMgr == null) ? 0 : dateMgr.hashCode());
		result = PRIME * result + ((defaultCalendarId == null) ? 0 : defaultCalendarId.hashCode());
		result = PRIME * result + ((rateMgrs == null) ? 0 : rateMgrs.hashCode());
		result = PRIME * result + ((resourceIdToCalendar == null) ? 0 : resourceIdToCalendar.hashCode());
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
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final PrimaryRoleLimit other = (PrimaryRoleLimit) obj;
		if (calendars == null) {
			if (other.calendars != null) return false;
		} else if (!calendars.equals(other.calendars)) return false;
		if (dateMgr == null) {
			if (other.dateMgr != null) return false;
		} else if (!dateMgr.equals(other.dateMgr)) return false;
		if (defaultCalendarId == null) {
			if (other.defaultCalendarId != null) return false;
		} else if (!defaultCalendarId.equals(other.defaultCalendarId)) return false;
		if (rateMgrs == null) {
			if (other.rateMgrs != null) return false;
		} else if (!rateMgrs.equals(other.rateMgrs)) return false;
		if (resourceIdToCalendar == null) {
			if (other.resourceIdToCalendar != null) return false;
		} else if (!resourceIdToCalendar.equals(other.resourceIdToCalendar)) return false;
		if (timescaleMode != other.timescaleMode) return false;
		if (Double.doubleToLongBits(valueDivisor) != Double.doubleToLongBits(other.valueDivisor)) return false;
		return true;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        String retValue = "";
        
        retValue = "PrimaryRoleLimit ( "
            + super.toString() + " "
            + "m_calendars = " + this.calendars + " "
            + "m_resourceIdToCalendar = " + this.resourceIdToCalendar + " "
            + "m_rateMgrs = " + this.rateMgrs + " "
            + "m_defaultCalendarId = " + this.defaultCalendarId + " "
            + "m_defaultCalendar = " + this.defaultCalendar + " "
            + "m_dateMgr = " + this.dateMgr + " "
            + "m_valueDivisor = " + this.valueDivisor + " "
            + "m_timescaleMode = " + this.timescaleMode + " "
            
            + " )";
        
        return retValue;
    }
	
	private static class LimitCacheKey {
		private final long crc32;
		private final RateMgr rateMgr;

		public LimitCacheKey(long crc32, RateMgr rateMgr) {
			super();
			this.crc32 = crc32;
			this.rateMgr = rateMgr;
		}

		@Override
		public int hashCode() {
			final int PRIME = 31;
			int result = 1;
			// Folds the 64-bit checksum into an int in the same way Long.hashCode does.
			result = PRIME * result + (int) (crc32 ^ (crc32 >>> 32));
			result = PRIME * result + ((rateMgr == null) ? 0 : rateMgr.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;
			LimitCacheKey other = (LimitCacheKey) obj;
			if (crc32 != other.crc32) return false;
			if (rateMgr == null) {
				if (other.rateMgr != null) return false;
			} else if (!rateMgr.equals(other.rateMgr)) return false;
			return true;
		}

	}

	public DateMgr getDailyDateMgr() {
		return dailyDateMgr;
	}

	public void setDailyDateMgr(DateMgr dateMgr) {
		this.dailyDateMgr = dateMgr;
	}
}
