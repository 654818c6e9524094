/*
 * Buffers characters from a Reader for a token scanner and records the line and column of each
 * buffered character. The arrays form a ring: tokenBegin marks the start of the token in progress,
 * bufpos the last character handed out, available the end of the filled data, and maxNext how far
 * a refill may write. BeginToken starts a token and readChar advances; backup pushes characters
 * back, and readChar replays them. GetImage and the position getters read the span from tokenBegin
 * to bufpos.
 */
package com.pelsavia.common.sqlparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public
class SimpleCharStream
{
  public static final boolean staticFlag = false;
  int bufferSize;
  int maxNext;
  public int bufpos = -1;
  int tokenBegin;
  protected int bufferLine[];
  protected int bufferColumn[];

  protected int column = 0;
  protected int line = 1;

  /**
   * A line break takes effect on the character after it, so these flags remember whether the
   * previous character was a CR or an LF.
   */
  protected boolean prevCharIsCR = false;
  protected boolean prevCharIsLF = false;

  protected Reader inputReader;
  protected char[] buffer;
  protected int available = 0;

  /**
   * Counts characters pushed back by backup that readChar will return again straight from the
   * buffer.
   */
  protected int backupCount = 0;

  /**
   * Grows all three arrays by 2048 and moves the current token to index 0. With wrapAround the
   * token runs off the array end and resumes at 0. For bufferSize 4096, tokenBegin 4000 and bufpos
   * 50, slots 4000..4095 go to 0..95, slots 0..49 go to 96..145, and bufpos becomes 146.
   */
  protected void expandBuffer(boolean wrapAround)
  {
     char[] newBuffer = new char[bufferSize + 2048];
     int newLineBuffer[] = new int[bufferSize + 2048];
     int newColumnBuffer[] = new int[bufferSize + 2048];
     try
     {
        if (wrapAround)
        {
           System.arraycopy(buffer, tokenBegin, newBuffer, 0, bufferSize - tokenBegin);
           System.arraycopy(buffer, 0, newBuffer, bufferSize - tokenBegin, bufpos);
           buffer = newBuffer;
           System.arraycopy(bufferLine, tokenBegin, newLineBuffer, 0, bufferSize - tokenBegin);
           System.arraycopy(bufferLine, 0, newLineBuffer, bufferSize - tokenBegin, bufpos);
           bufferLine = newLineBuffer;
           System.arraycopy(bufferColumn, tokenBegin, newColumnBuffer, 0, bufferSize - tokenBegin);
           System.arraycopy(bufferColumn, 0, newColumnBuffer, bufferSize - tokenBegin, bufpos);
           bufferColumn = newColumnBuffer;
           available = (bufpos += (bufferSize - tokenBegin));
        }
        else
        {
           System.arraycopy(buffer, tokenBegin, newBuffer, 0, bufferSize - tokenBegin);
           buffer = newBuffer;
           System.arraycopy(bufferLine, tokenBegin, newLineBuffer, 0, bufferSize - tokenBegin);
           bufferLine = newLineBuffer;
           System.arraycopy(bufferColumn, tokenBegin, newColumnBuffer, 0, bufferSize - tokenBegin);
           bufferColumn = newColumnBuffer;
           available = (bufpos -= tokenBegin);
        }
     }
     catch (Throwable t)
     {
        throw new Error(t.getMessage());
     }
   
     bufferSize += 2048;
     maxNext = bufferSize;
     tokenBegin = 0;
  }

  /**
   * Runs when readChar passes the filled data. At the write limit it either wraps to slot 0, if
   * the token starts past 2048, with the limit set to tokenBegin so the token is not overwritten,
   * or wraps freely when no token is in progress. Otherwise it grows the buffer, since fewer than
   * 2048 slots could be freed.
   */
  protected void fillBuffer() throws IOException {
     if (available == maxNext)
     {
        if (maxNext == bufferSize)
        {
           if (tokenBegin > 2048)
           {
              available = bufpos = 0;
              maxNext = tokenBegin;
           }
           else if (tokenBegin < 0)
              available = bufpos = 0;
           else
              expandBuffer(false);
        }
        else if (maxNext > tokenBegin)
           maxNext = bufferSize;
        else if (tokenBegin - maxNext < 2048)
           expandBuffer(true);
        else
           maxNext = tokenBegin;
     }
  
     try {
        int i;
        // Reads as much as fits between available and maxNext. End of input closes the reader and
        // is reported as an IOException.
        if ((i = inputReader.read(buffer, available, maxNext - available)) == -1)
        {
           inputReader.close();
           throw new IOException();
        }
        else
           available += i;
     } catch(IOException e) {
        // Undoes readChar's increment, with backup(0) wrapping -1 to the array end. A token begun
        // on this failed read takes that slot as its start, so the begin getters index a valid
        // slot.
        --bufpos;
        backup(0);
        if (tokenBegin == -1)
           tokenBegin = bufpos;
        throw e;
     }
  }

