/*
 * Builds and caches, for a CBS node id, the path of codes from its root ancestor down to the node,
 * joined by "~~", and maps such a path back to its id. Subclasses supply the flat node list
 * through getCBSHolders, and each node lookup scans that list linearly. Both directions are cached
 * in WeakHashMaps, so entries may be dropped and later recomputed. getCBSId fills its map by
 * computing the path of every holder.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bo.schema.def.CBSDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

abstract public class CBSHierarchyLoader {
    private static final String CBSCODE_PATH_DELIMETER = "~~";
    
    protected static final Map<String, CBSHierarchyLoader> m_loaders = new WeakHashMap<String, CBSHierarchyLoader>();
    
    public static final String[] CBS_HIERARCHY_FIELDS = {CBSDef.FLD_CBSId, CBSDef.FLD_CBSCode, CBSDef.FLD_ParentCBSObjectId, CBSDef.FLD_LastUpdateDate}; ;
    

    /**
     * Keyed by id. An id with no matching holder caches the empty string.
     */
    protected final Map<String, String> m_cbsId_CodeHier_Map = new WeakHashMap<String, String>();
    protected final Map<String, String> m_codeHier_CBSId_Map = new WeakHashMap<String, String>();
    
    


    /**
     * Example: holder B has parent A, with codes "A1" and "B1". Then B's id yields "A1~~B1", and
     * A's id yields "A1".
     */
    public String getCBSHierarchy (String cbsId) {
        String cbsPath = m_cbsId_CodeHier_Map.get(cbsId);
        if (cbsPath == null) {
            List<String> cbsHierarchy = new ArrayList<String>();
            updateCBSHierarchy(cbsId, cbsHierarchy);
            StringBuilder builder = new StringBuilder();
            for (String cbsCode: cbsHierarchy) {
                if (builder.length() != 0) {
                    builder.append(CBSCODE_PATH_DELIMETER);
                }
                builder.append(cbsCode);
            }
            cbsPath = builder.toString();
            m_cbsId_CodeHier_Map.put(cbsId, cbsPath);
        }
        return cbsPath;
    }    
    
    public String getCBSId (String cbsCodeHierachy) {
        String cbsId = m_codeHier_CBSId_Map.get(cbsCodeHierachy);
        // On a miss, the reverse map is refilled from every holder's path. If two holders share a
        // path, the later one in the array wins. A path that matches no holder still returns null.
        if (cbsId == null) {
            CBSHolder[] cbsHolders = getCBSHolders();
            for (CBSHolder holder: cbsHolders) {
                String cbsCode = getCBSHierarchy(holder.getCBSId());
                m_codeHier_CBSId_Map.put(cbsCode, holder.getCBSId());
            }
            cbsId = m_codeHier_CBSId_Map.get(cbsCodeHierachy);
        }
        return cbsId;
    }
    
    
    private void updateCBSHierarchy (String cbsId, List<String> cbsHierarchy) {
        CBSHolder holder = getCBSIdHolder(cbsId);
        if (holder == null) {
            return;
        }
        
        // Inserting at index 0 as the walk climbs keeps the root's code first.
        cbsHierarchy.add(0, holder.getCBSCode());
        while (holder.getParentCBSId() != null) {
            holder = getCBSIdHolder(holder.getParentCBSId());
            // A parent id with no holder ends the walk, so the path then begins at the highest
            // ancestor that was found.
            if (holder == null) {
                return;
            }
            cbsHierarchy.add(0, holder.getCBSCode());
        }
    }
    
    private CBSHolder getCBSIdHolder (String cbsId) {
        CBSHolder[] cbsHolders = getCBSHolders();
        for (CBSHolder holder: cbsHolders) {
            // Each holder's id is dereferenced here, so getCBSHolders must not return holders with
            // null ids.
            if (holder.getCBSId().equals(cbsId)) {
                return holder;
            }
        }
        return null;
    }
    

    abstract protected CBSHolder[] getCBSHolders ();



    protected class CBSHolder {
        private final String m_cbsId;
        private final String m_cbsCode;
        private final String m_parentCBSId;
        
        public CBSHolder (String cbsId, String cbsCode, String parentCBSId) {
            m_cbsId = cbsId;
            m_cbsCode = cbsCode;
            m_parentCBSId = parentCBSId;
        }
        
        public String getCBSId () {
            return m_cbsId;
        }

        public String getCBSCode () {
            return m_cbsCode;
        }
        
        public String getParentCBSId () {
            return m_parentCBSId;
        }
    }
}
