/*
 * Reports network state from Android services to the script layer through AppActivity.Emit events.
 * One lazily created instance holds the activity, a WifiInfo and a TelephonyManager set by Init.
 * Init must therefore run before IsWifi, RefreshPhoneState or WifiRssi, which use these fields.
 * Each static method posts its work to the UI thread and emits a string value. The phone-state
 * listener registered in Init also emits GsmSignalStrength whenever the signal changes.
 */
package org.cocos2dx.javascript.handle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import org.cocos2dx.javascript.AppActivity;

public class NetSignalStrength {

    public static NetSignalStrength mInstance = null;
    /**
     * Creates the instance on the first call; its fields stay null until Init is given the
     * activity.
     */
    public static NetSignalStrength Instance(){
        if( NetSignalStrength.mInstance == null ){
            NetSignalStrength.mInstance = new NetSignalStrength();
        }
        return NetSignalStrength.mInstance;
    }

    /**
     * Answers with an IsWifi event whose value is "true" or "false".
     */
    public static void IsWifi(){
        NetSignalStrength.Instance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.Emit( "IsWifi", String.valueOf( NetSignalStrength.Instance().isWifi( NetSignalStrength.Instance().app ) ) );
            }
        });
    }

    public static void RefreshPhoneState(){
        NetSignalStrength.Instance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // TelephonyManager.getSignalStrength() exists only from API 28 on, and gives null
                // when there is no service
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && NetSignalStrength.Instance().mTm.getSignalStrength() != null )
                {
                    // Sends the GSM reading as the system reports it, without the dBm conversion
                    // that the listener applies.
                    AppActivity.Emit( "GsmSignalStrength", String.valueOf(NetSignalStrength.Instance().mTm.getSignalStrength().getGsmSignalStrength()) );
                }
            }
        });
    }

    public static void WifiRssi(){
        NetSignalStrength.Instance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the RSSI, in dBm, from the WifiInfo obtained in Init.
                AppActivity.Emit( "WifiRssi", String.valueOf( NetSignalStrength.Instance().mWifiInfo.getRssi() ) );
            }
        });
    }

    // =============================================================================================
    // 类对象
    // -------------------------------
    private AppActivity app = null;
    private WifiInfo mWifiInfo = null;
    private TelephonyManager mTm = null;
    private PhoneStateListener listener = new PhoneStateListener() {

        private int gsmSignalStrength = 0;
        private int dbm = 0;
        // For example, a reading of 20 gives 20 * 2 - 113 = -73 dBm, which is stored in dbm, while
        // the raw reading is stored in gsmSignalStrength.
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {

            // ASU value converted to dBm; 99 means unknown (no GSM reading), which has no dBm value
            if( signalStrength.getGsmSignalStrength() != 99 )
                AppActivity.Emit( "GsmSignalStrength", String.valueOf( (dbm = ( gsmSignalStrength = signalStrength.getGsmSignalStrength() ) * 2 - 113) ) );

            super.onSignalStrengthsChanged(signalStrength);
        }
    };

    // =============================================================================================
    // 类方法
    // -------------------------------
    public void Init( AppActivity app ){
        this.app = app;

        WifiManager wm = (WifiManager)this.app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The WifiInfo is fetched once here and reused by every WifiRssi call.
        mWifiInfo = wm.getConnectionInfo();

        mTm = (TelephonyManager) this.app.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Registers the listener with the application context's TelephonyManager; of the requested
        // events, only signal-strength changes are handled.
        mTm.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
    }

    private boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or an active network of any other type, counts as not Wi-Fi.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
