// Stand-in for XmlToJson (smart-fun) fr.arnaudguyon.xmltojson.XmlToJson: converts XML to JSON with XmlPullParser and
// org.json. Elements become objects keyed by tag; text-only elements become strings; attributes become keys;
// repeated tags become arrays; mixed text is kept under "content". E.g. <xml><a>1</a></xml> -> {"xml":{"a":"1"}}.
package fr.arnaudguyon.xmltojson;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlToJson {
    public static class Builder {
        private final String xml;

        public Builder(String xmlSource) {
            this.xml = xmlSource;
        }

        public XmlToJson build() {
            return new XmlToJson(xml);
        }
    }

    private final JSONObject json;

    XmlToJson(String xml) {
        this.json = convert(xml);
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json == null ? null : json.toString();
    }

    public String toFormattedString() {
        try {
            return json == null ? null : json.toString(3);
        } catch (JSONException e) {
            return toString();
        }
    }

    private static JSONObject convert(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            JSONObject root = new JSONObject();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    put(root, name, readElement(parser));
                }
                event = parser.next();
            }
            return root;
        } catch (XmlPullParserException | IOException | JSONException e) {
            return null;
        }
    }

    /** Reads the element the parser is on (START_TAG) up to its END_TAG. */
    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            obj.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = parser.getName();
                put(obj, name, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            event = parser.next();
        }
        String content = text.toString().trim();
        if (!hasChildren && obj.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            obj.put("content", content);
        }
        return obj;
    }

    private static void put(JSONObject parent, String name, Object value) throws JSONException {
        if (!parent.has(name)) {
            parent.put(name, value);
            return;
        }
        Object existing = parent.get(name);
        JSONArray array;
        if (existing instanceof JSONArray) {
            array = (JSONArray) existing;
        } else {
            array = new JSONArray();
            array.put(existing);
            parent.put(name, array);
        }
        array.put(value);
    }
}
