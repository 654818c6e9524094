package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.tools.DatabaseToolException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Represents a parameterized SQL statement.
 * <p>
 * This object collects the lines of SQL and parameters from the {@link ScriptFile} object and provides
 * a view of the Statement as a complete, single string. If the SQL contains parameter markers (${...}),
 * they are replaced by values provided by {@link ScriptProperties}. This class also provides the Meta
 * Data about the SQL held in any comment strings preceding the Statement. Meta Data such as the type of
 * change being made and the column object being manipulated.
 */
public class ScriptStatement {

	private final String START_TOKEN = "${";
	private final String END_TOKEN = "}";

	private ArrayList<String> statement = new ArrayList<String>();
	private int lineCount = 0;

	private String objectName;
	private String objectType;
	private String tableName;
	private StatementChangeType changeType;
	private ScriptProperties properties;

	private String rawSQL = "";
	private String lastSQL; // The last sql string "exported"

	private String metaDataString;

	

	/**
	 * Returns the change type of this statement
	 * 
	 * @return {@link StatementChangeType}
	 *         <ul>
	 *         <li>{@link StatementChangeType#CREATE}
	 *         <li>{@link StatementChangeType#ALTER}
	 *         <li>{@link StatementChangeType#DROP}
	 *         <li>{@link StatementChangeType#UNKNOWN}
	 * 
	 */
	public StatementChangeType getChangeType() {
		return changeType;
	}

	/**
	 * Returns name of object from meta data in the comment block
	 * 
	 * @return object name such as a table name or column name
	 */
	public String getObjectName() {
		return objectName;
	}

	/**
	 * Gets the tokens and values used to replace markers in parameterized
	 * statements
	 */
	public ScriptProperties getProperties() {
		return properties;
	}

	/**
	 * Sets the mapping of tokens to values used in parameterized queries
	 * 
	 */
	public void setProperties(ScriptProperties properties) {
		this.properties = properties;
	}

	/**
	 * Table that {@link #getObjectName()} belongs to
	 * 
	 * @return the table name or empty string "" if not set
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Add a piece of the query to the statement
	 * <p>
	 * Also builds the rawSQL string
	 * 
	 */
	public void add(String sline) {
		statement.add(sline);
		lineCount++;
		// Each line gets a leading space, so lines stay separated once joined; the getters trim
		// the first space.
		rawSQL += " " + sline;
	}

	/**
	 * Number of lines read
	 * 
	 * @return Count of pieces that make up the query
	 */
	public int getCount() {
		return lineCount;
	}

	
	/**
	 * Retrieve list of statements that makeup the SQL
	 * @return List of the SQL statements
	 */
	public ArrayList<String> getStatement() {
		return statement;
	}

	/**
	 * Returns parameterized statement
	 * <p>
	 * Replaces the parameters in each line and concatenates the lines into a
	 * single string.
	 * 
	 * @return An sql statement that can be executed against a database.
	 * @throws DatabaseToolException
	 */
	public String getString() throws DatabaseToolException {
		String stmt = "";
        Iterator<String> i = statement.iterator();
		while (i.hasNext()) {
			stmt += " " + (parameterize(i.next()));
		}
		
		
		// Stored untrimmed; getLastSQL trims it when read.
		lastSQL = stmt;
		
		return stmt.trim();
	}

	/**
	 * Replaces parameters in a single line of a statement
	 * 
	 * Takes the raw sql line and does tag replacement. Looks for tokens of the
	 * form start_token <name>end_token and replaces with the value from the
	 * script properties. The match is case sensitive. If a match is not found
	 * an exception is raised as this scripts cannot work without the correct
	 * parameterization.
	 * 
	 * @param rawstring
	 *            "Raw" input sql
	 * @return Parameterized sql statement
	 * @throws DatabaseToolException
	 */
	private String parameterize(String rawstring) throws DatabaseToolException {

		String newstring = rawstring;
		String returnstring = rawstring;
		int lastpos = 0;
		int pos;

		while ((pos = newstring.indexOf(START_TOKEN, lastpos)) != -1) {
			// The search resumes one character past "${", so an unterminated marker cannot loop
			// forever.
			lastpos = pos + 1;
			// Without a closing brace the marker is left as it is and no exception is thrown.
			int endpos = newstring.indexOf(END_TOKEN, lastpos);
			if (endpos >= 0) {

				String token = newstring.substring(pos
						+ START_TOKEN.length(), endpos);

				// Lookup is case sensitive. A missing key stops the statement rather than sending
				// literal "${...}" text to the database.
				String replacement = properties.getProperty(token);
				if (replacement == null) {
					throw new DatabaseToolException(
							"Token not replaced: " + START_TOKEN + token + END_TOKEN);
				}

				// Replaces every occurrence in the line at once; later matches of the same token
				// find the same value.
				returnstring = returnstring.replace(START_TOKEN
						+ token
						+ END_TOKEN, replacement);
			}

		}
		return returnstring;
	}

