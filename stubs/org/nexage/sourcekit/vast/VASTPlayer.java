// Stand-in for Nexage SourceKit's vast.VASTPlayer (the fork's form): a plain placeholder, no video is
// fetched or played. loadVideoWithData accepts any VAST document (root element VAST) and keeps its
// ClickThrough url; play shows VASTActivity with a grey "Ad" in place of the video.
package org.nexage.sourcekit.vast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.nexage.sourcekit.util.Video;
import org.nexage.sourcekit.util.XmlTools;
import org.nexage.sourcekit.vast.activity.VASTActivity;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class VASTPlayer {
    /** VAST's error code for a document that does not parse as VAST. */
    private static final int ERROR_XML_PARSE = 100;

    private boolean ready;
    private String clickThrough;

    public VASTPlayer(Context context) {
    }

    /** Nothing to cache: the placeholder has no media file. */
    public void setPrecache(boolean precache) {
    }

    /** The placeholder can be closed at once. */
    public void setCloseTime(int seconds) {
    }

    public void loadVideoWithData(String xml, final VASTPlayerListener listener) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
            ready = "VAST".equals(document.getDocumentElement().getNodeName());
            clickThrough = XmlTools.getElementValue(document.getElementsByTagName("ClickThrough").item(0));
        } catch (Exception e) {
            ready = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.vastReady();
                } else {
                    listener.vastError(ERROR_XML_PARSE);
                }
            }
        });
    }

    public boolean checkFile() {
        return ready;
    }

    public void play(Activity activity, Video.Type type, boolean autoClose, VASTPlayerListener listener) {
        VASTActivity.listener = listener;
        VASTActivity.clickThrough = clickThrough;
        VASTActivity.autoClose = autoClose;
        activity.startActivity(new Intent(activity, VASTActivity.class));
    }

    public interface VASTPlayerListener {
        void vastReady();

        void vastError(int error);

        void vastShown();

        void vastComplete();

        void vastDismiss(boolean finished);

        void vastClick(String url, Activity activity);
    }
}
