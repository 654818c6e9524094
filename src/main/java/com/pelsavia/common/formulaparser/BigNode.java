/*
 * Builds and evaluates a binary expression tree for formulas. Each node pairs a SimpleNode, which
 * holds a declared result type and a value, with its source text, a translated text that uses
 * internal IDs, a source span and an operator. Parsing code links nodes through setChildren, which
 * also joins the children's text and spans into the parent, and through setParent. reEvaluate then
 * walks the tree depth first: leaves fetch bracketed variables from an IDataProvider, and inner
 * nodes combine their children's values by operator after checking their own declared type. An
 * IF-THEN-ELSE node keeps its condition as its parent rather than as a child, and takes one
 * branch's node as its result.
 */
package com.pelsavia.common.formulaparser;

import com.pelsavia.common.bo.FieldType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * BigNode for decompose expression
 */
public class BigNode
{
    /**
     * Holds the declared result type and the computed value. reEvaluate reads the type to choose
     * the arithmetic and writes the result here, so every node that computes a value needs one
     * before evaluation.
     */
    SimpleNode simpleNode = null;

    // the correct format expression
    String originalStr = "";
    // the expression with internal IDs in place of the original names
    String translatedStr = "";

    /**
     * Empty marks a leaf, "~" marks unary minus and "IF-THEN-ELSE" a conditional; any other value
     * is the binary operator symbol that reEvaluate dispatches on.
     */
    String operator = "";

    // whether this expression is a valid expression
    boolean flag = true;
    // the begin column in the original expression
    int beginColumn;
    // the begin line in the original expression
    int beginLine;
    // the end column in the original expression
    int endColumn;
    // the end line in the original expression
    int endLine;

    // left child
    BigNode lchild = null;
    // right child
    BigNode rchild = null;
    // parent of this Node
    BigNode parent = null;

    /**
     * Leaves the field initializers in place: no SimpleNode, empty strings, a valid flag and no
     * links.
     */
    public BigNode()
    {
    }

    public BigNode(SimpleNode aSN)
    {
        // reset is final, so this constructor call cannot run a subclass override before that
        // subclass is built.
        reset();
        this.simpleNode = aSN;
    }

    /**
     * Copies the scalar fields and builds a new SimpleNode from the source's, but the child and
     * parent links point to the same objects as the source's, so the copy and the source share
     * their subtrees.
     */
    public BigNode(BigNode aBN)
    {
        SimpleNode tmpSN = aBN.getSimpleNode();
        if (tmpSN == null)
        {
            simpleNode = null;
        }
        else
        {
            simpleNode = new SimpleNode(tmpSN);
        }
        originalStr = aBN.getOriginalStr();
        translatedStr = aBN.getTranslatedStr();
        flag = aBN.getFlag();
        beginColumn = aBN.getBeginColumn();
        beginLine = aBN.getBeginLine();
        endColumn = aBN.getEndColumn();
        endLine = aBN.getEndLine();
        lchild = aBN.getLchild();
        rchild = aBN.getRchild();
        parent = aBN.getParent();
        operator = aBN.getOperator();
    }

    // reset all attributes to be default value
    public final void reset()
    {
        simpleNode = null;
        originalStr = "";
        translatedStr = "";
        flag = true;
        beginColumn = 0;
        beginLine = 0;
        endColumn = 0;
        endLine = 0;
        lchild = null;
        rchild = null;
        parent = null;
        operator = "";
    }

