/*
 * Bundles scheduler settings as fields with fixed initial values and exposes them through the
 * ScheduleOptions interface. Only respectLogic has a setter. Every other value keeps its initial
 * value unless a subclass or same-package code assigns the protected field.
 */
package com.pelsavia.scheduler.model;

import com.pelsavia.scheduler.SchedulerConstants;

/**
 * Contains scheduling options.
 * @see com.pelsavia.scheduler.inf.ScheduleOptions
 * */
 
public class ScheduleOptions2 implements SchedulerConstants, com.pelsavia.scheduler.inf.ScheduleOptions
{
	/**
	 * No constructor is declared, so each new instance starts with these initial values. The
	 * booleans mix true and false defaults, so an untouched flag does not imply off.
	 */
	protected String successorCalendar                  = "rcal_Successor";
	protected String linkType                           = "FT_FF";
	protected String dateMode                           = "SD_Both";
	protected boolean ignoreCalendar                  = false;
	protected boolean autoCompute 		            = false;
	protected boolean respectLogic                    = false;
	protected boolean useDefaultCalendar              = true;
	protected boolean allowSplit                      = false;
	protected boolean levelResources                  = false;
	protected boolean keepOpenEnded                   = true;
	protected boolean reverseOrder                    = false;
	protected boolean includeFloat                    = true;
	protected boolean useProgress                 = true;
	protected boolean computeCosts                    = false;
	protected boolean useExpenses                     = false;
	protected boolean resetDates		             = false;
	protected boolean clearBaseline                   = false;
	
	
	/**
	 * Starts at Integer.MAX_VALUE; any int arithmetic that adds to it wraps to a negative value.
	 */
	protected int maxIterations                      = Integer.MAX_VALUE;
	
	protected boolean useCalendarHours              = true;
	
	/**
	 * A plain int, so unlike boxed values elsewhere it cannot be null; it starts at 0.
	 */
	protected int delayDays    		= 0;
	
	protected boolean enforceDeadlines = true;
	

    
   @Override
   public boolean isAllowSplit()
   {
	   return allowSplit;
   }
	
   
   @Override
   public boolean isKeepOpenEnded()
   {
	   return keepOpenEnded;
   } 
   
    
	@Override
	public boolean isLevelResources()
	{
		return levelResources;
	}

    @Override
    public boolean isReverseOrder()
    {
    	return reverseOrder;
    }
    
	@Override
	public boolean isUseDefaultCalendar()
	{
		return useDefaultCalendar;
	}

	@Override
	public boolean isIncludeFloat()
	{
		return includeFloat;
	}

	   
    @Override
    public boolean isIgnoreCalendar()
    {
    	return ignoreCalendar;
    }    
    

    
	@Override
	public boolean isUseProgress()
	{
		return useProgress;
	}


	@Override
	public boolean isAutoCompute()
	{
		return autoCompute;
	}

	
	@Override
	public boolean isRespectLogic()
	{
		return respectLogic;
	}

	@Override
	public void setRespectLogic(boolean respect)
	{
		respectLogic = respect;
	}
	
	@Override
	public String getLinkType()
	{
		return linkType;
	}

	@Override
	public String getDateMode()
	{
		return dateMode;
	}
	
	/**
	 * Returns the code of the calendar used for relationships.
	 */

	@Override
	public String getSuccessorCalendar()
	{
		return successorCalendar;
	}
	
	
	@Override
	public boolean isResetDates()
	{
		return resetDates;
	}
	
			@Override
			public boolean isClearBaseline()
			{
				return clearBaseline;
			}
	
    @Override
    public int getMaxIterations()
    {
    	return maxIterations;
    }


	@Override
	public boolean isUseCalendarHours()
	{
		return useCalendarHours;
	}


	@Override
	public int getDelayDays()
	{
		return delayDays;
	}


	@Override
	public boolean isEnforceDeadlines()
	{
		return enforceDeadlines;
	}

}
