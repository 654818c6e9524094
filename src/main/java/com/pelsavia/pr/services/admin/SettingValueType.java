/*
 * Names four setting value kinds: boolean, enumerated, text and numeric.
 */
package com.pelsavia.pr.services.admin;

public enum SettingValueType {
  BOOLEAN,
  ENUM,
  STRING,
  NUMERIC;
}
