/*
 * Captures what the Delphi and Java date converters print to standard output and compares it with
 * expected date text. The Java case pins the default time zone to UTC and restores it afterwards.
 */
package com.pelsavia.scheduler.datagen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import org.junit.Test;

public class DateConverterTest {
    /**
     * Redirects System.out into a buffer while r runs and restores it in finally, so a throwing
     * main cannot leave output redirected; trim drops the trailing line break.
     */
    static String run(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try { r.run(); } finally { System.setOut(old); }
        return buf.toString().trim();
    }

    @Test
    public void delphiDayNumberBecomesADate() {
        // Day 1.5 is one day plus half a day after day zero, which the expected text shows as noon
        // on 12/31/1899.
        assertEquals("12/31/1899 at 12:00:00 PM", run(() -> DelphiToDateConverter.main(new String[] {"1.5"})));
    }

    @Test
    public void javaMillisecondsBecomeADateAndNonNumbersPrintNothing() {
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 90000000 ms is 25 hours, so one day and one hour after the epoch, printed in UTC.
            assertEquals("01/02/1970 at 01:00:00 AM", run(() -> JavaToDateConverter.main(new String[] {"90000000"})));
            // A non-numeric argument must print nothing at all.
            assertEquals("", run(() -> JavaToDateConverter.main(new String[] {"x"})));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}