  public char BeginToken() throws IOException
  {
     // tokenBegin is -1 during this read, which lets fillBuffer reuse the whole array because no
     // earlier token needs keeping.
     tokenBegin = -1;
     char c = readChar();
     tokenBegin = bufpos;

     return c;
  }

  /**
   * Stores the position of the character at bufpos. CR LF counts as a single break, and a newline
   * keeps the line it ends. A tab moves to the next multiple of 8: after column 2 it ends at 8,
   * and after column 8 it ends at 16.
   */
  protected void updateLineColumn(char c)
  {
     column++;
  
     if (prevCharIsLF)
     {
        prevCharIsLF = false;
        line += (column = 1);
     }
     else if (prevCharIsCR)
     {
        prevCharIsCR = false;
        if (c == '\n') prevCharIsLF = true;
        else line += (column = 1);
     }

     switch (c)
     {
        case '\r' :
           prevCharIsCR = true;
           break;
        case '\n' :
           prevCharIsLF = true;
           break;
        case '\t' :
           column--;
           column += (8 - (column & 07));
           break;
         default :
           break;
     }

     bufferLine[bufpos] = line;
     bufferColumn[bufpos] = column;
  }

  public char readChar() throws IOException
  {
     char c;
  
     // Replayed characters already have their positions stored, so updateLineColumn is skipped.
     if (backupCount > 0)
     {
        backupCount--;
        if (++bufpos == bufferSize)
           bufpos = 0;
        return buffer[bufpos];
     }
  
     if (++bufpos >= available)
        fillBuffer();

     c = buffer[bufpos];

     updateLineColumn(c);
     return c;
  }

  /**
   * These give the same values as the end getters: the position of the last character read.
   */
  public int getColumn() {
     return bufferColumn[bufpos];
  }

  public int getLine() {
     return bufferLine[bufpos];
  }

  public int getEndColumn() {
     return bufferColumn[bufpos];
  }

  public int getEndLine() {
     return bufferLine[bufpos];
  }

  public int getBeginColumn() {
     return bufferColumn[tokenBegin];
  }

  public int getBeginLine() {
     return bufferLine[tokenBegin];
  }

  /**
   * Moving below 0 wraps to the array end, matching the ring layout.
   */
  public void backup(int amount) {
  
    backupCount += amount;
    if ((bufpos -= amount) < 0)
       bufpos += bufferSize;
  }

  /**
   * column starts one below startcolumn because updateLineColumn increments it before storing.
   */
  public SimpleCharStream(Reader i, int startline,
  int startcolumn, int buffersize)
  {
    inputReader = i;
    line = startline;
    column = startcolumn - 1;

    bufferSize = buffersize;
    maxNext = buffersize;
    buffer = new char[buffersize];
    bufferLine = new int[buffersize];
    bufferColumn = new int[buffersize];
  }

  public SimpleCharStream(Reader i, int startline, int startcolumn)
  {
     this(i, startline, startcolumn, 4096);
  }

  public SimpleCharStream(Reader i)
  {
     this(i, 1, 1, 4096);
  }
  public void ReInit(Reader i, int startline,
  int startcolumn, int buffersize)
  {
    inputReader = i;
    line = startline;
    column = startcolumn - 1;

    // Arrays are reused when their size matches, but the read state is reset in every case, so the
    // stream starts empty.
    if (buffer == null || buffersize != buffer.length)
    {
      bufferSize = buffersize;
      maxNext = buffersize;
      buffer = new char[buffersize];
      bufferLine = new int[buffersize];
      bufferColumn = new int[buffersize];
    }
    prevCharIsLF = prevCharIsCR = false;
    available = tokenBegin = 0; backupCount = 0; bufpos = -1;
  }

