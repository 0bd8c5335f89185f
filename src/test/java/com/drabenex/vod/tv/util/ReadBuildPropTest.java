/*
 * Checks that ReadBuildProp looks a property up in the getprop listing used under test, and
 * returns an empty string for an unlisted name or an empty name.
 */
package com.drabenex.vod.tv.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs through stubs/getprop, which lists stubs/build.prop. */
@RunWith(RobolectricTestRunner.class)
public class ReadBuildPropTest {

    @Test
    public void getPropertyByNameReadsGetpropListing() {
        assertEquals("EU095", ReadBuildProp.getPropertyByName("ro.sen5.product.name"));
        assertEquals("", ReadBuildProp.getPropertyByName("ro.not.listed"));
        assertEquals("", ReadBuildProp.getPropertyByName(""));
    }
}
