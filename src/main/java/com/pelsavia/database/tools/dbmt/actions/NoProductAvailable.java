/*
 * Reports that no version of a product suite is available. getMessage returns the plain toString
 * text with the product's name(), while getLocalizedMessage uses a localized template with the
 * product's localized name. A null product makes both throw NullPointerException.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.locale.StringLocalizer;

public class NoProductAvailable extends Exception {
    private static final long serialVersionUID = 4542892617680823071L;

    public NoProductAvailable(ProductSuiteType productSuiteType) {
        m_product = productSuiteType;
    }

    public final ProductSuiteType getProduct() {
        return m_product;
    }

    public String toString() {
        return getClass().getSimpleName() + ": no version of " + m_product.name()
                + " is available";
    }

    public String getMessage() {
        return toString();
    }

    public String getLocalizedMessage() {
        return StringLocalizer.get("dbmt.error.novalidproduct",
            new String[] {
                m_product.getLocalizedName()});
    }

    private final ProductSuiteType m_product;
}
