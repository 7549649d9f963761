/*
 * Downloads a batch of native ads over HTTP and turns the reply into a JSONArray of ad objects.
 * The reply is read as JSON or as a NAST XML document, depending on the request's format
 * parameter. A caller builds the loader with its listener and bookkeeping values, then calls load,
 * which queues run. run fetches, picks a parser and posts the result to a Handler made in the
 * constructor, which passes requestCode, position and count back unchanged so replies can be
 * matched to requests. Either parser returns null on failure, and that ends in a no-ads callback.
 */
package com.appodeal.ads.networks.nativeads;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.Native;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.utils.ThreadPool;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nexage.sourcekit.util.XmlTools;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches native ads from requestUrl on ThreadPool.executor and reports to the listener on the
 * main thread. Each run posts one message: messageAdsLoaded with a non-empty JSONArray, or
 * messageNoAds in every other case.
 */
public class NativeAdLoader implements Runnable {
    private final ResultListener listener;
    private final int requestCode;
    /**
     * requestCode, position and count play no part in the request; they are only echoed back
     * through the listener callbacks.
     */
    private final int position;
    private final int count;
    /**
     * Besides being fetched, requestUrl decides the parser through its format query parameter.
     */
    private String requestUrl;
    private final Handler handler;
    /**
     * These must stay compile-time constants, because the handler's switch uses them as case
     * labels.
     */
    private final int messageNoAds = 0;
    private final int messageAdsLoaded = 1;

    public interface ResultListener {
        void onAdsReceived(JSONArray ads, int requestCode, int position, int count);

        void onNoAds(int requestCode, int position);
    }

