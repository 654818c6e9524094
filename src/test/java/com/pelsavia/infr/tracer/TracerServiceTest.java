/*
 * Drives a tracer service against a local UDP socket. The settings and admin managers are dynamic
 * proxies: one reads a map, the other counts listener registrations. Each test changes a value in
 * the map and then calls updated. One test checks that tracing switched off and on again still
 * sends datagrams; the other checks that a server change while disabled leaves tracing off.
 */
package com.pelsavia.infr.tracer;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsManager;

public class TracerServiceTest {
    /**
     * Setting values read by the proxy settings manager; tests change them through change.
     */
    private final Map<String, Object> settings = new HashMap<String, Object>();
    /**
     * Counts addSettingListener calls made on the admin proxy.
     */
    private int listenersAdded;
    private DatagramSocket receiver;
    private TracerService tracer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the five-second timeout stops receive from
        // blocking forever if nothing arrives.
        receiver = new DatagramSocket(0);
        receiver.setSoTimeout(5000);
        settings.put("Tracer.Enabled", Boolean.TRUE);
        settings.put("Tracer.ServerName", "127.0.0.1");
        settings.put("Tracer.SocketPort", receiver.getLocalPort());
        settings.put("Tracer.UseBackGrndSendThread", Boolean.FALSE);
        tracer = new TracerService();
        tracer.setSettingsManager(proxy(SettingsManager.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                // The first argument is the setting name; a setting absent from the map falls back
                // to the caller's default argument, if one is passed.
                Object value = settings.get(args[0]);
                if (value != null) return value;
                if (args.length > 1) return args[1];
                // Without a default, false or 0 is returned for primitive return types, since a
                // proxy returning null where a primitive is expected throws NullPointerException.
                return m.getReturnType() == boolean.class ? Boolean.FALSE
                        : m.getReturnType() == int.class ? Integer.valueOf(0) : null;
            }
        }));
        tracer.setAdminManager(proxy(AdminMgr.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                if (m.getName().equals("addSettingListener")) listenersAdded++;
                return null;
            }
        }));
        tracer.init();
    }

    @After
    public void tearDown() {
        receiver.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The unchecked cast holds because the proxy implements exactly the one interface passed
        // in.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, handler);
    }

    /**
     * The map is updated before updated is called, so the tracer reads the new value when
     * notified.
     */
    private void change(String name, Object value) {
        settings.put(name, value);
        tracer.updated(name, 0);
    }

    @Test
    public void reEnabledTracingSendsMessages() throws Exception {
        change("Tracer.Enabled", Boolean.FALSE);
        change("Tracer.Enabled", Boolean.TRUE);
        tracer.traceMsg("hello", 4);
        DatagramPacket packet = new DatagramPacket(new byte[256], 256);
        receiver.receive(packet);
        // The datagram text must contain the number passed to traceMsg, a space, then the message.
        assertTrue(new String(packet.getData(), 0, packet.getLength(), "UTF-8").contains("4 hello"));
        // Four addSettingListener calls are expected on the admin proxy across init and the two
        // changes.
        assertEquals(4, listenersAdded);
    }

    @Test
    public void serverSettingChangesWhileDisabled() {
        change("Tracer.Enabled", Boolean.FALSE);
        change("Tracer.ServerName", "localhost");
        // Changing the server name must not switch tracing back on.
        assertFalse(tracer.isEnabled());
    }
}
