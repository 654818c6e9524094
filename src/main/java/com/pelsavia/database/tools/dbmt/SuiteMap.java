/*
 * A two-level lookup from suite type to version to ProductInfo, filled by addProductInfo and read
 * through get or getAvailableSuites.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.tools.dbmti.ProductId;
import com.pelsavia.database.tools.dbmti.ProductInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routine for determining the product info by type and version
 */
public class SuiteMap
{
    private final Map<ProductSuiteType, Map<ProductVersion, ProductInfo>> m_map;

    public SuiteMap()
    {
        m_map = new HashMap<ProductSuiteType, Map<ProductVersion, ProductInfo>>();
    }

    /**
     * Creates the inner version map the first time a suite appears. A second info with the same
     * suite and version replaces the first.
     */
    public void addProductInfo(ProductInfo info)
    {
        Map<ProductVersion, ProductInfo> versions = m_map.get(info.getSuite());
        if (versions == null)
        {
            versions = new HashMap<ProductVersion, ProductInfo>();
            m_map.put(info.getSuite(), versions);
        }
        versions.put(info.getVersion(), info);
    }

    /**
     * Returns null when either the suite type or the version is absent.
     */
    public ProductInfo get(ProductId id)
    {
        Map<ProductVersion, ProductInfo> versions = m_map.get(id.getType());
        if (versions == null)
            return null;
        return versions.get(id.getVersion());
    }

    /**
     * An unknown suite type gives an empty list. Otherwise it gives one ProductInfo per version,
     * ordered by ProductVersion's natural ordering.
     */
    public List<ProductInfo> getAvailableSuites(ProductSuiteType suiteType)
    {
        List<ProductInfo> suiteInfoList = new ArrayList<ProductInfo>();
        Map<ProductVersion, ProductInfo> allSuiteInfos = m_map.get(suiteType);
        if (allSuiteInfos == null)
            return suiteInfoList;

        Set<ProductVersion> versions = allSuiteInfos.keySet();
        ProductVersion[] versionsArray = new ProductVersion[versions.size()];

        int i = 0;
        for (ProductVersion version : versions)
            versionsArray[i++] = version;

        // Sorting the keys first is what fixes the list order, because HashMap iteration order is
        // not defined.
        Arrays.sort(versionsArray);
        for (int j = 0; j < versionsArray.length; j++)
            suiteInfoList.add(allSuiteInfos.get(versionsArray[j]));

        return suiteInfoList;
    }
}
