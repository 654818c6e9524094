/*
 * Parses a formula string with a recursive-descent grammar. Depending on a mode argument it only
 * checks syntax, translates variable and unit names, collects variables, checks operand types, or
 * computes the value. Each public entry point (parse, translate, validate, evaluate, getVarList)
 * first rewinds the token stream from inputFormula if an earlier run consumed it, then calls
 * expression, which descends through simpleExpression, term and factor; factor climbs back to
 * orCompareExpression for parentheses and IF conditions. Every production returns a BigNode whose
 * SimpleNode carries a categorized type code and, in EVALUATE mode, a value. Names are resolved
 * through the ITranslator and IDataProvider that callers set beforehand, and the lookahead fields
 * shared by all productions are reset by every constructor and ReInit.
 */
package com.pelsavia.common.formulaparser;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.Cost;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * tokenImage, which goes into every ParseException built by generateParseException, is not
 * declared in this class and comes from FormulaConstants.
 */
public class Formula implements FormulaConstants {



    // Node for parser error

    public    BigNode errorNode = null;



    // Result tree cached by evaluation,
    // so it later can be re-evaluated without reparsing the formula string


    private BigNode cachedResult = null;


    // Input formula string

    public String inputFormula = "";

 	/**
 	 * Becomes true once any public entry point has run. The next entry point then calls ReInit on
 	 * the unescaped inputFormula, because the previous run consumed the token stream up to end of
 	 * input. The my-prefixed methods neither read nor set it.
 	 */
 	private boolean parsed = false;

    //this is used to flag if we are currently parsing an if condition
    //that way we can ignore unprocessed/null field values instead of throwing an exception
    private boolean inIfCondition = false;



    /**
    * Implementation of IDataProvide interface must be set by caller
    */

    private IDataProvider    dataProvider;


    /**
    * Implementation of ITranslator interface must be set by caller
    */

    private ITranslator        translator;


    // Expected return data type of the expression

    private int                 expectedReturnType = FieldType.UNKNOWN;


    // Variable count of the formula
    private int varCount = 0;

    /**
     * Holds internal (translated) variable names in order of first appearance. factor increments
     * varCount with each new entry, so varCount equals the list's size. Neither is cleared by
     * ReInit, and the contains check in factor keeps a rerun from adding duplicates.
     */
    private List varList = new ArrayList();



    // Operation types and evaluation modes

    public    static final int    PLUS_OP     = 1;

    public    static final int    MINUS_OP    = 2;

    public    static final int    MULTI_OP    = 3;

    public    static final int    DIV_OP      = 4;

    public    static final int    MOD_OP      = 5;

    /**
     * Modes passed down as the eval argument of every production; each production decides from it
     * whether to resolve names, check types or compute values.
     */
    public    static final int    TRANSLATE   = 7;

    public    static final int    PARSE       = 8;

    public    static final int    VALIDATE    = 9;

    public    static final int    EVALUATE    = 10;

    public    static final int    GETVARLIST  = 11;

    /**
     * A type code that dataTypeRemap folds into DOUBLE. typeName prints it without indexing
     * typeNames, since that table is indexed from 4000.
     */
    public    static final int    CONSTANT    = 12;

    /**
     * dataTypeRemap results are compared against this in validate and in factor to reject a type.
     */
    public    static final int    UNSUPPORT   = 13;

    public    static final int    GREATER_OP  = 14;

    public    static final int    LESS_OP     = 15;



    /**
    * Data type names, indexed by data type code minus 4000.
    */

    private  String[] typeNames = {"UNKNOWN"               , // 4000
                                          "DATE"                   , // 4001
                                          "COST"                   , // 4002
                                          "UNIT"                   , // 4003
                                          "DURATION"               , // 4004
                                          "DOUBLE"                 , // 4005
                                          "OBJECTID"               , // 4006
                                          "INT"                    , // 4007
                                          "LONG"                   , // 4008
                                          "BOOLEAN"                , // 4009
                                          "TEXT"                   , // 4010
                                          "ENUM"                   , // 4011
                                          "PERCENT"                , // 4012
                                          "UNITSPERTIME"           , // 4013
                                          "STRCOSTPERUNIT"         , // 4014
                                          "BEGINDATE"              , // 4015
                                          "ENDDATE"                , // 4016
                                          "YESNO"                  , // 4017
                                          "LONGSTRING"             , // 4018
                                          "SPREAD"                 , // 4019
                                          "FORMATTEDDOUBLE"        , // 4020
                                          "SEARCHTEMPLATE"         , // 4021
                                          "BASESPREAD"             , // 4022
                                          "FILTER"                 , // 4023
                                          "RAG"                      // 4024
    };



    /**
    * Set Data Provider
    */

    public void setDataProvider(IDataProvider adp) {

        // Used for variable types and values, unit types and factors, and the decimal and grouping
        // separators. getFormattedDouble falls back to "." and "," while it is null, but variable
        // and unit lookups in VALIDATE and EVALUATE need it.
        dataProvider = adp;

    }



    /**
    * Set Translator
    */

    public void setTranslator(ITranslator atl) {

        // When non-null, bracketed variable names and unit abbreviations are mapped through it,
        // and a null result marks an unknown name. When null, the text is taken as the internal
        // name.
        translator = atl;

    }



    /**
    * Get Variable List of Formula. Index in list == VarNo
    */

