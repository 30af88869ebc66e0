/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.notification.model;

public class AdvertisementOption {
    private String adInstallPackage;

    public String getAdInstallPackage() { return adInstallPackage; }
    public void setAdInstallPackage(String adInstallPackage) { this.adInstallPackage = adInstallPackage; }
}
