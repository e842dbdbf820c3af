/*
 * Checks each StringHelper builder and concatenation helper against the string the plain Java or
 * Android calls produce. It runs under Robolectric so Uri, Fragment, the XML pull parser and
 * RecyclerView work off a device.
 */
package app.text;

import android.app.Activity;
import android.net.Uri;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void buildsStrings() throws Exception {
        assertEquals("File saved to: x", StringHelper.newBuilder("File saved to: ").append("x").toString());
        // The delta of 0 demands exactly 11.5 for these inputs, so any change in float rounding
        // fails.
        assertEquals(11.5f, StringHelper.lerp(4, 1, 0.5f, 10), 0);
        assertEquals("whats 3", StringHelper.concatIndexed("whats ", 3));
        assertEquals("at file:///a.jpg", StringHelper.concatUri("at ", Uri.parse("file:///a.jpg")));
        Fragment fragment = new Fragment();
        assertEquals("<" + fragment + ">", StringHelper.concatWithFragment("<", fragment, ">"));
        assertEquals("ab", StringHelper.concatPair("a", "b"));
        assertEquals("abc", StringHelper.concatTriple("a", "b", "c"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next() moves the parser onto the <a/> start tag, so the position description refers to a
        // real parsed position.
        parser.next();
        assertEquals("before " + parser.getPositionDescription() + "!", StringHelper.appendParserPosition(parser, new StringBuilder("before "), "!"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No adapter is set, which is why the text must end with adapter:null.
        RecyclerView recycler = new RecyclerView(activity, null);
        String text = StringHelper.appendAdapterText(recycler, new StringBuilder("list"));
        // The middle of the text is not pinned; only the leading "list " and the trailing adapter
        // and context parts are checked.
        assertTrue(text.startsWith("list "));
        assertTrue(text.endsWith(", adapter:null, context:" + activity));
    }
}
