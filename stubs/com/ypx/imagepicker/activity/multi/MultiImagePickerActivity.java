// Stand-in for YImagePicker's picker (not served): lists the MediaStore images of the configured MIME types;
// single mode returns the tapped one, multi mode the checked ones (up to maxCount) on "完成".
package com.ypx.imagepicker.activity.multi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.PickerActivityCallBack;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.List;

public class MultiImagePickerActivity extends Activity {
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiSelectConfig config = (MultiSelectConfig) getIntent().getSerializableExtra("MultiSelectConfig");
        IPickerPresenter presenter = (IPickerPresenter) getIntent().getSerializableExtra("IPickerPresenter");
        List<String> mimes = new ArrayList<>();
        StringBuilder marks = new StringBuilder();
        for (MimeType m : config.getMimeTypes()) {
            mimes.add(m.mime);
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        // Only the Images table is queried, so video types in the config match nothing, unlike
        // YImagePicker, which can list videos when asked.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + " IN (" + marks + ")", mimes.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c != null) {
            while (c.moveToNext()) paths.add(c.getString(0));
            c.close();
        }
        boolean single = config.getSelectMode() == 0;
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice, paths));
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (single) done(paths.subList(position, position + 1));
            else if (list.getCheckedItemCount() > config.getMaxCount()) {
                list.setItemChecked(position, false);
                presenter.tip(this, "最多只能选择" + config.getMaxCount() + "张图片");
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        if (!single) {
            Button ok = new Button(this);
            ok.setText("完成");
            ok.setOnClickListener(v -> {
                List<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) if (checked.get(i)) chosen.add(paths.get(i));
                done(chosen);
            });
            root.addView(ok, -1, -2);
        }
        setContentView(root);
    }

    private void done(List<String> chosen) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : chosen) items.add(new ImageItem(p, null));
        setResult(RESULT_OK, new Intent().putExtra(PickerActivityCallBack.RESULT, items));
        finish();
    }
}
