package com.pelsavia.bo.base;

import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;

/**
 * This is a utility class that contains functions that generate SQL-like statements. 
 */
public class SQLStatementUtil
{
    //  =====================================================================
    //  S P I    F U N C T I O N S

    static public final int MAX_IN_CLAUSE_SIZE = 500;

    // note that you must provide a blank before the escape clause, if you use you
    // must also put your escape char...within single quotes, for the 
    // given c_escapeChar (e.g. you must put '\' around C_ESCAPE_CHAR)
    static public final String ESCAPE_CLAUSE = " {escape '\\'} ";


    
	/**
	 *  Creates a 'OR' clause from a list 'c'.  The list contents are grouped
	 *  by the 'IN' clause.
	 *  @param fieldName
	 *  @param idList
	 *  @return String
	 * @deprecated use {@link #getORClause(String, Object[])}
	 */
	@Deprecated
	static public String getORClause(String fieldName, java.util.Collection<?> idList)
	{
		// A null collection yields null rather than a clause; an empty one falls through to the
		// array overload, which also returns null.
		if (idList == null)
		{
			 return null;
	 
		}
		// The element type is fixed as INTEGER, so values are written without quotes.
		return getORClause(fieldName, idList.toArray(new Object[idList.size()]), Types.INTEGER);
	}

	/**
	 *  Creates a 'OR' clause from a list 'c'.  The list contents are grouped
	 *  by the 'IN' clause.
	 *  <p>
	 *  The generated sql assumes the object is of type INTEGER
	 *  
	 * 
	 *  @param fieldName
	 *  @param objs
	 *  @return String
	 */
	static public String getORClause(String fieldName, Object[] objs)
	{
	   return getORClause(fieldName, objs, Types.INTEGER);
	}

	/**
	 *  Creates a 'OR' clause from a list 'c'.  The list contents are grouped
	 *  by the 'IN' clause.
	 *  @param fieldName
	 *  @param objs
	 *  @param sqlType
	 *  @return String
	 */
	static public String getORClause(String fieldName, Object[] objs, int sqlType)
	{
	  	// A missing field name or an empty list yields null, so callers must check for null before
	  	// concatenating the result.
	  	if (fieldName==null || fieldName.length()==0
	  	    || objs==null || objs.length==0)
		{
			 return null;
		}
   
		StringBuilder sb = new StringBuilder();
	 
		// More than MAX_IN_CLAUSE_SIZE values become several 'in' groups joined by " or ", so the
		// whole expression is wrapped in one more pair of parentheses to keep it a single term
		// next to other AND conditions.
		if (objs.length > MAX_IN_CLAUSE_SIZE)
			sb.append('(');
	 
	 // a single value is written as a plain comparison instead of an 'in' clause
	 if (objs.length == 1) {
		 sb.append('(');
		 sb.append(fieldName);
		 sb.append('=');
	   if (sqlType == Types.VARCHAR)
	     sb.append('\'');
		 
		 // For a single VARCHAR value, embedded quotes are doubled between the surrounding quotes,
		 // so a value It's is written as (f='It''s').
		 sb.append(formatORClauseValue(objs[0], sqlType));
	   if (sqlType == Types.VARCHAR)
       sb.append('\'');
     
		 sb.append(')');
		 return sb.toString();
	 }
	 
	 int from = 0;
	 
	 
	 
	// Each pass writes one group of at most MAX_IN_CLAUSE_SIZE values. With 1200 values the groups
	// cover 0-499, 500-999 and 1000-1199.
	for (; from < objs.length; from += MAX_IN_CLAUSE_SIZE)
	 {
			
			// Null entries are skipped, and this flag places the comma only between written
			// values. A group whose entries are all null is written as "f in ()".
			boolean previousValue = false;
			
			int max = Math.min(from + MAX_IN_CLAUSE_SIZE, objs.length);
			
			sb.append('(');
		sb.append(fieldName);
		sb.append(" in (");
			if (objs[from] != null) {
			  if (sqlType == Types.VARCHAR)
	         sb.append('\'');
	      
				sb.append(formatORClauseValue(objs[from], sqlType));
				
			  if (sqlType == Types.VARCHAR)
	         sb.append('\'');
				
		     previousValue = true;
		     
			}
			for (int i = from+1; i < max; ++i)
		{
			if (objs[i] != null) {
				if (previousValue)
					sb.append(", ");
				
			  if (sqlType == Types.VARCHAR)
	       sb.append('\'');
	       
				sb.append(formatORClauseValue(objs[i], sqlType));
			  
				if (sqlType == Types.VARCHAR)
	       sb.append('\'');
						
				previousValue = true;
				
			}
			
		}
			
		sb.append("))");
		
			// " or " is added only when another group follows, so the result never ends with a
			// dangling operator.
			if (max < objs.length)
				sb.append(" or ");
			
	 }
		
		
		if (objs.length > MAX_IN_CLAUSE_SIZE)
			sb.append(')');
		
		return sb.toString();
	 
	}

