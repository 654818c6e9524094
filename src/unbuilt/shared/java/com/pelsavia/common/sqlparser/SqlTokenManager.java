/*
 * Splits a character stream into SQL tokens. getNextToken starts each token with the stream's
 * BeginToken, then startState dispatches on the first character: a complete one-character operator
 * sets its kind directly, while characters that can begin a keyword or two-character operator
 * enter the moveStringLiteral chain, which reads ahead without regard to letter case and narrows a
 * bit mask of candidate kinds. Every path ends in runNfa, which rewinds to the token start, runs a
 * table-driven automaton for numbers, quoted text, identifiers and dollar-suffixed names, and
 * keeps whichever match is longer, taking the lower kind number on a tie. Whitespace kinds are
 * matched and dropped in a loop, and a position that matches nothing raises TokenMgrError.
 * matchedKind, matchedPos and the state arrays are instance fields shared by all these methods, so
 * one manager serves one stream at a time.
 */
package com.pelsavia.common.sqlparser;

import java.io.PrintStream;

/**
 * Token Manager.
 */
public class SqlTokenManager implements TokenManager 
{
    public PrintStream out = System.out;
    public void setOut(PrintStream out)
    {
        this.out = out;
    }
    /**
     * Bit masks over the high byte of a character, read by canMove for characters of 256 and up
     * and indexed by hiByte >> 6; only bit 0 is clear, and high byte 0 is handled separately by
     * canMove, so every such character is accepted.
     */
    static final long[] validMask = {0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL, };
	/**
	 * Bit masks over the low byte, indexed by (c & 0xff) >> 6; canMove reads this only for codes
	 * 128 to 255, which land in words 2 and 3, both all ones.
	 */
	static final long[] validMaskOne = {0x0000000000000000L, 0x0000000000000000L, 0xffffffffffffffffL, 0xffffffffffffffffL, };
	
