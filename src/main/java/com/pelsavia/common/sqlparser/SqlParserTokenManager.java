/*
 * Splits a character stream into tokens, each labelled with a numeric kind. getNextToken marks
 * where a token starts and calls matchFirstChar. matchFirstChar and the matchNthChar methods after
 * it read one character at a time, narrow a bitmask of candidate literal kinds, and store the
 * longest literal match so far in matchedKind and matchedPos. When that chain ends, it passes the
 * index of the last character read to moveNfa. moveNfa rewinds to the token start, runs a
 * state-set automaton over the same characters, and keeps the longer of the two matches, with the
 * lower kind winning ties. getNextToken then backs the stream up to just after the winning match
 * and either builds a Token, drops the kind and scans again, or throws TokenMgrError.
 */
package com.pelsavia.common.sqlparser;

import com.pelsavia.common.formulaparser.TokenMgrError;

import java.io.PrintStream;

/** Token Manager. */
public class SqlParserTokenManager implements FilterConstants
{
  /**
   * Handles the first character of a token. A one-character kind is stored at position 0 before
   * moveNfa runs. A character that may begin a longer literal passes a mask in which bit k means
   * kind k is still possible. For example, '<' stores kind 38 and passes 18141941858304L, which is
   * 2^39 + 2^44, so only kinds 39 and 44 can follow. Letters match in either case. '!' stores no
   * kind, so it counts only if a second character completes it.
   */
  private int matchFirstChar() {
    switch(curChar) {
      case '\n':
        matchedKind = 2;
        return moveNfa(0, 0);
      case '\r':
        matchedKind = 3;
        return moveNfa(0, 0);
      case '\t':
        matchedKind = 4;
        return moveNfa(0, 0);
      case ' ':
        matchedKind = 1;
        return moveNfa(0, 0);
      case '<':
        matchedKind = 38;
        return matchSecondChar(18141941858304L);
      case '>':
        matchedKind = 40;
        return matchSecondChar(2199023255552L);
      case '!':
        return matchSecondChar(8796093022208L);
      case '(':
        matchedKind = 45;
        return moveNfa(0, 0);
      case ')':
        matchedKind = 46;
        return moveNfa(0, 0);
      case '*':
        matchedKind = 47;
        return moveNfa(0, 0);
      case '/':
        matchedKind = 48;
        return moveNfa(0, 0);
      case '=':
        matchedKind = 42;
        return moveNfa(0, 0);
      case '+':
        matchedKind = 49;
        return moveNfa(0, 0);
      case '-':
        matchedKind = 50;
        return moveNfa(0, 0);
      case ',':
        matchedKind = 52;
        return moveNfa(0, 0);
      case '.':
        matchedKind = 36;
        return moveNfa(0, 0);
      case ';':
        matchedKind = 35;
        return moveNfa(0, 0);
      case '?':
        matchedKind = 51;
        return moveNfa(0, 0);
      case '~':
        matchedKind = 37;
        return moveNfa(0, 0);
      case 'a':
      case 'A':
        return matchSecondChar(96L);
      case 'b':
      case 'B':
        return matchSecondChar(384L);
      case 'c':
      case 'C':
        return matchSecondChar(4194304L);
      case 'd':
      case 'D':
        return matchSecondChar(33554944L);
      case 'i':
      case 'I':
        return matchSecondChar(3072L);
      case 'l':
      case 'L':
        return matchSecondChar(4096L);
      case 'm':
      case 'M':
        return matchSecondChar(24576L);
      case 'n':
      case 'N':
        return matchSecondChar(98304L);
      case 'o':
      case 'O':
        return matchSecondChar(393216L);
      case 's':
      case 'S':
        return matchSecondChar(524288L);
      case 't':
      case 'T':
        return matchSecondChar(25165824L);
      case 'u':
      case 'U':
        return matchSecondChar(1048576L);
      case 'w':
      case 'W':
        return matchSecondChar(2097152L);
      default:
        return moveNfa(0, 0);
    }
  }

