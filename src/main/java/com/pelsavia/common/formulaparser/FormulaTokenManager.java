/*
 * Splits a SimpleCharStream into Token objects, one token per getNextToken call. getNextToken
 * skips leading characters with codes 9 and 10, then moveStartState dispatches on the first
 * character. Fixed one- or two-character operators are settled directly through acceptToken and
 * nextCharState; every other character goes to runNfa. runNfa simulates a state machine one
 * character at a time and remembers the last position where a kind was accepted. getNextToken then
 * backs the stream up to that position and uses the kind masks to return the token, chain it as a
 * special token, or drop it; matchedKind, matchedPos, curChar and the state stack fields are
 * shared by these steps and reset per token.
 */
package com.pelsavia.common.formulaparser;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Token manager.
 */

public class FormulaTokenManager implements FormulaConstants{
    /**
     * Output stream for diagnostic reporting, System.out unless setDebugStream replaces it.
     */
    public  PrintStream debugStream = System.out;

    /**
     * Sets up the specified stream for informational reporting.
     * @param ds The new stream to receive output.
     */
    public void setDebugStream(final PrintStream ds)
    {
        debugStream = ds;
    }


/**
 * Returns state 4 only at position 0 when active0 has bit 0x800000, otherwise -1. runNfa treats -1
 * as a state with no transitions. The active0 values that nextCharState passes (0x4, 0x1000,
 * 0x14000) never contain that bit, so from there the result is always -1.
 */
private final int matchBit23(int pos, long active0)
{
   switch (pos)
   {
      case 0:
         if ((active0 & 0x800000L) != 0L)
            return 4;
         return -1;
      default :
         return -1;
   }
}
/**
 * Continues with the NFA one character later. When matchBit23 gives -1, runNfa processes the
 * current character with no live state and returns pos + 2 (2 for pos 0), leaving the recorded
 * match unchanged.
 */
private final int moveStringLiteral(int pos, long active0)
{
   return runNfa(matchBit23(pos, active0), pos + 1);
}
/**
 * Records a fixed-token match ending at pos and returns pos + 1, the count of characters consumed,
 * which getNextToken compares with matchedPos to decide how far to back up.
 */
private int acceptToken(int pos, final int kind)
{
    matchedKind = kind;
    matchedPos = pos;
    return pos + 1;
}

/**
 * Works from curChar as set by getNextToken and returns how many characters were read.
 * Single-character tokens are accepted at position 0. '\r', '<' and '>' first record the shorter
 * kind, then look one character ahead. '[' continues into the NFA, and any other character starts
 * it in state 0.
 */
private int moveStartState()
{
   switch(curChar)
   {
      case '\r':
         // '\r' alone is kind 4; bit 0x4 lets nextCharState upgrade it to kind 2 when '\n'
         // follows.
         matchedKind = 4;
         return nextCharState(0x4L);
      case ' ':
         return acceptToken(0, 1);
      case '(':
         return acceptToken(0, 21);
      case ')':
         return acceptToken(0, 22);
      case '*':
         return acceptToken(0, 19);
      case '+':
         return acceptToken(0, 17);
      case '-':
         return acceptToken(0, 18);
      case '/':
         return acceptToken(0, 20);
      case '<':
         // '<' is kind 13; bits 0x4000 and 0x10000 let nextCharState upgrade it to kind 14 ("<=")
         // or kind 16 ("<>").
         matchedKind = 13;
         return nextCharState(0x14000L);
      case '=':
         return acceptToken(0, 15);
      case '>':
         // '>' is kind 11, upgraded to 12 (">=") through bit 0x1000 when '=' follows.
         matchedKind = 11;
         return nextCharState(0x1000L);
      case '[':
         // '[' is recorded as kind 23, but matching goes on from state 4, so a longer NFA match
         // can replace it.
         return acceptAndMove(0, 23, 4);
      case ']':
         return acceptToken(0, 24);
      default :
         return runNfa(0, 0);
   }
}
/**
 * Reads the second character of a possible two-character operator; active0 says which second
 * characters are allowed. On end of input the kind already recorded stands, and 1 is returned so
 * nothing is backed up.
 */
private int nextCharState(final long active0)
{
   try { curChar = input.readChar(); }
   catch(IOException e) {
      matchBit23(0, active0);
      return 1;
   }
   switch(curChar)
   {
      // '<' passes 0x14000, which contains 0x4000, so "<=" reaches acceptToken(1, 14) and returns
      // 2.
      case '=':
         if ((active0 & 0x1000L) != 0L)
            return acceptToken(1, 12);
         else if ((active0 & 0x4000L) != 0L)
            return acceptToken(1, 14);
         break;
      case '>':
         if ((active0 & 0x10000L) != 0L)
            return acceptToken(1, 16);
         break;
      case '\n':
         if ((active0 & 0x4L) != 0L)
            return acceptToken(1, 2);
         break;
      default : break;
   }
   // No second character fitted, so the shorter kind stays recorded at position 0. For "<a" this
   // returns 2 with matchedPos 0, and getNextToken backs up one character so 'a' starts the next
   // token.
   return moveStringLiteral(0, active0);
}
/**
 * Records kind at pos, reads the next character and runs the NFA from nextState at pos + 1; on end
 * of input it returns pos + 1 with the recorded kind. After '[', state 4 keeps itself alive and
 * adds state 5, which sets kind 29 on character code 93 at a later position. That later match
 * overrides kind 23.
 */
private int acceptAndMove(int pos, final int kind, final int nextState)
{
    matchedKind = kind;
    matchedPos = pos++;
    try { curChar = input.readChar(); }
    catch(final IOException e) { return pos; }
    return runNfa(nextState, pos);
}

