/*
 * Stand-in for Matisse's com.zhihu.matisse.ui.MatisseActivity (com.zhihu.android:matisse, not
 * served here): lists the device's pictures (MediaStore, newest first); tapping one returns it as
 * "extra_result_selection_path" (paths) and "extra_result_selection" (uris), RESULT_OK.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<Uri> uris = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        // Unlike Matisse, which lets the user mark several pictures and confirm them with a
        // button, a single tap here returns just that picture and closes the screen.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> path = new ArrayList<>();
            path.add(paths.get(position));
            ArrayList<Uri> uri = new ArrayList<>();
            uri.add(uris.get(position));
            Intent result = new Intent();
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, path);
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uri);
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(list);
    }

    private void load() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // no access to the pictures: an empty list
        }
    }
}
