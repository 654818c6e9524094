package com.pelsavia.common.formulaparser;

/**
 * Error raised by the parser. The detailed form keeps the failing position and the expected token
 * sequences so that getMessage can build its text.
 */
public class ParseException extends Exception {

	/**
	 * The message passed up is empty; getMessage builds the detailed text instead.
	 */
	public ParseException(Token currentTokenVal, int[][] expectedTokenSequencesVal, String[] tokenImageVal) {
		super("");
		hasDetail = true;
		currentToken = currentTokenVal;
		expectedTokenSequences = expectedTokenSequencesVal;
		this.tokenImage = tokenImageVal;
	}

	public ParseException() {
		hasDetail = false;
	}

	public ParseException(String message) {
		super(message);
		hasDetail = false;
	}

	protected boolean hasDetail;
	protected String lineSeparator = System.getProperty("line.separator", "\n");
	/**
	 * currentToken.next is the token reported as encountered and whose position is shown.
	 */
	public Token currentToken;
	/**
	 * The sequences of token kinds which would have been valid at the point
	 * of the error.
	 */
	public int[][] expectedTokenSequences;
	/**
	 * The printable images of the token kinds.
	 */
	public String[] tokenImage;

	/**
	 * This method has the standard behavior when this object has been created
	 * using the standard constructors. Otherwise, it uses "currentToken" and
	 * "expectedTokenSequences" to generate a parser error message and returns
	 * it.
	 */
	@Override
	public String getMessage() {
		if (!hasDetail) {
			return super.getMessage();
		}
		String expected = "";
		int maxSize = 0;
		// maxSize is the length of the longest expected sequence and limits how many tokens are
		// shown from the error point onward.
		for (int i = 0; i < expectedTokenSequences.length; i++) {
			if (maxSize < expectedTokenSequences[i].length) {
				maxSize = expectedTokenSequences[i].length;
			}
			for (int j = 0; j < expectedTokenSequences[i].length; j++) {
				expected += tokenImage[expectedTokenSequences[i][j]] + " ";
			}
			// A sequence that does not end in kind 0 is marked with "..." as continuing.
			if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
				expected += "...";
			}			
			expected += lineSeparator + "    ";
		}
		String message = "Encountered \"";
		Token tok = currentToken.next;
		// Prints at most maxSize tokens; a kind-0 token is shown by its image and stops the list.
		for (int i = 0; i < maxSize; i++) {
			if (i != 0) {
				message += " ";
			}
			if (tok.kind == 0) {
				message += tokenImage[0];
				break;
			}
			message += escapeString(tok.image);
			tok = tok.next;
		}
		message += "\"" + " at line "+ currentToken.next.beginLine + ", column "
				+ currentToken.next.beginColumn;
		message += "." + lineSeparator;
		if (expectedTokenSequences.length == 1) {
			message += "Was expecting:" + lineSeparator + "    ";
		} else {
			message += "Was expecting one of:" + lineSeparator + "    ";
		}
		message += expected;		
		return message;
	}

	/**
	 * Escapes control characters, quotes and backslashes, writes every other
	 * unprintable character in the form \\uxxxx and drops NUL characters.
	 */
	protected String escapeString(String s) {
		StringBuffer retval = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			switch (s.charAt(i)) {
				case 0:
					continue;
				case '\b':
					retval.append("\\b");
					continue;
				case '\t':
					retval.append("\\t");
					continue;
				case '\n':
					retval.append("\\n");
					continue;
				case '\f':
					retval.append("\\f");
					continue;
				case '\r':
					retval.append("\\r");
					continue;
				case '\"':
					retval.append("\\\"");
					continue;
				case '\'':
					retval.append("\\\'");
					continue;
				case '\\':
					retval.append("\\\\");
					continue;
				default:
					char ch;
					if ((ch = s.charAt(i)) < 0x20 || ch > 0x7e) {
						String s1 = "0000" + Integer.toString(ch, 16);

						retval.append("\\u" + s1.substring(s1.length() - 4, s1.length()));
					} else {
						retval.append(ch);
					}
					continue;
			}
		}
		return retval.toString();
	}
}
