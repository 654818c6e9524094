package com.pelsavia.common.indicators;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Element;

/**
 * The <code>UDFIndicatorExpression</code> class represents data associated with
 * one expression in a UDF group indicator expressions.
 */
public class UDFIndicatorExpression implements Serializable {

  /**
   * Accepts an optional minus sign, digit groups joined by dots or commas, and one optional unit
   * letter, so "-1,234.5d" counts as a literal value.
   */
  static final Pattern numberPattern = Pattern.compile("\\-?\\d+([\\.,]\\d+)*([nhdwmqy])?");
  private int indicatorId ;
  private String indicatorOperator ;
  // Field and field values fields
  private String indicatorMinField ;
  private String indicatorMaxField ;
  // literal values fields
  private String indicatorMinValueStr;
  private String indicatorMaxValueStr;
  private Double indicatorMinValue ;
  private Double indicatorMaxValue ;

  private String indicatorMaxType ;
  private String indicatorMinType ;

  private String indicatorColor = null;
  private StringBuffer expression;


  /**
   * Constructs an expression with the specified parameters.
   *
   * @param operator String: the operator value
   * @param min String: the minimum value or field name of the expression
   * @param max String: the maximum value or field name of the expression
   * @param indicatorOid int: the indicator id to which this expression applies
   */
  public UDFIndicatorExpression(String operator, String min, String max, int indicatorOid)
  {
    this.indicatorOperator = operator;
    // The expression text starts with the operator and a space; each bound is appended after it.
    this.expression = new StringBuffer(indicatorOperator).append(' ');
    indicatorId = indicatorOid;
    // Both sides default to literal values until a bound proves to be a field name.
    indicatorMinType = "value";
    indicatorMaxType = "value";

    if (min != null) min = min.trim();
    if (max != null) max = max.trim();

    // For between operators an empty maximum is treated as open-ended
    if (indicatorOperator.endsWith("btwn"))
    {
      // Covers both "btwn" and "nbtwn": a lone minimum gets an open-ended maximum.
      if (min != null && min.length() != 0 && (max == null || max.length() == 0))
      {
        max = "Double.POSITIVE_INFINITY";
      }
      // A maximum without a minimum becomes the minimum, with an open-ended maximum
      if (max != null && max.length() != 0 && (min == null || min.length() == 0))
      {
        // A lone maximum moves to the minimum, so "btwn" with only "10" as maximum becomes 10 to
        // infinity.
        min = max;
        max = "Double.POSITIVE_INFINITY";
      }
    }

    if ((min != null) && (min.length() > 0))
    {
      Matcher matcher = numberPattern.matcher(min);
      // Anything that is not a number pattern is taken as a field name, including text with spaces
      // or letters other than one unit suffix.
      if (matcher.matches())
      {
        // it's a numeric value
        indicatorMinValueStr = min;
        indicatorMinType = "value";
        expression.append( indicatorMinValueStr ).append(' ');
      }
      else
      {
        // it's a field name
        indicatorMinField = min;
        indicatorMinType = "field";
        // Field names are bracketed in the expression text, for example "gt [Budget] ".
        expression.append("[").append(indicatorMinField).append("]").append(' ');
      }
    }

    if ((max != null) && (max.length() > 0))
    {
      Matcher matcher = numberPattern.matcher(max);
      if (matcher.matches())
      {
        indicatorMaxValueStr = max;
        indicatorMaxType = "value";
        expression.append(indicatorMaxValueStr);
      }
      else if(max.equalsIgnoreCase("Double.POSITIVE_INFINITY"))
      {
        indicatorMaxValueStr = "";
        indicatorMaxType = "value";
        indicatorMaxValue = Double.POSITIVE_INFINITY;
      }
      else
      {
        indicatorMaxField = max;
        indicatorMaxType = "field";
        expression.append( indicatorMaxField );
      }
    }
}

