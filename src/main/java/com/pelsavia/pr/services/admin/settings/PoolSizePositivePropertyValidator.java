/*
 * Accepts integer values from 0 to 1000 inclusive.
 */
package com.pelsavia.pr.services.admin.settings;

public class PoolSizePositivePropertyValidator extends IntegerValidator
{
    public PoolSizePositivePropertyValidator()
    {
        super(0.0, 1000.0);
    }
}
