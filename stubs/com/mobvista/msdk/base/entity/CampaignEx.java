// Stand-in for the Mobvista SDK's CampaignEx: a Campaign with the adapter's own fields.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {

    private String subType;

    private int template;

    private Object nativead;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public Object getNativead() {
        return nativead;
    }

    public void setNativead(Object nativead) {
        this.nativead = nativead;
    }
}
