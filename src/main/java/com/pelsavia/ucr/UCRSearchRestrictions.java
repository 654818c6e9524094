/*
 * Holds three fixed flags that a repository reports through getSearchRestrictions about which
 * search options it can honour; they are set once in the constructor.
 */
package com.pelsavia.ucr;

/** The search options a repository supports. */
public class UCRSearchRestrictions
{
    private final boolean lastModifiedBy;
    private final boolean currentVersionOnly;
    private final boolean references;

    /**
     * Takes the flags in the same order as the three can methods: last modifier, current version
     * only, references.
     */
    public UCRSearchRestrictions(boolean lastModifiedBy, boolean currentVersionOnly, boolean references)
    {
        this.lastModifiedBy = lastModifiedBy;
        this.currentVersionOnly = currentVersionOnly;
        this.references = references;
    }

    public boolean canSearchLastModifiedBy() { return lastModifiedBy; }
    public boolean canSearchCurrentVersionOnly() { return currentVersionOnly; }
    public boolean canSearchReferences() { return references; }
}
