package com.velsanex.pinit.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells whether the phone runs MIUI, from the system property that it sets.
 * Screens use it to open MIUI's own permission editor instead of the standard settings page.
 */
public class BrandUtils {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_OTHER = "sys_other";

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    private BrandUtils() {
    }

    public static class SystemInfo {
        private final String os;

        SystemInfo(String os) {
            this.os = os;
        }

        /** SYS_MIUI or SYS_OTHER. */
        public String getOs() {
            return os;
        }
    }

    public static SystemInfo getSystemInfo() {
        if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))) {
            return new SystemInfo(SYS_MIUI);
        }
        return new SystemInfo(SYS_OTHER);
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties.get; "" when it is
     * unset or cannot be read.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
