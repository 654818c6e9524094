/*
 * Performance counter that reports the JVM's free heap in bytes, under a name looked up on each
 * call in the localized string table for the default locale.
 */
package com.pelsavia.infr.perf;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;

import java.util.Locale;

public class FreeMemoryCounterImpl
    implements PerformanceCounter
{
    public FreeMemoryCounterImpl()
    {
    }

    /*=======================================================================
    ** PerformanceCounter Methods
    **=====================================================================*/
    public String getName()
    {
        StringLocalizer localizer =
            StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
        return localizer.getLocalString(
            "perfcounter.freememory");
    }

    public int getCounter()
    {            
        // freeMemory returns a long and the cast keeps only its low 32 bits, so 3221225472 free
        // bytes would be reported as -1073741824.
        return (int) runtime.freeMemory();
    }

    /*=======================================================================
    ** Members
    **=====================================================================*/
    private Runtime runtime = Runtime.getRuntime();
}