	private static String formatORClauseValue(Object obj, int sqlType)
	{
		// Values go through String.valueOf, and for VARCHAR their quotes are doubled. Non-VARCHAR
		// values are inserted as their text unchanged.
		String str = String.valueOf(obj);
		return sqlType == Types.VARCHAR ? escapeStringForEquals(str) : str;
	}

    /**
     * Returns the following kind of SQL statement:<BR><BR>(<fieldName> = &lt;value0&gtOR <fieldName> = &lt;value1&gt OR... etc.
     * This avoids using the 'IN' expression.
     * @param fieldName String
     * @param objs Object[]
     * @return String
     */
     static public String getORClauseWithoutIn(String fieldName, Object[] objs)
    {
      // Unlike getORClause, a null element here throws a NullPointerException from toString().
      if (fieldName == null || fieldName.length() == 0 ||
          objs == null || objs.length == 0)
      {
        return null;
      }

      StringBuilder sb = new StringBuilder("(");
      sb.append(fieldName);
      sb.append('=');
      sb.append(objs[0].toString());

      final int size = objs.length;
      for (int i = 1; i < size; ++i)
      {
        sb.append(" OR ");
        sb.append(fieldName);
        sb.append('=');
        sb.append(objs[i].toString());
      }
      sb.append(')');

      return sb.toString();
    }



     /**
      * Creates a 'OR' clause from a Set of String clauses.
      *
      * @param clauseSet The Set of string clauses
      *
      * @return A clause of the form "(clause1) or (clause2) or ... or (clauseN)"
      */
     static public String getORClause(java.util.Collection<String> clauseSet)
     {
         // A null set throws here. An empty set returns null.
         if(clauseSet.isEmpty())
         {
             return null;
         }

         Iterator<String>      it = clauseSet.iterator();
         StringBuilder filter = new StringBuilder();

         filter.append('(');
         // Each clause is appended as given, so clauses that contain their own "or" should already
         // be parenthesised by the caller.
         filter.append(it.next());

         while(it.hasNext())
         {
             filter.append(" or ");
             filter.append(it.next());
         }

         filter.append(')');

         return filter.toString();
     }

     /**
      * get Or clause for objectIds. Note: This only works for tables with one key column.
      * To get OR clause for tables with multiple key columns, use the getOrClause(String[], ObjectId[]) method.
      * @param fieldName
      * @param c
      * @return the clause
      */
     static public String getKeyORClause(String fieldName, java.util.Collection<? extends Object> c)
     {
             // A single element is written as it is, without converting it to Integer. An empty
             // collection goes on to the Integer[] overload, which fails on numbers[0].
             if (c.size() == 1) {

                 Object obj = c.iterator().next();

                 return "(" + fieldName + " = " + obj.toString() + ")";
             }

             java.util.List<Integer> numbers = new java.util.ArrayList<Integer>(c.size());

             java.util.Iterator<?> it = c.iterator();

             while (it.hasNext())
             {
                 Object obj = it.next();
               
                 // Every other element must parse as an int, or a NumberFormatException is thrown.
                 numbers.add(Integer.valueOf(obj instanceof String ?
                                             (String)obj : obj.toString()));

             }

             return getKeyORClause(fieldName,
                                   numbers.toArray(new  Integer[numbers.size()]));
    }

    static public String getKeyORClause(String fieldName, String[] idList)
    {
        java.util.List<Integer> numbers = new java.util.ArrayList<Integer>(idList.length);

        // Null ids are dropped. If that leaves exactly one number, the result is a plain equality.
        for (String id : idList) {
            if (id != null)
                numbers.add(Integer.valueOf(id));
        }

        return getKeyORClause(fieldName,
                                 numbers.toArray(new  Integer[numbers.size()]));
    }

    /**
     * get Or clause for objectIds. Note: This only works for tables with one key column.
     * To get OR clause for tables with multiple key columns, use the getOrClause(String[], ObjectId[]) method.
     * @param fieldName
     * @param idList
     * @return the clause
     * @throws MultipartObjectIdException
     */
    static public String getKeyORClause(String fieldName, ObjectId[] idList) throws MultipartObjectIdException
    {
        // Only the first id is checked for a multipart key. An empty array throws
        // ArrayIndexOutOfBoundsException here.
        if (idList[0].isMultiPartKey()) {
            throw new MultipartObjectIdException("Multipart ObjectIds are not supported");
        }


        if (idList.length == 1) {
            return "(" + fieldName + " = "
                + idList[0].getPrimaryKeyValue() + ")";
        }

        Integer[] numbers = new Integer[idList.length];
        for (int i=0;i<idList.length;i++) {
            numbers[i] = idList[i].getPrimaryKeyObject();
        }

        return getKeyORClause(fieldName, numbers);
    }

