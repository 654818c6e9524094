package com.pelsavia.integration.client;

import static org.junit.Assert.assertTrue;

import com.pelsavia.PrimaveraException;
import com.pelsavia.infr.PVTestUtil;

import java.net.ConnectException;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A local-mode login on the dummy bootstrap: the rule engine starts from its configuration and
 * the login ends at the bootstrap's database, which refuses the connection. (The failed start
 * leaves the server facade unusable in this JVM, as it would in a program.)
 */
public class LocalLoginTest
{
    @Before
    public void setUp() throws Exception
    {
        PVTestUtil.initDummyBREBootstrap();
    }

    @After
    public void tearDown()
    {
        PVTestUtil.unInitDummyBREBootstrap();
    }

    @Test
    public void loginReachesTheBootstrapDatabase() throws Exception
    {
        // Stays null if login succeeds. The loop then never runs and the assert fails.
        Throwable failure = null;
        try
        {
            Session.login(null, null, "admin", "admin");
        }
        catch (ClientException e)
        {
            failure = e;
        }
        boolean sql = false;
        Throwable last = failure;
        StringBuilder chain = new StringBuilder();
        // The project's own exception type keeps its cause in getOriginalException rather than
        // getCause, so the walk follows that for it.
        for (Throwable t = failure; t != null;
             t = t instanceof PrimaveraException ? ((PrimaveraException) t).getOriginalException() : t.getCause())
        {
            sql |= t instanceof SQLException;
            chain.append(t).append('\n');
            last = t;
        }
        // The chain must hold an SQLException and end in a ConnectException; the whole chain is
        // shown on failure.
        assertTrue(chain.toString(), sql && last instanceof ConnectException);
    }
}
