/*
 * Immutable value object holding eleven storage settings: four booleans, three BackingSet fields,
 * a Secret, two directory paths and ClientFlags. It supplies field-by-field toString and equals,
 * and a hashCode built from the first ten fields.
 */
package unnamed;

import java.util.Objects;

public final class SharedStorageInfo {
    public final boolean shouldUseSharedStorage;
    public final BackingSet enabledBackings;
    public final Secret secret;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final BackingSet includeStaticConfigPackages;
    public final BackingSet excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final boolean allowEmptySnapshotToken;
    public final boolean enableCommitV2Api;
    public final ClientFlags clientFlags;

    /**
     * Stores the references as given and validates nothing, so null reaches any object field
     * unchecked.
     */
    public SharedStorageInfo(boolean shouldUseSharedStorage, BackingSet enabledBackings, Secret secret, String dirPath, String gmsCoreDirPath, BackingSet includeStaticConfigPackages, BackingSet excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, clientFlags last.
        return "SharedStorageInfo(shouldUseSharedStorage=" + this.shouldUseSharedStorage + ", enabledBackings=" + this.enabledBackings + ", secret=" + this.secret + ", dirPath=" + this.dirPath + ", gmsCoreDirPath=" + this.gmsCoreDirPath + ", includeStaticConfigPackages=" + this.includeStaticConfigPackages + ", excludeStaticConfigPackages=" + this.excludeStaticConfigPackages + ", hasStorageInfoFromGms=" + this.hasStorageInfoFromGms + ", allowEmptySnapshotToken=" + this.allowEmptySnapshotToken + ", enableCommitV2Api=" + this.enableCommitV2Api + ", clientFlags=" + this.clientFlags + ')';
    }

    // clientFlags is not part of the hash
    @Override
    public final int hashCode() {
        // Objects.hash combines the boxed booleans and object fields in declaration order and
        // accepts null elements; instances equal under equals still share a hash because every
        // hashed field is also compared there.
        return Objects.hash(Boolean.valueOf(this.shouldUseSharedStorage), this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, Boolean.valueOf(this.hasStorageInfoFromGms), Boolean.valueOf(this.allowEmptySnapshotToken), Boolean.valueOf(this.enableCommitV2Api));
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedStorageInfo)) {
            return false;
        }
        final SharedStorageInfo sharedStorageInfo = (SharedStorageInfo) other;
        // The three BackingSet fields are compared by calling equals on this object's value, so a
        // null there throws NullPointerException; the other object fields go through
        // ObjectEquality.areEqual. Two instances differing only in clientFlags are unequal yet
        // share a hash code.
        return this.shouldUseSharedStorage == sharedStorageInfo.shouldUseSharedStorage && this.enabledBackings.equals(sharedStorageInfo.enabledBackings) && ObjectEquality.areEqual(this.secret, sharedStorageInfo.secret) && ObjectEquality.areEqual(this.dirPath, sharedStorageInfo.dirPath) && ObjectEquality.areEqual(this.gmsCoreDirPath, sharedStorageInfo.gmsCoreDirPath) && this.includeStaticConfigPackages.equals(sharedStorageInfo.includeStaticConfigPackages) && this.excludeStaticConfigPackages.equals(sharedStorageInfo.excludeStaticConfigPackages) && this.hasStorageInfoFromGms == sharedStorageInfo.hasStorageInfoFromGms && this.allowEmptySnapshotToken == sharedStorageInfo.allowEmptySnapshotToken && this.enableCommitV2Api == sharedStorageInfo.enableCommitV2Api && ObjectEquality.areEqual(this.clientFlags, sharedStorageInfo.clientFlags);
    }
}