  /**
   * Constructs an expression with the specified parameters.
   *
   * @param operator String: the operator value
   * @param minField String: the minimum field name of the expression
   * @param maxField String: the maximum field name of the expression
   * @param minValue Double: the minimum value of the expression
   * @param maxValue Double: the maximum value of the expression
   * @param indicatorOid int: the indicator id to which this expression applies
   */
   public UDFIndicatorExpression(String operator, String minField, String maxField,
                          Double minValue, Double maxValue, int indicatorOid)
   {
     indicatorOperator = operator;
     indicatorMinValue = minValue;
     if (minValue != null) indicatorMinValueStr = minValue.toString();
     indicatorMaxValue = maxValue;
     if (maxValue != null) indicatorMaxValueStr = maxValue.isInfinite() ? "" : maxValue.toString();
     indicatorMinField = minField;
     indicatorMaxField = maxField;
     indicatorId = indicatorOid;
     // This form starts with an empty expression text, so getIndicatorExpression returns "" for
     // it.
     expression = new StringBuffer();

     // Types are derived from which field names are non-null, so the fields must be set before
     // this call.
     setMinMaxType();

   }

  /**
   * Constructs an expression with the specified parameters.
   *
   * @param operator String: the operator value
   * @param min String: the minimum value or field details name of the expression
   * @param max String: the maximum value or field details name of the expression
   * @param indicatorOid int: the indicator oid to which this expression applies
   * @param color String: the indicator color to which the expression applies
   */
   public UDFIndicatorExpression(String operator, String min, String max, int indicatorOid, String color)
   {
     // Color is set after the main constructor so parsing of the bounds is the same with or
     // without a color.
     this(operator,min,max,indicatorOid);
     indicatorColor = color;
   }


 /**
  * Get the indicator id for this UDF group indicator expression.
  */
 public int getIndicatorId() { return indicatorId; }

  /**
   * Get the UDF group indicator expression's maximum field.
   */
 public String getIndicatorMaxField() { return indicatorMaxField; }

  /**
   * Get the UDF group indicator expression's minimum field.
   */
 public String getIndicatorMinField() { return indicatorMinField; }

  /**
   * Get the UDF group indicator expression's maximum double value.
   */
 public Double getIndicatorMaxValue() { return indicatorMaxValue; }

  /**
   * Get the UDF group indicator expression's minimum double value.
   */
 public Double getIndicatorMinValue() { return indicatorMinValue; }

  /**
   * Get the UDF group indicator expression's operator.
   */
 public String getIndicatorOperator() { return indicatorOperator; }


  /**
   * Set the indicator id for this UDF group indicator expression.
   */
 public void setIndicatorId(int ID) { indicatorId = ID; }

  /**
   * Set the UDF group indicator expression's operator.
   */
 public void setIndicatorOperator(String operator) { indicatorOperator = operator; }

  /**
   * Set the UDF group indicator expression's minimum field.
   */
 public void setIndicatorMinField(String field) { indicatorMinField = field; }

  /**
   * Set the UDF group indicator expression's maximum field.
   */
 public void setIndicatorMaxField(String field) { indicatorMaxField = field; }

  /**
   * Set the UDF group indicator expression's maximum double value.
   */
 public void setIndicatorMaxValue(Double value) { indicatorMaxValue = value; }

  /**
   * Set the UDF group indicator expression's minimum double value.
   */
 public void setIndicatorMinValue(Double value) { indicatorMinValue = value; }

  /**
   * Get the UDF group indicator expression's minimum value type: field or value.
   */
 public String getIndicatorMinType() { return indicatorMinType; }

  /**
   * Set the UDF group indicator expression's minimum value type: field or value.
   */
 public void setIndicatorMinType(String type) { indicatorMinType = type; }

  /**
   * Get the UDF group indicator expression's maximum value type: field or value.
   */
 public String getIndicatorMaxType() { return indicatorMaxType; }

  /**
   * Set the UDF group indicator expression's maximum value type: field or value.
   */
 public void setIndicatorMaxType(String type) { indicatorMaxType = type; }