	/**
	 * Successor lists addressed by position rather than by state number: addStatesFromTable and
	 * addStateRange take an inclusive index range into this array. For example indices 0 to 6 are
	 * the seven states entered after a first digit (89, 90, 91, 96, 97, 100, 101), and indices 7
	 * to 9 are states 6, 8 and 10, entered after an opening quote.
	 */
	static final int[] nextStates = {
		89, 90, 91, 96, 97, 100, 101, 6, 8, 10, 8, 9, 10, 77, 87, 60, 69, 3, 4, 94, 95, 98, 
		99, 102, 103, 
	};
	/**
	 * Images indexed by token kind; createToken uses a non-null entry as the token's text and
	 * otherwise copies the matched characters from the stream. Kinds 1 to 34 are null because
	 * their spelling varies, keywords included, since those match in any letter case.
	 */
	public static final String[] tokenImage = {
		"",
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		";",
		".",
		"~",
		"<",
		"<=",
		">",
		">=",
		"=",
		"!=",
		"<>",
		"(",
		")",
		"*",
		"/",
		"+",
		"-",
		"?",
		",",
	};
	/**
	 * A single lexical state, so setLexicalState accepts only 0.
	 */
	public static final String[] lexStateNames = {
		"DEFAULT",
	};
	/* token kinds that are returned to the caller */
	static final long[] tokenKinds = {9007192543854561L, };
	/* token kinds that are skipped */
	static final long[] skipKinds = {30L, };
	/**
	 * Supplies characters, can be backed up, and records the text and line and column span of the
	 * current token for createToken.
	 */
	protected SimpleCharStream input;
	/**
	 * Generation stamp per automaton state, 104 states in all; addState skips a state whose stamp
	 * equals the current generation, so a state enters a round's set at most once without the
	 * array ever being cleared.
	 */
	private final int[] stateStamp = new int[104];
	/**
	 * Two halves of 104 slots: runNfa reads the current round's states from one half while
	 * collecting the next round's in the other, then swaps them.
	 */
	private final int[] stateSet = new int[207+1];
	/**
	 * Last character read; after a failed match getNextToken passes it to TokenMgrError as the
	 * offending character.
	 */
	protected char curChar;
	/**
	 * Records kind as the match ending at offset pos from the token start and returns pos + 1, the
	 * number of characters consumed.
	 */
	private final int stopAtPos(int pos, int kind)
	{
		matchedKind = kind;
		matchedPos = pos;
		return pos + 1;
	}
	/**
	 * The first character has already been read by BeginToken. Single-character operators set
	 * matchedKind and still run the automaton at offset 0, so a longer automaton match, such as
	 * '.' followed by digits, can override them. Characters that can begin a keyword or a
	 * two-character operator go to moveStringLiteral1 with a mask whose set bits are the candidate
	 * kinds, and upper and lower case letters share the same mask.
	 */
	private final int startState()
	{
		switch (curChar)
		{
		   case 9:
			  matchedKind = 4;
			  return runNfa(0,0);
		   case 10:
			  matchedKind = 2;
			  return runNfa(0,0);
		   case 13:
			  matchedKind = 3;
			  return runNfa(0,0);
		   case 32:
			  matchedKind = 1;
			  return runNfa(0,0);
		   case 33:
			  // Only bit 43 is a candidate and no kind is set first, so '!' matches only when '='
			  // follows.
			  return moveStringLiteral1(0x80000000000L);
		   case 40:
			  matchedKind = 45;
			  return runNfa(0,0);
		   case 41:
			  matchedKind = 46;
			  return runNfa(0,0);
		   case 42:
			  matchedKind = 47;
			  return runNfa(0,0);
		   case 43:
			  matchedKind = 49;
			  return runNfa(0,0);
		   case 44:
			  matchedKind = 52;
			  return runNfa(0,0);
		   case 45:
			  matchedKind = 50;
			  return runNfa(0,0);
		   case 46:
			  matchedKind = 36;
			  return runNfa(0,0);
		   case 47:
			  matchedKind = 48;
			  return runNfa(0,0);
		   case 59:
			  matchedKind = 35;
			  return runNfa(0,0);
		   // Matches alone as kind 38 but stays open for '=' (bit 39) or '>' (bit 44).
		   case 60:
			  matchedKind = 38;
			  return moveStringLiteral1(0x108000000000L);
		   case 61:
			  matchedKind = 42;
			  return runNfa(0,0);
		   case 62:
			  matchedKind = 40;
			  return moveStringLiteral1(0x20000000000L);
		   case 63:
			  matchedKind = 51;
			  return runNfa(0,0);
		   case 65:
			  return moveStringLiteral1(0x60L);
		   case 66:
			  return moveStringLiteral1(0x180L);
		   case 67:
			  return moveStringLiteral1(0x400000L);
		   case 68:
			  return moveStringLiteral1(0x2000200L);
		   case 73:
			  return moveStringLiteral1(0xc00L);
		   case 76:
			  return moveStringLiteral1(0x1000L);
		   case 77:
			  return moveStringLiteral1(0x6000L);
		   case 78:
			  return moveStringLiteral1(0x18000L);
		   case 79:
			  return moveStringLiteral1(0x60000L);
		   case 83:
			  return moveStringLiteral1(0x80000L);
		   case 84:
			  return moveStringLiteral1(0x1800000L);
		   case 85:
			  return moveStringLiteral1(0x100000L);
		   case 87:
			  return moveStringLiteral1(0x200000L);
		   case 97:
			  return moveStringLiteral1(0x60L);
		   case 98:
			  return moveStringLiteral1(0x180L);
		   case 99:
			  return moveStringLiteral1(0x400000L);
		   case 100:
			  return moveStringLiteral1(0x2000200L);
		   case 105:
			  return moveStringLiteral1(0xc00L);
		   case 108:
			  return moveStringLiteral1(0x1000L);
		   case 109:
			  return moveStringLiteral1(0x6000L);
		   case 110:
			  return moveStringLiteral1(0x18000L);
		   case 111:
			  return moveStringLiteral1(0x60000L);
		   case 115:
			  return moveStringLiteral1(0x80000L);
		   case 116:
			  return moveStringLiteral1(0x1800000L);
		   case 117:
			  return moveStringLiteral1(0x100000L);
		   case 119:
			  return moveStringLiteral1(0x200000L);
		   case 126:
			  matchedKind = 37;
			  return runNfa(0,0);
		   default :
			  return runNfa(0,0);
		}
	}
	/**
	 * Reads the second character and intersects the candidates with the kinds that continue with
	 * it. A two-character spelling that completes is recorded with matchedPos 1, yet reading
	 * continues while a longer candidate survives. Example AND: the mask 0x60 from 'A' meets 'N',
	 * 0x20 is passed on, moveStringLiteral2 sees 'D', records kind 5 at position 2, and the chain
	 * stops at the next level. If reading fails only the first character was consumed, hence
	 * runNfa(0, 0).
	 */
	private final int moveStringLiteral1(long active)
	{
		try { curChar = input.readChar(); }
		catch(java.io.IOException e) { return runNfa(0, 0); }
		switch(curChar)
		{
		   case 61:
			  // Each of these bits comes from a different first character ('<' bit 39, '>' bit 41,
			  // '!' bit 43), so at most one branch can fire.
			  if ((active & 0x8000000000L) != 0L)
			  {
				 matchedKind = 39;
				 matchedPos = 1;
			  }
			  else if ((active & 0x20000000000L) != 0L)
			  {
				 matchedKind = 41;
				 matchedPos = 1;
			  }
			  else if ((active & 0x80000000000L) != 0L)
			  {
				 matchedKind = 43;
				 matchedPos = 1;
			  }
			  break;
		   case 62:
			  if ((active & 0x100000000000L) != 0L)
			  {
				 matchedKind = 44;
				 matchedPos = 1;
			  }
			  break;
		   case 65:
		   case 97:
			  return moveStringLiteral2(active, 0x2000L);
		   case 66:
		   case 98:
			  return moveStringLiteral2(active, 0x2000000L);
		   case 69:
		   case 101:
			  return moveStringLiteral2(active, 0x280L);
		   case 72:
		   case 104:
			  return moveStringLiteral2(active, 0x200000L);
		   case 73:
		   case 105:
			  return moveStringLiteral2(active, 0x5000L);
		   case 78:
		   case 110:
			  // This row serves every first letter: after 'I' (mask 0xc00) bit 10 records kind 10
			  // and the onward mask 0x20 dies at the next level, while after 'A' (mask 0x60) bit
			  // 10 is clear and 0x20 survives.
			  if ((active & 0x400L) != 0L)
			  {
				 matchedKind = 10;
				 matchedPos = 1;
			  }
			  return moveStringLiteral2(active, 0x20L);
		   case 79:
		   case 111:
			  return moveStringLiteral2(active, 0x1c08000L);
		   case 80:
		   case 112:
			  return moveStringLiteral2(active, 0x100000L);
		   case 82:
		   case 114:
			  if ((active & 0x20000L) != 0L)
			  {
				 matchedKind = 17;
				 matchedPos = 1;
			  }
			  return moveStringLiteral2(active, 0x40000L);
		   case 83:
		   case 115:
			  if ((active & 0x800L) != 0L)
			  {
				 matchedKind = 11;
				 matchedPos = 1;
			  }
			  return moveStringLiteral2(active, 0x40L);
		   case 85:
		   case 117:
			  return moveStringLiteral2(active, 0x90000L);
		   case 89:
		   case 121:
			  if ((active & 0x100L) != 0L)
			  {
				 matchedKind = 8;
				 matchedPos = 1;
			  }
			  break;
		   default : break;
		}
		// Two characters were read, so runNfa is told offset 1 and rewinds two.
		return runNfa(0, 1);
	}
	/**
	 * Each deeper level uses the same scheme: active0 &= old0 keeps only the candidates still
	 * alive from the previous level, and if none remain runNfa is called with the offset of the
	 * last character read so it can rewind to the token start. Otherwise one more character is
	 * read and compared in both cases.
	 */
	private final int moveStringLiteral2(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 1);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 1); }
		switch(curChar)
		{
		   case 67:
		   case 99:
			  if ((active0 & 0x40L) != 0L)
			  {
				 matchedKind = 6;
				 matchedPos = 2;
			  }
			  break;
		   case 68:
		   case 100:
			  if ((active0 & 0x20L) != 0L)
			  {
				 matchedKind = 5;
				 matchedPos = 2;
			  }
			  return moveStringLiteral3(active0, 0x40000L);
		   case 69:
		   case 101:
			  return moveStringLiteral3(active0, 0x200000L);
		   case 75:
		   case 107:
			  return moveStringLiteral3(active0, 0x1000L);
		   case 76:
		   case 108:
			  return moveStringLiteral3(active0, 0x10000L);
		   case 77:
		   case 109:
			  if ((active0 & 0x80000L) != 0L)
			  {
				 matchedKind = 19;
				 matchedPos = 2;
			  }
			  break;
		   case 78:
		   case 110:
			  if ((active0 & 0x4000L) != 0L)
			  {
				 matchedKind = 14;
				 matchedPos = 2;
			  }
			  break;
		   case 80:
		   case 112:
			  return moveStringLiteral3(active0, 0x100000L);
		   case 83:
		   case 115:
			  return moveStringLiteral3(active0, 0x200L);
		   case 84:
		   case 116:
			  if ((active0 & 0x8000L) != 0L)
			  {
				 matchedKind = 15;
				 matchedPos = 2;
			  }
			  return moveStringLiteral3(active0, 0x80L);
		   case 85:
		   case 117:
			  return moveStringLiteral3(active0, 0x400000L);
		   case 88:
		   case 120:
			  if ((active0 & 0x2000L) != 0L)
			  {
				 matchedKind = 13;
				 matchedPos = 2;
			  }
			  break;
		   // The underscore is the only non-letter in any keyword spelling here; bits 23 to 25 all
		   // continue with it at this position.
		   case 95:
			  return moveStringLiteral3(active0, 0x3800000L);
		   default : break;
		}
		return runNfa(0, 2);
	}
	/**
	 * Fourth character; a completed spelling is recorded with matchedPos 3.
	 */
	private final int moveStringLiteral3(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 2);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 2); }
		switch(curChar)
		{
		   case 67:
		   case 99:
			  if ((active0 & 0x200L) != 0L)
			  {
				 matchedKind = 9;
				 matchedPos = 3;
			  }
			  return moveStringLiteral4(active0, 0x800000L);
		   case 68:
		   case 100:
			  return moveStringLiteral4(active0, 0x2000000L);
		   case 69:
		   case 101:
			  if ((active0 & 0x1000L) != 0L)
			  {
				 matchedKind = 12;
				 matchedPos = 3;
			  }
			  return moveStringLiteral4(active0, 0x140000L);
		   case 76:
		   case 108:
			  if ((active0 & 0x10000L) != 0L)
			  {
				 matchedKind = 16;
				 matchedPos = 3;
			  }
			  break;
		   case 78:
		   case 110:
			  return moveStringLiteral4(active0, 0x1400000L);
		   case 82:
		   case 114:
			  return moveStringLiteral4(active0, 0x200000L);
		   case 87:
		   case 119:
			  return moveStringLiteral4(active0, 0x80L);
		   default : break;
		}
		return runNfa(0, 3);
	}
	private final int moveStringLiteral4(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 3);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 3); }
		switch(curChar)
		{
		   case 65:
		   case 97:
			  return moveStringLiteral5(active0, 0x2000000L);
		   case 69:
		   case 101:
			  if ((active0 & 0x200000L) != 0L)
			  {
				 matchedKind = 21;
				 matchedPos = 4;
			  }
			  return moveStringLiteral5(active0, 0x80L);
		   case 72:
		   case 104:
			  return moveStringLiteral5(active0, 0x800000L);
		   case 82:
		   case 114:
			  if ((active0 & 0x40000L) != 0L)
			  {
				 matchedKind = 18;
				 matchedPos = 4;
			  }
			  else if ((active0 & 0x100000L) != 0L)
			  {
				 matchedKind = 20;
				 matchedPos = 4;
			  }
			  break;
		   case 84:
		   case 116:
			  if ((active0 & 0x400000L) != 0L)
			  {
				 matchedKind = 22;
				 matchedPos = 4;
			  }
			  break;
		   case 85:
		   case 117:
			  return moveStringLiteral5(active0, 0x1000000L);
		   default : break;
		}
		return runNfa(0, 4);
	}
	private final int moveStringLiteral5(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 4);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 4); }
		switch(curChar)
		{
		   case 65:
		   case 97:
			  return moveStringLiteral6(active0, 0x800000L);
		   case 69:
		   case 101:
			  return moveStringLiteral6(active0, 0x80L);
		   case 77:
		   case 109:
			  return moveStringLiteral6(active0, 0x1000000L);
		   case 84:
		   case 116:
			  return moveStringLiteral6(active0, 0x2000000L);
		   default : break;
		}
		return runNfa(0, 5);
	}
	private final int moveStringLiteral6(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 5);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 5); }
		switch(curChar)
		{
		   case 66:
		   case 98:
			  return moveStringLiteral7(active0, 0x1000000L);
		   case 69:
		   case 101:
			  if ((active0 & 0x2000000L) != 0L)
			  {
				 matchedKind = 25;
				 matchedPos = 6;
			  }
			  break;
		   case 78:
		   case 110:
			  if ((active0 & 0x80L) != 0L)
			  {
				 matchedKind = 7;
				 matchedPos = 6;
			  }
			  break;
		   case 82:
		   case 114:
			  if ((active0 & 0x800000L) != 0L)
			  {
				 matchedKind = 23;
				 matchedPos = 6;
			  }
			  break;
		   default : break;
		}
		return runNfa(0, 6);
	}
	private final int moveStringLiteral7(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 6);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 6); }
		switch(curChar)
		{
		   case 69:
		   case 101:
			  return moveStringLiteral8(active0, 0x1000000L);
		   default : break;
		}
		return runNfa(0, 7);
	}
	/**
	 * Ninth character: only kind 24 can still be alive, and it completes at matchedPos 8.
	 */
	private final int moveStringLiteral8(long old0, long active0)
	{
	   if ((active0 &= old0) == 0L)
		  return runNfa(0, 7);
	   try { curChar = input.readChar(); }
	   catch(java.io.IOException e) { return runNfa(0, 7); }
		switch(curChar)
		{
		   case 82:
		   case 114:
			  if ((active0 & 0x1000000L) != 0L)
			  {
				 matchedKind = 24;
				 matchedPos = 8;
			  }
			  break;
		   default : break;
		}
		return runNfa(0, 8);
	}
	/**
	 * Appends a state to the next round's half of stateSet unless it was already stamped this
	 * round.
	 */
	private final void addState(int index)
	{
		if (stateStamp[index] != generation) {
			stateSet[stateSetSize++] = index;
			stateStamp[index] = generation;
		}
	}
	/**
	 * Appends nextStates[start] through nextStates[end] inclusive without consulting stamps; the
	 * body runs once even when start equals end.
	 */
	private final void addStateRange (int start, int end)
	{
		do
		{
			stateSet[stateSetSize++] = nextStates[start];
		} while (start++ != end);
	}

	private final void addStatePair (int first1, int second)
	{
		addState(first1);
		addState(second);
	}
	/**
	 * Same inclusive range as addStateRange, but each state goes through addState, so duplicates
	 * within a round are dropped.
	 */
	private final void addStatesFromTable(int start, int end)
	{
		int index = start;
		do
		{
			addState(nextStates[index]);
		} while (index++ != end);
	}

	private final void addTablePair(int index)
	{
		addState(nextStates[index]);
		addState(nextStates[index+1]);
	}

	/* runs the state machine for the current token, keeping the literal match if it is longer */
	private final int runNfa(int initState, int num)
	{
		// A matchedKind of MAX_VALUE here means the literal matcher found nothing; these saved
		// values are compared with the automaton's result after the scan.
		int oldKind = matchedKind; /* kind found by the literal matcher */
		int oldMatchedPos = matchedPos; /* position found by the literal matcher */
		int backedUpPos;
		// num is the offset of the last character the literal matcher read, so num + 1 characters
		// are rewound and the automaton starts again from the token's first character; backedUpPos
		// keeps that count for restoring the stream at the end.
		input.backup(backedUpPos = num + 1); /* backup unused stuff */

		try { curChar = input.readChar(); } /* read the 1st char */
		catch(java.io.IOException e)
		{
			// The character was just rewound over and so is buffered.
			throw new Error("Internal Error");
		}

		int currentPos = 0;
		int startsAt = 0; /* start of the states of the current round in stateSet[] */
		stateSetSize = 104; /* states of the next round are added from here */
		int loc = 1; /* current location in stateSet[] */
		stateSet[0] = initState; /* start transition */
		// Best kind accepted on the current character; when several states accept at once the
		// lowest kind number wins, and MAX_VALUE means none did.
		int kind = Integer.MAX_VALUE;

		while (true)
		{
			// Raising the generation invalidates every stamp from the previous round at once;
			// resetStates rewinds both before it can overflow.
			if (++generation == Integer.MAX_VALUE)
				resetStates();

			// Below 64 each character is one bit of a mask: 0x3ff000000000000 is bits 48 to 57,
			// the digits, and 0x280000000000 is bits 43 and 45, '+' and '-'.
			if (curChar < 64)
			{
				long curValue = 1L << curChar;
				do
				{
					switch(stateSet[--loc])
					{
						case 0:
							// A first digit opens every number form at once and records kind 26
							// for the single digit; later digits keep kind 26 ahead of kind 27 at
							// equal length because the lower kind wins.
							if ((0x3ff000000000000L & curValue) != 0L)
							{
								if (kind > 26)
									kind = 26;
								addStatesFromTable(0,6);
							}
							else if ((curChar) == '\'')
								addStatesFromTable(7,9);
							else if ((curChar) == '.')
								addState(1); 
							break;
						case 1:
							// After '.', each digit gives kind 27 and loops, and state 2 then
							// allows an exponent.
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addStatePair(1, 2);
							break;
						case 3:
							if ((0x280000000000L & curValue) != 0L)
								addState(4);
							break;
						case 4:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addState(4);
							break;
						case 5:
							if ((curChar) == '\'')
								addStatesFromTable(7,9);
							break;
						case 6:
							// ~0x8000000000 clears only bit 39, the quote, so every other
							// character below 64 stays inside quoted text.
							if ((~0x8000000000L & curValue) != 0L)
								addStatesFromTable(7,9);
							break;
						case 7:
							// From the opening quote, state 6 loops on non-quote characters, state
							// 8 moves to 7 on a quote, and a second quote from 7 re-enters the
							// body, while state 10 accepts a quote as kind 29. Example 'a''b':
							// kind 29 is recorded at the third character, but the fourth
							// character, a quote, keeps the text open until the final quote at
							// offset 5, the longer match.
							if ((curChar) == '\'')
								addStatesFromTable(10,12);
							break;
						case 8:
							if ((curChar) == '\'')
								stateSet[stateSetSize++] = 7; 
							break;
						case 9:
							if ((~0x8000000000L & curValue) != 0L)
								addStatesFromTable(10,12);
							break;
						case 10:
							if ((curChar) == '\'' && kind > 29)
								kind = 29;
							break;
						case 12:
							// Below 64, identifiers continue with digits and bit 35, which is '#'.
							if ((0x3ff000800000000L & curValue) == 0L)
								break;
							if (kind > 30)
								kind = 30;
							stateSet[stateSetSize++] = 12;
							break;
						case 15:
							// '$' ends one of the fixed letter chains, and the digits after it
							// produce kind 33.
							if ((curChar) == '$')
								addState(16); 
							break;
						case 16:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 33)
								kind = 33;
							addState(16);
							break;
						case 19:
							// Two of the fixed letter chains end in state 19, where '$' itself
							// completes kind 34 with no digits required.
							if ((curChar) == '$' && kind > 34)
								kind = 34;
							break;
						case 71:
							if ((curChar) == '$')
								addState(72); 
							break;
						case 72:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 33)
								kind = 33;
							addState(72);
							break;
						case 78:
							if ((curChar) == '$')
								addState(79); 
							break;
						case 79:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 33)
								kind = 33;
							addState(79);
							break;
						case 88:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 26)
								kind = 26;
							addStatesFromTable(0,6);
							break;
						case 89:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 26)
								kind = 26;
							addState(89);
							break;
						case 90:
							if ((0x3ff000000000000L & curValue) != 0L)
								addStatePair(90, 91);
							break;
						case 91:
							if ((curChar) == '.')
								addState(92); 
							break;
						case 92:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addStatePair(92, 93);
							break;
						case 94:
							if ((0x280000000000L & curValue) != 0L)
								addState(95);
							break;
						case 95:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addState(95);
							break;
						case 96:
							if ((0x3ff000000000000L & curValue) != 0L)
								addStatePair(96, 97);
							break;
						case 98:
							if ((0x280000000000L & curValue) != 0L)
								addState(99);
							break;
						case 99:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addState(99);
							break;
						case 100:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addStatePair(100, 101);
							break;
						case 102:
							if ((0x280000000000L & curValue) != 0L)
								addState(103);
							break;
						case 103:
							if ((0x3ff000000000000L & curValue) == 0L)
								break;
							if (kind > 27)
								kind = 27;
							addState(103);
							break;
						default : break;
					}
				} while(loc != startsAt);
			}
			else if (curChar < 128)
			{
				// From 64 to 127 the bit index is curChar & 077, so 0x7fffffe07fffffe covers 'A'
				// to 'Z' (bits 1 to 26) and 'a' to 'z' (bits 33 to 58), and 0x2000000020 covers
				// 'E' and 'e'.
				long curValue = 1L << (curChar & 077);
				do
				{
					switch(stateSet[--loc])
					{
						case 0:
							// A letter starts an identifier (kind 30) and may also start a fixed
							// letter chain; both run side by side, and a chain that reaches its
							// '$' outlasts the identifier, which cannot contain '$'.
							if ((0x7fffffe07fffffeL & curValue) != 0L)
							{
								if (kind > 30)
									kind = 30;
								addStatePair(11, 12);
							}
							if ((curChar) == 'C')
								addStateRange(13, 14);
							else if ((curChar) == 'R')
								addStateRange(15, 16);
							else if ((curChar) == 'P')
								stateSet[stateSetSize++] = 45; 
							else if ((curChar) == 'A')
								stateSet[stateSetSize++] = 32; 
							else if ((curChar) == 'U')
								stateSet[stateSetSize++] = 17; 
							break;
						case 2:
							// 'E' or 'e' after a fraction opens the exponent states 3 and 4, where
							// the sign is optional.
							if ((0x2000000020L & curValue) != 0L)
								addStateRange(17, 18);
							break;
						case 6:
							// Every character from 64 to 127 continues quoted text, since the
							// quote lies below 64.
							addStatesFromTable(7,9);
							break;
						case 9:
							addStatesFromTable(10,12);
							break;
						case 11:
							if ((0x7fffffe07fffffeL & curValue) == 0L)
								break;
							if (kind > 30)
								kind = 30;
							addStatePair(11, 12);
							break;
						case 12:
							// Adds '_' (bit 31) to the letters, so identifiers start with a letter
							// and continue with letters, digits, '#' and '_'.
							if ((0x7fffffe87fffffeL & curValue) == 0L)
								break;
							if (kind > 30)
								kind = 30;
							addState(12);
							break;
						case 13:
							if ((curChar) == 'F')
								addState(14);
							break;
						case 14:
							// After its three fixed letters this chain loops on letters and may
							// exit to state 15, which needs '$'.
							if ((0x7fffffe07fffffeL & curValue) != 0L)
								addStatePair(14, 15);
							break;
						case 17:
							if ((curChar) == 'D')
								stateSet[stateSetSize++] = 13; 
							break;
						case 18:
							if ((curChar) == 'U')
								stateSet[stateSetSize++] = 17; 
							break;
						// States 20 to 87 form chains that step from a higher to a lower state
						// only on one exact character, case included, unlike keywords; their ends
						// lead to the '$' states 19, 71 and 78.
						case 20:
						case 34:
						case 48:
						case 61:
							if ((curChar) == 'd')
								addState(19); 
							break;
						case 21:
							if ((curChar) == 'I')
								stateSet[stateSetSize++] = 20; 
							break;
						case 22:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 21; 
							break;
						case 23:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 22; 
							break;
						case 24:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 23; 
							break;
						case 25:
							if ((curChar) == 'C')
								stateSet[stateSetSize++] = 24; 
							break;
						case 26:
							if ((curChar) == 'y')
								stateSet[stateSetSize++] = 25; 
							break;
						case 27:
							if ((curChar) == 't')
								stateSet[stateSetSize++] = 26; 
							break;
						case 28:
							if ((curChar) == 'i')
								stateSet[stateSetSize++] = 27; 
							break;
						case 29:
							if ((curChar) == 'v')
								stateSet[stateSetSize++] = 28; 
							break;
						case 30:
							if ((curChar) == 'i')
								stateSet[stateSetSize++] = 29; 
							break;
						case 31:
							if ((curChar) == 't')
								stateSet[stateSetSize++] = 30; 
							break;
						case 32:
							if ((curChar) == 'c')
								stateSet[stateSetSize++] = 31; 
							break;
						case 33:
							if ((curChar) == 'A')
								stateSet[stateSetSize++] = 32; 
							break;
						case 35:
							if ((curChar) == 'I')
								stateSet[stateSetSize++] = 34; 
							break;
						case 36:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 35; 
							break;
						case 37:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 36; 
							break;
						case 38:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 37; 
							break;
						case 39:
							if ((curChar) == 'C')
								stateSet[stateSetSize++] = 38; 
							break;
						case 40:
							if ((curChar) == 't')
								stateSet[stateSetSize++] = 39; 
							break;
						case 41:
							if ((curChar) == 'c')
								stateSet[stateSetSize++] = 40; 
							break;
						case 42:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 41; 
							break;
						case 43:
							if ((curChar) == 'j')
								stateSet[stateSetSize++] = 42; 
							break;
						case 44:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 43; 
							break;
						case 45:
							if ((curChar) == 'r')
								stateSet[stateSetSize++] = 44; 
							break;
						case 46:
							if ((curChar) == 'P')
								stateSet[stateSetSize++] = 45; 
							break;
						case 47:
							if ((curChar) == 'R')
								addStateRange(15, 16);
							break;
						case 49:
							if ((curChar) == 'I')
								stateSet[stateSetSize++] = 48; 
							break;
						case 50:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 49; 
							break;
						case 51:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 50; 
							break;
						case 52:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 51; 
							break;
						case 53:
							if ((curChar) == 'C')
								stateSet[stateSetSize++] = 52; 
							break;
						case 54:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 53; 
							break;
						case 55:
							if ((curChar) == 'c')
								stateSet[stateSetSize++] = 54; 
							break;
						case 56:
							if ((curChar) == 'r')
								stateSet[stateSetSize++] = 55; 
							break;
						case 57:
							if ((curChar) == 'u')
								stateSet[stateSetSize++] = 56; 
							break;
						case 58:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 57; 
							break;
						case 59:
							if ((curChar) == 's')
								stateSet[stateSetSize++] = 58; 
							break;
						case 60:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 59; 
							break;
						case 62:
							if ((curChar) == 'I')
								stateSet[stateSetSize++] = 61; 
							break;
						case 63:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 62; 
							break;
						case 64:
							if ((curChar) == 'c')
								stateSet[stateSetSize++] = 63; 
							break;
						case 65:
							if ((curChar) == 'r')
								stateSet[stateSetSize++] = 64; 
							break;
						case 66:
							if ((curChar) == 'u')
								stateSet[stateSetSize++] = 65; 
							break;
						case 67:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 66; 
							break;
						case 68:
							if ((curChar) == 's')
								stateSet[stateSetSize++] = 67; 
							break;
						case 69:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 68; 
							break;
						case 70:
							if ((curChar) == 'C')
								addStateRange(13, 14);
							break;
						case 73:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 71; 
							break;
						case 74:
							if ((curChar) == 'I')
								stateSet[stateSetSize++] = 73; 
							break;
						case 75:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 74; 
							break;
						case 76:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 75; 
							break;
						case 77:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 76; 
							break;
						case 80:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 78; 
							break;
						case 81:
							if ((curChar) == 'u')
								stateSet[stateSetSize++] = 80; 
							break;
						case 82:
							if ((curChar) == 'l')
								stateSet[stateSetSize++] = 81; 
							break;
						case 83:
							if ((curChar) == 'a')
								stateSet[stateSetSize++] = 82; 
							break;
						case 84:
							if ((curChar) == 'V')
								stateSet[stateSetSize++] = 83; 
							break;
						case 85:
							if ((curChar) == 'e')
								stateSet[stateSetSize++] = 84; 
							break;
						case 86:
							if ((curChar) == 'd')
								stateSet[stateSetSize++] = 85; 
							break;
						case 87:
							if ((curChar) == 'o')
								stateSet[stateSetSize++] = 86; 
							break;
						case 93:
							if ((0x2000000020L & curValue) != 0L)
								addStateRange(19, 20);
							break;
						case 97:
							if ((0x2000000020L & curValue) != 0L)
								addStateRange(21, 22);
							break;
						case 101:
							if ((0x2000000020L & curValue) != 0L)
								addStateRange(23, 24);
							break;
						default : break;
					}
				} while(loc != startsAt);
			}
			else
			{
				// At 128 and up the character is split into high and low byte for canMove, and
				// only the quoted-text states 6 and 9 accept such characters.
				int hiByte = (int)(curChar >> 8);
				int hiWord = hiByte >> 6;
				long hiBit = 1L << (hiByte & 077);
				int loWord = (curChar & 0xff) >> 6;
				long loBit = 1L << (curChar & 077);
				do
				{
					switch(stateSet[--loc])
					{
						case 6:
							if (canMove(hiByte, hiWord, loWord, hiBit, loBit))
								addStatesFromTable(7,9);
							break;
						case 9:
							if (canMove(hiByte, hiWord, loWord, hiBit, loBit))
								addStatesFromTable(10,12);
							break;
						default : break;
					}
				} while(loc != startsAt);
			}
			// The best kind for this character becomes the current match at offset currentPos;
			// each later round ends further along, so the last recorded match is the longest one
			// the automaton found.
			if (kind != Integer.MAX_VALUE)
			{
				matchedKind = kind;
				matchedPos = currentPos;
				kind = Integer.MAX_VALUE;
			}
			// Swap example: in round one startsAt is 0 and new states fill from slot 104; if two
			// were added stateSetSize is 106, so the test below sets loc to 106, startsAt to 104 -
			// 0 = 104 and stateSetSize to 0, and the next round reads slots 105 and 104 while
			// writing from 0. If nothing was added loc equals startsAt and the scan stops.
			++currentPos;
			/* switch to the states added in this round; stop when none were added */
			if ((loc = stateSetSize) == (startsAt = 104 - (stateSetSize = startsAt)))
				break;
			try { curChar = input.readChar(); }
			catch(java.io.IOException e)
			{
				// End of input ends the scan; the match recorded so far stands.
				break;
			}
		}
		// The automaton matched further than the literal matcher, so its kind stands and the count
		// of characters read is returned.
		if (matchedPos > oldMatchedPos)
		   return currentPos;

		// Otherwise the stream must reach at least as far as the literal matcher read. Example <=:
		// the literal matcher recorded kind 39 at offset 1 and rewound two characters, the
		// automaton stops after '<' with currentPos 1, so toRet is 2 and one character, '=', is
		// read again.
		int toRet = Math.max(currentPos, backedUpPos);
		if (currentPos < toRet)
		{
			int remaining = toRet - Math.min(currentPos, backedUpPos);
			while (remaining-- > 0)
			{
				try { curChar = input.readChar(); }
				catch(java.io.IOException e)
				{
					throw new Error("Internal Error : Please send a bug report.");
				}
			}
		}
		// A longer literal match is restored; at equal length the smaller kind wins, which is how
		// a keyword beats an identifier of the same spelling, as with AND, kind 5 over kind 30.
		if (matchedPos < oldMatchedPos)
		{
			matchedKind = oldKind;
			matchedPos = oldMatchedPos;
		}
		else if (matchedPos == oldMatchedPos && matchedKind > oldKind)
			matchedKind = oldKind;
		// The caller backs up from this count to the end of the match.
		return toRet;
	}

	/* whether a character outside the ASCII range may be part of a quoted literal */
	private static final boolean canMove(int hiByte, int hiWord, int loWord, long hiBit, long loBit)
	{
		// High byte 0 means a code from 128 to 255, tested against validMaskOne; any other high
		// byte is tested as a whole against validMask. With these masks every character of 128 and
		// up returns true; for example U+00E9 has high byte 0 and loWord 3, and validMaskOne[3] is
		// all ones.
		switch(hiByte)
		{
			case 0:
				return ((validMaskOne[loWord] & loBit) != 0L);
			default :
				if ((validMask[hiWord] & hiBit) != 0L)
					return true;
				return false;
		}
	}
	/** Constructor. */
	public SqlTokenManager (SimpleCharStream stream){

		// Stamps and generation both start at zero, and the first round raises generation to 1, so
		// no reset is needed here.
		input = stream;
	}

	/** Constructor. */
	public SqlTokenManager (SimpleCharStream stream, int lexState){
		this(stream);
		setLexicalState(lexState);
	}

	/** Reinitialise token manager. */
	public void reInit(SimpleCharStream stream)
	{


		// Besides switching streams, resets stamps and generation so that nothing left from the
		// previous stream can match.
		stateSetSize = 0;
		matchedPos = 0;
		lexState = startLexState;
		input = stream;
		resetStates();
	}

	private final void resetStates()
	{
		// Stamps become MIN_VALUE and generation one above it, so no stamp equals a generation
		// until it is stamped again.
		generation = Integer.MIN_VALUE + 1;
		for (int i = 0; i < 104; ) stateStamp[i++] = Integer.MIN_VALUE;
	}

	/** Reinitialise token manager. */
	public void reInitWithState(SimpleCharStream stream, int lexState)
	{
		reInit(stream);
		setLexicalState(lexState);

	}

	/** Switch to specified lex state. */
	public void setLexicalState(int lexState)
	{
		// Only state 0 exists; any other value throws TokenMgrError with code 2 and leaves
		// lexState as it was.
		if (lexState >= 1 || lexState < 0)
			throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", 2);
		else
			this.lexState = lexState;
	}
	/**
	 * Offset from the token start of the last character of the best match so far, and that match's
	 * kind; written by startState, the literal chain and runNfa, and read by getNextToken and
	 * createToken.
	 */
	int matchedPos;
	int matchedKind;
	protected Token createToken()
	{
		Token token = Token.newToken(matchedKind);
		token.kind = matchedKind;
		String pref = tokenImage[matchedKind];
		// A null entry takes the text gathered since BeginToken, which has already been backed up
		// to the end of the match.
		token.image = (pref == null) ? input.GetImage() : pref;
		token.beginLine = input.getBeginLine();
		token.beginColumn = input.getBeginColumn();
		token.endLine = input.getEndLine();
		token.endColumn = input.getEndColumn();
		return(token);
	}
	int lexState = 0;
	int startLexState = 0;
	/**
	 * stateSetSize is the write index into stateSet for the next round; generation is what
	 * addState compares stamps against.
	 */
	int stateSetSize;
	int generation;

