package com.pelsavia.infr.srvcs.mbean;

/**
 * Base marker interface for service MBeans.
 */
public interface BaseMBean {
}
