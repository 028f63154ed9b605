/*
 * Holds the result screen's single required argument, a quotesType string, read from a navigation
 * Bundle and compared by value. There is no default: the key must be present and its value
 * non-null, and each failure raises its own IllegalArgumentException.
 */
package app.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFragmentArgs {
    public final String quotesType;

    public static final ResultFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        // Both checks are needed: containsKey tells an absent key apart, while getString returns
        // null both for a stored null and for a value of another type.
        if (bundle.containsKey("quotesType")) {
            String quotesType = bundle.getString("quotesType");
            if (quotesType != null) {
                return new ResultFragmentArgs(quotesType);
            } else {
                throw new IllegalArgumentException("Argument \"quotesType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"quotesType\" is missing and does not have an android:defaultValue");
        }
    }

    public ResultFragmentArgs(String quotesType) {
        // The constructor repeats the null check, so direct construction with null also fails, not
        // only construction through fromBundle.
        Intrinsics.checkNotNullParameter(quotesType, "quotesType");
        this.quotesType = quotesType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultFragmentArgs)) return false;
        ResultFragmentArgs resultFragmentArgs = (ResultFragmentArgs) other;
        if (!Intrinsics.areEqual(this.quotesType, resultFragmentArgs.quotesType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.quotesType.hashCode();
    }

    @Override
    public String toString() {
        return "ResultFragmentArgs(quotesType=" + this.quotesType + ")";
    }
}
