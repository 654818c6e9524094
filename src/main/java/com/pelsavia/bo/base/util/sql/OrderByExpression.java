/*
 * Pairs an expression with parallel lists of sort columns and directions, and renders "expr ORDER
 * BY col dir, ...". With a null column the lists stay null and only the expression is printed.
 */
package com.pelsavia.bo.base.util.sql;

import java.util.List;
import java.util.Vector;

public class OrderByExpression {

    Expression expression;

    List<String> columns;

    List<String> directions;

    public OrderByExpression(Expression expression, String column, String direction) {
        this.expression = expression;
        if(column != null) {
            columns = new Vector<String>();
            columns.add(column);

            directions = new Vector<String>();
            directions.add(direction);
        }
    }

    /**
     * The given lists are kept as they are, not copied, and must be the same length, since
     * toString reads directions by the column index.
     */
    public OrderByExpression(Expression expression, List columns, List directions) {
        this.expression = expression;
        this.columns = columns;
        this.directions = directions;
    }

    public List<String> getColumns() {
        return columns;
    }

    public List<String> getDirections() {
        return directions;
    }

    @Override
    public String toString() {
        if(columns == null) {
            return expression.toString();
        }
        // Example: columns [name, id] and directions [ASC, DESC] render as "x ORDER BY name ASC,
        // id DESC".
        String buffer = expression.toString() + " ORDER BY " + columns.get(0) + " " + directions.get(0);
        for(int i = 1; i < columns.size(); i++) {
            buffer += ", " + columns.get(i) + " " + directions.get(i);
        }
        return buffer;
    }
 
    /**
     * Requires the lists to exist, i.e. built with a non-null column or with non-null lists.
     */
    public void addOrder(String column, String direction) {
        columns.add(column);
        directions.add(direction);
    }

    public Expression getExpression() {
        return expression;
    }
}