	/**
	 * Parses the meta text block in the ScriptFile and extracts the relevant SQL
	 * Change Statement meta data. Set internal state to the values found.
	 * <ul>
	 * <li>Object Name such as a column or table name
	 * <li>Type of object such as a table, view or index
	 * <li>Change you are making such as creating or dropping an object
	 * <li>Affected table, such as the table a given index is being created on
	 * </ul>
	 * 
	 * 
	 * @param metastring
	 *            One or more line tokens that comprise the meta data. This text
	 *            is strictly formatted and thus may not be changed freely.
	 */
	public void setMetadata(String metastring) {
		metaDataString = metastring;
		/*
		 * break down comment block string into tokens
		 */
		StringTokenizer st = new StringTokenizer(metastring);
		// All fields are reset first, so values from earlier metadata do not carry over.
		changeType = StatementChangeType.UNKNOWN;
		objectName = "";
		tableName = "";
		objectType = "";

		while (st.hasMoreTokens()) {
			String tok = st.nextToken();
			// Each whitespace-separated token is read as NAME:VALUE. A known name with no value
			// makes nextToken throw NoSuchElementException.
			StringTokenizer pair = new StringTokenizer(tok, ":");
			String name = pair.nextToken();
			
			if (name.compareToIgnoreCase("NAME") == 0) {
				objectName = pair.nextToken();
			} else if (name.compareToIgnoreCase("TYPE") == 0) {
				objectType = pair.nextToken();
			} else if (name.compareToIgnoreCase("TABLE_NAME") == 0) {
				tableName = pair.nextToken();
			} else if (name.compareToIgnoreCase("CHANGE") == 0) {
				String change = pair.nextToken();
				if (change.compareToIgnoreCase("CREATE") == 0) {
					changeType = StatementChangeType.CREATE;
				} else if (change.compareToIgnoreCase("ALTER") == 0) {
					changeType = StatementChangeType.ALTER;
				} else if (change.compareToIgnoreCase("DROP") == 0) {
					changeType = StatementChangeType.DROP;
				}
			}

		}

		// For a TABLE object the object name overrides any TABLE_NAME given.
		if (objectType.compareToIgnoreCase("TABLE") == 0) {
			tableName = objectName;
		}
	}

	/**
	 * Returns the object type this statements relates to.
	 * 
	 * @return the object type from the meta data, such as TABLE
	 * 
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * Clears this statements and all internal state
	 */
	public void clear() {
		statement.clear();
		// After clear the metadata getters return null rather than "", until setMetadata runs
		// again.
		objectName = null;
		objectType = null;
		lineCount = 0;
		tableName = null;
		changeType = null;
		rawSQL = "";
		lastSQL = "";

		
		//Don't touch properties
			}

	/**
	 * Returns last parameterized sql statements built by this statement. This can
	 * be a collection of statements.
	 * 
	 * @return String of joined sql statement lines.
	 */
	public String getLastSQL() {
		return lastSQL.trim();
	}

	/**
	 * Returns the SQL lines before parameter replacement.
	 * 
	 * @return String of raw sql statement lines.
	 */
	public String getRawSQL() {
		return rawSQL.trim();
	}

	/**
	 * Returns the meta data that belongs to this statement.
	 * 
	 * @return String of meta data lines that belongs to this statement
	 */
	public String getMetaDataString() {
		return metaDataString;
	}

	
}
