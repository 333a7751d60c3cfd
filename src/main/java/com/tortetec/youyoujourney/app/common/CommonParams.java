/*
 * Builds the shared query map that the API interfaces take as commonParams. It holds fixed
 * platform, key and encoding values, a machine id, a device code, and an MD5 AuthCode over them.
 * The machine id and device code are computed once when the class is first loaded;
 * buildCommonParams then makes a fresh map from those static values on each call.
 */
package com.tortetec.youyoujourney.app.common;

import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DeviceInfo;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Common API parameters
 */

public class CommonParams {
    /**
     * Points at the map most recently returned by buildCommonParams.
     */
    private static HashMap<String, String> commonParams = new HashMap<>();
    /**
     * Defaults to "0" when no machineid preference is stored. It is read only at class load, so a
     * later change to the preference is not seen unless this public field is reassigned.
     */
    public static String machineId = SharedPrefs.getStringPref("machineid", "0");
    /**
     * MD5 of the device id, CPU info, MAC address and local IP joined with no separator. It is
     * computed once at class load and sent as Mcode.
     */
    public static String deviceKey =
            CommonUtils.md5(
                    DeviceInfo.getDeviceId2()
                    + DeviceInfo.getCpuInfo()
                    + DeviceInfo.getMacAddress2()
                    + DeviceInfo.getLocalIpAddress()
            );


    public static Map<String, String> buildCommonParams() {
        String AuthKey = "YOUR_AUTH_KEY";
        String Platformtype = "Android";
        String enctype = "post";
        String MachineID = machineId;
        String Mcode = deviceKey;
        // A new map on each call means a map returned earlier is not changed by later builds,
        // although it stays the same object as the static field until the next call.
        commonParams = new HashMap<>();
        commonParams.put("Platformtype", Platformtype);
        commonParams.put("AuthKey", AuthKey);
        commonParams.put("enctype", enctype);

        commonParams.put("MachineID", MachineID);
        commonParams.put("Mcode", Mcode);
        // The signed string carries the machine id in its Mcode part
        String strTemp = "MachineID=" + MachineID + "&AuthKey=" + AuthKey + "&Mcode=" + machineId;
        // With the default machine id "0", the hashed text begins "MachineID=0&" and ends
        // "&Mcode=0"; its MD5 becomes AuthCode.
        String AuthCode = CommonUtils.md5(String.valueOf(strTemp));
        commonParams.put("AuthCode", AuthCode);
        return commonParams;
    }

    /**
     * 同 buildCommonParams()
     */
    public static Map<String, String> getParams() {
        // Returns a freshly built map each time, not a cached one.
        return buildCommonParams();
    }
}
