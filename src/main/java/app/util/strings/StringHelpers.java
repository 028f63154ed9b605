/*
 * Static helpers, mostly one-liners, that join strings, ints, longs and objects into a
 * StringBuilder or a new String, plus a few arithmetic, logging and Parcel helpers. They share no
 * state, and each works only on its arguments. Helpers that take a caller's StringBuilder append
 * to it in place. Its earlier contents therefore stay at the front and, where a String is
 * returned, appear in the result too. The capacity arguments only size the initial buffer, and
 * longer text still fits because StringBuilder grows as needed.
 */
package app.util.strings;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.media2.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import c.s.c.z;

import d.d.b.a.c.i;

import org.xmlpull.v1.XmlPullParser;

public class StringHelpers {

    /**
     * Appends in order to the caller's builder and returns nothing, so the caller reads the result
     * from sb itself.
     */
    public static void appendFour(StringBuilder sb, String s1, String s2, String s3, String s4){
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Hands the message and cause to i.L2, then returns a fresh RemoteException that carries
     * neither; the caller must throw it.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable originalException) {
        i.L2(message, originalException);
        return new RemoteException();
    }

    /**
     * Reads one strong binder from the parcel and passes it to h0, then recycles the parcel, so
     * the caller must not touch the parcel afterwards.
     */
    public static d.d.b.a.d.a readInterfaceFromParcel(Parcel parcel) {
        d.d.b.a.d.a remoteInterface = d.d.b.a.d.a.a_2.h0(parcel.readStrongBinder());
        parcel.recycle();
        return remoteInterface;
    }

    public static String buildStringWithInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildStringWithTwoInts(int capacity, String prefix1, int value1, String prefix2, int value2) {
        return new StringBuilder(capacity).append(prefix1).append(value1).append(prefix2).append(value2).toString();
    }

    public static String buildStringWithLong(int capacity, String prefix, long value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildStringWithLongAndSuffix(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Subtracts offset, scales by factor, then adds base; e.g. value 5, offset 1, factor 2, base
     * 10 gives 10 + 4 * 2 = 18.
     */
    public static float scaleAndOffset(float value, float offset, float factor, float base) {
        return base + (value - offset) * factor;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Adds a leading space and the view's string form with its adapter, layout manager and
     * context, each null printing as "null"; the returned string includes whatever sb held before.
     */
    public static String appendViewText(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwoToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeToString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFourToString(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String message) {
        sb.append(parser.getPositionDescription());
        sb.append(message);
        return sb.toString();
    }

    /**
     * String.valueOf turns a null s into "null", so null counts as length 4 instead of throwing;
     * e.g. "abc" with 2 gives 5.
     */
    public static int lengthPlusInt(String s, int value) {
        return String.valueOf(s).length() + value;
    }

    public static StringBuilder newBuilderWithInts(int capacity, String s1, int i1, String s2, int i2) {
        return new StringBuilder(capacity).append(s1).append(i1).append(s2).append(i2);
    }

    public static StringBuilder newBuilderWithLong(int capacity, String s1, long l, String s2) {
        return new StringBuilder(capacity).append(s1).append(l).append(s2);
    }

    public static StringBuilder newBuilderWithStrings(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newBuilderFrom(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderMixed(String s1, int i1, String s2, int i2, String s3) {
        return new StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3);
    }

    public static StringBuilder newBuilderPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderTriple(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void logBuilderWarning(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * Wraps the target, item, duration and flags in a z and passes it to the target's h method.
     */
    public static void postMediaItem(c.s.c.l target, MediaItem item, int durationMs, int flags) {
        target.h(new z(target, item, durationMs, flags));
    }

    /**
     * The value is appended to the caller's builder before logging, so sb keeps the extra digits
     * after the call.
     */
    public static void logLongWarning(StringBuilder sb, long value, String tag) {
        sb.append(value);
        Log.w(tag, sb.toString());
    }

    /**
     * Example: "ab" hashes to 3105, so offset 1 and multiplier 31 give 3106 * 31 = 96286; int
     * overflow wraps silently, and a null s throws.
     */
    public static int hashMix(String s, int offset, int multiplier) {
        return (s.hashCode() + offset) * multiplier;
    }

    public static void appendIntsAndStrings(StringBuilder sb, String prefix1, int value1, String prefix2, int value2) {
        sb.append(prefix1);
        sb.append(value1);
        sb.append(prefix2);
        sb.append(value2);
    }

    public static void appendLongAndStrings(StringBuilder sb, String prefix1, long value1, String prefix2) {
        sb.append(prefix1);
        sb.append(value1);
        sb.append(prefix2);
    }
}
