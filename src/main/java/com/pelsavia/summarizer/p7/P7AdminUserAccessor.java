/*
 * Finds the user id of a superuser profile and caches it in a static map keyed by database id, so
 * only the first successful call per database hits the database. The lookup runs two queries on
 * one connection: first the profile flagged 'Y', then a user holding that profile. Only the first
 * returned row of each query is used.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.summarizer.SummarizerService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for finding a valid admin user.
 */
public final class P7AdminUserAccessor
{
	private P7AdminUserAccessor() { }
	
	// cached per database after the first successful lookup
	private static final Map<String, Integer> adminUserIds =
		Collections.synchronizedMap(new HashMap<String, Integer>());

	static int findAdminUserId(SummarizerService service) throws SQLException
	{
		Integer cachedUserId = adminUserIds.get(service.getDatabaseId());
		if (cachedUserId != null)
			return cachedUserId;
		else
		{
			Connection connection = null;
			PreparedStatement statement = null;
			ResultSet resultSet = null;
			try
			{
				connection = service.getServiceDataSource().getConnection();
				statement = connection.prepareStatement(
					"select prof_id from profile where superuser_flag = ?");
				statement.setString(1, "Y");
				resultSet = statement.executeQuery();
				if (resultSet.next())
				{
					int profId = resultSet.getInt(1);
					// The first result set and statement are closed and nulled before the second
					// query, so the finally block closes only what is still open.
					resultSet.close();
					resultSet = null;
					statement.close();
					statement = null;
					statement = connection.prepareStatement(
						"select user_id from users where prof_id = ?");
					statement.setInt(1, profId);
					resultSet = statement.executeQuery();
					if (resultSet.next())
					{
						int userId = resultSet.getInt(1);
						// Only a found id is cached; a failed lookup is retried on the next call.
						adminUserIds.put(service.getDatabaseId(), userId);
						return userId;
					}
				}
				// Reached when no profile is flagged or the first flagged profile has no user,
				// even if another flagged profile has one.
				throw new SQLException("No Admin user found for database "+
					service.getDatabaseId());
			}
			finally
			{
				// Resources close in the reverse of the order they were opened.
				DbCloser.closeResultSet(resultSet);
				DbCloser.closeStatement(statement);
				DbCloser.closeConnection(connection);
			}
		}
	}
}
