/*
 * Turns permission strings into readable names taken from string resources, keeping the order in
 * which they first appear and dropping repeats.
 */
package com.chat.base.utils.permission;

import android.Manifest;
import android.content.Context;

import com.chat.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions by the names a person knows them by; each name comes once.
 */
public final class PermissionNameConvert {

    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            int name;
            switch (permission) {
                case Manifest.permission.RECORD_AUDIO:
                    name = R.string.common_permission_microphone;
                    break;
                case Manifest.permission.CAMERA:
                    name = R.string.common_permission_camera;
                    break;
                default:
                    // Every permission other than microphone and camera maps to the one shared
                    // "other" name.
                    name = R.string.common_permission_other;
            }
            String text = context.getString(name);
            // Repeats are checked on the resolved text, so two unlisted permissions yield a single
            // "other" entry.
            if (!names.contains(text)) names.add(text);
        }
        return names;
    }
}
