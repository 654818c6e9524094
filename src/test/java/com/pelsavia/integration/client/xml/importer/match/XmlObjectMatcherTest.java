/*
 * Checks that XmlObjectMatcher.matches pairs two ActivityCodeType nodes of equal Name through
 * their projects. Source project 10 is mapped to the target's 110, even though EPS 5 maps to 6
 * while the target's EPS is 7. The nodes are dynamic proxies holding plain field maps.
 */
package com.pelsavia.integration.client.xml.importer.match;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.importer.ImportNode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class XmlObjectMatcherTest {
    /**
     * Turns name, value, name, value arguments into a map behind an ImportNode proxy. Only
     * getValue is answered; any other method, including toString, throws
     * UnsupportedOperationException.
     */
    static ImportNode node(final String... fields) {
        final Map<String, String> values = new HashMap<String, String>();
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        return (ImportNode) Proxy.newProxyInstance(ImportNode.class.getClassLoader(),
            new Class<?>[] {ImportNode.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    if (m.getName().equals("getValue"))
                        return values.get(a[0]);
                    throw new UnsupportedOperationException(m.getName());
                }
            });
    }

    /**
     * Old-to-new id pairs for one type, as idMap holds them under the type name.
     */
    static Map<String, String> ids(String from, String to) {
        Map<String, String> m = new HashMap<String, String>();
        m.put(from, to);
        return m;
    }

    @Test
    public void projectCodeTypesMatchThroughTheirMappedProject() throws Exception {
        Map<String, Map<String, String>> idMap = new HashMap<String, Map<String, String>>();
        idMap.put("EPS", ids("5", "6"));
        idMap.put("Project", ids("10", "110"));
        ImportNode src = node("EPSObjectId", "5", "ProjectObjectId", "10", "Name", "Phase");
        // The EPS ids do not correspond through the map, so the match has to come through the
        // mapped project id.
        ImportNode dst = node("EPSObjectId", "7", "ProjectObjectId", "110", "Name", "Phase");

        // Name is the only listed key field, and the third argument is null.
        assertTrue(new XmlObjectMatcher("ActivityCodeType", new String[] {"Name"}).matches(src, dst, null, idMap));
    }
}
