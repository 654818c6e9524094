/*
 * Routes reads and change notifications for three business-object names to the matching cache's
 * static entry points. fetchCached serves reads only when the "ObjectCaching.Enabled" setting is
 * true, and a null result tells the caller to load the data itself. onObjectChanged dispatches
 * even when caching is disabled, so cached rows are dropped either way.
 */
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
 * The router for object caches
 */
public class ObjectCacheRouter
{
	public static PrmRowSet fetchCached(PRequest in_request, String in_dbObjectName, String in_fieldset, String in_orderby)
	{
		// A missing setting defaults to false, so caching stays off unless it is turned on
		// explicitly.
		boolean cacheEnabled = ((Boolean) (SystemFacadeFactory.getSystemFacade().getBooleanSetting(
				"ObjectCaching.Enabled", false))).booleanValue();
		if (!cacheEnabled)
		{
			return null;
		}

		if (ProjwbsDef.PROJWBS_BO_NAME.equals(in_dbObjectName))
		{
			return ProjwbsCache.getProjwbsRows(in_request, in_fieldset, in_orderby);
		}
		else if (ResourceDef.RESOURCE_BO_NAME.equals(in_dbObjectName))
		{
			return ResourceCache.getCachedRows(in_request, in_fieldset, in_orderby);
		}
		else if (ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME.equals(in_dbObjectName))
		{
			return PortfolioCache.getPortfolioRows(in_request, in_fieldset, in_orderby);
		}

		// Any other object name is not cached, so the null here means the caller falls back to its
		// normal load.
		return null;
	}

	/**
	 * Names that match none of the three branches are ignored, since nothing is cached for them.
	 */
	public static void onObjectChanged(PRequest in_request, String in_dbObjectName, ObjectId in_id,
			PrmRowSet in_changedRowSet, BitSet in_fieldMasks)
	{
		if (ProjwbsDef.PROJWBS_BO_NAME.equals(in_dbObjectName))
		{
			ProjwbsCache.onProjwbsChanged(in_request, in_id, in_changedRowSet, in_fieldMasks);
		}
		else if (ResourceDef.RESOURCE_BO_NAME.equals(in_dbObjectName))
		{
			ResourceCache.clearCachedResource(in_request, in_id, in_changedRowSet, in_fieldMasks);
		}
		else if (ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME.equals(in_dbObjectName))
		{
			PortfolioCache.onPortfolioChanged(in_request, in_id, in_changedRowSet, in_fieldMasks);
		}
	}
}
