// Stand-in for an obfuscated media player class that StringHelpers names (no registry serves it):
// h(task) runs the task it is given and keeps the item a z task set.
package c.s.c;

import androidx.media2.common.MediaItem;

public class l {
    public MediaItem mediaItem;
    public int durationMs;
    public int flags;

    public void h(Runnable task) {
        task.run();
    }
}
