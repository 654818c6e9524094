// Stand-in for the product-key check of the product's installer, which the first commit lacks
// (its rule is not in the source). It refuses every key: no product key is made or accepted here.
package com.pelsavia.database.tools;

public final class ProductCodeInfo
{
    /** Refuses every key: the real rule is not in the source. */
    public static boolean isValid(String productKey)
    {
        return false;
    }
}
