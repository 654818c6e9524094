package com.pelsavia.common.importtemplate.enm;

/** Calendar type of an import template line, given by its first letter. */
public enum CalendarType
{
    GLOBAL, PROJECT, RESOURCE;

    /** Returns the type whose name starts with code ("G", "P", "R"), or null. */
    public static CalendarType getCalendarTypeFromCode(String code)
    {
        // Matches by prefix, so "g", "glob" and "GLOBAL" all give GLOBAL. A null code throws.
        for (CalendarType type : values())
            if (type.name().startsWith(code.toUpperCase()))
                return type;
        return null;
    }
}
