package arm;

import android.content.Context;

/**
 * Stand-in for the store's rights-management (ARM) licence service, which can't be had here. It
 * always refuses: no copy run here is a licensed one.
 */
public final class ArmManager {

	public static boolean checkLicense(Context context) {
		return false;
	}
}
