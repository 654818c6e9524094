package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.common.AbstractContext;

/**
 * Context object for the activity view.
 */
public class ActivityViewContext extends AbstractContext {
}
