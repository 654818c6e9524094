/*
 * Checks that giving a completed task an earlier actual start moves the start back and keeps the
 * actual end unchanged.
 */
package com.pelsavia.scheduler;

import static org.junit.Assert.*;

import com.pelsavia.scheduler.cache.ActivityValues;

import java.lang.reflect.Proxy;
import java.sql.Date;
import java.util.HashMap;

import org.junit.Test;

public class TaskLogicTest {
    @Test
    public void completedTaskTakesAnEarlierActualStart() {
        // The instance initializer sets the tag field directly to the task type before the status
        // is set.
        ActivityValues data = new ActivityValues() {{ tag = "TT_Task"; }};
        data.setStatusCode("TK_Complete");
        data.setActualStart(Date.valueOf("2024-01-10"));
        data.setActualEnd(Date.valueOf("2024-01-12"));
        // The scheduler proxy returns an empty map for getResources and null for every other call.
        Scheduler2 s = (Scheduler2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Scheduler2.class},
                (p, m, a) -> m.getName().equals("getResources") ? new HashMap<Object, Object>() : null);

        // The new start is two days before the recorded one.
        new TaskLogic(s, data).setActualStart(Date.valueOf("2024-01-08"));
        assertEquals(Date.valueOf("2024-01-08"), data.getActualStart());
        assertEquals(Date.valueOf("2024-01-12"), data.getActualEnd());
    }
}
