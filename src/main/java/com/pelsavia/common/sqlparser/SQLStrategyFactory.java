/*
 * Chooses how a node renders as SQL by its concrete AST class. The classes are tested in a fixed
 * order and the first match wins; any other class falls back to DefaultStrategy.
 * PrimaSimpleNode.toSQL calls this for each node, so the strategies recurse through the tree by
 * calling toSQL on the children.
 */
package com.pelsavia.common.sqlparser;

public class SQLStrategyFactory {
	/**
	 * A new strategy object is built on every call; none are cached or shared.
	 */
	public SQLStrategy getStrategy(PrimaSimpleNode node) {
		if ( node instanceof ASTAndExpr)
		  return new SQLAndExprStrategy(node);
		
		if( node instanceof ASTBetweenClause)
  		  return new SQLBetweenClauseStrategy(node);
		
		if( node instanceof ASTFunction)
  		  return new SQLFunctionStrategy(node);
		
		if( node instanceof ASTInClause)
  		  return new SQLInClauseStrategy(node);
		
		if( node instanceof ASTIsClause)
		  return new SQLIsClauseStrategy(node);
		
		if( node instanceof ASTLikeClause)
		  return new SQLLikeClauseStrategy(node);
		
		if( node instanceof ASTLValueList)
		  return new SQLLValueListStrategy(node);
		
		if( node instanceof ASTNotExpr)
		  return new SQLNotExprStrategy(node);
		
		if( node instanceof ASTOrExpr)
		  return new SQLOrExprStrategy(node);
		
		if( node instanceof ASTProductExpr)
		  return new SQLProductExprStrategy(node);
		
		if( node instanceof ASTSumExpr)
		  return new SQLSumExprStrategy(node);
		
		if( node instanceof ASTTerm)
		  return new SQLTermStrategy(node);
		
		return new DefaultStrategy(node);  //catch all
	}
}
