/*
 * Checks that one timestamp change answers every client waiting on the subsystem, not only the
 * last. Dynamic proxies stand in for the system facades and queue jobs. Their shared handler hands
 * out currentJob as the running job, records scheduled executables and the registered timestamp
 * listener, and lists each proxy that is pushed to.
 */
package com.pelsavia.bo.remotable;

import static org.junit.Assert.*;

import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.srvcs.TimestampListener;
import com.pelsavia.infr.threadpool.Executable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClientTimestampServiceTest {
    private Object currentJob;
    private final List<Executable> scheduled = new ArrayList<Executable>();
    private TimestampListener listener;
    private final List<Object> answered = new ArrayList<Object>();

    /**
     * Builds a proxy that implements type plus any extra interfaces. equals and hashCode use
     * identity, so the two job proxies stay distinct in the answered list, and other methods
     * return null.
     */
    private <T> T stub(Class<T> type, Class<?>... more) {
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, m, args) -> {
            switch (m.getName()) {
            case "getCurrentJob": return currentJob;
            case "schedule": scheduled.add((Executable) args[0]); return null;
            // Keeps the second argument, the listener, so the test can fire timestamp events
            // itself.
            case "addTimestampListener": listener = (TimestampListener) args[1]; return null;
            case "qpush": answered.add(proxy); return null;
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            default: return null;
            }
        }));
    }

    @Test
    public void everyWaitingClientIsAnswered() {
        SystemFacade old = SystemFacadeFactory.getSystemFacade();
        SystemFacadeFactory.setSystemFacade(stub(SystemFacade.class));
        SubSystemFacadeFactory.addSubSystemFacade("ctsTest", stub(SubSystemFacade.class));
        try {
            ClientTimestampService.initClientTimestampService("ctsTest", new String[] {"task"});
            QProxyObject first = stub(QProxyObject.class, Executable.class);
            QProxyObject second = stub(QProxyObject.class, Executable.class);
            // Each getTimestampEvents call sees a different current job, so two clients end up
            // waiting at once.
            currentJob = first;
            ClientTimestampService.getTimestampEvents("ctsTest", AsyncQ.ASYNC);
            currentJob = second;
            ClientTimestampService.getTimestampEvents("ctsTest", AsyncQ.ASYNC);

            listener.timestampChanged("ctsTest", "task", 1, TimestampListener.TIMESTAMP_TYPE_UPDATED, null);
            // Iterates over a copy, so jobs scheduled while others run do not break the loop;
            // those new jobs are not run.
            for (Executable job : new ArrayList<Executable>(scheduled))
                job.execute();

            assertTrue(answered.contains(first));
            assertTrue(answered.contains(second));
        } finally {
            SubSystemFacadeFactory.removeSubSystemFacade("ctsTest");
            SystemFacadeFactory.setSystemFacade(old);
        }
    }
}
