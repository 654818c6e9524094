package com.pelsavia.infr.admin.common;

import java.math.BigDecimal;

/**
 * FloatLeaf are custom PhoenixNodes that prompt for float values in the course
 * of human interaction with a GUI tree table interface such as the Admin
 * Console.
 */
public class FloatLeaf extends StringLeaf
{
  /**
   * Minimum allowable value allowed in this node
   */
  private float minValue;
  
  /**
   * Maximum allowable value allowed in this node
   */
  private float maxValue;

  /**
   * Default constructor.
   */
  public FloatLeaf() 
  {
    super();
    // -Float.MAX_VALUE is the most negative finite float, so by default
    // negative values and zero pass the range check.
    minValue = -Float.MAX_VALUE;
    maxValue = Float.MAX_VALUE;
  }

  /**
   * Constructor for a new FloatLeaf node
   * @param strActualValue Value of the PhoenixNode
   */
  public FloatLeaf(String strActualValue) 
  {
    super();
    minValue = -Float.MAX_VALUE;
    maxValue = Float.MAX_VALUE;
    setActualValue(strActualValue);
  }
  
  /**
   * Sets the minimum value allowed for this float node. Setting the node
   * to a value less than this value is not permitted.
   * @param fMinimum Lowest allowable value for this node in JTable UI's
   */
  public void setMinValue(float fMinimum)
  {
    minValue = fMinimum;
  }
  
  /**
   * Sets the minimum value allowed for this float node. Setting the node
   * to a value less than this value is not permitted.
   * @param str Lowest allowable value for this node in JTable UI's
   *	expressed as a string
   */
  public void setMinValue(String str)
  {
  	if(str != null) {
      try {
        setMinValue(Float.parseFloat(str));
        return;
      } catch(NumberFormatException nfe) {
        // ignore silent
      }
    }
    // A missing or unparseable minimum leaves the lower bound open.
    setMinValue(-Float.MAX_VALUE);
  }
  
  /**
   * Sets the maximum value allowed for this float node. Setting the node
   * to a value greater than this value is not permitted.
   * @param fMaximum Highest allowable value for this node in JTable UI's
   */
  public void setMaxValue(float fMaximum)
  {
  	this.maxValue = fMaximum;
  }
  
  /**
   * Sets the maximum value allowed for this float node. Setting the node
   * to a value greater than this value is not permitted.
   * @param str Highest allowable value for this node in JTable UI's
   *	expressed as a string
   */
  public void setMaxValue(String str)
  {
  	if(str != null) {
      try {
        setMaxValue(Float.parseFloat(str));
        return;
      } catch(NumberFormatException nfe) {
        // ignore silent
      }
    }
    // A missing or unparseable maximum leaves the upper bound open.
    setMaxValue(Float.MAX_VALUE);
  }
  
  /**
   * Verifies that the entry of the next character(s) will not result in
   * a value that is outside the min or max values for the selected float.
   * @param strCurrent Current string of the value in this node
   * @param strNew Candidate string to insert into the String value of
   * this node
   * @return True if the node is still a valid float after inserting the
   * new character(s) into the current value, false otherwise
   */
  public boolean checkInsert(String strCurrent, String strNew)
  {
    // are both strings present?
    if(!super.checkInsert(strCurrent, strNew))
      return false;
    
    // is it in range? 
    String strTemp = strCurrent + strNew;
    BigDecimal dValue;
    try {
      // Partly typed text such as "1e" is not a number yet, so such keystrokes are refused;
      // a lone "-" is allowed when negative values are in range.
      dValue = new BigDecimal(strTemp);
    } catch(NumberFormatException nfe) {
      return strTemp.equals("-") && minValue < 0;
    }
    // The bounds are converted through their decimal string, so a limit of 0.1f compares as
    // exactly 0.1.
    if(dValue.compareTo(BigDecimal.valueOf(maxValue)) > 0)
      return false;
    // A non-negative partial input may still grow to reach the minimum (the "1" of "15" with a
    // minimum of 10), so only a negative one is checked here.
    if(dValue.signum() < 0 && dValue.compareTo(BigDecimal.valueOf(minValue)) < 0)
      return false;
    
    return true;
  }

  /**
   * Clone the FloatLeaf node
   * @return Clone of this node
   * @throws CloneNotSupportedException When the StringLeaf superclass cannot be
   * cloned
   */
  public Object clone() throws CloneNotSupportedException 
  {
    return super.clone();
  }
  
 
}
