package com.pelsavia.common.util;

import java.io.StringReader;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A collection of convenience HTML utilities.
 */
public class HTMLUtils
{
  /**
   * Pull out all the HTML mark-up, and return just the text. Returns the input
   * unchanged if it holds no mark-up or cannot be parsed.
   */
  public static String getRawTextFromHTMLString(String strInput)
  {
    try
    {
      if ( strInput == null)
      {
        return "";
      }
      // Text without both angle brackets is returned as is, skipping the parser.
      if ( strInput.indexOf("<") < 0 || strInput.indexOf(">") < 0 )
      {
        return strInput;
      }
      String strText = null;

      HTMLEditorKit htmlKit = new HTMLEditorKit();
      HTMLDocument htmlDoc = new HTMLDocument();

      // Ignore character set directives; only the plain text is wanted.
      htmlDoc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);

      htmlKit.read(new StringReader(strInput), htmlDoc, 0);
      strText = htmlDoc.getText(0, htmlDoc.getLength());

      // Custom clean up of the extracted text.
      if (strText != null)
      {
        // Trim the whitespace off the beginning and end of the string.
        strText = strText.trim();

        // Remove all the leading space characters.
        while (strText.length() > 0 && Character.isSpaceChar(strText.charAt(0)))
        {
          // Trim leaves non-breaking spaces, which isSpaceChar catches; re-trimming strips any
          // whitespace this exposes.
          strText = strText.substring(1);
          strText = strText.trim();
        }

        // Remove an Office namespace declaration left in the text.
        String strNamespaceNode = "!?xml:namespace prefix = o ns = \"urn:schemas-microsoft-com:office:office\" />";
        int iIndexOfNamespaceSubstr = strText.indexOf(strNamespaceNode);
        if (iIndexOfNamespaceSubstr > -1)
        {
          String strTextBefore = strText.substring(0, iIndexOfNamespaceSubstr);
          String strTextAfter = strText.substring(iIndexOfNamespaceSubstr
                                          + strNamespaceNode.length());
          strText = strTextBefore + strTextAfter;
        }
        // Non-breaking spaces inside the text become plain spaces.
        strText = strText.replace('\u00A0', ' ');
      }
      return strText;
    } catch (Exception e)
    {
      // Any parse failure yields the original input, markup included.
      return strInput;
    }
  }

  /**
   * Escape all html entities in a string.
   * @param input Html, or you know, just some string.
   * @return Escaped html (or just a string if no html was passed in ) 
   */
  public static String escapeHtml(String input)
  {
    return StringEscapeUtils.escapeHtml(input);
  }

  /**
   * Undoes escapeHtml.
   */
  public static String unEscapeHtml(String input)
  {
    return StringEscapeUtils.unescapeHtml(input);
  }
}
