/*
 * Interface with no methods; DrAppPrefer implements it.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrAppPrefer {

}
