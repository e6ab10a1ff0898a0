/*
 * Requests storage-write and microphone permissions when the service starts, and loads the
 * agora-rtc-sdk-jni native library in init.
 */
package org.cocos2dx.javascript.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.a_2;

import java.util.ArrayList;
import java.util.List;

public class ServiceAgora extends SDKClass {
    @Override
    public void onStart() {
        super.onStart();
        String[] permissionForReadAndWrite = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Request code 1000 identifies this request in the activity's permission-result callback.
        ServiceAgora.checkAndRequestAppPermission((Activity)getContext(), permissionForReadAndWrite, 1000);
    }


    public static boolean checkAndRequestAppPermission(Activity activity, String[] permissions, int requestCode) {
        // Before API 23, permissions are granted at install time, so none are requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        List<String> needPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not reported as PERMISSION_GRANTED are kept, so a later call after
            // granting asks for nothing.
            if (a_2.a(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(permission);
            }
        }

        if (needPermissions.size() != 0) {
            String[] needPermissionArray = new String[needPermissions.size()];
            for (int i = 0; i < needPermissions.size(); i++) {
                needPermissionArray[i] = needPermissions.get(i);
            }

            activity.requestPermissions(needPermissionArray, requestCode);

            // False means a request is pending and its outcome arrives later; true, including for
            // an empty array, means every permission is already granted.
            return false;
        }
        return true;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        System.loadLibrary("agora-rtc-sdk-jni");
    }
 }
