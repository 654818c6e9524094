/*
 * Splits a string into items at commas that are not inside parentheses, so "a, f(b,c) ,d" yields
 * "a", "f(b,c) " and "d". Spaces, newlines and tabs before an item are skipped, but trailing ones
 * are kept. next() walks items from a shared position, and countItems() rescans from the start
 * without moving that position.
 */
package com.pelsavia.bo.base.util.sql;

public class CommaSplitter {

    private String input;
    private int length;
    private int position;

    public CommaSplitter(String input) {
        this.input = input;

        length = this.input.length();
        // Starting after leading whitespace makes an all-blank input report no items.
        position = skipWhitespace(0);
    }

    public boolean hasNext() {
        return position < length;
    }

    /**
     * Call only while hasNext() is true; the position moves past the comma and the next item's
     * leading whitespace.
     */
    public String next() {
        int next = findItemEnd(position);

        String result = input.substring(position, next);

        position = skipWhitespace(next + 1);

        return result;
    }

    public int countItems() {
        int pos = skipWhitespace(0);
        int count = 0;
        while(pos < length) {
            count++;
            pos = skipWhitespace(findItemEnd(pos) + 1);
        }
        return count;
    }

    private int findItemEnd(int pos) {
        int level = 0;
        int n = length;
        while(pos < n) {
            char ch = input.charAt(pos);
            // Only a comma at depth zero ends an item; nested commas belong to the parenthesised
            // text.
            if((level == 0) && (ch == ',')) {
                return pos;
            }
            if(ch == '(') {
                level++;
            } else if(ch == ')') {
                // An unmatched ')' never drives the depth below zero, so later top-level commas
                // still split.
                if(level > 0) {
                    level--;
                }
            }
            pos++;
        }
        return pos;
    }

    private int skipWhitespace(int pos) {
        int n = length;
        while(pos < n) {
            char ch = input.charAt(pos);

            if((ch != ' ') && (ch != '\n') && (ch != '\t')) {
                break;
            }
            pos++;
        }
        return pos;
    }
}
