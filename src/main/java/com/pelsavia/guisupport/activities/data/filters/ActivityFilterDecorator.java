package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;

public abstract class ActivityFilterDecorator implements ActivityFilter
{
	protected ActivityFilter decoratedFilter;
	
	/**
	 * Creates a filter decorator using the decorated <code>filter</code> for decorating the filters created through this class
	 * by calling it's <code>createFilter</code> method.
	 * @param decoratedFilter the filter to decorate.
	 */
	public ActivityFilterDecorator (ActivityFilter decoratedFilter)
	{
		this.decoratedFilter = decoratedFilter ;
	}
	
	@Override
	public String createFilter(PRequestOptions options)
		throws PhoenixException
	{
		// 50 is only the builder's starting capacity, not a length limit.
		StringBuilder filter = new StringBuilder(50);
		
		if (decoratedFilter != null)
		{
			String filterText = decoratedFilter.createFilter(options);
			// A null or blank inner filter adds nothing, so the result never starts with a
			// dangling AND.
			if (filterText != null && filterText.trim().length() > 0)
			{
				filter.append(filterText).append(" AND ");
			}
		}
		
		// Subclasses append their own condition and bind params after any inner condition and its
		// params, so the placeholder order matches the bind order.
		appendFilter(filter, options);
		
		return filter.toString();
	}

	protected abstract void appendFilter(StringBuilder filter, PRequestOptions options) throws PhoenixException;
}
