package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;

/**
 * The configuration capture task. The server creates it when configuration management is on
 * (Services.ConfigurationManagement.CollectionEnabled); until then getTheInstance gives null. A
 * capture writes the global preferences of each database, as ConfigDumpHelper reads them, to a
 * new file in the capture folder.
 */
public class AutoConfigCollectionTask
{
    private static AutoConfigCollectionTask theInstance;

    private final ConfigDumpHelper helper;
    private final List<String> dbIds;
    private final File folder;

    public AutoConfigCollectionTask(ConfigDumpHelper helper, List<String> dbIds, File folder)
    {
        this.helper = helper;
        this.dbIds = dbIds;
        this.folder = folder;
        // Each construction replaces the shared instance, so getTheInstance returns the task built
        // last.
        theInstance = this;
    }

    public static AutoConfigCollectionTask getTheInstance()
    {
        return theInstance;
    }

    public void doCollection() throws PhoenixException
    {
        // The file is named by the current millisecond. A second capture in the same millisecond
        // overwrites the first, since FileWriter truncates.
        File out = new File(folder, "config-" + System.currentTimeMillis() + ".properties");
        try (Writer w = new FileWriter(out))
        {
            // Every line is keyed by the map's own "dbId" value, so the "dbId" entry itself is
            // also written, for example db1.dbId=db1.
            for (Map<String, String> prefs : helper.getGlobalPreferences(dbIds))
                for (Map.Entry<String, String> e : prefs.entrySet())
                    w.write(prefs.get("dbId") + "." + e.getKey() + "=" + e.getValue() + "\n");
        }
        catch (IOException e)
        {
            throw new PhoenixException("Unable to write the configuration capture " + out, e);
        }
    }
}