    static public String getKeyORClause(String fieldName, Integer[] numbers)
    {


         // A null element, or an empty array, makes this throw. Arrays.sort below also reorders
         // the caller's array.
         if (numbers.length == 1) {
             return "(" + fieldName + " = " + numbers[0].toString() + ")";
         }

         java.util.Arrays.sort(numbers);

         // The initial capacity assumes about six characters per value. It is only a size hint.
         StringBuilder sb = new StringBuilder(6 * numbers.length);
         sb.append('(');

         String or = "";

         // The array is sorted, so each run of consecutive values is found in one forward scan.
         // Example: 1,2,3,4,7,9 gives a run 1-4, then 7 and 9 as separate values.
         for (int i = 0; i < numbers.length; i++) {

            int lastVal = numbers[i];
            int firstKeyVal = i;
            int numKeys = 1;

             for (int j = i + 1; j < numbers.length; j++) {

                 int thisVal = numbers[j];

                 // A duplicate value also ends a run, because thisVal - 1 equals lastVal only for
                 // a step of exactly one.
                 if (thisVal - 1 != lastVal) {

                    // skip i up next chunk
                     i = j - 1;

                     break;
                 }

                 lastVal = thisVal;
                 ++numKeys;

                 if (j == numbers.length - 1) {
                     // since i will be incremented i should point to end
                     i = j;
                 }
             }

             // runs of 3 or more consecutive values use a range
             if (numKeys >= 3) {

                sb. append( or);

                 sb.append("((");
                 sb.append(fieldName);
                 sb.append(">=");
                 // The example 1,2,3,4,7,9 gives ((f>=1) and (f<=4)).
                 sb.append(numbers[firstKeyVal]);
                 sb.append(") and (");
                 sb.append(fieldName);
                 sb.append("<=");
                 sb.append(numbers[firstKeyVal + numKeys - 1]);
                 sb.append("))");

                 // remove these numbers from list since
                 // they are covered by the range
                 for (int k = firstKeyVal; k < firstKeyVal + numKeys; k++) {
                     // Values covered by a range are set to null so that the pass below skips
                     // them.
                     numbers[k] = null;
                 }

                 or = " or ";
             }
         }

         // tree set will insure values are sorted
         java.util.Set<Object> s =
             new java.util.TreeSet<Object>();

         for (int i = 0; i < numbers.length; i++) {

             if (numbers[i] != null)
                 s.add(numbers[i]);
         }

         if (s.size() != 0) {

             // The leftover values are written through the Collection overload, as INTEGER and
             // unquoted. For the example this gives (f in (7, 9)), or (f=7) if only one value is
             // left.
             String secondOr = SQLStatementUtil.getORClause(fieldName, s);

             // The check is for length greater than one because sb starts with "(". Only a range
             // written before needs the joining " or ".
             if (sb.length() > 1)
                 sb.append(" or ");

             sb.append(secondOr);
         }

         sb.append(')');
         return sb.toString();
     }

