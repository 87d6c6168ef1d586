/*
 * Parcelable request that names the features to install, with a forceUpdate flag and an optional
 * session id and calling package. fromModules gathers the optional features of every module into
 * one sorted list without duplicates. equals and hashCode both cover all four fields.
 * writeToParcel writes the fields as numbered entries inside an object header.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import keyframes.SortComparator;

import googleapi.OptionalModuleApi;

import common.Preconditions;
import common.ParcelableCreator;

import util.SafeParcelWriter;

import safeparcel.SafeParcelable;

public final class ModuleInstallRequest extends SafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallRequest> CREATOR = new ParcelableCreator(6);

    public final List features;
    public final boolean forceUpdate;
    public final String sessionId;
    public final String callingPackage;

    public ModuleInstallRequest(ArrayList features, boolean forceUpdate, String sessionId, String callingPackage) {
        super(0);
        // features must not be null, but the two strings may be, since fromModules passes null for
        // both.
        Preconditions.checkNotNull(features);
        this.features = features;
        this.forceUpdate = forceUpdate;
        this.sessionId = sessionId;
        this.callingPackage = callingPackage;
    }

    public static ModuleInstallRequest fromModules(List list, boolean forceUpdate) {
        // The TreeSet orders features with SortComparator and drops any that compare equal, so a
        // feature shared by two modules is added only once.
        TreeSet set = new TreeSet(SortComparator.INSTANCE);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Collections.addAll(set, ((OptionalModuleApi) iter.next()).getOptionalFeatures());
        }
        // The set is copied into an ArrayList to fit the constructor; sessionId and callingPackage
        // stay null.
        return new ModuleInstallRequest(new ArrayList(set), forceUpdate, null, null);
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ModuleInstallRequest)) {
            return false;
        }
        ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest) obj;
        // forceUpdate is compared first as a cheap primitive check before the three object
        // comparisons.
        return forceUpdate == moduleInstallRequest.forceUpdate && Preconditions.equal(this.features, moduleInstallRequest.features) && Preconditions.equal(this.sessionId, moduleInstallRequest.sessionId) && Preconditions.equal(this.callingPackage, moduleInstallRequest.callingPackage);
    }

    public final int hashCode() {
        String sessionId = this.sessionId;
        String callingPackage = this.callingPackage;
        // Hashes the same four fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(forceUpdate), features, sessionId, callingPackage});
    }


    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns n, which finishObjectHeader takes to close the object; every
        // field write has to happen between those two calls.
        int n = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeList(parcel, 1, features);
        // There is no boolean writer here: a header for field 2 with size 4 is written, followed
        // by the flag as an int, 1 for true and 0 for false.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(forceUpdate ? 1 : 0);
        // Field numbers 1 to 4 label each value so the reading side can match them.
        SafeParcelWriter.writeString(parcel, 3, sessionId);
        SafeParcelWriter.writeString(parcel, 4, callingPackage);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
