package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.rules.ResourceRoleSpreadDAO;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.bo.spread.WBSFinancialPeriodSpreadCalculator;
import com.pelsavia.bo.spread.WBSSpreadDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.EPSSpread;
import com.pelsavia.common.value.spread.ProjectResourceRoleSpread;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjwbsCE extends FinancialSpreadCalcEngine
{
	static final int[] defaultCodes = new int[] {4002, 4002, 4002};

	/**
	 * This method recalculates the netPresentValueSpread field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_NetPresentValueSpread(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		//Get column number in prm rowset
		int colBudgetDataPV = getFieldColumn(ProjwbsDef.FLD_BudgetDataPV, fieldColMap);
		int colNetPresentValueSpread = getFieldColumn(ProjwbsDef.FLD_NetPresentValueSpread, fieldColMap);

		Spread spPV;

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// read BudgetDataPV spread
			spPV = (Spread)prs.getObject(colBudgetDataPV);

			// accumulate the spread values to generate NPVSpread
			accumulateNetPresentValue(spPV);

			// write NetPresentValueSpread
			prs.updateObject(colNetPresentValueSpread, spPV);

		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the ProjectActivityPrice field
	 *
	 * @param set
	 * @param map
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_ProjectActivityPrice(PrmRowSet set, java.util.Map<String, Integer> map)
	throws PrmRowSetException
	{
			//Get column number in prm rowset
			int quantityTypeCol = getFieldColumn(ProjwbsDef.FLD_ProjectDefaultQuantityType, map);
			int costPerQtyCol = getFieldColumn(ProjwbsDef.FLD_ProjectDefaultCostPerQty, map);

			//Only the first row is calculated
			set.beforeFirst();
			set.next();
			String quantityType = set.getString(quantityTypeCol);
			String price = Double.toString(set.getDouble(costPerQtyCol));
			// The value is stored as "price,quantityType", for example 12.5 and "Each" give
			// "12.5,Each".
			set.updateString("ProjectActivityPrice", price + "," + quantityType);
	}


	/**
	 * This method recalculate the finishDateVariancePercent field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_FinishDateVariancePercent(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dFDVP;

		//Get column number in prm rowset
		int colFDVP = getFieldColumn(ProjwbsDef.FLD_FinishDateVariancePercent, fieldColMap);
		int colFDV = getFieldColumn(ProjwbsDef.FLD_FinishDateVariance, fieldColMap);
		int colBLD = getFieldColumn(ProjwbsDef.FLD_BLDuration,fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			// Finish date variance divided by baseline duration; safeDivide decides the result
			// when either value is null or the duration is zero.
			dFDVP = safeDivide((Number)prs.getObject(colFDV), (Number)prs.getObject(colBLD));
			prs.updateObject(colFDVP, dFDVP);
		}//end of loop for a PRMRowSet
	}//end of calc_FinishDateVariancePercent


	/**
	 * This method recalculates WBS Based Spread fields
	 *
	 * @param set
	 * @param map
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 * @throws com.pelsavia.PhoenixException
	 */
	public void calc_WBSSpread(PrmRowSet set, java.util.Map<String, Integer> map)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		// get the spread parameters
		SpreadParam param = getSpreadParam();
		if (param == null) // no spread parameters, nothing to calculate
		{
			return;
		}

		String[] fields = param.m_fields;
		boolean bCumulative = param.m_cumulative;
		SpreadBucketType bucketType = param.m_bucketType;

		// Financial period spreads are computed by a separate calculator that writes the row set
		// itself; the field definitions below are not used on that path.
		if (bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
		{
			SpreadBucketDates spreadDates = getSpreadBucketDates(bucketType);
			WBSFinancialPeriodSpreadCalculator spreadCalculator = new WBSFinancialPeriodSpreadCalculator(set, map, dataAccess.getPTransaction(), spreadDates);
			spreadCalculator.calculateWBSFinancialPeriodSpreads();
		}
		else
		{
			int n = fields.length;
			// create spread field info arrays
			String[] spreadValueFields = new String[n]; // physical field name containing spread
			int[] spreadFieldTypes = new int[n]; // spread field types
			for (int i = 0; i < n; i++)
			{
				SpreadFieldDef spDef = WBSSpreadDef.findSpreadFieldDef(fields[i]);
				// Every requested field must be a known WBS spread field; one unknown name aborts
				// the whole calculation before any row is changed.
				if (spDef == null)
				{
					String msg = dataAccess.getPTransaction().getStringLocalizer().getFormattedLocalString(
						"err.InvalidSpreadField", new String[] {fields[i]});
					throw new PhoenixException(msg);
				}
				spreadValueFields[i] = spDef.getValueFieldName();
				spreadFieldTypes[i] = spDef.getSpreadFieldType();
			}

			int wbsSpreadCol = getFieldColumn(ProjwbsDef.FLD_WBSSpread, map);
			int spreadDataCol = set.getColumnIndex("SpreadData");

			set.beforeFirst();
			Spread wbsSpread;
			while (set.next())
			{
				String spreadData = set.getString(spreadDataCol);
				wbsSpread = parseSpread(spreadData, spreadValueFields, fields,
					spreadFieldTypes, bCumulative);
				// A null parse result clears the column instead of storing an empty EPSSpread.
				set.updateObject(wbsSpreadCol, (wbsSpread == null)
					? null
					: new EPSSpread(wbsSpread));
			}
		}
	}// calc_WBSSpread


	/**
	 * @param  prs row set for processing
	 * @param  fieldColMap column map for row set
	 * @throws SQLException
	 * @throws PrmRowSetException
	 * @throws PhoenixException
	 */
	public void calc_ProjectResourceSpread(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		calcResourceRoleSpread(true, prs, fieldColMap);
	}


	// Calculates the role spread for project nodes.
	public void calc_ProjectRoleSpread(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		calcResourceRoleSpread(false, prs, fieldColMap);
	}


	/**
	 * Updates project resource/role spread.
	 *
	 * @param isForResource  true if calculation is done for project resource spread, false otherwise
	 * @param prs  row set for processing
	 * @param fieldColMap  column map for row set
	 * @throws SQLException
	 * @throws PrmRowSetException
	 * @throws PhoenixException
	 */
	public void calcResourceRoleSpread(boolean isForResource, PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		// get the spread parameters
		SpreadParam sp = getSpreadParam();
		if (sp == null)
		{
			return;
		}
		String[] spreadFields = sp.m_fields;
		boolean bCumulative = sp.m_cumulative;

		ResourceRoleSpreadDAO rrSpreadDAO = new ResourceRoleSpreadDAO(
			dataAccess.getPTransaction(), spreadFields);
		// Financial period buckets need explicit bucket dates; other bucket types are left to the
		// DAO.
		if (sp.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
		{
			rrSpreadDAO.setSpreadDates(getSpreadBucketDates(sp.m_bucketType));
		}

		ResourceRoleSpreadDAO.SpreadFieldsInfo sfInfo = rrSpreadDAO.getSpreadFieldsInfo();
		boolean hasLimitField = rrSpreadDAO.hasLimitField();
		ResourceRoleSpreadDAO.BaseLimitCalculator rsrcLimitCalculator = null;

		String spreadColName = isForResource
			? ProjwbsDef.FLD_ProjectResourceSpread
			: ProjwbsDef.FLD_ProjectRoleSpread;
		int colResourceRoleSpread = getFieldColumn(spreadColName, fieldColMap);
		int colProjectId = getFieldColumn(ProjwbsDef.FLD_ProjectId, fieldColMap);

		// Project IDs are gathered up front so the assignment summaries for every row are loaded
		// in one call instead of once per row.
		Set<String> projIds = collectProjectIds(prs, colProjectId);
		Set<String> rrIds = null;
		Set<String> loadedRRIdSet = new HashSet<String>();
		Map<String, Map<String, Object>> projToAssignmentSummaryMap;
		if (isForResource)
		{
			if (sp.m_resourceIds != null)
			{
				// A null ID list in the parameters is passed on as null rather than as an empty
				// set.
				rrIds = new HashSet<String>(Arrays.asList(sp.m_resourceIds));
			}
			projToAssignmentSummaryMap = rrSpreadDAO.loadResourceSpreadByProject(
				projIds, rrIds);

			// get all loaded resources ids
			for (Map<String, Object> map : projToAssignmentSummaryMap.values())
			{
				loadedRRIdSet.addAll(map.keySet());
			}
			if (hasLimitField && loadedRRIdSet.size() > 0)
			{
				rsrcLimitCalculator = rrSpreadDAO.new ResourceLimitCalculator(loadedRRIdSet);
			}
		}
		else
		{
			if (sp.m_roleIds != null)
			{
				rrIds = new HashSet<String>(Arrays.asList(sp.m_roleIds));
			}
			projToAssignmentSummaryMap = rrSpreadDAO.loadRoleSpreadByProject(
				projIds, rrIds);

			// get all loaded role ids
			for (Map<String, Object> map : projToAssignmentSummaryMap.values())
			{
				loadedRRIdSet.addAll(map.keySet());
			}
			if (hasLimitField && loadedRRIdSet.size() > 0)
			{
				rsrcLimitCalculator = rrSpreadDAO.new RoleLimitCalculator(loadedRRIdSet);
			}
		}

		// process each project node
		prs.beforeFirst();
		while (prs.next())
		{
			String projId = prs.getString(colProjectId);

			// Projects that have no loaded resources or roles are skipped, so their spread column
			// keeps its current value rather than being cleared.
			Map<String, Object> projResRolSummaryMap = (Map<String, Object>)projToAssignmentSummaryMap
				.get(projId);
			// if there are not spreads for the project go to next one
			if (projResRolSummaryMap == null || projResRolSummaryMap.size() == 0)
			{
				continue;
			}

			ProjectResourceRoleSpread[] resourceRoleSpreadArray = null;
			if (isForResource)
			{
				// The array is sized to the whole summary map, so null or unparsable spreads leave
				// null slots in it.
				resourceRoleSpreadArray = new ProjectResourceSpread[projResRolSummaryMap.size()];
			}
			else
			{
				resourceRoleSpreadArray = new ProjectRoleSpread[projResRolSummaryMap.size()];
			}

			// set spread to corresponded resource/role
			int i = 0;
			for (Map.Entry<String, Object> entry : projResRolSummaryMap.entrySet())
			{
				String rrId = entry.getKey(); // resourceId for resource spreads, roleId for role spreads
				Object spreadValue = entry.getValue();
				// Here i is not advanced, so a later entry fills the slot and the trailing slots
				// stay null.
				if (spreadValue == null)
				{
					continue;
				}

				Spread spread = null;
				if (spreadValue instanceof Spread)
				{
					spread = (Spread)spreadValue;
				}
				else
				{
					spread = parseSpread(spreadValue.toString(),
						sfInfo.spreadFieldPhysicalNames, spreadFields,
						sfInfo.spreadFieldTypes, bCumulative);
				}
				if (spread != null)
				{
					if (hasLimitField)
					{
						// The limit calculator exists only when loadedRRIdSet was non-empty, and
						// this line is reached only for a key of that set.
						rsrcLimitCalculator.updateSpreadLimit(rrId, spread);
					}

					if (isForResource)
					{
						resourceRoleSpreadArray[i] = new ProjectResourceSpread(
							spread);
						((ProjectResourceSpread)resourceRoleSpreadArray[i])
							.setResourceObjectId(ObjectId.fromString(rrId));
					}
					else
					{
						resourceRoleSpreadArray[i] = new ProjectRoleSpread(
							spread);
						((ProjectRoleSpread)resourceRoleSpreadArray[i])
							.setRoleObjectId(ObjectId.fromString(rrId));
					}
					resourceRoleSpreadArray[i].setProjectObjectId(ObjectId.fromString(projId));
				}
				// i is advanced even when parseSpread returned null, so that entry's slot stays
				// null.
				i++;
			}
			prs.updateObject(colResourceRoleSpread, resourceRoleSpreadArray);
		}
	}


	public void calc_ProjectedBudgetVariance(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException
	{
		Double dPBV;

		//Get column number in prm rowset
		int colPBV = getFieldColumn(ProjwbsDef.FLD_ProjectedBudgetVariance, fieldColMap);
		int colETC = getFieldColumn(ProjwbsDef.FLD_EstimatedTotalCostAC, fieldColMap);
		int colOB = getFieldColumn(ProjwbsDef.FLD_CurrentBudget, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numOB = (Number)prs.getObject(colOB);
			Number numETC = (Number)prs.getObject(colETC);
			// A missing current budget or estimated total cost clears the variance instead of
			// treating the missing value as zero.
			if ((numOB == null || numETC == null))
			{
				//clear the variance if current budget or estimated total cost is null
				prs.updateObject(colPBV, null);
			}
			else
			{
				// Current budget minus estimated total cost, for example 500 - 420 = 80; a
				// negative result means an overrun.
				dPBV = subtract( numOB, numETC );
				prs.updateObject(colPBV, dPBV);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the CurrentVariance field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_CurrentVariance(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colCurrentVariance = getFieldColumn(ProjwbsDef.FLD_CurrentVariance, fieldColMap);
		int colCurrentBudget = getFieldColumn(ProjwbsDef.FLD_CurrentBudget, fieldColMap);
		int colTotalSpendingPlan = getFieldColumn(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numTotalSpendingPlan = (Number) prs.getObject(colTotalSpendingPlan);
			Number numCurrentBudget = (Number) prs.getObject(colCurrentBudget);
			// A missing input clears the variance.
			if(numTotalSpendingPlan == null || numCurrentBudget == null)
			{
				prs.updateObject(colCurrentVariance, null);
			}
			else
			{
				// Current budget minus total spending plan, for example 1000 - 900 = 100.
				dd = subtract(numCurrentBudget, numTotalSpendingPlan);
				prs.updateObject(colCurrentVariance, dd);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the UndistributedCurrentVariance field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_UndistributedCurrentVariance(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colUCurrentVariance = getFieldColumn(ProjwbsDef.FLD_UndistributedCurrentVariance, fieldColMap);
		int colTotalSpendingPlanTally = getFieldColumn(ProjwbsDef.FLD_TotalSpendingPlanTally, fieldColMap);
		int colTotalSpendingPlan = getFieldColumn(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numTotalSpendingPlan = (Number) prs.getObject(colTotalSpendingPlan);
			Number numTotalSpendingPlanTally = (Number) prs.getObject(colTotalSpendingPlanTally);
			if(numTotalSpendingPlan == null || numTotalSpendingPlanTally == null)
			{
				prs.updateObject(colUCurrentVariance, null);
			}
			else
			{
				// Total spending plan minus its tally, for example 900 - 850 = 50 still
				// undistributed.
				dd = subtract(numTotalSpendingPlan, numTotalSpendingPlanTally);
				prs.updateObject(colUCurrentVariance, dd);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the UnallocatedBudget field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_UnallocatedBudget(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colUnallocatedBudget = getFieldColumn(ProjwbsDef.FLD_UnallocatedBudget, fieldColMap);
		int colCurrentBudget = getFieldColumn(ProjwbsDef.FLD_CurrentBudget, fieldColMap);
		int colDistributedCurrentBudget = getFieldColumn(ProjwbsDef.FLD_DistributedCurrentBudget, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numDistributedCurrentBudget = (Number) prs.getObject(colDistributedCurrentBudget);
			Number numCurrentBudget = (Number) prs.getObject(colCurrentBudget);
			// Unlike the variance fields, a missing input here gives 0.0 instead of null.
			if(numDistributedCurrentBudget == null || numCurrentBudget == null)
			{
				prs.updateDouble(colUnallocatedBudget, 0.0);
			}
			else
			{
				// Current budget minus distributed current budget, for example 1000 - 700 = 300.
				dd = subtract(numCurrentBudget, numDistributedCurrentBudget);
				prs.updateObject(colUnallocatedBudget, dd);
			}
		}//end of loop for a PRMRowSet
	}


	public void calc_ProposedBudget(PrmRowSet set, java.util.Map<String, Integer> map)
	throws SQLException, java.io.IOException, PrmRowSetException, PhoenixException
	{
		int wbsIdCol = getFieldColumn(ProjwbsDef.FLD_WbsId, map);
		int proposedCol = getFieldColumn(ProjwbsDef.FLD_ProposedBudget, map);
		int originalCol = getFieldColumn(ProjwbsDef.FLD_OriginalBudget, map);

		// initialize proposed budget to original budget, adjust as needed below
		set.beforeFirst();
		while (set.next())
		{
			// This copy must run first, since the batch step below overwrites only the rows that
			// have budget changes.
			set.updateObject(proposedCol, set.getObject(originalCol));
		}

		final int MAX_CLAUSE_NUM = 500;

		// construct array of WBS IDs
		Set seenWbsIds = new HashSet();
		List lst;
		set.beforeFirst();
		// Processes rows in batches of at most MAX_CLAUSE_NUM so each generated OR clause stays
		// bounded; the outer loop ends once the cursor reaches the last row of the set.
		while (set.getRow() < set.size())
		{
			int n = 0;
			lst = new ArrayList();
			// The n++ test comes before set.next(), so a batch stops without advancing the cursor
			// past the 500th row; the next batch resumes from there.
			while ((n++ < MAX_CLAUSE_NUM) && set.next())
			{
				String wbsId = set.getString(wbsIdCol);
				if (!seenWbsIds.contains(wbsId))
				{
					lst.add(wbsId);
				}
				// Duplicate WBS IDs across the whole set are queried only once, in the first batch
				// that meets them.
				seenWbsIds.add(wbsId);
			}

			// A batch made only of already seen IDs sends no query.
			if (lst.isEmpty())
			{
				continue;
			}

			// sum approved and pending budget changes for the WBS IDs in list
			String whereClause = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", lst);
			String sql = "SELECT projwbs.wbs_id, sum( budgchng.chng_cost ) curr_budg "
				 + "FROM projwbs, budgchng " + "WHERE (budgchng.status_code=?"
				 + " or budgchng.status_code=?) and projwbs.wbs_id=budgchng.wbs_id AND "
				 + whereClause
				 + " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id";
			PrmBindParam[] params = new PrmBindParam[2];
			params[0] = new PrmBindParam(Types.VARCHAR, "BC_Approved");
			params[1] = new PrmBindParam(Types.VARCHAR, "BC_Pending");
			ResultSet rs = dataAccess.executeSelect(sql, params);
			// Remember the batch end position, because the key lookups below move the cursor with
			// absolute() and the outer loop depends on getRow().
			int origPos = set.getRow();

			// look up rows of the row set by WBS ID
			PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(set);
			keyCol.setKeyColumn(wbsIdCol);

			if (rs != null)
			{
				// process all rows of ResultSet
				while (rs.next())
				{
					// locate key row in the PRMRowset and update it.
					int n1 = keyCol.findRowByKey((rs.getInt(1)));
					if (n1 > 0)
					{
						// update the key row with the appropriate info.
						set.absolute(n1);
						// Proposed budget is the original budget plus the summed approved and
						// pending changes, for example 1000 + 250 = 1250; rows without changes
						// keep the copy made in the first loop.
						set.updateObject(proposedCol, add((Number)set.getObject(originalCol),
							(Number)rs.getObject(2)));
					}
				}
				rs.close();
			}

			// Restore the cursor only while the saved position is still inside the set.
			if (origPos <= set.size())
			{
				set.absolute(origPos);
			}
		}
	}


	/**
	 * Calculates the  Total Cost (High) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostHigh(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dSPI, dTCH;

		//Get column number in prm rowset
		int colTCH = getFieldColumn(ProjwbsDef.FLD_TotalCostHigh, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = getFieldColumn(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colACWP = getFieldColumn(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
		int colBCWP = getFieldColumn(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
		int colBCWS = getFieldColumn(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// CPI is earned value over actual cost and SPI is earned value over planned value.
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			dSPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colBCWS));
			// The baseline is divided by CPI times SPI; for example 1000 / (0.8 * 0.9) ≈ 1388.9. A
			// null or zero index goes through safeDivide.
			dTCH = safeDivide((Number) prs.getObject(colBAC), multiply( dCPI, dSPI ));
			prs.updateObject(colTCH, dTCH);
		} // loop for PRMRowset
	} // calc_TotalCostHigh


	/**
	 * Calculates the  Total Labor Units (High) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalLaborUnitsHigh(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dSPI, dTCH;

		//Get column number in prm rowset
		int colTotalLaborUnitsHigh = getFieldColumn(ProjwbsDef.FLD_TotalLaborUnitsHigh, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBLLaborUnits = getFieldColumn(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
		int colACWP = getFieldColumn(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
		int colBCWP = getFieldColumn(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
		int colBCWS = getFieldColumn(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// Same formula as the cost version, using labor units in place of costs.
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			dSPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colBCWS));
			dTCH = safeDivide((Number) prs.getObject(colBLLaborUnits), multiply( dCPI, dSPI ));
			prs.updateObject(colTotalLaborUnitsHigh, dTCH);
		} // loop for PRMRowset
	} // calc_TotalLaborUnitsHigh


	/**
	 * Calculates the  Total Cost (Low) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostLow(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dTCL;

		//Get column number in prm rowset
		int colTCL = getFieldColumn(ProjwbsDef.FLD_TotalCostLow, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = getFieldColumn(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colACWP = getFieldColumn(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
		int colBCWP = getFieldColumn(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			// The low estimate divides the baseline by CPI alone, for example 1000 / 0.8 = 1250.
			dTCL = safeDivide((Number) prs.getObject(colBAC), dCPI);
			prs.updateObject(colTCL, dTCL);
		} // loop for PRMRowset
	} // calc_TotalCostLow


	/**
	 * Calculates the  Total Labor Units (Low) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalLaborUnitsLow(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dTCL;

		//Get column number in prm rowset
		int colTCL = getFieldColumn(ProjwbsDef.FLD_TotalLaborUnitsLow, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = getFieldColumn(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
		int colACWP = getFieldColumn(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
		int colBCWP = getFieldColumn(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			// The labor units low estimate divides baseline labor units by the labor CPI alone.
			dTCL = safeDivide((Number) prs.getObject(colBAC), dCPI);
			prs.updateObject(colTCL, dTCL);
		} // loop for PRMRowset
	} // calc_TotalLaborUnitsLow


	/**
	 * Calculates the  Total Cost (High) Percent Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostHighPercent(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{

		Double dTCHP;

		//Get column number in prm rowset
		int colTCHP = getFieldColumn(ProjwbsDef.FLD_TotalCostHighPercent, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = getFieldColumn(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colTCH = getFieldColumn(ProjwbsDef.FLD_TotalCostHigh, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// The percent is (high - baseline) / baseline as a fraction, for example (1250 - 1000)
			// / 1000 = 0.25. It reads the stored TotalCostHigh, so that field must be computed
			// first.
			dTCHP = safeDivide(
				subtract((Number) prs.getObject(colTCH), (Number) prs.getObject(colBAC)),
				(Number) prs.getObject(colBAC));
			prs.updateObject(colTCHP, dTCHP);
		} // loop for PRMRowset
	} // calc_TotalCostHighPercent

}