     static public String getOrClause(String[] fields, ObjectId[] ids)
     {
         // A single key column goes through the range-compressing path. Each id's toString() must
         // then parse as an int.
         if (fields.length == 1) {
             return getKeyORClause(fields[0], java.util.Arrays.asList(ids));
         }
         
         StringBuilder whereClause = new StringBuilder();
         
         for (int i = 0; i < ids.length; i++) {
             whereClause.append('(');
                    
             for (int j = 0; j < fields.length; j++) {

                 // Each id must have at least fields.length primary-key parts. Values are appended
                 // unquoted.
                 whereClause.append(fields[j]).append(" = ").append(ids[i].getPrimaryKeyObjects().get(j));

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
         
         return whereClause.toString();
     }

     /**
      * Generate a comma separated list of ids.
      * Good for preparing for an 'IN' clause in a query.
      *
      * @param    c           The collection of ids
      *
      * @return   A string of comma separated ids.
      *
      * @stereotype query
      */
     public static String getCommaSeparatedString(Collection<?> c)
     {
         if(c == null || c.isEmpty())
         {
             return null;
         }

         Iterator<?>   iter = c.iterator();
         StringBuilder sqlBuffer     = new StringBuilder();

         while(iter.hasNext())
         {
             Object     o = iter.next();
             String str;

             // Null elements, and elements that are blank after trimming, are left out. If nothing
             // is left, the result is null, not an empty string.
             if(o != null && (str = o.toString()) != null)
             {
            	// just in case there's some leading or trailing whitespace 
            	 str = str.trim();

            	 if (str.length() > 0) {
            		
            		 sqlBuffer.append(str);
                     sqlBuffer.append(',');
            	 }
             }
         }

         // This strips the trailing comma added after the last element.
         return sqlBuffer.length() > 0 ? sqlBuffer.substring(0,
                 sqlBuffer.length() - 1) : null;
     }
	
    /**
     * Used when you need to explicitly escape a string for comparsion using an '=' in a sql statement.
     * This is not need when using Prepared statements. This is needed when building SQL on the fly.
     * <p>
     * This method basically converts the string 'It's' into 'It''s' which is the what the SQL parser expects when 
     * dealing with strings that have quotes in them.
     * @param src String
     * @return String
     */
    public static String escapeStringForEquals(String src)
    {
      // Null becomes an empty string, not the text "null".
      if (src == null)
        return "";
      
      
      StringBuilder result = new StringBuilder();
      final int len = src.length();
      
      for (int i = 0; i < len; ++i)
      {
        char token = src.charAt(i);
        
        if (token == '\'')
        {
          result.append('\'');
        }
        result.append(token);
      }
      
      return result.toString();
      
    }  
    
    /**
     * Used when you need to explicitly escape a string for comparsion that contains wildcards '_'  or '%'  in a sql statement using a LIKE.
     * This is not need when using Prepared statements. This is needed when building SQL on the fly.
     * <p> 
     * This input string <b><em>MUST NOT</em></b> have the sql wildcards present from the user when called. 
     * sql wildcard characters are '%', '_', and '[' characters that are meant to be used as wildcards.
     * <p>
     * The characters '%', '_' and '\' (and '[' for MSSQL) are escaped with a '\'; single quotes are doubled.
     * Use {@link #ESCAPE_CLAUSE} in the statement so that '\' acts as the escape character.
     *   
     * @param src String
     * @return String
     */
    public static String escapeStringForLike(String src, int dbType)
    {
    	return escapeStringForLike(src, dbType, true);
    }
    
    public static String escapeStringForLike(String src, int dbType, boolean escapeQuotes)
    {
      if (src == null)
        return "";
      
      StringBuilder result = new StringBuilder();
      final int len = src.length();
      
      for (int i = 0; i < len; ++i)
      {
        char token = src.charAt(i);
        
        // The dbType value 1 is compared directly; for that type '[' is also escaped. The
        // backslash is escaped too, so a literal '\' is not read as the escape character given by
        // ESCAPE_CLAUSE.
        if ((token == '%')
            || (token == '_')
            || (token == '\\')
            // MS SQL also treats the [ character as a wildcard character
            || (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && token == '[')
           )
        {
          result.append('\\');
        } 
        else if (token == '\'' && escapeQuotes)
        {
          result.append('\''); // has the consequence of turning a 'Me's into 'Me''s
        }

        result.append(token);
      }
      
      return result.toString();
      
    }  
    
    
    /**
     * <p>Title: unescapeSQLForDisplay</p>
     *
     * <p>Description: This method is used in strip out the escaping of string wildcard characters and
     *                 quotes in function values supplied from the client</p>
     * <p>Usage: this function handles the unescaping for strings that are from expressions that 
     *           use the like so that the unescaped value can be displayed on the client, 
     *           That is, if the query expression contained '\_' before calling this method
     *           then the string returned here would be '_'.
     */
  public static String unescapeSQLForDisplay(String operator, String value, int dbType)
  {
    if (value == null || value.length() == 0)
      return value;
    
    // This only checks whether operator contains the exact uppercase text "LIKE". A null operator
    // throws.
    if (operator.indexOf("LIKE") == -1)
    {
      // for this case, remove the quote at the beginning and at the end of the string
      value = value.replaceAll("^'", "");
      // Only one leading quote and one trailing quote are removed.
      value = value.replaceAll("'$", "");
    } else 
    {
      // for this case, remove the escape character if '%', '_', or '\\' immediately follows it,
      // and for sqlserver also before '['.
    
      value = value.replaceAll("\\\\([%_\\\\])", "$1");
      if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) 
        value = value.replaceAll("\\\\\\[", "[");
    } 
    
    // turn doubled quotes back into single quotes
    value = value.replaceAll("''", "'");
    
    return value;    
  } 

}
