package com.pelsavia.common.sqloptimizer;

import com.pelsavia.common.StrUtil;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This will provide the utility methods for parameter parsing.
 *
 *
 */
public class SqlParamParserUtils {

	/**
	 * This will test whether the given string is number or not.
	 *
	 *
	 * @param tkn
	 * @return
	 */
	public static boolean isNumberLiteral(String tkn) {
		 

		boolean result = false;
		// Any text Double.parseDouble accepts counts, including forms like "1e5", "NaN" or
		// "Infinity".
		tkn = tkn.trim();
		try {
			Double.parseDouble(tkn);
			result = true;
		} catch (NumberFormatException nfe) {
			// not a number
		}
		return result;
	}

	/**
	 * This will parse the SQL statement for "FROM <tableName>" and returns the
	 * concatenated names that follow each FROM.
	 * 
	 * @param sqlText
	 * @return
	 */
	public static String getQuickKey(String sqlText) {
		String nextToken;
		String result = "";
		// Only the single token right after each FROM is taken, with no separators, so "FROM A, B
		// ... FROM C" gives "AC".
		StringTokenizer st = new StringTokenizer(sqlText.toUpperCase(), " ,()\t\n\r\f");
		while ((st.hasMoreTokens()) && (true)) {
			nextToken = st.nextToken();
			if (nextToken.equalsIgnoreCase("FROM")) {
				if (st.hasMoreTokens()) {
					result += st.nextToken();
				}
			}
		}
		return result;
	}

	/**
	 * This will test whether the token is string literal or not.
	 *
	 *
	 * @param tkn
	 * @return
	 */
	public static boolean isStringLiteral(String tkn) {
		tkn = tkn.trim();
		boolean result = false;
		if (tkn.length() > 0) {
			// A lone quote character "'" also counts, because its first and last characters are
			// the same.
			result = (tkn.charAt(0) == '\'' && tkn.charAt(tkn.length() - 1) == '\'');
		}
		return result;
	}

	/**
	 * This will convert the List object into the string.
	 *
	 *
	 * @param tokenList
	 * @return
	 */
	public static String listToString(List<String> tokenList) {
		 
		StringBuilder result = new StringBuilder(tokenList.size() * 8);
		for (String token : tokenList) {
			result.append(token);
		}
		return result.toString();
	}

	/**
	 * This method will find and replace the given sub string.
	 *
	 *
	 * @param listObj
	 * @param param
	 * @param value
	 * @return
	 */
	public static boolean findAndReplace(List<String> listObj, String param, String value) {
		boolean result = false;
		for (int i = 0; i < listObj.size(); i++) {
			String token = listObj.get(i);
			if (token.indexOf(param) != -1) {
				// The colon is added only after a match, so a bare name such as "HS1" is searched
				// for without the colon but replaced as ":HS1".
				if (param.charAt(0) != ':') {
					param = ':' + param;
				}
				token = StrUtil.searchAndReplace(token, param, value, Locale.ENGLISH, true, false);
				listObj.set(i, token);
				result = true;
			}
		}
		return result;
	}

	/**
	 * This will replace newlines and tabs with spaces and collapse
	 * consecutive space tokens into one.
	 *
	 *
	 * @param listObj
	 */
	public static void fixQuerySpaces(List<String> listObj) {
		List<String> tokenList = listObj;
		int i = 0;
		String curToken = "";
		String prevToken = "";
		// Blanks that follow a converted newline or tab are collapsed on later passes; a blank is
		// removed only when the token just before it is also a blank.
		while (i < tokenList.size()) {
			curToken = tokenList.get(i);
			if (curToken.equals("\n") || curToken.equals("\r") || curToken.equals("\t")) {
				tokenList.set(i, " ");
			} else if (curToken.equals(" ")) {
				prevToken = "";
				if ((i - 1) >= 0) {
					prevToken = tokenList.get(i - 1);
				}
				if (prevToken.equals(" ")) {
					tokenList.remove(i);
				} else {
					i++;
				}
			} else {
				i++;
			}
		}
	}

	/**
	 * This will change the bind variables to string.
	 *
	 *
	 * @param listObj
	 * @param delimiter
	 * @return
	 */
	public static String getBindVarValuesAsString(List<String> listObj, String delimiter) {
		StringBuilder result = new StringBuilder();
		List<String> tokenList = listObj;
		for (int i = 0; i < tokenList.size(); i++) {
			String curToken = tokenList.get(i);
			// Only the text after the first "=" is kept, so an entry ":BS1='a=b'" gives "'a=b'".
			int eqPos = curToken.indexOf("=");

			if (eqPos != -1) {
				curToken = curToken.substring(eqPos + 1);
				if (result.length() == 0) {
					result.append(curToken);
				} else {
					result.append(delimiter).append(curToken);
				}
			}
		}
		return result.toString();
	}
}
