/*
 * Defines a closed set of named cache policies as constants built through a private constructor.
 * Equality and hashing go by name, and valueOf maps a name to its constant by exact,
 * case-sensitive comparison.
 */
package com.pelsavia.common.cache;

public final class Policy {

    public final static Policy FIFO = new Policy("FIFO");
    public final static Policy LRU = new Policy("LRU");
    public final static Policy JVMM = new Policy("JVMM");
    public final static Policy PRFIFO = new Policy("PRFIFO");
    public final static Policy PRLRU = new Policy("PRLRU");
    public final static Policy PRR = new Policy("PRR");

    public final static Policy PRCC = new Policy("PRCC");
    
    private final String name;

    private Policy(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Policy) {
            // Two Policy objects are equal exactly when their names match, and only the seven
            // constants can exist.
            return ((Policy)obj).name.equals(name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Returns PRR for <b>any</b> unknown policy name.
     */
    public static Policy valueOf(String name) {
        if (FIFO.name.equals(name)) {
            return FIFO;
        }
        if (LRU.name.equals(name)) {
            return LRU;
        }
        if (JVMM.name.equals(name)) {
            return JVMM;
        }
        if (PRFIFO.name.equals(name)) {
            return PRFIFO;
        }
        if (PRLRU.name.equals(name)) {
            return PRLRU;
        }
        if (PRR.name.equals(name)) {
            return PRR;
        }
        if (PRCC.name.equals(name)) {
            return PRCC;
        }
        // Any other input ends here, including null, since equals(null) is false, and names
        // differing only in case, such as "lru".
        return PRR;
    }
}
