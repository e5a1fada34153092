/*
 * Holds app-wide constants: string keys, display and status codes, default control ranges,
 * Bluetooth identifiers, a timeout, and the three-state DeviceStatus enum. Every field is a static
 * final primitive or String with a constant initializer, so Java inlines each value into the code
 * that uses it. Changing a value therefore needs every caller recompiled, not just this class.
 */
package com.velsanex.pinit.base;

public class ConstantValue {

    /** 状态栏高度*/
    public static final String STATUS_BAR_HEIGHT = "statusBarHeight";
    /** 屏幕宽度*/
    public static final String SCREEN_WIDTH = "screenWidth";
    /** 屏幕高度*/
    public static final String SCREEN_HEIGHT = "screenHeight";


    /**
     * Other code sees the string values, not the constant names. For example, REMEBER_PASSWORD
     * holds a value spelled differently from its name, so search by value when tracing it.
     */
    public static final String SP_NAME = "settings";
    public static final String REMEBER_PASSWORD = "rember_password";
    public static final String SESSIONID = "sessionID";
    public static final String HISTORY = "history";
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String PUSH_REMINDERS = "push_reminders";
    public static final String UPLOAD_USE_DATA = "upload_use_data";
    public static final String PIC_NUMBER = "pic_number";

    public static final String BRIGHTNESS = "brightness";
    public static final String COLORTEMP = "colortemp";
    public static final String LIGHTTYPE = "light_type";
    public static final String DELAYTIME = "delay_time";

    /**
     * Ordinals follow declaration order: DISCONNECTED is 0, CONNECTING 1, CONNECTED 2. Reordering
     * the constants changes ordinal() and any stored or switched-on ordinal.
     */
    public enum DeviceStatus {
        DISCONNECTED,//未连接
        CONNECTING, //连接中
        CONNECTED//已连接
    }

    public static final String REMOTE_CONTROL = "Foldio360";

    /**
     * 蓝牙通信GATTService
     */
    public static final String BLUETOOTH_GATTSERVICE_CONFIG = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * 读写数据配置
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * 超时
     */
    public static final int TIMEOUT = 10000;

    /**
     * NONE is -1 so it stays outside the 0 to 2 range of the real display modes.
     */
    public static final int DISPLAYTY_NONE = -1;
    public static final int DISPLAYTY_DATE = 0;
    public static final int DISPLAYTY_LARGE = 1;
    public static final int DISPLAYTY_SMALL = 2;


    /***默认上下限*/
    public static final int DEFULT_BRIGHTNESS_MIN = -50;
    /**
     * Both defaults sit at the midpoint of their range. Brightness: (-50 + 50) / 2 = 0. Colour
     * temperature: (3000 + 9000) / 2 = 6000.
     */
    public static final int DEFULT_BRIGHTNESS_MAX = 50;
    public static final int DEFULT_BRIGHTNESS = 0;
    public static final int DEFULT_COLORTEMPERATURE_MIN = 3000;
    public static final int DEFULT_COLORTEMPERATURE_MAX = 9000;
    public static final int DEFULT_COLORTEMPERATURE = 6000;

    /**状态*/
    public static final int STATUS_TACK_START = 0;
    /**
     * Values run 0 to 4 with no gaps, in declared step order.
     */
    public static final int STATUS_TACK_COMPLETED = 1;
    public static final int STATUS_EDIT_COMPLETED = 2;
    public static final int STATUS_UPLOADING = 3;
    public static final int STATUS_COMPLETED = 4;

    /**
     * These reuse 0 and 1 from the capture-status group above, so an int alone does not tell which
     * group it came from.
     */
    public static final int STATUS_DEVICE_CONNECTED = 0;//连接
    public static final int STATUS_DEVICE_DISCONNETED = 1;//未连接
    public static final int STATUS_NO_DEVICE = 2;//无设备
    public static final int STATUSWITHOUTDEVICE = 4;//无设备

    /**验证码类型*/
    public static final int SMSCODE_TYPE_REGIST = 0;
    public static final int SMSCODE_TYPE_BIND_MOBILE = 1;
    public static final int SMSCODE_TYPE_CHANGE_MOBILE = 1;
    public static final int SMSCODE_TYPE_RESET_PASSWORD = 2;

}
