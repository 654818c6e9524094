/*
 * Round-trips an AppletSession through Java serialization in memory and checks that its request's
 * variant and brand come back with the values they went in with.
 */
package com.pelsavia.guisupport.pmapp.common.session;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class AppletSessionTest {

    @Test
    public void variantSurvivesSerialization() throws Exception {
        // The variant NY and brand b differ from every other argument, so a value read back from
        // the wrong field would fail the assertions.
        AppletSession session = new AppletSession("1", "db", "2", "no", "NO", "NY", "b", "no_NO_NY");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(session);
        // Closing flushes the object stream, so the byte array holds the whole object before it is
        // read.
        out.close();
        AppletSession copy = (AppletSession) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("NY", copy.getRequest().getVariant());
        assertEquals("b", copy.getRequest().getBrand());
    }
}
