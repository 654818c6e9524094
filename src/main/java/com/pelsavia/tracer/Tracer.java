package com.pelsavia.tracer;

import com.pelsavia.infr.db.PerfCounterHook;

import java.text.DecimalFormat;

public class Tracer implements PerfCounterHook
{

    private static TraceSender sender = null;

    /**
     * Captured at class load, so timestamps measure from first use of Tracer, not from its
     * construction.
     */
    private static Long startTime = System.currentTimeMillis();
    private static Long lastElapsed = new Long(0);

    private static DecimalFormat formatter = new DecimalFormat("########");

    static
    {
        // Fixes both timestamp fields at eight digits, e.g. 1234 ms prints as 00001234.
        formatter.setMinimumIntegerDigits(8);
        formatter.setMaximumIntegerDigits(8);
    }

    /*
     * Synchronized so that the sender created here is never seen
     * partially constructed. The shared sentinel lock also makes
     * callers wait while a message is sent.
     */
    public synchronized void recordEvent(String eventName, int messageType)
    {
        try
        {
            if (!isRunning())
                return;

            if (TracerSettings.showTimestamp)
            {
                //time since the Tracer was constructed
                Long currTime = System.currentTimeMillis() - startTime;
                
                //time since the last event message
                eventName = formatter.format(currTime) + " (" + formatter.format(currTime - lastElapsed) + ") - " + eventName;
                // Both timestamp fields are static but the lock belongs to each instance, so
                // separate Tracer instances can race on lastElapsed.
                lastElapsed = currTime;
            }

            synchronized (PerfCounterHook.sentinel)
            {
                if (sender == null)
                    sender = new TraceSender();

                sender.send(eventName, messageType);
            }
        }
        catch(Exception ignore)
        {
            System.out.println(ignore.getMessage());
        }
    }

    public void setEnabled( boolean isEnabled )
    {
        TracerSettings.enabled = isEnabled;
    }

    public boolean isRunning()
    {
        return TracerSettings.enabled;
    }

    public boolean isEnabled()
    {
        return TracerSettings.enabled;
    }

    public void flush()
    {
        synchronized (PerfCounterHook.sentinel)
        {
            // Dropping the sender forces the next event to build a new one with the current
            // settings; an old background thread is left running.
            sender = null;
        }
    }

}
