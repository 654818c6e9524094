/*
 * Identifies a schema by its type and its major, minor and release numbers. It can be built
 * directly, from a type and a version string, or from a jar file name, and it can be turned back
 * into folder and jar names. Instances order and compare by type and then by each number. Version
 * queries live in a static map that all instances and threads share, keyed "type:server";
 * setVersionQuery on any instance of a type fills it, and until then the lookup throws
 * VersionQueryNotFound.
 */
package com.pelsavia.database.common;

import com.pelsavia.database.tools.dbmt.VersionQueryNotFound;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A schema of one type and version. Schema jars are named DBS_&lt;TYPE&gt;_&lt;maj&gt;_&lt;min&gt;_&lt;rel&gt;.jar,
 * e.g. DBS_PM_08_02_00.jar.
 */
public class SchemaInfoImpl implements SchemaInfo
{
    /**
     * Must match the whole name, with case ignored; the groups are the type letters and three runs
     * of digits.
     */
    private static final Pattern JAR_NAME = Pattern.compile("DBS_([A-Za-z]+)_(\\d+)_(\\d+)_(\\d+)\\.jar", Pattern.CASE_INSENSITIVE);
    // version queries by schema type and server, as the schema workflows give them
    private static final Map<String, String> s_versionQueries = new HashMap<String, String>();

    private final SchemaType m_type;
    private final int m_maj;
    private final int m_min;
    private final int m_rel;

    public SchemaInfoImpl(SchemaType type, int maj, int min, int rel)
    {
        m_type = type;
        m_maj = maj;
        m_min = min;
        m_rel = rel;
    }

    /**
     * @param type schema type name, any case
     * @param version e.g. "8.2.0" or "08_02_00"
     */
    public static SchemaInfoImpl create(String type, String version)
    {
        // Splits on dots or underscores and fills missing parts with 0, so "8.2" gives 8, 2, 0; a
        // part that is not a number throws NumberFormatException.
        String[] v = version.trim().split("[._]");
        return new SchemaInfoImpl(SchemaType.valueOf(type.trim().toUpperCase()), Integer.parseInt(v[0]),
            v.length > 1 ? Integer.parseInt(v[1]) : 0, v.length > 2 ? Integer.parseInt(v[2]) : 0);
    }

    /** @return the schema a jar file name describes, or null when it names none */
    public static SchemaInfoImpl createFromFileName(String fileName)
    {
        Matcher m = JAR_NAME.matcher(fileName);
        if (!m.matches())
            return null;
        try
        {
            return new SchemaInfoImpl(SchemaType.valueOf(m.group(1).toUpperCase()), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public static SchemaInfoImpl createFromFile(File file)
    {
        return createFromFileName(file.getName());
    }

    public static String getVersionQuery(ServerType serverType, SchemaType schemaType) throws VersionQueryNotFound
    {
        String query;
        synchronized (s_versionQueries)
        {
            query = s_versionQueries.get(schemaType + ":" + serverType);
        }
        if (query == null)
            throw new VersionQueryNotFound(serverType, schemaType);
        return query;
    }

    public void setVersionQuery(String query, ServerType serverType)
    {
        synchronized (s_versionQueries)
        {
            s_versionQueries.put(m_type + ":" + serverType, query);
        }
    }

    public String getVersionQuery(ServerType serverType) throws VersionQueryNotFound
    {
        return getVersionQuery(serverType, m_type);
    }

    public int getMajVersion()
    {
        return m_maj;
    }

    public int getMinVersion()
    {
        return m_min;
    }

    public int getRelVersion()
    {
        return m_rel;
    }

    public SchemaType getSchemaType()
    {
        return m_type;
    }

    /** Folder of the schema's resources, e.g. PM_08_02_00. */
    public String getVersionFolder()
    {
        return m_type + "_" + ProductVersion.format(m_maj) + "_" + ProductVersion.format(m_min) + "_" + ProductVersion.format(m_rel);
    }

    public String getFileName()
    {
        return "DBS_" + getVersionFolder() + ".jar";
    }

    public int compareTo(SchemaInfo o)
    {
        // Compares the type, then the major, minor and release numbers by subtraction, so 8.2.0
        // against 8.10.0 gives 2 - 10 = -8, which is numeric order rather than text order.
        int c = m_type.compareTo(o.getSchemaType());
        if (c == 0)
            c = m_maj - o.getMajVersion();
        if (c == 0)
            c = m_min - o.getMinVersion();
        if (c == 0)
            c = m_rel - o.getRelVersion();
        return c;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equal to any SchemaInfo implementation with the same type and the same numbers.
        return obj instanceof SchemaInfo && compareTo((SchemaInfo)obj) == 0;
    }

    @Override
    public int hashCode()
    {
        // Equal schemas always get the same hash; different versions can share one.
        return m_type.hashCode() * 31 + (m_maj << 16) + (m_min << 8) + m_rel;
    }

    @Override
    public String toString()
    {
        return getVersionFolder();
    }
}
