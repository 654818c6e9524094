package com.pelsavia.database.common;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * System class loader to which jars can be added while running, so that classes and resources
 * of schema jars are found through the system class loader. Takes effect when the JVM is started
 * with -Djava.system.class.loader=com.pelsavia.database.common.DynamicClassLoader.
 */
public class DynamicClassLoader extends URLClassLoader
{
    static
    {
        // This must run in the static initializer, before any instance exists. It lets loads of
        // different class names proceed in parallel.
        ClassLoader.registerAsParallelCapable();
    }

    public DynamicClassLoader(ClassLoader parent)
    {
        // Starts with no URLs; jars come in only through addFile. The JVM uses this parent-taking
        // constructor for a custom system loader.
        super(new URL[0], parent);
    }

    /** Adds a jar or folder to the system class path. */
    public static void addFile(File file) throws IOException
    {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (!(system instanceof DynamicClassLoader))
            throw new IOException("Cannot add " + file + " to the class path: start Java with -Djava.system.class.loader="
                + DynamicClassLoader.class.getName());
        ((DynamicClassLoader)system).addURL(file.toURI().toURL());
    }

}
