/*
 * Recursive-descent parser that turns the lexer's tokens into SqlExpression trees, with OR binding
 * looser than AND and each factor being an optional NOT over a parenthesised expression or an
 * identifier test (IS NULL, IN, LIKE or a comparison). All methods share one token of lookahead:
 * peek fills it from the lexer and expect checks and clears it, so each parse step is a run of
 * peek and expect calls. parseOrderBy reads a condition and then an optional ORDER BY list;
 * parseConditionWithOrderByClause converts that result into SqlExpr nodes.
 */
package com.pelsavia.bo.base.util.sql;

import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class SqlParser
{
    Lexer lexer;
    /**
     * Null means nothing is buffered or the lexer had no more tokens; peek asks the lexer again in
     * both cases.
     */
    Token2 lookahead; //Lookahead in one.
    public SqlParser(Lexer lexer)
    {
        this.lexer=lexer;
    }

     /**
      * With mustExist set, end of input becomes a parse error instead of a null return.
      */
     public Token2 peekRequired(boolean mustExist)
       {

           if(peek()==null && mustExist)
               throw new RuntimeException("Unexpected end of expression");
       return peek();
       }


    public Token2 peek()
    {
        try
        {
            // The lexer is read only when the buffer is empty, so repeated peeks return the same
            // token; an IOException is logged and treated as end of input.
            if(lookahead==null)
                lookahead=lexer.nextToken();
        }
        catch (IOException e1)
        {
            LogMgrRegistry.getLogger2(SqlParser.class).error(e1.getMessage(), e1);
            lookahead = null;
        }
        return lookahead;
    }


    public void expect(int tokenType)
    {
        Token2 tok = peek();
        if (tok.getType() != tokenType)
        {
            throw new RuntimeException("Parse Error: Encountered " + tok + " expected " + new Token2(tokenType));
        }
        // Clearing the buffer is what consumes the token.
        lookahead = null;
    }


    public OrderByClause parseOrderBy()
     {
         OrderByClause obc=null;
         // Tokens left after the condition must form ORDER BY name [direction] {, name
         // [direction]}, where the direction is any identifier and defaults to "". For "a = 1
         // ORDER BY name DESC, id" the clause gets columns [name, id] and orders [DESC, ""].
         SqlExpression expr = parseExpression();
         if(peek()!=null)
         {
         expect(SqlToken.kwORDER);
         expect(SqlToken.kwBY);
         // The token is peeked before expect consumes it, since afterwards only the next token is
         // visible.
         Token2 tok = peek();
         expect(SqlToken.IDENT);
         String tableName = tok.text;
				String order = "";
				if((peek() != null) && (peek().getType() == SqlToken.IDENT))
				{
					tok = peek();
					order = tok.text;
					expect(SqlToken.IDENT);
				}
         obc = new OrderByClause( expr,tableName,order);
         while(peek()!=null)
         {
				order = "";
             expect(SqlToken.COMMA);
             tok = peek();
             expect(SqlToken.IDENT);
             tableName = tok.text;
				if((peek() != null) && (peek().getType() == SqlToken.IDENT))
				{
					tok = peek();
					order = tok.text;
					expect(SqlToken.IDENT);
				}
             obc.addOrder(tableName,order);
         }
         }
         else
             obc = new OrderByClause(expr,(String)null,(String)null);
         return obc;
     }

     /**
      * Parses like parseOrderBy() and returns the expression as SqlExpr nodes.
      */
     public SqlExprWithOrderByClause parseConditionWithOrderByClause()
     {
         OrderByClause obc = parseOrderBy();
         // The ORDER BY lists pass through as they are; only the condition tree is rebuilt.
         return new SqlExprWithOrderByClause(toSqlExpr(obc.getExpression()), obc.getColumns(), obc.getOrders());
     }

     /**
      * Rebuilds the tree bottom-up, one SqlExpr per node; kinds not listed, such as string and
      * number literals, fall to the default branch, which reads them as LiteralExpression. A null
      * condition gives null.
      */
     private static SqlExpr toSqlExpr(SqlExpression e)
     {
         if (e == null)
             return null;
         switch (e.kind())
         {
             case Expression.TYPE_AND:
             case Expression.TYPE_OR:
                 LogicalExpression le = (LogicalExpression) e;
                 return new SqlBinExp(toSqlExpr(le.getLeft()), toSqlExpr(le.getRight()), e.kind());
             case Expression.TYPE_COMPARE:
                 ComparisonExpression ce = (ComparisonExpression) e;
                 return new SqlCompExp(toSqlExpr(ce.getLeft()), toSqlExpr(ce.getRight()), ce.getOp());
             case Expression.TYPE_IDENTIFIER:
                 return new SqlIdentExpr(((IdentifierExpression) e).getName());
             case Expression.TYPE_NOT:
                 return new SqlNotExpr(toSqlExpr(((NotExpression) e).operand));
             case Expression.TYPE_IN:
                 return new SqlInExpr(toSqlExpr(((InExpression) e).getOperand()), ((InExpression) e).getValues());
             case Expression.TYPE_IS_NULL:
             case Expression.TYPE_IS_NOT_NULL:
                 return new SqlIsNullExpr(toSqlExpr(((NullExpression) e).getOperand()), e.kind() == Expression.TYPE_IS_NOT_NULL);
             case Expression.TYPE_LIKE:
             case Expression.TYPE_NOT_LIKE:
                 LikeExpression lk = (LikeExpression) e;
                 return new SqlLikeExpr(toSqlExpr(lk.operand), e.kind() == Expression.TYPE_NOT_LIKE, lk.pattern);
             default:
                 return new SqlLitExpr(((LiteralExpression) e).getValue());
         }
     }

     /**
      * A leading NOT is left to parseFactor, so it negates the first factor, as in SQL.
      */
     public SqlExpression parseExpression()
       {
           // Empty input yields a null condition rather than an error.
           Token2 tok = peek();
           if(tok==null)
               return null;

           SqlExpression expr = parseAndExpression();
           while ((tok = peek()) != null)
           {
               // ORDER or right paren ends the expression
               if(tok.getType()==SqlToken.kwORDER || tok.getType()==SqlToken.RPARAN)
                   return expr;
               // Any token other than ORDER, a right paren or OR is a parse error here; the loop
               // nests to the left, so a OR b OR c becomes (a OR b) OR c.
               expect(SqlToken.kwOR);
               expr = new LogicalExpression(expr, parseAndExpression(), SqlToken.kwOR);
           }
           return expr;

       }

       public SqlExpression parseAndExpression()
       {
           SqlExpression expr = parseFactor();
           Token2 tok = peek();
           while ( (tok = peek()) != null)
           {
               // Stops at the first non-AND token, leaving OR, ORDER or a right paren to
               // parseExpression.
               if (tok.getType()!=SqlToken.kwAND)
                   return expr;
               expect(SqlToken.kwAND);
               expr = new LogicalExpression(expr, parseFactor(), SqlToken.kwAND);
           }
           return expr;

       }


       public SqlExpression parseFactor()
       {
           SqlExpression ret = null;
           Token2 tok = peekRequired(true);
           boolean bNot = false;
           // The NOT covers the whole factor that follows, which is wrapped in a NotExpression at
           // the end.
           if (tok.getType()==SqlToken.kwNOT)
           {
               expect(SqlToken.kwNOT);
               tok = peek();
               if (tok == null)
                   throw new RuntimeException("Parse Error: End of expression where [not] LogicalFactor was expected");
               bNot = true;
           }
           switch (tok.getType())
           {
               case SqlToken.IDENT:
                   SqlExpression left = new IdentifierExpression(tok.text);
                   expect(SqlToken.IDENT);
                   tok = peek();
                   // The token after the identifier is consumed at once and picks the form: IS,
                   // IN, NOT (for NOT LIKE), LIKE, or otherwise it is used as the comparison
                   // operator.
                   int op = tok.getType();
                   expect(op);
                   if (op == SqlToken.kwIS)
                   {

                       boolean bSubNot = false;

                       if (peek().getType()==SqlToken.kwNOT)
                       {

                           expect(SqlToken.kwNOT);
                           bSubNot = true;
                       }


                       expect(SqlToken.kwNULL);
                       ret = new NullExpression(left,bSubNot);
                   }
                   else if (op == SqlToken.kwIN)
                   {
                       expect(SqlToken.LPARAN);
                       List<Comparable> values = new Vector<Comparable>();
                       // The right paren is checked before each value, so an empty list "()" is
                       // accepted. For IN ('a', 3) the list holds the string token's text and the
                       // Integer 3.
                       while(peek().getType()!=SqlToken.RPARAN)
                       {
                       tok = peek();
                       if(tok.getType()==SqlToken.STRING)
                       {
                           expect(SqlToken.STRING);
                           values.add(tok.text);
                       }
                       else if( tok.getType()==SqlToken.NUMBER)
                       {
                           expect(SqlToken.NUMBER);
                           values.add(tok.intValue);
                       }
                       else throw new RuntimeException("Parse Error: Expected number or string, got: "+tok);
                       tok = peek();
                       // A comma lets another value follow; a right paren is left for the loop
                       // test and the expect after the loop.
                       if(tok.getType()==SqlToken.COMMA)
                           expect(SqlToken.COMMA);
                       else if(tok.getType() == SqlToken.RPARAN)
                           continue;
                       else
                       {
                           throw new RuntimeException("Parse Error: Expected comma or right paran, got: "+tok);
                       }


                    }
                   expect(SqlToken.RPARAN);
                   ret = new InExpression(left,values);
                  }
                   else if(op==SqlToken.kwNOT || op==SqlToken.kwLIKE) // NOT LIKE or LIKE
                   {
                       boolean bSubNot = false;
                        // For NOT LIKE the NOT was already consumed as the operator, so only LIKE
                        // remains to read.
                        if(op==SqlToken.kwNOT)
                        {
                            bSubNot=true;
                            expect(SqlToken.kwLIKE);
                        }
                       tok = peek();
                       if(tok.getType()==SqlToken.STRING)
                       {
                           expect(SqlToken.STRING);
                           ret =new LikeExpression(left,bSubNot,tok.text);
                       }
                       else
                           throw new RuntimeException("parse error:expected String, got: "+tok);
                   }
                   else
                   {
                       SqlExpression right;
                       tok = peek();
                       // The right side may be an identifier, a number or a string; for x = 5 it
                       // becomes an Integer literal of the number kind.
                       if (tok.getType()==SqlToken.IDENT)
                           right = new IdentifierExpression(tok.text);
                       else if (tok.getType()==SqlToken.NUMBER)
                           right = new LiteralExpression(tok.intValue);
                       else if (tok.getType()==SqlToken.STRING)
                           right = new LiteralExpression(tok.text);
                       else
                       {
                           throw  new RuntimeException("Parse Error: Invalid token on right side of compare: "+tok);
                       }
                       expect(tok.getType());
                       ret = new ComparisonExpression(left, right, op);
                  }
                   break;
               case SqlToken.LPARAN:
                   expect(SqlToken.LPARAN);
                   // The nested parseExpression stops at the right paren without consuming it, so
                   // it is consumed here.
                   ret = parseExpression();
                   expect(SqlToken.RPARAN);
                   break;
               default:
                   throw new RuntimeException("Parse Error: Unable to parse logical factor at: " + peek());
           }
           if (bNot)
               ret = new NotExpression(ret);
           return ret;
       }


}
