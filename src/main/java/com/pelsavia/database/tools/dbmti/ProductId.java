/*
 * Value that identifies a product suite at one version, so it can serve as a map or set key
 * through equals and hashCode.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;

/**
 * A product suite at one version.
 */
public final class ProductId
{
    private final ProductSuiteType m_type;
    private final ProductVersion m_version;

    public ProductId(ProductSuiteType type, ProductVersion version)
    {
        m_type = type;
        m_version = version;
    }

    public ProductSuiteType getType()
    {
        return m_type;
    }

    public ProductVersion getVersion()
    {
        return m_version;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Suite types are compared by reference and versions by equals; both fields must be
        // non-null for equals and hashCode to work.
        return obj instanceof ProductId && m_type == ((ProductId)obj).m_type && m_version.equals(((ProductId)obj).m_version);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal ids hash alike.
        return m_type.hashCode() * 31 + m_version.hashCode();
    }

    @Override
    public String toString()
    {
        return m_type + " " + m_version;
    }
}
