package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.perf.NormalCounter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base for WBS hierarchy lookups backed by WbsHierCacheData, loading missing projects or nodes
 * through the abstract loaders.
 */
public abstract class AbstractWbsHierCache {

    protected WbsHierCacheData  hierData;

    /**
     * These counters are not set here and are incremented without null checks, so a subclass must
     * assign both before any lookup.
     */
    protected NormalCounter hitCounter;
    protected NormalCounter missCounter;

    protected AbstractWbsHierCache(WbsHierCacheData cacheData) {
        // Fails fast so every lookup can use hierData without null checks.
        if (cacheData == null) throw new RuntimeException("Null cachedata!");
        this.hierData = cacheData;
    }

    /**
     * Returns the parent WBS ID for a WBS item.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   wbsId
     *          ID of WBS item to get parent for.
     *
     * @return  Parent WBS ID, or 0 if the item has no known parent.
     */
    public int getParent(PRequest req, int wbsId) {

        String result = getParent(req, Integer.toString(wbsId));
        if (result == null) {
            return 0;
        } else {
            // The parent ID must be numeric text here or this throws NumberFormatException.
            return Integer.parseInt(result);
        }
    }

    /**
     * Returns the parent WBS ID for a WBS item.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   id
     *          ID of the WBS item to get parent for.
     *
     * @return  Parent WBS ID, or null if the item has no known parent.
     */
    public ObjectId getParent(PRequest req, ObjectId id) {

        // Only the first primary-key component is used as the WBS ID.
        String result = getParent(req, id.getPrimaryKeyObjects().get(0).toString());
       if (result == null) {
           return null;
       } else {
            return new ObjectId(Integer.parseInt(result));
        }
    }

    /**
     * Hint to the cache that it should pre-load information
     * for the specified project IDs.  This will save database hits.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   projectIds
     *          The set of project IDs to preload.
     */
    public void hintPreload(PRequest req, Set<String> projectIds) {

        PRequestOptions  opts = req != null ? req.getRequestOptions() : null;

        // Nothing is preloaded when only project flags are requested
        if (opts == null ||
            !Boolean.TRUE.equals(opts.
                                 getOption(
                                 PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY))) {

            // Projects already in the hierarchy cache, and null IDs, are skipped so only real
            // misses reach the loader.
            Iterator<String> projIdIter = projectIds.iterator();
            Set<String> loadProjIds = new HashSet<>();
            while (projIdIter.hasNext()) {
                String projId = projIdIter.next();
                if (projId != null && hierData.getHierarchy(projId) == null) {
                    loadProjIds.add(projId);
                    missCounter.incrementCounter();
                }
            }

            // if we got something
            if(loadProjIds.size()> 0) {
                preloadProjectsById(req, loadProjIds);
            }
        }
    }

    /**
     * Searches the EPS and project-node caches first, then the owning project's hierarchy, and
     * only as a last resort loads the single node.
     */
    private WbsHierCacheData.WbsData findWbsData(PRequest req, String wbsId) {

        WbsHierCacheData.WbsData wbsData = hierData.getWbsData(wbsId);
        if (wbsData != null) return wbsData;
        wbsData = hierData.getProjectWbsData(wbsId);
        if (wbsData != null) return wbsData;

        WbsHierCacheData.WbsData result = null;
        String proj = hierData.getWbsProjectId(wbsId);
        if (proj == null) {
            // When hasProjectId(wbsId) is true, no single-node load is made and null is returned.
            if (!hierData.hasProjectId(wbsId)) {
                result = loadWbsData(req, wbsId);
            }
        } else {
            // Loads the whole project hierarchy on a miss, so one lookup can fill every node of
            // that project.
            Map<String,WbsHierCacheData.WbsData> data = getProjHier(req, proj, true);
            result = data.get(wbsId);
            if (result == null) {
                // couldn't find projwbs, odd to have projId entry but no node!
                LogFactory.getLogger(AbstractWbsHierCache.class).
                            warn("AbstractWbsHierCache.getWbsData: Error, "
                            + "couldn't find Projwbs data for: " + wbsId);
            }
        }

        return result;
    }



