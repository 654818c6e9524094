/*
 * Carries one period's allocated and available amounts, which RsrcPlanAvailabilityManager reads
 * and rewrites when a spread cell is edited. For example, available 8 plus existing 2 minus
 * allocated 4 gives a new available of 6. The getters offer raw boxed values, unboxed doubles, or
 * values rounded for display.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.to.treetable.data.RPGridUtil;

public class SpreadValues
{
  private Double m_dAllocated;

  private Double m_dAvailable;

  /**
   * Null arguments become 0.0, but the setters can still store null later.
   */
  public SpreadValues(Double p_dAllocated, Double p_dAvailable)
  {
    m_dAllocated = p_dAllocated != null ? p_dAllocated : Double.valueOf(0.0);
    m_dAvailable = p_dAvailable != null ? p_dAvailable : Double.valueOf(0.0);
  }

  public Double getAllocated()
  {
    return m_dAllocated;
  }

  public Double getAvailable()
  {
    return m_dAvailable;
  }

  public double getAllocatedDouble()
  {
    return m_dAllocated;
  }

  /**
   * Returns 0.0 when available is null, instead of unboxing it.
   */
  public double getAvailableDouble()
  {
    return null != getAvailable() ? m_dAvailable.doubleValue() : 0.0;
  }

  public double getAvailableValue()
  {
    // Rounds to the application's configured decimal places, so the factory instance must exist
    // when this is called.
    return RPGridUtil.getInstance().round(m_dAvailable, RsrcPlanApplicationFactory.getInstance().getDecimalPlaces());
  }

  public double getAllocatedValue()
  {
    return RPGridUtil.getInstance().round(m_dAllocated, RsrcPlanApplicationFactory.getInstance().getDecimalPlaces());
  }

  public void setAllocated(Double dAllocVal)
  {
    m_dAllocated = dAllocVal;
  }

  public void setAvailable(Double dAvail)
  {
    m_dAvailable = dAvail;
  }

  public String toString()
  {
    return "Allocated = " + getAllocatedValue() + " Available = " + getAvailableValue();
  }
}
