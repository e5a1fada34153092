package com.velsanex.pinit.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which vendor system (ROM) the phone runs, from the system properties the vendors set.
 * Screens use it to open MIUI's own permission editor instead of the standard settings page.
 */
public class BrandUtils {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";

    private BrandUtils() {
    }

    public static class SystemInfo {
        private final String os;

        SystemInfo(String os) {
            this.os = os;
        }

        /** One of SYS_MIUI, SYS_EMUI, SYS_FLYME, SYS_OTHER. */
        public String getOs() {
            return os;
        }
    }

    public static SystemInfo getSystemInfo() {
        if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))) {
            return new SystemInfo(SYS_MIUI);
        }
        if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION))) {
            return new SystemInfo(SYS_EMUI);
        }
        String display = getSystemProperty(KEY_DISPLAY_ID);
        if (TextUtils.isEmpty(display)) {
            display = Build.DISPLAY;
        }
        if (display != null && display.toLowerCase(Locale.US).contains("flyme")) {
            return new SystemInfo(SYS_FLYME);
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
