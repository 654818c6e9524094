/*
 * Empty serializable type with no fields or methods, so its instances carry no values.
 */
package com.pelsavia.pr.common.datarec;

public class DrTSCloneOptions implements java.io.Serializable {
}
