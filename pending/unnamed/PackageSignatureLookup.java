/*
 * Returns the signatures of an installed package by asking `PackageManager` for its package info
 * with flag 64 (`GET_SIGNATURES`); an unknown package name throws `NameNotFoundException`.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLookup extends LookupBase {

    @Override
    public final Signature[] getPackageSignatures(PackageManager pm, String pkg) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(pkg, 64).signatures;
    }

    public PackageSignatureLookup(int i) {
        super(i);
    }
}