  /**
   * Reads the second character and checks it against the candidate bits in active. A hit stores
   * that kind with matchedPos 1. For "<=", the '=' case finds bit 39 (0x8000000000L) set and
   * stores kind 39. The else-if chain picks at most one of kinds 39, 41 and 43; each
   * first-character mask carries only one of those bits anyway. If the read fails, only one
   * character has been consumed, so moveNfa gets position 0.
   */
  private int matchSecondChar(long active) {
    try {
      curChar = inputStream.readChar();
    } catch(java.io.IOException e) {
      return moveNfa(0, 0);
    }
    switch(curChar) {
      case '>':
        if ((active & 0x100000000000L) != 0L) {
          matchedKind = 44;
          matchedPos = 1;
        }
        break;
      case '=':
        if ((active & 0x8000000000L) != 0L) {
          matchedKind = 39;
          matchedPos = 1;
        }
        else if ((active & 0x20000000000L) != 0L) {
          matchedKind = 41;
          matchedPos = 1;
        }
        else if ((active & 0x80000000000L) != 0L) {
          matchedKind = 43;
          matchedPos = 1;
        }
        break;
      case 'y':
      case 'Y':
        if ((active & 0x100L) != 0L) {
          matchedKind = 8;
          matchedPos = 1;
        }
        break;
      case 'n':
      case 'N':
        if ((active & 0x400L) != 0L) {
          matchedKind = 10;
          matchedPos = 1;
        }
        // The kind is stored before the scan goes deeper. If longer candidates fail later, this
        // shorter match stands, because deeper steps overwrite matchedKind only on a further hit.
        return matchThirdChar(active, 32L);
      case 's':
      case 'S':
        if ((active & 0x800L) != 0L) {
          matchedKind = 11;
          matchedPos = 1;
        }
        return matchThirdChar(active, 64L);
      case 'r':
      case 'R':
        if ((active & 0x20000L) != 0L) {
          matchedKind = 17;
          matchedPos = 1;
        }
        return matchThirdChar(active, 262144L);
      case 'o':
      case 'O':
        return matchThirdChar(active, 29392896L);
      case 'e':
      case 'E':
        return matchThirdChar(active, 640L);
      case 'p':
      case 'P':
        return matchThirdChar(active, 1048576L);
      case 'h':
      case 'H':
        return matchThirdChar(active, 2097152L);
      case 'a':
      case 'A':
        return matchThirdChar(active, 8192L);
      case 'u':
      case 'U':
        return matchThirdChar(active, 589824L);
      case 'i':
      case 'I':
        return matchThirdChar(active, 20480L);
      case 'b':
      case 'B':
        return matchThirdChar(active, 33554432L);
      default :
        break;
   }
   // No candidate continues with this character. Index 1 is the last character read, so moveNfa
   // rewinds two characters.
   return moveNfa(0, 1);
}
/**
 * Each deeper matcher first keeps only the incoming candidates (old0) that can continue through
 * the character just seen. If none remain, it stops without reading, so no extra character is
 * consumed. Worked input AND: 'A' passes 96L (bits 5 and 6), 'N' narrows this to 96 & 32 = 32, and
 * 'D' finds bit 5 here, storing kind 5 at position 2. The fourth step gets 32 & 262144 = 0 and
 * calls moveNfa(0, 2).
 */
private int matchThirdChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 1);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      // A failed read means input ended after three characters, so index 2 is the last one read.
      return moveNfa(0, 1);
   }
   switch(curChar) {
      case 't':
      case 'T':
         if ((active & 0x8000L) != 0L) {
            matchedKind = 15;
            matchedPos = 2;
         }
         return matchFourthChar(active, 128L);
      case 'u':
      case 'U':
         return matchFourthChar(active, 4194304L);
      case 'n':
      case 'N':
         if ((active & 0x4000L) != 0L) {
            matchedKind = 14;
            matchedPos = 2;
         }
         break;
      case 'l':
      case 'L':
         return matchFourthChar(active, 65536L);
      case 'e':
      case 'E':
         return matchFourthChar(active, 2097152L);
      case 'c':
      case 'C':
         if ((active & 0x40L) != 0L) {
            matchedKind = 6;
            matchedPos = 2;
         }
         break;
      case 'k':
      case 'K':
         return matchFourthChar(active, 4096L);
      case 'd':
      case 'D':
         if ((active & 0x20L) != 0L) {
            matchedKind = 5;
            matchedPos = 2;
         }
         return matchFourthChar(active, 262144L);
      case 'x':
      case 'X':
         if ((active & 0x2000L) != 0L) {
            matchedKind = 13;
            matchedPos = 2;
         }
         break;
      case 'p':
      case 'P':
         return matchFourthChar(active, 1048576L);
      case 'm':
      case 'M':
         if ((active & 0x80000L) != 0L) {
            matchedKind = 19;
            matchedPos = 2;
         }
         break;
      case 's':
      case 'S':
         return matchFourthChar(active, 512L);
      case '_':
         // 58720256L is 2^23 + 2^24 + 2^25, so three candidates stay alive after '_'. The fourth
         // character separates them: 'c' keeps bit 23, 'd' keeps bit 25 and 'n' keeps bit 24.
         return matchFourthChar(active, 58720256L);
      default :
         break;
   }
   return moveNfa(0, 2);
}
/**
 * Same pattern one character deeper. A hit sets matchedPos 3, and the masks passed on keep only
 * kinds that end at index 4 or later.
 */
