package com.pelsavia.infr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Test support. A dummy BRE bootstrap is a temporary bootstrap home holding a BREBootStrap.xml whose database
 * is on this machine; primavera.bootstrap.home points at it until it is undone.
 */
public final class PVTestUtil
{
    private static final String HOME_PROPERTY = "primavera.bootstrap.home";

    private static File home;
    private static String previousHome;

    private PVTestUtil()
    {
    }

    public static synchronized void initDummyBREBootstrap() throws IOException
    {
        // Pair each call with unInitDummyBREBootstrap() before calling again, because previousHome
        // and home are overwritten here.
        home = Files.createTempDirectory("bootstrap").toFile();
        Files.write(new File(home, "BREBootStrap.xml").toPath(), ("<?xml version=\"1.0\"?>\n<BREBootStrap><Database>"
            + "<URL>jdbc:oracle:thin:@localhost:1521:PMDB</URL><PublicGroupId>1</PublicGroupId>"
            + "</Database></BREBootStrap>\n").getBytes("UTF-8"));
        // setProperty returns the prior value, or null if none, so the undo step can restore or
        // clear it.
        previousHome = System.setProperty(HOME_PROPERTY, home.getPath());
    }

    public static synchronized void unInitDummyBREBootstrap()
    {
        if (previousHome == null)
            System.clearProperty(HOME_PROPERTY);
        else
            System.setProperty(HOME_PROPERTY, previousHome);
        if (home != null)
        {
            // The file is deleted first, because File.delete removes only an empty directory.
            new File(home, "BREBootStrap.xml").delete();
            home.delete();
            home = null;
        }
    }
}
