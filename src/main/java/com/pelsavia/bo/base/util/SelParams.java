/*
 * Value key pairing a field list with a filter string, usable in hashed and sorted collections;
 * both strings must be non-null because hashing, equality and ordering dereference them.
 */
package com.pelsavia.bo.base.util;

/**
 * 
 * Key made of a field list and a filter.
 */
public class SelParams implements Comparable<SelParams>
{
    String fields;
    String filter;
    
    public SelParams(String fields, String filter)
    {
        this.fields = fields;
        this.filter = filter;
    }
    
    public int hashCode()
    {
        // Keys with equal fields and filter get equal hashes, matching equals.
        return fields.hashCode() ^ filter.hashCode();
    }
    
    public boolean equals(Object obj)
    {
        if (!(obj instanceof SelParams)) {
            return false;
        }        
        SelParams param = (SelParams)obj;
        if (!fields.equals(param.fields)) {
            return false;
        }
        return filter.equals(param.filter);
    }
    
    /**
     * Orders by fields first, then by filter, reducing each string comparison to -1, 0 or 1; for
     * example ("a","z") sorts before ("b","a").
     */
    public int compareTo(SelParams obj)
    {
        int fieldCompare = fields.compareTo(obj.fields);
        
        if (fieldCompare < 0) return -1;
        
        if (fieldCompare == 0) {
            int filterCompare = filter.compareTo(obj.filter);
            if (filterCompare < 0) {
                return -1;
            }
            if (filterCompare == 0) { 
                return 0;
            }
        }
                
        return 1;
    }
}
