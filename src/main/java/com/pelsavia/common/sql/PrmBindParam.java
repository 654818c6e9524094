package com.pelsavia.common.sql;

import java.io.Serializable;

/**
 * Immutable class that represents parameters (both data and type) for use in 
 * bind expression in PreparedStatements (and its deriviatives like CallableStatement) 
 * This allows us to create a single line of the form:
 * arrayList.add(new PrmBindParam(Types.INTEGER, new Integer(12));
 * which can be easily used later to set the parameters of a PreparedStatement.
 */

public class PrmBindParam implements Serializable {

/**
 * Create an object to bind a value to the Nth ? in a statement.
 * @param bindParamType The type of this value. This is the JDBC java.sql.Types integer.
 * @param bindParamValue The actual value.
 **/
public PrmBindParam (int bindParamType, Object bindParamValue) {
  // The value is stored as given; a null value stays null so the parameter binds as SQL NULL.
  this.type = bindParamType;
  this.value = bindParamValue;
}

/** Get the value type of this bind parameter.
  * This is the JDBC java.sql.Types integer.
  */
public int getBindParamType() { 
  return(type); 
 }
  
/** Get the actual data value.
* @return An object (NEVER a primitive) with the value of this parameter.
* <B>Assection: Object must be null if value is null!!</B> 
*/
public Object getBindParamValue() { 
  return(value); 
}

/** So as to produce a meaningful diagnostic errors
*/
public String toString() {
  // Only the value is shown, so a null parameter prints as "null".
  return(String.valueOf(value));
}

private int    type;
private Object value;
  
}
// Local Variables:
// mode: java
// c-basic-offset: 2
// tab-width: 2
// End:
