package com.pelsavia.infr.lucene;

/**
 * Wrapper for Lucene HitIterator
 * 
 */
public interface IHitIterator
{
}
