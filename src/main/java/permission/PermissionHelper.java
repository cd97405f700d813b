/*
 * Static helpers for runtime permissions: a grant check, and a second request for the permissions
 * the user denied. request walks the denied positions from a start index and asks the system only
 * for those it still allows the app to explain.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks, and the second request after a denial.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Compares directly with PERMISSION_GRANTED, so any other state counts as not granted.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks again for the denied permissions, from position {@code from} of {@code deniedPositions}
     * (indices into {@code requested}). Only those the system still lets the app explain are asked
     * for: once the user has refused for good (the second denial, or "don't ask again") the system
     * says no rationale and nothing is asked, so requests and answers cannot loop forever.
     */
    public static void request(Activity activity, Object callback, String[] requested,
                               List<Integer> deniedPositions, int from) {
        List<String> again = new ArrayList<>();
        // For example, requested {A, B, C} with deniedPositions [0, 2] and from 1 looks only at C.
        for (int i = from; i < deniedPositions.size(); i++) {
            String permission = requested[deniedPositions.get(i)];
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                again.add(permission);
            }
        }
        if (!again.isEmpty()) {
            // All remaining permissions go into a single request with code 1, and the answer
            // arrives in the activity's onRequestPermissionsResult.
            activity.requestPermissions(again.toArray(new String[0]), 1);
        }
    }
}
