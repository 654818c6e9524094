package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;

/**
 * Abstract base class for all synchronization Handlers.
 */
public abstract class BaseHandler implements Handler
{
    /**
     * Create a new Handler instance.
     *
     * @param context the synchronization context
     */
    public BaseHandler(final SyncContext context)
    {
        this.syncContext = context;
    }

    /**
     * @return true if the named field is null, empty, or zero
     *         (as a double)
     */
    protected static boolean isZeroField(final Node node,
                                         final String fieldName)
    {
        // A missing or empty field counts as zero, so only a present non-empty value is parsed.
        String value = node.getValue(fieldName);
        if (value == null || value.length() == 0)
            return true;
        // Throws NumberFormatException on non-numeric text; "0.00" and "-0" both count as zero.
        double doubleValue = Double.parseDouble(value);
        return ((doubleValue) == 0.0);
    }
   
    /**
     * Get the double value of the named field.
     *
     * @return 0 if the field is missing or empty.
     */
    protected static double getDoubleField(final Node node,
                                           final String fieldName)
    {
        // Missing or empty yields 0, so callers cannot tell an absent field from an explicit zero.
        String value = node.getValue(fieldName);
        if (value == null || value.length() == 0)
            return 0;
        return Double.parseDouble(value);
    }

    ////////////////////////
    // DATA MEMBERS

    protected final SyncContext syncContext;
}