  public void ReInit(Reader i, int startline, int startcolumn)
  {
     ReInit(i, startline, startcolumn, 4096);
  }

  public void ReInit(Reader i)
  {
     ReInit(i, 1, 1, 4096);
  }

  public SimpleCharStream(InputStream dstream, int startline,
  int startcolumn, int buffersize)
  {
    this(new InputStreamReader(dstream), startline, startcolumn, 4096);
  }

  public SimpleCharStream(InputStream dstream, String encoding, int startline,
  int startcolumn) throws java.io.UnsupportedEncodingException
  {
    // A null encoding falls back to the platform default charset.
    this(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, 4096);
  }

  public void ReInit(InputStream dstream, String encoding, int startline,
  int startcolumn) throws java.io.UnsupportedEncodingException
  {
    ReInit(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, 4096);
  }

  public SimpleCharStream(InputStream dstream, int startline,
  int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  public SimpleCharStream(InputStream dstream)
  {
    this(dstream, 1, 1, 4096);
  }

  public void ReInit(InputStream dstream, int startline,
  int startcolumn, int buffersize)
  {
    ReInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
  }

  public void ReInit(InputStream dstream)
  {
    ReInit(dstream, 1, 1, 4096);
  }
  public void ReInit(InputStream dstream, int startline,
  int startcolumn)
  {
     ReInit(dstream, startline, startcolumn, 4096);
  }
  /**
   * Returns the token text from tokenBegin to bufpos inclusive, joining the array's tail and head
   * when the token wraps.
   */
  public String GetImage()
  {
     if (bufpos >= tokenBegin)
        return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
     else
        return new String(buffer, tokenBegin, bufferSize - tokenBegin) +
                              new String(buffer, 0, bufpos + 1);
  }

  /**
   * Returns the last len characters ending at bufpos. With bufferSize 4096, bufpos 2 and len 5, it
   * copies slots 4094..4095 and then 0..2.
   */
  public char[] GetSuffix(int len)
  {
     char[] ret = new char[len];

     if ((bufpos + 1) >= len)
        System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
     else
     {
        System.arraycopy(buffer, bufferSize - (len - bufpos - 1), ret, 0,
                                                          len - bufpos - 1);
        System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
     }

     return ret;
  }

  /**
   * Releases the arrays, so the stream cannot be read afterwards.
   */
  public void Done()
  {
     buffer = null;
     bufferLine = null;
     bufferColumn = null;
  }

  /**
   * Renumbers the current token, and any pushed-back characters, as if it began at newLine and
   * newCol. Characters on its first line keep their column gaps relative to newCol. At each later
   * line change the line number rises by 1, while those columns stay as stored. line and column
   * then take the last slot touched.
   */
  public void adjustBeginLineColumn(int newLine, int newCol)
  {
     int start = tokenBegin;
     int len;
  
     if (bufpos >= tokenBegin)
     {
        len = bufpos - tokenBegin + backupCount + 1;
     }
     else
     {
        len = bufferSize - tokenBegin + bufpos + 1 + backupCount;
     }

     int i = 0, j = 0, k = 0;
     int nextColDiff = 0, columnDiff = 0;
  
     while (i < len &&
            bufferLine[j = start % bufferSize] ==
            bufferLine[k = ++start % bufferSize])
     {
        bufferLine[j] = newLine;
        nextColDiff = columnDiff + bufferColumn[k] - bufferColumn[j];
        bufferColumn[j] = newCol + columnDiff;
        columnDiff = nextColDiff;
        i++;
     }
  
     if (i < len)
     {
        bufferLine[j] = newLine++;
        bufferColumn[j] = newCol + columnDiff;
  
        while (i++ < len)
        {
           if (bufferLine[j = start % bufferSize] != bufferLine[++start % bufferSize])
              bufferLine[j] = newLine++;
           else
              bufferLine[j] = newLine;
        }
     }
  
     line = bufferLine[j];
     column = bufferColumn[j];
  }
}
