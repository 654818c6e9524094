/*
 * Accepts integer values from -1 to 1000 inclusive.
 */
package com.pelsavia.pr.services.admin.settings;

public class PoolSizeMaxPropertyValidator extends IntegerValidator
{
    public PoolSizeMaxPropertyValidator()
    {
        super(-1.0, 1000.0);
    }
}