    /**
     * Indexed by i1 = hiByte >> 6, so four 64-bit words cover all 256 high-byte values; used for
     * high bytes that have no table of their own.
     */
    static final long[] highBitSets = new long[]{2301339413881290750L,-16384L,4294967295L,432345564227567616L};
    /**
     * The lowMask arrays and the mask48, mask49, mask51 and mask61 arrays are indexed by i2 (bits
     * 6 and 7 of the low byte) and tested with bit l2. lowMaskA and lowMaskB serve high byte 0 in
     * hasHighCharA and hasHighCharB. The mask arrays serve high bytes 48, 49, 51 and 61 in both
     * methods.
     */
    static final long[] lowMaskA = new long[]{0L,0L,137438953472L,-36028797027352577L};
    static final long[] mask48 = new long[]{0L,-1L,-1L,-1L};
    static final long[] mask49 = new long[]{-1L,-1L,65535L,0L};
    static final long[] mask51 = new long[]{-1L,-1L,0L,0L};
    static final long[] mask61 = new long[]{70368744177663L,0L,0L,0L};
    static final long[] lowMaskB = new long[]{0L,0L,0L,-36028797027352577L};
/**
 * Runs the state machine from the given start state over the following input characters.
 * @param startState The state to start in.
 * @param pos Current position in input.
 * @return Position after the last character read.
 */

private int runNfa(final int startState, int pos)
{
   // stateStack is double-buffered in two halves of 106 entries. States for the current character
   // are read downward from i to startsAt, while states for the next character are pushed from
   // stackTop in the other half. The run starts with one state at index 0 and pushes into the
   // upper half.
   int startsAt = 0;
   stackTop = 106;
   int i = 1;
   stateStack[0] = startState;
   // kind holds the smallest kind accepted at the current character, with Integer.MAX_VALUE
   // meaning none. An accepting state lowers it only when its own kind is smaller, so the lowest
   // kind wins a tie of equal length.
   int kind = Integer.MAX_VALUE;
   while (true)
   {
      // A new generation per character lets addState's stamps from the previous character expire
      // without clearing stateSeen; resetStateSeen restarts the count before it could overflow.
      if (++generation == Integer.MAX_VALUE)
         resetStateSeen();
      if (curChar < 64)
      {
         // Below code 64 each character is one bit of a long, so a character class is a single
         // mask test.
         final long l = 1L << curChar;
         do
         {
            switch(stateStack[--i])
            {
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 9)
                        kind = 9;
                     // Adds nextStates[0..4], which are states 100, 99, 102, 101 and 103, skipping
                     // any already added for this character.
                     addStateRangeChecked(0, 4);
                  }
                  else if ((0x500000000000L & l) != 0L)
                     addStatePair(99, 101);
                  else if (curChar == 34)
                     addStatePair(1, 2);
                  break;
               case 1 :
                  if ((0x3fff08100000000L & l) != 0L)
                     addStatePair(1, 2);
                  break;
               case 2 :
                  if (curChar == 34 && kind > 27)
                     kind = 27;
                  break;
               case 4 :
                  // addStateRange pushes nextStates[5] and nextStates[6], states 4 and 5, without
                  // the duplicate check.
                  if ((0xffffffff00000000L & l) != 0L)
                     addStateRange(5, 6);
                  break;
               case 98 :
                  if ((0x500000000000L & l) != 0L)
                     addStatePair(99, 101);
                  break;
               case 99 :
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 9)
                     kind = 9;
                  addStatePair(100, 99);
                  break;
               case 100 :
                  if ((0x500000000000L & l) != 0L)
                     addState(99);
                  break;
               case 101 :
                  if ((0x3ff000000000000L & l) != 0L)
                     addStateRangeChecked(7, 9);
                  break;
               case 102 :
                  if ((0x500000000000L & l) != 0L)
                     addState(101);
                  break;
               case 104 :
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 10)
                     kind = 10;
                  stateStack[stackTop++] = 104;
                  break;
               case 105 :
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 9)
                     kind = 9;
                  addStateRangeChecked(0, 4);
                  break;
               default : break;
            }
         }
         while (i != startsAt);
      }
      else if (curChar < 128)
      {
         // For codes 64 to 127 the low six bits select the bit, so one mask covers this second
         // block of 64 characters.
         final long l = 1L << (curChar & 077);
         do
         {
            switch(stateStack[--i])
            {
               case 0:
                  // State 0 branches on the first character into chains of states, each of which
                  // accepts one further fixed character and pushes the next link.
                  if (curChar == 97)
                     addStateRange(10, 13);
                  else if (curChar == 65)
                     addStateRange(14, 17);
                  else if (curChar == 111)
                     addStatePair(83, 84);
                  else if (curChar == 79)
                     addStatePair(83, 84);
                  else if (curChar == 105)
                     addStatePair(80, 79);
                  else if (curChar == 73)
                     addStatePair(79, 80);
                  else if (curChar == 116)
                     addStateRange(18, 25);
                  else if (curChar == 84)
                     addStateRange(26, 33);
                  else if (curChar == 101)
                     addStateRange(34, 41);
                  else if (curChar == 69)
                     addStateRange(42, 49);
                  else if (curChar == 91)
                     addState(4);
                  break;
               case 1 :
                  if ((0x7fffffe87fffffeL & l) != 0L)
                     addStateRange(50, 51);
                  break;
               case 3 :
                  if (curChar == 91)
                     addState(4);
                  break;
               case 4 :
                  if ((0x7fffffffd7ffffffL & l) != 0L)
                     addStatePair(4, 5);
                  break;
               case 5 :
                  // This state assigns kind 29 without comparing, so it takes precedence over any
                  // kind set earlier for this character.
                  if (curChar == 93)
                     kind = 29;
                  break;
               case 6 :
                  if (curChar == 69)
                     addStateRange(42, 49);
                  break;
               case 7 :
                  if (curChar == 69 && kind > 32)
                     kind = 32;
                  break;
               case 8 :
               case 17 :
               case 26 :
               case 34 :
                  if (curChar == 83)
                     addState(7);
                  break;
               case 9 :
                  // Chain states push their successor straight onto stateStack, bypassing the
                  // stateSeen check that addState applies.
                  if (curChar == 76)
                     stateStack[stackTop++] = 8;
                  break;
               case 10 :
                  if (curChar == 101 && kind > 32)
                     kind = 32;
                  break;
               case 11 :
               case 19 :
               case 28 :
               case 36 :
                  if (curChar == 83)
                     addState(10);
                  break;
               case 12 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 11;
                  break;
               case 13 :
               case 21 :
               case 30 :
               case 38 :
                  if (curChar == 115)
                     addState(7);
                  break;
               case 14 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 13;
                  break;
               case 15 :
               case 23 :
               case 32 :
               case 40 :
                  if (curChar == 115)
                     addState(10);
                  break;
               case 16 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 15;
                  break;
               case 18 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 17;
                  break;
               case 20 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 19;
                  break;
               case 22 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 21;
                  break;
               case 24 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 23;
                  break;
               case 25 :
                  if (curChar == 101)
                     addStateRange(34, 41);
                  break;
               case 27 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 26;
                  break;
               case 29 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 28;
                  break;
               case 31 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 30;
                  break;
               case 33 :
                  if (curChar == 76)
                     stateStack[stackTop++] = 32;
                  break;
               case 35 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 34;
                  break;
               case 37 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 36;
                  break;
               case 39 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 38;
                  break;
               case 41 :
                  if (curChar == 108)
                     stateStack[stackTop++] = 40;
                  break;
               case 42 :
                  if (curChar == 84)
                     addStateRange(26, 33);
                  break;
               case 43 :
                  if (curChar == 78 && kind > 31)
                     kind = 31;
                  break;
               case 44 :
               case 53 :
               case 62 :
               case 70 :
                  if (curChar == 69)
                     addState(43);
                  break;
               case 45 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 44;
                  break;
               case 46 :
                  if (curChar == 110 && kind > 31)
                     kind = 31;
                  break;
               case 47 :
               case 55 :
               case 64 :
               case 72 :
                  if (curChar == 69)
                     addState(46);
                  break;
               case 48 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 47;
                  break;
               case 49 :
               case 57 :
               case 66 :
               case 74 :
                  if (curChar == 101)
                     addState(43);
                  break;
               case 50 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 49;
                  break;
               case 51 :
               case 59 :
               case 68 :
               case 76 :
                  if (curChar == 101)
                     addState(46);
                  break;
               case 52 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 51;
                  break;
               case 54 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 53;
                  break;
               case 56 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 55;
                  break;
               case 58 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 57;
                  break;
               case 60 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 59;
                  break;
               case 61 :
                  if (curChar == 116)
                     addStateRange(18, 25);
                  break;
               case 63 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 62;
                  break;
               case 65 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 64;
                  break;
               case 67 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 66;
                  break;
               case 69 :
                  if (curChar == 72)
                     stateStack[stackTop++] = 68;
                  break;
               case 71 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 70;
                  break;
               case 73 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 72;
                  break;
               case 75 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 74;
                  break;
               case 77 :
                  if (curChar == 104)
                     stateStack[stackTop++] = 76;
                  break;
               case 78 :
                  if (curChar == 73)
                     addStatePair(79, 80);
                  break;
               case 79 :
                  if (curChar == 70 && kind > 30)
                     kind = 30;
                  break;
               case 80 :
                  if (curChar == 102 && kind > 30)
                     kind = 30;
                  break;
               case 81 :
                  if (curChar == 105)
                     addStatePair(80, 79);
                  break;
               case 82 :
                  if (curChar == 79)
                     addStatePair(83, 84);
                  break;
               case 83 :
                  if (curChar == 82 && kind > 26)
                     kind = 26;
                  break;
               case 84 :
                  if (curChar == 114 && kind > 26)
                     kind = 26;
                  break;
               case 85 :
                  if (curChar == 111)
                     addStatePair(83, 84);
                  break;
               case 86 :
                  if (curChar == 65)
                     addStateRange(14, 17);
                  break;
               case 87 :
                  if (curChar == 68 && kind > 25)
                     kind = 25;
                  break;
               case 88 :
               case 94 :
                  if (curChar == 78)
                     addState(87);
                  break;
               case 89 :
                  if (curChar == 100 && kind > 25)
                     kind = 25;
                  break;
               case 90 :
               case 95 :
                  if (curChar == 78)
                     addState(89);
                  break;
               case 91 :
               case 96 :
                  if (curChar == 110)
                     addState(87);
                  break;
               case 92 :
               case 97 :
                  if (curChar == 110)
                     addState(89);
                  break;
               case 93 :
                  if (curChar == 97)
                     addStateRange(10, 13);
                  break;
               case 103 :
               case 104 :
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 10)
                     kind = 10;
                  addState(104);
                  break;
               default : break;
            }
         }
         while (i != startsAt);
      }
      else
      {
         // For codes 128 and above, both the low byte and the high byte are split into a word
         // index (top two bits) and a bit (low six bits). For example, 0x3042 gives hiByte 48, i1
         // 0, l1 bit 48, i2 1 and l2 bit 2.
         final int i2 = (curChar & 0xff) >> 6;
         final long l2 = 1L << (curChar & 077);
         final int hiByte = curChar >> 8;
         final int i1 = hiByte >> 6;
         final long l1 = 1L << (hiByte & 077);
         do
         {
            switch(stateStack[--i])
            {
               // Only states 4, 103 and 104 accept characters at 128 and above. Every other state
               // falls to default and is not carried forward.
               case 4 :
                  if (hasHighCharA(hiByte, i1, i2, l1, l2))
                     addStateRange(5, 6);
                  break;
               case 103 :
               case 104 :
                  if (!hasHighCharB(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 10)
                     kind = 10;
                  addState(104);
                  break;
               default: break;
            }
         } while (i != startsAt);
      }
      // A kind found at this character is recorded with the current position. Later positions
      // overwrite earlier ones, so matchedKind ends as the longest match.
      if (kind != 0x7fffffff)
      {
         matchedKind = kind;
         matchedPos = pos;
         kind = 0x7fffffff;
      }
      // pos now counts the characters consumed; it is the value returned.
      ++pos;
      // switch to the other half of the state stack; stop when no new states were added
      i = stackTop;
      stackTop = startsAt;
      startsAt = 106 - startsAt;
      // If nothing was pushed, i equals the start of the fresh half. From start state -1, for
      // example, the first character pushes nothing and the loop ends after one pass.
      if (i == startsAt)
         break;
      // End of input ends matching normally and the last recorded match stands.
      try { curChar = input.readChar(); }
      catch(final IOException e) { break; }
   }
   return pos;
}
    /**
     * Successor lists shared by states. addStateRange and addStateRangeChecked push entries from
     * one index to another inclusive; for example, indices 50 to 51 give states 1 and 2, and 7 to
     * 9 give 102, 101 and 103.
     */
    static final int[] nextStates = new int[]{100,99,102,101,103,4,5,102,101,103,94,95,96,97,88,90,91,92,63,65,67,69,71,73,75,77,45,48,50,52,54,56,58,60,27,29,31,33,35,37,39,41,9,12,14,16,18,20,22,24,1,2};
    /**
     * Tests whether a character of code 128 or above is allowed by state 4. High bytes 0, 48, 49,
     * 51 and 61 have per-character low-byte tables. Any other high byte is accepted or rejected as
     * a whole by its bit in highBitSets.
     */
    private static final boolean hasHighCharA(final int hiByte, final int i1, final int i2, final long l1, final long l2)
    {

      switch (hiByte)
      {
         case 0:
            return ((lowMaskA[i2] & l2) != 0L);
         case 48:
            return ((mask48[i2] & l2) != 0L);
         case 49:
            return ((mask49[i2] & l2) != 0L);
         case 51:
            return ((mask51[i2] & l2) != 0L);
         case 61:
            return ((mask61[i2] & l2) != 0L);
         default :
               if ((highBitSets[i1] & l1) != 0L)
                  return true;
               return false;
      }
    }
    /**
     * Same test as hasHighCharA, used by states 103 and 104; it differs only in using lowMaskB for
     * high byte 0.
     */
    private static final boolean hasHighCharB(final int hiByte, final int i1, final int i2, final long l1, final long l2)
    {

      switch (hiByte)
      {
      case 0:
         return ((lowMaskB[i2] & l2) != 0L);
      case 48:
         return ((mask48[i2] & l2) != 0L);
      case 49:
         return ((mask49[i2] & l2) != 0L);
      case 51:
         return ((mask51[i2] & l2) != 0L);
      case 61:
         return ((mask61[i2] & l2) != 0L);
      default:
         if ((highBitSets[i1] & l1) != 0L)
            return true;
         return false;
      }
    }
    /**
     * Fixed images indexed by kind; null means createToken reads the image from the input. Entry 0
     * is the empty image of the end-of-input token.
     */
    public static final String[] jjstrLiteralImages = {
    "", null, null, null, null, null, null, null, null, null, null, ">", ">=", "<",
    "<=", "=", "<>", "+", "-", "*", "/", "(", ")", "[", "]", null, null, null,
    null, null, null, null, null, };
    /**
     * Only one lexical state exists, which is why SwitchTo accepts only 0.
     */
    public static final String[] lexStateNames = {
        "DEFAULT",
    };
    /**
     * One-word bit sets indexed by kind, so kinds must stay below 64. A kind whose bit is set in
     * tokenKindMask is returned by getNextToken. specialTokenMask has only bit 1, so kind 1, the
     * space from moveStartState, is kept as a special token. Kinds in neither mask, such as 2 and
     * 4, are dropped.
     */
    static final long[] tokenKindMask = {
     8321498625L,
    };
    static final long[] unusedMask = {
     62L,
    };
    static final long[] specialTokenMask = {
     2L,
    };
    protected SimpleCharStream input;
    /**
     * Per-state generation stamps that stop addState from pushing a state twice for one character,
     * one entry for each state number 0 to 105.
     */
    private final int[] stateSeen = new int[106];
    /**
     * Two halves of 106 entries, swapped by runNfa after each character.
     */
    private final int[] stateStack = new int[212];
    protected char curChar;
    /**
     * stateSeen and generation both start at 0, and runNfa increments generation to 1 before first
     * use, so the zero stamps never match.
     */
    public FormulaTokenManager(final SimpleCharStream stream){
      input = stream;
    }
    public FormulaTokenManager(final SimpleCharStream stream, final int lexState){
      this(stream);
      SwitchTo(lexState);
    }
    /**
     * Prepares for a new stream; resetStateSeen rewinds generation and clears every stamp
     * together.
     */
    public void ReInit(final SimpleCharStream stream)
    {
      stackTop = 0;
      matchedPos = 0;
      lexState = defaultLexState;
      input = stream;
      resetStateSeen();
    }
    /**
     * Every stamp becomes Integer.MIN_VALUE, one below the new generation -Integer.MAX_VALUE.
     * runNfa increments generation before use, so no cleared stamp equals a live generation.
     */
    private void resetStateSeen() {
      generation = -Integer.MAX_VALUE;
      int i = 106;
      while (i-- > 0)
         stateSeen[i] =  Integer.MIN_VALUE;
    }
    public void ReInit(final SimpleCharStream stream, final int lexState)
    {
      ReInit(stream);
      SwitchTo(lexState);
    }
    /**
     * Only state 0 is valid; any other value throws TokenMgrError with code 2 and leaves lexState
     * unchanged.
     */
    public void SwitchTo(final int lexState)
    {
      if (lexState >= 1 || lexState < 0)
         throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.",
                              2);
      else
         this.lexState = lexState;
    }

  /**
   * Uses the fixed image when the kind has one and the stream's current image otherwise, then
   * copies begin and end positions from the stream.
   */
  protected Token createToken() {
    final String im = jjstrLiteralImages[matchedKind];
    final String curTokenImage = (im == null) ? input.GetImage() : im;
    final int beginLine = input.getBeginLine();
    final int beginColumn = input.getBeginColumn();
    final int endLine = input.getEndLine();
    final int endColumn = input.getEndColumn();
    final Token t = Token.newToken(matchedKind, curTokenImage);

    t.beginLine = beginLine;
    t.endLine = endLine;
    t.beginColumn = beginColumn;
    t.endColumn = endColumn;

    return t;
  }

    int lexState = 0;
    int defaultLexState = 0;
    /**
     * Next free slot in stateStack while runNfa runs.
     */
    int stackTop;
    int generation;
    /**
     * matchedPos and matchedKind describe the last accepted match of the current token.
     */
    int matchedPos;
    int matchedKind;
    /**
     * Returns the next kind selected by tokenKindMask, with any special tokens read before it
     * linked through specialToken. At end of input it returns a kind 0 token; when no kind matches
     * at all it throws TokenMgrError.
     */
    public Token getNextToken()
    {
      Token specialToken = null;
      int curPos = 0;

      EOFLoop :
      while (true)
      {   try   { curChar = input.BeginToken();  }
          catch(IOException e) {  matchedKind = 0;  Token matchedToken = createToken();
            matchedToken.specialToken = specialToken;
            return matchedToken;
          }try   {input.backup(0);while (curChar <= 10 && (0x600L & (1L << curChar)) != 0L)
              curChar = input.BeginToken();}catch (IOException e1) { continue EOFLoop;}
          // By this point characters with codes 9 and 10 (the bits of 0x600) have been skipped. If
          // input ended while skipping, the loop went back to BeginToken. Integer.MAX_VALUE here
          // means no match yet; if it survives, the error path below runs.
          matchedKind = Integer.MAX_VALUE;
          matchedPos = 0;
          curPos = moveStartState();
          if (matchedKind != Integer.MAX_VALUE)
          {
            // Un-reads the characters consumed past the match; curPos 2 with matchedPos 0 backs up
            // 1.
            if (matchedPos + 1 < curPos)
              input.backup(curPos - matchedPos - 1);
            if ((tokenKindMask[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L)
            {
              final Token matchedToken  = createToken();
              matchedToken.specialToken = specialToken;
              return matchedToken;
            }
            else if ((specialTokenMask[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L)
            {
              final Token matchedToken = createToken();
              // Each new special token points back to the previous one through specialToken, and
              // the previous one points forward through next. specialToken always holds the
              // latest, which the returned token receives.
              if (specialToken == null)
                specialToken = matchedToken;
              else
              {
                matchedToken.specialToken = specialToken;
                specialToken = (specialToken.next = matchedToken);
              }
            }
            // Special and dropped kinds both move on to match another token.
            continue EOFLoop;
          }
          break;
      }
      // No kind matched, so the error position starts at the end of the current image.
      int error_line = input.getEndLine();
      int error_column = input.getEndColumn();
      String error_after = null;
      boolean EOFSeen = false;
      // Probes one character ahead to learn whether input has ended.
      try {input.readChar(); input.backup(1);}
      catch (IOException e1) {
        EOFSeen = true;
        error_after = curPos <= 1 ? "" : input.GetImage();
        // At end of input the reported position moves past the last character: to column 0 of the
        // next line after '\n' or '\r', otherwise one column right.
        if (curChar == '\n' || curChar == '\r') {
          error_line++;
          error_column = 0;
        }
        else
          error_column++;
      }
      if (!EOFSeen) {
        input.backup(1);
        // error_after is empty when at most one character was consumed.
        error_after = curPos <= 1 ? "" : input.GetImage();
      }
      // The final argument is 0 here, whereas SwitchTo passes 2.
      throw new TokenMgrError(EOFSeen, lexState, error_line, error_column, error_after, curChar, 0);
    }
  /**
   * Pushes a state for the next character unless this generation already stamped it.
   */
  private void addState(int state) {
    if (stateSeen[state] != generation) {
      stateStack[stackTop++] = state;
      stateSeen[state] = generation;
    }
  }
  /**
   * Pushes nextStates[start] through nextStates[end] inclusive, without the duplicate check.
   */
  private void addStateRange(int start, final int end) {
    do stateStack[stackTop++] = nextStates[start]; while (start++ != end);
  }
  private void addStatePair(final int state1, final int state2) {
    addState(state1);
    addState(state2);
  }
  /**
   * Like addStateRange, but each state goes through addState, so duplicates for this character are
   * skipped.
   */
  private void addStateRangeChecked(int start, final int end) {
    do addState(nextStates[start]); while (start++ != end);
  }
}
