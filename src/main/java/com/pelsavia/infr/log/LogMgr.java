/*
 * Supplies a PrimLogger for a class; LogMgrRegistry routes its getLogger calls to the registered
 * implementation.
 */
package com.pelsavia.infr.log;

interface LogMgr {

	PrimLogger getLogger(Class<?> clazz);
	
}
