/*
 * Fixes UtilsDefault's string helpers. getStringAfterLeng keeps the last n characters or left-pads
 * with zeros. appendStrLen left-pads but never truncates. hexStr2ByteArray parses hex pairs in
 * either case. All three take null as an empty input.
 */
package com.drabenex.vod.tv.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsDefaultTest {

    @Test
    public void getStringAfterLengCutsPadsAndTakesNull() {
        assertEquals("345", UtilsDefault.getStringAfterLeng("12345", 3));
        // "7" is shorter than 3, so it is padded on the left with zeros rather than cut.
        assertEquals("007", UtilsDefault.getStringAfterLeng("7", 3));
        assertEquals("00", UtilsDefault.getStringAfterLeng(null, 2));
    }

    @Test
    public void appendStrLenPadsLeftAndKeepsLongerStrings() {
        assertEquals("0042", UtilsDefault.appendStrLen("42", 4));
        // A string longer than the length passes through whole, unlike getStringAfterLeng, which
        // cuts it.
        assertEquals("12345", UtilsDefault.appendStrLen("12345", 3));
        assertEquals("000", UtilsDefault.appendStrLen(null, 3));
    }

    @Test
    public void hexStr2ByteArrayIgnoresCaseDropsOddDigitAndTakesNull() {
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, UtilsDefault.hexStr2ByteArray("0aFF"));
        // The trailing odd digit 7 has no partner and is dropped, leaving one byte.
        assertArrayEquals(new byte[]{0x0A}, UtilsDefault.hexStr2ByteArray("0A7"));
        assertArrayEquals(new byte[0], UtilsDefault.hexStr2ByteArray(null));
    }
}