 /** Trace output
  */
 public String toString2()
 {
   String temp="";
   temp+="operator: "+indicatorOperator;
   temp+="  minValueStr: "+indicatorMinValueStr;
   temp+="  maxValueStr: "+indicatorMaxValueStr;
   temp+="  minField: "+indicatorMinField;
   temp+="  maxField: "+indicatorMaxField;
   temp+="  indicatorId: "+indicatorId;
   temp+="  indicatorColor: "+indicatorColor;
   return temp;
 }

 /** Trace output
  */
  public String toString()
  {
    String temp="";
    // Numeric value
    temp+="  minValue: "+indicatorMinValue;
    temp+="  maxValue: "+indicatorMaxValue;

    return toString2()+temp;
  }

 /** Returns an Xml Element containing this expression
  */
 public Element getXmlElement()
 {
   // A minimum of type "value" writes val1 from the string form only; the Double fields are not
   // written.
   Element indicator = new Element("EXP");
   indicator.setAttribute("op",indicatorOperator);
   if ( indicatorMinType.equals("value") )
   {
     indicator.setAttribute("val1",indicatorMinValueStr);
   }
   else
   {
     indicator.setAttribute("fld1",indicatorMinField);
   }
   // The second bound is written only for the two between operators; other operators never carry
   // val2 or fld2.
   if ( indicatorOperator.equals("btwn") || indicatorOperator.equals("nbtwn") )
   {
     if (indicatorMaxType.equals("value"))
     {
       indicator.setAttribute("val2", indicatorMaxValueStr);
     }
     else
     {
       indicator.setAttribute("fld2", indicatorMaxField);
     }
   }
   indicator.setAttribute("ind",String.valueOf(indicatorId));
   // A null color is written as the text "null" by String.valueOf.
   indicator.setAttribute("color",String.valueOf(indicatorColor));
   return indicator;
 }

  /**
   * Resets both types to "value" first, so a cleared field name turns its side back into a value.
   */
  public void setMinMaxType()
  {
    indicatorMinType = "value";
    indicatorMaxType = "value";

    if (indicatorMinField != null) indicatorMinType = "field";
    if (indicatorMaxField != null) indicatorMaxType = "field";

  }

  public String getIndicatorMaxValueStr() { return indicatorMaxValueStr; }
  public void setIndicatorMaxValueStr(String value) { indicatorMaxValueStr = value; }
  public String getIndicatorMinValueStr() { return indicatorMinValueStr; }
  public void setIndicatorMinValueStr(String value) { indicatorMinValueStr = value; }
  public String getIndicatorColor() { return indicatorColor; }
  public void setIndicatorColor(String color) { indicatorColor = color; }

  public String getIndicatorExpression( ){ return expression.toString(); }

  
  /**
   * True only for a known operator, a positive indicator id and at least one non-empty bound,
   * minimum or maximum.
   */
  public boolean isValid() {
    boolean valid = false;
    if ("eq".equals(indicatorOperator) ||
        "gt".equals(indicatorOperator) ||
        "ge".equals(indicatorOperator) ||
        "lt".equals(indicatorOperator) ||
        "le".equals(indicatorOperator) ||
        "nbtwn".equals(indicatorOperator) ||
        "neq".equals(indicatorOperator) ||
        "btwn".equals(indicatorOperator)) {
      if (this.indicatorId > 0) { 
        if ((null != this.indicatorMinValueStr && this.indicatorMinValueStr.length() > 0 ) || 
            (null != this.indicatorMinField && this.indicatorMinField.length() > 0)) {
          valid = true;
        } else {
          if ((null != this.indicatorMaxValueStr&& this.indicatorMaxValueStr.length() > 0 ) || 
              (null != this.indicatorMaxField && this.indicatorMaxField.length() > 0)) {
            valid = true;
          }
        }
      }
    }
    
    return valid;
  }
}
