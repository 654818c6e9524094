package com.pelsavia.infr.srvcs;

/**
 * Internal class that stores a Version2.
 */
class Version2
{
    /**
     * Major component of version Number.
     */
    public int major;
    /**
     * Minor component of version Number.
     */
    public int minor;
    /**
     * Patch component of version Number.
     */
    public int patch;

    /**
     * Constructs a Version2 with the specified major, minor, and
     * patch numbers.
     *
     * @param major The major portion of the version Number.
     * @param minor The minor portion of the version Number.
     * @param patch The patch portion of the version Number.
     */
    protected Version2(int major, int minor, int patch)
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;       
    }
}