    /**
     * Gets the hierarchy for the project with the specified ID.  If missing,
     * this method will load it from the database and cache the results.
     *
     *
     * @param   req
     *          The Phoenix request for the transaction being performed.
     *
     * @param   projId
     *          ID of project to load hierarchy for.
     *
     * @param   load
     *          Whether to load the hier cache from DB if it's not found in cache.
     *
     * @return  Map of ID's to WbsData objects, or null if not cached and
     *          not loaded.
     */
    Map<String,WbsHierCacheData.WbsData> getProjHier(PRequest req, String projId,
                                                     boolean load) {

        Map<String,WbsHierCacheData.WbsData> result = hierData.getHierarchy(projId);
        if (result != null) {
            hitCounter.incrementCounter();
        } else {
            missCounter.incrementCounter();
            // With load false a miss returns null, which lets callers update only hierarchies
            // already cached.
            if (load)
                result = loadProjectHier(req, projId);
        }

        return result;
    }


    /**
     * Get the "WBS_ID" (AKA projwbs id of record that is the project node.
     *
     * @param   proj
     *          ID of project.
     *
     * @return  Projwbs id of the row that is the project node for the given
     *          project.
     */
    public String getWbsIdFromProjId(PRequest req, String proj) {
        // The 'proj' has to be non null
        if (proj != null && proj.trim().length() > 0) {

            Map<String,WbsHierCacheData.WbsData> hier = getProjHier(req, proj, true);

            // Each 'wbsId'/'wdata' is of a wbs record belonging to
            // the given project id, search for the one that is also
            // a project or an eps node, store that as the final answer
            Iterator<Map.Entry<String,WbsHierCacheData.WbsData>> itr = hier.entrySet().iterator();
            // Returns the first project or EPS node found; the order depends on the map's
            // iteration order.
            while (itr.hasNext()) {
                Map.Entry<String,WbsHierCacheData.WbsData> nextEntry = itr.next();
                WbsHierCacheData.WbsData wdata = nextEntry.getValue();
                // A missing hier would throw here, since getProjHier with load true is expected to
                // return a map.
                if (wdata.isProjectOrEps) {
                    return nextEntry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns the parent WBS ID for a WBS item.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   wbsId
     *          ID of WBS item to get parent for.
     *
     * @return  Parent WBS ID, or null if the item is not found or has no
     *          parent.
     */
    public String getParent(PRequest req, String wbsId) {

        WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);
        if(wbsData==null) return null;

        return wbsData.parentWbsId;
    }

    /**
     * Returns the id of the project this project was cloned from.
     * @return  original project ID, null if not a cloned project or if
     *          projectId is not a project/error
     */
    public String getProjectOriginalId(PRequest req,  String wbsId) {
        WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);
        if(wbsData==null) return null;

        return wbsData.projectOriginalId;
    }

    /**
     * Returns whether the projwbs is a baseline project.
     * @return  if wbsId is a baseline project
     */
    public boolean isBaselineProject(PRequest req, String wbsId) {
        // Passes a null request, so any load these lookups trigger runs without the caller's
        // request.
        WbsHierCacheData.WbsData wbsData = findWbsData(null, wbsId);
        if(wbsData==null) return false;
        return (wbsData.isProjectOrEps && wbsData.projectOriginalId!=null);
    }

    /**
     * Returns whether the projwbs is a project OR an EPS node.
     * @return  if wbsId is a project/eps
     */
    public boolean isProjectOrEps(PRequest req, String wbsId) {
        WbsHierCacheData.WbsData wbsData = findWbsData(null, wbsId);
        if(wbsData==null) return false;
        return wbsData.isProjectOrEps;
    }


    public boolean isProjectMSPManaged(PRequest req, String wbsId) {
        WbsHierCacheData.WbsData wbsData = findWbsData(null, wbsId);
        if(wbsData==null) return false;
        return wbsData.isProjectMSPManaged;
    }


    public String getWbsStatus(PRequest req, String wbsId) {
        WbsHierCacheData.WbsData wbsData = findWbsData(null, wbsId);
        if(wbsData==null) return null;
        return wbsData.statusCode;
    }


    /** True if the WBS has an entry of its own in the node cache. */
    public boolean containsWbs(String wbsId) {
        return hierData.getWbsData(wbsId) != null;
    }

    public boolean isEps(String wbsId){
        WbsHierCacheData.WbsData wbsData = hierData.getWbsData(wbsId);
        return wbsData != null;
    }

    private String getShortName(PRequest req, String wbsId) {

        WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);
        if (wbsData == null)
            return null;

        return wbsData.shortName;
    }

    /**
     * WBS short name path from any node up in the WBS hierarchy and not just
     * from top level WBS nodes. The returned short name path is delimited with
     * the specified delimiter.
     *
     * @param  req
     *         PRequest object.
     *
     * @param  startWbsId
     *         ID of the WBS which will be used as starting node for path generation.
     *
     * @param  wbsId
     *         ID of the WBS for which we need to get the WBS path.
     *
     * @param  delimiter
     *         Requested delimiter.
     *
     * @return The short name path.
     *
     */
    public String getWbsShortNamePath(PRequest req, String startWbsId, String wbsId, String delimiter) {

        // Recursion stops at startWbsId; if it is never an ancestor the path runs to the root.
        if (startWbsId != null && startWbsId.equals(wbsId)) {
            return getShortName(req, wbsId);
        }

        String str = "";

        String parentWbsId = getParent(req, wbsId);
        if (parentWbsId != null) {
            // Builds from the root down, so for root R, child C and node N with "." the result is
            // "R.C.N".
            str  = getWbsShortNamePath(req, startWbsId, parentWbsId, delimiter) + delimiter;
        }

        // A node whose short name is unknown contributes the text "null".
        str += getShortName(req, wbsId); // needed last to create string correctly

        return str;
    }

    /**
     * Returns string representation of short name path of a WBS item. The path
     * contains individual short names of all the parent objects of the WBS item
     * specified through wbsId including self. Shortname path is a hierarchy of
     * short names, from top to bottom, separated with a delimiter.
     *
     * @param  req
     *         An instance of PRequest containing authentication information and
     *         database specific information needed to perform operation on WBS.
     *
     * @param  wbsId
     *         Id of the WorkBreakdownStructure for which to return the short
     *         name path.
     *
     * @param  bIncludeEPSPath
     *         whether to include the epsPath in the result.
     *
     * @param  sCodeSeparator
     *         The delimiter used to separate wbsId from rest of the hierarchy in
     *         the path.
     *
     * @return A path representing the hierarchy of short names appearing from
     *         top to bottom with each part separated by sCodeSeparator.
     */
    public String getWbsShortNamePath(PRequest req,
            String wbsId,
            boolean bIncludeEPSPath,
            String sCodeSeparator) {

        // Without the EPS path, recursion stops at the first project or EPS node, so the path
        // begins at the project.
        if (!bIncludeEPSPath && isProjectOrEps(req,wbsId)) {
            return getShortName(req, wbsId);
        }

        String str = "";

        String parentWbsId = getParent(req, wbsId);
        if (parentWbsId != null) {
            str  = getWbsShortNamePath(req, parentWbsId, bIncludeEPSPath, sCodeSeparator) + sCodeSeparator;
        }

        str += getShortName(req, wbsId); // needed last to create string correctly

        return str;
    }

    /**
     * Adds a WBS to the hierarchy cache.
     *
     * @param   req
     *          The Phoenix request for the transaction being performed.
     *
     * @param   wbsId
     *          ID of projwbs element to add to cache.
     *
     * @param   wbsParentId
     *          ID of the parent WBS.
     *
     * @param   shortName
     *          Short name of the WBS.
     *
     * @param   projectId
     *          ID of parent project.
     *
     * @param   obsId
     *          The OBS ID of the wbs.
     *
     * @param   isProjectOrEps
     *          Whether the node in the hierarchy is a project or EPS node.
     *
     * @param   isEps
     *          Whether the node is an EPS object.
     */
    public void addWbs(PRequest req, String wbsId,  String wbsParentId,
                       String shortName,
                       String projectId, String obsId, boolean isProjectOrEps,
                       boolean isEps) {

        // Reuses any existing entry so fields passed as null keep their cached values.
        WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);
        if (wbsData == null) {
            wbsData = new WbsHierCacheData.WbsData();
        }

        if (wbsParentId != null) {
            wbsData.parentWbsId = wbsParentId;
        }

        if (shortName != null) {
            wbsData.shortName = shortName;
        }

        if (obsId != null) {
            wbsData.obsId = obsId;
        }

        // Unlike the other fields this flag is always overwritten.
        wbsData.isProjectOrEps = isProjectOrEps;

        // Updates the map of WBS ID to its owning project
        hierData.setWbsProjectId(wbsId, projectId);

        // EPS nodes live only in the EPS cache; project nodes go in both the project-node cache
        // and their project's hierarchy.
        if(isProjectOrEps && isEps) {
            // Save it in the EPS node cache
            hierData.putWbsData(wbsId, wbsData);
        }
        else {
            if (isProjectOrEps) {
                // Save data in the project node cache as well
                hierData.putProjectWbsData(wbsId, wbsData);
            }

            // Only updates a hierarchy already cached; an uncached project will load this node
            // with the rest later.
            Map<String,WbsHierCacheData.WbsData> projHier = getProjHier(req, projectId, false);
            if (projHier != null) {
                projHier.put(wbsId, wbsData);
            }
        }
    }

