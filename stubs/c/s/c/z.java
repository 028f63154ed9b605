// Stand-in for an obfuscated media player task that StringHelpers names (no registry serves it):
// when run, it sets the item and its two numbers on its player.
package c.s.c;

import androidx.media2.common.MediaItem;

public class z implements Runnable {
    private final l player;
    private final MediaItem item;
    private final int durationMs;
    private final int flags;

    public z(l player, MediaItem item, int durationMs, int flags) {
        this.player = player;
        this.item = item;
        this.durationMs = durationMs;
        this.flags = flags;
    }

    @Override
    public void run() {
        player.mediaItem = item;
        player.durationMs = durationMs;
        player.flags = flags;
    }
}
