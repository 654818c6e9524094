/*
 * Calculates assignment summary fields on top of FinancialSpreadCalcEngine. Each calc_ method
 * walks the whole row set from the start and writes one column per row. Role names and project
 * names come from per-row queries on a prepared statement that is reused and closed at the end.
 * Unit name and abbreviation are loaded through the Resource DAO, and only for material resources.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.fieldcalc.AssignmentSummaryFieldCalc;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class AssignmentSummaryCE extends FinancialSpreadCalcEngine {

	static {
		initFieldDefs(AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF);
	}

	/**
	 * AssignmentSummaryCE constructor.
	 * 
	 * @param engine
	 *            LDBEngine
	 */
	public AssignmentSummaryCE(LDBEngine engine) {
		super(engine, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF);
	}

	@Override
	public void dispatch(String fieldName, PrmRowSet prs,
			Map<String, Integer> fieldColMap) throws IOException,
			PhoenixException, SQLException {
		AssignmentSummaryFieldCalc.calculateField(this, fieldName, prs,
				fieldColMap);
	}

	public void calc_Roles(PrmRowSet prs, Map<String, Integer> fieldColMap)
			throws SQLException, PrmRowSetException, PhoenixException {

		int colRoles = findColumnIdByFieldId(AssignmentSummaryDef.ID_Roles,
				fieldColMap);
		int colResourceId = findColumnIdByFieldId(AssignmentSummaryDef.ID_ResourceId, fieldColMap);
		int colProjectId = findColumnId(AssignmentSummaryDef.FLD_ProjectId, fieldColMap);

		ResultSet rs;
		// The shared buffer is cleared for each row, so roles never carry over from one row to the
		// next.
		StringBuilder sb = new StringBuilder(256);
		// DISTINCT gives each role once per project and resource, but with no ORDER BY the order
		// of names is left to the database.
		String sQuery = "SELECT distinct roles.role_name from taskrsrc, roles "
				+ "where taskrsrc.role_id = roles.role_id " + "and taskrsrc.proj_id = ? and taskrsrc.rsrc_id = ?";

		// Prepared once and rebound for each row; the finally block closes it even when a row
		// fails.
		PreparedStatement stmt = ldbEngine.prepareStatement(sQuery);
		try {
			prs.beforeFirst();
			while (prs.next()) {
				sb.setLength(0);
				stmt.setString(1, prs.getString(colProjectId));
				stmt.setString(2, prs.getString(colResourceId));
				rs = ldbEngine.executeQuery(stmt);
				while (rs.next()) {
					// Example: roles A and B give "A,B"; no matching role gives an empty string
					// rather than null.
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(rs.getString(1));
				}
				rs.close();
				prs.updateObject(colRoles, sb.toString());
			}
		} finally {
			DbCloser.closeStatement(stmt);
		}
	}

	public void calc_ProjectName(PrmRowSet prs, Map<String, Integer> fieldColMap)
			throws SQLException, PrmRowSetException, PhoenixException {
		int colProjectId = findColumnId(AssignmentSummaryDef.FLD_ProjectId,
				fieldColMap);
		int colProjectName = findColumnId(AssignmentSummaryDef.FLD_ProjectName,
				fieldColMap);

		ResultSet rs = null;
		// Only the project's own node row, flagged Y, supplies the name.
		String sQuery = "SELECT wbs_name FROM projwbs " +
				"WHERE proj_node_flag = 'Y' AND proj_id = ?";
		PreparedStatement stmt = ldbEngine.prepareStatement(sQuery);
		try {
			prs.beforeFirst();
			while (prs.next()) {
				String projId = prs.getString(colProjectId);
				// A null or empty project id writes null without querying; if the query finds no
				// row, the existing name is left unchanged.
				if (null != projId && !projId.equals("")) {
					stmt.setString(1, projId);
					rs = ldbEngine.executeQuery(stmt);
					if (rs != null) {
						if (rs.next()) {
							prs.updateObject(colProjectName, rs.getString(1));
						}
					}
				} else
					prs.updateObject(colProjectName, null);
			}		
		} finally {
			DbCloser.closeResultSet(rs);
			DbCloser.closeStatement(stmt);
		}
	}
	
	/**
	 * Computes the unit abbrev.
	 */
	public void calc_UnitAbbrev(PrmRowSet set, Map<String, Integer> map) throws SQLException, PrmRowSetException, PhoenixException {
		int colResourceId = findColumnIdByFieldId(AssignmentSummaryDef.ID_ResourceId, map);
		int colResourceType = findColumnIdByFieldId(AssignmentSummaryDef.ID_ResourceType, map);
		int colUnitAbbrev = findColumnIdByFieldId(AssignmentSummaryDef.ID_UnitAbbrev, map);
		set.beforeFirst();
		while (set.next()) {
			// A null resource id sets the abbreviation to null; a non-numeric id makes
			// Integer.parseInt throw NumberFormatException and ends the loop.
			if(set.getString(colResourceId)!=null)
			{
				int num=Integer.parseInt(set.getString(colResourceId));
				// Only a material resource gets a looked-up value; any other type gets null.
				if(ResourceType.getResourceType(set.getString(colResourceType)) == ResourceType.MATERIAL)
				{
					// Passes FLD_UnitAbbrev as the field to load together with the resource id; if
					// the DAO returns null, the column keeps its prior value.
					Resource resource = ServerDAOFactory.getInstance().getDAO(Resource.class).load(ldbEngine.getPTransaction(),
							ResourceDef.FLD_UnitAbbrev, new ObjectId(num));
					if (resource != null)
						set.updateString(colUnitAbbrev, resource.getUnitAbbrev());
				}
				else
					set.updateNull(colUnitAbbrev);
			} else
				set.updateNull(colUnitAbbrev);
		}
	}

	/**
	 * Computes the unit name.
	 */
	public void calc_UnitName(PrmRowSet set, Map<String, Integer> map) throws SQLException, PrmRowSetException, PhoenixException {
		int colResourceId = findColumnIdByFieldId(AssignmentSummaryDef.ID_ResourceId, map);
		int colResourceType = findColumnIdByFieldId(AssignmentSummaryDef.ID_ResourceType, map);
		int colUnitName = findColumnIdByFieldId(AssignmentSummaryDef.ID_UnitName, map);
		set.beforeFirst();
		while (set.next()) {
			if(set.getString(colResourceId)!=null)
			{
				int num=Integer.parseInt(set.getString(colResourceId));
				// Same rules as calc_UnitAbbrev: a null id or a non-material type gives null, and
				// a material resource takes its unit name from the loaded Resource, left unchanged
				// when none is found.
				if(ResourceType.getResourceType(set.getString(colResourceType)) == ResourceType.MATERIAL)
				{
					Resource resource = ServerDAOFactory.getInstance().getDAO(Resource.class).load(ldbEngine.getPTransaction(),
							ResourceDef.FLD_UnitName, new ObjectId(num));
					if (resource != null)
						set.updateString(colUnitName, resource.getUnitName());
				}
				else
					set.updateNull(colUnitName);
			} else
				set.updateNull(colUnitName);
		}
	}
}
