package com.pelsavia.integration.app.common;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Utilities related to string manipulation.
 */
public class StrUtil
{
	
	/**
	* Search and replace operation for strings.
	* @param strIn The input string.
	* @param strSearch The search key.
	* @param strReplaceWith What to replace the search text with.
	* @param loc Locale used for lower-casing when case is ignored.
	* @param bIgnoreCase True if compare ignoring case, false otherwise.
	* @param bAll Replace all found instances if true, only first if false.
	* @return The new string.
	*/
	public static String searchAndReplace(String strIn, String strSearch, String strReplaceWith, Locale loc, boolean bIgnoreCase, boolean bAll)
	{
		// Positions are found in the lower-cased copy but text is copied from the original, so
		// this assumes lower-casing keeps the length unchanged.
		String sFind;
		String sSource;
		int j = 0;
		
		if(bIgnoreCase == true)
		{
			sFind = strSearch.toLowerCase(loc);
			sSource = strIn.toLowerCase(loc);
		}
		else
		{
			sFind = strSearch;
			sSource = strIn;
		}

		// Searching starts at 0; a miss returns the input object itself, with no copy made.
		int i = sSource.indexOf(sFind, j);
		if(i < 0) //nothing to do
		{
			return strIn;
		}
			
		StringBuffer buf = new StringBuffer();
		char[] orig = strIn.toCharArray();
		int iFindLen = sFind.length();
		// Matches never overlap: each search resumes at the end of the last match, so "aaa" with
		// "aa" replaced by "b" gives "ba".
		do
		{
			buf.append(orig, j, i-j);
			buf.append(strReplaceWith);
			j = i + iFindLen;
			
			i = sSource.indexOf(sFind, j);
		}	
		while(i != -1 && bAll && iFindLen > 0);
			
		// Appends the tail after the last replaced match.
		buf.append(orig, j, strIn.length() - j);

		return buf.toString();
	}

	/**
	 * Splits text on whitespace and returns true only on an exact, case-sensitive token match, so
	 * "word." does not match "word".
	 */
	public static boolean hasWordInText(String text, String word)
	{
		StringTokenizer tokenizer = new StringTokenizer(text);
		while (tokenizer.hasMoreElements()) {
			String token = tokenizer.nextToken();
			if (token.compareTo(word) == 0)
				return true;
		}
		return false;
	}
	
}