  public java.util.List getVarList() throws ParseException	{

		// Reparses in GETVARLIST mode on every call, since a run in another mode such as PARSE
		// may not have collected the variables.
		if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));
		// Each call runs the whole grammar in GETVARLIST mode, which translates and records
		// variable names but fetches no types or values.
		expression(GETVARLIST);
		parsed = true;
		// Returns the field itself, the same object that every later call returns.
		return varList;

  }

    /**
    * Get Variable List of Formula, reparsing the formula if it was already parsed.
    */

  public java.util.List oldgetVarList() throws ParseException	{

		// Same sequence as getVarList: rewind only when an earlier run consumed the stream,
		// collect in GETVARLIST mode, then mark the stream consumed.
		if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

		expression(GETVARLIST);
		parsed = true;
		return varList;

  }



    /**
    * Validate formula.
    * Exception will be thrown, if any error occurs.
    */

  public void validate() throws ParseException	{

		if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

		// VALIDATE mode asks the data provider for each variable's type but fetches no values, so
		// the root node carries only the result type.
		BigNode result = expression(VALIDATE);
		parsed = true;

        // dataTypeRemap never produces UNSUPPORT, so this check passes unless the expected type
        // itself was set to UNSUPPORT.
        int exp = dataTypeRemap(expectedReturnType);

        if (exp == UNSUPPORT) {

            throw new ResultDataTypeException("Unsupported User-Defined-Field Assignment!");

        }

        // Example: with expected type COST and the formula 1 + 2, whose sum is typed DOUBLE, both
        // sides remap to DOUBLE and no exception is thrown. Expected DATE against the same formula
        // fails with "Expected Return Type DATE, Actual Return Type DOUBLE".
        int act = result.getSimpleNode().getType();

        act = dataTypeRemap(act);

        boolean flag;

        // An expected type of UNKNOWN accepts any result type.
        if (exp == FieldType.UNKNOWN) {

            flag = false;

        } else {

            flag = act != exp;

        }



        if (flag) {

            // Both names are printed from the remapped codes, so an expected COST is reported as
            // DOUBLE.
            throw new ResultDataTypeException("Expected Return Type "+typeName(exp)+", Actual Return Type " + typeName(act));

        }

  }



  /**
    * Set Expected Return Type
    */

  public void setExpectedReturnType(int expectedType) throws ParseException {

      // Only stored here; it takes effect at the next validate call.
      expectedReturnType = expectedType;

  }



  /**
   * Remap raw Data type to categorized data type
   */

  public int dataTypeRemap(int exp) {

    // CONSTANT and numeric types collapse to DOUBLE, date types to DATE; every other
    // code is returned as is, so it compares only to itself.
    switch (exp) {

        // Example: INT, PERCENT and CONSTANT all return DOUBLE, BEGINDATE returns DATE, and
        // BOOLEAN falls to default and comes back unchanged.
        case CONSTANT:
        case FieldType.COST:
        case FieldType.UNIT:
        case FieldType.DURATION:
        case FieldType.DOUBLE:
        case FieldType.INT:
        case FieldType.PERCENT:
        case FieldType.UNITSPERTIME:
        case FieldType.FORMATTEDDOUBLE:

            exp = FieldType.DOUBLE;

            break;

        case FieldType.DATE:
        case FieldType.BEGINDATE:
        case FieldType.ENDDATE:

            exp = FieldType.DATE;

            break;

        // Maps to itself, the same outcome as the default branch.
        case FieldType.STRING: // TEXT

            exp = FieldType.STRING;

            break;

        default:

            break;

    }



    return exp;
  }



  /**
 	  * Parse formula.
    */

  public void parse() throws ParseException	{

		// PARSE mode checks syntax only. factor returns bracketed variables and numbers with units
		// before any translator or provider lookup, so neither is needed and no variables are
		// recorded.
		if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

		expression(PARSE);
		parsed = true;

  }



  /**
 	  * Translate formula.
    * @return Translated formula string, if no error occurs.
    */

  public String translate() throws ParseException	{

	  if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

		// TRANSLATE mode maps every variable and unit name through the translator and records the
		// variables; the provider is not asked for types or values.
		BigNode result = expression(TRANSLATE);
		parsed = true;

		return result.getTranslatedStr();


  }



  /**
    * Evaluate formula.
    * @return Value of the formula.
    */

  public Object evaluate() throws ParseException	{

		if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

		// EVALUATE mode fetches each variable's value from the data provider while descending.
		BigNode result = expression(EVALUATE);
		// Keeping the tree lets evaluate(IDataProvider) re-evaluate it without running the grammar
		// again; ReInit and the other modes leave it untouched.
		cachedResult = result;
		parsed = true;

		// The root SimpleNode's value object, for example a Double after arithmetic or a Date
		// after adding hours to a date.
		return result.getSimpleNode().getValueObject();

  }



  /**
    * Exception will be thrown, if any error occurs.
    * @return BigNode Object, root of calculation tree.
    */

  public BigNode evaluate(IDataProvider adp) throws ParseException {

        // The provider is replaced before either path runs, so both a first parse and later
        // re-evaluations read values from adp.
        this.dataProvider = adp;

        // Runs the grammar only while no tree is cached. Once evaluate() or this method has filled
        // cachedResult, later calls pass adp to reEvaluate on that tree, so later changes to
        // inputFormula are not read here.
        if (cachedResult == null) {

            if(parsed) ReInit(new StringReader(StringEscapeUtils.unescapeHtml(inputFormula)));

            cachedResult = expression(EVALUATE);

            parsed = true;

		}	else {

			cachedResult.reEvaluate(adp);
		}

		return cachedResult;

  }



  /**
    * Create a parser for the given formula string (HTML entities are unescaped).
    */

  public Formula(String afm) {

        // Parsing runs on the HTML-unescaped text, while inputFormula keeps the raw text, which
        // rereading unescapes again and offsets use.
        this(new StringReader(StringEscapeUtils.unescapeHtml(afm)));

        // Assigned after the delegated constructor has built the reader, because the this(...)
        // call must come first.
        this.inputFormula = afm;

  }



  /**
    * Get Variable Count of Formula.
    */

  public int getVarCount() {

  	// Stays 0 until a run in GETVARLIST, TRANSLATE, VALIDATE or EVALUATE mode reaches a bracketed
  	// variable; PARSE mode records none.
  	return varCount;
  }



  /**
    * Get the variable names, one per line, optionally with their values.
    */

  public String getVarListString(boolean needvalue) {

        // Builds one line per recorded variable, in varList order; needvalue requires dataProvider
        // to be set.
        String varlist = "";

        for(int i=0; i<varList.size(); i++) {

            String varname = (String)varList.get(i);

            varlist += varname;

            if(needvalue) {

                // getObjectType is outside the try, so its exceptions reach the caller. A failure
                // in getObjectValue or in building the SimpleNode only drops the value, leaving
                // the bare name on that line.
                int tmpType = dataProvider.getObjectType(varname);

                Object tmpObj;

                try{

                    tmpObj = dataProvider.getObjectValue(varname);

          		    // Each line is the name, a colon, four spaces and the SimpleNode's string
          		    // form, followed by the newline added below.
          		    varlist += ":    " + new SimpleNode(tmpType, tmpObj);

                }catch (Exception ee) {}

            }

            varlist += "\n";

        }

        return varlist;

  }



  /**
    * Collect variables without reinitializing the parser.
    */

  public java.util.List mygetVarList() throws ParseException	{

	// Unlike getVarList, this neither rewinds nor sets parsed, so it works on a fresh stream such
	// as one just after construction. A second call continues from wherever the first one stopped.
	expression(GETVARLIST);
	return varList;

  }



  /**
    * Evaluate without reinitializing the parser.
    */

  public BigNode myevaluate() throws ParseException	{

		// Does not store the tree in cachedResult, so a later evaluate(IDataProvider) still runs
		// the grammar.
		return expression(EVALUATE);

  }



  /**
    * Validate without reinitializing the parser.
    */

  public void myvalidate() throws ParseException	{

		// Runs VALIDATE mode only; unlike validate, it skips the expected-return-type comparison.
		expression(VALIDATE);

  }



  /**
    * Parse without reinitializing the parser.
    */

  public void myparse() throws ParseException	{

		expression(PARSE);

  }



  /**
    * Translate without reinitializing the parser.
    */

  public String mytranslate() throws ParseException	{

		BigNode result = expression(TRANSLATE);
		return result.getTranslatedStr();

  }




  // Convert type number to type name



  private String typeName(int aDataType) {

      // CONSTANT is tested first because its code lies outside the range that typeNames covers.
      if (aDataType == CONSTANT) {

          return "CONSTANT";

      } else {

          // The index is the code minus FieldType.BASE. With the 4000 base the table's comments
          // assume, 4001 gives "DATE". A code outside the table's range throws
          // ArrayIndexOutOfBoundsException.
          return typeNames[aDataType - FieldType.BASE];

      }

  }


    // Convert Javacc error location (line,column) to string index



    public int lineColumnToOffset(int eline, int ecolumn) {

        // Replays line and column counting over inputFormula until it reaches (eline, ecolumn),
        // then returns the index of that character; a line break takes effect on the character
        // after it. Example: for "a\nb", 'a' is (1,1), '\n' is (1,2) and 'b' becomes (2,1), so
        // (2,1) returns 2.
        int column = 0;

        int line = 1;

        boolean prevCharIsLF = false;

        boolean prevCharIsCR = false;

        String tmp = inputFormula;

        int i;

        for (i = 0; i < tmp.length(); i++) {

            char c = tmp.charAt(i);

            column++;



            // A pending LF moves this character to column 1 of the next line.
            if (prevCharIsLF) {

                prevCharIsLF = false;

                column = 1;

                line++;

            } else if (prevCharIsCR) {

                // After a CR, an LF only sets the pending LF, so CR LF advances one line, not two;
                // any other character starts the new line at once.
                prevCharIsCR = false;

                if (c == '\n') {

                    prevCharIsLF = true;

                } else {

                    column = 1;

                    line++;

                }

            }



            switch (c) {



                case '\r':

                    prevCharIsCR = true;

                    break;

                case '\n':

                    prevCharIsLF = true;

                    break;

                // A tab advances to the next multiple of 8 (column & 07 is column % 8). A tab read
                // at column 1 steps back to 0 and adds 8, ending on column 8, so the next
                // character is column 9.
                case '\t':

                    column--;

                    column += (8 - (column & 07));

                    break;

                default:

                    break;

            }



            // Stops on the first character whose position matches; if none matches, the loop ends
            // with i equal to the string's length.
            if (line == eline) {

                if (column == ecolumn) {

                    break;

                }

            }

        }



        return i;

      }



    /**

    * Convert user input string with locale specific grouping/decimal separators to a Double.

    */



    public Double getFormattedDouble(String numStr) throws NumberFormatException {



        String decimalSymbol;

        String separatorSymbol;

        // Without a provider, the input is read with "." as the decimal separator and "," as the
        // grouping separator.
        if(dataProvider == null)

        {

        	decimalSymbol = ".";

        	separatorSymbol = ",";

        }

        else

        {

        	decimalSymbol = dataProvider.getDecimalSeparator();

        	separatorSymbol = dataProvider.getGroupingSeparator();

        }



        // Removes every grouping separator, then turns the decimal separator into "."; the
        // backslash makes the regex treat a symbol such as "." literally. Example: with decimal
        // "," and grouping ".", "1.234,5" becomes "1234,5", then "1234.5".
        String tmp = numStr.replaceAll("\\" + separatorSymbol, "");

        tmp = tmp.replaceAll("\\" + decimalSymbol, ".");



        // Text that Double cannot read throws NumberFormatException, which factor turns into a
        // ParseException naming the token.
        return new Double(tmp);



    }



