/*
 * Static helpers that join strings and other values with Java string concatenation or a
 * StringBuilder; each method stands alone and keeps no state.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/** Small string building helpers. */
public class StringHelper {
    public static StringBuilder newBuilder(String initial) {
        // Appending rather than passing initial to the constructor means a null initial becomes
        // the text "null" instead of an exception.
        return new StringBuilder().append(initial);
    }

    public static float lerp(float start, float middle, float ratio, float end) {
        // Computes (start - middle) * ratio + end; for example start 10, middle 4, ratio 0.5 and
        // end 1 give 6 * 0.5 + 1 = 4.
        return ((start - middle) * ratio) + end;
    }

    public static String concatIndexed(String value, int index) {
        // The int is appended as decimal text, so ("whats ", 3) gives "whats 3"; the status
        // fragments use this for item labels.
        return value + index;
    }

    public static String concatUri(String value, Uri uri) {
        return value + uri;
    }

    public static String concatWithFragment(String left, Fragment fragment, String right) {
        return left + fragment + right;
    }

    public static String concatPair(String left, String right) {
        return left + right;
    }

    public static String concatTriple(String left, String middle, String right) {
        return left + middle + right;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static String appendAdapterText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }
}
