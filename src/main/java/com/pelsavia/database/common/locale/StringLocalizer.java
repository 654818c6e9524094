package com.pelsavia.database.common.locale;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class which provides a facility for getting localized strings.
 * <p/>
 * The class functions as a singleton through {@link #getInstance()} and {@link #setInstance(StringLocalizer)}.
 *
 */
public abstract class StringLocalizer {

  /**
   * Holds the one shared instance. The static helpers call it directly, so it must be set before
   * any of them are used.
   */
  private static StringLocalizer s_instance;

  /**
   * Produces the result returned for any key which is not found when looking
   * up a localized string
   *
   * @param key
   * @return Message which is put in any unlocalized string
   */
  private static String stringNotFoundResult(String key) {
    // For example, key "a.b" yields "{a.b}".
    return '{' + key +'}';
  }

  public static synchronized StringLocalizer getInstance() {
    return s_instance;
  }
  
  public static synchronized void setInstance(StringLocalizer inst) {
    s_instance = inst;
  }
  

  /**
   * Performs a lookup of a raw localized string for the instance.
   *
   * @param key
   * @return Raw localized string
   * @throws LocalizedStringNotFound
   */
  public abstract String lookup(String key) throws LocalizedStringNotFound;

  /**
   * @param key The key for the string
   * @param value The string
   */
  public abstract void setString(String key, String value);

  public abstract void importProperties(String propertiesFileLocation);

  private static final String[] EMPTY_STRING_ARRAY = new String[] {};
  
  /**
   * Utility function to get a string without any replacement parameters,
   * logging an error when localization fails
   *
   * @param key
   */
  public static String get(String key) {
    return get(key, EMPTY_STRING_ARRAY);
  }

  /**
   * Utility function to get a string without any replacement parameters
   *
   * @param key
   * @param throwOnMissing If {@code false} returns {@code null} when localization fails
   */
  public static String get(String key, boolean throwOnMissing) {
    return get(key, EMPTY_STRING_ARRAY, throwOnMissing);
  }

  public static void importStrings(String propertiesFileLocation) {
    getInstance().importProperties(propertiesFileLocation);
  }

  /**
   * @param pString The string used for both key and value
   */
  public static void setAsOwnTranslation(String pString) {
    getInstance().setString(pString, pString);
  }

  /**
   * Holds a location of a variable in a string template and the index of
   * the argument found in that location
   */
  private static class StringSpan {
    private final int m_from;
    private final int m_length;
    private final int m_argIndex;

    public StringSpan(int from, int length, int argIndex) {
      m_from = from;
      m_length = length;
      m_argIndex = argIndex;
    }

    public final int getFrom() {
      return m_from;
    }

    public final int getLength() {
      return m_length;
    }

    public final int getArgIndex() {
      return m_argIndex;
    }
  }

  /**
   * Gets a string localized with provided arguments, logging an error and returning
   * the key in braces on an un-localizable string
   * @param key
   * @param args
   */
  public static String get(String key, String[] args) {
    return get(key, args, true);
  }

  /**
   * Gets a string localized with provided arguments
   * 
   * @param key
   * @param args
   * @param throwsOnMissing If {@code true} logs an error and returns the key in braces when localization fails
   * @return {@code null} if {@code throwsOnMissing == false} and error occurred doing
   * localization
   */
  public static String get(String key, String[] args, boolean throwsOnMissing) {
    try {
      String translatedStringTemplate = getInstance().lookup(key);
      
      // Skip further processing if there are no arguments present
      if (args.length == 0) {
        // With no arguments the template is returned unparsed, so any placeholders such as "{0}"
        // are left as written.
        return translatedStringTemplate;
      }
      
      // Each span covers a whole placeholder, braces included. For "a {0} b" the span starts at 2,
      // has length 3, and argument index 0.
      StringSpan[] spans = findArgumentSpans(key, translatedStringTemplate);
      
      if (spans.length == 0) {
        return translatedStringTemplate;
      }
      
      StringBuffer sbuf = new StringBuffer();
      
      sbuf.append(translatedStringTemplate.substring(0, spans[0].getFrom()));
      
      for (int i = 0; i < spans.length; i++) {
        StringSpan span = spans[i];
        
        String replacementValue = translatedStringTemplate.substring(span.getFrom(), span.getFrom()+span.getLength()); 
               
        // An index with no matching argument keeps the placeholder text, so "{2}" with two
        // arguments stays "{2}".
        if ( span.getArgIndex() < args.length ) 
        {
          replacementValue = args[span.getArgIndex()];
        }
  
        sbuf.append(replacementValue);
        
        int start = span.getFrom() + span.getLength();
        
        int end = translatedStringTemplate.length();
        
        if (i + 1 < spans.length) {
          end = spans[i+1].getFrom();
        }
        
        sbuf.append(translatedStringTemplate.substring(start, end));
      }
      
      return sbuf.toString();
    }
    catch (LocalizationError e) {
      // A missing string or a bad template gives null with no log entry when the caller asked not
      // to throw.
      if (!throwsOnMissing) {
        return null;
      }

      DBMTLogger.error(Channel.USER, e.getClass().getSimpleName() + " thrown retrieving value of " + key + ": " + e.getLocalizationErrorText());
      
      return stringNotFoundResult(key);
    }
  }
  
  /**
   * Mutable integer-like class which is passed down in the state machine
   */
  private static class IntegerRef {
    /**
     * Reading the value clears it, so each span start is used only once. findArgumentSpans relies
     * on this to detect a placeholder that closes at the very end of the template.
     */
    private int m_integerValue = 0;
    
    private boolean m_isSet = false;
    
    public final int getIntegerValue() {
      m_isSet = false;
      
      int returnVal = m_integerValue;
      
      m_integerValue = 0;
      
      return returnVal;
    }
    
    public final void setIntegerValue(int integerValue) {
      m_integerValue = integerValue;
      
      m_isSet = true;
    }
    
    public final boolean isSet() {
      return m_isSet;
    }
  }

  /**
   * Action to happen when transitioning to the current state
   */
  private interface StateAction {
    /**
     * Executes a particular action and returns the action to happen next
     * @param key
     * @param string
     * @param index
     * @param spans
     * @param spanStart
     */
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError;
  }

  static final StateAction outSpanAction = new StateAction() {
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError {
      switch (string.charAt(index)) {
        // A quote makes the next character literal, so "'{" does not open a placeholder; the quote
        // itself is kept in the output.
        case '\'':
          return States.ON_ESCAPE.getTransAction();
        case '{':
          spanStart.setIntegerValue(index);
          return States.ON_OPEN.getTransAction();
        default:
          return States.OUT_SPAN.getTransAction();
      }
    }
  };
  static final StateAction onOpenAction = new StateAction() {
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError {
      // "{" must be followed directly by a digit; "{}" and "{x" are rejected.
      if (!Character.isDigit(string.charAt(index))) {
        throw new UnableToParserVariableIndex(key, string, index);
      }

      return States.IN_SPAN.getTransAction();
    }
  };
  static final StateAction onCloseAction = new StateAction() {
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError {
      // This runs on the character after "}", so the digits lie between start+1 and index-1. For
      // "{12}x" at index 4, the digits are "12".
      int integerValue = spanStart.getIntegerValue();
      
      String argIndexString = string.substring(integerValue+1, index-1);
      
      int argIndex = 0;

      try {
        argIndex = Integer.parseInt(argIndexString);
      } catch (NumberFormatException e) {
        throw new InvalidArgumentIndexNumberFormatError(key, string, argIndexString);
      }

      spans.add(new StringSpan(integerValue, index-integerValue, argIndex));
      // The current character follows the closing brace and is handled as outside a span
      return States.OUT_SPAN.getTransAction().doChar(key, string, index, spans, spanStart);
    }
  };
  static final StateAction inSpanAction = new StateAction() {
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError {
      if (string.charAt(index) == '}') {
        return States.ON_CLOSE.getTransAction();
      } else if (!Character.isDigit(string.charAt(index))) {
        throw new UnableToParserVariableIndex(key, string, index);
      }
      return States.IN_SPAN.getTransAction();

    }
  };
  static final StateAction onEscapeAction = new StateAction() {
    public StateAction doChar(String key, String string, int index, List<StringSpan> spans, IntegerRef spanStart) throws VariableInterpolationError {
      return States.OUT_SPAN.getTransAction();
    }
  };

  /**
   * States of the finite automata used to find variable spots
   */
  private static enum States {
    OUT_SPAN(outSpanAction)
    ,ON_ESCAPE(onEscapeAction)
    ,ON_OPEN(onOpenAction)
    ,ON_CLOSE(onCloseAction)
    ,IN_SPAN(inSpanAction)
    ;
    
    private StateAction m_transAction;
    
    States(StateAction action) {
      m_transAction = action;
    }
    
    public StateAction getTransAction() {
      return m_transAction;
    }
    
    /**
     * The transition action is stored in a mutable field shared by all calls.
     */
    public void setTransAction(StateAction a) {
      m_transAction = a;
    }
  }


  /**
   * Finds variable and parameter positions in the localization string
   * @param key
   * @param stringTemplate
   * @throws VariableInterpolationError
   */
  private static StringSpan[] findArgumentSpans(String key, String stringTemplate) throws VariableInterpolationError {
    
    List<StringSpan> spans = new ArrayList<StringSpan>();
    IntegerRef spanStart = new IntegerRef();
    
    // Each action handles the current character and returns the action for the next one, so a
    // state's check always applies to the character after the one that entered it.
    StateAction nextAction = States.OUT_SPAN.getTransAction();
    
    for (int i = 0; i < stringTemplate.length(); i++) {
      nextAction = nextAction.doChar(key, stringTemplate, i, spans, spanStart);
    }

    // A placeholder whose "}" is the last character never reaches onCloseAction, so it is closed
    // here and runs to the end of the template.
    if (spanStart.isSet()) {
      if (nextAction != States.ON_CLOSE.getTransAction()) {
        throw new UnableToParserVariableIndex(key, stringTemplate, stringTemplate.length());
      }
      int start = spanStart.getIntegerValue();
      String argIndexString = stringTemplate.substring(start+1, stringTemplate.length()-1);
      int argIndex = 0;
      
      try {
        argIndex = Integer.parseInt(argIndexString);
      } catch (NumberFormatException e) {
        throw new InvalidArgumentIndexNumberFormatError(key, stringTemplate, argIndexString);
      }
      
      spans.add(new StringSpan(start, stringTemplate.length()-start, argIndex));
    }
    
    return spans.toArray(new StringSpan[]{});
  }
  
  public static abstract class LocalizationError extends Exception {
    private static final long serialVersionUID = 3384378364376837114L;

    protected final String m_string;
    
    public LocalizationError(String string) { m_string = string; }
    
    public abstract String getLocalizationErrorText();
  }

  /**
   * An inner class, not static, so creating one needs a StringLocalizer instance.
   */
  public class LocalizedStringNotFound extends LocalizationError {
    private static final long serialVersionUID = 8553626811313901249L;
    
    public LocalizedStringNotFound(String string) { super(string); }
    
    @Override
    public String getLocalizationErrorText() {
      return "Unable to find localized string";
    }
  }

  /**
   * Error for when a string template can't be interpolated
   * 
   */
  public static class VariableInterpolationError extends LocalizationError {
    private static final long serialVersionUID = -5641323646786412405L;

    public VariableInterpolationError(String string) { super(string); }

    /**
     * Method for getting a message describing a localization error in human-readable form
     */
    @Override
    public String getLocalizationErrorText() {
      return "Unable to perform variable interpolation for string";
    }
  }
  
  /**
   * An error involving invalid variable index
   */
  public static class InvalidArgumentIndexError extends VariableInterpolationError {
    private static final long serialVersionUID = -7079257144477838026L;
    
    protected String m_localizedString;
    
    public InvalidArgumentIndexError(String key, String localizedString) {
      super(key);
      
      m_localizedString = localizedString;
    }
  }
  
  /**
   * Error for when a variable index can't be parsed within a formal paremeter 
   *
   */
  public static class UnableToParserVariableIndex extends InvalidArgumentIndexError {
    private static final long serialVersionUID = -7079257144477838026L;
    
    protected int m_invalidCharacterOffset;
    
    public UnableToParserVariableIndex(String key, String transString, int numberOffset) {
      super(key, transString);
      m_invalidCharacterOffset = numberOffset;
    }
  }

  /**
   * Error for when a variable index in braces can't be parsed as a number
   */
  public static class InvalidArgumentIndexNumberFormatError extends InvalidArgumentIndexError {
    private static final long serialVersionUID = -7079257144477838026L;
    
    protected String m_invalidFormattedNumber;
    
    public InvalidArgumentIndexNumberFormatError(String key, String transString, String invalidFormattedNumber) {
      super(key, transString);
      
      m_invalidFormattedNumber = invalidFormattedNumber;
    }
    
    @SuppressWarnings("nls")
	@Override
    public String getLocalizationErrorText() {
      return "Unable to parse \"" + m_invalidFormattedNumber + "\" in localized string \"" + m_localizedString + "\"";
    }
  }

}
