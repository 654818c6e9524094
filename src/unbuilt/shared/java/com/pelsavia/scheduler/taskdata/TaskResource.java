/*
 * Reads resource assignment rows for a set of projects into TaskResource objects and writes
 * changed scheduling values back. loadTaskResources picks one of four queries by database product
 * (Oracle's (+) outer join versus the JDBC {oj} escape) and by whether more than one project is
 * requested. It runs the query once for each chunk of up to ten ids, and the protected constructor
 * maps each row's 35 columns by position. saveTaskResources takes objects loaded this way and
 * sends one batched UPDATE for each changed entry, all in a single transaction.
 */
package com.pelsavia.scheduler.taskdata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.scheduler.JdbcValues;
import com.pelsavia.scheduler.inf.TaskResourceData;
import com.pelsavia.scheduler.model.AssignmentData;

public class TaskResource extends AssignmentData {

	/**
	 * Positions 1 to 35 follow the select list that all four queries in loadTaskResources share.
	 * Columns 30 and 31 come from rsrc through an outer join, so they carry SQL NULL when no
	 * resource row matches.
	 */
	protected TaskResource(ResultSet resultSet) throws SQLException {
		taskRsrcId = JdbcValues.readInteger(resultSet, 1);
		taskId = JdbcValues.readInteger(resultSet, 2);
		rsrcId = JdbcValues.readInteger(resultSet, 3);
		roleId = JdbcValues.readInteger(resultSet, 4);
		projId = JdbcValues.readInteger(resultSet, 5);
		actStartDate = JdbcValues.readDate(resultSet, 6);
		actEndDate = JdbcValues.readDate(resultSet, 7);
		relagDrtnHrCnt = JdbcValues.readDouble(resultSet, 8);
		restartDate = JdbcValues.readDate(resultSet, 9);
		reendDate = JdbcValues.readDate(resultSet, 10);
		rsrcType = resultSet.getString(11);
		remainQty = JdbcValues.readDouble(resultSet, 12);
		remainCost = JdbcValues.readDouble(resultSet, 13);
		remainQtyPerHr = JdbcValues.readDouble(resultSet, 14);
		costQtyLinkFlag = resultSet.getString(15);
		costPerQty = JdbcValues.readDouble(resultSet, 16);
		rollupDatesFlag = resultSet.getString(17);
		targetStartDate = JdbcValues.readDate(resultSet, 18);
		targetEndDate = JdbcValues.readDate(resultSet, 19);
		targetLagDrtnHrCnt = JdbcValues.readDouble(resultSet, 20);
		targetQtyPerHr = JdbcValues.readDouble(resultSet, 21);
		targetQty = JdbcValues.readDouble(resultSet, 22);
		targetCost = JdbcValues.readDouble(resultSet, 23);
		remLateStartDate = JdbcValues.readDate(resultSet, 24);
		remLateEndDate = JdbcValues.readDate(resultSet, 25);
		actRegQty = JdbcValues.readDouble(resultSet, 26);
		actOtQty = JdbcValues.readDouble(resultSet, 27);
		actThisPerQty = JdbcValues.readDouble(resultSet, 28);
		pendCompletePct = JdbcValues.readDouble(resultSet, 29);
		rsrcName = resultSet.getString(30);
		clndrId = JdbcValues.readInteger(resultSet, 31);
		curvId = JdbcValues.readInteger(resultSet, 32);
		targetCrv = resultSet.getString(33);
		actualCrv = resultSet.getString(34);
		remainCrv = resultSet.getString(35);
	}

	static TaskResourceData[] loadTaskResources(DataSource dataSource, int[] projectIds) throws SQLException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		// With one project the single '= ?' form is used and only parameter 1 is bound. With two
		// or more projects, every chunk binds all ten IN slots.
		boolean useBatch = projectIds.length > 1;
		List<TaskResourceData> taskRsrcs = new ArrayList<TaskResourceData>();

