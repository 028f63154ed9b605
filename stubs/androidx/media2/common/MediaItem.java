// Stand-in for androidx.media2 (not served by any registry): StringHelpers only hands an item on.
package androidx.media2.common;

public class MediaItem {
}
