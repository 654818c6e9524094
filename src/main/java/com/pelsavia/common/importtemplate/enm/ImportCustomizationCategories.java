package com.pelsavia.common.importtemplate.enm;

/** The sections of an import template. */
public enum ImportCustomizationCategories
{
    /**
     * UDFs is mixed case, so valueOf lookups must match that case exactly.
     */
    ACTIVITYCODES, PROJECTCODES, RESOURCECODES, UDFs, CALENDARS, RESOURCEMAPPING
}
