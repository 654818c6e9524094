package com.pelsavia.pr.parsers;

/**
 * Constants related to decoding PR property blobs.
 */

public interface BlobConstants
{
	/**
	 * The prefix on blobs that are encoded.
	 */
	public static final String PROPTREE_ENCODING_PREFIX = "ERPROP1";
	
	/**
	 * Types of tokens in blob.
	 */
	public static final int BEGIN = 0;
	public static final int END = 1;
	public static final int STRING = 2;
	public static final int DELIMITER = 3;
	public static final int EOB = 4;
	
	/**
	 * Characters used to encode blob.
	 */
	public static final char BEGIN_CHAR = '(';
	public static final char END_CHAR = ')';
	public static final char DELIMITER_CHAR = '|';
	/**
	 * Escaped characters are written as this character followed by two uppercase hex digits of the
	 * character code, so ')' becomes "\29".
	 */
	public static final char ENCODING_CHAR = '\\';
	/**
	 * Only declared here; the blob decoding below uses a bias of 32 (space) directly rather than
	 * this character.
	 */
	public static final char ENCODING_OFFSET_CHAR = '$';

	/**
	 * Each of the above characters as Strings
	 */
	public static final String BEGIN_STR = String.valueOf(BEGIN_CHAR);
	public static final String END_STR = String.valueOf(END_CHAR);
	public static final String DELIMITER_STR = String.valueOf(DELIMITER_CHAR);
	
	/**
	 * Node separator character in XPath-type paths.
	 */
	public static final char NODE_CHAR = '/';
}
