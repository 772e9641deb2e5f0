/*
 * Without a "license" extra, it lists the name part of each metadata line, and a tap starts this
 * activity again with that row's index. With the extra, it decodes that line's offset:length slice
 * of the license bytes as UTF-8 and shows it in a scrolling view.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OssLicensesMenuActivity of play-services-oss-licenses, which no registry here serves.
 * As the library does, it lists the libraries named in res/raw/third_party_license_metadata (one
 * "offset:length name" line each) and, for a tapped row, shows that range of the bytes of
 * res/raw/third_party_licenses.
 */
public class OssLicensesMenuActivity extends Activity {

    private static final String EXTRA_LICENSE = "license";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] entries = new String(read("third_party_license_metadata"), StandardCharsets.UTF_8).trim().split("\n");
        int index = getIntent().getIntExtra(EXTRA_LICENSE, -1);
        if (index < 0) {
            List<String> names = new ArrayList<>();
            for (String entry : entries) {
                names.add(entry.substring(entry.indexOf(' ') + 1));
            }
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) ->
                    startActivity(new Intent(this, OssLicensesMenuActivity.class).putExtra(EXTRA_LICENSE, position)));
            setContentView(list);
        } else {
            String entry = entries[index];
            String[] range = entry.substring(0, entry.indexOf(' ')).split(":");
            TextView text = new TextView(this);
            text.setText(new String(read("third_party_licenses"), Integer.parseInt(range[0]), Integer.parseInt(range[1]), StandardCharsets.UTF_8));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(text);
            setContentView(scroll);
            setTitle(entry.substring(entry.indexOf(' ') + 1));
        }
    }

    private byte[] read(String rawName) {
        try (InputStream in = getResources().openRawResource(getResources().getIdentifier(rawName, "raw", getPackageName()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

}
