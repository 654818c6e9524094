/*
 * Describes one lexical token of the SQL dialect: an int type code from the constants below, plus
 * an optional text or number payload depending on which constructor made it. SqlCompExp reuses the
 * EQUAL, NOTEQ, LESS and GREATER codes as its operator.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlToken
{
    public static final int kwAND=1;
    public static final int kwOR=2;
    public static final int kwIN=3;
    public static final int kwNOT=4;
    public static final int IDENT=5;
    public static final int NUMBER=6;
    public static final int STRING=7;
    public static final int SCOPE=8;
    public static final int LPARAN=9;
    public static final int RPARAN=10;
    public static final int EQUAL=11;
    public static final int RJOIN=12;
    public static final int LJOIN=13;
    public static final int kwIS=14;
    public static final int kwNULL=15;
    
    public static final int kwORDER=16;
    public static final int kwBY=17;
    public static final int COMMA = 18;
	public static final int NOTEQ = 19;
	public static final int LESS = 20;
	public static final int GREATER = 21;
        public static final int kwLIKE = 22;
        public static final int kwBETWEEN = 23;
    
    /**
     * Holds one of the constant codes; nothing here checks that it is in range.
     */
    int type;
    /**
     * Set only by the String constructor, as used for IDENT or STRING; otherwise it stays null.
     */
    String text=null;
    /**
     * Set only by the int constructor, as used for NUMBER; otherwise it stays -1.
     */
    int number=-1;

    public SqlToken( int token )
    {
	this.type = token;
    }

    public SqlToken( int token, String strValue )
    {
	this.type=token;
	this.text=strValue;
    }


    public SqlToken( int token, int intValue )
    {
	this.type=token;
	this.number=intValue;
    }

    public String toString()
    {
	// IDENT, STRING and NUMBER include their payload, for example IDENT(name); kwLIKE, kwBETWEEN
	// and any undefined code return "unknown".
	switch( type )
	{
	    case kwAND:return "AND";
	    case kwOR:return "OR";
	    case IDENT: return "IDENT("+text+")";
	    case NUMBER: return "NUMBER("+number+")";
	    case STRING: return "STRING("+text+")";
	    case kwNOT: return "NOT";
	    case SCOPE: return "SCOPE";
	    case LPARAN:return "LPARAN";
	    case RPARAN:return "RPARAN";
	    case EQUAL:return "EQUAL";
	    case RJOIN:return "RJOIN";
	    case LJOIN:return "LJOIN";
	    case kwIN: return "IN";
	    case kwIS: return "IS";
	    case kwNULL: return "NULL";
	    case kwORDER: return "ORDER";
	    case kwBY: return "BY";
		case NOTEQ: return "NOTEQ";
		case LESS: return "LESS";
		case GREATER: return "GREATER";
		case COMMA: return "COMMA";
	}
	return "unknown";
    }

    public int getTokenType()
    {
	return this.type;
    }

}
