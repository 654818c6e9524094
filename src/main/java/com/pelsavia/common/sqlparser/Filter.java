/*
 * Parses a SQL WHERE-style condition by recursive descent. As it parses, it builds a node tree on
 * the shared NodeStack and returns the text it rebuilt from the matched tokens. Each static entry
 * point makes a fresh Filter over a StringReader, calls SQLFilter, then uses the root node to
 * validate, list column references, or rename columns through a ColTranslator and render SQL.
 * Rules descend from OR through AND, NOT, comparison, sum, product and unary down to term. They
 * peek a cached next-token kind and consume through consumeToken. The is*Ahead scans decide
 * ambiguous choices without consuming, and generateParseException rebuilds the expected kinds on
 * failure.
 */
package com.pelsavia.common.sqlparser;

import com.pelsavia.PrimaveraException;
import com.pelsavia.common.formulaparser.TokenMgrError;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/*******************************************************************************
 * This class knows how to parse a SQL WHERE-type of clause.  It parses
 * any given expression into a tree of Nodes (representing the expression) and
 * determines whether or not the expression is a valid SQL expression.
 *
 * It can also 'change' the column names used in the expression to 
 * the column names used in the database, and needs a 
 * 'ColTranslator' to do so.  See the 'fixupNames()' method for more
 * information.
 */

public class Filter implements FilterConstants, NodeTypes {
  
  //Pushes Nodes when they're created, and pops them when we are finishing
  //working with the current Node.  Can be used to find out the node that
  //current Node is parented by.
  protected NodeStack nodes = new NodeStack();
  
  /*****************************************************************************
   * Determines whether or not the expression in the filterStr is a valid
   * WHERE-clause, but does not fixup any column names.
   *
   * @param filterStr filter string to parse.
   * @return 'true' if this was a valid filter expression; 'false' otherwise.
   */
  public static boolean isValidFilter(String filterStr) {
    // A new parser per call means no token chain or node stack from an earlier parse can affect
    // this check.
    StringReader sr = new StringReader(filterStr);
    Filter        ft = new Filter(sr);
    
    try {
      // SQLFilter returns after the last OR operand without requiring the input to be used up, so
      // "a = 1)" parses; the count check on the next line rejects it, as zero '(' against one ')'
      // gives false.
      ft.SQLFilter();
      return hasMatchingParentheses(filterStr);  //= the only way 4 an expression to b valid
    }
    catch (ParseException pe) {
      // A grammar mismatch here, and a character the token manager cannot match just below, both
      // become false instead of propagating to the caller.
      return false;
    }
    catch (TokenMgrError tme) {
      return false;
    }
  }
  
  /*****************************************************************************
   * Returns a list of column names contained within the given filterStr.
   * used to figure out what is needed to be selected before calling fixupColNames.
   * 
   * @param filterStr filter string to parse.
   * @return the list of column names present in the filter.  'null' if expression
   * has errors.
   */
  public static Collection<String> extractColRefsFromSQL(String filterStr) {
    try {
      // A fresh list per call, filled by walking the parsed tree with findColRefs.
      Collection    cols = new ArrayList();
      PrimaSimpleNode   n = parseToNode(filterStr);

      n.findColRefs(cols);

      return cols;
    }
    catch (ParseException pe) {
      // Only ParseException becomes null; a TokenMgrError from parseToNode is not caught and
      // reaches the caller, and unlike isValidFilter no parenthesis count is checked.
      return null;
    }
  }
  
  /*****************************************************************************
   * Parses the filterStr and returns the top node of the resulting parse tree.
   * @param filterStr filter string to parse.
   * @return the top node of the parse tree.
   * @throws ParseException if the filter is not a valid expression.
   * @throws TokenMgrError if the filter contains characters that can't be tokenized.
   */
  public static PrimaSimpleNode parseToNode(String filterStr) 
         throws ParseException, TokenMgrError
  {
    StringReader sr = new StringReader(filterStr);
    Filter       ft = new Filter(sr);

    // The text SQLFilter returns is discarded here; only the node tree it leaves on the stack is
    // wanted.
    ft.SQLFilter();
    // The root is read from the stack after SQLFilter has closed its filter node scope, then cast
    // to the tree's node type.
    return (PrimaSimpleNode) ft.nodes.getFirstNode();
  }
  
  /*****************************************************************************
   * Returns true if the number of ')' sign matches the number of '(' sign.
   * Have to make sure the parentheses are not quoted.
   * @param filterStr filter string to check.
   * @return 'true' if the unquoted parentheses are balanced in count.
   */
  public static boolean hasMatchingParentheses(String filterStr) {
    // Only the totals are compared, not their order, so ")a(" passes with one of each; order is
    // left to the grammar. Quoted parentheses are excluded by countChar, so "x = '('" counts zero
    // '(' and zero ')'.
    int count1 = countChar(filterStr, '(');
    int count2 = countChar(filterStr, ')');
    return count1 == count2;
  }
  
  /*****************************************************************************
   * Counts the number of times the given char occurs in the source string,
   * excluding characters inside single quotation marks.
   * 
   * @param source           String to count character occurrence in.
   * @param charToCount      Character to count.
   * @return Number of times the char is in the String.
   */
  public static final int countChar(String source, char charToCount)
  {
      // A null source counts as zero, so hasMatchingParentheses(null) returns true.
      if (source == null) return 0;

      // startPosition stays 0, so the early return below is reached only for an empty string,
      // which counts as 0.
      int startPosition = 0;

      // Get the raw data.
      //
      char[] theSource = source.toCharArray();
      int length = theSource.length;

      // Don't bother to process if we are at the stop position
      //
      if (startPosition >= length) return 0;

      // The count of the character we have found.
      //
      int count = 0;
      boolean inSingleQuote = false;
      boolean bLastEscape = false;

      // Move through the String, figuring
      // out how much is relevant and how
      // much to skip.
      //
      for (int i = startPosition; i < length; i++)
      {
        // Each single quote flips the quoted state, so a doubled quote inside a literal leaves it
        // unchanged: in "'it''s ('" the quotes go in, out, in, the '(' is skipped, and the last
        // quote goes out.
        if (theSource[i] == '\'')
        {
          if (!bLastEscape)
            inSingleQuote = !inSingleQuote; //= flip flop
          else
            bLastEscape = true;
        }

        else if (theSource[i] == charToCount)
        {
          bLastEscape = false;
          // Only occurrences outside a quoted region count; counting '(' in "a = '(' OR (b)" gives
          // 1.
          if (!inSingleQuote)
          {
            count++;
          }
        }
      }

      return count;
  }
  
  /**
   * Rejects unbalanced input first, then parses, has the tree rename columns through the
   * translator, and returns the tree's toSQL rendering rather than the text SQLFilter builds.
   * Failures surface as PrimaveraException carrying the clause; a ParseException is chained as its
   * cause, and a TokenMgrError is not caught here.
   */
  public static String fixupColumnNames(String whereClause, ColTranslator ct)
    throws PrimaveraException {
  
    // Checked before parsing because SQLFilter alone accepts input with a trailing unmatched ')'.
    if (!hasMatchingParentheses(whereClause))
    	throw new PrimaveraException("Error in parsing; opening and closing parentheses don't match:  "+whereClause);
    
    try {
      PrimaSimpleNode n = parseToNode(whereClause);

      // The SQL is rendered only after fixupNames has been applied to the same root node.
      n.fixupNames(ct);

      return n.toSQL(); 
    }
    catch (ParseException pe) {
      throw new PrimaveraException("Error in parsing:" + whereClause, pe);
    }
  }
  
