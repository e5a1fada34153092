/*
 * Answers two process questions. One checks whether the upload service class is among the running
 * services reported by ActivityManager. The other reads a process name from the /proc filesystem
 * by pid.
 */
package com.velsanex.pinit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ServiceUtils {
	public static boolean isServiceRunning(Context mContext) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		// With no running services reported there is nothing to match, so the method answers false
		// at once.
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			// Matching is by fully qualified class name against this fixed string, so renaming or
			// moving the service class stops it from being found.
			if ("com.velsanex.pinit.service.UploadService".equals(serviceList.get(i).service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	public static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// The cmdline file pads the name with NUL bytes, which trim removes, because
			// String.trim strips every leading and trailing character at or below U+0020.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}
}
