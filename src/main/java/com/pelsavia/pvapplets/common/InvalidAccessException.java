/*
 * Checked exception that adds nothing to Exception.
 */
package com.pelsavia.pvapplets.common;

public class InvalidAccessException extends Exception
{
}
