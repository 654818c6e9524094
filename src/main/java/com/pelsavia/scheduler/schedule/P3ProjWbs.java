/*
 * Loads WBS rows for a set of projects over JDBC and wraps each row in a ProjectWbs subclass
 * returned as ProjWbs. loadProjWbses queries up to ten project ids at a time and builds one object
 * per result row. It closes the result set, statement and connection in finally, whether it
 * returns or throws.
 */
package com.pelsavia.scheduler.schedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.JdbcUtil;
import com.pelsavia.scheduler.cache.ProjectWbs;
import com.pelsavia.scheduler.inf.ProjWbs;

public class P3ProjWbs extends ProjectWbs {

	/**
	 * The constructor reads these columns by position, so their order here must match its reads.
	 */
	public static final String SELECT_COLUMNS = "pw.proj_id, pw.wbs_id, pw.parent_wbs_id,pw.wbs_name"; //$NON-NLS-1$

	/**
	 * Reads the columns in SELECT_COLUMNS order: proj_id into parentId, wbs_id into wbsId,
	 * parent_wbs_id into seqNumber and wbs_name into wbsName.
	 */
	private P3ProjWbs(ResultSet in) throws SQLException {
		int col = 1;
		parentId = JdbcUtil.readInteger(in, col++);
		wbsId = JdbcUtil.readInteger(in, col++);
		seqNumber = JdbcUtil.readInteger(in, col++);
		wbsName = in.getString(col++);
	}

	static ProjWbs[] loadProjWbses(DataSource ds, int[] projects) throws SQLException {
		Connection con = null;
		PreparedStatement st = null;
		ResultSet in = null;
		List projwbses = new ArrayList();

		// One id uses the single-placeholder query and two or more use the ten-slot IN list. An
		// empty array runs no query and returns an empty array.
		boolean multipleProjs = projects.length > 1;
		try {
			con = ds.getConnection();

			int index = 0;
			int inc = 10;
			int last = projects.length;

			if (multipleProjs) {
				st = con.prepareStatement("select " + SELECT_COLUMNS + " from projwbs pw where pw.proj_id in (?,?,?,?,?,?,?,?,?,?)"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				st = con.prepareStatement("select " + SELECT_COLUMNS + " from projwbs pw where pw.proj_id = ?"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			while (last > 0) {
				int n = (last > inc) ? inc : last;
				int i;
				for (i = 0; i < n; i++) {
					st.setInt(i + 1, projects[index++]);
				}

				if (multipleProjs) {
					// Unused slots are bound to 0. For example, 23 ids run as batches of 10, 10
					// and 3, and the last batch is padded with seven zeros.
					for (; i < 10; i++) {
						st.setInt(i + 1, 0);
					}
				}
				in = st.executeQuery();
				while (in.next()) {
					ProjWbs projWbs = new P3ProjWbs(in);
					projwbses.add(projWbs);
				}
				in.close();
				in = null;
				last -= n;
			}

			return (ProjWbs[]) projwbses.toArray(new ProjWbs[projwbses.size()]);
		} finally {
			ConnectionUtil.close(in);
			ConnectionUtil.close(st);
			ConnectionUtil.close(con);
		}
	}
}
