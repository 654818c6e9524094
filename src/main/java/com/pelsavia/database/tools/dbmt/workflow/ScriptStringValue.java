package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.job.ValueNotFound;

import java.util.Properties;

/**
 * Text of a workflow script element, fixed or taken from the job properties.
 */
public interface ScriptStringValue
{
    /**
     * Throws ValueNotFound when the text depends on a key that properties does not hold.
     */
    String getValue(Properties properties) throws ValueNotFound;
}