/** Get the next Token. */
	public Token getNextToken()
	{
		Token matchedToken = null;

		int curPos = 0;    
		// Kinds whose bit is clear in tokenKinds, such as the whitespace kinds 1 to 4, are
		// consumed and the loop starts the next token; only a returned token or an error leaves
		// it.
		for (;;)
		{
			try
			{
				curChar = input.BeginToken();
			}
			catch(java.io.IOException e)
			{        		
				// End of input before a token begins yields a kind 0 token whose image comes from
				// the fixed table.
				matchedKind = 0;
				matchedToken = createToken();        		
				return matchedToken;    		
			}			           

			// MAX_VALUE marks no match yet; startState returns how many characters it read from
			// the token start.
			matchedKind = Integer.MAX_VALUE;
			matchedPos = 0;
			curPos = startState();
			// Nothing matched at this position, so fall through to the error report.
			if (matchedKind == Integer.MAX_VALUE)
				break;
			// Returns the characters read past the match. Example AND(: curPos is 4 and matchedPos
			// 2, so one character, '(', goes back to the stream.
			if (matchedPos + 1 < curPos)
				input.backup(curPos - matchedPos - 1);
			// matchedKind >> 6 picks the 64-bit word and matchedKind & 077 the bit within it; kind
			// 5 is bit 5 of word 0.
			if ((tokenKinds[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L)
			{
				matchedToken = createToken();
				return matchedToken;
			}
		}
		int error_line = input.getEndLine();
		int error_column = input.getEndColumn();
		String error_after = null;
		boolean EOFSeen = false;
		// Probes one character ahead to learn whether input has ended; the read is undone at once.
		try {input.readChar(); input.backup(1);}
		catch (java.io.IOException e1) 
		{
			EOFSeen = true;
			// At end of input the reported column moves past the last character, or to column 0 of
			// the next line after a line break.
			error_after = curPos <= 1 ? "" : input.GetImage();
			if (curChar == '\n' || curChar == '\r') 
			{
				error_line++;
				error_column = 0;
			}
			else
				error_column++;
		}
		if (!EOFSeen)
		{
			// Backs up one more character before taking the image, which is taken only when more
			// than one character was read.
			input.backup(1);
			error_after = curPos <= 1 ? "" : input.GetImage();
		}
		// The final argument 0 is the error code, as opposed to 2 for an invalid lexical state.
		throw new TokenMgrError(EOFSeen, lexState, error_line, error_column, error_after, curChar, 0);
	}
	
}
