/*
 * Builds, through the static create method, a lookup from schema type to the
 * ProductUpgradeVersionMap made from a SchemaInfo of that type. No method changes the map after
 * construction, and get returns null for a type that was not registered.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathException;

import org.xml.sax.SAXException;

/**
 * Utility for quickly determining schema upgrade versions
 */
public class SchemaUpgradeVersionInfoMap
{
    private final Map<SchemaType, ProductUpgradeVersionMap> m_schemaVersionInfoMap;

    /**
     * Copies the entries into its own HashMap, so later changes to the argument map do not affect
     * this lookup.
     */
    private SchemaUpgradeVersionInfoMap(
            Map<SchemaType, ProductUpgradeVersionMap> schemaVersionInfo)
    {
        m_schemaVersionInfoMap = new HashMap<SchemaType, ProductUpgradeVersionMap>();
        m_schemaVersionInfoMap.putAll(schemaVersionInfo);
    }

    public ProductUpgradeVersionMap get(SchemaType type)
    {
        return m_schemaVersionInfoMap.get(type);
    }

    public static SchemaUpgradeVersionInfoMap create(Iterable<SchemaInfo> schemas)
            throws XPathException, ParserConfigurationException,
            SAXException, IOException
    {
        Map<SchemaType, ProductUpgradeVersionMap> schemaVersionInfo =
                new HashMap<SchemaType, ProductUpgradeVersionMap>();

        // Schemas that share a type overwrite one another, so the last in iteration order wins. An
        // exception from any ProductUpgradeVersionMap.create aborts the whole build.
        for (SchemaInfo info : schemas)
            schemaVersionInfo.put(
                    info.getSchemaType(),
                    ProductUpgradeVersionMap.create(info));

        return new SchemaUpgradeVersionInfoMap(schemaVersionInfo);
    }
}
