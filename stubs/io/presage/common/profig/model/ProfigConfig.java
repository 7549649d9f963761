// Stand-in for the Ogury (presage) SDK's ProfigConfig: plain placeholder holding one endpoint.
package io.presage.common.profig.model;

public class ProfigConfig {

    private final String endpoint;

    public ProfigConfig(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
