/*
 * Builds the union of a product's required and optional schemas.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.SchemaInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Common code of product infos.
 */
public abstract class BaseProductInfo implements ProductInfo
{
    public Set<SchemaInfo> getAllSchemas()
    {
        // A new set on each call, so a schema in both groups appears only once.
        Set<SchemaInfo> all = new HashSet<SchemaInfo>(getRequiredSchemas());
        all.addAll(getOptionalSchemas());
        return all;
    }
}
