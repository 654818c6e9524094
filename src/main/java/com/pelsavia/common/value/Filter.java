/*
 * Holds a filter's SQL condition text and translates between that text and a list of Condition
 * objects. Callers either add conditions and call generateSQL to rewrite the text, or call
 * parseSQL to rebuild the list from the text; each step overwrites the other side. The connector
 * is shared between them: parseSQL sets it from the keyword it splits on, and generateSQL sets it
 * from its argument. Equality and hashing look only at the text, so conditions that have not yet
 * been generated do not affect them.
 */
package com.pelsavia.common.value;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.SQLStatementUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A filter value: a SQL condition text made of conditions joined by one connector (AND or OR),
 * each written as "(field operator argument)". parseSQL splits the text into its conditions;
 * addCondition and generateSQL build the text from conditions. An operator holding "$", such as
 * "LIKE '%$%'", takes the argument in place of the "$"; IS NULL and IS NOT NULL take none;
 * BETWEEN takes two.
 */
public class Filter implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Order matters because parseCondition takes the first operator that matches the start of the
     * rest, so ">=" must come before ">", and "<=" and "<>" before "<".
     */
    private static final String[] OPERATORS = {"IS NOT NULL", "IS NULL", "NOT LIKE", "LIKE", "BETWEEN", "IN",
        ">=", "<=", "<>", "!=", "=", ">", "<"};
    /**
     * The escape clause that toSQL appends after a "$" pattern and that parseCondition strips from
     * the end of a condition.
     */
    private static final String ESCAPE = SQLStatementUtil.ESCAPE_CLAUSE.trim();

    /** One "field operator argument" part of a filter. */
    public static class Condition implements Serializable
    {
        private static final long serialVersionUID = 1L;
        private String fieldName, operator, firstArgument, secondArgument;
        /**
         * When true, toSQL wraps the field and the arguments in UPPER(...).
         */
        private final boolean upperize;

        Condition(String fieldName, String operator, String firstArgument, String secondArgument, boolean upperize)
        {
            this.fieldName = fieldName;
            this.operator = operator;
            // Null arguments become empty strings, so toSQL never writes the word null into the
            // text.
            this.firstArgument = firstArgument == null ? "" : firstArgument;
            this.secondArgument = secondArgument == null ? "" : secondArgument;
            this.upperize = upperize;
        }

        public String getFieldName() { return fieldName; }
        public void setFieldName(String fieldName) { this.fieldName = fieldName; }
        public String getOperator() { return operator; }
        public String getFirstArgument() { return firstArgument; }
        public String getSecondArgument() { return secondArgument; }

        String toSQL()
        {
            String field = upperize ? "UPPER(" + fieldName + ")" : fieldName;
            String arg = upperize ? "UPPER(" + firstArgument + ")" : firstArgument;
            // For a pattern operator, the part from the first quote onward has "$" replaced by the
            // argument, and UPPER wraps that quoted pattern rather than the raw argument. For
            // example, "LIKE '%$%'" with argument abc gives "name LIKE '%abc%'" followed by the
            // escape clause. Without a quote, q is 0 and the whole operator is the pattern.
            if (operator.indexOf('$') != -1) {
                int q = Math.max(operator.indexOf('\''), 0);
                String pattern = operator.substring(q).replace("$", firstArgument);
                return field + " " + operator.substring(0, q) + (upperize ? "UPPER(" + pattern + ")" : pattern) + " " + ESCAPE;
            }
            if (operator.startsWith("IS "))
                return field + " " + operator;
            if (operator.equals("BETWEEN"))
                return field + " BETWEEN " + arg + " AND " + (upperize ? "UPPER(" + secondArgument + ")" : secondArgument);
            return field + " " + operator + " " + arg;
        }
    }

    private String sql;
    private String connector = "AND";
    private final List<Condition> conditions = new ArrayList<Condition>();

    public Filter(String sql) { this.sql = sql == null ? "" : sql; }

    public String getConnector() { return connector; }
    public List<Condition> getConditions() { return conditions; }
    public int getConditionCount() { return conditions.size(); }
    public String getFieldName(int i) { return conditions.get(i).getFieldName(); }
    public String getOperator(int i) { return conditions.get(i).getOperator(); }
    public String getFirstArgument(int i) { return conditions.get(i).getFirstArgument(); }
    public String getSecondArgument(int i) { return conditions.get(i).getSecondArgument(); }

    public void addCondition(String fieldName, String operator, String firstArgument, String secondArgument)
        throws PhoenixException
    {
        addCondition(fieldName, operator, firstArgument, secondArgument, false);
    }

    /** Adds a condition; upperize compares the field and argument in upper case. */
    public void addCondition(String fieldName, String operator, String firstArgument, String secondArgument,
                             boolean upperize) throws PhoenixException
    {
        if (fieldName == null || fieldName.trim().length() == 0 || operator == null || operator.trim().length() == 0)
            throw new PhoenixException("A filter condition needs a field and an operator.");
        conditions.add(new Condition(fieldName, operator.trim(), firstArgument, secondArgument, upperize));
    }

    /** Writes the conditions joined by the current connector; false when there are none. */
    public boolean generateSQL() { return generateSQL(connector); }

    /** Writes the conditions joined by the given connector; false when there are none. */
    public boolean generateSQL(String conjunction)
    {
        if (conditions.isEmpty()) return false;
        // Anything but OR, with case ignored and null included, becomes AND; the choice is kept
        // for later calls to generateSQL() and to getConnector.
        connector = "OR".equalsIgnoreCase(conjunction) ? "OR" : "AND";
        StringBuilder sb = new StringBuilder();
        for (Condition c : conditions) {
            if (sb.length() > 0) sb.append(' ').append(connector).append(' ');
            // Each condition is put in parentheses so that parseSQL can later find its bounds and
            // unwrap it.
            sb.append('(').append(c.toSQL()).append(')');
        }
        sql = sb.toString();
        return true;
    }

    /**
     * Splits the filter text into its conditions, replacing any held before.
     * @return the number of conditions
     */
    public int parseSQL() throws PhoenixException
    {
        // Clears the old state first, so the connector stays AND unless a top-level keyword is
        // found; when there are several keywords, the last one wins.
        conditions.clear();
        connector = "AND";
        List<String> parts = new ArrayList<String>();
        int depth = 0, start = 0;
        boolean quoted = false;
        String upper = sql.toUpperCase();
        // A single pass tracks whether it is inside quotes and how deep the parentheses go. Only
        // whitespace outside quotes at depth 0 can start a split, so connectors inside parentheses
        // or string literals are left in place.
        for (int i = 0; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (ch == '\'') quoted = !quoted;
            else if (!quoted && ch == '(') depth++;
            else if (!quoted && ch == ')') depth--;
            else if (!quoted && depth == 0 && Character.isWhitespace(ch)) {
                for (String kw : new String[] {"AND", "OR"}) {
                    int end = i + 1 + kw.length();
                    // The keyword must be followed by whitespace or the end of the text, so a word
                    // such as ORDER after a space does not cause a split.
                    if (upper.startsWith(kw, i + 1) && (end == sql.length() || Character.isWhitespace(sql.charAt(end)))) {
                        String part = upper.substring(start, i);
                        // Skips an AND that belongs to BETWEEN, which is the case when the part so
                        // far holds BETWEEN with no AND after it. For example, "x BETWEEN 1 AND 5
                        // AND y = 2" splits only at the second AND.
                        if (kw.equals("AND") && part.matches("(?s).*\\bBETWEEN\\b.*") && !part.matches("(?s).*\\bBETWEEN\\b.*\\bAND\\b.*"))
                            continue;
                        parts.add(sql.substring(start, i));
                        connector = kw;
                        start = end;
                        // Moves start and i past the keyword; after i++ the scan resumes at the
                        // whitespace that follows it.
                        i = end - 1;
                        break;
                    }
                }
            }
        }
        parts.add(sql.substring(start));
        for (String part : parts) {
            // Blank parts add no condition, so empty text yields 0 conditions.
            String s = unwrap(part.trim());
            if (s.length() > 0) conditions.add(parseCondition(s));
        }
        return conditions.size();
    }

    private static String unwrap(String s)
    {
        while (s.startsWith("(") && s.endsWith(")") && closingParen(s, 0) == s.length() - 1) s = s.substring(1, s.length() - 1).trim();
        return s;
    }

    /**
     * Returns the index where the depth counted from open drops back to 0, ignoring parentheses
     * inside quotes, or -1 if it never does.
     */
    private static int closingParen(String s, int open)
    {
        int depth = 0;
        boolean quoted = false;
        for (int i = open; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\'') quoted = !quoted;
            else if (!quoted && ch == '(') depth++;
            else if (!quoted && ch == ')' && --depth == 0) return i;
        }
        return -1;
    }

    private static Condition parseCondition(String s) throws PhoenixException
    {
        boolean upperize = false;
        String field, rest;
        // Index 5 is the '(' of "UPPER(", so closingParen finds where the field ends.
        if (s.regionMatches(true, 0, "UPPER(", 0, 6) && closingParen(s, 5) > 0) {
            upperize = true;
            field = s.substring(6, closingParen(s, 5)).trim();
            rest = s.substring(closingParen(s, 5) + 1).trim();
        } else {
            // The field runs up to the first whitespace or comparison character, so "a>=1" and "a
            // >= 1" both give the field a.
            Matcher m = Pattern.compile("^([^\\s=<>!]+)\\s*(.*)$", Pattern.DOTALL).matcher(s);
            if (!m.matches()) throw new PhoenixException("Cannot read the filter condition: " + s);
            field = m.group(1);
            rest = m.group(2);
        }
        // The escape clause is removed before operator matching, so a LIKE argument ends with its
        // closing quote.
        if (rest.endsWith(ESCAPE)) rest = rest.substring(0, rest.length() - ESCAPE.length()).trim();
        for (String op : OPERATORS) {
            if (!rest.regionMatches(true, 0, op, 0, op.length())) continue;
            String arg = rest.substring(op.length()).trim();
            if (upperize) arg = unwrapUpper(arg);
            if (op.startsWith("IS ")) return new Condition(field, op, "", "", upperize);
            if (op.equals("BETWEEN")) {
                String[] args = arg.split("(?i)\\s+AND\\s+", 2);
                return new Condition(field, op, args[0].trim(), args.length > 1 ? unwrapUpper(args[1].trim()) : "", upperize);
            }
            // Turns a quoted LIKE argument back into a "$" operator: a leading and a trailing %
            // move into the operator, and a trailing \% stays in the text. For example, "LIKE
            // '%ab%'" gives the operator "LIKE '%$%'" and the argument ab.
            if (op.endsWith("LIKE") && arg.length() > 1 && arg.startsWith("'") && arg.endsWith("'")) {
                String text = arg.substring(1, arg.length() - 1);
                String pre = text.startsWith("%") ? "%" : "";
                text = text.substring(pre.length());
                String post = text.endsWith("%") && !text.endsWith("\\%") ? "%" : "";
                text = text.substring(0, text.length() - post.length());
                return new Condition(field, op + " '" + pre + "$" + post + "'", text, "", upperize);
            }
            return new Condition(field, op, arg, "", upperize);
        }
        throw new PhoenixException("Cannot read the filter condition: " + s);
    }

    private static String unwrapUpper(String s)
    {
        return s.regionMatches(true, 0, "UPPER(", 0, 6) && closingParen(s, 5) == s.length() - 1 ? s.substring(6, s.length() - 1).trim() : s;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Filter && sql.equals(((Filter)o).sql); }

    @Override
    public int hashCode() { return sql.hashCode(); }

    /** The filter text. */
    @Override
    public String toString() { return sql; }
}
