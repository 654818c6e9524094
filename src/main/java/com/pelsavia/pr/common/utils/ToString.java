package com.pelsavia.pr.common.utils;

import org.apache.commons.lang.builder.ToStringBuilder;

/** toString of an object from its fields: ClassName@hash[field=value,...]. */
public class ToString implements java.io.Serializable {

    public static String toString(Object o) {
        // Fields are read by reflection, so private fields appear in the output as well.
        return ToStringBuilder.reflectionToString(o);
    }
}
