/*
 * Lists the topics from topics.json in the assets and opens ContenuamylActivity for the tapped
 * one. onCreate reads the whole file into the public topics array and fills a list with each
 * entry's title in array order. Because of that order, a list position is also the index of its
 * topic, and the click listener relies on this. It reads the same array again to pass the topic's
 * title, image and content as extras.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class StartamylActivity extends AppCompatActivity {
    public JSONArray topics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_start);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        List<String> titles = new ArrayList<>();
        try (InputStream in = getAssets().open("topics.json")) {
            // The "\A" delimiter makes next() return the whole stream as one token, so the full
            // file is parsed as a single JSON array.
            topics = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < topics.length(); i++) {
                // getString throws JSONException when an entry has no title, so one bad entry
                // stops the whole screen.
                titles.add(topics.getJSONObject(i).getString("title"));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed file ends onCreate with this exception; the screen never
            // shows a partial list.
            throw new IllegalStateException("topics.json can't be read", e);
        }
        ListView list = findViewById(R.id.topics);
        // titles is never changed after this line, so the list shows exactly one row per array
        // entry.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes topics directly; for example, tapping row 1 picks the
                // array's second entry.
                JSONObject topic = topics.optJSONObject(position);
                Intent i = new Intent(StartamylActivity.this, ContenuamylActivity.class);
                // The extra keys "Title", "imageUrl" and "Content" must match the ones
                // ContenuamylActivity reads; optString gives an empty string for a missing key.
                i.putExtra("Title", topic.optString("title"));
                i.putExtra("imageUrl", topic.optString("image"));
                i.putExtra("Content", topic.optString("content"));
                startActivity(i);
            }
        });
    }
}
