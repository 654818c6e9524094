/*
 * Holds one lexer token: a type code plus either a text or an integer value, the other keeping its
 * default of null or -1. toString turns the type into a readable name for parse error messages,
 * showing the value for identifiers, numbers and strings, and prints unknown for any type not
 * listed.
 */
package com.pelsavia.bo.base.util.sql;

public class Token2
{
    /**
     * The parser reads text and intValue directly as package fields; only the type has a getter.
     */
    int type;
    String text = null;
    int intValue = -1;
    public Token2(int token){type = token;}

    public Token2(int token,String strValue)
    {
        type = token;
        text=strValue;
    }
    public Token2(int token,int intValue)
    {
        type = token;
        this.intValue=intValue;
    }

    public String toString()
    {
        switch(type)
        {
            case SqlToken.kwAND: return "AND";
            case SqlToken.kwOR: return "OR";
            case SqlToken.kwIN: return "IN";
            case SqlToken.kwNOT: return "NOT";
            case SqlToken.EQUAL: return "EQUAL";
            case SqlToken.NOTEQ: return "NOTEQ";
            case SqlToken.LESS: return "LESS";
            case SqlToken.GREATER: return "GREATER";
            case SqlToken.IDENT: return "IDENT("+text+")";
            case SqlToken.NUMBER: return "NUMBER("+intValue+")";
            case SqlToken.STRING: return "STRING("+text+")";
            case SqlToken.LJOIN: return "LJOIN";
            case SqlToken.RJOIN: return "RJOIN";
            case SqlToken.SCOPE: return "SCOPE";
            case SqlToken.LPARAN: return "LPARAN";
            case SqlToken.RPARAN: return "RPARAN";
            case SqlToken.kwIS: return "IS";
            case SqlToken.kwNULL: return "NULL";
            case SqlToken.kwORDER: return "ORDER";
            case SqlToken.kwBY: return "BY";
            case SqlToken.COMMA: return "COMMA";
            default: return "unknown";
        }
    }

    public int getType(){return type;}
}
