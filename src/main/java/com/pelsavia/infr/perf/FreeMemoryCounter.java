/*
 * Reports the JVM's free heap in bytes from Runtime.freeMemory, cast to int. Its name is looked up
 * through the localizer for the default locale on every call.
 */
package com.pelsavia.infr.perf;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;

import java.util.Locale;

public class FreeMemoryCounter implements PerformanceCounter
{
    private Runtime runtime;

    public FreeMemoryCounter()
    {
        runtime = Runtime.getRuntime();
    }

    @Override
    public String getName()
    {
        StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());

        return localizer.getLocalString("perfcounter.freememory");
    }

    @Override
    public int getCounter()
    {
        return (int) runtime.freeMemory();
    }

}
