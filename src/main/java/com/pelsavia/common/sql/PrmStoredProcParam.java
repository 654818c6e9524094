package com.pelsavia.common.sql;

import java.sql.Timestamp;

/**
 * Subclass of PrmBindParam to allow everything a PrmBindParam can do plus:
 * 1) explicit declaration of the type and direction of parameters of a stored proc before a statment exist.
 * 2) return values for not only output parmeters, but in and out parameters as well.
 * 
 */

public class PrmStoredProcParam extends PrmBindParam {
  
  private boolean input = true;
  private Object  returnValue = null;
  
  /**
   * Create an object to bind a value to the Nth ? in a statement.
   * @param bindParamType The type of this value. This is the JDBC java.sql.Types integer.
   * @param bindParamValue The actual value.
   **/
  public PrmStoredProcParam (int bindParamType, Object bindParamValue, boolean isinput){
    // isinput false marks the parameter as output only.
    super(bindParamType,bindParamValue);
    input = isinput;
  }
      
  public PrmStoredProcParam (int bindParamType){
    super(bindParamType,null);
    // Special case of only setting type of parameter: input will be false
    this.input = false;
    }
  
  // Case of Input param only
  public PrmStoredProcParam (int bindParamType, Object bindParamValue) {
    super(bindParamType,bindParamValue);
    this.input = true;
  }
   
  public void setReturnValue ( Object obj ) { this.returnValue = obj; }
  
  
  /**
   * Gets the return value for this parameter.
   * @return OBJECT always castable to an Object (never to a primitive type). The actual 
   * cast should be up to the caller.
   */
  public Object getReturnValue () { return( this.returnValue ); }
  
  
  /**
   * Explicitely get as an integer for the return value (if that's the case). <B>Do not use 
   * if return object is a date or string</B>.
   * @return integer value stored in the return value for this parameter.
   */
  public int getInt () { 
    // If there is no return value, return '0'
    if(this.getReturnValue() == null) return 0;
    // Throws ClassCastException if the return value is not a Number; values beyond int range are
    // truncated by intValue.
    return( ((Number)this.getReturnValue()).intValue() );
  }
  
  
  /**
   * Explicitly get as a Timestamp the return value (if that's the case). <B>Do not use if 
   * return value is not from a datetime/date column</B>.
   * @return Timestamp stored from those parameters marked as Types.TIMESTAMP.
   */
  public Timestamp getTimestamp () { 
    // If there is no return value, return 'null'
    if(this.getReturnValue() == null) return( null );
    // Throws ClassCastException if the return value is not a Timestamp.
    return( (Timestamp)(this.getReturnValue()) );
  }
  
  
  /**
   * Explicitly get as a String the return value (if that's the case)<B>Do not use if return 
   * value is not from a varchar string column</B>.
   * @return String stored from those parameters marked as Types.VARCHAR.
   */
  public String getString () { 
  // If there is no return value, return 'null'
    if(this.getReturnValue() == null) return( null );
    // Any non-null return value is converted with toString, so numbers and dates come back as
    // text.
    return( this.getReturnValue().toString() );
  }
  
  // Whether the stored proc parameter is intended for input or output
  public boolean isInput()  { return(this.input); }
  public boolean isOutput() { return(!(this.input)); }
  
}
// Local Variables:
// mode: java
// c-basic-offset: 2
// tab-width: 2
// End:
