// Stand-in for the Mobvista SDK's Frame: a group of campaigns shown with one template.
package com.mobvista.msdk.out;

import com.mobvista.msdk.base.entity.CampaignEx;

import java.util.List;

public class Frame {

    private List<CampaignEx> campaigns;

    private int template;

    public void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }

    public void setTemplate(int template) {
        this.template = template;
    }
}
