package com.pelsavia.summarizer.inf;

/**
 * A set of data on a rollups entity
 */
public interface SummarizedFields
{
	// this class defines no methods, but serves to type the built objects returned
	// from the SummarizerEntityDAO's build methods.  methods exist on the
	// subinterfaces.
}
