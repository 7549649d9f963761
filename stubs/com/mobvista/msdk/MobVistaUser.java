// Stand-in for the Mobvista SDK's MobVistaUser: plain placeholder, no ad network.
package com.mobvista.msdk;

public class MobVistaUser {
    public void setGender(int gender) {
    }

    public void setAge(int age) {
    }

    public void setLat(double lat) {
    }

    public void setLng(double lng) {
    }
}
