/*
 * Holds the details screen's arguments: the entry id, which is required, and a flag for arriving
 * from a notification, which defaults to false. Instances are built from a navigation Bundle by
 * the nested factory and compare by value.
 */
package app.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetailsFragmentArgs {
    public final int id;

    public final boolean comeFromNotification;

    /**
     * Delegates to Factory.fromBundle, so it gives the same result, and the same exception for a
     * missing id.
     */
    public static final DetailsFragmentArgs fromBundle(Bundle bundle) {
        return Factory.fromBundle(bundle);
    }

    public DetailsFragmentArgs(int id, boolean comeFromNotification) {
        this.id = id;
        this.comeFromNotification = comeFromNotification;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetailsFragmentArgs)) return false;
        DetailsFragmentArgs detailsFragmentArgs = (DetailsFragmentArgs) other;
        if (this.id != detailsFragmentArgs.id) return false;

        return this.comeFromNotification == detailsFragmentArgs.comeFromNotification;

    }

    @Override
    public int hashCode() {
        // Example: id 5 with the flag true gives 5 * 31 + 1 = 156, and with the flag false gives
        // 155.
        int result = this.id * 31;
        int flag = this.comeFromNotification ? 1 : 0;
        return result + flag;
    }

    @Override
    public String toString() {
        return "DetailsFragmentArgs(id=" + this.id + ", comeFromNotification="
                + this.comeFromNotification + ")";
    }


    public static final class Factory {
        @NotNull
        public static final DetailsFragmentArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
            boolean comeFromNotification;
            // A missing id is an error with no fallback, while a missing flag silently becomes
            // false.
            if (bundle.containsKey("id")) {
                int id = bundle.getInt("id");
                if (bundle.containsKey("comeFromNotification")) {
                    comeFromNotification = bundle.getBoolean("comeFromNotification");
                } else {
                    comeFromNotification = false;
                }
                return new DetailsFragmentArgs(id, comeFromNotification);
            } else {
                throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
