/*
 * Loads the predecessor links that touch a set of projects over JDBC and wraps each row in a
 * ResourceRecord subclass returned as TaskPred. Each query takes up to ten project ids and matches
 * a link whether the project is on its successor side or its predecessor side. A set of link ids
 * keeps each link only once across all queries.
 */
package com.pelsavia.scheduler.schedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.JdbcUtil;
import com.pelsavia.scheduler.cache.ResourceRecord;
import com.pelsavia.scheduler.inf.TaskPred;

public class P3TaskPred extends ResourceRecord {

	/**
	 * Seven columns read by position in the constructor; their order here must match those reads.
	 */
	private static final String SELECT_COLUMNS = "tp.task_pred_id, tp.pred_task_id, tp.task_id, tp.pred_proj_id, tp.proj_id, tp.pred_type, tp.lag_hr_cnt"; //$NON-NLS-1$

	/**
	 * task_pred_id goes into typeId, which is also the dedup key. pred_task_id, task_id,
	 * pred_proj_id and proj_id go into sortKeyB, sortKeyD, sortKeyA and sortKeyC; pred_type goes
	 * into nameText and lag_hr_cnt into value.
	 */
	private P3TaskPred(ResultSet in) throws SQLException {
		int col = 1;
		typeId = JdbcUtil.readInteger(in, col++);
		sortKeyB = JdbcUtil.readInteger(in, col++);
		sortKeyD = JdbcUtil.readInteger(in, col++);
		sortKeyA = JdbcUtil.readInteger(in, col++);
		sortKeyC = JdbcUtil.readInteger(in, col++);
		nameText = in.getString(col++);
		value = JdbcUtil.readDouble(in, col++);
	}

	static TaskPred[] loadTaskPreds(DataSource ds, int[] projects) throws SQLException {
		Connection con = null;
		PreparedStatement st = null;
		ResultSet in = null;
		List taskpreds = new ArrayList();
		Set ids = new HashSet();
		try {
			con = ds.getConnection();

			int index = 0;
			int inc = 10;
			int last = projects.length;

			// Each branch joins the project at the other end of the link and requires its
			// orig_proj_id to be null, so links to or from projects with orig_proj_id set are left
			// out.
			st = con.prepareStatement("select " + SELECT_COLUMNS + " from taskpred tp, project p " + //$NON-NLS-1$ //$NON-NLS-2$
					"where ((tp.pred_proj_id = p.proj_id) and (tp.proj_id in (?,?,?,?,?,?,?,?,?,?)) and " + //$NON-NLS-1$
					"(p.orig_proj_id is null)) or " + //$NON-NLS-1$
					"   ((tp.proj_id = p.proj_id) and (tp.pred_proj_id in " + //$NON-NLS-1$
					"(?,?,?,?,?,?,?,?,?,?)) and (p.orig_proj_id is null))"); //$NON-NLS-1$

			// A link between two projects comes back once per joined project row, in one batch or
			// two, so each task_pred_id is kept only once.
			while (last > 0) {
				int n = (last > inc) ? inc : last;
				int i;
				for (i = 0; i < n; i++) {
					// Each id is bound twice: slot i+1 feeds the tp.proj_id list and slot i+11
					// feeds the tp.pred_proj_id list.
					st.setInt(i + 1, projects[index]);
					st.setInt(i + 10 + 1, projects[index++]);
				}
				// Padding always runs because one query form serves any count, so a single id gets
				// nine zeros in each list. An empty array runs no query.
				for (; i < 10; i++) {
					st.setInt(i + 1, 0);
					st.setInt(i + 10 + 1, 0);
				}
				in = st.executeQuery();
				while (in.next()) {
					P3TaskPred tp = new P3TaskPred(in);
					if (ids.add(tp.typeId))
						taskpreds.add(tp);
				}
				in.close();
				in = null;
				last -= n;
			}

			return (TaskPred[]) taskpreds.toArray(new TaskPred[taskpreds.size()]);
		} finally {
			ConnectionUtil.close(in);
			ConnectionUtil.close(st);
			ConnectionUtil.close(con);
		}
	}
}