private int matchFourthChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 2);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 2);
   }
   switch(curChar) {
      case 'e':
      case 'E':
         if ((active & 0x1000L) != 0L) {
            matchedKind = 12;
            matchedPos = 3;
         }
         return matchFifthChar(active, 1310720L);
      case 'c':
      case 'C':
         if ((active & 0x200L) != 0L) {
            matchedKind = 9;
            matchedPos = 3;
         }
         return matchFifthChar(active, 8388608L);
      case 'd':
      case 'D':
         return matchFifthChar(active, 33554432L);
      case 'w':
      case 'W':
         return matchFifthChar(active, 128L);
      case 'l':
      case 'L':
         if ((active & 0x10000L) != 0L) {
            matchedKind = 16;
            matchedPos = 3;
         }
         break;
      case 'r':
      case 'R':
         return matchFifthChar(active, 2097152L);
      case 'n':
      case 'N':
         return matchFifthChar(active, 20971520L);
      default :
         break;
   }
   return moveNfa(0, 3);
}
/**
 * On 'r', either kind 18 or kind 20 can end at index 4. Their bits come in through different first
 * letters: 393216L from 'o' holds bit 18, and 1048576L from 'u' holds bit 20. So at most one of
 * them is set when this branch runs.
 */
private int matchFifthChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 3);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 3);
   }
   switch(curChar) {
      case 'e':
      case 'E':
         if ((active & 0x200000L) != 0L) {
            matchedKind = 21;
            matchedPos = 4;
         }
         return matchSixthChar(active, 128L);
      case 'a':
      case 'A':
         return matchSixthChar(active, 33554432L);
      case 't':
      case 'T':
         if ((active & 0x400000L) != 0L) {
            matchedKind = 22;
            matchedPos = 4;
         }
         break;
      case 'h':
      case 'H':
         return matchSixthChar(active, 8388608L);
      case 'u':
      case 'U':
         return matchSixthChar(active, 16777216L);
      case 'r':
      case 'R':
         if ((active & 0x40000L) != 0L) {
            matchedKind = 18;
            matchedPos = 4;
         }
         else if ((active & 0x100000L) != 0L) {
            matchedKind = 20;
            matchedPos = 4;
         }
         break;
      default :
         break;
   }
   return moveNfa(0, 4);
}
/**
 * No kind ends at six characters. Each branch only narrows the candidates to a single bit for the
 * seventh character.
 */
private int matchSixthChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 4);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 4);
   }
   switch(curChar) {
      case 't':
      case 'T':
         return matchSeventhChar(active, 33554432L);
      case 'e':
      case 'E':
         return matchSeventhChar(active, 128L);
      case 'm':
      case 'M':
         return matchSeventhChar(active, 16777216L);
      case 'a':
      case 'A':
         return matchSeventhChar(active, 8388608L);
      default :
         break;
   }
   return moveNfa(0, 5);
}
/**
 * Kinds 23, 25 and 7 end here at index 6. Only bit 24 (16777216L) goes on, through two more
 * single-character steps, to kind 24 at index 8.
 */
private int matchSeventhChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 5);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 5);
   }
   switch(curChar) {
      case 'r':
      case 'R':
         if ((active & 0x800000L) != 0L) {
            matchedKind = 23;
            matchedPos = 6;
         }
         break;
      case 'e':
      case 'E':
         if ((active & 0x2000000L) != 0L) {
            matchedKind = 25;
            matchedPos = 6;
         }
         break;
      case 'n':
      case 'N':
         if ((active & 0x80L) != 0L) {
            matchedKind = 7;
            matchedPos = 6;
         }
         break;
      case 'b':
      case 'B':
         return matchEighthChar(active, 16777216L);
      default :
         break;
   }
   return moveNfa(0, 6);
}
/**
 * Reads the eighth character. Only 'e' keeps bit 24 alive; anything else stops at index 7.
 */
private int matchEighthChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 6);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 6);
   }
   switch(curChar) {
      case 'e':
      case 'E':
         return matchNinthChar(active, 16777216L);
      default :
         break;
   }
   return moveNfa(0, 7);
}
/**
 * Last literal step. 'r' completes kind 24 at index 8, the longest literal this chain can store.
 */
private int matchNinthChar(long old0, long active) {
   if (((active &= old0)) == 0L)
      return moveNfa(0, 7);
   try {
      curChar = inputStream.readChar();
   } catch(java.io.IOException e) {
      return moveNfa(0, 7);
   }
   switch(curChar) {
      case 'r':
      case 'R':
         if ((active & 0x1000000L) != 0L) {
            matchedKind = 24;
            matchedPos = 8;
         }
         break;
      default :
         break;
   }
   // Every path, with or without a hit, ends in moveNfa with the index of the last character read.
   // moveNfa needs that index to rewind to the token start.
   return moveNfa(0, 8);
}

/** Debug output. */
  public PrintStream debugStream = System.out;
/**
 * Four 64-bit words cover 256 bit positions. jjCanMove_0 picks a word with value >> 6 and a bit
 * with value & 077.
 */
static final long[] jjbitVec0 = {
   0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
};
static final long[] jjbitVec2 = {
   0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};

