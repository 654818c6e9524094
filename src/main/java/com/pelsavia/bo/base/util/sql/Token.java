/*
 * Represents one lexical token as an integer type code from the TOKEN_ constants, plus an optional
 * payload. The payload is text for identifiers and strings, or an int for numbers. Which
 * constructor is used decides which payload is set: the other keeps its default of null text or
 * -1. toString gives a debugging label, and for IDENT, STRING and NUMBER tokens it includes the
 * payload.
 */
package com.pelsavia.bo.base.util.sql;

public class Token {

    public static final int TOKEN_AND = 1;

    public static final int TOKEN_OR = 2;

    public static final int TOKEN_IN = 3;

    public static final int TOKEN_NOT = 4;

    public static final int TOKEN_IDENT = 5;

    public static final int TOKEN_NUMBER = 6;

    public static final int TOKEN_STRING = 7;

    public static final int TOKEN_SCOPE = 8;

    public static final int TOKEN_LPAREN = 9;

    public static final int TOKEN_RPAREN = 10;

    public static final int TOKEN_EQUAL = 11;

    public static final int TOKEN_RJOIN = 12;

    public static final int TOKEN_LJOIN = 13;

    public static final int TOKEN_IS = 14;

    public static final int TOKEN_NULL = 15;

    public static final int TOKEN_ORDER = 16;

    public static final int TOKEN_BY = 17;

    public static final int TOKEN_COMMA = 18;

    public static final int TOKEN_NOTEQ = 19;

    public static final int TOKEN_LESS = 20;

    public static final int TOKEN_GREATER = 21;

    public static final int TOKEN_LIKE = 22;

    public static final int TOKEN_OTHER = 23;

    int type;

    /**
     * Payload for identifier and string tokens; stays null for tokens built with the other
     * constructors.
     */
    String text = null;

    /**
     * Payload for number tokens; -1 means no value was given.
     */
    int numberValue = -1;

    public Token(int type) {
        this.type = type;
    }

    public Token(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public Token(int type, int value) {
        this.type = type;
        this.numberValue = value;
    }

    @Override
    public String toString() {
        // Types without a case below, such as TOKEN_LIKE, TOKEN_NOTEQ's neighbours TOKEN_OTHER,
        // and unknown codes, keep the label "unknown".
        String name = "unknown";
        switch (type) {
            case TOKEN_AND:
                name = "AND";
                break;

            case TOKEN_BY:
                name = "BY";
                break;

            case TOKEN_COMMA:
                name = "COMMA";
                break;

            case TOKEN_EQUAL:
                name = "EQUAL";
                break;

            case TOKEN_GREATER:
                name = "GREATER";
                break;

            case TOKEN_IDENT:
                // A token built without text prints here as "IDENT(null)".
                name = "IDENT(" + text + ")";
                break;

            case TOKEN_IN:
                name = "IN";
                break;

            case TOKEN_IS:
                name = "IS";
                break;

            case TOKEN_LJOIN:
                name = "LJOIN";
                break;

            case TOKEN_LPAREN:
                name = "LPARAN";
                break;

            case TOKEN_LESS:
                name = "LESS";
                break;

            case TOKEN_NOT:
                name = "NOT";
                break;

            case TOKEN_NOTEQ:
                name = "NOTEQ";
                break;

            case TOKEN_NULL:
                name = "NULL";
                break;

            case TOKEN_NUMBER:
                // A number token built without a value prints as "NUMBER(-1)".
                name = "NUMBER(" + numberValue + ")";
                break;

            case TOKEN_OR:
                name = "OR";
                break;

            case TOKEN_RJOIN:
                name = "RJOIN";
                break;

            case TOKEN_RPAREN:
                name = "RPARAN";
                break;

            case TOKEN_SCOPE:
                name = "SCOPE";
                break;

            case TOKEN_STRING:
                name = "STRING(" + text + ")";
                break;
            case TOKEN_ORDER:
                name = "ORDER";
                break;
        }
        return name;
    }

    /**
     * Consumers compare this code against the TOKEN_ constants to tell token kinds apart.
     */
    public int getType() {
        return type;
    }
}
