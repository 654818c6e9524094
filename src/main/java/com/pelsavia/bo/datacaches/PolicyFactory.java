/*
 * Builds the eviction-policy enforcer for caches keyed by String whose values are Map<String,
 * WbsHierCacheData.WbsData>. Each known Policy constant maps to one enforcer class, and size goes
 * to that class's constructor where it takes one. Any other value falls through to a
 * periodic-refresh random enforcer of the given size.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.common.cache.FifoPolicyEnforcer;
import com.pelsavia.common.cache.LRUPolicyEnforcer;
import com.pelsavia.common.cache.NullPolicyEnforcer;
import com.pelsavia.common.cache.PeriodicRefreshClearCachePolicyEnforcer;
import com.pelsavia.common.cache.PeriodicRefreshFifoPolicyEnforcer;
import com.pelsavia.common.cache.PeriodicRefreshLRUPolicyEnforcer;
import com.pelsavia.common.cache.PeriodicRefreshRandomPolicyEnforcer;
import com.pelsavia.common.cache.Policy;
import com.pelsavia.common.cache.PolicyEnforcer;

import java.util.Map;

/**
 * {@link PolicyEnforcer} factory to get concrete enforcers for a specified policy and size
 */
public final class PolicyFactory {
    /**
     * Private so the class is used only through its static methods.
     */
    private PolicyFactory(){
    }
    
    /**
     * A null policy matches none of the == checks and gets the default periodic-refresh random
     * enforcer.
     */
    public static PolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>> getPolicyEnforcer(Policy policy, int size){
        if(policy == Policy.FIFO){
            return new FifoPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);
        } else if(policy == Policy.LRU){
            return new LRUPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);
        } else if(policy == Policy.JVMM){
            // The JVMM and PRCC enforcers take no size, so the size argument is ignored for these
            // two policies.
            return new NullPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>();
        } else if(policy == Policy.PRCC){
            return new PeriodicRefreshClearCachePolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>();
        } else if(policy == Policy.PRFIFO){
            return new PeriodicRefreshFifoPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);
        } else if(policy == Policy.PRLRU){
            return new PeriodicRefreshLRUPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);
        } else if(policy == Policy.PRR){
            return new PeriodicRefreshRandomPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);
        }
        // default
        return new PeriodicRefreshRandomPolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>>(size);        
    }
    
    public static PolicyEnforcer<String, Map<String, WbsHierCacheData.WbsData>> getPolicyEnforcer(String policy, int size){
        // Enum valueOf throws IllegalArgumentException for a name that is not a Policy constant
        // and NullPointerException for null, so the default branch is never reached from this
        // overload.
        return getPolicyEnforcer(Policy.valueOf(policy), size);
    }
}
