package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.BitSet;

/**
 * Static entry points that route by BO name to the per-object caches.
 */
public class BoCache {

    /**
     * Performs a select of the provided object's data using the specified filter,
     * applying options in PRequest.  This method will only check the cache, if
     * an object type is not cached, null will be returned.
     * <p>
     * Note: Not all columns or row combinations may return data.  We have a
     * set of narrow objects that we cache.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   objName
     *          Elementary object name to load data for.  Must be Projwbs,
     *          Resource or ProjectPortfolio objects.
     *
     * @param   selFields
     *          BO style object list to select, e.g. "property1,property2,property3"
     *
     * @param   where
     *          BO style filter to use for selection.
     *
     * @return  A {@link PrmRowSet} with the specified fields and rows of data.
     *          Null if the cache is not enabled or does not return the requested
     *          data.
     */
    public static PrmRowSet getObjects(PRequest req, String objName,
                                        String selFields, String where) {

        // ready the caches
        boolean bUseCache = SystemFacadeFactory.
                                getSystemFacade().
                                getBooleanSetting(
                                    "ObjectCaching.Enabled", false);

        // With caching disabled callers get null and must load from the database themselves.
        if (!bUseCache) {
            return null;
        }

        if (ProjwbsDef.PROJWBS_BO_NAME.equals(objName)) {

            // perform wbs load
            return BoProjwbsCache.getObjects(req, selFields, where);
        } else if (ResourceDef.RESOURCE_BO_NAME.equals(objName)) {

            // perform resource load
            return BoResourceCache.getObjects(req, selFields, where);
        } else if (ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME.equals(objName)) {

            return BoProjectPortfolioCache.getObjects(req, selFields, where);
        }

        // Unsupported object names also return null rather than failing.
        return null;
    }

    /**
     * Method invoked as part of a commit when an object is modified.  This
     * will in turn cause the updateObject method of the target cache to be
     * invoked to allow for in-place updates for cache and db to remain in sync.
     *
     * @param   req
     *          Phoenix request being committed.
     *
     * @param   objName
     *          Name of object that changed.
     *
     * @param   objId
     *          ID of BO object, must a be primary key object.
     *
     * @param   prs
     *          {@link com.pelsavia.infr.db.PrmRowSet} of modified data.  One
     *          row of data with column names as field names.
     *
     * @param   fields
     *          fields of prs mapping to modified fields bit vector, starting
     *          at 0 which is associated with column 1 of the prs
     */
    public static void updateObject(PRequest req, String objName, ObjectId objId,
                                    PrmRowSet prs, BitSet fields) {

        // Other object names are ignored, since they have no cache to keep in sync.
        if (ProjwbsDef.PROJWBS_BO_NAME.equals(objName)) {

            // perform wbs update
            BoProjwbsCache.updateObject(req, objId, prs, fields);

        } else if (ResourceDef.RESOURCE_BO_NAME.equals(objName)) {

            // perform resource update
            BoResourceCache.updateObject(req, objId, prs, fields);

        } else if (ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME.equals(objName)) {

            // perform PROJECTPORTFOLIO update
            BoProjectPortfolioCache.updateObject(req, objId, prs, fields);

        }

    }
}
