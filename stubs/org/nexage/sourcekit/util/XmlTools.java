// Stand-in for Nexage SourceKit's util.XmlTools: the text of an XML element.
package org.nexage.sourcekit.util;

import org.w3c.dom.Node;

public class XmlTools {
    public static String getElementValue(Node node) {
        return node == null ? null : node.getTextContent().trim();
    }
}
