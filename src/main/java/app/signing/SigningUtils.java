package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.NonNull;

/**
 * Every method calls API 28 platform methods; callers check the platform version first.
 */
public abstract class SigningUtils {

    /**
     * Returns true if {@code packageName} is signed with the given certificate.
     *
     * @param packageName package to check
     * @param certificate signing certificate bytes
     * @param type        certificate type
     * @return true if package is signed by certificate
     */
    public static boolean hasSigningCertificate(@NonNull PackageManager manager, @NonNull String packageName, @NonNull byte[] certificate, int type) {
			return manager.hasSigningCertificate(packageName, certificate, type);
    }
    
		public static long getVersionCode(PackageInfo packageInfo) {
			// Combines versionCodeMajor (high 32 bits) with versionCode (low 32 bits); major 1,
			// code 5 gives 4294967301.
			return packageInfo.getLongVersionCode();
		}
		
		public static Signature[] getApkContentsSigners(@NonNull SigningInfo signingInfo) {
			 return signingInfo.getApkContentsSigners();
		}
		
		public static Signature[] getSigningCertificateHistory(@NonNull SigningInfo signingInfo) {
			 return signingInfo.getSigningCertificateHistory();
		}
		
		public static boolean hasMultipleSigners(@NonNull SigningInfo signingInfo) {
			 return signingInfo.hasMultipleSigners();
		}
	}
