package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.common.value.ObjectId;

/**
 * Helper functions for handling objects of type Curve
 */
public class CurveHelper {

    /**
     * This value is set to a curve id for Manual Curve.
     * If a curve id is equal to this value then it indicates Manual Curve
     */
    public static final int MANUAL_CURVE_ID = 9;

    
    /**
     * Returns the <code>GlobalCurve</code> object corresponding to the curve
     * <code>ObjectId</code>
     * 
     * @param pTran the transaction object
     * @param resourceCurveId the <code>ObjectId</code> of the curve to find
     * @throws PhoenixException business exception
     * @return the <code>GlobalCurve</code> corresponding to the <code>ObjectId</code> supplied
     */
    public static GlobalCurve getGlobalResourceCurve(
        PTransaction pTran,
        ObjectId resourceCurveId)
        throws PhoenixException {
        // A null id gives null rather than an exception, so callers must check the result.
        if (resourceCurveId == null) {
            return null;
        } else {
            // Curves are read from the cache kept for the transaction's database id, not loaded in
            // this method.
            GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(pTran
                .getDBID());
            return globalCache.getGlobalCurve(pTran, resourceCurveId
                .toInteger());
        }
    }

    /**
     * Returns the given manual curve data as an instance of <code>ManualCurve</code>
     * 
     * @param curveData Manual curve data in String format
     * @return an instance of <code>ManualCurve</code> instantiated using the curveData
     */
    public static ManualCurve getManualCurve(String curveData) {
        ManualCurve manualCurve = null;
        // Null or empty curve data gives null instead of an empty ManualCurve.
        if (curveData != null && curveData.length() > 0) {
            manualCurve = new ManualCurve();
            manualCurve.parseCurveData(curveData);
        }
        return manualCurve;
    }

}
