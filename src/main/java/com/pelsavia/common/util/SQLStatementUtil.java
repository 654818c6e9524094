package com.pelsavia.common.util;

import com.pelsavia.common.bo.DBType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SQLStatementUtil {
	
	/**
	 * Values are split into IN lists of at most this many entries, joined with or; 1200 values
	 * give three lists of 500, 500 and 200.
	 */
	public static final int MAX_IN_CLAUSE_SIZE = 500;
	public static final String ESCAPE_CLAUSE = " {escape '\\'} ";
	
	/**
	 * If true, disables the automatic optimization of generating an SQL statement that 
	 * uses ranges for large runs of sequential IDs.
	 */
	private static boolean disableIdSequenceOptimization
					= Boolean.getBoolean("p6.sql.disableidsequenceoptimization");

    @Deprecated
	public static String getORClause(final String fieldName, final Collection<?> idList) {
		return ((idList == null) ? null :
					getORClause(fieldName, idList.toArray(new Object[idList.size()]),
									Types.INTEGER));
	}
    
	public static String getORClause(final String fieldName, final Object[] objs) {
		return getORClause(fieldName, objs, Types.INTEGER);
	}

	public static String getORClause(final String fieldName, final int sqlType, final Object... objs) {
		return getORClause(fieldName, objs, sqlType);
	}

	public static String getORClause(final String fieldName, final Object[] objs, final int sqlType) {
		if ((fieldName == null) || (fieldName.length() == 0) || (objs == null) ||
					(objs.length == 0)) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		// With more than one IN list the or-chain is wrapped in one outer pair of parentheses.
		if (objs.length > MAX_IN_CLAUSE_SIZE) {
			sb.append('(');
		}

        //if the field name does not end with keyword NOT (case NOT NULL), then use "IN" statement
		if (objs.length == 1 && !fieldName.trim().toLowerCase().endsWith("not")) {
			// Generate an SQL statement that does not use the IN clause for cases where the value list is of
			// length 1.
			sb.append('(').append(fieldName).append('=');
			// Only VARCHAR values are quoted; the values are written as given, without escaping.
			if (sqlType == Types.VARCHAR) {
				sb.append('\'');
			}
			sb.append(objs[0]);
			if (sqlType == Types.VARCHAR) {
				sb.append('\'');
			}
			sb.append(')');
			return sb.toString();
		} else {
			// Generate a fully compliant SQL statement
			for (int from = 0; from < objs.length; from += MAX_IN_CLAUSE_SIZE) {

				boolean previousValue = false;
				final int max = Math.min(from + MAX_IN_CLAUSE_SIZE, objs.length);

				sb.append('(').append(fieldName).append(" in (");

				// Null values are left out; if every value in a block is null the block becomes
				// "in ()".
				if (objs[from] != null) {
					if (sqlType == Types.VARCHAR) {
						sb.append('\'');
					}
					sb.append(objs[from].toString());
					if (sqlType == Types.VARCHAR) {
						sb.append('\'');
					}
					previousValue = true;
				}

				for (int i = from + 1; i < max; i++) {
					if (objs[i] != null) {
						if (previousValue) {
							sb.append(", ");
						}
						if (sqlType == Types.VARCHAR) {
							sb.append('\'');
						}
						sb.append(objs[i].toString());
						if (sqlType == Types.VARCHAR) {
							sb.append('\'');
						}
						previousValue = true;
					}
				}
				sb.append("))");
				if (max < objs.length) {
					sb.append(" or ");
				}
			}

			if (objs.length > MAX_IN_CLAUSE_SIZE) {
				sb.append(')');
			}

			return sb.toString();
		}
	}

	/**
	 * Creates a String of the form:
	 *
	 * <pre>
	 * ((fieldName in (4932, 4933)) or (fieldName in (5345, 6000)) or ...)
	 * </pre>
	 *
	 * Note: This method only supports keys that are SQL-safe, i.e. will be meaningful
     * in a SQL statement without quoting.  For example, supports type
     * Integer but not String or Timestamp.
     *
     * Note: if c has only one element, a simple equality is generated instead of the OR.
     *
	 * @param fieldName  String name (or SQL-syntax table-qualified name) that you want to test for membership in
	 *                   a set of keys.
	 *
	 * @param c          Collection of keys.  These will not be automatically quoted by this method,
	 *                   so this method is only suitable for types that are safe to put directly in a
	 *                   SQL statement, like Integer.
	 */
	public static String getKeyORClause(final String fieldName, final Collection<? extends Object> c) {
        // An empty collection goes to the array overload; a null collection throws.
        if (c.size() == 1 && !fieldName.trim().toLowerCase().endsWith("not")) {
            return "(" + fieldName + " = " + c.iterator().next().toString() + ")";
            
        } else {
            List<Integer> numbers = new ArrayList<Integer>(c.size());
            Iterator<? extends Object> it = c.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                // Every key must parse as an Integer, or NumberFormatException is thrown.
                numbers.add(Integer.valueOf(obj instanceof String ? (String) obj : obj.toString()));
            }

            return getKeyORClause(fieldName, numbers.toArray(new Integer[numbers.size()]));
        }
	}
	
    public static String getKeyORClause(final String fieldName, String... objectIds){
    	List<Integer> numbers = new ArrayList<Integer>(objectIds.length);
    	for(String id : objectIds){
    		if(id != null){
    			numbers.add(Integer.valueOf(id));    			
    		}
    	}
    	return getKeyORClause(fieldName, numbers.toArray(new Integer[numbers.size()]));
    }

    @SuppressWarnings("unchecked")
    public static String getKeyORClause(final String fieldName, ObjectId... objectIds)
                    throws MultipartObjectIdException {
        // Only the first id is checked for being multipart; an empty array throws
        // ArrayIndexOutOfBoundsException.
        if (objectIds[0].isMultiPartKey()){
            throw new MultipartObjectIdException("Multipart ObjectIds are not supported");
        }
        if (objectIds.length == 1) {
            return "(" + fieldName + " = " + objectIds[0].getPrimaryKeyValue() + ")";
        } else {
            Integer[] numbers = new Integer[objectIds.length];
            for (int i = 0; i < objectIds.length; i++) {
                numbers[i] = objectIds[i].getPrimaryKeyObject();
            }

            return getKeyORClause(fieldName, numbers);
        }
    }
    
    /**
     * Given a set of integer keys, generates a SQL where clause that will select
     * whole ranges of sequential keys using >= AND <=
     *
     * @param fieldName  The column that relates to object keys.
     * @param numbers    Object keys
     *
     * @return  WHERE clause string
     */
	public static String getKeyORClause(final String fieldName, final Integer... numbers) {
        // if the field name does not end with keyword NOT (case NOT NULL), then use "IN" statement
        if (numbers.length == 1 && !fieldName.trim().toLowerCase().endsWith("not")) {
            // Use a more concise SQL statement that does not use the IN clause for cases
            // where the dynamically generated where clause has a selection for only one ID.
            // The key of the Integer object is returned by the toString() method.
            return "(" + fieldName + " = " + numbers[0].toString() + ")";
        }

		if (disableIdSequenceOptimization) {
	        return getORClause(fieldName, numbers, Types.INTEGER);
	    }

        // Sorting changes the caller's array in place, and a null element throws here.
        Arrays.sort(numbers);
    	final StringBuilder sb = new StringBuilder(numbers.length * 6);
        sb.append('(');
        String or = "";

        for (int i = 0; i < numbers.length; i++) {
            int lastVal = numbers[i];
            int startRun = i;
            int runLength = 1;
            
            int j;
            for (j = i + 1; j < numbers.length; j++) {
                final int thisVal = numbers[j];
                // Equal neighbours also end a run, so duplicates break up a sequence.
                if ((thisVal - 1) != lastVal) {
                    break;
                }
                lastVal = thisVal;
                runLength++;
            }
            // Moves i to the run's last index so the outer loop's increment resumes after it.
            i = j - 1;
            
            // Runs of ten or more become a range; for example 1..12 gives ((f>=1) and (f<=12)),
            // while shorter runs go to the IN list.
            if (runLength >= 10) {
                sb.append(or).append("((");
                
            	//We have a large run of sequential IDs with no breaks.  Use >= and <= for selecting
            	//in this range.
        		sb.append(fieldName).append(">=").append(numbers[startRun]).append(") and (");
        		sb.append(fieldName).append("<=").append(numbers[startRun + runLength - 1]).append("))");
        		
        		//Null-out the numbers we've matched so far so we don't use them again later.
        		for (int k = startRun; k < startRun + runLength; k++) {
        			// Runs are nulled in the caller's array too, so the caller must not reuse it.
        			numbers[k] = null;
        		}

                or = " or ";
            }
        }

        //Add IN clause for remaining numbers that didn't match a long run of sequential numbers.
        Set<Object> s = new TreeSet<Object>();
        for (Integer number : numbers) {
        	if (number != null) {
        		s.add(number);
        	}
        }

        if (!s.isEmpty()) {
        	final String secondOr = getORClause(fieldName, s);
        	// Length above 1 means a range was already written after the opening parenthesis.
        	if (sb.length() > 1) {
        		sb.append(" or ");
        	}
        	sb.append(secondOr);
        }

        sb.append(')');

        return sb.toString();
	}
	

    /**
     * Creates a String of the form:
     *
     * (fieldName = objs[0] OR fieldName = objs[1] OR ...)
     *
     * @param fieldName
     * @param objs
     * @return
     */
    public static String getORClauseWithoutIn(String fieldName, Object... objs) {
        if ((fieldName == null) || (fieldName.length() == 0) || (objs == null) || (objs.length == 0)) {
            return null;
        }

        // A null element throws NullPointerException here.
        final StringBuilder sb = new StringBuilder("(").append(fieldName).append('=').append(objs[0].toString());

        final int size = objs.length;
        for (int i = 1; i < size; i++) {
            sb.append(" OR ").append(fieldName).append('=').append(objs[i].toString());
        }
        sb.append(')');

        return sb.toString();
    }
    
    public static String getORClause(final Collection<String> clauseSet) {
    	
    	// A null collection throws; an empty one yields null.
    	if (clauseSet.isEmpty()) {
    		return null;
    	}
    	
		final Iterator<String> it = clauseSet.iterator();
		
		StringBuilder filter = new StringBuilder();
		filter.append('(');
		filter.append(it.next());
		
		while (it.hasNext()) {
			filter.append(" or ");
			filter.append(it.next());
		}
		filter.append(')');
		
		return filter.toString();
    }    
    

    /**
     * when primary key comprise of more than 1 column - example -
     * wbs ob proj_id , wbs .wbs_id
     * will be (proj_id)|( proj_id and wbs_id)|(proj_id and wbs_id)
     * @param fields fields to be used in the in clause
     * @param ids ids of each field
     * @return
     */
    public static String getOrClause(String[] fields, ObjectId[] ids) {
        if (fields.length == 1){
            // One key column uses the single-key path, so multipart ids are rejected there.
            return SQLStatementUtil.getKeyORClause(fields[0], Arrays.asList(ids));
        }
        
        StringBuilder whereClause = new StringBuilder();
        whereClause.append('(');
        for (int i = 0; i < ids.length; i++) {
            ObjectId id = ids[i];
            whereClause.append('(');
            for (int j = 0; j < fields.length; j++) {
                // Each id must carry at least as many key values as there are fields.
                whereClause.append(fields[j]).append(" = ").append(id.getPrimaryKeyObjects().get(j));
                if (j != fields.length - 1) {
                    whereClause.append(" AND ");
                }
            }
            if (i != ids.length - 1) {
                whereClause.append(") OR ");
            }
            else
                whereClause.append(')');
        }
        whereClause.append(')');
        return whereClause.toString();
    }

	@SuppressWarnings("unchecked")
    public static String getCommaSeparatedString(final Collection<?> c) {
    	if ((c == null) || c.isEmpty()) {
    		return null;
    	}

    	final Iterator<?> it = c.iterator();
    	final StringBuilder sqlBuffer = new StringBuilder();
    	while (it.hasNext()) {
    		final Object obj = it.next();
    		if (obj != null) {

    			String s = obj.toString();
    			if (s != null) {
    				s = s.trim();
    				if (s.length() > 0) {
    					// Blank values are dropped; the trailing comma is removed below.
    					sqlBuffer.append(s).append(',');
    				}
    			}
    		}
    	}
    	if (sqlBuffer.length() > 0) {
    		return sqlBuffer.substring(0, sqlBuffer.length() - 1);
    	}
    	else {
    		return null;
    	}
    }
	
	/**
	 * Converts an input string to one that has all quotes ' properly escaped. Used when
	 * constructing a dynamic SQL string using the EQUAL (=) operator
	 * 
	 * @param src the querySpecFilter value string before escaped
	 * @return querySpecFilter value string after escaped
	 */
	public static String escapeStringForEquals(String src) {

		if (src == null) {
			return "";
		}

		StringBuilder result = new StringBuilder();
		int len = src.length();
		for (int i = 0; i < len; i++) {
			char token = src.charAt(i);
			if (token == '\'') {
				// A quote is doubled, so O'Brien becomes O''Brien.
				result.append('\'');
			}
			result.append(token);
		}
		return result.toString();
	}
	
	/**
	 * Converts an input string to one that has all quotes ' properly escaped and wildcards escaped. Used when
	 * constructing a dynamic SQL string using the LIKE operator
	 * 
	 * @param src the querySpecFilter value string before escaped
	 * @param dbType the type of database. Some dbs (e.g., MSSQL) need additional escaping.
	 * @return querySpecFilter value string after escaped
	 */
	public static String escapeStringForLike(String src, final int dbType) {
		return escapeStringForLike(src, dbType, true);
	}

	/**
	 * Converts an input string to one that has all quotes ' properly escaped and wildcards escaped. Used when
	 * constructing a dynamic SQL string using the LIKE operator
	 * 
	 * @param src the querySpecFilter value string before escaped
	 * @param dbType the type of database. Some dbs (e.g., MSSQL) need additional escaping.
	 * @param escapeQuotes whether single quotes are doubled.
	 * @return querySpecFilter value string after escaped
	 */
	public static String escapeStringForLike(String src, final int dbType, boolean escapeQuotes) {

		if (src == null) {
			return "";
		}

        StringBuilder result = new StringBuilder();
		int len = src.length();
		for (int i = 0; i < len; i++) {
			char token = src.charAt(i);
			// These characters get a backslash prefix that matches ESCAPE_CLAUSE; '[' only for SQL
			// Server, where it starts a character class in LIKE.
			if (token == '%' || token == '_' || token == '\\' || (dbType == DBType.DBTYPE_SQLSERVER && token == '[')) {
				result.append('\\');
			} else if (token == '\'' && escapeQuotes) {
				result.append('\'');
			}
			result.append(token);
		}
		return result.toString();
	}	

	/**
	 * Looks at the input string and unescapes the string so it can be displayed to the UI. Reverses the quote escaping and
	 * LIKE escaping handling. 
	 * @param operator  The actual operator in the WHERE clause
	 * @param value the string to unescape
	 * @param dbType Type of the DB being used. 
	 * @return unescaped string
	 */
	public static String unescapeSQLForDisplay(final String operator, String value, final int dbType){
		if (value==null || value.length()==0){
			return value;
		}
		
		if (operator.indexOf("LIKE")!=-1){
			// LIKE escaping
			value = value.replaceAll("\\\\([%_\\\\])", "$1");
			if(dbType==DBType.DBTYPE_SQLSERVER){
				// SqlServer needs to be handled more. 
				value = value.replaceAll("\\\\\\[", "["); 
			}
		}else{
			// Remove the quotes. 
			value = value.replaceAll("^'","");
			value = value.replaceAll("'$", "");
		}
		
		// Runs for both kinds, undoing the doubling done by the escape methods.
		value = value.replaceAll("''", "'");
		
		return value;
	}
	
    public static String getObsProjJoinClause(final String projectIdFieldName) {
    	return getObsProjJoinClause(projectIdFieldName, "");
    }
    
    /**
     * User ID is the 1st bind variable in this string. It must be set before execution.
     * @param projectIdFieldName  The column field that maps to the PROJID foreign key.
     * @param additionalInnerFilter additional where clause that will be appended to the inner select statement.  The statement should be in the form of "AND ..."
     */
    public static String getObsProjJoinClause(final String projectIdFieldName, final String additionalInnerFilter) {
    	// The added filter goes inside the subselect after the user_id bind, so it must start with
    	// AND.
    	return projectIdFieldName + " in ("
						+ "select obsproj.proj_id from obsproj, userobs "
						+ "where obsproj.obs_id = userobs.obs_id and userobs.user_id = ? "
						+ additionalInnerFilter + ")";
    }
    
}
