/*
 * Checks that a queued proxy object registers the object it builds from a class name under its own
 * id, and that its finalizer removes that registration without recording an exception.
 */
package com.pelsavia.infr.queue;

import static org.junit.Assert.*;

import org.junit.Test;

public class AbstractQProxyObjectTest {
    /** Runs each request in the calling thread. */
    private static class LocalProxy extends AbstractQProxyObject {
        /**
         * enqueue runs the pending action at once, so the constructor and finalizer calls finish
         * before they return; the other queue hooks do nothing.
         */
        public void enqueue() { performAction(); }
        public void dequeue() {}
        public void initQOnPS(Object o) {}
        public void initQOnBRE(Object o) {}
        public boolean start() { return true; }
        public boolean stop() { return true; }
        public void qpush(QProxyObject job) {}
    }

    @Test
    public void finalizerUnregistersTheConstructedObject() {
        LocalProxy proxy = new LocalProxy();
        proxy.executeConstructor("java.util.ArrayList");
        assertNotNull(ProxyRegistry.getInstance().lookup(proxy.getID()));
        proxy.executeFinalizer();
        assertNull(proxy.getException());
        assertNull(ProxyRegistry.getInstance().lookup(proxy.getID()));
    }
}
