/*
 * Renders a function call as the name, then the children's SQL separated by commas inside
 * parentheses. A call named DB_DATE, in any letter case, becomes TO_DATE with a normalized
 * date-time literal and an explicit format mask.
 */
package com.pelsavia.common.sqlparser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FunctionCall extends SqlExpression {

  /**
   * These formatters are shared by every instance and thread, and SimpleDateFormat keeps mutable
   * state, so each use below locks the formatter it touches.
   */
  static SimpleDateFormat dateFormat = new SimpleDateFormat(
      "yyyy-MM-dd");
  static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss");

  public FunctionCall(int kind) {
    super(kind);
  }

  public FunctionCall(Filter f, int kind) {
    super(f, kind);
  }

  public String toSql() {
    StringBuilder sb = new StringBuilder(name);
    sb.append("(");

    if (children != null && children.length > 0) {
      // Only the first child is used. Its text has T and single quotes turned into spaces and is
      // parsed as date-time, then as date only. It is rewritten as a full date-time, so a
      // date-only value gains a midnight time.
      if("DB_DATE".equalsIgnoreCase(name)){
        Date dt = null;
        sb = new StringBuilder("TO_DATE(");
        String dateTime =  ( (SqlExpression) children[0]).toSql();
        if(dateTime != null && dateTime.trim().length() > 0){
          String cleaned = dateTime.replace('T',' ').replace('\'',' ').trim();
          try {
            synchronized (dateTimeFormat) { dt = dateTimeFormat.parse(cleaned); }
          }
          catch (Exception ex) {
            try {
              synchronized (dateFormat) { dt = dateFormat.parse(cleaned); }
            }
            catch (Exception ex1) {
              // not a recognised date: the argument is passed through unchanged
            }
          }
        }

        // When neither pattern parsed, the original argument text, quotes included, goes inside
        // TO_DATE( ) unchanged.
        if(dt != null){
          String sdt;
          synchronized (dateTimeFormat) { sdt = dateTimeFormat.format(dt); }
          dateTime = "'" + sdt + "'"+ ",'yyyy-mm-dd hh24:mi:ss'";
        }
        sb.append(dateTime);
        
      }else{
        sb.append( ( (SqlExpression) children[0]).toSql());
        for (int i = 1; i < children.length; ++i) {
          sb.append(",");
          sb.append( ( (SqlExpression) children[i]).toSql());
  
        }
      }
    }
    sb.append(")");
    return sb.toString();
  }

}
