package com.pelsavia.database.common;

/**
 * Resource names inside schema jars: &lt;folder&gt;/&lt;TYPE_maj_min_rel&gt;/&lt;name&gt;.
 */
public class SchemaJarUtil
{
    public static String getResource(SchemaInfo schema, String folder, String name)
    {
        // The middle part has the same form as getVersionFolder, e.g. "sql/PM_08_02_00/name" for
        // folder "sql" and PM 8.2.0.
        return folder + "/" + schema.getSchemaType() + "_" + ProductVersion.format(schema.getMajVersion()) + "_"
            + ProductVersion.format(schema.getMinVersion()) + "_" + ProductVersion.format(schema.getRelVersion()) + "/" + name;
    }

    /** The schema spec file of a schema, e.g. pmSchema.xml. */
    public static String getSchemaSpecFilename(SchemaInfo schema)
    {
        return schema.getSchemaType().name().toLowerCase() + "Schema.xml";
    }
}
