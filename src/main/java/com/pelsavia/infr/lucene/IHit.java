package com.pelsavia.infr.lucene;

/**
 * Wrapper for Lucene Hit
 * 
 */
public interface IHit
{
}
