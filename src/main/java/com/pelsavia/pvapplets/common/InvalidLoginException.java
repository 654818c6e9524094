/*
 * Checked exception that adds only a fixed serialVersionUID to Exception.
 */
package com.pelsavia.pvapplets.common;

public class InvalidLoginException extends Exception
{
  private static final long serialVersionUID = 1161306592308171946L;
}
