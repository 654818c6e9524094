/*
 * Serializable class with no fields or methods, so its instances carry no state.
 */
package com.pelsavia.pr.common;

public class UDFModificationFlags implements java.io.Serializable {
}
