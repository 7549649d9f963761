// Stand-in for the myTarget SDK's CustomParams: plain placeholder, no ad network.
package com.my.target.common;

public class CustomParams {
    public void setAge(int age) {
    }

    public void setGender(int gender) {
    }
}