// Runs the NFA and keeps whichever of the literal match and the NFA match is longer.
private int moveNfa(int startState, int curPos)
{
   // Saves the literal result, because NFA acceptances overwrite matchedKind and matchedPos as
   // they are found. The saved pair is put back below if the literal match is longer.
   int strKind = matchedKind;
   int strPos = matchedPos;
   int seenUpto;
   // curPos is a zero-based index, so curPos + 1 characters have been read. Backing up that many
   // and reading again puts curChar back on the token's first character; for example, moveNfa(0,
   // 2) backs up 3. seenUpto keeps that count so the stream position can be restored later.
   inputStream.backup(seenUpto = curPos + 1);
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) { throw new Error("Internal Error"); }
   curPos = 0;
   int startsAt = 0;
   // New states are written into the upper half of jjstateSet (indices 104 to 207). The current
   // set, here only the start state at index 0, is read from the lower half. i counts down from
   // the top of the current set to startsAt.
   jjnewStateCnt = 104;
   int i = 1;
   jjstateSet[0] = startState;
   // 0x7fffffff means no accepting state for the current character. Each accepting state may only
   // lower kind, so the smallest kind number wins at a given length.
   int kind = 0x7fffffff;
   for (;;)
   {
      // jjround stamps the states added for this character so that jjCheckNAdd skips duplicates.
      // Before the counter reaches Integer.MAX_VALUE, ReInitRounds restarts it at a value that no
      // stored stamp equals.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Characters below 64 are tested as bit curChar of a 64-bit mask; character 39, for example,
      // gives l = 1L << 39.
      if (curChar < 64)
      {
         long l = 1L << curChar;
         do
         {
            switch(jjstateSet[--i])
            {
               // Start state. A mask hit accepts kind 26 at once and adds jjnextStates[0..6],
               // which are 89, 90, 91, 96, 97, 100 and 101. Otherwise character 39 adds 6, 8 and
               // 10, and character 46 adds state 1.
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 26)
                        kind = 26;
                     { jjCheckNAddStates(0, 6); }
                  }
                  else if (curChar == 39)
                  { jjCheckNAddStates(7, 9); }
                  else if (curChar == 46)
                  { jjCheckNAdd(1); }
                  break;
               // Reached from the start state on character 46 and re-added by itself. It accepts
               // kind 27 and adds state 2, whose test in the 64 to 127 branch adds states 3 and 4.
               case 1:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAddTwoStates(1, 2); }
                  break;
               case 3:
                  if ((0x280000000000L & l) != 0L)
                     { jjCheckNAdd(4); }
                  break;
               case 4:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAdd(4); }
                  break;
               // States 6, 8 and 10 are added together. State 6 keeps re-adding all three for
               // every character its mask allows. When a closing 39 arrives, state 10 accepts kind
               // 29 and state 8 pushes state 7. If the next character is 39 again, state 7 adds 8,
               // 9 and 10, so the token grows and a later 39 can close it again.
               case 5:
                  if (curChar == 39)
                     { jjCheckNAddStates(7, 9); }
                  break;
               case 6:
                  if ((0xffffff7fffffffffL & l) != 0L)
                     { jjCheckNAddStates(7, 9); }
                  break;
               case 7:
                  if (curChar == 39)
                     { jjCheckNAddStates(10, 12); }
                  break;
               case 8:
                  if (curChar == 39)
                     { jjstateSet[jjnewStateCnt++] = 7; }
                  break;
               case 9:
                  if ((0xffffff7fffffffffL & l) != 0L)
                     { jjCheckNAddStates(10, 12); }
                  break;
               case 10:
                  if (curChar == 39 && kind > 29)
                     kind = 29;
                  break;
               // Reached with state 11 from the start state. It loops on its own mask, accepting
               // kind 30 at each step.
               case 12:
                  if ((0x3ff000800000000L & l) == 0L)
                     break;
                  if (kind > 30)
                     kind = 30;
                  { jjstateSet[jjnewStateCnt++] = 12; }
                  break;
               case 15:
                  if (curChar == 36)
                     { jjCheckNAdd(16); }
                  break;
               case 16:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 33)
                     kind = 33;
                  { jjCheckNAdd(16); }
                  break;
               case 19:
                  if (curChar == 36 && kind > 34)
                     kind = 34;
                  break;
               case 71:
                  if (curChar == 36)
                     { jjCheckNAdd(72); }
                  break;
               case 72:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 33)
                     kind = 33;
                  { jjCheckNAdd(72); }
                  break;
               case 78:
                  if (curChar == 36)
                     { jjCheckNAdd(79); }
                  break;
               case 79:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 33)
                     kind = 33;
                  { jjCheckNAdd(79); }
                  break;
               case 88:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 26)
                     kind = 26;
                  { jjCheckNAddStates(0, 6); }
                  break;
               // States 89 to 103 are the paths the start state opens on a mask hit. 89 loops with
               // kind 26. 90 loops and then needs character 46 at 91 before 92 accepts kind 27.
               // 94, 98 and 102 each take one optional mask character before 95, 99 or 103, which
               // loop accepting kind 27.
               case 89:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 26)
                     kind = 26;
                  { jjCheckNAdd(89); }
                  break;
               case 90:
                  if ((0x3ff000000000000L & l) != 0L)
                     { jjCheckNAddTwoStates(90, 91); }
                  break;
               case 91:
                  if (curChar == 46)
                     { jjCheckNAdd(92); }
                  break;
               case 92:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAddTwoStates(92, 93); }
                  break;
               case 94:
                  if ((0x280000000000L & l) != 0L)
                     { jjCheckNAdd(95); }
                  break;
               case 95:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAdd(95); }
                  break;
               case 96:
                  if ((0x3ff000000000000L & l) != 0L)
                     { jjCheckNAddTwoStates(96, 97); }
                  break;
               case 98:
                  if ((0x280000000000L & l) != 0L)
                     { jjCheckNAdd(99); }
                  break;
               case 99:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAdd(99); }
                  break;
               case 100:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAddTwoStates(100, 101); }
                  break;
               case 102:
                  if ((0x280000000000L & l) != 0L)
                     { jjCheckNAdd(103); }
                  break;
               case 103:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 27)
                     kind = 27;
                  { jjCheckNAdd(103); }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         // Characters 64 to 127 use bit curChar - 64, which is curChar & 077, so this range has
         // its own masks; character 65 tests bit 1.
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 0:
                  if ((0x7fffffe07fffffeL & l) != 0L)
                  {
                     if (kind > 30)
                        kind = 30;
                     { jjCheckNAddTwoStates(11, 12); }
                  }
                  // This test runs whatever the letter test above decided. One character can
                  // therefore both start kind 30 and open a chain of fixed characters.
                  if (curChar == 67)
                     { jjAddStates(13, 14); }
                  else if (curChar == 82)
                     { jjAddStates(15, 16); }
                  else if (curChar == 80)
                     jjstateSet[jjnewStateCnt++] = 45;
                  else if (curChar == 65)
                     jjstateSet[jjnewStateCnt++] = 32;
                  else if (curChar == 85)
                     jjstateSet[jjnewStateCnt++] = 17;
                  break;
               case 2:
                  if ((0x2000000020L & l) != 0L)
                     { jjAddStates(17, 18); }
                  break;
               case 6:
                  { jjCheckNAddStates(7, 9); }
                  break;
               case 9:
                  { jjCheckNAddStates(10, 12); }
                  break;
               case 11:
                  if ((0x7fffffe07fffffeL & l) == 0L)
                     break;
                  if (kind > 30)
                     kind = 30;
                  { jjCheckNAddTwoStates(11, 12); }
                  break;
               case 12:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 30)
                     kind = 30;
                  { jjCheckNAdd(12); }
                  break;
               // State 17 leads to 13, and 13 to 14. State 14 repeats on its mask and also adds
               // 15. State 15 needs character 36 to reach state 16, which loops with kind 33.
               case 13:
                  if (curChar == 70)
                     { jjCheckNAdd(14); }
                  break;
               case 14:
                  if ((0x7fffffe07fffffeL & l) != 0L)
                     { jjCheckNAddTwoStates(14, 15); }
                  break;
               case 17:
                  if (curChar == 68)
                     { jjstateSet[jjnewStateCnt++] = 13; }
                  break;
               case 18:
                  if (curChar == 85)
                     { jjstateSet[jjnewStateCnt++] = 17; }
                  break;
               // States 32 down to 20, and 45 down to 34, each accept one exact character and push
               // the state numbered one lower. Both chains end by adding state 19, which accepts
               // kind 34 only on character 36.
               case 20:
                  if (curChar == 100)
                     { jjCheckNAdd(19); }
                  break;
               case 21:
                  if (curChar == 73)
                     { jjstateSet[jjnewStateCnt++] = 20; }
                  break;
               case 22:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 21; }
                  break;
               case 23:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 22; }
                  break;
               case 24:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 23; }
                  break;
               case 25:
                  if (curChar == 67)
                     { jjstateSet[jjnewStateCnt++] = 24; }
                  break;
               case 26:
                  if (curChar == 121)
                     { jjstateSet[jjnewStateCnt++] = 25; }
                  break;
               case 27:
                  if (curChar == 116)
                     { jjstateSet[jjnewStateCnt++] = 26; }
                  break;
               case 28:
                  if (curChar == 105)
                     { jjstateSet[jjnewStateCnt++] = 27; }
                  break;
               case 29:
                  if (curChar == 118)
                     { jjstateSet[jjnewStateCnt++] = 28; }
                  break;
               case 30:
                  if (curChar == 105)
                     { jjstateSet[jjnewStateCnt++] = 29; }
                  break;
               case 31:
                  if (curChar == 116)
                     { jjstateSet[jjnewStateCnt++] = 30; }
                  break;
               case 32:
                  if (curChar == 99)
                     { jjstateSet[jjnewStateCnt++] = 31; }
                  break;
               case 33:
                  if (curChar == 65)
                     { jjstateSet[jjnewStateCnt++] = 32; }
                  break;
               case 34:
                  if (curChar == 100)
                     { jjCheckNAdd(19); }
                  break;
               case 35:
                  if (curChar == 73)
                     { jjstateSet[jjnewStateCnt++] = 34; }
                  break;
               case 36:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 35; }
                  break;
               case 37:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 36; }
                  break;
               case 38:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 37; }
                  break;
               case 39:
                  if (curChar == 67)
                     { jjstateSet[jjnewStateCnt++] = 38; }
                  break;
               case 40:
                  if (curChar == 116)
                     { jjstateSet[jjnewStateCnt++] = 39; }
                  break;
               case 41:
                  if (curChar == 99)
                     { jjstateSet[jjnewStateCnt++] = 40; }
                  break;
               case 42:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 41; }
                  break;
               case 43:
                  if (curChar == 106)
                     { jjstateSet[jjnewStateCnt++] = 42; }
                  break;
               case 44:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 43; }
                  break;
               case 45:
                  if (curChar == 114)
                     { jjstateSet[jjnewStateCnt++] = 44; }
                  break;
               case 46:
                  if (curChar == 80)
                     { jjstateSet[jjnewStateCnt++] = 45; }
                  break;
               case 47:
                  if (curChar == 82)
                     { jjAddStates(15, 16); }
                  break;
               // The start state opens these two chains through jjnextStates[15..16], which are 60
               // and 69. 60 runs down to 48 and 69 down to 61, and both end at state 19 with kind
               // 34.
               case 48:
                  if (curChar == 100)
                     { jjCheckNAdd(19); }
                  break;
               case 49:
                  if (curChar == 73)
                     { jjstateSet[jjnewStateCnt++] = 48; }
                  break;
               case 50:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 49; }
                  break;
               case 51:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 50; }
                  break;
               case 52:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 51; }
                  break;
               case 53:
                  if (curChar == 67)
                     { jjstateSet[jjnewStateCnt++] = 52; }
                  break;
               case 54:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 53; }
                  break;
               case 55:
                  if (curChar == 99)
                     { jjstateSet[jjnewStateCnt++] = 54; }
                  break;
               case 56:
                  if (curChar == 114)
                     { jjstateSet[jjnewStateCnt++] = 55; }
                  break;
               case 57:
                  if (curChar == 117)
                     { jjstateSet[jjnewStateCnt++] = 56; }
                  break;
               case 58:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 57; }
                  break;
               case 59:
                  if (curChar == 115)
                     { jjstateSet[jjnewStateCnt++] = 58; }
                  break;
               case 60:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 59; }
                  break;
               case 61:
                  if (curChar == 100)
                     { jjCheckNAdd(19); }
                  break;
               case 62:
                  if (curChar == 73)
                     { jjstateSet[jjnewStateCnt++] = 61; }
                  break;
               case 63:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 62; }
                  break;
               case 64:
                  if (curChar == 99)
                     { jjstateSet[jjnewStateCnt++] = 63; }
                  break;
               case 65:
                  if (curChar == 114)
                     { jjstateSet[jjnewStateCnt++] = 64; }
                  break;
               case 66:
                  if (curChar == 117)
                     { jjstateSet[jjnewStateCnt++] = 65; }
                  break;
               case 67:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 66; }
                  break;
               case 68:
                  if (curChar == 115)
                     { jjstateSet[jjnewStateCnt++] = 67; }
                  break;
               case 69:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 68; }
                  break;
               case 70:
                  if (curChar == 67)
                     { jjAddStates(13, 14); }
                  break;
               // jjnextStates[13..14] opens two chains: 77 down to 73, and 87 down to 80. They end
               // in states 71 and 78, which need character 36 in the first branch and then loop in
               // 72 or 79 with kind 33.
               case 73:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 71; }
                  break;
               case 74:
                  if (curChar == 73)
                     { jjstateSet[jjnewStateCnt++] = 73; }
                  break;
               case 75:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 74; }
                  break;
               case 76:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 75; }
                  break;
               case 77:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 76; }
                  break;
               case 80:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 78; }
                  break;
               case 81:
                  if (curChar == 117)
                     { jjstateSet[jjnewStateCnt++] = 80; }
                  break;
               case 82:
                  if (curChar == 108)
                     { jjstateSet[jjnewStateCnt++] = 81; }
                  break;
               case 83:
                  if (curChar == 97)
                     { jjstateSet[jjnewStateCnt++] = 82; }
                  break;
               case 84:
                  if (curChar == 86)
                     { jjstateSet[jjnewStateCnt++] = 83; }
                  break;
               case 85:
                  if (curChar == 101)
                     { jjstateSet[jjnewStateCnt++] = 84; }
                  break;
               case 86:
                  if (curChar == 100)
                     { jjstateSet[jjnewStateCnt++] = 85; }
                  break;
               case 87:
                  if (curChar == 111)
                     { jjstateSet[jjnewStateCnt++] = 86; }
                  break;
               // These states pass to the pairs from jjnextStates[19..24]: (94, 95), (98, 99) and
               // (102, 103).
               case 93:
                  if ((0x2000000020L & l) != 0L)
                     { jjAddStates(19, 20); }
                  break;
               case 97:
                  if ((0x2000000020L & l) != 0L)
                     { jjAddStates(21, 22); }
                  break;
               case 101:
                  if ((0x2000000020L & l) != 0L)
                     { jjAddStates(23, 24); }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Above 127, the high byte picks a word (i1) and a bit (l1), and the low byte picks a
         // word (i2) and a bit (l2); jjCanMove_0 decides which pair to test. Only states 6 and 9
         // can move on such characters.
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 6:
                  if (jjCanMove_0(hiByte, i1, i2, l1, l2))
                     { jjCheckNAddStates(7, 9); }
                  break;
               case 9:
                  if (jjCanMove_0(hiByte, i1, i2, l1, l2))
                     { jjCheckNAddStates(10, 12); }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // Stores an acceptance at this position. Positions only grow, so the last one stored is the
      // longest NFA match. kind is reset so the next character starts with no acceptance.
      if (kind != 0x7fffffff)
      {
         matchedKind = kind;
         matchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps the halves. In round one, states are written from 104 up to, say, 106; then i = 106,
      // jjnewStateCnt = 0 and startsAt = 104. Since 106 != 104, the loop goes on. It stops only
      // when no new state was added, that is, when i equals startsAt.
      if ((i = jjnewStateCnt) == (startsAt = 104 - (jjnewStateCnt = startsAt)))
         break;
      // End of input ends the scan normally, and whatever was stored stands.
      try { curChar = inputStream.readChar(); }
      catch(java.io.IOException e) { break; }
   }
   // The NFA match is longer. The stream has read exactly curPos characters, and that count is
   // returned.
   if (matchedPos > strPos)
      return curPos;
   // Otherwise the literal scan may have read further than the NFA, when seenUpto is greater than
   // curPos. The loop reads the difference again so the stream stands at the farther point, and
   // that count is returned. For example, if the literal scan read 3 and the NFA stopped after 1,
   // two reads bring the stream back to 3.
   int toRet = Math.max(curPos, seenUpto);
   if (curPos < toRet)
      for (i = toRet - Math.min(curPos, seenUpto); i-- > 0; )
         try { curChar = inputStream.readChar(); }
         catch(java.io.IOException e) { throw new Error("Internal Error : Please send a bug report."); }
   // The literal match is put back when it is longer. At equal length the lower kind wins: literal
   // kind 5 and NFA kind 30 both ending at index 2 keep kind 5.
   if (matchedPos < strPos)
   {
      matchedKind = strKind;
      matchedPos = strPos;
   }
   else if (matchedPos == strPos && matchedKind > strKind)
      matchedKind = strKind;
   return toRet;
}
/**
 * Successor lists for jjAddStates and jjCheckNAddStates, addressed by inclusive index ranges; the
 * range 7 to 9 yields states 6, 8 and 10.
 */
