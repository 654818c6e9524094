/*
 * Loads the task predecessor links that touch a set of projects and turns each query row into a
 * TaskPredecessor, returned as ResourceAssignmentData. loadTaskPredecessors runs one prepared
 * query for each chunk of up to ten project ids, binding the chunk to both id lists, and the
 * private constructor copies the seven selected columns by position. A set of task_pred_id values,
 * shared across all chunks, keeps each link once even when several queries or join rows return it.
 */
package com.pelsavia.scheduler.taskdata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.scheduler.JdbcValues;
import com.pelsavia.scheduler.inf.ResourceAssignmentData;
import com.pelsavia.scheduler.model.ResourceAssignment2;

public final class TaskPredecessor extends ResourceAssignment2 {
	/**
	 * Positions 1 to 7 follow the select list in loadTaskPredecessors, so changing either one
	 * requires changing the other.
	 */
	private TaskPredecessor(ResultSet resultSet) throws SQLException {
		taskPredId = JdbcValues.readInteger(resultSet, 1);
		predTaskId = JdbcValues.readInteger(resultSet, 2);
		taskId = JdbcValues.readInteger(resultSet, 3);
		predProjId = JdbcValues.readInteger(resultSet, 4);
		projId = JdbcValues.readInteger(resultSet, 5);
		predType = resultSet.getString(6);
		lagHrCnt = JdbcValues.readDouble(resultSet, 7);
	}

	static ResourceAssignmentData[] loadTaskPredecessors(DataSource dataSource, int[] projectIds) throws SQLException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		List<ResourceAssignmentData> taskPreds = new ArrayList<ResourceAssignmentData>();
		// A link whose two ends sit in projects of different chunks is returned by each of those
		// queries, so the key set lives outside the chunk loop.
		Set<Object> seenTaskPredIds = new HashSet<Object>();

		try {
			connection = dataSource.getConnection();
			int curProject = 0;
			int remainingProjects = projectIds.length;

			// A link matches when one end's project is in the chunk and the other end's project
			// row has a null orig_proj_id; both branches can hold for the same link through
			// different project rows, which repeats it within one result.
			statement = connection.prepareStatement(
					"select tp.task_pred_id, tp.pred_task_id, tp.task_id, tp.pred_proj_id, tp.proj_id, tp.pred_type, tp.lag_hr_cnt from taskpred tp, project p where ((tp.pred_proj_id = p.proj_id) and (tp.proj_id in (?,?,?,?,?,?,?,?,?,?)) and (p.orig_proj_id is null)) or    ((tp.proj_id = p.proj_id) and (tp.pred_proj_id in (?,?,?,?,?,?,?,?,?,?)) and (p.orig_proj_id is null))");

			// Each chunk of up to 10 projects fills both id lists; unused slots are set to 0
			while (remainingProjects > 0) {
				// For example, 23 ids give chunks of 10, 10 and 3, and the last chunk binds 7
				// zeros in each list.
				int curSize = (remainingProjects > 10) ? 10 : remainingProjects;
				int i;
				for (i = 0; i < curSize; i++) {
					statement.setInt(i + 1, projectIds[curProject]);
					// curProject advances only here, after both lists have received the same id.
					statement.setInt(i + 10 + 1, projectIds[curProject++]);
				}
				for (; i < 10; i++) {
					statement.setInt(i + 1, 0);
					statement.setInt(i + 10 + 1, 0);
				}
				resultSet = statement.executeQuery();
				while (resultSet.next()) {
					Object taskPredKey = JdbcValues.readInteger(resultSet, 1);
					if (!seenTaskPredIds.add(taskPredKey)) {
						continue;
					}
					ResourceAssignmentData taskPred = new TaskPredecessor(resultSet);
					taskPreds.add(taskPred);
				}
				resultSet.close();
				resultSet = null;
				remainingProjects -= curSize;
			}
			return taskPreds.toArray(new ResourceAssignmentData[taskPreds.size()]);
		} finally {
			DbCloser.closeResultSet(resultSet);
			DbCloser.closeStatement(statement);
			DbCloser.closeConnection(connection);
		}
	}
}
