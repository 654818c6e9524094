/*
 * Holds one formula value as a type code with its value. The typed constructors set the code from
 * the Java type: DOUBLE for double, DATE for Date, STRING for String. The setters allow both parts
 * to change later.
 */
package com.pelsavia.common.formulaparser;

import com.pelsavia.common.bo.FieldType;

import java.io.Serializable;
import java.util.Date;

/**
 * A typed value of a formula: the data type code (FieldType.DATE, DOUBLE, STRING, ...; see
 * Formula) and the value.
 */
public class SimpleNode implements Serializable {

  private static final long serialVersionUID = 1L;

  private int type;
  private Object valueObject;

  /**
   * Leaves type at 0 and the value null until the setters fill them in.
   */
  public SimpleNode() {
  }

  public SimpleNode(int type, Object valueObject) {
    this.type = type;
    this.valueObject = valueObject;
  }

  /** A copy of node. */
  public SimpleNode(SimpleNode node) {
    // Shallow copy: both nodes share the same value object, so changing a shared Date through one
    // changes the other.
    this(node.type, node.valueObject);
  }

  public SimpleNode(double value) {
    // The double is boxed, so getValueObject returns a Double for this node.
    this(FieldType.DOUBLE, Double.valueOf(value));
  }

  public SimpleNode(Date value) {
    this(FieldType.DATE, value);
  }

  public SimpleNode(String value) {
    this(FieldType.STRING, value);
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public Object getValueObject() {
    return valueObject;
  }

  public void setValueObject(Object valueObject) {
    this.valueObject = valueObject;
  }

  @Override
  public String toString() {
    // String.valueOf gives "null" for a node without a value.
    return String.valueOf(valueObject);
  }
}
