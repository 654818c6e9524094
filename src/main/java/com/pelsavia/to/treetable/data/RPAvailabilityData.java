/*
 * Holds one time bucket's resource-availability figures: a limit and three allocation amounts,
 * from which available units are derived as the limit minus the total allocation.
 * getAvailableUnits() recomputes that value and caches it in a field, while getTotalAllocation()
 * returns the same total without caching anything. equals() refreshes the cache on both objects
 * before comparing, but hashCode() and toString() read the cached field as it stands.
 */
package com.pelsavia.to.treetable.data;

import com.pelsavia.to.common.FinancialPeriodTO;

import java.io.Serializable;
import java.util.Date;

public class RPAvailabilityData implements Serializable
{
    // a unique number identifying this version of the serializable data structure
    private static final long serialVersionUID = 7614088873790832128L;

    /**
     * Carried with the bucket but read by none of equals, hashCode or toString.
     */
    protected FinancialPeriodTO  financialPeriod;
    protected Date               bucketStartDate;
    /**
     * Stale until getAvailableUnits() runs. hashCode() and toString() read this field
     * directly, so call the getter first if they must reflect the current inputs.
     */
    protected double             availableUnits;          // recomputed by getAvailableUnits()
    protected double             limit;
    /**
     * Added into the total allocation, while summarizedProjectAllocation is subtracted from
     * summarizedEnterpriseAllocation.
     */
    protected double             liveAllocation;
    protected double             summarizedProjectAllocation;
    protected double             summarizedEnterpriseAllocation;

    public double getLimit()
    {
        return limit;
    }

    public void setLimit(double limit)
    {
        this.limit = limit;
    }

    public double getLiveAllocation()
    {
        return liveAllocation;
    }

    public void setLiveAllocation(double liveAllocation)
    {
        this.liveAllocation = liveAllocation;
    }

    public double getSummarizedEnterpriseAllocation()
    {
        return summarizedEnterpriseAllocation;
    }

    public void setSummarizedEnterpriseAllocation(
            double summarizedEnterpriseAllocation)
    {
        this.summarizedEnterpriseAllocation = summarizedEnterpriseAllocation;
    }

    public double getSummarizedProjectAllocation()
    {
        return summarizedProjectAllocation;
    }

    public void setSummarizedProjectAllocation(double summarizedProjectAllocation)
    {
        this.summarizedProjectAllocation = summarizedProjectAllocation;
    }

    public void addToLiveAllocation(double liveAllocation)
    {
        // Accumulates rather than replaces, so calling it twice with 5 raises the value by 10;
        // availableUnits stays unchanged until its getter runs.
        this.liveAllocation += liveAllocation;
    }

    @Override
    public int hashCode()
    {
        int h1, h2, h3, h4, h5;
        h1 = Double.valueOf(availableUnits).hashCode();
        h2 = Double.valueOf(limit).hashCode();
        h3 = Double.valueOf(liveAllocation).hashCode();
        h4 = Double.valueOf(summarizedProjectAllocation).hashCode();
        h5 = Double.valueOf(summarizedEnterpriseAllocation).hashCode();
        // A field of 0.0 hashes to 0, so the product is 0 whenever any one of the five fields is
        // zero; the bucket start date and financial period are left out.
        return h1 * h2 * h3 * h4 * h5;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof RPAvailabilityData))
            return false;
        RPAvailabilityData data = (RPAvailabilityData) obj;
        // Recomputes availableUnits on both objects before comparing them.
        boolean sameAvail = data.getAvailableUnits() == getAvailableUnits();
        boolean sameLimit = data.getLimit() == limit;
        boolean sameLiveAlloc = data.getLiveAllocation() == liveAllocation;
        boolean sameEntAlloc = data.getSummarizedEnterpriseAllocation() == summarizedEnterpriseAllocation;
        boolean sameProjAlloc = data.getSummarizedProjectAllocation() == summarizedProjectAllocation;
        // Two null bucket start dates count as equal. The financial period is not compared.
        boolean sameStart = (bucketStartDate == null) ? data.getBucketStartDate() == null
                : bucketStartDate.equals(data.getBucketStartDate());
        return sameAvail && sameLimit && sameLiveAlloc && sameEntAlloc
                && sameProjAlloc && sameStart;
    }

    public void setBucketStartDate(Date p_bucketStartDate)
    {
        bucketStartDate = p_bucketStartDate;
    }

    public Date getBucketStartDate()
    {
        return bucketStartDate;
    }

    public double getAvailableUnits()
    {
        // Project allocation offsets enterprise allocation before live allocation is added, e.g.
        // limit 100, enterprise 60, project 20, live 10 gives a total of 60 - 20 + 10 = 50 and 50
        // available.
        availableUnits = limit - (summarizedEnterpriseAllocation - summarizedProjectAllocation + liveAllocation);
        return availableUnits;
    }

    public double getTotalAllocation()
    {
        // Same expression as getAvailableUnits(), so a change to one must be made to the other to
        // keep available plus total equal to the limit.
        return summarizedEnterpriseAllocation - summarizedProjectAllocation + liveAllocation;
    }

    public FinancialPeriodTO getFinancialPeriod()
    {
        return financialPeriod;
    }

    public void setFinancialPeriod(FinancialPeriodTO period)
    {
        this.financialPeriod = period;
    }

    @Override
    public String toString()
    {
        // 32 is only the starting capacity; the builder grows as the numbers are appended.
        StringBuilder ret = new StringBuilder(32);
        // A null start date is written as the text "null" by StringBuilder.append.
        ret.append(bucketStartDate).append(" [");
        ret.append("a=").append(availableUnits);
        ret.append(",l=").append(limit);
        ret.append(",lA=").append(liveAllocation);
        ret.append(",sPA=").append(summarizedProjectAllocation);
        ret.append(",sEA=").append(summarizedEnterpriseAllocation);
        ret.append(" ]");
        return ret.toString();
    }
}
