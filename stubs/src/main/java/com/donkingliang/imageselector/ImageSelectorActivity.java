// Stand-in for ImageSelector's picker screen (not served by any registry): lists the images on the
// device (MediaStore) as rows with a check box; 确定 returns the checked paths under "select_result"
// with RESULT_OK, or, with none checked, RESULT_CANCELED and no data, as backing out does.
package com.donkingliang.imageselector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class ImageSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_MAX = "max_select_count";
    public static final String EXTRA_SELECTED = "selected";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button confirmButton;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        // Earlier picks that are not on the device (e.g. uploaded photos) stay listed and checked.
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (!path.isEmpty() && !paths.contains(path)) {
                    paths.add(0, path);
                }
            }
        }

        listView = new ListView(this);
        listView.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        // Each row shows the image's file path as text. The ImageSelector library shows a grid of
        // thumbnails instead.
        listView.setAdapter(new ArrayAdapter<>(this, max == 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; selected != null && i < paths.size(); i++) {
            listView.setItemChecked(i, selected.contains(paths.get(i)));
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (max > 1 && listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
            showCount();
        });
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(v -> confirm());
        showCount();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirmButton);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void showCount() {
        confirmButton.setText("确定(" + listView.getCheckedItemCount() + "/" + max + ")");
    }

    private void confirm() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(paths.get(i));
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
        }
        finish();
    }
}
