// Stand-in for the Appodeal SDK's UserSettings: plain placeholder, no ad server. Nothing is known
// about the user.
package com.appodeal.ads;

/**
 * Each getter returns null in this stub, unlike the SDK class, which returns what the app has set.
 */
public class UserSettings {
    public enum Gender {
        OTHER(0, 0), FEMALE(1, 2), MALE(2, 1);

        private final int value;
        private final int mailruValue;

        Gender(int value, int mailruValue) {
            this.value = value;
            this.mailruValue = mailruValue;
        }

        public int getValue() {
            return value;
        }

        public int getMailruValue() {
            return mailruValue;
        }
    }

    public enum Relation {
        DATING, ENGAGED, MARRIED, SEARCHING, SINGLE, OTHER
    }

    public Integer getAge() {
        return null;
    }

    public Gender getGender() {
        return null;
    }

    public Relation getRelation() {
        return null;
    }

    public String getInterests() {
        return null;
    }

    public String getZip() {
        return null;
    }

    public String getKeyword() {
        return null;
    }

    public Double getLatitude() {
        return null;
    }

    public Double getLongitude() {
        return null;
    }
}
