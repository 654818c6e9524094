package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * This is a simple tokenizer class that tokenizes sql text.
 * The tokenizer also has the ability to return the original
 * input text because it uses a StringBuilder to concatenate the tokens as they
 * are added.
 */
@Deprecated
public class SimpleTokenizer implements Enumeration<String> {

	/**
	 * DELIMITERS array used to signal the points by which the text is broken up
	 * into discrete tokens.
	 */
	private static String DELIMITERS[] = { " ", "=", "<>", ">", "<", ">=",
			"<=", "(", ")", ",", "!=", "\n", "\r", "\t" };

	private final List<String> tokens = new ArrayList<String>();
    private final String text;
    private final String upperText;
    private String[] keyWords;
    private String[] upperKeyWords;
    private final StringBuilder concatenated = new StringBuilder(64);
    private int nextIndex = 0;

	public SimpleTokenizer(String strText, String keyWords[]) {
        this(strText, keyWords, true);
    }
    
    /**
     * With needsCapitalization false, keywords are matched against the uppercased text as given,
     * so they must already be uppercase or contain no letters, as DELIMITERS do.
     */
    private SimpleTokenizer(String strText, String keyWords[], boolean needsCapitalization) {
		text = strText;
        upperText = strText.toUpperCase();
		if (needsCapitalization) {
			this.keyWords = keyWords;
			this.upperKeyWords = keyWords;
			if (keyWords.length > 0) {
				this.upperKeyWords = new String[keyWords.length];
				for (int i = 0; i < keyWords.length; i++) {
					this.upperKeyWords[i] = keyWords[i].toUpperCase();
				}
			}
		} else {
			this.keyWords = keyWords;
			upperKeyWords = keyWords;
		}
		// Call to tokenize(); which actually parses the SQL text
		// this populates the list of tokens
		tokenize();

	}

	public void tokenize() {
        concatenated.setLength(0);
        tokens.clear();
        nextIndex = 0;
		int cnt = 0;
		String tknStr;
		// sb concatenates the partial token being built
		StringBuilder sb = new StringBuilder(64);
		while (cnt < text.length()) {
			// The longest matching keyword wins, so ">=" is chosen over ">" at the same position.
			tknStr = getValidKeyWordStringAtPos(cnt);
			// check to see if the current position exists at the start of a
			// word in the keywords array
			if (!tknStr.equals("")) {
				if (!sb.toString().equals("")) {
					addToken(sb.toString());
				}
				addToken(tknStr);
				sb.setLength(0);
				// tknStr is never empty at this point, so both branches advance by the keyword
				// length.
				if (tknStr.equals("") || tknStr.equals(" ")) {
					cnt++;
				} else {
					cnt += tknStr.length();
				}
				continue;
			} else {
				sb.append(text.charAt(cnt));
			}
			cnt++;
		}
		// A trailing empty token is added when the text ends with a keyword or is empty.
		addToken(sb.toString());
	}

	private void addToken(String tknStr) {
        tokens.add(tknStr);
		concatenated.append(tknStr);
	}

	@Override
	public boolean hasMoreElements() {
		// True while tokens remain after the current enumeration position.
		return nextIndex < tokens.size();
	}

	@Override
	public String nextElement() {
		if (nextIndex >= tokens.size()) {
			throw new NoSuchElementException();
		}
		return tokens.get(nextIndex++);
	}

	@Override
	public String toString() {
		return concatenated.toString();
	}

    public List<String> getTokenList() {
        return tokens;
    }
    
    public String getValidKeyWordStringAtPos(int startPosition) {
		String result = "";
		if (startPosition > text.length()) {
			return result;
		}

		int maxKeyWordLength = 0;
		int foundIndex = -1;
		for (int i = 0; i < keyWords.length; i++) {
			String keyWord = upperKeyWords[i];
			if (upperText.startsWith(keyWord, startPosition)){
                if (maxKeyWordLength < keyWord.length()) {
                    maxKeyWordLength = keyWord.length();
                    result = keyWord;
                    foundIndex = i;
                }
            }
        }

		if (foundIndex >= 0) {
			// The keyword is returned in the caller's casing, so the concatenated tokens reproduce
			// the input only when the keyword's case matches the text.
			result = keyWords[foundIndex];
		}

		return result;
	}

    public static List<String> tokenizeSQL(String sqlText) {
        SimpleTokenizer st = new SimpleTokenizer(sqlText, DELIMITERS, false);
        return st.getTokenList();
    }
    
}