/**
Root production for the formula grammar.
*/

  public final BigNode expression(int eval)   
 throws    ParseException {

      BigNode bnvalue = null;



    // The top level is an additive expression; comparisons, AND and OR are reached only inside
    // parentheses or an IF condition.
    bnvalue       = simpleExpression(eval);
    // Requiring kind 0 after the expression makes a leftover token, such as a dangling closing
    // parenthesis, fail through consumeToken.
    consumeToken(0); // end of input

    return bnvalue;
  }

  public final BigNode ifOrCompareExpression(int eval)   
 throws    ParseException {

      BigNode bnvalue = null;

			// The flag covers the whole condition. factor stores a null variable value instead of
			// throwing while it is set, and the date comparison in simpleCompareExpression then
			// swallows its exceptions. The THEN and ELSE parts run with the flag cleared.
			this.inIfCondition = true;

      bnvalue        = orCompareExpression(eval);

			this.inIfCondition = false;

      return bnvalue;
}

  public final BigNode orCompareExpression(int eval)   
 throws    ParseException {

      BigNode bnvalue = null, bntvalue;
      BigNode bnvalue3 = null;

      SimpleNode value3 = null, value, tvalue;




    // value3 is the left operand's SimpleNode; it collects the result and becomes the returned
    // node's value at the end.
    bnvalue       = andCompareExpression(eval);

        bnvalue3        = new BigNode(bnvalue);

        value3        = bnvalue.getSimpleNode();

    label_1:
    while (true) {

      // A kind of -1 means no lookahead has been read since the last consumed token;
      // peekNextTokenKind fetches it and caches it.
      if (nextTokenKind == -1)peekNextTokenKind();

      switch (nextTokenKind) {

        case 26: // OR
          ;

          break;

        default:

      // Records the token count at which this choice point gave up. If parsing later fails at this
      // same token, generateParseException adds slot 0's expected kinds to the message.
      expectedCounts[0] = tokenCount;

          break label_1;

      }

      consumeToken(26);

      bntvalue            = andCompareExpression(eval);

          // The result is typed BOOLEAN in every mode, so enclosing productions and an IF
          // condition see a Boolean type even when no value is computed.
          if (value3 != null) value3.setType(FieldType.BOOLEAN);

          value               = bnvalue.getSimpleNode();

          tvalue              = bntvalue.getSimpleNode();

          bnvalue3.setChildren(" OR ", bnvalue, bntvalue);

          boolean value_b, tvalue_b;

          // Both sides were already evaluated by the calls above, so OR does not short-circuit: a
          // failing lookup on the right still throws even when the left is true. Only EVALUATE
          // checks that the operands are Boolean; VALIDATE does not.
          if (eval == EVALUATE) {



              if (value3.getType() == FieldType.BOOLEAN && tvalue.getType() == FieldType.BOOLEAN) {

                  value_b = ((Boolean) value3.getValueObject()).booleanValue();

                  tvalue_b = ((Boolean) tvalue.getValueObject()).booleanValue();

                  value3.setValueObject(new Boolean(value_b || tvalue_b));

              } else {

                  throw new ParseException("Invalid Data Type for 'OR' Operator!");

              }

          }

            bnvalue           = bnvalue3;



    }

    // The Boolean built up over all operands becomes the value of the returned node.
    bnvalue3.setSimpleNode(value3);

    return bnvalue3;
  }

  public final BigNode andCompareExpression(int eval)   
 throws    ParseException {

      BigNode bnvalue = null, bntvalue;

      BigNode bnvalue3 = null;


      SimpleNode value3 = null, value, tvalue;




    // Mirrors orCompareExpression one level down, so AND binds tighter: "a OR b AND c" parses as a
    // OR (b AND c).
    bnvalue       = simpleCompareExpression(eval);

        bnvalue3        = new BigNode(bnvalue);

          value3              = bnvalue.getSimpleNode();

    label_2:
    while (true) {

      if (nextTokenKind == -1)peekNextTokenKind();

      switch (nextTokenKind) {

        case 25: // AND
          ;

          break;

        default:

      expectedCounts[1] = tokenCount;

          break label_2;

      }

      consumeToken(25);

      bntvalue            = simpleCompareExpression(eval);

          if (value3 != null) value3.setType(FieldType.BOOLEAN);

          value               = bnvalue.getSimpleNode();

          tvalue              = bntvalue.getSimpleNode();

          bnvalue3.setChildren(" AND ", bnvalue, bntvalue);


          boolean value_b, tvalue_b;

          // As with OR, both operands are evaluated before they are combined, so a false left side
          // does not skip the right.
          if (eval == EVALUATE) {



              if (value3.getType() == FieldType.BOOLEAN && tvalue.getType() == FieldType.BOOLEAN) {

                  value_b = ((Boolean) value3.getValueObject()).booleanValue();

                  tvalue_b = ((Boolean) tvalue.getValueObject()).booleanValue();

                  value3.setValueObject(new Boolean(value_b && tvalue_b));

              } else {

                  throw new ParseException("Invalid Data Type for 'And' Operator!");

              }

          }



            bnvalue           = bnvalue3;



    }

    bnvalue3.setSimpleNode(value3);

    return bnvalue3;
  }

  public final BigNode simpleCompareExpression(int eval)   
 throws    ParseException {

      BigNode bnvalue, bntvalue;

      bnvalue = null;

      BigNode bnvalue3 = null;

      SimpleNode value, tvalue, value3;

      Token t;



      // Comparisons chain left to right: in "a < b = c", the result of a < b becomes the left
      // operand of "= c".
      bnvalue       = simpleExpression(eval);

    label_3:
    while (true) {

      if (nextTokenKind == -1)peekNextTokenKind();

      switch (nextTokenKind) {

        // comparison operators
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
          ;

          break;

        default:

      expectedCounts[2] = tokenCount;

          break label_3;

      }

                  // boolop consumes one of the comparison kinds; the lookahead switch above has
                  // already ensured that one is present.
                  t            = boolop();

        bntvalue            = simpleExpression(eval);

        bnvalue3        = new BigNode(bnvalue);

          value3              = bnvalue3.getSimpleNode();

        value               = bnvalue.getSimpleNode();

          tvalue              = bntvalue.getSimpleNode();

                bnvalue3.setChildren(t.image, bnvalue, bntvalue);

          // Modes that don't check types give the node a BOOLEAN type and a placeholder value of
          // true, so a surrounding AND, OR or IF sees a Boolean.
          if (eval == TRANSLATE || eval == PARSE || eval == GETVARLIST) {

              if (value3 != null) {

                  value3.setType(FieldType.BOOLEAN);

                  value3.setValueObject(new Boolean(true));

              }

              bnvalue            = bnvalue3;

          }



          if (eval == VALIDATE || eval == EVALUATE) {

              // Types here are already categorized: factor remaps variable types through
              // dataTypeRemap and types numbers as DOUBLE, so a COST variable compared with a
              // number is DOUBLE against DOUBLE.
              if (value.getType() == tvalue.getType()) {

                  value3.setType(FieldType.BOOLEAN);

                  if (eval == VALIDATE) {

                      // DATE and DOUBLE accept all six comparators, STRING only "=" and "<>".
                      // Other equal types, such as BOOLEAN, pass VALIDATE and evaluate to false.
                      if ((value.getType() == FieldType.DATE) || (value.getType() == FieldType.DOUBLE)) {

                          if (!">".equals(t.image) && !"<".equals(t.image)

                          && !">=".equals(t.image) && !"<=".equals(t.image)

                          && !"<>".equals(t.image) && !"=".equals(t.image)) {

                              bnvalue3.setFlag(false);

                              // Every type, value or lookup failure flags its node false and
                              // stores it in errorNode before throwing, so callers can find where
                              // the failure happened; nothing here resets the field between runs.
                              errorNode = bnvalue3;

                              throw new ParseException("Invalid Comparator for " + typeName(value.getType()) + " at line: " + t.beginLine + " column: " + t.beginColumn);

                          }

                      } else if (value.getType() == FieldType.STRING) {

                          if (!"<>".equals(t.image) && !"=".equals(t.image)) {

                              bnvalue3.setFlag(false);

                              errorNode = bnvalue3;

                              throw new ParseException("Invalid Comparator for " + typeName(value.getType()) + " at line: " + t.beginLine + " column: " + t.beginColumn);

                          }

                      }

                  }



                  if (eval == EVALUATE) {

                      boolean tmpresult = false;

                      if (value.getType() == FieldType.DOUBLE) {

                          double tmpa = ((Number) value.getValueObject()).doubleValue();

                          double tmpb = ((Number) tvalue.getValueObject()).doubleValue();

                          if (">".equals(t.image)) {

                              tmpresult = (tmpa > tmpb);

                          } else if ("<".equals(t.image)) {

                              tmpresult = (tmpa < tmpb);

                          } else if (">=".equals(t.image)) {

                              tmpresult = (tmpa >= tmpb);

                          } else if ("<=".equals(t.image)) {

                              tmpresult = (tmpa <= tmpb);

                          } else if ("=".equals(t.image)) {

                              // Exact double equality, so 0.1 + 0.2 = 0.3 evaluates to false.
                              tmpresult = (tmpa == tmpb);

                          } else if ("<>".equals(t.image)) {

                              tmpresult = (tmpa != tmpb);

                          }

                      }

                      if (value.getType() == FieldType.STRING) {

                          String tmpa = (String) value.getValueObject();

                          String tmpb = (String) tvalue.getValueObject();

                          // Case-insensitive, so "Open" = "OPEN" is true.
                          if ("=".equals(t.image)) {

                              tmpresult = (tmpa.equalsIgnoreCase(tmpb));

                          } else if ("<>".equals(t.image)) {

                              tmpresult = !(tmpa.equalsIgnoreCase(tmpb));

                          }

                      }

                      if (value.getType() == FieldType.DATE) {



                          // Both dates are cut back to midnight before comparing, so 10:30 and
                          // 17:00 on the same day compare equal under "=".
                          long tmpa = 0,

                          tmpb = 0;



                          // Use calendar pool

                          CalendarPool pool = CalendarPool.getCalendarPool();



                          // Convert dates to milliseconds at the start of the day

                          try{

                              // Any exception here, such as the NullPointerException from setTime
                              // on a null date, leaves tmpa at 0, so a null date compares as the
                              // epoch instant. Only a ParseException outside an IF condition is
                              // rethrown.
                              Calendar calA = pool.pop();

                              calA.setTime((Date) value.getValueObject());



                              // Reset time of day

                              calA.set(Calendar.HOUR, 0);

                              calA.set(Calendar.MINUTE, 0);

                              calA.set(Calendar.SECOND, 0);

                              calA.set(Calendar.MILLISECOND, 0);

                              calA.set(Calendar.AM_PM, Calendar.AM);



                              tmpa = calA.getTimeInMillis();

                          }catch(Exception e){
                          	if(!inIfCondition && e instanceof ParseException) throw (ParseException)e;
                          }

                          // The right operand gets the same handling; a failure leaves tmpb at 0.
                          try{

                              Calendar calB = pool.pop();

                              calB.setTime((Date) tvalue.getValueObject());



                              // Reset time of day

                              calB.set(Calendar.HOUR, 0);

                              calB.set(Calendar.MINUTE, 0);

                              calB.set(Calendar.SECOND, 0);

                              calB.set(Calendar.MILLISECOND, 0);

                              calB.set(Calendar.AM_PM, Calendar.AM);



                              tmpb = calB.getTimeInMillis();

                          }catch(Exception e){
                          	if(!inIfCondition && e instanceof ParseException) throw (ParseException)e;
                          }

                          if (">".equals(t.image)) {

                              tmpresult = (tmpa > tmpb);

                          } else if ("<".equals(t.image)) {

                              tmpresult = (tmpa < tmpb);

                          } else if (">=".equals(t.image)) {

                              tmpresult = (tmpa >= tmpb);

                          } else if ("<=".equals(t.image)) {

                              tmpresult = (tmpa <= tmpb);

                          } else if ("=".equals(t.image)) {

                              tmpresult = (tmpa == tmpb);

                          } else if ("<>".equals(t.image)) {

                              tmpresult = (tmpa != tmpb);

                          }

                      }

                                  value3.setValueObject(new Boolean(tmpresult));

                  }

              } else {

                  // With mismatched types, only a DATE on the left against a text on the right is
                  // allowed. The text is parsed non-leniently with pattern dd-MMM-yy and month
                  // names in the default locale. A text on the left with a date on the right falls
                  // to the error below.
                  if ((value.getType() == FieldType.DATE) && (tvalue.getType() == FieldType.STRING)) {

                      value3.setType(FieldType.BOOLEAN);

                      boolean tmpresult = false;

                      try {

                          SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yy");

                          formatter.setLenient(false);

                          String date = (String) tvalue.getValueObject();

                          // VALIDATE only checks that a non-empty text parses; the empty text is
                          // accepted as a null date.
                          if ((eval == VALIDATE) && !"".equals(date)) {

                              // An empty date string stands for a null date

                              formatter.parse(date);

                          }

                          if (eval == EVALUATE) {

                              // Against an empty text, "=" is true only for a null field value and
                              // "<>" only for a non-null one; the other comparators give false.
                              if ("".equals(date)) {

                                  if ("=".equals(t.image)) {

                                      if (value.getValueObject() == null) tmpresult = true;

                                  } else if ("<>".equals(t.image)) {

                                      if (value.getValueObject() != null) tmpresult = true;

                                  }

                                  value3.setValueObject(new Boolean(tmpresult));

                              } else {

                                  // The parsed text has no time part, so only the field date needs
                                  // cutting back; a field holding 15:00 on the given day then
                                  // compares equal.
                                  Date userDate = formatter.parse(date);



                                  CalendarPool pool = CalendarPool.getCalendarPool();



                                  Calendar userCal = pool.pop();

                                  userCal.setTime(userDate);



                                  Calendar fieldCal = pool.pop();

                                  fieldCal.setTime((Date)value.getValueObject());



                                  // Reset time of day

                                  fieldCal.set(Calendar.HOUR, 0);

                                  fieldCal.set(Calendar.MINUTE, 0);

                                  fieldCal.set(Calendar.SECOND, 0);

                                  fieldCal.set(Calendar.MILLISECOND, 0);

                                  fieldCal.set(Calendar.AM_PM, Calendar.AM);



                                  long tmpa = fieldCal.getTimeInMillis();

                                  long tmpb = userCal.getTimeInMillis();



                                  if (">".equals(t.image)) {

                                      tmpresult = (tmpa > tmpb);

                                  } else if ("<".equals(t.image)) {

                                      tmpresult = (tmpa < tmpb);

                                  } else if (">=".equals(t.image)) {

                                      tmpresult = (tmpa >= tmpb);

                                  } else if ("<=".equals(t.image)) {

                                      tmpresult = (tmpa <= tmpb);

                                  } else if ("=".equals(t.image)) {

                                      tmpresult = (tmpa == tmpb);

                                  } else if ("<>".equals(t.image)) {

                                      tmpresult = (tmpa != tmpb);

                                  } else {

                                      bnvalue3.setFlag(false);

                                      errorNode = bnvalue3;

                                      throw new ParseException("Invalid Comparator for " + typeName(value.getType()) + " and " + typeName(tvalue.getType()) + " at line: " + t.beginLine + " column: " + t.beginColumn);

                                  }

                                  value3.setValueObject(new Boolean(tmpresult));

                              }

                          }

                      } catch(Exception e) {

                          // Every exception in this block, including an unparsable text and a null
                          // field value compared with a non-empty text, is reported as the date
                          // format ParseException.
                          bnvalue3.setFlag(false);

                          errorNode = bnvalue3;

                          throw new ParseException("Invalid Date format. Please use dd-MMM-yyyy e.g 01-Aug-2001");

                      }

                  } else {

                      // Any other mix of types, such as DOUBLE against STRING, is rejected here,
                      // naming both types.
                      bnvalue3.setFlag(false);

                      errorNode = bnvalue3;

                      throw new ParseException("Invalid Data Type for " + t.image + "' Operator at line: " + t.beginLine + " column: " + t.beginColumn + " " + typeName(value.getType()) + "," + typeName(tvalue.getType()));

                  }

              }

          }



          bnvalue           = bnvalue3;



    }

    return bnvalue;
  }

  public final BigNode ifSimpleExpression(int eval)   
 throws    ParseException {

      BigNode bnvalue = null;



      // THEN and ELSE branches are additive expressions without comparisons. They are parsed with
      // inIfCondition false, so a null variable there still fails in EVALUATE.
      bnvalue       = simpleExpression(eval);

      return bnvalue;
}

  public final BigNode simpleExpression(int eval)   
 throws    ParseException {

    BigNode bnvalue = null;

    BigNode bnvalue3 = null;

    BigNode bntvalue;

    SimpleNode value3 = null, value, tvalue;

    int op;

    Token t;



    // Folds + and - left to right: "10 - 4 + 1" computes (10 - 4) + 1 = 7.
    bnvalue      = term(eval);

    label_4:
    while (true) {

      if (nextTokenKind == -1)peekNextTokenKind();

      switch (nextTokenKind) {

        case 17: // +
        case 18: // -
          ;

          break;

        default:

      expectedCounts[3] = tokenCount;

          break label_4;

      }

                  t         = addop();

        bntvalue        = term(eval);

            // addop yields only "+" or "-", so anything that is not "+" is a subtraction.
            if ("+".equals(t.image)) {

                      op = PLUS_OP;

            } else {

                      op = MINUS_OP;

            }

              bnvalue3  = new BigNode(bnvalue);

              value3    = bnvalue3.getSimpleNode();

              value     = bnvalue.getSimpleNode();

              tvalue    = bntvalue.getSimpleNode();

                  switch (op) {

                        case PLUS_OP:

                              bnvalue3.setChildren("+", bnvalue, bntvalue);

                              // Modes that don't check types just link the operands under the new
                              // node.
                              if (eval == TRANSLATE || eval == PARSE || eval == GETVARLIST) {

                                  bnvalue = bnvalue3;

                              }

                              if (eval == VALIDATE || eval == EVALUATE) {

                                  // A DATE plus a number is allowed in either order; the number
                                  // counts as hours, cut to whole minutes. Adding 1.5 adds 90
                                  // minutes, while adding 0.01 adds none, because 0.6 minutes
                                  // casts to 0. DATE plus DATE, or DATE plus any other type, is
                                  // rejected.
                                  if ((value.getType() == FieldType.DATE) || (tvalue.getType() == FieldType.DATE)) {

                                      if ((value.getType() == FieldType.DATE)

                                      && ((tvalue.getType() == CONSTANT) || (tvalue.getType() == FieldType.UNIT) || (tvalue.getType() == FieldType.DOUBLE))) {

                                          value3.setType(FieldType.DATE);

                                          if (eval == EVALUATE) {

                                              Date aDT = (Date) value.getValueObject();

                                              GregorianCalendar tmpcal = new GregorianCalendar();

                                              tmpcal.setTime(aDT);

                                              tmpcal = (GregorianCalendar) tmpcal.clone();

                                              double tmpi = ((Number) tvalue.getValueObject()).doubleValue();

                                              tmpcal.add(Calendar.MINUTE, (int) (tmpi * 60));

                                              aDT = tmpcal.getTime();

                                              value3.setValueObject(aDT);

                                          }

                                      } else if ((tvalue.getType() == FieldType.DATE)

                                      && ((value.getType() == CONSTANT) || (value.getType() == FieldType.UNIT) || (value.getType() == FieldType.DOUBLE))) {

                                          value3.setType(FieldType.DATE);

                                          if (eval == EVALUATE) {

                                              Date aDT = (Date) tvalue.getValueObject();

                                              GregorianCalendar tmpcal = new GregorianCalendar();

                                              tmpcal.setTime(aDT);

                                              tmpcal = (GregorianCalendar) tmpcal.clone();

                                              double tmpi = ((Number) value.getValueObject()).doubleValue();

                                              tmpcal.add(Calendar.MINUTE, (int) (tmpi * 60));

                                              aDT = tmpcal.getTime();

                                              value3.setValueObject(aDT);

                                          }

                                      } else {

                                          bnvalue3.setFlag(false);

                                          errorNode = bnvalue3;

                                          throw new ParseException("Invalid Data Type for '+' Operator at line: " + t.beginLine + " column: " + t.beginColumn + " " + typeName(value.getType()) + "," + typeName(tvalue.getType()));

                                      }

                                  } else {

                                      // A pair without a DATE is typed DOUBLE and, in EVALUATE,
                                      // added as numbers.
                                      value3.setType(FieldType.DOUBLE);

                                      if (eval == EVALUATE) {

                                          double tmp = ((Number) value.getValueObject()).doubleValue() + ((Number) tvalue.getValueObject()).doubleValue();



                                          // The sum must lie strictly between Cost.MIN_COST and
                                          // Cost.MAX_COST; otherwise the node is flagged and a
                                          // ParseException is thrown.
                                          if ((tmp >= Cost.MAX_COST.doubleValue()) || (tmp <= Cost.MIN_COST.doubleValue())) {

                                              bnvalue3.setFlag(false);

                                              errorNode = bnvalue3;

                                              throw new ParseException("Invalid Number at line: " + t.beginLine + " column: " + t.beginColumn);

                                          } else {

                                              value3.setValueObject(new Double(tmp));

                                          }

                                      }

                                  }

                              }

                              bnvalue = bnvalue3;

                              break;

                        case MINUS_OP:

                              bnvalue3.setChildren("-", bnvalue, bntvalue);

                              if (eval == TRANSLATE || eval == PARSE || eval == GETVARLIST) {

                                  bnvalue = bnvalue3;

                              }

                              if (eval == VALIDATE || eval == EVALUATE) {

                                  // Subtraction allows only a DATE minus a number, moving the date
                                  // back by that many hours, so 2 subtracts 120 minutes. A number
                                  // minus a DATE, or a DATE minus a DATE, is rejected.
                                  if ((value.getType() == FieldType.DATE) || (tvalue.getType() == FieldType.DATE)) {

                                      if ((value.getType() == FieldType.DATE)

                                      && ((tvalue.getType() == CONSTANT) || (tvalue.getType() == FieldType.UNIT) || (tvalue.getType() == FieldType.DOUBLE))) {

                                          value3.setType(FieldType.DATE);

                                          if (eval == EVALUATE) {

                                              Date aDT = (Date) value.getValueObject();

                                              GregorianCalendar tmpcal = new GregorianCalendar();

                                              tmpcal.setTime(aDT);

                                              tmpcal = (GregorianCalendar) tmpcal.clone();

                                              double tmpi = ((Number) tvalue.getValueObject()).doubleValue();

                                              tmpcal.add(Calendar.MINUTE, (int) (-tmpi * 60));

                                              aDT = tmpcal.getTime();

                                              value3.setValueObject(aDT);

                                          }

                                      } else {

                                          bnvalue3.setFlag(false);

                                          errorNode = bnvalue3;

                                          throw new ParseException("Invalid Data Type for '-' Operator at line: " + t.beginLine + " column: " + t.beginColumn + " " + typeName(value.getType()) + "," + typeName(tvalue.getType()));

                                      }

                                  } else {

                                      // Operands that are not dates are subtracted as numbers and
                                      // typed DOUBLE.
                                      value3.setType(FieldType.DOUBLE);

                                      if (eval == EVALUATE) {

                                          double tmp = ((Number) value.getValueObject()).doubleValue() - ((Number) tvalue.getValueObject()).doubleValue();

                                          value3.setValueObject(new Double(tmp));

                                      }

                                  }

                              }

                              bnvalue = bnvalue3;

                              break;

                  }

    }

    return bnvalue;
  }

  public final Token boolop()   
 throws    ParseException {

      Token t;

    // Consumes exactly one comparison operator; simpleCompareExpression calls this only after
    // seeing one in the lookahead.
    if (nextTokenKind == -1)peekNextTokenKind();

    switch (nextTokenKind) {

      case 11:

        t = consumeToken(11);

        break;

      case 12:

        t = consumeToken(12);

        break;

      case 13:

        t = consumeToken(13);

        break;

      case 14:

        t = consumeToken(14);

        break;

      case 15:

        t = consumeToken(15);

        break;

      case 16:

        t = consumeToken(16);

        break;

      default:

      expectedCounts[4] = tokenCount;

        // On a mismatch, consumeToken(-1) throws the ParseException built from the expected-kinds
        // table; since pendingKind is -1, no single wanted kind is added to it.
        consumeToken(-1);

        throw new ParseException();

    }

    return t;
  }

  /**
   * Same pattern as boolop for the + and - kinds, recording slot 5 on failure.
   */
  public final Token addop()   
 throws    ParseException {

      Token t;

    if (nextTokenKind == -1)peekNextTokenKind();

    switch (nextTokenKind) {

      case 17: // +

        t = consumeToken(17);

        break;

      case 18: // -

        t = consumeToken(18);

        break;

      default:

      expectedCounts[5] = tokenCount;

        consumeToken(-1);

        throw new ParseException();

    }

    return t;
  }

  public final BigNode term(int eval)   
 throws    ParseException {

    BigNode bnvalue = null;

    BigNode bnvalue3 = null;

    BigNode bntvalue;

    SimpleNode value3 = null, value, tvalue;

    int op;

    Token t;



    // Folds * and / left to right over factors, so they bind tighter than + and -: "2 + 3 * 4"
    // gives 14.
    bnvalue      = factor(eval);

    label_5:
    while (true) {

      if (nextTokenKind == -1)peekNextTokenKind();

      switch (nextTokenKind) {

        case 19: // *
        case 20: // /
          ;

          break;

        default:

      expectedCounts[6] = tokenCount;

          break label_5;

      }

                  t         = mulop();

        bntvalue        = factor(eval);

            if ("*".equals(t.image)) {

                      op = MULTI_OP;

            } else {

                      op = DIV_OP;

            }



            bnvalue3 = new BigNode(bnvalue);

              value3    = bnvalue3.getSimpleNode();

              value     = bnvalue.getSimpleNode();

              tvalue    = bntvalue.getSimpleNode();

                  switch (op) {

                        case MULTI_OP:

                              bnvalue3.setChildren("*", bnvalue, bntvalue);

                              if (eval == VALIDATE || eval == EVALUATE) {

                                  // Both operands must be DOUBLE, CONSTANT or UNIT; a DATE or
                                  // STRING on either side is rejected.
                                  if (((value.getType() == FieldType.DOUBLE) || (value.getType() == CONSTANT) || (value.getType() == FieldType.UNIT)) &&

                                  ((tvalue.getType() == FieldType.DOUBLE) || (tvalue.getType() == CONSTANT) || (tvalue.getType() == FieldType.UNIT))) {

                                      if (eval == EVALUATE) {

                                          double tmp = ((Number) value.getValueObject()).doubleValue() * ((Number) tvalue.getValueObject()).doubleValue();



                                          // The product gets the same strict Cost range check as a
                                          // sum.
                                          if ((tmp >= Cost.MAX_COST.doubleValue()) || (tmp <= Cost.MIN_COST.doubleValue())) {

                                              bnvalue3.setFlag(false);

                                              errorNode = bnvalue3;

                                              throw new ParseException("Invalid Number at line: " + t.beginLine + " column: " + t.beginColumn);

                                          } else {

                                              value3.setValueObject(new Double(tmp));

                                          }

                                      }

                                  } else {

                                      bnvalue3.setFlag(false);

                                      errorNode = bnvalue3;

                                      throw new ParseException("Invalid Data Type for '*' Operator at line: " + t.beginLine + " column: " + t.beginColumn + " " + typeName(value.getType()) + "," + typeName(tvalue.getType()));

                                  }

                              }

                            // The next iteration's left operand is a node built from this result,
                            // so "8 / 2 * 3" computes (8 / 2) * 3 = 12.
                            bnvalue = new BigNode(bnvalue3);

                              break;

                        case DIV_OP:

                              bnvalue3.setChildren("/", bnvalue, bntvalue);

                              if (eval == VALIDATE || eval == EVALUATE) {

                                  if (((value.getType() == FieldType.DOUBLE) || (value.getType() == CONSTANT) || (value.getType() == FieldType.UNIT)) &&

                                  ((tvalue.getType() == FieldType.DOUBLE) || (tvalue.getType() == CONSTANT) || (tvalue.getType() == FieldType.UNIT))) {

                                      if (eval == EVALUATE) {

                                          double tmp = ((Number) tvalue.getValueObject()).doubleValue();

                                          // For example, 5 / 0 stores 0.0 instead of infinity,
                                          // while 7 / 2 stores 3.5.
                                          if (tmp == 0.0) {

                                              // Division by zero yields zero

                                              value3.setValueObject(new Double(tmp));

                                          } else {

                                              tmp = ((Number) value.getValueObject()).doubleValue() / tmp;

                                              value3.setValueObject(new Double(tmp));

                                          }

                                      }

                                  } else {

                                      bnvalue3.setFlag(false);

                                      errorNode = bnvalue3;

                                      throw new ParseException("Invalid Data Type for '/' Operator at line: " + t.beginLine + " column: " + t.beginColumn + " " + typeName(value.getType()) + "," + typeName(tvalue.getType()));

                                  }

                              }

                            bnvalue = new BigNode(bnvalue3);

                              break;

                  }

    }

    return bnvalue;
  }

  public final Token mulop()   
 throws    ParseException {

      Token t;

    // Same pattern as boolop for * and /, returning straight from each case and recording slot 7
    // on failure.
    if (nextTokenKind == -1)peekNextTokenKind();

    switch (nextTokenKind) {

      case 19: // *

        t = consumeToken(19);

        return t;

      case 20: // /

        t = consumeToken(20);

        return t;

      default:

      expectedCounts[7] = tokenCount;

        consumeToken(-1);

        throw new ParseException();

    }
  }

  public final BigNode factor(int eval)   
 throws    ParseException {

      BigNode bnvalue = null;

      SimpleNode valueSN = null;

      BigNode onlyson_bnvalue;

      Token t, tl, tr, tif, telse;

      int vartype;

      Double numTmp = null;

      Object value = null;

      String internalID;

      BigNode bn_testvalue, bn_thenvalue, bn_elsevalue;



    // Chooses the alternative from one token of lookahead; an unexpected kind records slot 8 and
    // fails in the default branch.
    if (nextTokenKind == -1)peekNextTokenKind();

    switch (nextTokenKind) {

      case 30: // IF ... THEN ... ELSE

        tif = consumeToken(30);

        // The condition may use comparisons, AND and OR. Kind 31 must follow the condition, and
        // kind 32 must follow the THEN branch.
        bn_testvalue = ifOrCompareExpression(eval);

        t = consumeToken(31);

bn_thenvalue = ifSimpleExpression(eval);

        telse = consumeToken(32);

             bn_elsevalue = ifSimpleExpression(eval);

                 // Until EVALUATE picks a branch, the node carries the THEN branch's SimpleNode.
                 // VALIDATE therefore types the whole IF by its THEN branch, and the ELSE branch's
                 // type is not compared.
                 bnvalue = new BigNode();

            bnvalue.setSimpleNode(bn_thenvalue.getSimpleNode());

            bnvalue.setChildren("IF-THEN-ELSE", bn_thenvalue, bn_elsevalue);

            // The condition is attached as the node's parent rather than as a child.
            bnvalue.setParent(bn_testvalue);

            bnvalue.setTranslatedStr("IF " + bn_testvalue.getTranslatedStr() + " THEN " + bn_thenvalue.getTranslatedStr() + " ELSE " + bn_elsevalue.getTranslatedStr());

            bnvalue.setOriginalStr("IF " + bn_testvalue.getOriginalStr() + " THEN " + bn_thenvalue.getOriginalStr() + " ELSE " + bn_elsevalue.getOriginalStr());

                 bnvalue.setBeginLine(tif.beginLine);

                 bnvalue.setBeginColumn(tif.beginColumn);

                 bnvalue.setEndLine(telse.endLine);

                 bnvalue.setEndColumn(telse.endColumn);

                // pick the branch by the evaluated condition

                if(eval==EVALUATE){

                	// Both branches were already parsed and evaluated, so a lookup failure in the
                	// branch not taken still throws. The condition must hold a Boolean value, as
                	// comparisons, AND and OR produce.
                	Boolean test = (Boolean)(bn_testvalue.getSimpleNode().getValueObject());

                	if(test.booleanValue()) {

                		bnvalue.setSimpleNode(bn_thenvalue.getSimpleNode());

                	} else {

                		bnvalue.setSimpleNode(bn_elsevalue.getSimpleNode());

                	}

                }



                 return bnvalue;

      case 21: // (

        tl = consumeToken(21);

        // Parentheses admit the full OR-level grammar, which is the only way to use a comparison
        // outside an IF condition. The node's strings and positions are widened to include the
        // parentheses.
        bnvalue       = orCompareExpression(eval);

        tr = consumeToken(22);

             bnvalue.setTranslatedStr("(" + bnvalue.getTranslatedStr() + ")");

             bnvalue.setOriginalStr("(" + bnvalue.getOriginalStr() + ")");

             bnvalue.setBeginLine(tl.beginLine);

             bnvalue.setBeginColumn(tl.beginColumn);

             bnvalue.setEndLine(tr.endLine);

             bnvalue.setEndColumn(tr.endColumn);

            return bnvalue;

      case 27: // text literal

        t = consumeToken(27);

            valueSN = new SimpleNode();

                 valueSN.setType(FieldType.STRING);

                 bnvalue = new BigNode();

            bnvalue.setTranslatedStr(t.image);

            bnvalue.setOriginalStr(t.image);

                 bnvalue.setBeginLine(t.beginLine);

                 bnvalue.setBeginColumn(t.beginColumn);

                 bnvalue.setEndLine(t.endLine);

                 bnvalue.setEndColumn(t.endColumn);

                 // 1. Remove double/single quotation;

                 // 2. Remove leading/trailing white spaces

                 if ((eval == EVALUATE) || (eval == VALIDATE)) {

                     // Drops the first and last characters (the quotes) and trims, so ' abc '
                     // becomes "abc" and '' becomes the empty text that date comparisons read as a
                     // null date.
                     valueSN = new SimpleNode(t.image.substring(1, t.image.length() - 1).trim());

                     bnvalue.setSimpleNode(valueSN);

                 } else {

                     // Just Peek constant and parse

                     valueSN = new SimpleNode(t.image);

                     // Other modes keep the raw image, quotes included.
                     bnvalue.setSimpleNode(valueSN);

                 }

                 return bnvalue;

      case 18: // unary minus

        t = consumeToken(18);

        onlyson_bnvalue      = factor(eval);

            bnvalue = new BigNode(onlyson_bnvalue);

            // "~" marks the node as a negation with a single child.
            bnvalue.setChildren("~", onlyson_bnvalue, null);

                 bnvalue.setBeginLine(t.beginLine);

                 bnvalue.setBeginColumn(t.beginColumn);

                 // Only VALIDATE and EVALUATE check the operand. It must be DOUBLE or CONSTANT, so
                 // negating a DATE variable or a text fails; EVALUATE then replaces the value with
                 // its negation.
                 if (eval != PARSE && eval != GETVARLIST && eval != TRANSLATE) {

                     valueSN = bnvalue.getSimpleNode();

                     if ((valueSN.getType() == FieldType.DOUBLE) || (valueSN.getType() == CONSTANT)) {

                         if (eval == EVALUATE) {

                             double tmp_d = ((Number) valueSN.getValueObject()).doubleValue();

                             valueSN.setValueObject(new Double(-tmp_d));

                         }

                     } else {

                         bnvalue.setFlag(false);

                         errorNode = bnvalue;

                         throw new ParseException("Invalid Data Type for '-' Sign" + " at line: " + t.beginLine + " column: " + t.beginColumn);

                     }



                 }



                 return bnvalue;

      case 9: // number

        t = consumeToken(9);

            valueSN = new SimpleNode();

                 valueSN.setType(FieldType.DOUBLE);

                 bnvalue = new BigNode();

            bnvalue.setTranslatedStr(t.image);

            bnvalue.setOriginalStr(t.image);



                 bnvalue.setBeginLine(t.beginLine);

                 bnvalue.setBeginColumn(t.beginColumn);

                 bnvalue.setEndLine(t.endLine);

                 bnvalue.setEndColumn(t.endColumn);

            try {

                 // Read with the provider's separators; with "," as the decimal separator, a token
                 // "2,5" would give 2.5.
                 numTmp = getFormattedDouble(t.image);

                 // A value not strictly inside the Cost range throws into the catch below, as does
                 // unreadable text. Both become a ParseException naming the token, with the
                 // original exception as its cause.
                 if ((numTmp.doubleValue() >= Cost.MAX_COST.doubleValue()) || (numTmp.doubleValue() <= Cost.MIN_COST.doubleValue())) {

                     throw new Exception();

                 } else {

                     valueSN = new SimpleNode(numTmp.doubleValue());

                     bnvalue.setSimpleNode(valueSN);

                     return bnvalue;

                }

            } catch(Exception e) {

                bnvalue.setFlag(false);

                errorNode = bnvalue;

                ParseException pe = new ParseException("Invalid Number " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

                pe.initCause(e);

                throw pe;

            }

      case 10: // number with time unit

        t = consumeToken(10);

            bnvalue = new BigNode();

            bnvalue.setTranslatedStr(t.image);

            bnvalue.setOriginalStr(t.image);



                 bnvalue.setBeginLine(t.beginLine);

                 bnvalue.setBeginColumn(t.beginColumn);

                 bnvalue.setEndLine(t.endLine);

                 bnvalue.setEndColumn(t.endColumn);

            // PARSE and GETVARLIST need neither the translator nor the provider here, so they
            // return before the token is split.
            if ((eval == PARSE) || (eval == GETVARLIST)) {

                return bnvalue;

            }

            // Digits, '.' and ',' form the number, letters form the unit name, and anything else
            // is dropped, so "2.5d" splits into "2.5" and "d".
            String numPart = "";

            String unitPart = "";

            String dummy = "";

            // Separate number and Unit

            for (int i = 0; i < t.image.length(); i++) {

                char c = t.image.charAt(i);

                if (Character.isDigit(c) || (c == '.') || (c == ',') ) {

                    numPart += c;

                } else if (Character.isLetter(c)){

                    unitPart += c;

                } else {

                    dummy += c;

                }

            }

            String internalUnit = "";

            if (this.translator != null) { // need to translate

                internalUnit = this.translator.getUnitName(unitPart);

            } else { // already translated

                internalUnit = unitPart;

            }

            // A null translation means the translator does not know the unit name.
            if (internalUnit == null) {  // unknown unit name

                bnvalue.setFlag(false);

                errorNode = bnvalue;

                throw new ParseException("Unknown Time Period Abbreviation in Translation: '"+unitPart+"' in " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

            }

            // The translated text is rebuilt from the number and the internal unit only, so
            // dropped characters don't appear in it.
            bnvalue.setTranslatedStr(numPart+internalUnit);

            if (eval == TRANSLATE) {

                return bnvalue;

            }

            double tmpunit = 1.0;

            // The provider must classify the internal unit as UNIT; any other code is rejected.
            vartype = this.dataProvider.getUnitType(internalUnit);

            if (vartype != FieldType.UNIT) {  // not a time unit

                bnvalue.setFlag(false);

                errorNode = bnvalue;

                throw new ParseException("Invalid Time Period Abbreviation: '"+unitPart + "' in " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

            }

            // The node is typed DOUBLE, so a unit literal takes part in arithmetic and comparisons
            // as a number.
            valueSN = new SimpleNode();

            valueSN.setType(FieldType.DOUBLE);

            bnvalue.setSimpleNode(valueSN);

            if (eval == VALIDATE) {

                return bnvalue;

            }

            if (eval == EVALUATE) {

                try {

                    // The value is the provider's factor times the number: if the factor for "d"
                    // were 8, "2.5d" would evaluate to 20.0. A failure in either step is wrapped
                    // as GetVarValueException.
                    tmpunit = this.dataProvider.getUnitFactor(internalUnit);

                    Double numPartValue = getFormattedDouble(numPart);

                    double timenum = numPartValue.doubleValue();

                    valueSN.setValueObject(new Double(tmpunit * timenum));

                } catch(Exception e) {

                    bnvalue.setFlag(false);

                    errorNode = bnvalue;

                    throw new GetVarValueException("Error getting value for " + t.image, e);

                }

            }



            return bnvalue;

      case 29: // bracketed variable

        t = consumeToken(29);

            bnvalue = new BigNode();

            bnvalue.setTranslatedStr(t.image);

            bnvalue.setOriginalStr(t.image);

                 bnvalue.setBeginLine(t.beginLine);

                 bnvalue.setBeginColumn(t.beginColumn);

                 bnvalue.setEndLine(t.endLine);

                 bnvalue.setEndColumn(t.endColumn);

            // PARSE returns before translation, so the name is neither checked nor recorded.
            if (eval == PARSE) {

                return bnvalue;

            }

            // Strips the brackets and trims, so "[ Cost ]" yields "Cost".
            String idInBracket = t.image.substring(1, t.image.length()-1).trim();

            if (this.translator != null) { // need to translate

                internalID = this.translator.getVarName(idInBracket);

            } else { // no translator

                internalID = idInBracket;

            }

            bnvalue.setTranslatedStr("["+internalID+"]");

            if (internalID == null) {  // unknown variable name

                bnvalue.setFlag(false);

                errorNode = bnvalue;

                throw new ParseException("Unknown Variable in Translation : " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

            }

            // Each internal name is recorded once, in order of first appearance, with varCount
            // kept equal to the list's size.
            if (!varList.contains(internalID)) {

                varCount++;

                varList.add(internalID);

            }



            // GETVARLIST and TRANSLATE stop after recording; only VALIDATE and EVALUATE ask the
            // provider for the type.
            if (eval == GETVARLIST || eval == TRANSLATE) {

                return bnvalue;

            }

            vartype = this.dataProvider.getObjectType(internalID);

            // A type of -1 from the provider marks an unknown variable.
            if (vartype == -1) {  // unknown variable

                    bnvalue.setFlag(false);

                    errorNode = bnvalue;

                    throw new ParseException("Unknown Variable in Validation : " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

            }



            // Map to categorized data type

            int tmp = dataTypeRemap(vartype);



            // The type is categorized first, so a COST or INT variable is typed DOUBLE and a
            // BEGINDATE variable is typed DATE.
            if (tmp == UNSUPPORT) {

                    errorNode = bnvalue;

                    throw new ParseException("Unsupported Data Type " + typeName(vartype) + " of " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

            }

            vartype = tmp;



                 valueSN = new SimpleNode();

            valueSN.setType(vartype);

            bnvalue.setSimpleNode(valueSN);



                 // VALIDATE stops once the type is set; only EVALUATE fetches the value.
                 if (eval == VALIDATE) {

                     return bnvalue;

                 }

                 // Any exception from the provider is wrapped in GetVarValueException, with the
                 // token in its message.
                 try {

                     value = this.dataProvider.getObjectValue(internalID);

                 } catch(Exception e) {

                     bnvalue.setFlag(false);

                     errorNode = bnvalue;

                     throw new GetVarValueException("Error getting value for " + t.image, e);

                 }

                 // A null value fails only outside an IF condition. Inside one it is stored as is,
                 // and the comparison that reads it then applies its own null handling.
                 if(eval == EVALUATE && value == null && !inIfCondition) {

                 	bnvalue.setFlag(false);

                    errorNode = bnvalue;

                    throw new ParseException("Uninitialized Variable: " + t.image + " at line: " + t.beginLine + " column: " + t.beginColumn);

                 }

                 valueSN.setValueObject(value);



                 return bnvalue;

      default:

      expectedCounts[8] = tokenCount;

        consumeToken(-1);

        throw new ParseException();

    }
  }

    /**
    * Generated Token manager.
    */

  public FormulaTokenManager token_source;

    /**
    * Current token.
    */

  public Token token;

    /**
    * Next token.
    */

  public Token jj_nt;

    /**
     * Holds -1 until peekNextTokenKind caches the kind of the token after token; consumeToken and
     * getNextToken reset it to -1.
     */
    private int nextTokenKind;

    /**
     * Counts tokens consumed since the last constructor or ReInit; expectedCounts and
     * generateParseException use it to tell whether a choice point gave up at the current token.
     */
    private int tokenCount;

  /**
   * Has one slot per choice point, 0 to 8, holding the tokenCount at which that choice last fell
   * to its default branch, or -1.
   */
  private final int[] expectedCounts = new int[9];

  /**
   * For each slot, a bitmask of the token kinds 0 to 31 that were acceptable at that choice point.
   */
  private static int[] tokenMask1;

  /**
   * Same layout as tokenMask1, for kinds 32 and up.
   */
  private static int[] tokenMask2;

  static private void initTokenMask1() {
        // Entry i belongs to the choice point that writes expectedCounts[i].
        tokenMask1 = new int[] {0x4000000,0x2000000,0x1f800,0x60000,0x1f800,0x60000,0x180000,0x180000,0x68240600,};
   }

  static private void initTokenMask2() {
        tokenMask2 = new int[] {0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,};
   }

    /**
    * Constructor with InputStream.
    */

  public Formula(InputStream stream) {

        this(stream, null);

  }

    /**
    * Constructor with InputStream and supplied encoding
    */

  public Formula(InputStream stream, String encoding) {

        // An unsupported encoding name surfaces as an unchecked RuntimeException wrapping the
        // UnsupportedEncodingException.
        try {

            charStream = new SimpleCharStream(stream, encoding, 1, 1);

        } catch(UnsupportedEncodingException e) {

            throw new RuntimeException(e);

        }

        token_source = new FormulaTokenManager(charStream);

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        // Sets -1 in every slot, so no choice point can match tokenCount before one has run.
        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    /**
    * Reinitialise.
    */

  public void ReInit(InputStream stream) {

        ReInit(stream, null);

  }

    /**
    * Reinitialise.
    */

  public void ReInit(InputStream stream, String encoding) {

        try {

            charStream.ReInit(stream, encoding, 1, 1);

        } catch(UnsupportedEncodingException e) {

            throw new RuntimeException(e);

        }

        token_source.ReInit(charStream);

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    /**
    * Constructor.
    */

  public Formula(Reader stream) {

        // Every constructor and ReInit resets the same lookahead state; the entry points rely on
        // ReInit(Reader) to rewind to the start of the formula.
        charStream = new SimpleCharStream(stream, 1, 1);

        token_source = new FormulaTokenManager(charStream);

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    /**
    * Reinitialise.
    */

  public void ReInit(Reader stream) {

        charStream.ReInit(stream, 1, 1);

        token_source.ReInit(charStream);

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    /**
    * Constructor with generated Token manager.
    */

  public Formula(FormulaTokenManager tm) {

        token_source = tm;

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    /**
    * Reinitialise.
    */

  public void ReInit(FormulaTokenManager tm) {

        token_source = tm;

        token = new Token();

        nextTokenKind = -1;

        tokenCount = 0;

        for (int i = 0; i < 9; i++) expectedCounts[i] = -1;

  }

    private Token consumeToken(int kind) throws ParseException {

        Token oldToken;

        // Reuses the token already fetched by peekNextTokenKind or getToken when there is one;
        // otherwise it pulls a new token from the token manager and links it in.
        if ((oldToken = token).next != null) token = token.next;

        else token = token.next = token_source.getNextToken();

        nextTokenKind = -1;

        // Only matched tokens are counted, so tokenCount marks how far the parser has got.
        if (token.kind == kind) {

            tokenCount++;

            return token;

        }

        // On a mismatch, the current token is restored so the error points at the last accepted
        // token, and the wanted kind is left in pendingKind for generateParseException.
        token = oldToken;

        pendingKind = kind;

        throw generateParseException();

    }

    /**
    * Get the next Token.
    */

  public final Token getNextToken() {

        // Advances without checking the kind, still counting the token.
        if (token.next != null) token = token.next;

        else token = token.next = token_source.getNextToken();

        nextTokenKind = -1;

        tokenCount++;

        return token;

  }

    /**
    * Get the specific Token.
    */

  public final Token getToken(int index) {

        // getToken(0) is the current token and getToken(1) the lookahead. Tokens fetched here are
        // linked in so later consumes reuse them, and the position does not move.
        Token t = token;

        for (int i = 0; i < index; i++) {

          if (t.next != null) t = t.next;

          else t = t.next = token_source.getNextToken();

        }

        return t;

  }

    private int peekNextTokenKind() {

        // The fetched token is linked after token, so the following consumeToken picks it up
        // instead of reading another.
        if ((jj_nt = token.next) == null) return nextTokenKind = (token.next = token_source.getNextToken()).kind;

        return nextTokenKind = jj_nt.kind;

    }

  /**
   * Reused list of single-kind sequences, cleared at the start of each error report.
   */
  private List expectedSequences = new ArrayList();

  private int[] expectedSequence;

    private int pendingKind = -1;

    /**
    * Generate ParseException.
    */

  public ParseException generateParseException() {

    // Marks every token kind that would have been acceptable at the current token: the kind
    // consumeToken wanted, plus the mask bits of each choice point whose recorded count equals
    // tokenCount.
    expectedSequences.clear();

        boolean[] la1tokens = new boolean[33];

        // For example, a failure in consumeToken(22) after a parenthesized expression marks kind
        // 22. pendingKind is then cleared so the next report doesn't inherit it.
        if (pendingKind >= 0) {

            la1tokens[pendingKind] = true;

            pendingKind = -1;

        }

    for (int i = 0; i < 9; i++) {

      if (expectedCounts[i] == tokenCount) {

        for (int j = 0; j < 32; j++) {

          if ((tokenMask1[i] & (1<<j)) != 0) {

            la1tokens[j] = true;

          }

          if ((tokenMask2[i] & (1<<j)) != 0) {

            la1tokens[32+j] = true;

          }

        }

      }

    }

    // Each marked kind becomes a one-element sequence, in ascending order of kind.
    for (int i = 0; i < 33; i++) {

      if (la1tokens[i]) {

        expectedSequence = new int[1];

        expectedSequence[0] = i;

        expectedSequences.add(expectedSequence);

      }

    }

    int[][] exptokseq = new int[expectedSequences.size()][];

    for (int i = 0; i < expectedSequences.size(); i++) {

      exptokseq[i] = (int[])expectedSequences.get(i);

    }

    // The exception carries the last accepted token, the expected sequences and tokenImage, from
    // which it builds its message.
    return new ParseException(token, exptokseq, tokenImage);

  }

    /**
    * Enable tracing.
    */

  final public void enable_tracing() {

  }

    /**
    * Disable tracing.
    */

  final public void disable_tracing() {

  }

  static {

        // Fills the two mask tables once, when the class is loaded.
        initTokenMask1();

        initTokenMask2();

  }
    /**
     * Character stream shared by the Reader and InputStream constructors and their ReInit methods.
     */
    SimpleCharStream charStream;

}
