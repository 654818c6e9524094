/*
 * Holds serializable index data in concurrent string-keyed maps: a value map per row, named key
 * sets, string attributes and several maps from a string to string collections, with the creation
 * time taken in the constructor. Only the attributes and key sets are exposed directly, and row
 * keys are read through getRowKeys.
 */
package com.pelsavia.bo.datacaches;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CacheIndexData implements Serializable {

    /**
     * Maps a row id to that row's own key-to-value map; getRowKeys reads only the inner map's
     * keys.
     */
    Map<String, Map<String, Object>> rowValues = new ConcurrentHashMap<String, Map<String, Object>>();
    
    Map<String, Set<String>> keySets = new ConcurrentHashMap<String, Set<String>>();
    
    Map<String, String> attributes = new ConcurrentHashMap<String, String>();
    
    Map<String, Collection<String>> rootNodes = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, Collection<String>> rootObsNodes = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, List<String>> visibleNodes = new ConcurrentHashMap<String, List<String>>();
    Map<String, List<String>> profileNodes = new ConcurrentHashMap<String, List<String>>();
    Map<String, Collection<String>> invited = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, Collection<String>> owners = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, Collection<String>> teamMembers = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, Collection<String>> teamMemberProjects = new ConcurrentHashMap<String, Collection<String>>();
    Map<String, Collection<String>> rootResources = new ConcurrentHashMap<String, Collection<String>>();
    
    /**
     * Milliseconds since the epoch, set once when the object is built.
     */
    long createdAt;
    
    public CacheIndexData(){
        createdAt = System.currentTimeMillis();
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Map<String, Set<String>> getKeySets() {
        return keySets;
    }
    
    /**
     * Returns a fresh HashSet copy of the row's keys, so changing the result never touches the
     * stored map; an unknown row gives an empty set.
     */
    public Set<String> getRowKeys(String rowId){
        Set<String> ret = new HashSet<String>();
        
        // ConcurrentHashMap rejects null keys, so a null rowId throws NullPointerException here
        // instead of returning an empty set.
        Map<String, Object> keymap = rowValues.get(rowId);
        if (keymap != null){
            ret.addAll(keymap.keySet());
        } else {
            ret = new HashSet<String>();
        }
        return ret;
    }
    
    
}
