/*
 * Reports whether a service class is running by comparing its fully qualified name with the
 * component class name of each service that ActivityManager lists; Integer.MAX_VALUE asks for the
 * whole list.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceUtils {
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getRunningServices(Integer.MAX_VALUE).stream()
                .anyMatch(info -> serviceClass.getName().equals(info.service.getClassName()));
    }
}
