// Stand-in for YImagePicker's crop screen (not served): shows the image; "完成" saves the centred crop at the
// configured ratio (scaled to the output size, round if circle) as a PNG and returns its path as the crop url.
package com.ypx.imagepicker.activity.singlecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.PickerActivityCallBack;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SingleCropActivity extends Activity {
    public static void intentCrop(Activity activity, IPickerPresenter presenter, CropConfig config, String path, OnImagePickCompleteListener listener) {
        Intent intent = new Intent(activity, SingleCropActivity.class)
                .putExtra("IPickerPresenter", presenter).putExtra("CropConfig", config).putExtra("path", path);
        PLauncher.init(activity).startActivityForResult(intent, PickerActivityCallBack.create(listener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        CropConfig config = (CropConfig) getIntent().getSerializableExtra("CropConfig");
        Bitmap src = BitmapFactory.decodeFile(path);
        ImageView image = new ImageView(this);
        image.setImageBitmap(src);
        Button ok = new Button(this);
        ok.setText("完成");
        ok.setOnClickListener(v -> crop(path, src, config, (IPickerPresenter) getIntent().getSerializableExtra("IPickerPresenter")));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(ok, -1, -2);
        setContentView(root);
    }

    private void crop(String path, Bitmap src, CropConfig config, IPickerPresenter presenter) {
        // The crop box cannot be moved or zoomed here, so a 4000x3000 image at ratio 1:1 always
        // gives its middle 3000x3000, while in YImagePicker the user drags and scales the box.
        int w = src.getWidth(), h = src.getHeight(), rx = config.getCropRatioX(), ry = config.getCropRatioY();
        if (rx > 0 && ry > 0) {
            if (w * ry > h * rx) w = h * rx / ry;
            else h = w * ry / rx;
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        if (config.getOutPutWidth() > 0) out = Bitmap.createScaledBitmap(out, config.getOutPutWidth(), config.getOutPutHeight(), true);
        if (config.isCircle()) {
            Bitmap round = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawOval(0, 0, out.getWidth(), out.getHeight(), paint);
            out = round;
        }
        File dir = config.isSaveInDCIM() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : getCacheDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            presenter.tip(this, e.getMessage());
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(path, file.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putExtra(PickerActivityCallBack.RESULT, items));
        finish();
    }
}