		try {
			connection = dataSource.getConnection();
			int curProject = 0;
			int remainingProjects = projectIds.length;

			// A product name containing 'racle' selects the Oracle dialect with the (+) outer-join
			// operator. Any other database gets the JDBC {oj ... left outer join ...} escape,
			// which the driver translates.
			if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) { //$NON-NLS-1$
				if (useBatch)
					statement = connection.prepareStatement(
							"select tr.taskrsrc_id, tr.task_id, tr.rsrc_id, tr.role_id, tr.proj_id, tr.act_start_date, tr.act_end_date, tr.relag_drtn_hr_cnt, tr.restart_date, tr.reend_date, tr.rsrc_type, tr.remain_qty, tr.remain_cost, tr.remain_qty_per_hr, tr.cost_qty_link_flag, tr.cost_per_qty, tr.rollup_dates_flag, tr.target_start_date, tr.target_end_date, tr.target_lag_drtn_hr_cnt, tr.target_qty_per_hr, tr.target_qty, tr.target_cost, tr.rem_late_start_date, tr.rem_late_end_date, tr.act_reg_qty, tr.act_ot_qty, tr.act_this_per_qty, tr.pend_complete_pct, r.rsrc_name, r.clndr_id, tr.curv_id, tr.target_crv, tr.actual_crv, tr.remain_crv from taskrsrc tr, rsrc r where tr.rsrc_id = r.rsrc_id(+) and tr.proj_id in (?,?,?,?,?,?,?,?,?,?) order by tr.task_id, tr.rsrc_id");
				else
					statement = connection.prepareStatement(
							"select tr.taskrsrc_id, tr.task_id, tr.rsrc_id, tr.role_id, tr.proj_id, tr.act_start_date, tr.act_end_date, tr.relag_drtn_hr_cnt, tr.restart_date, tr.reend_date, tr.rsrc_type, tr.remain_qty, tr.remain_cost, tr.remain_qty_per_hr, tr.cost_qty_link_flag, tr.cost_per_qty, tr.rollup_dates_flag, tr.target_start_date, tr.target_end_date, tr.target_lag_drtn_hr_cnt, tr.target_qty_per_hr, tr.target_qty, tr.target_cost, tr.rem_late_start_date, tr.rem_late_end_date, tr.act_reg_qty, tr.act_ot_qty, tr.act_this_per_qty, tr.pend_complete_pct, r.rsrc_name, r.clndr_id, tr.curv_id, tr.target_crv, tr.actual_crv, tr.remain_crv from taskrsrc tr, rsrc r where tr.rsrc_id = r.rsrc_id(+) and tr.proj_id = ? order by tr.task_id, tr.rsrc_id");
			} else {
				if (useBatch)
					statement = connection.prepareStatement(
							"select tr.taskrsrc_id, tr.task_id, tr.rsrc_id, tr.role_id, tr.proj_id, tr.act_start_date, tr.act_end_date, tr.relag_drtn_hr_cnt, tr.restart_date, tr.reend_date, tr.rsrc_type, tr.remain_qty, tr.remain_cost, tr.remain_qty_per_hr, tr.cost_qty_link_flag, tr.cost_per_qty, tr.rollup_dates_flag, tr.target_start_date, tr.target_end_date, tr.target_lag_drtn_hr_cnt, tr.target_qty_per_hr, tr.target_qty, tr.target_cost, tr.rem_late_start_date, tr.rem_late_end_date, tr.act_reg_qty, tr.act_ot_qty, tr.act_this_per_qty, tr.pend_complete_pct, r.rsrc_name, r.clndr_id, tr.curv_id, tr.target_crv, tr.actual_crv, tr.remain_crv from {oj taskrsrc tr left outer join rsrc r on tr.rsrc_id = r.rsrc_id} where tr.proj_id in (?,?,?,?,?,?,?,?,?,?) order by tr.task_id, tr.rsrc_id");
				else
					statement = connection.prepareStatement(
							"select tr.taskrsrc_id, tr.task_id, tr.rsrc_id, tr.role_id, tr.proj_id, tr.act_start_date, tr.act_end_date, tr.relag_drtn_hr_cnt, tr.restart_date, tr.reend_date, tr.rsrc_type, tr.remain_qty, tr.remain_cost, tr.remain_qty_per_hr, tr.cost_qty_link_flag, tr.cost_per_qty, tr.rollup_dates_flag, tr.target_start_date, tr.target_end_date, tr.target_lag_drtn_hr_cnt, tr.target_qty_per_hr, tr.target_qty, tr.target_cost, tr.rem_late_start_date, tr.rem_late_end_date, tr.act_reg_qty, tr.act_ot_qty, tr.act_this_per_qty, tr.pend_complete_pct, r.rsrc_name, r.clndr_id, tr.curv_id, tr.target_crv, tr.actual_crv, tr.remain_crv from {oj taskrsrc tr left outer join rsrc r on tr.rsrc_id = r.rsrc_id} where tr.proj_id = ? order by tr.task_id, tr.rsrc_id");
			}
			// Projects are queried in chunks of at most 10; unused batch slots are filled with 0
			while (remainingProjects > 0) {
				// For example, with 12 projects the first pass binds ids 0 to 9 and the second
				// binds ids 10 and 11 plus eight zeros; remainingProjects goes 12, 2, 0.
				int curSize = (remainingProjects > 10) ? 10 : remainingProjects;
				int i;
				for (i = 0; i < curSize; i++)
					statement.setInt(i + 1, projectIds[curProject++]);
				if (useBatch)
					for (; i < 10; i++)
						statement.setInt(i + 1, 0);
				// Each query orders by task_id and then rsrc_id, so rows are sorted within a
				// chunk, and the chunks are appended in the order of projectIds.
				resultSet = statement.executeQuery();
				while (resultSet.next()) {
					TaskResourceData taskRsrc = new TaskResource(resultSet);
					taskRsrcs.add(taskRsrc);
				}
				// Closing and nulling the result set before the next chunk frees it before the
				// statement runs again and keeps the finally block from closing it a second time.
				resultSet.close();
				resultSet = null;
				remainingProjects -= curSize;
			}
			return taskRsrcs.toArray(new TaskResourceData[taskRsrcs.size()]);
		} finally {
			DbCloser.closeResultSet(resultSet);
			DbCloser.closeStatement(statement);
			DbCloser.closeConnection(connection);
		}
	}

	/**
	 * Every element must be a TaskResource, because each one is cast, and entries whose
	 * isChanged() is false are skipped. Only the seventeen listed columns are written, keyed by
	 * taskrsrc_id; values such as remain_cost that the constructor reads are not written back.
	 */
	public static void saveTaskResources(DataSource dataSource, TaskResourceData[] taskResources) throws SQLException {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = dataSource.getConnection();
			// With auto-commit off, all updates commit or roll back together; the finally block
			// turns it back on before the connection is closed.
			connection.setAutoCommit(false);
			statement = connection.prepareStatement(
					"UPDATE taskrsrc set relag_drtn_hr_cnt = ?, target_qty = ?, remain_qty = ?, target_qty_per_hr = ?, remain_qty_per_hr = ?, "
							+ "restart_date = ?, reend_date = ?, target_start_date = ?, target_end_date = ?, act_start_date = ?, act_end_date = ?, "
							+ "rem_late_start_date = ?, rem_late_end_date = ?,target_crv = ?, actual_crv = ?, remain_crv = ?, curv_id = ? where taskrsrc_id = ?");
			boolean hasChanges = false;

			for (int i = 0; i < taskResources.length; i++) {
				TaskResource tr = (TaskResource)taskResources[i];
				if (tr.isChanged()) {
					JdbcValues.writeDouble(statement, 1, tr.relagDrtnHrCnt);
					JdbcValues.writeDouble(statement, 2, tr.targetQty);
					JdbcValues.writeDouble(statement, 3, tr.remainQty);
					JdbcValues.writeDouble(statement, 4, tr.targetQtyPerHr);
					JdbcValues.writeDouble(statement, 5, tr.remainQtyPerHr);
					JdbcValues.writeDate(statement, 6, tr.restartDate);
					JdbcValues.writeDate(statement, 7, tr.reendDate);
					JdbcValues.writeDate(statement, 8, tr.targetStartDate);
					JdbcValues.writeDate(statement, 9, tr.targetEndDate);
					JdbcValues.writeDate(statement, 10, tr.actStartDate);
					JdbcValues.writeDate(statement, 11, tr.actEndDate);
					JdbcValues.writeDate(statement, 12, tr.remLateStartDate);
					JdbcValues.writeDate(statement, 13, tr.remLateEndDate);
					JdbcValues.writeString(statement, 14, tr.targetCrv);
					JdbcValues.writeString(statement, 15, tr.actualCrv);
					JdbcValues.writeString(statement, 16, tr.remainCrv);
					JdbcValues.writeInteger(statement, 17, tr.curvId);
					statement.setInt(18, tr.taskRsrcId);
					statement.addBatch();
					hasChanges = true;
				}
			}
			// executeBatch runs only when at least one row was added. With no changed entries, or
			// an empty array, the method still commits an empty transaction.
			if (hasChanges)
				statement.executeBatch();
			// The statement is closed and nulled before the commit so the finally block does not
			// close it again.
			statement.close();
			statement = null;
			connection.commit();
		} catch (SQLException e) {
			// A SQLException from binding, batching or commit rolls back every update in the batch
			// and is rethrown to the caller.
			if (connection != null)
				connection.rollback();
			throw e;
		} finally {
			if (statement != null)
				statement.close();
			if (connection != null) {
				connection.setAutoCommit(true);
				connection.close();
			}
		}
	}
}
