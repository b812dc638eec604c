package com.chat.base.utils.permission;

import android.content.Context;

import com.chat.base.R;

import java.util.List;

/**
 * Permission description conversion tool class.
 */
public final class PermissionDescriptionConvert {

    /**
     * Permission list to description.
     *
     * @param permissions Permission list
     * @param defaultValue Default value
     * @return Formatted permission description
     */
    public static String getPermissionDescription(Context context, List<String> permissions,
                                                  String defaultValue) {
        // Each entry becomes "name" + colon + description + newline; the trailing newline is
        // trimmed, and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        // Iteration follows the name list, not the raw permissions, so duplicates or merged names
        // depend on that conversion.
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(context, permissions);

        for (String permissionName : permissionNames) {
            String permissionDescription = permissionsToDescription(context, permissionName, defaultValue);
            stringBuilder.append(permissionName)
                    .append(context.getString(R.string.common_permission_colon))
                    .append(permissionDescription)
                    .append("\n");
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Permission to description.
     *
     * @param permissionName Permission name
     * @param defaultValue Default value
     * @return Permission description
     */
    public static String permissionsToDescription(Context context, String permissionName,
                                                  String defaultValue) {
        // Returns the default value for every permission
        return defaultValue;
    }
}
