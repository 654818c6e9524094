package com.pelsavia.database.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a value from the Windows registry with the reg command.
 */
public class RegQuery
{
    /**
     * @param key e.g. HKLM\\SOFTWARE\\...
     * @param valueName name of the value under the key
     * @return the value's data, or null when it cannot be read (not Windows, no such key or value)
     */
    public static String getKeyValue(String key, String valueName)
    {
        if (!System.getProperty("os.name", "").startsWith("Windows"))
            return null;
        try
        {
            // Arguments are passed separately, so the key needs no quoting. Merging stderr leaves
            // one stream to drain, so the child cannot block on a full error pipe.
            Process p = new ProcessBuilder("reg", "query", key, "/v", valueName).redirectErrorStream(true).start();
            String result = null;
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            try
            {
                // data lines look like "    TcpPort    REG_SZ    1433"
                for (String line = in.readLine(); line != null; line = in.readLine())
                {
                    // Columns are split on two or more spaces or a tab. The limit of 3 keeps
                    // single spaces inside the data.
                    String[] parts = line.trim().split("\\s{2,}|\\t", 3);
                    if (parts.length == 3 && parts[0].equalsIgnoreCase(valueName) && parts[1].startsWith("REG_"))
                        result = parts[2].trim();
                }
            }
            finally
            {
                in.close();
            }
            // A non-zero exit, as for a missing key or value, gives null even when a line matched.
            return p.waitFor() == 0 ? result : null;
        }
        catch (IOException e)
        {
            return null;
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag for callers.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
