/*
 * Wraps a Long transaction id so it can be serialized and used as a hash key, with equality and
 * hashing both delegated to that id.
 */
package com.pelsavia.bo.base;

import java.io.Serializable;

public class RemoteTXId implements Serializable
{
    static final long serialVersionUID = 2450937649238766151L;

    private Long m_transactionId;

    public RemoteTXId(Long id)
    {
        m_transactionId = id;
    }

    @Override
    public String toString()
    {
        return "RemoteTxId[" + m_transactionId + "]";
    }

    @Override
    public int hashCode()
    {
        // Folds the high and low 32 bits together, so id 0x100000002 hashes to 1 ^ 2 = 3; a null
        // id throws on unboxing.
        return ((int)(m_transactionId>>32) ^ (int)(m_transactionId.longValue()));
    }

    @Override
    public boolean equals(Object that) 
    {
        if (!(that instanceof RemoteTXId))
            return false;

        return this.m_transactionId.equals(((RemoteTXId)that).m_transactionId);
    }
}
