package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.strcon.StringCodes;

/*package*/ class BlobTokenizer implements BlobConstants, StringCodes {
	/**
	 * Tokenizer over the first size chars of the array, using the same escape and parenthesis
	 * rules as BlobReader2. Every format error raises PhoenixException(3).
	 */
	private char[] data;
	private int pos;
	private int end;
	private StringBuilder buffer = new StringBuilder(50);

	public BlobTokenizer(final char[] chars, final int size) {
		this.data = chars;
		this.pos = 0;
		this.end = size;
	}

	/**
	 * Reads the next token, which must be of the given type. A text token
	 * may be empty; when nested is set, parenthesized groups are read as text.
	 */
	public String readToken(int type, boolean nested) throws PhoenixException {
		final int n = peekType();

		if (type != n) {
			if (type != TYPE_TEXT) {
				throw new PhoenixException(3);
			} else if (!(nested || type == TYPE_DELIM)) {
				return "";
			}
		}

		switch (type) {
		case TYPE_TEXT : {
			int nesting = 0;

			if (n == TYPE_OPEN) {
				nesting++; // first (
			}

			buffer.setLength(0);
			// A leading escape is not copied; the loop below decodes it.
			if (data[pos] != BlobConstants.ESCAPE_CHAR) {
				buffer.append(data[pos]);
				pos++;
			}

			char ch;

			while (pos < end) {
				ch = data[pos++];

				if (ch == BlobConstants.DELIM_CHAR) {
					pos--; // scan next token

					return buffer.toString();
				} else if (ch == BlobConstants.ESCAPE_CHAR) {
					// Unescape the next 2 character hex sequence

					if (pos + 1 >= end) {
						throw new PhoenixException(3);
					} else {
						String hex = new String(data, pos, 2);

						pos += 2; // scan next token

						ch = (char) Integer.parseInt(hex, 16);
					}
				} else if (ch == BlobConstants.OPEN_CHAR) {
					if (nested) {
						nesting++;
					} else {
						pos--; // scan next token

						return buffer.toString();
					}
				} else if (ch == BlobConstants.CLOSE_CHAR) {
					nesting--;

					if (nesting < 0) {
						pos--; // scan next token

						return buffer.toString();
					}
				}

				buffer.append(ch);
			}

			break;
		}

		case TYPE_DELIM :
			pos++;

			return DELIM_STRING;

		case TYPE_OPEN :
			pos++;
			return OPEN_STRING;

		case TYPE_CLOSE :
			pos++;
			return CLOSE_STRING;

		default :
			break;
		}

		// Reached by a TYPE_END request, and by text that runs to end without meeting a delimiter
		// or an unmatched parenthesis.
		throw new PhoenixException(3);
	}	

	public final int peekType() {
		if (pos >= end) {
			return TYPE_END;
		}

		switch (data[pos]) {
		case OPEN_CHAR :
			return TYPE_OPEN;

		case CLOSE_CHAR :
			return TYPE_CLOSE;

		case DELIM_CHAR :
			return TYPE_DELIM;
		}

		return TYPE_TEXT;
	}
}
