package com.pelsavia.bo.base.util.sql;

/**
 * A lexer token. text is set for identifiers and strings, and intValue for numbers, which is -1
 * when no value was given. toString() names the type for error messages.
 */
public class Token2
{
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
            case 1: return "AND";
            case 2: return "OR";
            case 3: return "IN";
            case 4: return "NOT";
            case 11: return "EQUAL";
            case 19: return "NOTEQ";
            case 20: return "LESS";
            case 21: return "GREATER";
            case 5: return "IDENT("+text+")";
            case 6: return "NUMBER("+intValue+")";
            case 7: return "STRING("+text+")";
            case 13: return "LJOIN";
            case 12: return "RJOIN";
            case 8: return "SCOPE";
            case 9: return "LPARAN";
            case 10: return "RPARAN";
            case 14: return "IS";
            case 15: return "NULL";
            case 16: return "ORDER";
            case 17: return "BY";
            case 18: return "COMMA";
            default: return "unknown";
        }
    }

    public int getType(){return type;}
}
