/*
 * Pins the outputs of PigeonSetup's static helpers by exact values, and by exception type for
 * out-of-range input. Robolectric supplies android.util.Log, and ShadowLog reads back what was
 * logged, so the logging helpers can be checked by message text.
 */
package app.pigeon;

import static app.pigeon.PigeonSetup.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import runtime.Intrinsics;

@RunWith(RobolectricTestRunner.class)
public class PigeonSetupTest {
    @Test
    public void names() {
        // Codes 0 and 7 and the negative code all give the string null, so only codes 1 to 6 have
        // names.
        String[] network = {"null", "NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED", "null"};
        String[] work = {"null", "ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED", "null"};
        for (int code = 0; code < 8; code++) {
            assertEquals(network[code], networkTypeName(code));
            assertEquals(work[code], workStateName(code));
        }
        assertEquals("null", networkTypeName(-1));
        assertEquals("null", workStateName(-1));
    }

    @Test
    public void rotations() {
        int[] degrees = {0, 90, 180, 270};
        // Rotation codes 1 to 4 stand for 0, 90, 180 and 270 degrees, and degreesToRotation
        // inverts them. Codes 0 and 5 throw NullPointerException, while an unlisted angle such as
        // 45 throws IllegalArgumentException.
        for (int rotation = 1; rotation <= 4; rotation++) {
            assertEquals(degrees[rotation - 1], rotationToDegrees(rotation));
            assertEquals(rotation, degreesToRotation(degrees[rotation - 1]));
        }
        assertThrows(NullPointerException.class, () -> rotationToDegrees(0));
        assertThrows(NullPointerException.class, () -> rotationToDegrees(5));
        assertEquals("Invalid rotation degrees specified: 45",
                assertThrows(IllegalArgumentException.class, () -> degreesToRotation(45)).getMessage());
    }

    @Test
    public void bitsAndNumbers() {
        assertTrue(isSpecialFormat(3) && isSpecialFormat(4) && isSpecialFormat(6));
        assertFalse(isSpecialFormat(5) || isSpecialFormat(2) || isSpecialFormat(7));
        // 0xC1 has bit 6 set, giving 0x40; 0x3F has it clear, giving 0.
        assertEquals(0x40, extractBit0x40(0xC1));
        assertEquals(0, extractBit0x40(0x3F));
        assertTrue(hasFlagOrMode(12, false));
        assertFalse(hasFlagOrMode(3, false));
        assertTrue(hasFlagOrMode(11, true));
        assertFalse(hasFlagOrMode(5, true));
        // 0xFFF keeps only 0x180, which is bits 7 and 8; 0x7F has neither bit set.
        assertEquals(0x180, extractHighBits(0xFFF));
        assertEquals(0, extractHighBits(0x7F));
        // Both cases carry 0x80: the flags 1, 2, 4 and 8 give 0x8F, and all zeros give 0x80.
        assertEquals(0x8F, combineFlags(1, 2, 4, 8));
        assertEquals(0x80, combineFlags(0, 0, 0, 0));
        // Unit codes 1, 2 and 3 give 0, 1 and 1000; code 4 has no entry and throws
        // NullPointerException.
        assertEquals(0, unitToScale(1));
        assertEquals(1, unitToScale(2));
        assertEquals(1000, unitToScale(3));
        assertThrows(NullPointerException.class, () -> unitToScale(4));
        // The expected 3100 equals (3 + 97) * 31, where 97 is the hash code of "a".
        assertEquals(3100, hashCombine(3, 31, "a"));
        assertThrows(NullPointerException.class, () -> hashCombine(3, 31, null));
    }

    @Test
    public void text() {
        assertEquals("[7]", joinWithIntSeparator(7, "[", "]"));
        assertEquals("w1k2m", buildKeyValueString("w", 1, "k", 2, "m"));
        assertEquals("w1k2m", buildStringBuilder("w", 1, "k", 2, "m").toString());
        assertEquals("ab", concatStrings("a", "b"));
        assertEquals("abcde", concatFiveStrings("a", "b", "c", "d", "e").toString());
    }

    @Test
    public void maps() {
        HashMap<String, Object> map = new HashMap<>();
        // Alpha 0xFF and the channels 1, 2 and 3 are expected to pack into the int 0xFF010203.
        putColorRgb(1, 2, 3, map, "c");
        putTwoInts(5, map, "a", 6, "b");
        // A null Integer is still put, so its key maps to null.
        putIntegerAndInt(map, "n", null, 9, "m");
        assertEquals(0xFF010203, map.get("c"));
        assertEquals(5, map.get("a"));
        assertEquals(6, map.get("b"));
        assertTrue(map.containsKey("n"));
        assertNull(map.get("n"));
        assertEquals(9, map.get("m"));
    }

    private static void needsValue(Object x) {
        Intrinsics.checkNotNullParameter(x, "x");
    }

    @Test
    public void checks() {
        validateAll(0, 1, 2, 3, 4);
        // Only the first negative, -3, is named in the message, not -4.
        String message = assertThrows(IllegalArgumentException.class, () -> validateAll(1, 2, -3, -4, 5)).getMessage();
        assertTrue(message.contains("-3") && !message.contains("-4"));
        throwIfNotNull(null);
        assertThrows(ClassCastException.class, () -> throwIfNotNull("x"));
        checkParameterNotNull("x", 1);
        needsValue("v");
        // The expected message names the caller's class, method and parameter. The stack trace is
        // expected to begin at needsValue, not inside Intrinsics.
        NullPointerException e = assertThrows(NullPointerException.class, () -> needsValue(null));
        assertEquals("Parameter specified as non-null is null: method app.pigeon.PigeonSetupTest.needsValue, parameter x", e.getMessage());
        assertEquals("needsValue", e.getStackTrace()[0].getMethodName());
    }

    @Test
    public void logging() {
        logNumber(4, "n=", "channel");
        reportConcatError(null, "bad: ", "tag");
        reportFormatted(7, "f=", "tag");
        assertEquals("n=4", ShadowLog.getLogsForTag("channel").get(0).msg);
        // A null value is logged as the text null; ShadowLog keeps each tag's entries in order.
        assertEquals("bad: null", ShadowLog.getLogsForTag("tag").get(0).msg);
        assertEquals("f=7", ShadowLog.getLogsForTag("tag").get(1).msg);
    }
}
