package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;

import java.util.Set;

/**
 * A product suite at one version and the schemas it is made of.
 */
public interface ProductInfo
{
    ProductSuiteType getSuite();

    ProductVersion getVersion();

    /**
     * getAllSchemas merges this set with the optional one, keeping each schema once.
     */
    Set<SchemaInfo> getRequiredSchemas();

    Set<SchemaInfo> getOptionalSchemas();

    /** Required and optional schemas together. */
    Set<SchemaInfo> getAllSchemas();
}
