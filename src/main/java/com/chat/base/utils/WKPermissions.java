/*
 * Checks a set of runtime permissions and reports the outcome through IPermissionResult. When
 * every permission is already held, onResult(true) comes at once. Otherwise a dialog built from
 * the permission names and the given reason offers cancel or OK, and OK leads into the system
 * request. clickResult reports which button was pressed, always before the onResult that follows
 * it.
 */
package com.chat.base.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.chat.base.utils.permission.PermissionDescriptionConvert;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions: what is granted already passes at once; otherwise each
 * permission's name and the reason are shown first, and the user may go on to the system request or cancel.
 */
public class WKPermissions {
    private static final WKPermissions INSTANCE = new WKPermissions();

    public static WKPermissions getInstance() {
        return INSTANCE;
    }

    public interface IPermissionResult {
        void onResult(boolean result);

        void clickResult(boolean isCancel);
    }

    public void checkPermissions(IPermissionResult result, ComponentActivity activity, String desc, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps checking every permission rather than stopping early; an empty
            // permission list counts as granted.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.onResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(PermissionDescriptionConvert.getPermissionDescription(activity, Arrays.asList(permissions), desc))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel reports the button first, then a denial.
                    result.clickResult(true);
                    result.onResult(false);
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    result.clickResult(false);
                    // The reference lets the callback reach the launcher it was registered with,
                    // so it can unregister itself once its single result arrives.
                    AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
                    // Registering directly on the registry with a fixed key works even after the
                    // activity has started, but it is not tied to any lifecycle and needs the
                    // manual unregister in the callback.
                    launcher.set(activity.getActivityResultRegistry().register("wk_permissions", new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                        launcher.get().unregister();
                        // Reported as granted only when the result map is non-empty and holds no
                        // denial.
                        result.onResult(!map.isEmpty() && !map.containsValue(false));
                    }));
                    launcher.get().launch(permissions);
                })
                .show();
    }
}
