// Stand-in for YImagePicker's PLauncher (not served): starts an activity for a result through the host
// activity's result registry.
package com.ypx.imagepicker.helper.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class PLauncher {
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static int next;
    private final ComponentActivity activity;

    /**
     * Only a ComponentActivity gets past this cast, while YImagePicker's PLauncher also serves a
     * plain Activity through a hidden router fragment.
     */
    private PLauncher(Activity activity) { this.activity = (ComponentActivity) activity; }

    public static PLauncher init(Fragment fragment) { return new PLauncher(fragment.requireActivity()); }

    public static PLauncher init(Activity activity) { return new PLauncher(activity); }

    @SuppressWarnings("unchecked")
    public void startActivityForResult(Intent intent, Callback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("PLauncher" + next++,
                new ActivityResultContracts.StartActivityForResult(), r -> {
                    launcher[0].unregister();
                    callback.onActivityResult(r.getResultCode(), r.getData());
                });
        launcher[0].launch(intent);
    }
}
