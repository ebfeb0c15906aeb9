/*
 * Holds a class name, a list of ancestor names and an internal flag as one immutable value that
 * can be sent through an Android Parcel. Equality, hashing and the text form all cover the same
 * three fields. The nested creator rebuilds an instance by reading the fields back in the same
 * order that writeToParcel writes them.
 */
package app.classdef;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import semantics.views.StringBuilderUtils;

public final class ClassDefinition implements Parcelable {
    public static final Parcelable.Creator<ClassDefinition> CREATOR = new ClassDefinitionCreator();
    public final List<String> ancestors;
    public final String className;
    public final boolean isInternal;

    /**
     * Intrinsics rejects a null name or list here, and that includes values read back from a
     * parcel. The list is kept by reference, not copied.
     */
    public ClassDefinition(String className, List<String> ancestors, boolean isInternal) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(ancestors, "ancestors");
        this.className = className;
        this.ancestors = ancestors;
        this.isInternal = isInternal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassDefinition)) {
            return false;
        }
        ClassDefinition classDefinition = (ClassDefinition) other;
        if (!Intrinsics.areEqual(this.className, classDefinition.className)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ancestors, classDefinition.ancestors)) {
            return false;
        }
        return this.isInternal == classDefinition.isInternal;
    }

    @Override
    public int hashCode() {
        int result = this.className.hashCode();
        // Uses the same three fields as equals, so equal objects hash alike. Example: a name hash
        // of 7, a list hash of 3 and isInternal true give (7*31+3)*31+1 = 6821.
        result = (result * 31 + this.ancestors.hashCode()) * 31;
        return result + (this.isInternal ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.newStringBuilder("ClassDefinition(className=").append(this.className).append(", ancestors=").append(this.ancestors).append(", isInternal=")
                .append(this.isInternal).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A Parcel stores no field names, so this order (string, string list, int) must match the
        // reads in createFromParcel exactly.
        out.writeString(this.className);
        out.writeStringList(this.ancestors);
        out.writeInt(this.isInternal ? 1 : 0);
    }

    public static final class ClassDefinitionCreator implements Parcelable.Creator<ClassDefinition> {
        @Override
        public ClassDefinition createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which keeps the reads in written order; any
            // nonzero int becomes true.
            return new ClassDefinition(parcel.readString(), parcel.createStringArrayList(), parcel.readInt() != 0);
        }

        @Override
        public ClassDefinition[] newArray(int size) {
            return new ClassDefinition[size];
        }
    }
}
