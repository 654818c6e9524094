package com.pelsavia.pr.parsers;

/**
 * This class is responsible for taking the raw blob data and consuming
 * the individual token characters and composing the resulting property
 * string. The BlobNode class builds node structures from these tokens.
 *
 * There are actually a series of characters found in blobs which can be
 * escaped. These characters are the control characters '(', ')', '|'
 * and the escape character '\'. It is possible that either the first
 * value (version) or the class name of a node can be empty strings. This
 * class also handles decoding the escaping characters into their actual
 * String values. Multiple properties can be stored as part of property
 * blob. And the very first property is the version of the property
 * string. The rest of the properties are key/value pairs. This class
 * handles breaking the property blob into components.
 */
public class BlobIterator implements BlobConstants
{
	/** An array of the characters representing the encoded blob. */
	private final char[] chars;
	
	/** The index of the current root character in the encoded blob. */
	private int position;
	
	/** Length of the blob data. */
	private final int length;
	
	/** Used to store property values. */
	private final StringBuilder buffer = new StringBuilder (50);
	
	
	/**
	 * 
	 * Contructor for objects of the BlobIterator class.
	 *
	 * @param chars An array of the characters making up the
	 *        encoded property blob.
	 * @param length The number of characters in the blob.
	 */
	public BlobIterator (final char[] chars, final int length)
	{
		// The array is used as given and may be longer than the blob; only the first length
		// characters are read.
		this.chars = chars;
		this.position = 0;
		this.length = length;
	}
	
	
	/**
	 * This function is called with the intention to match the
	 * next node of the tree. When called, it will attempt to
	 * peel off the next most root node of the property string.
	 * 
	 * @param token Token type to match in the string (BEGIN,
	 *        END, STRING, or DELIMITER).
	 * @param containsOpens Whether a STRING token may contain
	 *        nested parentheses.
	 * @return String representation of token in the string.
	 * @throws Exception Any parsing exception encountered.
	 */
	protected String consumeToken (final int token, final boolean containsOpens)
		throws Exception
	{
		// Peeking does not advance position, so a mismatch leaves the iterator where it was.
		final int nextToken = getNextTokenType ();
		
		// what if the the token we are looking for, is not the
		// next token?

		if (token != nextToken)
		{
			boolean found = false;
			
			if (token == STRING)
			{
				// Only a value that may nest and starts with '(' is read on; anything else is an
				// empty value.
				if (containsOpens && nextToken == BEGIN)
				{
					found = true;
				}
				else
				{
					// An empty STRING is how an empty version, class name or child name is read:
					// nothing is consumed.
					return ("");
				}
			}
			else if (token == END && nextToken == EOB)
			{
				// Running out of input where a ')' is expected is accepted as a closing, without
				// advancing.
				return (END_STR);
			}

			if (!found)
			{
				throw new Exception ("The blob to be decoded is in an invalid format near position: " + position);
			}
		}
		
		switch (token)
		{
		case BEGIN: 
			position++;
			
			return (BEGIN_STR);

		case END:
			position++;

			return (END_STR);
			
		case DELIMITER:
			position++;
			
			return (DELIMITER_STR);
			
		case STRING:
			char c;
			String hexVal;
			int level = 0;
			
			// A value that starts with '(' counts that parenthesis, so the matching ')' stays in
			// the value and only an unmatched ')' ends it.
			if (nextToken == BEGIN)
			{
				level++;					// count the first (
			}
			
			buffer.setLength (0);
			// The first character is taken raw unless it starts an escape sequence, which the
			// loop decodes.
			if (chars[position] != ENCODING_CHAR)
			{
				buffer.append (chars[position]);
			
				position++;					// add the first char and eat it
			}
			
			while (position < length)
			{
				c = chars[position++];

				// A delimiter always ends a value, even inside nested parentheses.
				if (c == DELIMITER_CHAR)
				{
					position--;				// we need to back up
					return (buffer.toString ());
				}
				
				if (c == ENCODING_CHAR)
				{
					// the next two characters should be a hexadecimal value

					if (position + 1 >= length)
					{
						throw new Exception ("The blob to be decoded is in an invalid format near position: " + position);
					}

					// Two hex digits give codes 0 to 255, for example "\7C" decodes to '|'.
					// Non-hex digits make parseInt throw NumberFormatException.
					hexVal = new String (chars, position, 2);

					position += 2;

					buffer.append ((char) Integer.parseInt (hexVal, 16));

					continue;
				}

				if (c == BEGIN_CHAR)
				{
					if (!containsOpens)
					{
						position--;			// we need to back up
						return (buffer.toString ());
					}

					level++;

				}
				else if (c == END_CHAR)
				{
					level--;
					if (level < 0)
					{
						// The unmatched ')' is left for the caller to consume as END.
						position--;			// we need to back up
						return (buffer.toString ());
					}
				}

				buffer.append (c);
			}
			
			// Reaching the end of input inside a value falls through to the format error below.
			break;
		}
		
		throw new Exception ("The blob to be decoded is in an invalid format near position: " + position);
	}
	
	
	/**
	 * Determines the token type of the next character within the blob.
	 * 
	 * @return Token tyoe of next character in the blob string.
	 */
	protected final int getNextTokenType ()
	{
		if (position >= length)
		{
			return (EOB);
		}
		
		// Any character other than '(', ')' or '|' starts a STRING, including the escape
		// character.
		switch (chars[position])
		{
		case BEGIN_CHAR: 
			return (BEGIN);

		case END_CHAR: 
			return (END);

		case DELIMITER_CHAR: 
			return (DELIMITER);

		default: 
			return (STRING);
		}
	}
}
