package com.pelsavia.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <p>
 * Pool for GregorianCalendars.
 * </p>
 * <p>
 * This class is thread-safe.
 * </p>
 * 
 */
public class CalendarPool
{
    /**
     * The pool starts with 30 calendars and holds at most 200; extra pushed calendars are dropped.
     */
    public static final int INIT_POOL_SIZE = 30; // Initial size
    public static final int MAX_POOL_SIZE = 200; // Maximum size
    private Calendar[] m_Pool;
    private int size;
    private static CalendarPool m_calendarPool = null;
    private static TimeZone m_systemDefaultTimeZone = null;
    
    /**
     * Singleton.
     */
    protected CalendarPool()
    {
        m_Pool = new Calendar[MAX_POOL_SIZE];
        size = 0;
        // populate the pool
        for (int i = 0; i < INIT_POOL_SIZE; ++i)
        {
            m_Pool[i] = new GregorianCalendar();
        }
        // update size
        this.size = INIT_POOL_SIZE;
        
    }
    
    /**
     * Returns the <code>CalendarPool</code>
     * 
     * @return <code>CalendarPool</code>
     */
    public static CalendarPool getCalendarPool()
    {
        // Creation is synchronized so only one pool is built; the read after the block relies on
        // the field having been set inside it.
        synchronized(CalendarPool.class)
        {
            if (m_calendarPool == null)
            {
                m_calendarPool = new CalendarPool();
            }
        }
        return m_calendarPool;
    }
    
    /**
     * removes a calendar from the pool, or creates a new one if the pool is empty.
     * 
     * @return Calendar
     */
    public Calendar pop()
    {
        // Locks on the array, which is never replaced, so pop and push share one lock.
        synchronized (m_Pool)
        {
            if (size > 0)
            {
                return m_Pool[--size];
            }
        }
        // An empty pool hands out a new calendar, so pop never returns null.
        return new GregorianCalendar();
    }
    
    /**
     * Returns a Calendar to the pool unless the pool is full.
     * 
     * @param calendar
     */
    public void push(Calendar calendar)
    {
        // Null is ignored so it can never be handed out later by pop.
        if (calendar == null)
        {
            return;
        }
        synchronized (m_Pool)
        {
            // pool already at max size, throw this calendar away
            if (size >= MAX_POOL_SIZE)
            {
                return;
            }
            m_Pool[size++] = calendar;
        }
    }

    /**
     * Provide the system default TimeZone.
     * @param systemDefault
     */
    public static void setSystemDefaultTimeZone(TimeZone systemDefault)
    {
        // Stored statically with no lock; null until set.
        m_systemDefaultTimeZone = systemDefault;
    }
    
    /**
     * 
     * @return the system default timezone.
     */
    public static TimeZone getSystemDefaultTimeZone()
    {
        return m_systemDefaultTimeZone;
    }
}
