// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Evaluates profile conditions such as (APP::NAME = "x") AND (EXT::K like "%y%"), BASE::UID IN ("a","b")
 * or APP::START_TIME >= #2020-3-2 08:05:00#, with AND, OR, NOT and parentheses.
 */
final class Condition {
    private final List<String> tokens = new ArrayList<String>();
    private int pos;
    private final Item item;

    private Condition(String text, Item item) throws WorkteamException {
        this.item = item;
        int i = 0, n = text.length();
        while (i < n) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            int j = i + 1;
            if (c == '"' || c == '\'' || c == '#') {
                while (j < n && text.charAt(j) != c) j++;
                if (j >= n) throw new WorkteamException("Unclosed literal in condition: " + text);
                j++;
            } else if ("<>=!".indexOf(c) >= 0) {
                while (j < n && "<>=".indexOf(text.charAt(j)) >= 0) j++;
            } else if ("(),".indexOf(c) < 0) {
                while (j < n && !Character.isWhitespace(text.charAt(j)) && "()<>=!,\"'".indexOf(text.charAt(j)) < 0) j++;
            }
            tokens.add(text.substring(i, j));
            i = j;
        }
    }

    static void check(String text) throws WorkteamException {
        if (text == null || text.trim().length() == 0) return;
        Condition c = new Condition(text, null);
        c.or();
        if (c.pos != c.tokens.size()) throw new WorkteamException("Cannot read condition: " + text);
    }

    static boolean eval(String text, Item item) {
        try {
            return new Condition(text, item).or();
        } catch (WorkteamException e) {
            return false;
        }
    }

    private String peek() { return pos < tokens.size() ? tokens.get(pos) : ""; }

    private String next() throws WorkteamException {
        if (pos >= tokens.size()) throw new WorkteamException("Condition ends too early");
        return tokens.get(pos++);
    }

    private boolean or() throws WorkteamException {
        boolean r = and();
        while (peek().equalsIgnoreCase("OR")) { pos++; r |= and(); }
        return r;
    }

    private boolean and() throws WorkteamException {
        boolean r = not();
        while (peek().equalsIgnoreCase("AND")) { pos++; r &= not(); }
        return r;
    }

    private boolean not() throws WorkteamException {
        if (peek().equalsIgnoreCase("NOT")) { pos++; return !not(); }
        if (peek().equals("(")) {
            pos++;
            boolean r = or();
            if (!next().equals(")")) throw new WorkteamException("Missing )");
            return r;
        }
        return compare();
    }

    private boolean compare() throws WorkteamException {
        String property = next();
        String op = next().toUpperCase();
        Object actual = null;
        if (item != null) actual = property.toUpperCase().endsWith("::ID") ? item.id : item.props.get(property);
        if (op.equals("IN")) {
            if (!next().equals("(")) throw new WorkteamException("IN needs a list");
            boolean r = false;
            for (String t = next(); !t.equals(")"); t = next())
                if (!t.equals(",")) r |= cmp(actual, literal(t)) == 0;
            return r;
        }
        if (op.equals("NOT") && peek().equalsIgnoreCase("LIKE")) { pos++; return !like(actual, literal(next())); }
        Object value = literal(next());
        if (op.equals("LIKE")) return like(actual, value);
        Integer c = cmp(actual, value);
        if (c == null) return op.equals("<>") || op.equals("!=");
        switch (op) {
            case "=": return c == 0;
            case "<>": case "!=": return c != 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            default: throw new WorkteamException("Unknown operator " + op);
        }
    }

    private static Object literal(String t) throws WorkteamException {
        char c = t.charAt(0);
        if (c == '#') {
            try {
                return new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(t.substring(1, t.length() - 1));
            } catch (java.text.ParseException e) {
                throw new WorkteamException("Bad date " + t);
            }
        }
        return c == '"' || c == '\'' ? t.substring(1, t.length() - 1) : t;
    }

    private static Integer cmp(Object actual, Object value) {
        if (actual == null) return null;
        if (actual instanceof Date && value instanceof Date) return ((Date) actual).compareTo((Date) value);
        if (actual instanceof Number) {
            try {
                return Double.compare(((Number) actual).doubleValue(), Double.parseDouble(value.toString()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return actual.toString().compareToIgnoreCase(value.toString());
    }

    private static boolean like(Object actual, Object pattern) {
        if (actual == null) return false;
        StringBuilder re = new StringBuilder();
        for (char ch : pattern.toString().toLowerCase().toCharArray())
            re.append(ch == '%' ? ".*" : ch == '_' ? "." : java.util.regex.Pattern.quote(String.valueOf(ch)));
        return actual.toString().toLowerCase().matches(re.toString());
    }
}
