package com.obmerex.videoplayerblack.status;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;
import com.obmerex.videoplayerblack.status.utils.StoragePermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hosts StatusFragment (in its layout) and does the share, WhatsApp and save actions of the
 * status rows.
 */
public class StatusActivity extends Activity {

    /**
     * The application context, set when the screen is created; StoragePermissions checks with it.
     */
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this screen, so the static never holds the activity.
        appContext = getApplicationContext();
        setContentView(R.layout.activity_status);
        // Request code 1 is sent, but the result handler ignores the code and reads only the first
        // result.
        if (!StoragePermissions.isGranted()) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // once granted, the screen is built again so that both tabs list the statuses
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Rebuilding the screen makes both tabs read storage again now that access is granted.
            recreate();
        }
    }

    public void shareToWhatsapp(String path) {
        Intent intent = sendIntent(new File(path));
        // Restricting the intent to this package makes startActivity throw when no such app is
        // installed.
        intent.setPackage("com.whatsapp");
        startActivity(intent);
    }

    public void shareFile(File file) {
        startActivity(Intent.createChooser(sendIntent(file), getString(R.string.share_status)));
    }

    private Intent sendIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }

    /**
     * Copies the status file into the saved statuses folder, under the same name.
     */
    public void saveStatus(String path) {
        File source = new File(path);
        File folder = new File(AdConfigLoader.statusFilePath);
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the file, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            showMessage(getString(R.string.status_saved));
        } catch (IOException e) {
            showMessage(getString(R.string.status_not_saved));
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