  /**
   * Top rule: one OR expression wrapped in the filter node. Node-building rules all push their
   * node, parse their children, call closeNodeScope(node, true) and then clear the jjtc000 flag,
   * so the flag tells later code whether the scope is still open.
   */
  final public String SQLFilter() throws ParseException {
    /*@bgen(jjtree) SQLFilter */
    ASTFilter jjtn000 = new ASTFilter(SQL_FILTER);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    String       ts = "";
    try {
      ts = SQLOrExpr();
      // The scope closes before the text is appended; building the returned string never touches
      // the node stack.
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      rs += ts;
      return rs;
    } catch (Throwable jjte000) {
      // On failure the node is discarded with clearNodeScope while its scope is still open, or
      // taken back with popNode once closeNodeScope has already run.
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      // The method declares only ParseException, so any other checked exception cannot arrive
      // here; whatever is not a RuntimeException or ParseException is an Error, which keeps the
      // final cast valid.
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      // Every path out of this try has already cleared the flag, so this close does not run here;
      // it matters in the rules that have no catch block.
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * AND chain: one NOT expression, then another after each token of the kind rendered as "AND",
   * for as long as the peeked kind matches. AND therefore binds tighter than OR, which repeats
   * this rule.
   */
  final public String SQLAndExpr() throws ParseException {
    /*@bgen(jjtree) SQLAndExpr */
    ASTAndExpr jjtn000 = new ASTAndExpr(SQL_AND_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    String       ts = "";
    try {
      ts = SQLNotExpr();
      rs += ts;
      label_1:
      while (true) {
        // nextKind is -1 until the next token's kind has been fetched; getNextKind fetches it once
        // and caches it, so repeated switches cost nothing until consumeToken resets the cache.
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 5:
          ;
          break;
        default:
          // Records the token count at which choice point 0 fell through; if the parse later fails
          // at this same count, generateParseException reports the kinds this loop would have
          // accepted.
          expectedTokenCounts[0] = tokenCount;
          break label_1;
        }
        // The peek just saw this kind on token.next, so this consume cannot mismatch.
        consumeToken(5);
            rs +="AND ";
        ts = SQLNotExpr();
          rs += ts;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * BETWEEN clause: an optional NOT, the BETWEEN kind, a sum expression, the AND kind and a second
   * sum expression. For "NOT BETWEEN 1 AND 5" the node value becomes " NOT " and the returned text
   * is " NOT BETWEEN 1 AND 5"; the two bounds become SumExpr children.
   */
  final public String SQLBetweenClause() throws ParseException {
    /*@bgen(jjtree) SQLBetweenClause */
    ASTBetweenClause jjtn000 = new ASTBetweenClause(SQL_BETWEEN_CLAUSE);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    String       ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 15:
        consumeToken(15);
                        // The node value is set only when NOT is present.
                        jjtn000.setValue(" NOT ");
        rs += " NOT";
        break;
      default:
        expectedTokenCounts[1] = tokenCount;
        ;
      }
      consumeToken(7);
               rs += " BETWEEN ";
      ts = SQLSumExpr();
              rs += ts;
      // This AND is consumed directly by the clause, so in "x BETWEEN 1 AND 5 AND y = 2" the first
      // AND belongs to BETWEEN and only the second continues the AND chain.
      consumeToken(5);
                rs +=" AND ";
      ts = SQLSumExpr();
              rs += ts;
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Builds no node of its own, so the nodes it produces attach to the enclosing NOT node. It tries
   * an IS clause first, then chooses by the peeked kind between a sum expression with an optional
   * comparison and the two single-token join forms.
   */
  final public String SQLCompareExpr() throws ParseException {
    String rs = "";
    String       ts = "";
    // The Integer.MAX_VALUE budget lets the IS scan run to its end instead of stopping after a
    // fixed count, so "a.b.c IS NULL" is recognised however many dotted parts come before IS.
    if (isIsClauseAhead(Integer.MAX_VALUE)) {
      ts = SQLIsClause();
          rs += ts;
    } else {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      // This case list is the set of kinds a sum expression can start with: the named function
      // kinds, the kinds SQLTerm takes as literals, the name kind, '(' and the two sign kinds of
      // SQLUnaryExpr.
      case 13:
      case 14:
      case 19:
      case 20:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 29:
      case 30:
      case 45:
      case 47:
      case 49:
      case 50:
      case 51:
                              ts = SQLSumExpr();
                              rs += ts;
                  // The right side is optional, so a bare sum expression such as "UPPER(name)"
                  // passes as a whole condition. The listed kinds are those that
                  // SQLCompareExprRight's branches begin with.
                  switch (nextKind == -1 ? getNextKind() : nextKind) {
                  case 7:
                  case 10:
                  case 12:
                  case 15:
                  case 38:
                  case 39:
                  case 40:
                  case 41:
                  case 42:
                  case 43:
                  case 44:
                    ts = SQLCompareExprRight();
                                rs += ts;
                    break;
                  default:
                    expectedTokenCounts[2] = tokenCount;
                    ;
                  }
        break;
      case 33:
              // A kind-33 column token must be followed by a comparison right side; PrimaJoin has
              // no optional form.
              rs = PrimaJoin();
        break;
      case 34:
              rs = PrimaTranslatableJoin();
        break;
      default:
        expectedTokenCounts[3] = tokenCount;
        // consumeToken(-1) is used to build and throw the detailed ParseException from the current
        // position; the bare throw after it runs only if that call returns.
        consumeToken(-1);
        throw new ParseException();
      }
    }
    return rs;
  }

  /**
   * A single column token followed by a required right-hand comparison. No node of its own: the
   * column's TranslateParentNode and the right side's nodes attach to the caller's node.
   */
  final public String  PrimaJoin() throws ParseException {
    String rs = "";
    String      ts = "";
    ts = PrimaColumn();
          rs += ts;
    ts = SQLCompareExprRight();
          rs += ts;
    return rs;
  }

  /**
   * Same shape as PrimaJoin, but over the kind-34 column token.
   */
  final public String  PrimaTranslatableJoin() throws ParseException {
    String rs = "";
    String      ts = "";
    ts = PrimaTranslatableColumn();
          rs += ts;
    ts = SQLCompareExprRight();
          rs += ts;
    return rs;
  }

  /**
   * Wraps the single consumed token in a TranslateParentNode whose value is the token image as
   * written. There is no catch, so if consumeToken throws, the flag is still true and finally
   * closes the node before the exception leaves.
   */
  final public String  PrimaColumn() throws ParseException {
    /*@bgen(jjtree) PrimaColumn */
    TranslateParentNode jjtn000 = new TranslateParentNode(PRIMA_COLUMN);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    Token matched;
    try {
      matched = consumeToken(33);
          rs += matched.image;

      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Same as PrimaColumn for kind 34, producing an ASTPrimaTranslatableColumn node whose value is
   * the token image.
   */
  final public String PrimaTranslatableColumn() throws ParseException {
    /*@bgen(jjtree) PrimaTranslatableColumn */
    ASTPrimaTranslatableColumn jjtn000 = new ASTPrimaTranslatableColumn(PRIMA_TRANSLATABLE_COLUMN);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    Token matched;
    try {
      matched = consumeToken(34);
          rs += matched.image;

      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Consumes one token of the kind SQLCompareOp renders as " = " and stores its raw image as the
   * ValueNode value; with no catch, a failed consume still closes the node in finally.
   */
  final public String PrimaOP() throws ParseException {
    /*@bgen(jjtree) #ValueNode(true) */
    ValueNode jjtn000 = new ValueNode(PRIMA_OP);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    Token matched;
    try {
      matched = consumeToken(42);
                 rs += matched.image;

      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * LIKE, IN and BETWEEN may each follow a NOT, so one peeked token cannot tell them apart; each
   * test looks two tokens deep. For "NOT IN (" the LIKE scan fails on the second token, the IN
   * scan succeeds on it, and SQLInClause runs. Tests run in order LIKE, IN, BETWEEN, then a plain
   * operator.
   */
  final public String SQLCompareExprRight() throws ParseException {
        String rs = "";
        String      ts = "";
      if (isLikeClauseAhead(2)) {
        ts = SQLLikeClause();
          rs += ts;
      } else if (isInClauseAhead(2)) {
        ts = SQLInClause();
          rs += ts;
      } else if (isBetweenClauseAhead(2)) {
        ts = SQLBetweenClause();
          rs += ts;
      } else {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 38:
        case 39:
        case 40:
        case 41:
        case 42:
        case 43:
        case 44:
          ts = SQLCompareOp();
                      rs += ts;
          ts = SQLSumExpr();
                      rs += ts;
          break;
        default:
          expectedTokenCounts[4] = tokenCount;
          consumeToken(-1);
          throw new ParseException();
        }
      }
    return rs;
  }

  /**
   * Builds a CompareOp node whose value is the operator text with surrounding spaces, taken from a
   * fixed string per kind rather than the token image.
   */
  final public String SQLCompareOp() throws ParseException {
    /*@bgen(jjtree) SQLCompareOp */
    ASTCompareOp jjtn000 = new ASTCompareOp(SQL_COMPARE_OP);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 38:
        consumeToken(38);
                           rs +=" < ";
        break;
      case 39:
        consumeToken(39);
                          rs +=" <= ";
        break;
      case 40:
        consumeToken(40);
                          rs +=" > ";
        break;
      case 41:
        consumeToken(41);
                          rs +=" >= ";
        break;
      case 42:
        consumeToken(42);
                          rs +=" = ";
        break;
      case 43:
        // Two distinct kinds, 43 and 44, both render as " != ", so either input spelling comes out
        // the same in the node value and the returned text.
        consumeToken(43);
                          rs +=" != ";
        break;
      case 44:
        consumeToken(44);
                          rs +=" != ";
        break;
      default:
        expectedTokenCounts[5] = tokenCount;
        consumeToken(-1);
        throw new ParseException();
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Function call. Each named function kind is emitted as fixed uppercase text whatever the input
   * spelling, and any other name token followed by '(' uses its own image. The node value holds
   * only the name; the argument text is appended to the returned string after the scope closes.
   * Argument nodes, parsed inside the scope, become this node's children.
   */
  final public String SQLFunction() throws ParseException {
    /*@bgen(jjtree) #Function(true) */
    ASTFunction jjtn000 = new ASTFunction(SQL_FUNCTION);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    Token other;
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 13:
        consumeToken(13);
        rs +="MAX";
        ts = SQLFunctionArgs();
        // Closed only after the arguments are parsed, so their nodes belong to this function node.
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 14:
        consumeToken(14);
        rs +="MIN";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 19:
        consumeToken(19);
        rs +="SUM";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 20:
        consumeToken(20);
        rs +="UPPER";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 22:
        consumeToken(22);
        rs +="COUNT";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 23:
        consumeToken(23);
        rs +="TO_CHAR";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 24:
        consumeToken(24);
        rs +="TO_NUMBER";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      case 25:
        consumeToken(25);
        rs +="DB_DATE";
        ts = SQLFunctionArgs();
        nodes.closeNodeScope(jjtn000, true);
        jjtc000 = false;
        jjtn000.setValue(rs);
                  rs += ts;
        break;
      default:
        expectedTokenCounts[6] = tokenCount;
        // Reached when the first token is not a named function kind: a name token followed by '(',
        // checked with an unbounded scan, becomes a call named by that token's image. "f(x)" gives
        // node value "f" and returned text "f(x)".
        if (isColRefOrParenAhead(Integer.MAX_VALUE)) {
          other = consumeToken(30);
                   rs += other.image;
          ts = SQLFunctionArgs();
          nodes.closeNodeScope(jjtn000, true);
          jjtc000 = false;
          jjtn000.setValue(rs);
                  rs += ts;
        } else {
          consumeToken(-1);
          throw new ParseException();
        }
      }
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Argument list: '(' then zero or more comma-separated sum expressions then ')', so "COUNT()" is
   * accepted. It builds no node, so argument nodes attach to the calling SQLFunction node. Commas
   * are emitted with no spaces: "(a , b)" returns "(a,b)".
   */
  final public String SQLFunctionArgs() throws ParseException {
        String rs = "";
        String      ts = "";
      consumeToken(45);
      rs += "(";
      // The same start set as in SQLCompareExpr; any other kind means an empty list, and ')' is
      // then required.
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 13:
      case 14:
      case 19:
      case 20:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 29:
      case 30:
      case 45:
      case 47:
      case 49:
      case 50:
      case 51:
        ts = SQLSumExpr();
        rs += ts;
I:
        while (true) {
          switch (nextKind == -1 ? getNextKind() : nextKind) {
          case 52:
            ;
            break;
          default:
            expectedTokenCounts[7] = tokenCount;
            break I;
          }
          consumeToken(52);
                          rs +=",";
          ts = SQLSumExpr();
                    rs += ts;
        }
        break;
      default:
        expectedTokenCounts[8] = tokenCount;
        ;
      }
      consumeToken(46);
      rs += ")";
    return rs;
  }

  /**
   * IN clause: an optional NOT, the IN kind, then a value list in parentheses. "NOT IN (1, NULL)"
   * sets the node value to " NOT " and returns " NOT IN (1,NULL)"; the list becomes an LValueList
   * child.
   */
  final public String SQLInClause() throws ParseException {
    /*@bgen(jjtree) SQLInClause */
    ASTInClause jjtn000 = new ASTInClause(SQL_IN_CLAUSE);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 15:
        consumeToken(15);
                        jjtn000.setValue(" NOT ");
        rs += " NOT";
        break;
      default:
        expectedTokenCounts[9] = tokenCount;
        ;
      }
      consumeToken(10);
              rs +=" IN ";
      consumeToken(45);
                   rs +="(";
      ts = SQLLValueList();
                    rs +=ts;
      consumeToken(46);
                   rs +=")";
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * IS clause: the left side must be a column reference rather than a general expression. "a IS
   * NULL" returns "a IS NULL", and "a IS NOT NULL" returns "a IS NOT NULL" with node value " NOT
   * ".
   */
  final public String SQLIsClause() throws ParseException {
    /*@bgen(jjtree) SQLIsClause */
    ASTIsClause jjtn000 = new ASTIsClause(SQL_IS_CLAUSE);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
    String      ts = "";
    try {
      ts = SQLColRef();
          rs += ts;
      consumeToken(11);
      rs +=" IS";
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 15:
        consumeToken(15);
                        jjtn000.setValue(" NOT ");
        rs += " NOT";
        break;
      default:
        expectedTokenCounts[10] = tokenCount;
        ;
      }
      consumeToken(16);
           rs+=" NULL";
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * LIKE clause: after an optional NOT and the LIKE kind, the right side must be a single token of
   * the kind SQLPattern accepts, not an expression.
   */
  final public String SQLLikeClause() throws ParseException {
    /*@bgen(jjtree) SQLLikeClause */
    ASTLikeClause jjtn000 = new ASTLikeClause(SQL_LIKE_CLAUSE);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 15:
        consumeToken(15);
                        jjtn000.setValue(" NOT ");
        rs += " NOT";
        break;
      default:
        expectedTokenCounts[11] = tokenCount;
        ;
      }
                consumeToken(12);
             rs += " LIKE ";
      ts = SQLPattern();
          rs += ts;
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Literal: one token of the five listed kinds, whose image is kept verbatim as the node value
   * and the returned text. There is no catch, so on a mismatch finally closes the node.
   */
  final public String SQLLiteral() throws ParseException {
    /*@bgen(jjtree) #Literal(true) */
    ASTLiteral jjtn000 = new ASTLiteral(SQL_LITERAL);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
    String rs = "";
    Token x1;
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 47:
        x1 = consumeToken(47);
                             rs += x1.image;
        break;
      case 26:
        x1 = consumeToken(26);
                             rs += x1.image;
        break;
      case 27:
        x1 = consumeToken(27);
                             rs += x1.image;
        break;
      case 29:
        x1 = consumeToken(29);
                             rs += x1.image;
        break;
      case 51:
        x1 = consumeToken(51);
                             rs += x1.image;
        break;
      default:
        expectedTokenCounts[12] = tokenCount;
        consumeToken(-1);
        throw new ParseException();
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Column reference: a name token, then any number of separator-and-name pairs, joined with "."
   * whatever the separator's image. "a.b.c" gives node value "a.b.c".
   */
  final public String SQLColRef() throws ParseException {
    /*@bgen(jjtree) #ColRef(true) */
    ASTColRef jjtn000 = new ASTColRef(SQL_COL_REF);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String colRef = "";
    Token x1, part;
    try {
      x1 = consumeToken(30);
             colRef = x1.image;
      label_2:
      while (true) {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 36:
          ;
          break;
        default:
          expectedTokenCounts[13] = tokenCount;
          break label_2;
        }
        consumeToken(36);
        part = consumeToken(30);
                       colRef += ".";
                       colRef +=part.image;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(colRef);
      return colRef;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * At most one NOT per level: "NOT NOT a = 1" fails, because SQLCompareExpr has no case for a
   * second NOT. "NOT (NOT a = 1)" parses, because the parenthesised term restarts at SQLOrExpr.
   */
  final public String SQLNotExpr() throws ParseException {
    /*@bgen(jjtree) SQLNotExpr */
    ASTNotExpr jjtn000 = new ASTNotExpr(SQL_NOT_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 15:
        consumeToken(15);
                        jjtn000.setValue(" NOT ");
        rs += "NOT ";
        break;
      default:
        expectedTokenCounts[14] = tokenCount;
        ;
      }
      ts = SQLCompareExpr();
      // Closed before the text is joined; the result is "NOT " followed by the comparison text.
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      rs += ts;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Lowest-precedence rule, with AND chains as its operands, so "a = 1 OR b = 2 AND c = 3" groups
   * the AND pair under one operand of the OR.
   */
  final public String SQLOrExpr() throws ParseException {
    /*@bgen(jjtree) SQLOrExpr */
    ASTOrExpr jjtn000 = new ASTOrExpr(SQL_OR_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      ts = SQLAndExpr();
      rs += ts;
      label_3:
      while (true) {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 17:
          ;
          break;
        default:
          expectedTokenCounts[15] = tokenCount;
          break label_3;
        }
        consumeToken(17);
            rs += "OR ";
        ts = SQLAndExpr();
          rs += ts;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Pattern: exactly one kind-29 token, kept verbatim as value and text; with no catch, a mismatch
   * still closes the node in finally.
   */
  final public String SQLPattern() throws ParseException {
    /*@bgen(jjtree) #Pattern(true) */
    ASTPattern jjtn000 = new ASTPattern(SQL_PATTERN);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        Token x1;
    try {
      x1 = consumeToken(29);
      rs += x1.image;
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Product: unary operands joined by the two kinds rendered " * " and " / ", repeating while the
   * peeked kind is one of them. The node value is set on each operator taken.
   */
  final public String SQLProductExpr() throws ParseException {
    /*@bgen(jjtree) #ProductExpr(true) */
    ASTProductExpr jjtn000 = new ASTProductExpr(SQL_PRODUCT_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";

    try {
      ts = SQLUnaryExpr();
                       rs += ts;
      label_4:
      while (true) {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 47:
        case 48:
          ;
          break;
        default:
          expectedTokenCounts[16] = tokenCount;
          break label_4;
        }
        // Repeats the outer kind check; since the outer switch accepted only 47 or 48, this
        // default cannot be reached from here.
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 47:
          consumeToken(47);
                                     jjtn000.setValue("*");
          rs += " * ";
          break;
        case 48:
          consumeToken(48);
                                             jjtn000.setValue("/");
          rs += " / ";
          break;
        default:
          expectedTokenCounts[17] = tokenCount;
          consumeToken(-1);
          throw new ParseException();
        }
        ts = SQLUnaryExpr();
                          rs += ts;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      
      return rs;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Sum: product operands joined by + or −, taking another operand only while isSumExprAhead
   * approves.
   */
  final public String SQLSumExpr() throws ParseException {
    /*@bgen(jjtree) #SumExpr(true) */
    ASTSumExpr jjtn000 = new ASTSumExpr(SQL_SUM_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      ts = SQLProductExpr();
           rs += ts;
      // Uses a two-token scan rather than a plain peek: another operand is taken only when a + or
      // − kind is followed by a token that can start a term, or by another sign. Otherwise the
      // loop ends and that sign is left unconsumed for the caller.
      while (isSumExprAhead(2)) {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 49:
          consumeToken(49);
                                    jjtn000.setValue(" + ");
          rs += " + ";
          break;
        case 50:
          consumeToken(50);
                                             jjtn000.setValue(" - ");
          rs += " - ";
          break;
        default:
          expectedTokenCounts[18] = tokenCount;
          consumeToken(-1);
          throw new ParseException();
        }
        ts = SQLProductExpr();
                          rs += ts;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
    // Returned after the try block, so on any failure the text is never returned.
    return rs;
  }

  /**
   * Term: a function call, a literal, a column reference, or a full OR expression in parentheses.
   * The nested expression's nodes become this term's children.
   */
  final public String SQLTerm() throws ParseException {
    /*@bgen(jjtree) #Term(true) */
    ASTTerm jjtn000 = new ASTTerm(SQL_TERM);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      // Checked first because a name token starts both a column reference and a named call; the
      // second token decides. "f(x)" is a call, while "f.x" and "f" go to SQLColRef. A named
      // function kind must also be followed by '(' to be taken here.
      if (isFunctionCallAhead(2)) {
        ts = SQLFunction();
                      rs += ts;
      } else {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 26:
        case 27:
        case 29:
        case 47:
        case 51:
          ts = SQLLiteral();
                      rs += ts;
          break;
        case 30:
          ts = SQLColRef();
                      rs += ts;
          break;
        case 45:
          consumeToken(45);
                              rs += "(";
          ts = SQLOrExpr();
        // Marks this term node as parenthesised, because the parentheses themselves produce no
        // node.
        jjtn000.setHasParenthesis();
                  rs += ts;
          consumeToken(46);
                          rs += ")";
          break;
        default:
          expectedTokenCounts[19] = tokenCount;
          consumeToken(-1);
          throw new ParseException();
        }
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
    return rs;
  }

  /**
   * Unary: at most one sign before a term. "-x" sets the value "-" and returns "-x". "--x" fails,
   * because SQLTerm has no case for a sign, though "a - -x" works through the sum and unary rules.
   */
  final public String SQLUnaryExpr() throws ParseException {
    /*@bgen(jjtree) #UnaryExpr(true) */
    ASTUnaryExpr jjtn000 = new ASTUnaryExpr(SQL_UNARY_EXPR);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 49:
      case 50:
        // Repeats the outer check for the two sign kinds, so this default cannot be reached from
        // here.
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 49:
          consumeToken(49);
                                    jjtn000.setValue("+");
                          rs += "+";
          break;
        case 50:
          consumeToken(50);
                                    jjtn000.setValue("-");
                          rs += "-";
          break;
        default:
          expectedTokenCounts[20] = tokenCount;
          consumeToken(-1);
          throw new ParseException();
        }
        break;
      default:
        expectedTokenCounts[21] = tokenCount;
        ;
      }
      ts = SQLTerm();
                       rs += ts;
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
    return rs;
  }

  /**
   * One IN-list element: either a sum expression or the NULL kind, which gives text "NULL" and
   * node value " NULL ".
   */
  final public String SQLLValueElement() throws ParseException {
    /*@bgen(jjtree) #LValueElement(true) */
    ASTLValueElement jjtn000 = new ASTLValueElement(SQL_LVALUE_ELEMENT);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      switch (nextKind == -1 ? getNextKind() : nextKind) {
      case 13:
      case 14:
      case 19:
      case 20:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 29:
      case 30:
      case 45:
      case 47:
      case 49:
      case 50:
      case 51:
              ts = SQLSumExpr();
                        rs += ts;
        break;
      case 16:
        consumeToken(16);
                       jjtn000.setValue(" NULL ");
                          rs += "NULL";
        break;
      default:
        expectedTokenCounts[22] = tokenCount;
        consumeToken(-1);
        throw new ParseException();
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
    return rs;
  }

  /**
   * One or more elements separated by commas, emitted without spaces. An empty "IN ()" fails,
   * because the first element is required and SQLLValueElement has no case for ')'.
   */
  final public String SQLLValueList() throws ParseException {
    /*@bgen(jjtree) #LValueList(true) */
    ASTLValueList jjtn000 = new ASTLValueList(SQL_LVALUE_LIST);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
        String      ts = "";
    try {
      ts = SQLLValueElement();
                  rs += ts;
I:
      while (true) {
        switch (nextKind == -1 ? getNextKind() : nextKind) {
        case 52:
          ;
          break;
        default:
          expectedTokenCounts[23] = tokenCount;
          break I;
        }
        consumeToken(52);
                            rs += ",";
        ts = SQLLValueElement();
                      rs += ts;
      }
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
    } catch (Throwable jjte000) {
      if (jjtc000) {
        nodes.clearNodeScope(jjtn000);
        jjtc000 = false;
      } else {
        nodes.popNode();
      }
      if (jjte000 instanceof RuntimeException) {
        throw (RuntimeException)jjte000;
      }
      if (jjte000 instanceof ParseException) {
        throw (ParseException)jjte000;
      }
      throw (Error)jjte000;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
    return rs;
  }

  /**
   * Consumes no tokens: it pushes a PrimaCodeColumn node, closes it with an empty value, and
   * returns an empty string.
   */
  final public String PrimaCodeColumn() throws ParseException {
    /*@bgen(jjtree) PrimaCodeColumn */
    ASTPrimaCodeColumn jjtn000 = new ASTPrimaCodeColumn(PRIMA_CODE_COLUMN);
    boolean jjtc000 = true;
    nodes.pushNode(jjtn000);
        String rs = "";
    try {
      nodes.closeNodeScope(jjtn000, true);
      jjtc000 = false;
      jjtn000.setValue(rs);
      return rs;
    } finally {
      if (jjtc000) {
        nodes.closeNodeScope(jjtn000, true);
      }
    }
  }

  /**
   * Each is*Ahead method sets the depth budget, starts the scan at the current token without
   * moving it, and negates the helper, which returns true on failure. Using up the budget on a
   * match throws LookaheadSuccess, which counts as true. Whatever the outcome, finally records the
   * scan in this method's slot (0 here) for error reporting.
   */
  private boolean isIsClauseAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadIsClause(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(0, amount); }
  }

  /**
   * Used by SQLCompareExprRight with budget 2: an optional NOT, then the LIKE kind, then a pattern
   * token; slot 1.
   */
  private boolean isLikeClauseAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadLikeClause(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(1, amount); }
  }

  /**
   * Budget 2 from SQLCompareExprRight: an optional NOT, the IN kind, then '('; slot 2.
   */
  private boolean isInClauseAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadInAhead(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(2, amount); }
  }

  /**
   * Budget 2: an optional NOT, the BETWEEN kind, then the start of an operand; slot 3.
   */
  private boolean isBetweenClauseAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadCompareAhead(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(3, amount); }
  }

  /**
   * Called with an unbounded budget, so a true result needs both a name token and a following '(';
   * slot 4.
   */
  private boolean isColRefOrParenAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadTermStart(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(4, amount); }
  }

  /**
   * Budget 2 from SQLSumExpr: a sign followed by the start of another operand; slot 5.
   */
  private boolean isSumExprAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadSumOp(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(5, amount); }
  }

  /**
   * Budget 2 from SQLTerm: a named function kind or a name token, either followed by '('; slot 6.
   */
  private boolean isFunctionCallAhead(int amount) {
    lookaheadDepth = amount;
    scanTail = scanPos = token;
    try { return !lookaheadFunction(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { addLookaheadCall(6, amount); }
  }

  /**
   * Lookahead helpers return true when the scan fails and false when it matches, the opposite
   * sense of the is*Ahead wrappers.
   */
  private boolean lookaheadOpenParen() {
    if (scanToken(45)) return true;
    return false;
  }

  /**
   * Consecutive scanToken calls form a sequence, so both a name token and then '(' must match;
   * alternatives are written instead by saving scanPos in xsp and restoring it.
   */
  private boolean lookaheadTermStart() {
    if (scanToken(30)) return true;
    if (scanToken(45)) return true;
    return false;
  }

  private boolean lookaheadColRefStart() {
    if (scanToken(30)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  /**
   * A specific function-name kind followed by '('; the following helpers down to
   * lookaheadUpperCall use the same two-step form with their own name kinds.
   */
  private boolean lookaheadDbDateCall() {
    if (scanToken(25)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadToNumberCall() {
    if (scanToken(24)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadToCharCall() {
    if (scanToken(23)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadCountCall() {
    if (scanToken(22)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  /**
   * Mirrors SQLIsClause's start: a column reference, possibly dotted, followed by the IS kind.
   */
  private boolean lookaheadIsClause() {
    if (lookaheadColRef()) return true;
    if (scanToken(11)) return true;
    return false;
  }

  private boolean lookaheadSumCall() {
    if (scanToken(19)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadMinCall() {
    if (scanToken(14)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadMaxCall() {
    if (scanToken(13)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  private boolean lookaheadUpperCall() {
    if (scanToken(20)) return true;
    if (lookaheadOpenParen()) return true;
    return false;
  }

  /**
   * One dotted continuation: the separator kind followed by a name token.
   */
  private boolean lookaheadQualifiedPart() {
    if (scanToken(36)) return true;
    if (scanToken(30)) return true;
    return false;
  }

  /**
   * Tries nine alternatives, each from the same saved position xsp. A match returns false at once;
   * true comes only when every alternative fails. Eight are named function kinds followed by '('
   * and the last is a name token followed by '('.
   */
  private boolean lookaheadFunctionCall() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadUpperCall()) {
    scanPos = xsp;
    if (lookaheadMaxCall()) {
    scanPos = xsp;
    if (lookaheadMinCall()) {
    scanPos = xsp;
    if (lookaheadSumCall()) {
    scanPos = xsp;
    if (lookaheadCountCall()) {
    scanPos = xsp;
    if (lookaheadToCharCall()) {
    scanPos = xsp;
    if (lookaheadToNumberCall()) {
    scanPos = xsp;
    if (lookaheadDbDateCall()) {
    scanPos = xsp;
    if (lookaheadColRefStart()) return true;
    }
    }
    }
    }
    }
    }
    }
    }
    return false;
  }

  private boolean lookaheadMinusOp() {
    if (scanToken(50)) return true;
    return false;
  }

  /**
   * After the first name token matches, the loop takes dotted parts until one fails, restores the
   * position, and returns false. So once the first token matches, this helper never reports
   * failure.
   */
  private boolean lookaheadColRef() {
    if (scanToken(30)) return true;
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (lookaheadQualifiedPart()) { scanPos = xsp; break; }
    }
    return false;
  }

  private boolean lookaheadPlusOp() {
    if (scanToken(49)) return true;
    return false;
  }

  /**
   * A plus sign, or else a minus sign, both tried from the same position.
   */
  private boolean lookaheadAddOp() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadPlusOp()) {
    scanPos = xsp;
    if (lookaheadMinusOp()) return true;
    }
    return false;
  }

  /**
   * An optional sign, with the position restored when none is present, followed by anything
   * lookaheadTermAltSelf accepts as a term start.
   */
  private boolean lookaheadSumTail() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadAddOp()) scanPos = xsp;
    if (lookaheadTermAltSelf()) return true;
    return false;
  }

  private boolean lookaheadTermAltStart() {
    if (scanToken(51)) return true;
    return false;
  }

  private boolean lookaheadUnaryMinus() {
    if (scanToken(50)) return true;
    return false;
  }

  private boolean lookaheadMultiplyOp() {
    if (scanToken(47)) return true;
    return false;
  }

  private boolean lookaheadUnaryPlus() {
    if (scanToken(49)) return true;
    return false;
  }

  private boolean lookaheadStringLiteral() {
    if (scanToken(27)) return true;
    return false;
  }

  private boolean lookaheadNot() {
    if (scanToken(15)) return true;
    return false;
  }

  private boolean lookaheadNumberLiteral() {
    if (scanToken(26)) return true;
    return false;
  }

  private boolean lookaheadLeftParen() {
    if (scanToken(45)) return true;
    return false;
  }

  private boolean lookaheadPatternLiteral() {
    if (scanToken(29)) return true;
    return false;
  }

  private boolean lookaheadLiteralToken() {
    if (lookaheadLiteralAlt()) return true;
    return false;
  }

  private boolean lookaheadCompareOperand() {
    if (lookaheadSumAlt()) return true;
    return false;
  }

  private boolean lookaheadColRefPath() {
    if (lookaheadColRef()) return true;
    return false;
  }

  /**
   * Mirrors SQLLiteral's five kinds, each tried from the saved position.
   */
  private boolean lookaheadLiteralAlt() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadPatternLiteral()) {
    scanPos = xsp;
    if (lookaheadNumberLiteral()) {
    scanPos = xsp;
    if (lookaheadStringLiteral()) {
    scanPos = xsp;
    if (lookaheadMultiplyOp()) {
    scanPos = xsp;
    if (lookaheadTermAltStart()) return true;
    }
    }
    }
    }
    return false;
  }

  private boolean lookaheadFunction() {
    if (lookaheadFunctionCall()) return true;
    return false;
  }

  /**
   * Mirrors SQLTerm's branches in the same order: a function call, a column reference, a literal,
   * then '('.
   */
  private boolean lookaheadTermAltSelf() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadFunction()) {
    scanPos = xsp;
    if (lookaheadColRefPath()) {
    scanPos = xsp;
    if (lookaheadLiteralToken()) {
    scanPos = xsp;
    if (lookaheadLeftParen()) return true;
    }
    }
    }
    return false;
  }

  private boolean lookaheadCompareAhead() {
    if (lookaheadBetweenAhead()) return true;
    return false;
  }

  private boolean lookaheadInAhead() {
    if (lookaheadInPrefix()) return true;
    return false;
  }

  private boolean lookaheadNotKeyword() {
    if (scanToken(15)) return true;
    return false;
  }

  private boolean lookaheadLikeClause() {
    if (lookaheadLikeAhead()) return true;
    return false;
  }

  /**
   * Trace for "NOT LIKE 'x'" with budget 2: NOT matches and uses one unit of budget; LIKE matches,
   * uses the last unit at the frontier, and LookaheadSuccess ends the scan. Without NOT, the NOT
   * scan fails and the position is restored. LIKE then matches as a token already fetched, and the
   * pattern token uses the last unit.
   */
  private boolean lookaheadLikeAhead() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadNotKeyword()) scanPos = xsp;
    if (scanToken(12)) return true;
    if (lookaheadPatternTail()) return true;
    return false;
  }

  /**
   * Requires a plus or minus from the saved position, then the rest through lookaheadSumAlt, which
   * accepts another sign or a term start.
   */
  private boolean lookaheadSumOp() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadUnaryPlus()) {
    scanPos = xsp;
    if (lookaheadUnaryMinus()) return true;
    }
    if (lookaheadSumAlt()) return true;
    return false;
  }

  private boolean lookaheadSumAlt() {
    if (lookaheadSumTail()) return true;
    return false;
  }

  private boolean lookaheadOptionalNot() {
    if (scanToken(15)) return true;
    return false;
  }

  /**
   * An optional NOT, with the position restored if absent, then the IN kind and '('.
   */
  private boolean lookaheadInPrefix() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadOptionalNot()) scanPos = xsp;
    if (scanToken(10)) return true;
    if (scanToken(45)) return true;
    return false;
  }

  private boolean lookaheadPatternTail() {
    if (scanToken(29)) return true;
    return false;
  }

  /**
   * An optional NOT, then the BETWEEN kind, then the start of an operand through
   * lookaheadCompareOperand.
   */
  private boolean lookaheadBetweenAhead() {
    Token xsp;
    xsp = scanPos;
    if (lookaheadNot()) scanPos = xsp;
    if (scanToken(7)) return true;
    if (lookaheadCompareOperand()) return true;
    return false;
  }

  /** Generated Token Manager. */
  public SqlParserTokenManager token_source;
  /**
   * Character stream feeding the token manager; the token-manager constructor leaves it unset.
   */
  SimpleCharStream jj_input_stream;
  /** Current token. */
  public Token token;
  /** Next token. */
  public Token jj_nt;
         /**
          * Kind of token.next once peeked, or -1 when not yet known; every consume and
          * getNextToken resets it to -1.
          */
         private int nextKind;
         /**
          * scanPos is the lookahead cursor. scanTail is the furthest token this scan has reached,
          * and moving past it costs one unit of lookaheadDepth.
          */
         private Token scanPos, scanTail;
         /**
          * Remaining number of new tokens the current scan may reach before a match counts as
          * success.
          */
         private int lookaheadDepth;
         /**
          * One entry for each choice point index 0 to 23 used in the rules. Each holds the
          * tokenCount at which that choice last fell through, or -1 before any choice has.
          */
         private final int[] expectedTokenCounts = new int[24];
         /**
          * For choice point i, bit j of expectedMaskLow marks token kind j and bit j of
          * expectedMaskHigh marks kind 32+j. They are read only by generateParseException, for
          * entries whose recorded count equals the current tokenCount.
          */
         private static int[] expectedMaskLow;
         private static void initExpectedMaskLow() { expectedMaskLow = new int[] {32, 32768, 38016, 1876451328, 0, 0, 64512000, 0, 1876451328, 32768, 32768, 32768, 738197504, 0, 32768, 131072, 0, 0, 0, 1811939328, 0, 0, 1876516864, 0}; }
         private static int[] expectedMaskHigh;
         private static void initExpectedMaskHigh() { expectedMaskHigh = new int[] {0, 0, 8128, 958470, 8128, 8128, 0, 1048576, 958464, 0, 0, 0, 557056, 16, 0, 0, 98304, 98304, 393216, 565248, 393216, 393216, 958464, 1048576}; }
         /**
          * Seven chains, one per is*Ahead method by slot 0 to 6. Each records where a scan started
          * and how far it reached, so a failure can replay it.
          */
         private final JJCalls[] lookaheadCalls = new JJCalls[7];
         /**
          * True only inside replayLookaheadCalls; it makes scanToken record the kinds it expected
          * at each position.
          */
         private boolean lookingAhead = false;
         /**
          * Successful consumes since the last sweep of lookaheadCalls; the sweep runs once this
          * passes 100.
          */
         private int callCount = 0;

  /** Constructor with InputStream. */
  public Filter(InputStream stream) {
     this(stream, null);
  }
  /** Constructor with InputStream and supplied encoding */
  public Filter(InputStream stream, String encoding) {
    // An unsupported encoding name becomes a RuntimeException wrapping the original, so callers
    // see no checked exception.
    try { jj_input_stream = new SimpleCharStream(stream, encoding, 1, 1); } catch(UnsupportedEncodingException e) { throw new RuntimeException(e); }
    token_source = new SqlParserTokenManager(jj_input_stream);
    token = new Token();
        nextKind = -1;
        tokenCount = 0;
        // Every choice counter starts at -1, so none matches the starting tokenCount of 0.
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    // Each slot gets an empty head entry; addLookaheadCall reads the head's gen without a null
    // check, so every slot needs one.
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(InputStream stream) {
     ReInit(stream, null);
  }
  /** Reinitialise. */
  public void ReInit(InputStream stream, String encoding) {
    // Unlike the constructors, which rely on the field's new NodeStack, each ReInit also clears
    // the node stack so an earlier tree cannot leak into the next parse.
    try { jj_input_stream.ReInit(stream, encoding, 1, 1); } catch(UnsupportedEncodingException e) { throw new RuntimeException(e); }
    token_source.ReInit(jj_input_stream);
    token = new Token();
        nextKind = -1;
    nodes.clear();
        tokenCount = 0;
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  /** Constructor. */
  public Filter(Reader stream) {
    // The Reader form has no encoding step, so it cannot hit UnsupportedEncodingException.
    jj_input_stream = new SimpleCharStream(stream, 1, 1);
    token_source = new SqlParserTokenManager(jj_input_stream);
    token = new Token();
        nextKind = -1;
        tokenCount = 0;
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
        nextKind = -1;
    nodes.clear();
        tokenCount = 0;
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  /** Constructor with generated Token Manager. */
  public Filter(SqlParserTokenManager tm) {
    // Tokens come directly from the supplied manager; no character stream is created.
    token_source = tm;
    token = new Token();
        nextKind = -1;
        tokenCount = 0;
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(SqlParserTokenManager tm) {
    token_source = tm;
    token = new Token();
        nextKind = -1;
    nodes.clear();
        tokenCount = 0;
        for (int i = 0; i < 24; i++) expectedTokenCounts[i] = -1;
    for (int i = 0; i < lookaheadCalls.length; i++) lookaheadCalls[i] = new JJCalls();
  }

  private Token consumeToken(int kind) throws ParseException {
    Token oldToken;
    // Reuses a token already fetched by a peek or a scan before asking the token manager for a new
    // one.
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
        nextKind = -1;
    if (token.kind == kind) {
        tokenCount++;
            // Every 100 successful consumes, recorded scans whose reach (gen) is below the current
            // token count drop their start token. Only scans reaching past a failure point are
            // replayed; with tokenCount 250, an entry with gen 240 is cleared.
            if (++callCount > 100) {
                        callCount = 0;
                        for (int i = 0; i < lookaheadCalls.length; i++) {
                                for (JJCalls c = lookaheadCalls[i]; c != null; c = c.next) {
                        if (c.gen < tokenCount) c.first = null;
                                }
                        }
                }
      return token;
    }
    // On a mismatch the position rolls back to the last good token, and the wanted kind passes to
    // generateParseException through requestedKind.
    token = oldToken;
    requestedKind = kind;
    throw generateParseException();
  }

        /**
         * An Error subclass used only to unwind a scan as soon as a match uses up the depth
         * budget; one shared instance is thrown and is caught by the is*Ahead wrappers and by the
         * replay.
         */
        @SuppressWarnings("serial")
  static private final class LookaheadSuccess extends java.lang.Error { }
  final private LookaheadSuccess lookaheadSuccess = new LookaheadSuccess();
  private boolean scanToken(int kind) {
    // At the frontier, moving on spends one unit of budget and extends the chain, fetching from
    // the token manager only if no token is linked yet. Behind the frontier, the cursor simply
    // follows next.
    if (scanPos == scanTail) {
      lookaheadDepth--;
      if (scanPos.next == null) {
        Token scannedToken = token_source.getNextToken();
        scanPos.next = scannedToken;
        scanPos = scannedToken;
        scanTail = scannedToken;
      } else scanTail = scanPos = scanPos.next;
    } else scanPos = scanPos.next;

        // During replay only, this counts scanPos's distance from the current token, 1 for the
        // next token, and records the expected kind at that distance.
        if (lookingAhead) {
                Token sc = token;
                int pos = 0;
                while (sc != null && sc != scanPos) {
                pos++;
                sc = sc.next;
                }
                if (sc != null) recordExpectedToken(kind, pos);
        }

    // Returns true, meaning failure, when the kind differs.
    if (scanPos.kind != kind) return true;
    // A match that spends the last unit of budget exactly at the frontier ends the whole scan as a
    // success.
    if (lookaheadDepth == 0 && scanPos == scanTail) throw lookaheadSuccess;
    return false;
  }


/** Get the next Token. */
  final public Token getNextToken() {
    // Advances and counts one token without checking its kind; unlike consumeToken, it never
    // sweeps the recorded scans.
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
        nextKind = -1;
        tokenCount++;
    return token;
  }

/** Get the specific Token. */
  final public Token getToken(int index) {
    // Index 0 returns the current token, index 1 the next, and so on; missing tokens are fetched
    // and linked, but token itself does not move.
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = token_source.getNextToken();
    }
    return t;
  }

  /**
   * Stores the peeked token in jj_nt and its kind in nextKind, linking a freshly fetched token
   * onto the chain when none is there yet.
   */
  private int getNextKind() {
    if ((jj_nt = token.next) == null) {
      return nextKind = (token.next = token_source.getNextToken()).kind;
    }

    return nextKind = jj_nt.kind;
  }

  /**
   * Kind sequences, each an int array, handed to the ParseException as what the parser could have
   * accepted.
   */
  private List expectedSequences = new ArrayList();
        private int[] tempSequence;
        private int requestedKind = -1;
        /**
         * Kinds recorded during replay at distances 1 to sequenceLength from the current token;
         * distances of 100 or more are ignored.
         */
        private int[] sequenceBuffer = new int[100];
        private int sequenceLength;
  static {
    initExpectedMaskLow();
    initExpectedMaskHigh();
  }
        /**
         * When pos is just past the end of the current run, the kind extends the run. Otherwise,
         * if a run exists, it is copied and compared with stored sequences of the same length. The
         * run is then cut back to pos with kind placed at pos-1. A call with pos 0 only handles
         * the pending run.
         */
        private void recordExpectedToken(int kind, int pos) {
            if (pos >= 100) return;
            if (pos == sequenceLength+1) {
                sequenceBuffer[sequenceLength++] = kind;
            } else if (sequenceLength != 0) {
                tempSequence = new int[sequenceLength];
                System.arraycopy(sequenceBuffer, 0, tempSequence, 0, sequenceLength);
                expentry:
                for (Iterator it = expectedSequences.iterator(); it.hasNext();) {
                    int[] oldentry = (int[])(it.next());
                    if (oldentry.length != tempSequence.length) continue;
                        for (int i = 0; i < tempSequence.length; i++) {
                        if (oldentry[i] != tempSequence[i]) continue expentry;
                        }
                    expectedSequences.add(tempSequence);
                    break;
                }
                if (pos != 0) sequenceBuffer[(sequenceLength = pos)-1] = kind;
            }
        }
  /** Generate ParseException. */
  public ParseException generateParseException() {
        // Collects single expected kinds from the requested kind and the choice masks, then longer
        // sequences from replayed scans, and wraps them with the current token.
        expectedSequences.clear();
        boolean[] la1tokens = new boolean[53];
        if (requestedKind >= 0) {
                la1tokens[requestedKind] = true;
                requestedKind = -1;
        }
    for (int i = 0; i < 24; i++) {
      // Only choice points that fell through at exactly the failure's token count contribute; if
      // the failure comes after 3 consumed tokens, only entries equal to 3 are read.
      if (expectedTokenCounts[i] == tokenCount) {
        for (int j = 0; j < 32; j++) {
          if ((expectedMaskLow[i] & 1 << j) != 0) {
            la1tokens[j] = true;
          }
          if ((expectedMaskHigh[i] & 1 << j) != 0) {
            la1tokens[32+j] = true;
          }
        }
      }
    }
        for (int i = 0; i < 53; i++) {
            if (la1tokens[i]) {
                tempSequence = new int[1];
                tempSequence[0] = i;
                expectedSequences.add(tempSequence);
            }
        }
        sequenceLength = 0;
        // Replays recorded scans that reached past the failure point, so their expected kinds are
        // added with scanToken's recording on.
        replayLookaheadCalls();
        // Called with position 0 to handle whatever run the replay left in the buffer before the
        // list is copied out.
        recordExpectedToken(0,0);
        int[][] exptokseq = new int[expectedSequences.size()][];
        for (int i = 0; i < expectedSequences.size(); i++) {
            exptokseq[i] = (int[])expectedSequences.get(i);
        }
    return new ParseException(token, exptokseq, tokenImage);
  }

  /** Enable tracing. */
  final public void enable_tracing() {
  }

  /** Disable tracing. */
  final public void disable_tracing() {
  }

  /**
   * One recorded scan: gen is the token count up to which it reached, first is the token it
   * started from, arg is its depth budget, and next links the other entries in the same slot.
   */
  static final class JJCalls {
    int gen;
    Token first;
    int arg;
        JJCalls next;
  }
  /**
   * Number of tokens consumed through consumeToken and getNextToken; choice counters and recorded
   * scans are measured against it.
   */
  private int tokenCount;

        /**
         * Reruns each recorded scan that reached past the current position, using its own budget
         * and start token, with lookingAhead set so expected kinds are recorded.
         */
        private void replayLookaheadCalls() {
                lookingAhead = true;
                for (int i = 0; i < lookaheadCalls.length; i++) {
                        JJCalls c = lookaheadCalls[i];
                        // The catch sits outside the do loop, so a success during a replay ends
                        // the remaining entries of that slot's chain.
                        try {
                                do {
                                        // Only scans whose reach passes the failing position can
                                        // tell what was expected beyond it.
                                        if (c.gen > tokenCount) {
                                                lookaheadDepth = c.arg;
                                                scanTail = scanPos = c.first;
                                                // The case numbers match the slot indexes the
                                                // is*Ahead methods pass to addLookaheadCall.
                                                switch (i) {
                                                case 0: lookaheadIsClause(); break;
                                                case 1: lookaheadLikeClause(); break;
                                                case 2: lookaheadInAhead(); break;
                                                case 3: lookaheadCompareAhead(); break;
                                                case 4: lookaheadTermStart(); break;
                                                case 5: lookaheadSumOp(); break;
                                                case 6: lookaheadFunction(); break;
                                                }
                                        }
                                        c = c.next;
                } while (c != null);
                        } catch(LookaheadSuccess ls) {}
                }
                lookingAhead = false;
        }

  /**
   * Stores a finished scan in slot i, with gen passed the depth budget, so it can be replayed if a
   * later failure lies within its reach.
   */
  private void addLookaheadCall(int i, int gen) {
                JJCalls c;
                // Reuses the first entry whose reach no longer exceeds the current token count,
                // and appends a new entry only when every entry in the chain is still ahead.
                for (c = lookaheadCalls[i]; c.gen > tokenCount; c = c.next) {
                        if (c.next == null) { c = c.next = new JJCalls(); break; }
                }
                // Reach equals tokens consumed plus tokens scanned. With tokenCount 4 and budget 2
                // fully spent, gen is 6; if the scan failed on its first token, 1 remains and gen
                // is 5. With budget Integer.MAX_VALUE scanning 3 tokens, gen is 7; the
                // intermediate sum overflows, but int arithmetic wraps, so the result is exact.
                c.gen = tokenCount + gen - lookaheadDepth;
                c.first = token;
                c.arg = gen;
        }

}
