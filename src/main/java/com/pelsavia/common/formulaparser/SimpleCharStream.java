package com.pelsavia.common.formulaparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Circular character buffer over a Reader. Each buffered character's line and column are kept at
 * the same index in lineBuffer and columnBuffer. Characters from tokenStart onward must stay in
 * the buffer until the token ends.
 */
public class SimpleCharStream {
	public final static boolean staticFlag = false;
	/**
	 * Physical capacity of the three parallel arrays.
	 */
	int bufferSize;
	/**
	 * Index up to which fillBuffer may read; lowered below bufferSize so that a wrapped read stops
	 * short of tokenStart.
	 */
	int bufferEnd;
	/**
	 * Beginning location of the token.
	 */
	int tokenStart;
	/**
	 * Position of the character last read by {@link #readChar()}.
	 * 
	 * @see #readChar()
	 */
	public int bufpos = -1;
	protected int[] lineBuffer;
	protected int[] columnBuffer;
	protected int column = 0;
	protected int line = 1;
	protected boolean prevCharIsCR = false;
	protected boolean prevCharIsLF = false;
	/**
	 * Reader from which to read new characters.
	 */
	protected Reader inputReader;
	/**
	 * Internal buffer containing character data. Read characters are stored
	 * here until released.
	 */
	protected char[] buffer;
	/**
	 * Position in {@link #buffer} up to which characters have been read.
	 */
	protected int bufferLimit = 0;
	/**
	 * Characters pushed back by backup() and replayed by readChar without recomputing their line
	 * and column.
	 */
	protected int backupCount = 0;

	/**
	 * Grows the internal buffers by 2048 and moves the current token to their
	 * start. If <code>preserveToken</code> is true the token wraps around the
	 * end of the buffer, so the part at the start of the old buffer is copied
	 * after it as well.
	 * 
	 * @param preserveToken
	 *            whether the token wraps around the buffer end
	 */
	protected void expandBuffer(boolean preserveToken) {
		char[] newBuffer = new char[bufferSize + 2048];
		int[] newLineBuffer = new int[bufferSize + 2048];
		int[] newColumnBuffer = new int[bufferSize + 2048];

		try {
			if (preserveToken) {
				// copy the tail of the token, then its wrapped-around head
				System.arraycopy(buffer, tokenStart, newBuffer, 0, bufferSize - tokenStart);
				// Example: bufferSize 4096, tokenStart 4000, bufpos 50: 96 tail characters land at
				// 0, then 50 head characters at 96, and bufpos becomes 146.
				System.arraycopy(buffer, 0, newBuffer, bufferSize - tokenStart, bufpos);
				buffer = newBuffer;
				// line and column buffer will also be reallocate.
				System.arraycopy(lineBuffer, tokenStart, newLineBuffer, 0, bufferSize - tokenStart);
				System.arraycopy(lineBuffer, 0, newLineBuffer, bufferSize - tokenStart, bufpos);
				lineBuffer = newLineBuffer;
				System.arraycopy(columnBuffer, tokenStart, newColumnBuffer, 0, bufferSize - tokenStart);
				System.arraycopy(columnBuffer, 0, newColumnBuffer, bufferSize - tokenStart, bufpos);
				columnBuffer = newColumnBuffer;
				bufferLimit = (bufpos += bufferSize - tokenStart);
			} else {
				System.arraycopy(buffer, tokenStart, newBuffer, 0, bufferSize - tokenStart);
				buffer = newBuffer;
				System.arraycopy(lineBuffer, tokenStart, newLineBuffer, 0, bufferSize - tokenStart);
				lineBuffer = newLineBuffer;
				System.arraycopy(columnBuffer, tokenStart, newColumnBuffer, 0, bufferSize - tokenStart);
				columnBuffer = newColumnBuffer;
				// Without wrap the token simply moves to index 0, so bufpos shifts down by
				// tokenStart.
				bufferLimit = (bufpos -= tokenStart);
			}
		} catch (Throwable t) {
			throw new Error(t.getMessage());
		}
		// record the actual buffer size.
		bufferSize += 2048;
		// the buffer's tail (bufferEnd) is now equals to the buffer's actual
		// size.
		bufferEnd = bufferSize;
		tokenStart = 0;
	}

