// Robolectric shadow: Android's numeric-address check (InetAddresses.isNumericAddress) holds only for IP literals, as on a
// device; Robolectric's own resolves host names, so SDKs that tell an IP endpoint from a domain (OSS) take "localhost" for an IP.
package com.norlabex.rabbit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