static final int[] jjnextStates = {
   89, 90, 91, 96, 97, 100, 101, 6, 8, 10, 8, 9, 10, 77, 87, 60, 
   69, 3, 4, 94, 95, 98, 99, 102, 103, 
};
/**
 * For high byte 0, it tests the low-byte bit in jjbitVec2. For any other high byte, it tests only
 * the high-byte bit in jjbitVec0, so all characters that share such a high byte get the same
 * answer.
 */
private static final boolean jjCanMove_0(int hiByte, int i1, int i2, long l1, long l2)
{
   switch(hiByte)
   {
      case 0:
         return ((jjbitVec2[i2] & l2) != 0L);
      default :
         if ((jjbitVec0[i1] & l1) != 0L)
            return true;
         return false;
   }
}

/** Token literal values. */
public static final String[] jjstrLiteralImages = {
"", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
null, null, null, ";", ".", "~", "<", "<=", 
">", ">=", "=", "!=", "<>", "(", ")", "*", "/", "+", 
"-", "?", ",", };

/** Lexer state names. */
public static final String[] lexStateNames = {
   "DEFAULT",
};
/**
 * Bit k of word k >> 6 set means kind k is returned as a token. getNextToken drops kinds whose bit
 * is clear and scans again.
 */
static final long[] jjtoToken = {
   9007192543854561L, 
};
static final long[] jjtoSkip = {
   0x1eL, 
};
/**
 * Shared cursor. The literal matchers, moveNfa and getNextToken all read from and back up this
 * stream, and getNextToken's backup arithmetic depends on where moveNfa leaves it.
 */
