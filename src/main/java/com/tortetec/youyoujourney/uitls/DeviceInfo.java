/*
 * Reads device identifiers and hardware details: the telephony device ID, the Wi-Fi MAC address,
 * the first non-loopback IP address and the raw text of /proc/cpuinfo. Each method catches its own
 * failures, logs them through AppLog.logException and returns null rather than throwing. The first
 * two take their Context from AppUtils.getAppContext() and return null when it is null.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceInfo {




    /**
     * 获取设备IMEI，需要READ_PHONE_STATE权限
     */
    public static String getDeviceId2() {

        Context context = AppUtils.getAppContext();
        String deviceId = null;
        if (context != null) {
            try {
                //通过 TelephonyManager
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                //deviceId
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                // A missing permission raises a SecurityException, which is logged here and leaves
                // deviceId null.
                AppLog.logException(e);
            }
        }
        return deviceId;
    }


    /**
     * 获取设备MAC地址
     */
    public static String getMacAddress2() {
        Context context = AppUtils.getAppContext();
        String macAddress = null;
        if (context != null) {
            try {
                //wifi管理者
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);

                //获取wifi连接信息
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Any exception from the service lookup or the connection info is caught below and
                // leaves macAddress null.
                macAddress = wifiInfo.getMacAddress();


            } catch (Exception e) {
                AppLog.logException(e);
            }

        }

        return macAddress;

    }


    /**
     * 获取设备的IP地址
     */
    public static  String getLocalIpAddress() {
        try {
            //遍历网络接口
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // Walks every interface and each of its addresses in enumeration order and returns the
            // first address that is not loopback, whichever interface it belongs to and whether it
            // is IPv4 or IPv6.
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); //获取ip集合
                while (enumIpAddr.hasMoreElements()) { //判断是否存在地址
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) { //跳过回环地址

                        return inetAddress.getHostAddress();
                    }

                }
            }


        } catch (SocketException ex) {
            AppLog.logException(ex);
        }
        // Reached when no non-loopback address exists or when enumeration throws.
        return null;
    }


    public static String getCpuInfo(){
        String input_file = "/proc/cpuinfo";

        StringBuilder output = new StringBuilder();
        String cpuInfo = null;
        FileReader fr = null;
        try {
            fr = new FileReader(input_file);
            BufferedReader br = new BufferedReader(fr, 8192);
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, so the line breaks are lost; for example,
                // the lines "a" and "b" come back as "ab".
                output.append(line);
            }
            if (output != null) {
                cpuInfo = output.toString();
            }

        }catch (IOException exception){
            AppLog.logException(exception);
        } finally {
            // Only the FileReader is closed, because it is the object that holds the file handle.
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    AppLog.logException(e);
                }
            }
        }

        // Null when the file could not be opened or read.
        return cpuInfo;

    }




}
