// Stand-in for the AdColony SDK's AdColonyUserMetadata: plain placeholder, no ad network.
package com.adcolony.sdk;

import android.location.Location;

/**
 * Setters keep nothing here, unlike AdColony's, which store the metadata.
 */
public class AdColonyUserMetadata {
    public AdColonyUserMetadata setUserAge(int age) {
        return this;
    }

    public AdColonyUserMetadata setUserGender(String gender) {
        return this;
    }

    public AdColonyUserMetadata setUserMaritalStatus(String status) {
        return this;
    }

    public AdColonyUserMetadata addUserInterest(String interest) {
        return this;
    }

    public AdColonyUserMetadata setUserZipCode(String zipCode) {
        return this;
    }

    public AdColonyUserMetadata setUserLocation(Location location) {
        return this;
    }
}
