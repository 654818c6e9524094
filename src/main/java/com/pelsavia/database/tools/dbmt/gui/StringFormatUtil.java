/*
 * Wraps a message to a set number of characters per line. It breaks at the last whitespace before
 * the limit, or in the middle of a word when no whitespace has appeared since the last break.
 * getWidth reads the limit from the application properties the first time it is needed and caches
 * it in a static field, using 120 when the property is absent or not an integer.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.List;

public class StringFormatUtil
{
  static final String STRING_WIDTH_PROP_KEY = "dbmt.displaymessage.gui.width";

  /**
   * The first pass records the start index of each line, beginning with 0. The second pass cuts
   * the string at those indices and trims each piece, so the whitespace at a break is dropped.
   * Example with width 5, "aaa bbbbbb": the space at index 3 becomes a break when the line passes
   * 5 characters, then the unbroken run of b is cut at 9, giving "aaa\nbbbbb\nb". An empty string
   * returns an empty string.
   */
  public static String breakLines( String string )
  {
    final int charsPerLine = getWidth();
    int currentNewline = 0;
    // Index of the latest whitespace seen. While it still equals the last recorded break, the
    // current line has had no whitespace.
    int potentialNewline = 0;

    int lineWidth = 0;

    List<Integer> newLineIndices = new ArrayList<Integer>();
    newLineIndices.add( currentNewline );

    // record a line break whenever the current line would exceed the width
    for( int i = 0; i < string.length(); i++ )
    {
      boolean whitespaceChar = isBreakChar( string.charAt(i) );
      lineWidth++;

      if( lineWidth > charsPerLine )
      {
        if( potentialNewline == newLineIndices.get( newLineIndices.size() - 1 ) )
        {
          // no whitespace since the last break, so break at this character
          potentialNewline = i;
          newLineIndices.add( potentialNewline );

          lineWidth = 0;
        }
        else
        {
          // break at the last whitespace seen
          newLineIndices.add( potentialNewline );

          // The characters after the whitespace, up to and including i, carry over to the new
          // line; with whitespace at 3 and i at 5, the count becomes 2.
          lineWidth = i - potentialNewline;
        }
      }
      else if( whitespaceChar )
      {
        // A whitespace position is remembered only while the line still fits; whitespace at the
        // character that overflows the line is not recorded.
        potentialNewline = i;
      }
    }

    StringBuffer newString = new StringBuffer();

    for( int i = 0; i < newLineIndices.size() - 1; i++ )
    {
      newString.append( string.substring( newLineIndices.get(i), newLineIndices.get(i + 1) ).trim() + "\n" );
    }
    newString.append( string.substring( newLineIndices.get( newLineIndices.size() - 1 ) ).trim() );
    return newString.toString();
  }

  /**
   * Zero means the width has not been read yet; the first getWidth call replaces it.
   */
  private static int s_width = 0;
  public final static int DEFAULT_LINE_WIDTH = 120;
  /**
   * The lock makes the first read and the assignment to s_width happen together when several
   * threads call at once.
   */
  public static synchronized int getWidth()
  {
    if( s_width == 0 )
    {
      s_width = DEFAULT_LINE_WIDTH;
      
      String widthStr = ApplicationProperties.getProps().getProperty(STRING_WIDTH_PROP_KEY);
      
      try
      {
        if( widthStr != null )
        {
          s_width = Integer.parseInt( widthStr );
        }
      }
      catch( NumberFormatException nfe )
      {
        DBMTLogger.warn( Channel.USER, 
            "Unable to parse message box length as int \"" + widthStr +  
            "\", using " + DEFAULT_LINE_WIDTH );
        s_width = DEFAULT_LINE_WIDTH;
      }
    }

    return s_width;
  }
  
  /**
   * Character.isWhitespace is true for spaces, tabs and line separators, so any of these can
   * become a break point.
   */
  static boolean isBreakChar( char charAt )
  {
    return Character.isWhitespace( charAt );
  }
}
