/*
 * Reports whether at least one broadcast receiver on the device matches the given intent. It
 * queries the package manager with no flags and treats a null result as none.
 */
package receiver.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverUtils {

	public static boolean hasBroadcastReceiver(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(intent, 0);

		return (resolveInfos != null && resolveInfos.size() > 0);
	}
}
