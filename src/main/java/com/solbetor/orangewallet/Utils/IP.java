/*
 * Walks every network interface and each of its addresses, and returns the first non-loopback
 * address of the requested family.
 */
package com.solbetor.orangewallet.Utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own address, sent with the cart calls.
 */
public class IP {

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked; "" when it has none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (useIPv4 == isIPv4) {
                            // For IPv6 the zone suffix after "%" is dropped and the rest is
                            // upper-cased, so "fe80::1%wlan0" becomes "FE80::1".
                            return isIPv4 ? sAddr : sAddr.split("%")[0].toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
