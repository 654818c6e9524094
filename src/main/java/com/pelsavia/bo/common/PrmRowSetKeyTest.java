/*
 * Unit tests that pin down when two PrmRowSetKey instances compare equal. Each test builds two
 * keys by appending typed values with addKeyValue and checks equals. Most then swap one value
 * through replaceKeyValue and check that equality is lost. Keys come from either the no-argument
 * constructor or the int-argument one. Values cover integer, string, character, CLOB stream,
 * boolean, byte, short, double, float, time, binary and nested-key types, plus nulls.
 */
package com.pelsavia.bo.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetKey;

import java.io.ByteArrayInputStream;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class PrmRowSetKeyTest {

    @Test
    public void testDbUninitializedKey() {
        PrmRowSetKey key1 = new PrmRowSetKey();
        key1.addKeyValue(Types.INTEGER, 272);
        key1.addKeyValue(Types.VARCHAR, "Some String");
        PrmRowSetKey key2 = new PrmRowSetKey();
        key2.addKeyValue(Types.INTEGER, 272);
        key2.addKeyValue(Types.VARCHAR, "Some String");
        assertTrue(key1.equals(key2));
    }

    @Test
    public void testReplacedValueKey() {
        PrmRowSetKey key1 = new PrmRowSetKey();
        key1.addKeyValue(Types.INTEGER, 272);
        key1.addKeyValue(Types.VARCHAR, "Some String");
        PrmRowSetKey key2 = new PrmRowSetKey();
        key2.addKeyValue(Types.INTEGER, 272);
        key2.addKeyValue(Types.VARCHAR, "Some String");
        // replaceKeyValue takes a zero-based position, so index 1 targets the VARCHAR value
        // appended second and leaves the INTEGER 272 untouched.
        key2.replaceKeyValue(1, Types.VARCHAR, "Another String");
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testNullKeys() {
        PrmRowSetKey key1 = new PrmRowSetKey();
        // Two keys with no values appended are expected to be equal, so an empty key is a valid
        // comparand rather than an error.
        assertTrue(key1.equals(new PrmRowSetKey()));
    }

    @Test
    public void testNullValueInKey() {
        PrmRowSetKey key1 = new PrmRowSetKey();
        key1.addKeyValue(Types.INTEGER, 272);
        key1.addKeyValue(Types.VARCHAR, null);
        PrmRowSetKey key2 = new PrmRowSetKey();
        key2.addKeyValue(Types.INTEGER, 272);
        key2.addKeyValue(Types.VARCHAR, null);
        assertTrue(key1.equals(key2));
        // A null value and an empty string are expected to differ, so comparison must not treat
        // null and "" as the same value.
        key2.replaceKeyValue(1, Types.VARCHAR, "");
        assertFalse(key1.equals(key2));
    }


    @Test
    public void testDBInitializedKey() {
        PrmRowSetKey key1 = new PrmRowSetKey(0);
        key1.addKeyValue(Types.INTEGER, 272);
        key1.addKeyValue(Types.VARCHAR, "Some String");
        PrmRowSetKey key2 = new PrmRowSetKey(0);
        // The second key stores a Long while the first stores an Integer under the same INTEGER
        // type code, and equality is still expected. Comparison here therefore cannot rest on
        // boxed-class equals, since Integer.equals returns false for a Long.
        key2.addKeyValue(Types.INTEGER, 272L);
        key2.addKeyValue(Types.VARCHAR, "Some String");
        assertTrue(key1.equals(key2));
    }

    @Test
    public void testAllNullValueKeys() {
        PrmRowSetKey key1 = new PrmRowSetKey(0);
        // Nulls are appended even under an INTEGER type code, and keys whose values are all null
        // are still expected to match each other.
        key1.addKeyValue(Types.INTEGER, null);
        key1.addKeyValue(Types.VARCHAR, null);
        PrmRowSetKey key2 = new PrmRowSetKey(0);
        key2.addKeyValue(Types.INTEGER, null);
        key2.addKeyValue(Types.VARCHAR, null);
        assertTrue(key1.equals(key2));
    }

    @Test
    public void testSQLTypeKeysChar() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.CHAR, "Some String");
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.CHAR, "Some String");
        assertTrue(key1.equals(key2));
        key1.replaceKeyValue(0, Types.CHAR, "Another String");
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeCLOB() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        ByteArrayInputStream bais = new ByteArrayInputStream("Some String".getBytes());
        // The same stream instance goes into both keys, so the first assertion compares one object
        // with itself; the replacement stream is a new instance with different bytes.
        key1.addKeyValue(Types.CLOB, bais);
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.CLOB, bais);
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.CLOB, new ByteArrayInputStream("Another String".getBytes()));
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeBoolean() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.BIT, Boolean.TRUE);
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.BIT, Boolean.TRUE);
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.BIT, Boolean.FALSE);
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeTinyInt() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.TINYINT, Byte.valueOf("10"));
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.TINYINT, Byte.valueOf("10"));
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.TINYINT, Byte.valueOf("100"));
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeShort() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.SMALLINT, Short.valueOf("10"));
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.SMALLINT, Short.valueOf("10"));
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.SMALLINT, Short.valueOf("100"));
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeDouble() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.DOUBLE, Double.valueOf(10.20));
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.DOUBLE, Double.valueOf(10.20));
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.DOUBLE, Double.valueOf(199.200));
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeFloat() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        key1.addKeyValue(Types.FLOAT, Float.valueOf((float) 10.20));
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.FLOAT, Float.valueOf((float) 10.20));
        assertTrue(key1.equals(key2));
        key2.replaceKeyValue(0, Types.FLOAT, Float.valueOf((float) 199.200));
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeTime() {
        Calendar cal = Calendar.getInstance();
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        Date current = cal.getTime();
        key1.addKeyValue(Types.TIME, current);
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.TIME, current);
        assertTrue(key1.equals(key2));
        // Calendar.getTime returns a new Date, so current keeps the earlier instant while the
        // replacement value lies one day later.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        key2.replaceKeyValue(0, Types.TIME, cal.getTime());
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeBinary() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        byte[] val = new byte[] { 10, 12 };
        key1.addKeyValue(Types.BINARY, val);
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.BINARY, val);
        assertTrue(key1.equals(key2));
        // The replacement array holds the same bytes {10, 12} as val but is a distinct array
        // object, and the test expects the keys to differ.
        key2.replaceKeyValue(0, Types.BINARY, new byte[] { 10, 12 });
        assertFalse(key1.equals(key2));
    }

    @Test
    public void testSQLTypeOther() {
        PrmRowSetKey key1 = new PrmRowSetKey(1);
        // Each key holds its own empty PrmRowSetKey as the OTHER value; two empty keys are equal
        // per testNullKeys, which is what lets the outer keys compare equal.
        key1.addKeyValue(Types.OTHER, new PrmRowSetKey());
        PrmRowSetKey key2 = new PrmRowSetKey(1);
        key2.addKeyValue(Types.OTHER, new PrmRowSetKey());
        assertTrue(key1.equals(key2));
        // Swapping in a PrmRowSet, an object of a different class from the nested key, is expected
        // to break equality.
        key2.replaceKeyValue(0, Types.OTHER, new PrmRowSet());
        assertFalse(key1.equals(key2));
    }

}
