/*
 * The content is a vertical LinearLayout with the three-column grid as child 0 and 完成 as child 1,
 * the layout ApplyFragmentTest walks. The title tracks 已选 n/max. Tapping a ticked cell unticks it,
 * and a tick beyond the limit only shows a toast.
 */
package com.maplejaw.library;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for the maplejaw ImagePicker's PhotoPickActivity: a grid of the pictures MediaStore
 * lists on the device's storage, newest first. The user ticks up to the int extra
 * "max_pick_count" (default 1; with 1 a tap picks at once) and the "完成" button returns their
 * paths in the ArrayList<String> extra "select_photo_list" with RESULT_OK. Nothing ticked, or
 * back, cancels.
 */
public class PhotoPickActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxPickCount;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxPickCount = getIntent().getIntExtra("max_pick_count", 1);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new PhotoAdapter(getResources().getDisplayMetrics().widthPixels / 3);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(done);
        setContentView(content);
        setTitle("已选 0/" + maxPickCount);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (!selected.remove(path)) {
            if (selected.size() >= maxPickCount) {
                Toast.makeText(this, "最多选择" + maxPickCount + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
            // With a limit of 1 the tap goes straight to onClick, which returns this single path
            // and finishes.
            if (maxPickCount == 1) {
                onClick(view);
                return;
            }
        }
        adapter.notifyDataSetChanged();
        setTitle("已选 " + selected.size() + "/" + maxPickCount);
    }

    @Override
    public void onClick(View v) {
        if (!selected.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_photo_list", selected));
        }
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {

        private final int size;

        PhotoAdapter(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PhotoPickActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(PhotoPickActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                CheckBox check = new CheckBox(PhotoPickActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = photos.get(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(path));
            ((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(path));
            return cell;
        }

        private Bitmap thumbnail(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // For example, a 3000×2000 picture with 360-pixel cells decodes at inSampleSize 3000 /
            // 360 = 8; the Math.max calls keep the divisor and the sample size at least 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / Math.max(size, 1));
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
