/*
 * Loads a named tree view configuration by requesting the configured URL with a viewDefinition
 * query parameter, gunzipping the response and deserializing a single object from it. Results go
 * into a static map keyed by view name, so later calls for the same name return the stored object
 * without another request. While reading, every class descriptor in the stream must pass
 * isConfigClass before it is resolved.
 */
package com.pelsavia.guisupport.tree;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * A tree configuration loader that uses a URL based callback to load
 * a configuration object.
 * 
 *
 */
public class URLTreeConfigLoader implements TreeConfigLoader
{

    /**
     * The named parameter for the configuration URL
     */
    public final static String                  CONFIG_URL = "CONFIG_URL";
    /**
     * Static, so every loader instance shares it, and the key is only the view name, whichever URL
     * loaded it.
     */
    private final static Map<String, TreeViewConfig> viewConfigCache = new HashMap<String, TreeViewConfig>();
    private URL                                 configUrl;

    /**
     * Creates a new URLTreeConfigLoader for the given URL
     * @param configURL
     */
    public URLTreeConfigLoader(URL configURL)
    {
        this.configUrl = configURL;
    }

    @Override
    public TreeViewConfig loadView(String viewName) throws TreeException
    {
        TreeViewConfig config = viewConfigCache.get(viewName);
        
        if (config == null)
        {
            HttpURLConnection connection = null;
            ObjectInputStream in = null;

            try
            {
                // With a base ending in /cfg and view name wbs, the request goes to
                // /cfg?viewDefinition=wbs.
                final URL url = new URL(this.configUrl.toString() + "?" + 
                        "viewDefinition" + '=' + viewName);
                connection = (HttpURLConnection)url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);

                in = new ObjectInputStream(new BufferedInputStream(new GZIPInputStream(connection.getInputStream())))
                {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                    {
                        // Any class outside java.lang, java.util or this package is refused before
                        // it is loaded.
                        if (!isConfigClass(desc.getName()))
                        {
                            throw new InvalidClassException(desc.getName(), "Unexpected class in tree view configuration");
                        }
                        return super.resolveClass(desc);
                    }
                };
                config = (TreeViewConfig)in.readObject();
            }
            catch (Throwable t)
            {
                // Rejected classes, I/O failures and a ClassCastException from a stream holding
                // another type all end here, and nothing is cached.
                throw new TreeException(t.getMessage(), t);
            }
            finally
            {
                IOCloserUtils.close(in);
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
            //put it in our cache in case we need it later
            viewConfigCache.put(viewName, config);
        }

        return config;
    }

    private static boolean isConfigClass(String className)
    {
        String name = className;
        boolean array = false;
        while (name.startsWith("["))
        {
            name = name.substring(1);
            array = true;
        }
        if (array)
        {
            if (name.length() == 1)
            {
                return true;
            }
            if (name.startsWith("L") && name.endsWith(";"))
            {
                name = name.substring(1, name.length() - 1);
            }
        }
        int dot = name.lastIndexOf('.');
        String pkg = (dot < 0) ? "" : name.substring(0, dot);
        // The allowed package comes from TreeViewConfig's own class name, so it stays equal to
        // this package if the classes move together.
        String configName = TreeViewConfig.class.getName();
        String configPkg = configName.substring(0, configName.lastIndexOf('.'));
        return "java.lang".equals(pkg) || "java.util".equals(pkg) || configPkg.equals(pkg);
    }
}
