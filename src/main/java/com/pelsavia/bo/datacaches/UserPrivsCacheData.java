/*
 * Serializable holder for cached user privilege data. It holds string-keyed maps for profile
 * assignments, profile privileges and per-area privilege lists, plus its creation time in
 * milliseconds. Every map is a ConcurrentHashMap, so null keys and values are rejected with
 * NullPointerException. Only usrToProfile and profilePrivs have getters, and these return the live
 * maps rather than copies.
 */
package com.pelsavia.bo.datacaches;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserPrivsCacheData implements Serializable
{
    /**
     * The outer key is the login passed to getUserObsIds, which reads only the keys of the inner
     * map.
     */
    Map<String, Map<String, String>> obsIdsByUserAndProject;
    Map<String, Set<String>> profilePrivs;
    Map<String, String> usrToProfile;
    Map<String, Collection<String>> globalPrivsByUser;
    Map<String, Collection<String>> projectPrivsByUser;
    Map<String, List<String>> wbsPrivsByUser;
    Map<String, List<String>> rolePrivsByUser;
    Map<String, Collection<String>> calendarPrivsByUser;
    Map<String, Collection<String>> resourcePrivsByUser;
    Map<String, Collection<String>> costPrivsByUser;
    Map<String, Collection<String>> reportPrivsByUser;
    Map<String, Collection<String>> layoutPrivsByUser;
    Map<String, Collection<String>> activityPrivsByUser;
    Map<String, Collection<String>> projectGroupPrivsByUser;
    long createdTimeMillis;
    
    public UserPrivsCacheData()
    {
        obsIdsByUserAndProject= new ConcurrentHashMap<String, Map<String, String>>();
        profilePrivs = new ConcurrentHashMap<String, Set<String>>();
        usrToProfile = new ConcurrentHashMap<String, String>();
        globalPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        projectPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        wbsPrivsByUser = new ConcurrentHashMap<String, List<String>>();
        rolePrivsByUser = new ConcurrentHashMap<String, List<String>>();
        calendarPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        resourcePrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        costPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        reportPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        layoutPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        activityPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        projectGroupPrivsByUser = new ConcurrentHashMap<String, Collection<String>>();
        createdTimeMillis = System.currentTimeMillis();
    }
    
    public Map<String, String> getUsrToProfile()
    {
        return usrToProfile;
    }
    public Map<String, Set<String>> getProfilePrivs()
    {
        return profilePrivs;
    }    
    /**
     * Returns a new HashSet copied from the keys of the login's inner map, so callers can modify
     * it without touching the cache. An unknown login gives an empty set, and a null login throws
     * NullPointerException from ConcurrentHashMap.get.
     */
    public Set<String> getUserObsIds(String login)
    {
        Set<String> obsIds = new HashSet<String>();
        Map<String, String> objToProfile = obsIdsByUserAndProject.get(login);
        if (objToProfile != null)
        {
            obsIds.addAll(objToProfile.keySet());
            return obsIds;
        }
        else
        {
            return new HashSet<String>();
        }
    }    
}
