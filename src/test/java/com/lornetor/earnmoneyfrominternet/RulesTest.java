/*
 * Checks the navigation argument classes and the StringHelpers utilities without starting the app.
 * ResultFragmentArgs rejects a missing or null quotesType, while DetailsFragmentArgs requires id
 * but lets comeFromNotification fall back to false when absent. The string test pins each helper's
 * output for small inputs, including null handling, int overflow, logging, a media item and a
 * parcel.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Xml;

import androidx.media2.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.StringReader;

import app.ui.DetailsFragmentArgs;
import app.ui.ResultFragmentArgs;
import app.util.strings.StringHelpers;
import c.s.c.l;

/** J13's string helpers, and the navigation arguments' rules. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void navigationArgumentsRejectMissingAndNullValues() {
        Bundle bundle = new Bundle();
        // A bundle with no quotesType fails with a message about it missing. An explicit null
        // fails with one asking for a non-null value.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ResultFragmentArgs.fromBundle(bundle)).getMessage().contains("missing"));
        bundle.putString("quotesType", null);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ResultFragmentArgs.fromBundle(bundle)).getMessage().contains("non-null"));
        bundle.putString("quotesType", "Remote Work");
        assertEquals("Remote Work", ResultFragmentArgs.fromBundle(bundle).quotesType);

        Bundle details = new Bundle();
        details.putBoolean("comeFromNotification", true);
        // id has no default, so a bundle holding only comeFromNotification is rejected.
        assertThrows(IllegalArgumentException.class, () -> DetailsFragmentArgs.fromBundle(details));
        details.putInt("id", 5);
        assertEquals(new DetailsFragmentArgs(5, true), DetailsFragmentArgs.fromBundle(details));
        details.remove("comeFromNotification");
        assertFalse(DetailsFragmentArgs.fromBundle(details).comeFromNotification);
    }

    @Test
    public void stringHelpersBuildTheirText() throws Exception {
        StringBuilder sb = new StringBuilder("x");
        StringHelpers.appendFour(sb, "a", "b", "c", "d");
        assertEquals("xabcd", sb.toString());
        // The first int argument does not appear in these results. For example, (1, "id=", 42)
        // gives "id=42".
        assertEquals("id=42", StringHelpers.buildStringWithInt(1, "id=", 42));
        assertEquals("a1b2", StringHelpers.buildStringWithTwoInts(0, "a", 1, "b", 2));
        assertEquals("t=9000000000", StringHelpers.buildStringWithLong(2, "t=", 9000000000L));
        assertEquals("t=3ms", StringHelpers.buildStringWithLongAndSuffix(2, "t=", 3, "ms"));
        assertEquals(18f, StringHelpers.scaleAndOffset(5, 1, 2, 10), 0f);
        // sumFour wraps instead of throwing: MAX_VALUE + 1 + 0 + 0 gives MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, StringHelpers.sumFour(Integer.MAX_VALUE, 1, 0, 0));
        // A null string is joined as the text "null", as in Java string concatenation.
        assertEquals("null1", StringHelpers.concatStringInt(null, 1));
        assertEquals("see https://example.com", StringHelpers.concatUri("see ", Uri.parse("https://example.com")));
        assertEquals("[null]", StringHelpers.concatFragment("[", null, "]"));
        assertEquals("ab", StringHelpers.concatStrings("a", "b"));
        assertEquals("abc", StringHelpers.concatThreeStrings("a", "b", "c"));
        assertEquals("xab", StringHelpers.appendTwoToString(new StringBuilder("x"), "a", "b"));
        assertEquals("xabc", StringHelpers.appendThreeToString(new StringBuilder("x"), "a", "b", "c"));
        assertEquals("xabcd", StringHelpers.appendFourToString(new StringBuilder("x"), "a", "b", "c", "d"));
        // A null string counts as length 4, the length of "null". So null with 5 gives 9, and
        // "abc" with 5 gives 8.
        assertEquals(9, StringHelpers.lengthPlusInt(null, 5));
        assertEquals(8, StringHelpers.lengthPlusInt("abc", 5));
        assertEquals("a1b2", StringHelpers.newBuilderWithInts(0, "a", 1, "b", 2).toString());
        assertEquals("a7b", StringHelpers.newBuilderWithLong(0, "a", 7, "b").toString());
        assertEquals("abcd", StringHelpers.newBuilderWithStrings(0, "a", "b", "c", "d").toString());
        assertEquals("a", StringHelpers.newBuilderFrom("a").toString());
        assertEquals("a1b2c", StringHelpers.newBuilderMixed("a", 1, "b", 2, "c").toString());
        assertEquals("ab", StringHelpers.newBuilderPair("a", "b").toString());
        assertEquals("abc", StringHelpers.newBuilderTriple("a", "b", "c").toString());
        assertEquals(3100, StringHelpers.hashMix("a", 3, 31));
        StringBuilder mixed = new StringBuilder();
        // Both helpers append to the same builder in call order, giving "a1b2" and then "c3d".
        StringHelpers.appendIntsAndStrings(mixed, "a", 1, "b", 2);
        StringHelpers.appendLongAndStrings(mixed, "c", 3, "d");
        assertEquals("a1b2c3d", mixed.toString());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        String described = StringHelpers.appendViewText(view, new StringBuilder("x"));
        // Writes a space and the view's toString, then its adapter, layout manager and context. A
        // fresh view shows null for the adapter and the layout manager.
        assertTrue(described, described.startsWith("x " + view + ", adapter:null, layout:null, context:"));
        org.xmlpull.v1.XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // The suffix comes after the parser's position description, whatever that text is.
        assertTrue(StringHelpers.appendPositionDescription(parser, new StringBuilder(), "!").endsWith("!"));

        ShadowLog.clear();
        // Each of the three log helpers adds one entry, read back in order below: the built
        // message, the builder's text after 5 is appended, and the cause as the throwable.
        StringHelpers.logBuilderWarning(0, "n=", 4, "Tag");
        StringBuilder warning = new StringBuilder("w");
        StringHelpers.logLongWarning(warning, 5, "Tag");
        assertEquals("w5", warning.toString());
        IllegalStateException cause = new IllegalStateException();
        // The returned exception has a null message, and the cause is logged as the throwable.
        assertNull(StringHelpers.logAndCreateRemoteException("failed", cause).getMessage());
        assertEquals("n=4", ShadowLog.getLogs().get(0).msg);
        assertEquals("w5", ShadowLog.getLogs().get(1).msg);
        assertSame(cause, ShadowLog.getLogs().get(2).throwable);

        l player = new l();
        MediaItem item = new MediaItem();
        // Afterwards the object holds this same item and 300 as durationMs.
        StringHelpers.postMediaItem(player, item, 300, 2);
        assertSame(item, player.mediaItem);
        assertEquals(300, player.durationMs);

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // A strong binder written to a parcel and rewound reads back as an interface whose
        // asBinder is that same binder.
        assertSame(binder, StringHelpers.readInterfaceFromParcel(parcel).asBinder());
    }
}
