package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.sql.ExprState;
import com.pelsavia.bo.base.util.sql.SqlBinExp;
import com.pelsavia.bo.base.util.sql.SqlCompExp;
import com.pelsavia.bo.base.util.sql.SqlExpr;
import com.pelsavia.bo.base.util.sql.SqlExprWithOrderByClause;
import com.pelsavia.bo.base.util.sql.SqlIdentExpr;
import com.pelsavia.bo.base.util.sql.SqlInExpr;
import com.pelsavia.bo.base.util.sql.SqlIsNullExpr;
import com.pelsavia.bo.base.util.sql.SqlLex;
import com.pelsavia.bo.base.util.sql.SqlLitExpr;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.BoCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class SecurityHelper
{
	private static final Pattern orderByPattern = Pattern.compile(
					"order\\s*by\\s[^']*('[^']*'[^']*)*$",
					Pattern.CASE_INSENSITIVE);
	private static final Pattern groupByPattern = Pattern.compile(
					"group\\s+by\\s[^']*('[^']*'[^']*)*$",
					Pattern.CASE_INSENSITIVE);
	private static final Pattern connectByPattern = Pattern.compile(
					"connect\\s+by\\s[^']*('[^']*'[^']*)*$",
					Pattern.CASE_INSENSITIVE);

	static Set<String> restrictedColumnNames;

	final static Set<String> activityFinancialCols;
	final static Set<String> activityExpenseFinancialCols;
	final static Set<String> lockableObjNames;

	/* 0 = setting not read yet, 1 = security enabled, -1 = security disabled */
	private static int pendingCount;

	/**
	 *  Note:  The RowSet argument should already be preloaded with entries.
	 *
	 *  Purpose:  Removes from the RowSet the rows of the Project or ProjectWbs
	 *            whose WBS the request's user is not allowed to see.
	 */
	public static void filterProjwbsRowset(PrmRowSet theRS, PRequest theRequest, String boName)
	{
		if (!securityEnabled())
			return;

		if (isSuperUser(theRequest))
			return;

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();

		try {

			// Find wbs column
			int wbsIdx = findColumnIndex(theRS, new String[] {"wbsid", "wbs_id", "projectwbsid", "id"});

			// Find project column
			int pjIdx = findColumnIndex(theRS, new String[] {"projectid", "predecessorprojectid", "successorprojectid"});

			// At least wbs or project column necessary
			if (wbsIdx == 0 && pjIdx == 0)
				throw new PhoenixException("Could not filter rowset, couldn't find WbsId or ProjectId column.");

			// User Privs Cache
			String dbid = getRequestDbId(theRequest);
			AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

			theRS.beforeFirst();

			Set<String> seeableWbsIds = new HashSet<String>(theRS.size());
			Set<String> unseeableWbsIds = new HashSet<String>(theRS.size());

			Map<String, String> projWbsMap = null;
			if (pjIdx > 0)
				projWbsMap = buildProjectWbsMap(theRS, pjIdx, wbsIdx, theRequest);

			Set<String> allowedWbsAll = null;

			if ( isActivityCodeType(boName) )
				allowedWbsAll = upc.getAllWbsAtAndAboveUserAccess(theRequest, userId.toString());

			String actCodeScopeCol = null;
			Set<String> allowedWbs = null;
			boolean spwBo = false;

			if ( boName.equals("ActivityCodeType"))
				actCodeScopeCol = ActivityCodeTypeDef.FLD_ActivityCodeTypeScope;
			else if ( boName.equals("ActivityCode"))
				actCodeScopeCol = ActivityCodeDef.FLD_ActivityCodeTypeScope;

			if ( actCodeScopeCol != null )
			{
				if ( !theRS.columnExists(actCodeScopeCol.toLowerCase()) )
				{
					actCodeScopeCol = null;
						LogFactory.getLogger(SecurityHelper.class).error(
						boName+" LOAD ERROR:   must include scope column in load");
				}
			}

			// Hint preload of wbs hierarchies for the projects.
			if (pjIdx > 0)
			{
				Set<String> projectIdSet = new TreeSet<String>();
				while (theRS.next())
				{
					String projId = theRS.getString(pjIdx);
					if (projId != null)
						projectIdSet.add(projId);
				}
				ServerWbsHierCache swhc = ServerWbsHierCache.getServerWbsHierCache(dbid);
				swhc.hintPreload(
						theRequest,
						projectIdSet);
				theRS.beforeFirst();
			}

			while (theRS.next())
			{
				if ( actCodeScopeCol != null )
				{
					String scope = theRS.getString(actCodeScopeCol);

					if (ActivityCodeTypeScope.EPS.toString().equals(scope) )
					{
						allowedWbs = allowedWbsAll;
					}
					else
					{
						allowedWbs = null;
					}
				}

                if ( isSpwBo(boName) )
                {
                    String wsId = theRS.getString("WorkspaceId");

                    // Keep the row if the user may see the object itself
                    if ( canUserSeeObject(theRequest,
                                               boName,
                                               theRS.getString(wbsIdx),
                                               wsId) )
                        continue;
                }

				if (!isRowSeeable(upc, theRequest, userId , theRS, wbsIdx, pjIdx, projWbsMap, seeableWbsIds, unseeableWbsIds, allowedWbs))
				{
					theRS.deleteRow();

					// Move cursor back one row because the current
					// row has just been deleted.
					theRS.previous();
				}

			}

			// make sure we leave the cursor back at the first element
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			removeAllRows(theRS);
		}
	}

	// Leaves the rowset without rows when its rows could not be checked.
	private static void removeAllRows(PrmRowSet theRS)
	{
		try
		{
			theRS.beforeFirst();
			while (theRS.next())
			{
				theRS.deleteRow();
				theRS.previous();
			}
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
		}
	}

	// Empties the given column in every row when its values could not be checked.
	private static void clearColumnValues(PrmRowSet theRS, int colIdx)
	{
		try
		{
			theRS.beforeFirst();
			while (theRS.next())
				theRS.updateString(colIdx, "");
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			removeAllRows(theRS);
		}
	}

	private static boolean isRowSeeable(
									AbstractUserPrivsCache upc,
									PRequest theRequest,
									ObjectId userId,
									PrmRowSet theRS,
									int wbsIdx,
									int projIdx,
									Map<String, String> projWbsMap,
									Set<String> seeableWbsIds,
									Set<String> unseeableWbsIds, Set<String> allowedWbs) throws PrmRowSetException
	{
		boolean seeable = true;
		boolean cached = false;
		seeable = true;


		String wbsId = null;

		if (wbsIdx > 0)
		{
			wbsId = theRS.getString(wbsIdx);
		}
		else if (projIdx > 0 && projWbsMap != null)
		{
			String projId = theRS.getString(projIdx);
			wbsId = projWbsMap.get(projId);
		}

		if (wbsId != null)
		{
			// check cache
			if (seeableWbsIds.contains(wbsId))
			{
				cached = true;
				seeable = true;
			}
			else if (unseeableWbsIds.contains(wbsId))
			{
				cached = true;
				seeable = false;
			}

			// if not in cache, check the user
			if (!cached)
			{
				seeable = upc.canUserSeeWbs(theRequest, userId.toString(), wbsId) ||
							( allowedWbs != null && allowedWbs.contains(wbsId));
			}
		}

		// put check result in appropriate set
		if ( seeable)
			seeableWbsIds.add(wbsId);
		else
			unseeableWbsIds.add(wbsId);
		return seeable;
	}

	private static Map<String, String>
	buildProjectWbsMap(
		PrmRowSet theRS,
		int projIdx,
		int wbsIdx,
		PRequest theRequest) throws PrmRowSetException, PhoenixException
	{
		Map<String, String> projWbsMap = null;
		Set<String> projIds = new HashSet(theRS.getColumnValues(projIdx));
		projIds.remove(null);
		projIds.remove(PrmNull.NULL);
		if (!projIds.isEmpty())
		{
			// map PROJECTID to WBSID
			PRequestOptions options = theRequest.getRequestOptions();
			if (wbsIdx > 0
					&& options != null
					&& Boolean.TRUE.equals(options.getOption(PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY)))
			{
				// we already know the wbs ids, so no sql is needed
				projWbsMap = new HashMap<String, String>();
				theRS.beforeFirst();
				while (theRS.next())
					projWbsMap.put(theRS.getString(wbsIdx), theRS.getString(projIdx));
				theRS.beforeFirst();

			}
			else
			{
				String projidPred = "ProjectFlag='Y' and " +
					SQLStatementUtil.getKeyORClause("ProjectId", projIds);
				String projwbBoName = "Projwbs";
				String keyField = "ProjectId,WbsId";

				PrmRowSet psRS = BoCache.getObjects(theRequest,
					projwbBoName, keyField, projidPred);

				if (psRS == null)
				{
					psRS = ServerDAOFactory.getInstance().getDAO(
						ServerBOManifest.getBOClassForName(projwbBoName)).loadPrmRowSet(
							PTransactionFactory.createPTransaction(theRequest, false, false),
							keyField, projidPred);

					if (psRS == null)
						throw new NullPointerException ("Cannot find wbsid for project id.");
				}

				projWbsMap = new HashMap<String, String>(projIds.size());
				psRS.beforeFirst();
				while (psRS.next())
					projWbsMap.put(psRS.getString(1), psRS.getString(2));
			}
		}
		return projWbsMap;
	}

	private static int findColumnIndex(PrmRowSet theRS, String[] cols)
	{
		int i = 0;
		for (String col : cols)
		{
			i = theRS.getColumnIndex(col);
			if (i > 0)
				break;
		}
		return i;
	}

	/**
	 *  Note:  The RowSet argument should already be preloaded with entries.
	 *
	 *  Purpose:  Removes from the comma separated ProjectList column of each row
	 *            the projects the request's user has no access to.
	 */
	public static void filterProjPortfolio(PrmRowSet theRS, PRequest theRequest)
	{
		if (!securityEnabled())
			return;

		if (isSuperUser(theRequest))
			return;

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();

		int projColIdx = 0;

		try {

			projColIdx = theRS.getColumnIndex("ProjectList");

			if (projColIdx == 0)
				return;

			AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(theRequest));

			theRS.beforeFirst();

			while (theRS.next())
			{
				StringBuilder filteredProjList = new StringBuilder(64);
				String projListCell = theRS.getString(projColIdx);
				if (projListCell == null || projListCell.trim().length() == 0)
					continue;

				String userIdStr = userId.toString();
				Collection rootNodes = upc.getUserRootNodes(theRequest, userIdStr);

				String[] projList = projListCell.split(",");
				String delim = "";
				for (String proj : projList)
				{
					boolean seeable = upc.userHasAccess(theRequest, userIdStr, proj, rootNodes);
					if (seeable)
					{
						filteredProjList.append(delim);
						delim = ",";
						filteredProjList.append(proj);
					}
				}

				theRS.updateString(projColIdx, filteredProjList.toString());
			}

			// make sure we leave the cursor back at the first element
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			if (projColIdx > 0)
				clearColumnValues(theRS, projColIdx);
		}
	}


	/**
	 * Rewrites the filter so that its WBS conditions only keep what the user may view.
	 * The state is set to 1 when the filter could not be handled and to 2 when the user may see nothing of it.
	 */
	public static String filterProjwbsFilterForUser(PRequest theRequest, String home_filter, ExprState state)
	{
		if (!securityEnabled())
			return home_filter;

		String result = home_filter;
		try
		{
			java.io.Reader rd = new StringReader(home_filter);
			SqlLex lex = new SqlLex(rd);
			SqlParser parser = new SqlParser(lex);
			SqlExprWithOrderByClause sq = parser.parseConditionWithOrderByClause();
			SqlExpr root = sq.getExpr();

			root = rewriteExpressionForUserPriv(theRequest, "VIEW", root, state);

			if (state.getState() != 2)
				result = (new SqlExprWithOrderByClause(root, sq.getTableNames(), sq.getTableOrders())).toString();

		}
		catch (Exception e)
		{
			state.setState(1);
		}

		return result;
	}

	/**
	 * Rewrite an expression to only include leaves that the context user has
	 * permission to see using the wbs ids specified
	 *
	 * @param theRequest the user context for whom the expression should be rewritten
	 * @param whatPriv wbs level privilege which the user is supposed to have at the leaf level
	 * @param root the expression to rewrite
	 * @param state set to 1 when the expression could not be fully checked, to 2 when the user may access none of it
	 * @return the rewritten expression including only leaves that the context user has permission to access, null if the user does not have privileges on any leaf
	 */
	public static SqlExpr rewriteExpressionForUserPriv(PRequest theRequest, String whatPriv, SqlExpr root, ExprState state)
	{
		int i = root.getExprType();

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();
		String userIdStr = userId == null ? null : userId.toString();

		switch(i)
		{
			// AND
			case 1:
				{
					SqlBinExp be = (SqlBinExp)root;
					SqlExpr lexp = be.getLeft();
					SqlExpr rexp = be.getRight();

					ExprState lstate = new ExprState();
					ExprState rstate = new ExprState();
					lexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, lexp, lstate);
					rexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, rexp, rstate);
					if ( ( lstate.getState() == 2) ||
						( rstate.getState() == 2) )
						{
							state.setState(2);
							return null;
						}

					if (lstate.getState() == 1 &&
						rstate.getState() == 1 )
						state.setState(1);

					SqlBinExp ne = new SqlBinExp(lexp, rexp, 1);
					return ne;
				}

			// OR
			case 2:
				{
					SqlBinExp be = (SqlBinExp)root;
					SqlExpr lexp = be.getLeft();
					SqlExpr rexp = be.getRight();

					ExprState lstate = new ExprState();
					ExprState rstate = new ExprState();
					lexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, lexp, lstate);
					rexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, rexp, rstate);
					if ( ( lstate.getState() == 2) &&
						( rstate.getState() == 2) )
					{
						state.setState(2);
						return null;
					}
					if (lstate.getState() == 1 || rstate.getState() == 1 )
						state.setState(1);

					/*
					 * A side the user may not access is dropped.
					 */
					if (lexp == null)
						return rexp;

					if (rexp == null)
						return lexp;

					SqlBinExp ne = new SqlBinExp(lexp, rexp, 1);
					return ne;
				}

			// comparison
			case 3:
				{
					SqlCompExp ce = (SqlCompExp)root;

					SqlExpr lexp = ce.getLeft();
					SqlExpr rexp = ce.getRight();

					if (!(lexp.getExprType() == 4 && rexp.getExprType() == 6 && ce.getOp() == 11))
					{
						state.setState(1);
						return root;
					}

					String column = ((SqlIdentExpr)lexp).getIdent().toUpperCase();

					if ( !(column.endsWith("PROJWBSID") || column.endsWith(".WBS_ID")))
					{
						if (column.endsWith("PARENTWBSID") || column.endsWith("PARENT_WBS_ID"))
						{
							Integer intval = (Integer)((SqlLitExpr)rexp).getValue();
							boolean ok = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest)).userHasPrivOnWbs(
									theRequest, userIdStr, intval.toString(), whatPriv);

							if (ok)
								return root;
						}
						state.setState(1);
						return root;
					}

					Integer intval = (Integer) ((SqlLitExpr)rexp).getValue();

					// does the user have permission on this item
					boolean ok = ServerUserPrivsCache.getServerUserPrivsCache(
						getRequestDbId(theRequest)).userHasPrivOnWbs(
							theRequest, userIdStr, intval.toString(), whatPriv);

					if (ok)
						return root;

					state.setState(2);
					return null;
				}

			// IN list
			case 8:
				{
					SqlInExpr ie = (SqlInExpr)root;
					SqlExpr lexp = ie.getLeft();

					if (lexp.getExprType() == 4)
					{
						String column = ((SqlIdentExpr)lexp).getIdent().toUpperCase();
						if (column.equals("WBSID") || column.endsWith(".WBS_ID"))
						{
							// rewrite the expression to omit leaves that the user does not have permission on
							AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest));
							Iterator i2 = ie.getValues().iterator();
							List neworder = new ArrayList();
							while (i2.hasNext())
							{
								String wbsid = (String)i2.next();
								boolean ok = upc.userHasPrivOnWbs(theRequest, userIdStr, wbsid, whatPriv);
								if (ok)
									neworder.add(wbsid);
							}
							if (neworder.size() > 0)
								return (new SqlInExpr(lexp, neworder));
							state.setState(2);
							return null;
						}
					}

					state.setState(1);
					return root;
				}

			// IS NULL
			case 9:
				{
					SqlIsNullExpr null_expr = (SqlIsNullExpr)root;
					SqlExpr e = null_expr.getLeftExpr();

					if (e.getExprType() == 4)
					{
						String column = ((SqlIdentExpr)e).getIdent().toUpperCase();

						if (column.endsWith("PARENTWBSID") || column.endsWith("PARENT_WBS_ID"))
						{
							AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest));
							Collection set = upc.getUserRootNodes(theRequest, userIdStr);

							if (set.isEmpty())
							{
								state.setState(2);
								return null;
							}
							else
							{
								return new SqlInExpr(new SqlIdentExpr("WbsId"), set);
							}
						}
					}

					state.setState(1);
					return root;
				}

			default:
				state.setState(1);
				return root;
		}
	}

	/**
	 * Enables security; with <code>false</code> the next check reads the Security.Disabled setting again.
	 */
	public static void securityEnabled(boolean enabled)
	{
		pendingCount = enabled ? 1 : 0;
	}


	/**
	 * Get whether or not to honor security.
	 * @return <code>true</code> if security should take effect; <code>false</code> otherwise.
	 */
	public static boolean securityEnabled()
	{
		if (pendingCount == 0)
		{
			boolean secflag = SystemFacadeFactory.getSystemFacade().getBooleanSetting("Security.Disabled", false);
			pendingCount = secflag ? -1 : 1;
		}
		return pendingCount == 1;
	}

	/**
	 * Depending on whether the user has or doesn't have a privilege add/not add &quot;SecureCodeFlag &lt;&gt; 'Y'&quot; to the filter.
	 *
	 */
	public static String filterOutSecureCodes(PRequest theRequest, String filter)
	{
		String dbid = theRequest.getDBID();
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

		ObjectId userId = theRequest.getUserId();
		boolean ok = upc.userHasGlobalPriv(theRequest, userId.toString(),
											"106");

		if ( ! ok)
		{
			String exprToAdd = "SecureCodeFlag <> 'Y'";
			filter = prependConditionToFilter(exprToAdd, filter);

		}

		return filter;
	}

	/**
	 * Depending on the resource filter option and the user's privileges, add a resource filter clause
	 * to the existing SQL filter condition.
	 */
	public static String filterOutResources(PRequest theRequest, Integer resourceFilterOption, String filter, String bopFilterExpr, boolean rcrcTblPrefix)
	{
		String dbid = getRequestDbId(theRequest);
		String userIdStr = theRequest.getUserId().toString();

		String filterToPrepend = "";
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

		Collection rootResourceNodes = upc.getRootResourceNodes(theRequest, userIdStr);

		if (    (rootResourceNodes != null && !rootResourceNodes.isEmpty() ) ||
				(bopFilterExpr != null && bopFilterExpr.length() != 0))
		{
			if ( resourceFilterOption == null )
			{
				if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
				{
						return filter;
				}

				filterToPrepend = getResourceSecurityFilter(theRequest, rcrcTblPrefix);

            }
			else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC.equals(resourceFilterOption))
			{
				if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
				{
					return filter;
				}

				String resourceSecurityFilter = "";
				if ( !rootResourceNodes.isEmpty() )
				{
					resourceSecurityFilter = getResourceSecurityFilter(theRequest, rcrcTblPrefix);
				}

				StringBuilder overallFilter = new StringBuilder();
				overallFilter.append("(");
                if (resourceSecurityFilter.length() > 0)
					overallFilter.append(resourceSecurityFilter);

				if (overallFilter.length() > 1 && bopFilterExpr.length() > 0 )
					overallFilter.append(" OR ");

				if (bopFilterExpr.length() > 0)
					overallFilter.append(bopFilterExpr);

				overallFilter.append(")");

				if (overallFilter.length() > 2)
					filterToPrepend = overallFilter.toString();
			}
			else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY.equals(resourceFilterOption))
			{
				filterToPrepend= bopFilterExpr;
			}


			if (filterToPrepend.length() == 0)
				return filter;
			else return prependConditionToFilter(filterToPrepend, filter);
		}
		else
		{
			if (theRequest.getRequestOptions() == null)
			{
				return "1=2";
			}

			StringBuffer rv = new StringBuffer(128);
			String orderBy = "";

			Matcher m = orderByPattern.matcher(filter.toLowerCase());

			int orderByLoc = m.find() ? m.start() : -1;

			if ( orderByLoc != -1)
			{
				orderBy = filter.substring(orderByLoc);
				filter = filter.substring(0, orderByLoc);
			}

			if (filter.trim().length() > 0)
			{
				rv.append("((1=2) and (");
				rv.append(filter);
				rv.append(")) ");
			}
			else
			{
				rv.append("(1=2)");
			}

			rv.append(orderBy);

			return rv.toString();
		}
	}

	/**
	 * Returns the ids of the projects that are opened exclusively (projshar access level 2).
	 */

	public static List<String> getExclusiveOpenedProjects(PRequest theRequest)
	{
		List<String> exLockedProjIds = new ArrayList<String>();
		LDBEngine eng = null;
		try
		{
			eng = BOEngineFactory.createLDBEngine(
				PTransactionFactory.createPTransaction(theRequest, false, false));
			eng.leaseConnection(true);
			PrmRowSet rs = eng.executeSelect("select projshar.proj_id from projshar where projshar.access_level=2 ");
			rs.beforeFirst();
			while (rs.next())
			{
				String projId = rs.getString(1);
				exLockedProjIds.add(projId);
			}
			rs.close();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			return exLockedProjIds;

		}
		finally
		{
			try
			{
				if (   eng != null)
					eng.releaseConnection();
			}
			catch (PhoenixException boe) { }
		}
		return exLockedProjIds;
	}

	/**
	 * Check if the user is allowed to modify an existing portfolio.
	 * @param portfolioType The type of portfolio.
	 * @param portfolioId The ID of the portfolio.
	 * @param userId The user making the request.
	 * @return true if portfolio access is granted (otherwise false).
	 */
	private static boolean checkPortfolioAccess(PRequest theRequest,
		String portfolioType, String portfolioId, String userId)
	{
		String sSQL = "";
		String sSQLPrivilege = "68";

		// Find the portfolio based on the portfolio type.
		if ("ResourcePortfolio".equals(portfolioType))
		{
			sSQL = "select user_id UserId from rfolio where rfolio_id = " + portfolioId;
			sSQLPrivilege = "68";
		}
		else if ("RolePortfolio".equals(portfolioType))
		{
			sSQL = "select user_id UserId from rlfolio where rlfolio_id = " + portfolioId;
			sSQLPrivilege = "68";
		}
		else if ("ProjectPortfolio".equals(portfolioType))
		{
			// Bypass the check on dashboard refreshes when the request options ask for it.
			PRequestOptions theOptions = theRequest.getRequestOptions();
			if (theOptions != null) {

				if (theOptions.getOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_DASHBOARD_REFRESH) != null)
				{
					return true;
				}
			}

			sSQL = "select user_id UserId from pfolio where pfolio_id = " + portfolioId;
			sSQLPrivilege = "53";
		}

		// Only numeric ids are put into the query
		if (portfolioId == null || !portfolioId.matches("-?\\d+"))
			return false;

		// Locate the record in PFOLIO (or RFOLIO/RLFOLIO).
		return hasPrivilegeViaPortfolioQuery(theRequest, userId, sSQL, sSQLPrivilege);
	}


	// Checks a user's privilege on a portfolio record found by the query: the owner of the
	// record has it, and for records without an owner the global privilege decides.
	private static boolean hasPrivilegeViaPortfolioQuery(PRequest theRequest, String sUserId, String sSql, String sSecurityPrivledge)
	{
		boolean bHavePrivledge = false;
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(theRequest));

		try
		{
			// Make the database connection.
			LDBEngine eng = BOEngineFactory.createLDBEngine(
				PTransactionFactory.createPTransaction(theRequest, false, false));

			// Use the query to retrieve the user_id (if possible).
			PrmRowSet rs = eng.executeSelect(sSql);
			rs.beforeFirst();

			// Check if the record was found and if so was the user_id column blank (this indicates a default portfolio).
			while (rs.next())
			{
				String sPortfolioUserId = rs.getString("UserId");
				if (sPortfolioUserId == null)
				{
					bHavePrivledge = upc.userHasGlobalPriv(theRequest, sUserId, sSecurityPrivledge);
				}
				else
				{
					bHavePrivledge = sUserId.equals(sPortfolioUserId);
				}
			}
			rs.close();

			return bHavePrivledge;
		}
		catch (SQLException sqe)
		{
			LogFactory.getLogger(com.pelsavia.bo.security.SecurityHelper.class).error("SecurityHelper.canModifyPortfolio:  " + sqe.getMessage(), sqe);
		}
		catch (Exception e)
		{
			LogFactory.getLogger(com.pelsavia.bo.security.SecurityHelper.class).error(e.getMessage(), e);
		}

		return false;
	}

}
