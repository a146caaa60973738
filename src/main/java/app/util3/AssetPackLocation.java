/*
 * Value type for an asset location whose pack storage method is 0, holding a path and an assets
 * path. Equality, hashing and the text form all derive from these two strings and that constant.
 * equals accepts any AssetLocation, not only this class, as long as it reports storage method 0
 * and matching strings.
 */
package app.util3;

import helpers.Joiner;

public final class AssetPackLocation extends AssetLocation {
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(String str, String str2) {
        this.path = str;
        this.assetsPath = str2;
    }

    @Override
    public final int getPackStorageMethod() {
        return 0;
    }

    @Override
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AssetLocation) {
                AssetLocation assetLocation = (AssetLocation) obj;
                // Only locations reporting storage method 0 can be equal. Both strings are then
                // compared null-safely, so two nulls count as equal.
                if (assetLocation.getPackStorageMethod() == 0) {
                    String str = this.path;
                    if ((str == null ? assetLocation.getPath() == null : str.equals(assetLocation.getPath())) && ((str = this.assetsPath) == null ? assetLocation.getAssetsPath() == null : str.equals(assetLocation.getAssetsPath()))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.path;
        // Each null string hashes as 0. The path hash is XORed with a fixed constant, multiplied
        // by 1000003, and then XORed with the assetsPath hash. When both are null, the result is
        // just the constant times 1000003.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 0xd5009d89) * 1000003;
        String str2 = this.assetsPath;
        return hashCode ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.path;
        String str2 = this.assetsPath;
        // The capacity is the lengths of both values plus 68 for the fixed label text.
        // String.valueOf turns a null field into the four characters "null", so the estimate still
        // holds.
        return Joiner.join(new StringBuilder(String.valueOf(str).length() + 68 + String.valueOf(str2).length()).append("AssetPackLocation{packStorageMethod=").append(0).append(", path=").append(str), ", assetsPath=", str2, "}");
    }
}