    /**
     * Purge cache of WBS item effected by a change to specified WBS.  This
     * should be done when adding projects, moving WBS items or changing the
     * parent.  The purge will take the WBS item out of the EPS and project
     * node caches and drop the hierarchy of its owning project.
     *
     * @param   wbsId
     *          Wbs item about to be reloaded.
     */
    public void reloadWbs(String wbsId) {

        // Drops the whole owning project hierarchy, so the next lookup reloads every node of that
        // project.
        hierData.removeWbsData(wbsId);
        hierData.removeProjectWbsData(wbsId);
        String projectId = hierData.getWbsProjectId(wbsId);
        if (projectId != null) {
            hierData.removeHierarchy(projectId);
        }
    }

    /**
     * Get the object id of obs element for the wbs.
     *
     * @param   wbsId
     *          ID of wbs item to get obsId for.
     *
     * @return  The obsId from the obsId column of the WBS.
     */
    public String getObsId(PRequest req, String wbsId) {

        WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);
        if (wbsData == null)
            return null;

        return wbsData.obsId;
    }

    /**
     * Get the list of obs ids for wbs and all of it's parents.
     *
     * @param   wbsId
     *          ID of wbs item to get the obsids for.
     *
     * @return  A delimited list of the obs ids or empty string if not found.
     */
    public String getObsIdsOfAllParents(String wbsId) {

        boolean bFirst = true;
        StringBuilder result = new StringBuilder();
        // Walks from the node to the root, listing its own OBS ID first; a node with a null OBS ID
        // adds "null".
        while (wbsId != null && wbsId.length() > 0) {

            WbsHierCacheData.WbsData wbsData = findWbsData(null, wbsId);
            if (wbsData == null)
                break;

            if (!bFirst)
                result.append(",");

            result.append(wbsData.obsId);

            // A cycle in parent links would make this loop forever.
            wbsId = wbsData.parentWbsId;
            bFirst = false;
        }

        return result.toString();
    }

    /**
     * Get the list of all parent wbs' for a wbs item.
     *
     * @param   wbsId
     *          ID of wbs item to get parents for.
     *
     * @return  A delimited list of ids or empty string if not found.
     */
    public String getWbsIdsOfAllParents(PRequest req, String wbsId) {
        boolean first = true;
        StringBuilder result = new StringBuilder();
        while (wbsId != null && wbsId.length() > 0) {
            WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);

            // Root parcel is reached, stop looping
            if (wbsData == null || wbsData.parentWbsId == null)
                break;

            if (!first)
                result.append(",");

            // build list of all wbs id's up the chain
            result.append(wbsData.parentWbsId);

            wbsId = wbsData.parentWbsId;
            first = false;
        }
        return result.toString();
    }

    /**
     * Get the list of all parent projects for a wbs item.
     *
     * @param   wbsId
     *          ID of wbs item to get parent projects for.
     *
     * @return  A delimited list of ids or empty string is not found.
     */
    public String getProjIdsOfAllParents(PRequest req, String wbsId) {

        boolean first = true;
        StringBuilder result = new StringBuilder();
        while (wbsId != null && wbsId.length() > 0) {
            WbsHierCacheData.WbsData wbsData = findWbsData(req, wbsId);

            // Root parcel is reached, stop looping
            if (wbsData == null) {
                break;
            }

            if (wbsData.parentWbsId == null)
                break;

            if (!first)
                result.append(",");

            // build list of all parent proj id's up the chain
            result.append(hierData.getWbsProjectId(wbsData.parentWbsId));

            wbsId = wbsData.parentWbsId;
            first = false;
        }

        return result.toString();
    }


    /**
     * Pre-loads a set of projects into the cache.
     *
     * @see #hintPreload.
     *
     * @param   req
     *          The Phoenix request for the transaction being performed
     *
     * @param   projIds
     *          Set of project IDs to load into cache.
     */
    protected abstract void  preloadProjectsById(PRequest req, Set<String> projIds);


    /**
     * Loads the hierarchy information for a projwbs ID.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   wbsId
     *          ID of WBS to load data for.
     *
     * @return  The data for the requested WBS or null if not available.
     */
    protected abstract WbsHierCacheData.WbsData loadWbsData(PRequest req, String wbsId);


    /**
     * Loads the hierarchy information for a project.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   projId
     *          ID of project to load hierarchy for.
     *
     * @return  Map of hierarchy information indexed by WBS item ID.
     */
    protected abstract Map<String,WbsHierCacheData.WbsData>  loadProjectHier(PRequest req, String projId);
}
