/*
 * Tests the label and topic pickers, which make one chip view in their binding's container for
 * each item of the list they are given. Setting a new list replaces the chips rather than adding
 * to them, and duplicate entries each get a chip. The models are built with Gson from JSON, so
 * they arrive as they would from a server reply.
 */
package com.product.show.widget_view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.market.Label;
import app.market.Topic;

/** The label and topic chips of the pickers, as their lists are given and given again. */
@RunWith(RobolectricTestRunner.class)
public class PickViewTest {
    /**
     * The application context is enough to inflate the pickers without an activity.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void labelChipsFollowEachListGiven() {
        LabelPickView picker = new LabelPickView(context, null);
        Label phone = label("1", "手机");
        // The same label twice gives two chips, so equal items are not merged.
        picker.setLabelModels(new ArrayList<>(Arrays.asList(phone, phone)));
        assertEquals(2, chips(picker.binding.container));
        // The second call replaces the two chips with one instead of appending to them.
        picker.setLabelModels(new ArrayList<>(Arrays.asList(label("2", "相机"))));
        assertEquals(1, chips(picker.binding.container));
    }

    @Test
    public void topicChipsFollowEachListGivenAndNullTopicsHaveNoId() {
        TopicPickView picker = new TopicPickView(context, null);
        Topic trip = topic("1", "旅行");
        picker.setTopicModel(new ArrayList<>(Arrays.asList(trip, trip)));
        assertEquals(2, chips(picker.binding.container));
        // A null entry in the topic list gets no chip and no id; only topic 2 remains.
        picker.setTopicModel(new ArrayList<>(Arrays.asList(null, topic("2", "美食"))));
        assertEquals(1, chips(picker.binding.container));
        assertEquals(List.of("2"), picker.getTopicId());
    }

    /**
     * The binding's container is typed as Object here and is counted as a ViewGroup of chips.
     */
    private static int chips(Object container) {
        return ((ViewGroup) container).getChildCount();
    }

    private static Label label(String id, String name) {
        // The JSON uses the label_id and name keys the model reads; the values are joined in
        // unescaped, so only plain ids and names are used.
        return new Gson().fromJson("{\"label_id\":\"" + id + "\",\"name\":\"" + name + "\"}", Label.class);
    }

    private static Topic topic(String id, String name) {
        return new Gson().fromJson("{\"topic_id\":\"" + id + "\",\"name\":\"" + name + "\"}", Topic.class);
    }
}