protected SimpleCharStream inputStream;
/**
 * One stamp per NFA state. An entry equal to jjround means that state was already added for the
 * current character.
 */
private final int[] jjrounds = new int[104];
/**
 * Two halves of 104 slots: one holds the current state set, the other collects the next set, and
 * they swap after each character.
 */
private final int[] jjstateSet = new int[208];
protected char curChar;
/** Constructor. */
public SqlParserTokenManager(SimpleCharStream stream){
   // jjrounds starts all zero and jjround starts at 0, so the first round's stamp, 1, matches no
   // entry.
   inputStream = stream;
}

/** Reinitialise parser. */
public void ReInit(SimpleCharStream stream)
{
   // Resets the state tied to the old stream and clears the round stamps. matchedKind is left
   // alone because getNextToken sets it before each token.
   jjnewStateCnt = 0;
   matchedPos = 0;
   curLexState = defaultLexState;
   inputStream = stream;
   ReInitRounds();
}
private void ReInitRounds()
{
   int i;
   // Stamps restart just above Integer.MIN_VALUE, and every entry is set one below, so no state
   // looks as if it was already added.
   jjround = 0x80000001;
   for (i = 104; i-- > 0;)
      jjrounds[i] = 0x80000000;
}

protected Token createToken()
{
   // A kind with a fixed literal image takes it from jjstrLiteralImages. Null entries, which cover
   // every kind from 1 to 34, take the text actually read. Positions come from the stream's
   // current token bounds, so this must run only after the stream has been backed up to the
   // token's end.
   String im = jjstrLiteralImages[matchedKind];
   String curTokenImage = (im == null) ? inputStream.GetImage() : im;
   int beginLine = inputStream.getBeginLine();
   int beginColumn = inputStream.getBeginColumn();
   int endLine = inputStream.getEndLine();
   int endColumn = inputStream.getEndColumn();
   Token t = Token.newToken(matchedKind, curTokenImage);

   t.beginLine = beginLine;
   t.endLine = endLine;
   t.beginColumn = beginColumn;
   t.endColumn = endColumn;

   return t;
}

