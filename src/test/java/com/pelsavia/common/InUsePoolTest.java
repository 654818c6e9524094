/*
 * Checks that InUsePool, built with 1 as its second argument, still hands out an object after one
 * is freed while another is still out.
 */
package com.pelsavia.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class InUsePoolTest {
    /**
     * A Createable that returns Integer 1, 2, 3 in creation order, so each created object is a
     * distinct instance; destroy has nothing to release.
     */
    static class Counter implements Createable {
        int made;

        public Object create() {
            return Integer.valueOf(++made);
        }

        public void destroy(Object object) {
        }
    }

    @Test
    public void getAfterFreeBeyondMaxIdleReturnsAnObject() throws Exception {
        InUsePool pool = new InUsePool(new Counter(), 1);
        Object a = pool.get();
        Object b = pool.get();
        pool.free(b);
        // a is still checked out, so c must be b returned from the pool or a newly created object,
        // never a itself.
        Object c = pool.get();
        assertNotNull(c);
        assertNotSame(a, c);
    }
}