    public NativeAdLoader(ResultListener resultListener, int requestCode, int position, String requestUrl, int count) {
        this.listener = resultListener;
        this.requestCode = requestCode;
        this.position = position;
        this.count = count;
        this.requestUrl = requestUrl;
        // Bound to the main looper, so handleMessage runs on the main thread even though run posts
        // from an executor thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // With a null listener every message is dropped without any callback.
                if (listener != null) {
                    // messageNoAds, and messageAdsLoaded with a null or empty array, both end in
                    // onNoAds.
                    // Any other what value returns without a callback.
                    switch (message.what) {
                        case messageNoAds:
                            break;
                        case messageAdsLoaded:
                            JSONArray ads = (JSONArray) message.obj;
                            if (ads != null && ads.length() != 0) {
                                listener.onAdsReceived(ads, NativeAdLoader.this.requestCode, NativeAdLoader.this.position, NativeAdLoader.this.count);
                                return;
                            }
                            break;
                        default:
                            return;
                    }
                    listener.onNoAds(NativeAdLoader.this.requestCode, NativeAdLoader.this.position);
                }
            }
        };
    }

    /**
     * Expects a root object with status, native_ads, native_settings and settings; any status
     * other than 200 gives null.
     */
    private JSONArray parseJson(String response) {
        try {
            JSONObject root = new JSONObject(response);
            int status = root.getInt("status");
            if (status != 200) {
                return null;
            }
            JSONArray ads = root.getJSONArray("native_ads");
            JSONObject nativeSettings = root.getJSONObject("native_settings");
            JSONObject settings = root.getJSONObject("settings");
            // Both templates are filled in per ad. With click_url "…c={CLCODE}&e={EVENT_ID}",
            // clcode "a1" and event_id "7", the ad gets "…c=a1&e=7", and replace substitutes every
            // occurrence.
            String clickUrlTemplate = nativeSettings.getString("click_url");
            String impressionUrlTemplate = nativeSettings.getString("simp_url");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                String clcode = ad.getString("clcode");
                String eventId = ad.getString("event_id");
                String clickUrl = clickUrlTemplate.replace("{CLCODE}", clcode).replace("{EVENT_ID}", eventId);
                String impressionUrl = impressionUrlTemplate.replace("{CLCODE}", clcode).replace("{EVENT_ID}", eventId);
                ad.put("click_url", clickUrl);
                ad.put("simp_url", impressionUrl);
                // The same settings object is attached to every ad, so all ads in the batch share
                // one instance.
                ad.put("settings", settings);
            }
            return ads;
        } catch (JSONException e) {
            Appodeal.log(e);
            return null;
        }
    }

    /**
     * Maps each /NAST/Ad element to a JSONObject. Where they overlap it uses the same keys as the
     * JSON path (click_url, simp_url), and it adds image, text, video and tracker fields.
     */
    private JSONArray parseXml(String response) {
        String value;
        try {
            JSONArray ads = new JSONArray();
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                // Refuse DTDs so the response cannot pull in external entities
                builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // The parser does not know this feature and keeps its defaults
            }
            DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();
            InputSource inputSource = new InputSource();
            inputSource.setCharacterStream(new StringReader(response));
            Document document = documentBuilder.parse(inputSource);
            // Only Ad elements directly under a root NAST element are read; a document with none
            // yields an empty array, which run treats as no ads.
            NodeList adNodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate("/NAST/Ad", document, XPathConstants.NODESET);
            if (adNodes != null && adNodes.getLength() > 0) {
                for (int i = 0; i < adNodes.getLength(); i++) {
                    JSONObject ad = new JSONObject();
                    NodeList childNodes = adNodes.item(i).getChildNodes();
                    if (childNodes != null && childNodes.getLength() > 0) {
                        for (int j = 0; j < childNodes.getLength(); j++) {
                            Node section = childNodes.item(j);
                            // value is reused: it first holds the section's element name, then
                            // each child's type attribute.
                            value = section.getNodeName();
                            NodeList sectionNodes;
                            NamedNodeMap attributes;
                            String content;
                            // Section and type names match case-insensitively; elements with other
                            // names, and text nodes, which have no attributes, are skipped.
                            if (value.equalsIgnoreCase("Assets")) {
                                sectionNodes = section.getChildNodes();
                                if (sectionNodes != null && sectionNodes.getLength() > 0) {
                                    for (int k = 0; k < sectionNodes.getLength(); k++) {
                                        Node asset = sectionNodes.item(k);
                                        if (asset.getNodeName().equalsIgnoreCase("Image")) {
                                            attributes = asset.getAttributes();
                                            // Children without a type attribute contribute
                                            // nothing.
                                            if (!(attributes == null || attributes.getNamedItem("type") == null)) {
                                                value = attributes.getNamedItem("type").getNodeValue();
                                                content = XmlTools.getElementValue(asset);
                                                if (value.equalsIgnoreCase("main")) {
                                                    ad.put("image_url", content);
                                                } else if (value.equalsIgnoreCase("icon")) {
                                                    ad.put("icon_url", content);
                                                }
                                            }
                                        } else if (asset.getNodeName().equalsIgnoreCase("Text")) {
                                            attributes = asset.getAttributes();
                                            if (!(attributes == null || attributes.getNamedItem("type") == null)) {
                                                value = attributes.getNamedItem("type").getNodeValue();
                                                content = XmlTools.getElementValue(asset);
                                                if (value.equalsIgnoreCase("headline")) {
                                                    ad.put("title", content);
                                                } else if (value.equalsIgnoreCase("main")) {
                                                    ad.put("description", content);
                                                } else if (value.equalsIgnoreCase("cta")) {
                                                    ad.put("cta", content);
                                                } else if (value.equalsIgnoreCase("rating")) {
                                                    // A rating that is not a number makes Float.valueOf
                                                    // throw, and the outer catch then drops the whole
                                                    // response.
                                                    ad.put("rating", Float.valueOf(content));
                                                }
                                            }
                                        } else if (asset.getNodeName().equalsIgnoreCase("Video")) {
                                            attributes = asset.getAttributes();
                                            if (!(attributes == null || attributes.getNamedItem("type") == null)) {
                                                value = attributes.getNamedItem("type").getNodeValue();
                                                content = XmlTools.getElementValue(asset);
                                                if (value.equalsIgnoreCase("main")) {
                                                    ad.put("video_url", content);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (value.equalsIgnoreCase("Actions")) {
                                sectionNodes = section.getChildNodes();
                                if (sectionNodes != null && sectionNodes.getLength() > 0) {
                                    // Any child carrying type="click" counts here, whatever its
                                    // element name.
                                    for (int k = 0; k < sectionNodes.getLength(); k++) {
                                        Node action = sectionNodes.item(k);
                                        attributes = action.getAttributes();
                                        if (!(attributes == null || attributes.getNamedItem("type") == null)) {
                                            value = attributes.getNamedItem("type").getNodeValue();
                                            content = XmlTools.getElementValue(action);
                                            if (value.equalsIgnoreCase("click")) {
                                                ad.put("click_url", content);
                                            }
                                        }
                                    }
                                }
                            } else if (value.equalsIgnoreCase("Trackers")) {
                                sectionNodes = section.getChildNodes();
                                if (sectionNodes != null && sectionNodes.getLength() > 0) {
                                    for (int k = 0; k < sectionNodes.getLength(); k++) {
                                        Node tracker = sectionNodes.item(k);
                                        attributes = tracker.getAttributes();
                                        if (!(attributes == null || attributes.getNamedItem("type") == null)) {
                                            value = attributes.getNamedItem("type").getNodeValue();
                                            content = XmlTools.getElementValue(tracker);
                                            if (value.equalsIgnoreCase("impression")) {
                                                // If several trackers share a type, put keeps the
                                                // last one's value.
                                                ad.put("simp_url", content);
                                            } else if (value.equalsIgnoreCase("click")) {
                                                ad.put("sclick_url", content);
                                            } else if (value.equalsIgnoreCase("completion")) {
                                                ad.put("completion_url", content);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every Ad element is appended even if none of its children matched, so an ad
                    // can be an empty object.
                    ads.put(ad);
                }
            }
            return ads;
        } catch (Exception e) {
            // Parse, XPath, JSON and number errors all end here, so the caller sees only null and
            // cannot tell them apart.
            Appodeal.log(e);
            return null;
        }
    }

    public void load() {
        // Each call queues another full request; nothing stops the same loader from running more
        // than once.
        ThreadPool.executor.execute(this);
    }

    @Override
    public void run() {
        // A null URL still produces a no-ads message, so the listener gets a reply instead of
        // silence.
        if (this.requestUrl == null) {
            this.handler.sendEmptyMessage(messageNoAds);
            return;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            URL url;
            // For any ad type other than NoVideo the URL gets accept=video appended; for example
            // "ads?format=json" becomes "ads?format=json&accept=video".
            if (Native.adType == Native.NativeAdType.NoVideo) {
                url = new URL(this.requestUrl);
            } else {
                Uri.Builder buildUpon = Uri.parse(this.requestUrl).buildUpon();
                buildUpon.appendQueryParameter("accept", "video");
                url = new URL(buildUpon.build().toString());
            }
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each wait up to 20 seconds, so a stalled server delays the no-ads
            // reply by up to that long per phase.
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            String response = ReflectionUtils.streamToString(httpURLConnection.getInputStream());
            // A body that is a single space also counts as empty.
            if (response == null || response.isEmpty() || response.equals(" ")) {
                this.handler.sendEmptyMessage(messageNoAds);
            } else {
                JSONArray ads;
                // The format check reads the original requestUrl, so the added accept parameter
                // does not affect it. Anything but format=json, including a missing format
                // parameter, goes to the XML parser.
                if ("json".equals(new UrlQuerySanitizer(this.requestUrl).getValue("format"))) {
                    ads = parseJson(response);
                } else {
                    ads = parseXml(response);
                }
                if (ads == null || ads.length() == 0) {
                    this.handler.sendEmptyMessage(messageNoAds);
                } else {
                    // The array travels in message.obj and is cast back in handleMessage.
                    this.handler.sendMessage(this.handler.obtainMessage(messageAdsLoaded, ads));
                }
            }
        } catch (Exception e) {
            // Malformed URLs and connection or read failures are logged and turned into a no-ads
            // message.
            Appodeal.log(e);
            this.handler.sendEmptyMessage(messageNoAds);
        } finally {
            // Disconnect runs on every path, including after exceptions, so the connection is
            // released each time.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
