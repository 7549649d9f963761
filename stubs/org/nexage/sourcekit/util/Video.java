// Stand-in for Nexage SourceKit's util.Video (the fork's): the kind of full-screen ad.
package org.nexage.sourcekit.util;

public class Video {
    public enum Type {
        NON_REWARDED, REWARDED
    }
}
