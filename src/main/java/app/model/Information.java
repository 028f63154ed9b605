/*
 * Information is a mutable record for one entry shown by the app: a name, details text,
 * categories, a button link, an image URL, a bookmark flag and an index. Equality and hashing
 * cover the first six fields, so two instances that differ only in index are equal and hash alike.
 * The bookmark flag is changed in place by the click handler and then written back through a
 * repository.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

// Here we define data members for Information
public final class Information {
    @NotNull
    public String name;
    @NotNull
    public String details;
    @NotNull
    public String categories;
    @NotNull
    public String buttonLink;
    @NotNull
    public String imageUrl;
    /**
     * Treated as a flag: 0 means not bookmarked and any other value shows as bookmarked. The
     * toggle listener only ever writes 0 or 1.
     */
    public int bookmark;
    /**
     * The constructor does not set it, and equals, hashCode and toString ignore it.
     */
    public int index;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Information)) return false;
        Information information = (Information) other;
        if (!Intrinsics.areEqual(this.name, information.name)) return false;
        if (!Intrinsics.areEqual(this.details, information.details)) return false;
        if (!Intrinsics.areEqual(this.categories, information.categories)) return false;
        if (!Intrinsics.areEqual(this.buttonLink, information.buttonLink)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, information.imageUrl)) return false;

        int bookmarked = this.bookmark;
        int otherBookmarked = information.bookmark;
        if (bookmarked == otherBookmarked) return true;

        return false;

    }

    @Override
    public int hashCode() {
        // Requires every string field to be non-null, since hashCode is called on each one
        // directly and a null field makes this throw NullPointerException.
        int result = name.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, and int
        // overflow wraps silently. Bookmark adds its raw value, so flags 0 and 1 give hashes
        // exactly one apart.
        result = 31 * result + details.hashCode();
        result = 31 * result + categories.hashCode();
        result = 31 * result + buttonLink.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + bookmark;
        return result;
    }

    @Override
    public String toString() {
        return "Information(name=" + name + ", details=" + details + ", categories="
                + categories + ", buttonLink=" + buttonLink + ", imageUrl=" + imageUrl + ", bookmark="
                + bookmark + ")";
    }


    public Information(@NotNull String name, @NotNull String details, @NotNull String categories,
                       @NotNull String buttonLink, @NotNull String imageUrl, int bookmark) {
        this.name = name;
        this.details = details;
        this.categories = categories;
        this.buttonLink = buttonLink;
        this.imageUrl = imageUrl;
        this.bookmark = bookmark;
    }
}
