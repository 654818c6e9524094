package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;

/**
 * A condition on the activities to load: createFilter returns the condition text and adds its bind
 * values to options, in the order of its placeholders.
 */
public interface ActivityFilter
{
    String createFilter(PRequestOptions options) throws PhoenixException;
}
