package com.pelsavia.bo.support;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * This is a class that receives tuples of ids and types and can parse them from a where to build an ID->type map that can be later queried.
 *
 *
 */
public class IdAccumulator
{
	/**
	 * One id can map to several types, so each id keeps a set, and repeat pairs are stored once.
	 */
	private Map<String, Set<String>> idToTypes = new HashMap<String, Set<String>>();

	@Override
	public String toString()
	{
		return idToTypes.toString();
	}

	/**
	 * An id seen for the first time gets a new set; a repeat type adds nothing.
	 */
	public void add(String p_id, String p_type)
	{
		Set<String> typeSet = idToTypes.get(p_id);
		if(typeSet==null) {
			typeSet = new HashSet<String>();
			idToTypes.put(p_id, typeSet);
		}
		typeSet.add(p_type);
	}

	public String[] ids()
	{
		// Order follows the HashMap, so it is not stable between runs.
		return idToTypes.keySet().toArray(new String[idToTypes.keySet().size()]);
	}

	/**
	 * This scans for all the id/table pairs in a string and adds them to idToTypes.
	 * @param p_whereClause
	 */
	public void scanForIds(String p_whereClause, Pattern p_filterIDTypesPattern)
	{
		// Null or empty input adds nothing to the map.
		if(p_whereClause==null || p_whereClause.equals(""))
			return;

		Matcher m = p_filterIDTypesPattern.matcher(p_whereClause);

		for (boolean result = m.find(); result; result = m.find()) {

			// skip matches inside a quoted string by counting quotes
			if(countChar(p_whereClause.substring(0,m.start()), '\'')%2==0) {
				// the matched type/id pair
				String group = p_whereClause.substring(m.start(), m.end());
				// The split is at the first ':', or at the first '_' if there is none; for
				// "TASK:123" the type is "TASK" and the id "123".
				int index = group.indexOf(':');
				// A match with neither character gives index -1, so the whole match is the id and
				// the type is empty.
				if(index==-1)
					index = group.indexOf('_');

				String id = group.substring(index+1);		// text after the ':' or '_'
				String type = group.substring(0,index);
				this.add(id, type);
			}
		}
	}


	/**
	 * Counts every occurrence of the char; null or empty gives 0.
	 */
	private static int countChar(String p_string, char p_c)
	{
		if(p_string==null || p_string.length()==0)
			return 0;

		int result = 0;
		int lastIndex = -1;
		while((lastIndex=p_string.indexOf(p_c, lastIndex+1))!=-1)
			result++;

		return result;
	}

	/**
	 * Substitute "_" for ":" in the field names matched by the pattern, outside of quoted strings.
	 * @param p_whereClause
	 */
	public static String replaceFieldNames(String p_whereClause, Pattern p_filterPattern)
	{
		// Null or empty input comes back as it was.
		if(p_whereClause==null || p_whereClause.equals(""))
			return p_whereClause;

		Matcher m = p_filterPattern.matcher(p_whereClause);
		boolean result = m.find();
		// we can return early in this case
		if(!result)
			return p_whereClause;

		// Capacity is the input length, since each replacement swaps one char for one char.
		StringBuilder newWhereClause = new StringBuilder(p_whereClause.length());

		// Expressions in quotes are left alone; lastIndex tracks the end of the previous match
		int lastIndex = 0;
		// Since there is at least one success, do the loop
		while(result) {
			// If the number of quotes before the match is even, then we are not in a quote and this is valid
			if(countChar(p_whereClause.substring(0,m.start()), '\'')%2==0) {
				// append the part between the last time and now
				newWhereClause.append(p_whereClause.substring(lastIndex, m.start()));
				// append the matched group with underscores in place of colons
				newWhereClause.append(p_whereClause.substring(m.start(), m.end()).replace(':', '_'));
			} else {
				// append the part between the last time and now--just copy because it is quoted
				newWhereClause.append(p_whereClause.substring(lastIndex,m.end()));
			}
			// next time the part between the end of this time and the next time is copied
			lastIndex = m.end();
			// An odd quote count before a match means it lies in a literal; it is copied as it
			// stands.
			result = m.find();
		}
		// and add the last bit.
		newWhereClause.append(p_whereClause.substring(lastIndex, p_whereClause.length()));
		return newWhereClause.toString();
	}

	/**
	 * Returns null for an id that was never added; the live set is returned, not a copy.
	 */
	public Set<String> fieldsForId(String p_id)
	{
		return idToTypes.get(p_id);
	}

}
