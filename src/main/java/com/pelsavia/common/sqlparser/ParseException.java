package com.pelsavia.common.sqlparser;

/**
 * This exception is thrown when parse errors are encountered.
 */
public class ParseException extends java.lang.Exception {

   /**
    * Creates an exception with the fields "currentToken",
    * "expectedTokenSequences", and "tokenImage" set.  The boolean
    * flag "detailed" is also set to true so that getMessage builds
    * the message from these fields.
    * This constructor calls its super class with the empty string.
    */
   public ParseException(Token currentTokenVal,
                         int[][] expectedTokenSequencesVal,
                         String[] tokenImageVal
                        )
   {
      super("");
      // Setting detailed makes getMessage build its text from the token fields and ignore the
      // empty message given to the superclass.
      detailed = true;
      currentToken = currentTokenVal;
      expectedTokenSequences = expectedTokenSequencesVal;
      tokenImage = tokenImageVal;
   }

   /**
    * Constructing the exception in this manner makes the exception
    * behave in the normal way - i.e., as documented in the class
    * "Throwable".  The fields "currentToken", "expectedTokenSequences",
    * and "tokenImage" do not contain relevant information.
    */
   public ParseException() {
      detailed = false;
   }

   /** Constructor with message. */
   public ParseException(String message) {
      super(message);
      detailed = false;
   }


   /**
    * This is the last token that has been consumed successfully.  If
    * this object has been created due to a parse error, the token
    * followng this token will (therefore) be the first error token.
    */
   public Token currentToken;

   /**
    * Each entry in this array is an array of integers.  Each array
    * of integers represents a sequence of tokens (by their ordinal
    * values) that is expected at this point of the parse.
    */
   public int[][] expectedTokenSequences;

   /**
    * The images of the token kinds, indexed by kind.
    */
   public String[] tokenImage;

   /**
    * It uses "currentToken" and "expectedTokenSequences" to generate a parse
    * error message and returns it.
    */
   public String getMessage() {
      // Without token details the message is exactly what Throwable holds, which is null for the
      // no-argument constructor.
      if (!detailed) {
         return super.getMessage();
      } else {
         String expected = "";
         int maxSize = 0;

         // Each expected sequence becomes one indented line of token images. maxSize keeps the
         // longest sequence length, which caps how many actual input tokens are echoed.
         for (int i = 0; i < expectedTokenSequences.length; i++) {
            if (maxSize < expectedTokenSequences[i].length) {
               maxSize = expectedTokenSequences[i].length;
            }
            for (int j = 0; j < expectedTokenSequences[i].length; j++) {
               expected += tokenImage[expectedTokenSequences[i][j]] + " ";
            }
            // A sequence not ending in kind 0 may continue past what is listed, so "..." marks it
            // as a prefix. Kind 0 is treated as end of input here and in the echo loop.
            if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
               expected += "...";
            }
            expected += lineSeparator + "    ";
         }
         String retval = "Encountered \"";
         // The echo starts at the first unconsumed token, so currentToken.next must be non-null.
         // It stops at kind 0 so the chain is not followed past the end.
         Token tok = currentToken.next;
         for (int i = 0; i < maxSize; i++) {
            if (i != 0) { retval += " "; }
            if (tok.kind == 0) {
               retval += tokenImage[0];
               break;
            }
            retval += escape(tok.image);
            tok = tok.next;
         }
         // The reported position is the start of the first offending token, not of currentToken.
         retval += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn;
         retval += "." + lineSeparator;
         if (expectedTokenSequences.length == 1) {
            retval += "Was expecting:" + lineSeparator + "    ";
         } else {
            retval += "Was expecting one of:" + lineSeparator + "    ";
         }
         retval += expected;
         return retval;
      }
   }

   /**
    * The end of line string for this machine.
    */
   protected String lineSeparator = System.getProperty("line.separator", "\n");

   /**
    * Used to convert raw characters to their escaped version
    * when these raw version cannot be used as part of an ASCII
    * string literal.
    */
   protected String escape(String str) {
      StringBuffer retval = new StringBuffer();
      char ch;
      // Escapes follow Java string-literal rules, except that NUL characters are dropped.
      for (int i = 0; i < str.length(); i ++) {
         switch (str.charAt(i))
         {
            case 0 :
               continue;
            case '\b' : 
               retval.append("\\b");
               continue;
            case '\t' : 
               retval.append("\\t");
               continue;
            case '\n' : 
               retval.append("\\n");
               continue;
            case '\f' : 
               retval.append("\\f");
               continue;
            case '\r' : 
               retval.append("\\r");
               continue;
            case '\"' : 
               retval.append("\\\"");
               continue;
            case '\'' : 
               retval.append("\\\'");
               continue;
            case '\\' : 
               retval.append("\\\\");
               continue;
            default :
               if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                  String s = "0000" + Integer.toString(ch, 16);
                  retval.append("\\u" + s.substring(s.length() - 4, s.length()));
               } else {
                  retval.append(ch);
               }
               continue;
         }
      }
      return retval.toString();
   }

   /**
    * Chooses between the Throwable message and the message built from the token fields.
    */
   protected boolean detailed;

}
