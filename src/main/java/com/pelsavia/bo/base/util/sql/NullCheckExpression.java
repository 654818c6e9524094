/*
 * Wraps an operand expression in an IS NULL test, or an IS NOT NULL test when negated. The same
 * flag chooses both the reported kind and the rendered text, and rendering calls the operand's
 * toString, so the operand must be non-null.
 */
package com.pelsavia.bo.base.util.sql;

public class NullCheckExpression extends Expression {

    Expression operand;

    boolean negated;

    public NullCheckExpression(Expression operand, boolean negated) {
        this.operand = operand;
        this.negated = negated;
    }

    @Override
    public int getKind() {
        if(negated) {
            return TYPE_IS_NOT_NULL;
        }
        return TYPE_IS_NULL;
    }

    public Expression getOperand() {
        return operand;
    }

    @Override
    public String toString() {
        if(negated) {
            return operand.toString() + " IS NOT NULL";
        }
        return operand.toString() + " IS NULL";
    }
}