	/**
	 * Reads more characters from the reader into the buffer, wrapping around
	 * or growing the buffer when it is full. Throws an IOException at the end
	 * of the stream.
	 */
	protected void fillBuffer() throws IOException {
		// bufferLimit will equals to bufferEnd only when the buffer is full
		if (bufferLimit == bufferEnd) {
			// Filling has reached the physical end of the array.
			if (bufferEnd == bufferSize) {
				if (tokenStart > 2048) {
					// enough room before the token: wrap around to the start
					bufferLimit = bufpos = 0;
					bufferEnd = tokenStart;
				} else if (tokenStart < 0) {
					bufferLimit = bufpos = 0;
				} else {
					expandBuffer(false);
				}
			} else if (bufferEnd > tokenStart) {
				bufferEnd = bufferSize;
			}
			// too little room before the token: expand the buffer
			else if (tokenStart - bufferEnd < 2048) {
				expandBuffer(true);
			} else {
				bufferEnd = tokenStart;
			}
		}
		int i;
		try {
			// read returns -1 at end of input; the reader is closed and an IOException is thrown.
			if ((i = inputReader.read(buffer, bufferLimit, bufferEnd - bufferLimit)) == -1) {
				inputReader.close();
				throw new IOException();
			} else {
				bufferLimit += i;
			}
		} catch (IOException e) {
			// step back so that the failed read does not advance the position
			bufpos--;
			backup(0);
			if (tokenStart == -1) {
				tokenStart = bufpos;
			}
			throw e;
		}
	}

	/**
	 * Reads the first character of a new token and sets
	 * <code>tokenStart</code> to its position.
	 * 
	 * @return the character read from the stream.
	 */
	public char BeginToken() throws IOException {
		// -1 tells fillBuffer that no token needs to be kept.
		tokenStart = -1;
		char c = readChar();
		tokenStart = bufpos;
		return c;
	}

	/**
	 * Updates the line and column for the character just read, expanding tabs
	 * to the next multiple of 8, and records them at <code>bufpos</code>.
	 */
	protected void updateLineColumn(char c) {
		// A line break is counted on the character after it, so CR LF counts as one break.
		column++;
		if (prevCharIsLF) {
			prevCharIsLF = false;
			line++;
			column = 1;
		} else if (prevCharIsCR) {
			prevCharIsCR = false;
			if (c == '\n') {
				prevCharIsLF = true;
			} else {
				line++;
				column = 1;
			}
		}
		switch (c) {
			case '\r' :
				prevCharIsCR = true;
				break;
			case '\n' :
				prevCharIsLF = true;
				break;
			case '\t' :
				column--;
				// Example: after a character at column 3, a tab gets column 8, and the next
				// character gets column 9.
				column += (8 - (column & 07));
				break;
		}
		lineBuffer[bufpos] = line;
		columnBuffer[bufpos] = column;
	}

	/**
	 * Reads a character from the stream. Returns the next character from the
	 * stream. Throws an IOException on end of stream. The next character will be
	 * buffered and <code>bufpos</code> will be advanced by one.
	 */
	public char readChar() throws IOException {
		if (backupCount > 0) {
			--backupCount;

			// Replayed characters follow the ring and wrap at bufferSize.
			if (++bufpos == bufferSize) {
				bufpos = 0;
			}

			return buffer[bufpos];
		}

		if (++bufpos >= bufferLimit) {
			fillBuffer();
		}

		char c = buffer[bufpos];
		updateLineColumn(c);
		return c;
	}

	/**
	 * Returns the column of the current buffer position.
	 */
	public int getColumn() {
		return columnBuffer[bufpos];
	}

	/**
	 * Returns the line of the current buffer position.
	 */
	public int getLine() {
		return lineBuffer[bufpos];
	}

	public int getEndColumn() {
		return columnBuffer[bufpos];
	}

	public int getEndLine() {
		return lineBuffer[bufpos];
	}

	public int getBeginColumn() {
		return columnBuffer[tokenStart];
	}

	public int getBeginLine() {
		return lineBuffer[tokenStart];
	}

