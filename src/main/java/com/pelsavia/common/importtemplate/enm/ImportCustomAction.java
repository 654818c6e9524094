package com.pelsavia.common.importtemplate.enm;

/** What an import template does with one object of the file. */
public enum ImportCustomAction
{
    /**
     * Reordering these constants changes their ordinals and the order of values().
     */
    USE, REMOVE, DEMOTE
}
