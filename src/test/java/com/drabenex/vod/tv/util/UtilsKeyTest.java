/*
 * Checks UtilsKey's sysfs helpers against files in a temporary folder: reading joins a file's
 * lines, writing reports SUCCEEDED or FAILED, and setKey and the Ethernet MAC lookup are checked
 * on a machine that lacks the unifykeys sysfs files.
 */
package com.drabenex.vod.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsKeyTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so tests never see each
     * other's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readSysfsJoinsLinesAndGivesEmptyForMissingFile() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "ab\ncd\n".getBytes());
        // "ab\ncd\n" must come back as "abcd": the line breaks are dropped and the lines run
        // together with no separator.
        assertEquals("abcd", UtilsKey.readSysfs(file.getPath()));
        // A path that does not exist gives the empty string, not an exception.
        assertEquals("", UtilsKey.readSysfs(new File(tmp.getRoot(), "missing").getPath()));
    }

    @Test
    public void writeSysfsWritesAndFailsForMissingFile() throws Exception {
        File file = tmp.newFile();
        assertEquals(UtilsKey.SUCCEEDED, UtilsKey.writeSysfs(file.getPath(), "v1"));
        assertEquals("v1", new String(Files.readAllBytes(file.toPath())));
        File missing = new File(tmp.getRoot(), "missing");
        // Writing to a path that does not exist must report FAILED, and the next line checks that
        // the write did not create the file.
        assertEquals(UtilsKey.FAILED, UtilsKey.writeSysfs(missing.getPath(), "v1"));
        assertFalse(missing.exists());
    }

    @Test
    public void setKeyFailsWithoutAttachFile() throws Exception {
        // This machine has no /sys/class/unifykeys/attach: the value is not written.
        File file = tmp.newFile();
        assertEquals(UtilsKey.FAILED, UtilsKey.setKey(file.getPath(), "v1"));
        // A length of 0 proves setKey wrote nothing at all, not even part of the value.
        assertEquals(0, file.length());
    }

    @Test
    public void ethernetMacFallsBackToEth0AddressFile() throws Exception {
        // No key is readable here (no /sys/class/unifykeys/name), so the eth0 file is read, or ""
        // where the machine has none.
        File eth0 = new File("/sys/class/net/eth0/address");
        // The expected value is built the same way UtilsKey is expected to read it, with every
        // newline removed, so the test passes with or without the eth0 file.
        String expected = eth0.exists()
                ? new String(Files.readAllBytes(eth0.toPath())).replace("\n", "") : "";
        assertEquals(expected, UtilsKey.getEthernetMacAddr());
    }
}
