/*
 * Looks up the private database user name and password for a public group id in the pubuser table
 * and keeps them for the two getters, decrypting the stored password with PasswordCipher. One
 * constructor queries through a connection supplied by the caller and leaves that connection open.
 * The other opens its own connection from a URL and public credentials, and closes it afterwards.
 * Both treat a null group id as "1", read only the first matching row, and report any failure as
 * PhoenixException, including a missing row or a non-numeric id.
 */
package com.pelsavia.infr.db;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

public class PrivUserResolver
{
	private String privilegedUser;

	private String privilegedPassword;

	/**
	 * Constructor
	 * 
	 * @param connection
	 *            Connection
	 * @param pubGroupId
	 *            Public group id
	 * @throws PhoenixException
	 *             exception
	 */
	public PrivUserResolver(final Connection connection, String pubGroupId) throws PhoenixException
	{
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try
		{
			statement = connection.prepareStatement("select private_db_user_name, private_db_passwd from pubuser where public_group_id = ?");
			if (pubGroupId == null)
			{
				pubGroupId = "1"; // Assume no default in database and that we want the first
				LogMgrRegistry.getLogger2(PrivUserResolver.class).info("[PublicGroupId] not set, assuming [1]");
			}
			// The group id must parse as an int; for example, "abc" throws NumberFormatException,
			// which the catch below rewraps.
			statement.setInt(1, Integer.parseInt(pubGroupId));

			resultSet = statement.executeQuery();
			// A missing row throws PhoenixException, which the catch below wraps again with the
			// group-id message.
			if (!resultSet.next())
			{
				throw new PhoenixException("Invalid Public Group Id: " + pubGroupId);
			}
			privilegedUser = resultSet.getString(1);
			privilegedPassword = PasswordCipher.decrypt(resultSet.getString(2));

		}
		catch (final Exception e)
		{
			throw new PhoenixException("Unable to resolve privileged username and password for public group id: " + pubGroupId, e);

		}
		finally
		{
			// Closes only what this constructor opened; the caller's connection stays open.
			DbCloser.closeResultSet(resultSet);
			DbCloser.closeStatement(statement);
		}
	}

	public PrivUserResolver(final String url, String pubUser, String pubPassword, String pubGroupId) throws PhoenixException
	{
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try
		{
			final DatabaseURLParser urlParser = new DatabaseURLParser(url);
			final String driver = urlParser.getDriverName();
			final boolean isSSL = urlParser.isSSL();

			// Credentials may be given in plain text; keep them as they are when decryption fails
			try
			{
				pubUser = PasswordCipher.decrypt(pubUser);
			}
			catch (final Exception e)
			{
			}
			try
			{
				pubPassword = PasswordCipher.decrypt(pubPassword);
			}
			catch (final Exception e)
			{
			}

			// Loads the driver class named by the URL parser; a missing class ends in the wrapped
			// PhoenixException.
			Class.forName(driver);

			final Properties props = new Properties();
			props.put("user", pubUser);
			props.put("password", pubPassword);
			// The cipher-suite property is added only when the parser reports the URL as SSL.
			if (isSSL)
			{
				props.put("oracle.net.ssl_cipher_suites", "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
			}

			connection = DriverManager.getConnection(url, props);

			statement = connection.prepareStatement("select private_db_user_name, private_db_passwd from pubuser where public_group_id = ?");
			if (pubGroupId == null)
			{
				pubGroupId = "1"; // Assume no default in database and that we want the first
			}
			statement.setInt(1, Integer.parseInt(pubGroupId));

			resultSet = statement.executeQuery();
			if (!resultSet.next())
			{
				throw new PhoenixException("Invalid Public Group Id: " + pubGroupId);
			}
			privilegedUser = resultSet.getString(1);
			privilegedPassword = PasswordCipher.decrypt(resultSet.getString(2));

		}
		catch (final Exception e)
		{
			// Both fields are cleared before rethrowing. The message puts a fixed text and the
			// cause's message on separate lines.
			privilegedUser = null;
			privilegedPassword = null;
			final String message = "Unable to resolve privileged username and password" + System.getProperty("line.separator") + e.getMessage();
			throw new PhoenixException(message, e);

		}
		finally
		{
			DbCloser.closeResultSet(resultSet);
			DbCloser.closeStatement(statement);
			// Closes the connection opened above, whether the lookup succeeded or not.
			DbCloser.closeConnection(connection);
		}
	}

	public String getPriviledgedUser()
	{
		return privilegedUser;
	}

	public String getPriviledgedPassword()
	{
		return privilegedPassword;
	}
}