    /**
     * Within this class only divide sets the flag to false, just before it throws.
     */
    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }

    public boolean getFlag()
    {
        return flag;
    }

    public BigNode getParent()
    {
        return parent;
    }

    public BigNode getLchild()
    {
        return lchild;
    }

    public BigNode getRchild()
    {
        return rchild;
    }

    public void setBeginColumn(int pos)
    {
        beginColumn = pos;
    }

    public void setBeginLine(int pos)
    {
        beginLine = pos;
    }

    public void setEndColumn(int pos)
    {
        endColumn = pos;
    }

    public void setEndLine(int pos)
    {
        endLine = pos;
    }

    public int getBeginColumn()
    {
        return this.beginColumn;
    }

    public int getBeginLine()
    {
        return this.beginLine;
    }

    public int getEndColumn()
    {
        return this.endColumn;
    }

    public int getEndLine()
    {
        return this.endLine;
    }

    public void setOriginalStr(String aStr)
    {
        this.originalStr = aStr;
    }

    public String getOriginalStr()
    {
        return this.originalStr;
    }

    public void setTranslatedStr(String aStr)
    {
        this.translatedStr = aStr;
    }

    public String getTranslatedStr()
    {
        return this.translatedStr;
    }


    public void setSimpleNode(SimpleNode aNode)
    {
        simpleNode = aNode;
    }

    public SimpleNode getSimpleNode()
    {
        return simpleNode;
    }

    /**
     * Only two shapes change this node's text and span: a left child alone (unary) and both
     * children. With only a right child, or with none, just the links and the operator are stored.
     */
    public void setChildren(String operator, BigNode lchild, BigNode rchild)
    {
        this.lchild = lchild;
        this.rchild = rchild;
        this.operator = operator;
        if (lchild == null || rchild == null)
        {
            if (lchild != null && rchild == null)
            {
                // for unary minus
                this.endColumn = lchild.getEndColumn();
                this.endLine = lchild.getEndLine();

                // The ~ is rewritten to - only in this local parameter, so the text reads as a
                // plain minus while the operator field, already assigned above, keeps ~ for
                // reEvaluate.
                if (operator.equals("~"))
                {
                    operator = "-";

                }
                this.originalStr = operator + lchild.getOriginalStr();
                this.translatedStr = operator + lchild.getTranslatedStr();
                lchild.setParent(this);
            }
        }
        else
        {
            // The span runs from the left child's start to the right child's end.
            this.beginColumn = lchild.getBeginColumn();
            this.beginLine = lchild.getBeginLine();
            this.endColumn = rchild.getEndColumn();
            this.endLine = rchild.getEndLine();

            // Text is joined with no spaces or brackets added: a left "[a]" and a right "2" with
            // "*" give "[a]*2".
            this.originalStr = lchild.getOriginalStr() + operator;
            this.translatedStr = lchild.getTranslatedStr() + operator;
            lchild.setParent(this);

            this.originalStr = this.originalStr + rchild.getOriginalStr();
            this.translatedStr = this.translatedStr + rchild.getTranslatedStr();
            rchild.setParent(this);
        }

    }

    /**
     * Once the operator is IF-THEN-ELSE and a parent is set, later calls are ignored. The
     * condition therefore has to be assigned before an enclosing node's setChildren calls this
     * method, or the enclosing node becomes the parent instead.
     */
    public void setParent(BigNode papa)
    {
        // An IF node's parent is its condition, which an enclosing node must not replace
        if (parent == null || !operator.equals("IF-THEN-ELSE"))
            this.parent = papa;
    }

    @Override
    public String toString()
    {
        return toDisplayAll();
    }

    /**
     * Builds multi-line text that starts with the SimpleNode's own text when there is one,
     * followed by both strings, the validity flag and the span.
     */
    public String toDisplayAll()
    {
        StringBuilder details = new StringBuilder();
        if (simpleNode != null)
        {
            details.append(simpleNode.toString());
        }
        details.append("\nOriginal String: ").append(originalStr);
        details.append("\nTranslated String: ").append(translatedStr);
        details.append("\nValid Expression: ").append(flag);
        details.append("\nStarting at line: ").append(beginLine).append(" column: ").append(beginColumn);
        details.append("\nEnding at line: ").append(endLine).append(" column: ").append(endColumn);
        return details.toString();
    }

    public String getOperator()
    {
        return this.operator;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;

    }

    /**
     * Evaluates this subtree depth first and stores each result in the nodes' SimpleNode objects.
     * Left is evaluated before right, and for IF-THEN-ELSE both branches are evaluated before the
     * condition.
     */
    public void reEvaluate(IDataProvider aDP) throws ParseException
    {
        if (operator.equals(""))
        {
            // Only a leaf whose original text contains a bracket is looked up; any other leaf
            // keeps the value already in its SimpleNode. The first [ and the first ] are used, so
            // for "[ Cost ]" the name reported in errors is "Cost".
            int start = this.originalStr.indexOf('[');
            if (start != -1)
            {
                int end = this.originalStr.indexOf(']');
                String idInBracket = this.originalStr.substring(start + 1, end).trim();

                // The same bracket search on the translated text gives the internal ID used for
                // the lookup; the original name only appears in error messages.
                start = this.translatedStr.indexOf('[');
                end = this.translatedStr.indexOf(']');

                String internalID = this.translatedStr.substring(start + 1, end).trim();
                try
                {
                    // A null value is thrown inside the try, so the catch below rewraps it, like
                    // any other lookup failure, as GetVarValueException carrying the source
                    // position.
                    Object value = aDP.getObjectValue(internalID);
                    if (value == null)
                    {
                        throw new ParseException("Uninitialized Variable: " + idInBracket + " at line: " + beginLine + " column: " + beginColumn);
                    }
                    this.simpleNode.setValueObject(value);
                }
                catch (Exception e)
                {
                    throw new GetVarValueException("Uninitialized Variable: " + idInBracket + " at line: " + beginLine + " column: " + beginColumn, e);
                }
            }
        }
        else
        {
            lchild.reEvaluate(aDP);
            // Unary minus evaluates only the left child and never touches rchild, so rchild may be
            // null.
            if (operator.equals("~"))
            {
                SimpleNode value = lchild.getSimpleNode();
                // The operand must be a Number, and its negation is stored as a Double: 3 becomes
                // -3.0.
                double tmp = ((Number)value.getValueObject()).doubleValue();
                simpleNode.setValueObject(-tmp);
            }
            else
            {
                // For an operator not matched below, both children are still evaluated but this
                // node's value is left unchanged.
                rchild.reEvaluate(aDP);
                if (operator.equals("+"))
                {
                    add();
                }
                else if (operator.equals("-"))
                {
                    subtract();
                }
                else if (operator.equals("*"))
                {
                    multiply();
                }
                else if (operator.equals("/"))
                {
                    divide();
                }
                else if (operator.equals(">"))
                {
                    greaterThan();
                }
                else if (operator.equals("<"))
                {
                    lessThan();
                }
                else if (operator.equals(">="))
                {
                    greaterOrEqual();
                }
                else if (operator.equals("<="))
                {
                    lessOrEqual();
                }
                else if (operator.equals("="))
                {
                    equal();
                }
                else if (operator.equals("!="))
                {
                    notEqual();
                }
                else if (operator.equals("IF-THEN-ELSE"))
                {
                    // the condition is held as the parent of an IF node
                    parent.reEvaluate(aDP);
                    // Both branches were evaluated above and the condition just now, so ifThenElse
                    // only has to pick one.
                    ifThenElse();
                }

            }//end if unary minus
        }//end if leaf expression
    }

    /**
     * Both children must already hold values, which reEvaluate ensures by evaluating them before
     * calling this method.
     */
    private void add()
    {
        SimpleNode value = this.lchild.getSimpleNode();
        SimpleNode tvalue = this.rchild.getSimpleNode();
        int expectedDataType = this.simpleNode.getType();
        // The result type of this node decides the arithmetic: DOUBLE gives a double sum and DATE
        // shifts a date; any other type leaves the value as it was.
        if (expectedDataType == FieldType.DOUBLE)
        {
            double tmp = ((Number)value.getValueObject()).doubleValue()+((Number)tvalue.getValueObject()).doubleValue();
            this.simpleNode.setValueObject(tmp);
        }
        else if (expectedDataType == FieldType.DATE)
        {
            SimpleNode x = null;
            SimpleNode y = null;
            // The date may be on either side. A left DATE with a right amount of type CONSTANT,
            // UNIT or DOUBLE is used in that order; in every other case the right side is taken as
            // the date and the left as the amount, so 2 + [d] behaves like [d] + 2.
            if (value.getType() == FieldType.DATE
                    && (tvalue.getType() == Formula.CONSTANT || tvalue.getType() == FieldType.UNIT || tvalue.getType() == FieldType.DOUBLE))
            {
                x = value;
                y = tvalue;
            }
            else
            {
                x = tvalue;
                y = value;
            }
            Date aDT = (Date)x.getValueObject();
            GregorianCalendar tmpcal = new GregorianCalendar();
            tmpcal.setTime(aDT);
            tmpcal = (GregorianCalendar)tmpcal.clone();

            double tmpi = ((Number)y.getValueObject()).doubleValue();
            // The amount counts hours and is turned into whole minutes by truncation: 1.5 adds 90
            // minutes, 0.01 gives 0.6 and adds nothing, and -0.5 subtracts 30.
            tmpcal.add(Calendar.MINUTE, (int)(tmpi*60));
            aDT = tmpcal.getTime();

            this.simpleNode.setValueObject(aDT);
        }

    }

    /**
     * Unlike add, a DATE result needs the date on the left and an amount on the right; any other
     * shape, such as an amount minus a date, throws ParseException. A result type other than
     * DOUBLE or DATE leaves the value as it was.
     */
    private void subtract() throws ParseException
    {
        SimpleNode value = this.lchild.getSimpleNode();
        SimpleNode tvalue = this.rchild.getSimpleNode();
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.DOUBLE)
        {
            double tmp = ((Number)value.getValueObject()).doubleValue()-((Number)tvalue.getValueObject()).doubleValue();
            this.simpleNode.setValueObject(tmp);
        }
        else if (expectedDataType == FieldType.DATE)
        {
            if (value.getType() == FieldType.DATE)
            {
                if (tvalue.getType() == Formula.CONSTANT || tvalue.getType() == FieldType.UNIT || tvalue.getType() == FieldType.DOUBLE)
                {
                    Date aDT = (Date)value.getValueObject();
                    GregorianCalendar tmpcal = new GregorianCalendar();
                    tmpcal.setTime(aDT);
                    tmpcal = (GregorianCalendar)tmpcal.clone();

                    double tmpi = ((Number)tvalue.getValueObject()).doubleValue();
                    // Negating before truncating gives the same whole minutes as add with the sign
                    // flipped: 2.25 hours moves the date back 135 minutes.
                    tmpcal.add(Calendar.MINUTE, (int)(-tmpi*60));
                    aDT = tmpcal.getTime();
                    this.simpleNode.setValueObject(aDT);
                }
                else
                {
                    throw new ParseException();
                }
            }
            else
            {
                throw new ParseException();
            }
        }
    }

    /**
     * Only a DOUBLE result type is accepted, and both operands must be Numbers.
     */
    private void multiply() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.DOUBLE)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            double tmp = ((Number)value.getValueObject()).doubleValue()*((Number)tvalue.getValueObject()).doubleValue();
            this.simpleNode.setValueObject(tmp);
        }
        else
        {
            throw new ParseException();
        }
    }

    private void divide() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.DOUBLE)
        {
            SimpleNode tvalue = this.rchild.getSimpleNode();
            double tmp = ((Number)tvalue.getValueObject()).doubleValue();
            // This is an exact zero check on the divisor as a double, and -0.0 also matches. The
            // node is marked invalid, and the error gives the divisor's start position rather than
            // the operator's.
            if (tmp == 0)
            {
                // div by 0
                this.setFlag(false);
                throw new ParseException("Div by 0 at line: " + rchild.getBeginLine() + " column: " + rchild.getBeginColumn());
            }
            else
            {
                SimpleNode value = this.lchild.getSimpleNode();
                tmp = ((Number)value.getValueObject()).doubleValue()/tmp;
                this.simpleNode.setValueObject(tmp);
            }
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * The comparison methods share one shape: the node must be typed BOOLEAN, both operands are
     * read as Numbers and compared as doubles, and the Boolean result is stored. Here 3 > 2.5
     * stores true.
     */
    private void greaterThan() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() > ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * Same shape as greaterThan, using <; 2 < 2 stores false.
     */
    private void lessThan() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() < ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * Same shape, using >=; 2 >= 2.0 stores true.
     */
    private void greaterOrEqual() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() >= ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * Same shape, using <=.
     */
    private void lessOrEqual() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() <= ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * This is exact double equality: 2 and 2.0 match because both become 2.0 before the
     * comparison.
     */
    private void equal() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() == ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * Same shape as equal, with the result negated.
     */
    private void notEqual() throws ParseException
    {
        int expectedDataType = this.simpleNode.getType();
        if (expectedDataType == FieldType.BOOLEAN)
        {
            SimpleNode value = this.lchild.getSimpleNode();
            SimpleNode tvalue = this.rchild.getSimpleNode();
            this.simpleNode.setValueObject(((Number)value.getValueObject()).doubleValue() != ((Number)tvalue.getValueObject()).doubleValue());
        }
        else
        {
            throw new ParseException();
        }
    }

    /**
     * The condition comes from the parent node, which must be typed BOOLEAN and hold a Boolean
     * value.
     */
    private void ifThenElse() throws ParseException
    {
        //IF part
        if (this.parent.getSimpleNode().getType() == FieldType.BOOLEAN)
        {
            boolean check = ((Boolean)this.parent.getSimpleNode().getValueObject()).booleanValue();
            // The chosen branch's SimpleNode object itself replaces this node's. After this call
            // the IF node and that branch share one object, so the IF node reports the branch's
            // type and value.
            if (check)
            {
                //THEN part
                this.simpleNode = this.lchild.getSimpleNode();
            }
            else
            {
                //ELSE part
                this.simpleNode = this.rchild.getSimpleNode();
            }
        }
        else
        {
            // A condition typed other than BOOLEAN throws before any branch is chosen, and this
            // node's SimpleNode stays unchanged.
            throw new ParseException();
        }
    }
}
