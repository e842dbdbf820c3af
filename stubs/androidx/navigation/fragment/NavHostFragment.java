package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Navigation's NavHostFragment: reads the graph named by app:navGraph, holds its
 * NavController in its view's tag and shows the start destination inside itself.
 */
public class NavHostFragment extends Fragment {
    public int graph;
    public int startDestination;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // This is 0 when app:navGraph is absent, and getXml(0) then throws, where Navigation's
        // host simply has no graph.
        graph = attribute(attrs, "navGraph");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<Integer, String> destinations = new HashMap<>();
        XmlResourceParser parser = getResources().getXml(graph);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only fragment tags become destinations, and each navigation tag, nested ones
                // too, overwrites the start; Navigation also reads actions, arguments and other
                // destination types.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("navigation")) {
                    startDestination = attribute(parser, "startDestination");
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("fragment")) {
                    destinations.put(attribute(parser, "id"), parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        } finally {
            parser.close();
        }
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setTag(new NavController(this, destinations));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((NavController) view.getTag()).navigate(startDestination);
    }

    public static int attribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals(name)) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}
