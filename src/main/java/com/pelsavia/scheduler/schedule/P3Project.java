/*
 * Loads project rows, joined with the WBS status code, over JDBC into ActivityDates-based objects
 * returned as Project2, and writes back the scheduled end and last recalc dates. loadProjects
 * reads up to ten ids per query and keeps one object per project id. updateProjects expects the
 * objects that loadProjects returned and batches one update per active project in a single
 * transaction.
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
import com.pelsavia.scheduler.cache.ActivityDates;
import com.pelsavia.scheduler.inf.Project2;

public class P3Project extends ActivityDates {

	/**
	 * Fifteen columns read by position in the constructor; changing their order or count means
	 * changing those reads.
	 */
	public static final String SELECT_COLUMNS = "p.proj_id, p.proj_short_name, p.last_recalc_date, p.plan_start_date, p.plan_end_date, p.scd_end_date, " + //$NON-NLS-1$
			"p.def_cost_per_qty, p.step_complete_flag, p.allow_complete_flag, p.orig_proj_id, " + //$NON-NLS-1$
			"p.critical_path_type, p.critical_drtn_hr_cnt, p.clndr_id, p.rem_target_link_flag, " + //$NON-NLS-1$
			"w.status_code"; //$NON-NLS-1$

	public static final String UPDATE_FRAGMENT = "set scd_end_date = ?, last_recalc_date = ?"; //$NON-NLS-1$

	public static final String UPDATE_STATEMENT = "update project " + UPDATE_FRAGMENT + " where proj_id = ?"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Reads by position: proj_id goes into level, last_recalc_date into startDate, scd_end_date
	 * into actualFinish, and status_code into notes. updateProjects writes back the first three of
	 * these.
	 */
	private P3Project(ResultSet in) throws SQLException {
		int col = 1;
		level = JdbcUtil.readInteger(in, col++);
		typeName = in.getString(col++);
		startDate = JdbcUtil.readDate(in, col++);
		actualStart = JdbcUtil.readDate(in, col++);
		finishDate = JdbcUtil.readDate(in, col++);
		actualFinish = JdbcUtil.readDate(in, col++);
		cost = JdbcUtil.readDouble(in, col++);
		label = in.getString(col++);
		nameText = in.getString(col++);
		sequence = JdbcUtil.readInteger(in, col++);
		codeText = in.getString(col++);
		budget = JdbcUtil.readDouble(in, col++);
		priority = JdbcUtil.readInteger(in, col++);
		description = in.getString(col++);
		notes = in.getString(col++);
	}

	static Project2[] loadProjects(DataSource ds, int[] projects) throws SQLException {
		Connection con = null;
		PreparedStatement st = null;
		ResultSet in = null;
		List projInfo = new ArrayList();
		// Keys are the String form of the project id, so a project repeated in a later batch is
		// also dropped, not only repeats within one query.
		Set seenProjs = new HashSet();

		boolean multipleProjs = projects.length > 1;
		try {
			con = ds.getConnection();

			int index = 0;
			int inc = 10;
			int last = projects.length;

			if (multipleProjs) {
				// Outer joined with projwbs, so a project yields one row per WBS row, or one row if it
				// has none; repeated projects are skipped when the rows are read.
				st = con.prepareStatement("select " + SELECT_COLUMNS + " from project p left outer join projwbs w on p.proj_id = w.proj_id " + //$NON-NLS-1$ //$NON-NLS-2$
						"where p.proj_id in (?,?,?,?,?,?,?,?,?,?)"); //$NON-NLS-1$
			} else {
				st = con.prepareStatement("select " + SELECT_COLUMNS + " from project p left outer join projwbs w on p.proj_id = w.proj_id " + //$NON-NLS-1$ //$NON-NLS-2$
						"where p.proj_id = ?"); //$NON-NLS-1$
			}

			while (last > 0) {
				int n = (last > inc) ? inc : last;
				int i;
				for (i = 0; i < n; i++) {
					st.setInt(i + 1, projects[index++]);
				}
				if (multipleProjs) {
					for (; i < 10; i++) {
						st.setInt(i + 1, 0);
					}
				}

				in = st.executeQuery();
				while (in.next()) {
					P3Project proj = new P3Project(in);
					// A project with three WBS rows comes back three times; only the first row
					// read is kept, so only that row's status_code is stored.
					if (seenProjs.add(String.valueOf(proj.level))) {
						projInfo.add(proj);
					}
				}
				in.close();
				in = null;
				last -= n;
			}

			return (Project2[]) projInfo.toArray(new Project2[projInfo.size()]);
		} finally {
			ConnectionUtil.close(in);
			ConnectionUtil.close(st);
			ConnectionUtil.close(con);
		}
	}

	public static void updateProjects(DataSource ds, Project2[] projInfo) throws SQLException {
		Connection con = null;
		PreparedStatement st = null;
		try {
			con = ds.getConnection();
			// Auto-commit is off so all updates commit or roll back together; finally turns it
			// back on before closing the connection.
			con.setAutoCommit(false);

			st = con.prepareStatement(UPDATE_STATEMENT);
			boolean pending = false;
			for (int i = 0; i < projInfo.length; i++) {
				// Casts each element, so every entry must be a P3Project such as loadProjects
				// returns; any other Project2 throws ClassCastException.
				P3Project proj = (P3Project) projInfo[i];

				// Projects for which isActive is false get no update and keep their stored dates.
				if (proj.isActive()) {
					JdbcUtil.bindDate(st, 1, proj.actualFinish);
					// scd_end_date gets actualFinish and last_recalc_date gets startDate, the
					// fields the constructor filled from those same columns. The row is matched by
					// level, which holds the proj_id.
					JdbcUtil.bindDate(st, 2, proj.startDate);
					st.setInt(3, proj.level);
					st.addBatch();
					pending = true;
				}
			}

			// executeBatch is skipped when no project was active, so an array of inactive projects
			// only commits.
			if (pending) {
				st.executeBatch();
			}

			st.close();
			st = null;
			con.commit();
		} catch (SQLException sqle) {
			if (con != null) {
				con.rollback();
			}
			throw sqle;
		} finally {
			if (st != null) {
				st.close();
			}
			if (con != null) {
				con.setAutoCommit(true);
				con.close();
			}
		}
	}
}