int curLexState = 0;
int defaultLexState = 0;
/**
 * Write index into jjstateSet for the next state set; moveNfa swaps it between 0 and 104.
 */
int jjnewStateCnt;
int jjround;
/**
 * Zero-based index of the last character of the best match so far.
 */
int matchedPos;
/**
 * Kind of the best match so far; 0x7fffffff means none yet.
 */
int matchedKind;

/** Get the next Token. */
public Token getNextToken()
{
  Token matchedToken;
  int curPos = 0;

  EOFLoop :
  for (;;)
  {
   try
   {
      // An IOException from BeginToken counts as end of input and yields a kind 0 token.
      curChar = inputStream.BeginToken();
   }
   catch(java.io.IOException e)
   {
      matchedKind = 0;
      matchedToken = createToken();
      return matchedToken;
   }

   matchedKind = 0x7fffffff;
   matchedPos = 0;
   curPos = matchFirstChar();
   if (matchedKind != 0x7fffffff)
   {
      // curPos characters have been read, but the match covers only matchedPos + 1. If moveNfa
      // returned 4 for a match ending at index 2, one character is pushed back.
      if (matchedPos + 1 < curPos)
         inputStream.backup(curPos - matchedPos - 1);
      if ((jjtoToken[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L)
      {
         matchedToken = createToken();
         return matchedToken;
      }
      else
      {
         // Dropped kinds produce no token; scanning starts over right after them.
         continue EOFLoop;
      }
   }
   int error_line = inputStream.getEndLine();
   int error_column = inputStream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   // Probes for more input. The read is undone at once, so only EOFSeen and the error position
   // depend on it.
   try { inputStream.readChar(); inputStream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      // For curPos of 1 or less, error_after is "" rather than the stream image.
      error_after = curPos <= 1 ? "" : inputStream.GetImage();
      // At end of input the error column points one past the last character, or to column 0 of the
      // next line when that character was a line break.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   if (!EOFSeen) {
      // The probe's read was already undone; this extra backup leaves the last character read out
      // of error_after.
      inputStream.backup(1);
      error_after = curPos <= 1 ? "" : inputStream.GetImage();
   }
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, 0);
 }
}

/**
 * Adds a state at most once per character, using the round stamp.
 */
private void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Adds jjnextStates[start] through jjnextStates[end] inclusive without the duplicate check, so
 * callers must pass ranges whose states cannot already be in the set.
 */
private void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
private void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}

/**
 * Same inclusive range as jjAddStates, but each state goes through jjCheckNAdd, so repeats within
 * a round are skipped.
 */
private void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}

}