	public void backup(int amount) {
		backupCount += amount;
		// Moving back past index 0 wraps to the end of the ring.
		if ((bufpos -= amount) < 0) {
			bufpos += bufferSize;
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param inputReader
	 *            Reader to read the characters from
	 */
	public SimpleCharStream(Reader inputReader, int startLine, int startColumn, int bufferSize) {
		this.inputReader = inputReader;
		line = startLine;
		// One less than startColumn, because updateLineColumn increments before recording.
		column = startColumn - 1;
		this.bufferSize = bufferSize;
		this.bufferEnd = bufferSize;

		buffer = new char[bufferSize];
		lineBuffer = new int[bufferSize];
		columnBuffer = new int[bufferSize];
	}

	public SimpleCharStream(Reader r, int startLine, int startColumn) {
		this(r, startLine, startColumn, 4096);
	}

	public SimpleCharStream(Reader dstream) {
		this(dstream, 1, 1, 4096);
	}

	public void ReInit(Reader dstream, int startLine, int startColumn, int bufferSize) {
		inputReader = dstream;
		line = startLine;
		column = startColumn - 1;
		// The arrays are reused when the size is unchanged; only the positions are reset.
		if ((buffer == null) || (bufferSize != buffer.length)) {
			this.bufferSize = bufferSize;
			bufferEnd = bufferSize;
			buffer = new char[bufferSize];
			lineBuffer = new int[bufferSize];
			columnBuffer = new int[bufferSize];
		}
		prevCharIsCR = false;
		prevCharIsLF = false;
		bufferLimit = 0;
		backupCount = 0;
		tokenStart = 0;
		bufpos = -1;
	}

	public void ReInit(Reader dstream, int startline, int startcolumn) {
		ReInit(dstream, startline, startcolumn, 4096);
	}

	public void ReInit(Reader dstream) {
		ReInit(dstream, 1, 1, 4096);
	}

	public SimpleCharStream(InputStream dstream, int startline, int startcolumn, int buffersize) {
		this(new InputStreamReader(dstream), startline, startcolumn, 4096);
	}

	public SimpleCharStream(InputStream dstream, int startline, int startcolumn) {
		this(dstream, startline, startcolumn, 4096);
	}

	public SimpleCharStream(InputStream dstream) {
		this(dstream, 1, 1, 4096);
	}

	public void ReInit(InputStream dstream, int startline, int startcolumn, int buffersize) {
		ReInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
	}

	public void ReInit(InputStream dstream) {
		ReInit(dstream, 1, 1, 4096);
	}

	public void ReInit(InputStream dstream, int startline, int startcolumn) {
		ReInit(dstream, startline, startcolumn, 4096);
	}

	/** A null encoding means the platform default. */
	public SimpleCharStream(InputStream dstream, String encoding, int startline, int startcolumn)
			throws java.io.UnsupportedEncodingException {
		this(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, 4096);
	}

	public void ReInit(InputStream dstream, String encoding, int startline, int startcolumn)
			throws java.io.UnsupportedEncodingException {
		ReInit(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, 4096);
	}

	public String GetImage() {
		if (bufpos >= tokenStart) {
			// If the token wraps, its tail at the array end is joined with its head at the start.
			return new String(buffer, tokenStart, bufpos - tokenStart + 1);
		} else {
			return new String(buffer, tokenStart, bufferSize - tokenStart) + new String(buffer, 0, bufpos + 1);
		}
	}

	public char[] GetSuffix(int len) {
		char[] ret = new char[len];
		// Example: bufpos 2, len 5, bufferSize 4096: copies 4094..4095 and then 0..2.
		if ((bufpos + 1) >= len) {
			System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
		} else {
			System.arraycopy(buffer, bufferSize - (len - bufpos - 1), ret, 0, len - bufpos - 1);
			System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
		}

		return ret;
	}

	/**
	 * After this call the stream cannot be read again until ReInit allocates new buffers.
	 */
	public void Done() {
		buffer = null;
		lineBuffer = null;
		columnBuffer = null;
	}

	/**
	 * Moves the recorded lines and columns of the current token so that it
	 * begins at the given line and column.
	 */
	public void adjustBeginLineColumn(int newLine, int newCol) {
		int start = tokenStart;
		int len;

		if (bufpos >= tokenStart) {
			len = bufpos - tokenStart + backupCount + 1;
		} else {
			len = bufferSize - tokenStart + bufpos + 1 + backupCount;
		}

		int i = 0, j = 0, k = 0;
		int nextColDiff = 0, columnDiff = 0;

		// Characters on the token's first line get newLine, and their columns keep their offsets
		// from newCol.
		while (i < len && lineBuffer[j = start % bufferSize] == lineBuffer[++start % bufferSize]) {
			lineBuffer[j] = newLine;
			nextColDiff = columnDiff + columnBuffer[start % bufferSize] - columnBuffer[j];
			columnBuffer[j] = newCol + columnDiff;
			columnDiff = nextColDiff;
			i++;
		}

		if (i < len) {
			lineBuffer[j] = newLine++;
			columnBuffer[j] = newCol + columnDiff;

			// Each later line break increments the line number; columns of later lines are kept.
			while (i++ < len) {
				if (lineBuffer[j = start % bufferSize] != lineBuffer[++start % bufferSize]) {
					lineBuffer[j] = newLine++;
				} else {
					lineBuffer[j] = newLine;
				}
			}
		}

		// Reading continues from the last character relabelled.
		line = lineBuffer[j];
		column = columnBuffer[j];
	}
}
