// Stand-in for Nexage SourceKit's vast.model.VASTModel: plain placeholder, no ad server.
package org.nexage.sourcekit.vast.model;

public class VASTModel {
}
